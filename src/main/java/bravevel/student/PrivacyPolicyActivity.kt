/*
 * Loads the privacy policy from the server and shows it as formatted HTML in a scroll view, with
 * pull-to-refresh and an error panel that offers a retry. doOnCreate binds the layout and styles
 * the app bar, then initializeViews hides the content and starts getData, and setListener wires
 * refresh back to getData. getData builds a language-specific URL and passes a callback to the
 * shared ConnectionHandler: a parsed success goes to setData, while failures and parse exceptions
 * go to showError. setData and showError each show one of the scroll view and the error layout and
 * hide the other.
 */
package bravevel.student

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.text.HtmlCompat
import bravevel.student.databinding.ActivityPrivacyPolicyBinding
import bravevel.student.model.TermsOfServiceResponseModel
import bravevel.student.network_connection.Connection
import bravevel.student.network_connection.ConnectionCallback
import bravevel.student.network_connection.ConnectionHandler
import bravevel.student.network_connection.JsonParser
import bravevel.student.network_connection.URL

class PrivacyPolicyActivity : BaseActivity(R.string.privacy_policy, true, true, false, false, true) {

    lateinit var binding: ActivityPrivacyPolicyBinding
    /**
     * Assigned only inside the request callbacks from the parsed response, so setData must not run
     * before a successful parse has filled it.
     */
    lateinit var privacyPolicyResponseModel: TermsOfServiceResponseModel

    override fun doOnCreate(savedInstanceState: Bundle?) {
        // binding has to be assigned first because the calls after it all use it.
        binding = putContentView(R.layout.activity_privacy_policy) as ActivityPrivacyPolicyBinding
        setAppBarlightAndStatusBarDark(R.color.isabelline)
        setTitleGravity(Gravity.CENTER)
        initializeViews()
        setListener()
    }

    override fun initializeViews() {
        setSwipeRefreshLayoutColor(binding.swipeRefreshPrivacyPolicyActivity)
        // The content stays hidden until the first successful load, when setData makes it visible.
        binding.scrollviewPrivacyPolicyActivity.visibility = View.GONE
        getData()
    }

    override fun setListener() {
        // A refresh simply repeats the whole request, and the callbacks then drive the spinner on
        // and off.
        binding.swipeRefreshPrivacyPolicyActivity.setOnRefreshListener {
            getData()
        }
        // Pull-to-refresh is only allowed while the content is scrolled to the top
        binding.scrollviewPrivacyPolicyActivity.viewTreeObserver.addOnScrollChangedListener {
            binding.swipeRefreshPrivacyPolicyActivity.isEnabled = binding.scrollviewPrivacyPolicyActivity.scrollY == 0
        }
    }

    fun setData() {
        binding.scrollviewPrivacyPolicyActivity.visibility = View.VISIBLE
        binding.layoutError.layoutErrorCase.visibility = View.GONE
        // The data field is read as HTML markup and rendered as styled text instead of raw tags.
        binding.textPrivacyPolicyActivity.text = HtmlCompat.fromHtml(privacyPolicyResponseModel.data, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    internal fun showError(isNoConnection: Boolean, isShowMessage: Boolean, title: String?, message: String?) {
        binding.scrollviewPrivacyPolicyActivity.visibility = View.GONE
        binding.layoutError.layoutErrorCase.visibility = View.VISIBLE

        binding.layoutError.ivError.visibility = View.GONE
        binding.layoutError.tvErrorTitleConnection.visibility = View.VISIBLE

        binding.layoutError.tvRetry.visibility = View.VISIBLE
        binding.layoutError.tvRetry.text = getString(R.string.try_again)

        binding.layoutError.ivErrorAnimation.setAnimation("error_for_white_and_munsell_bg.json")
        binding.layoutError.ivErrorAnimation.playAnimation()

        // The click listener is set again on every error, and tapping it repeats the same request
        // as pull-to-refresh.
        binding.layoutError.tvRetry.setOnClickListener {
            getData()
        }

        // When isShowMessage is true, the caller's title becomes the heading; otherwise a fixed
        // string resource is used.
        if (isShowMessage) {
            binding.layoutError.tvErrorTitleConnection.text = title
        } else {
            if (isNoConnection) {
                binding.layoutError.tvErrorTitleConnection.text = getString(R.string.no_connection)
            } else {
                binding.layoutError.tvErrorTitleConnection.text = getString(R.string.no_connection)
            }
        }
    }

    fun getData() {
        // The app language is appended as the last path segment; for a language code of "en", the
        // result is privacyPolicyUrl followed by "/en".
        val api = URL().privacyPolicyUrl + "/" + application.getAppLanguage()
        val params = getDefaultParams(HashMap())
        ConnectionHandler.getInstance().startGetMethod(
                "", api, params,
                object : ConnectionCallback {
                    override fun onStartConnection() {
                        // Hiding the error panel here keeps an earlier error from showing while a
                        // retry runs.
                        binding.swipeRefreshPrivacyPolicyActivity.isRefreshing = true
                        binding.layoutError.layoutErrorCase.visibility = View.GONE
                    }

                    override fun onSuccessConnection(response: String?) {
                        try {
                            binding.swipeRefreshPrivacyPolicyActivity.isRefreshing = false
                            // The !! turns a null parse result into an exception, so an unreadable
                            // body reaches the catch block and shows the generic error.
                            privacyPolicyResponseModel = JsonParser().getTermsOfServiceResponseModel(response)!!
                            if (privacyPolicyResponseModel != null) {
                                setData()
                            } else {
                                showError(!Connection.isInternetAvailable(this@PrivacyPolicyActivity), false, null, null)
                            }
                        } catch (e: Exception) {
                            showError(!Connection.isInternetAvailable(this@PrivacyPolicyActivity), false, null, null)
                        }
                    }

                    override fun onFailureConnection(errorMessage: String?) {
                        try {
                            binding.swipeRefreshPrivacyPolicyActivity.isRefreshing = false
                            // The failure body is run through the same parser to pull out a
                            // server-supplied error text, and that text's error field becomes the
                            // title.
                            privacyPolicyResponseModel = JsonParser().getTermsOfServiceResponseModel(errorMessage)!!
                            // There are three outcomes: a parsed error model, a raw non-empty
                            // message while the device is online, or the generic connection error.
                            if (privacyPolicyResponseModel != null) {
                                showError(!Connection.isInternetAvailable(this@PrivacyPolicyActivity), true, privacyPolicyResponseModel.error,
                                        getString(R.string.server_connection_failed)
                                )
                            } else if (Connection.isInternetAvailable(this@PrivacyPolicyActivity) &&
                                    errorMessage != null &&
                                    errorMessage != ""
                            ) {
                                showError(!Connection.isInternetAvailable(this@PrivacyPolicyActivity), true, getString(R.string.server_connection_failed), errorMessage)
                            } else {
                                showError(!Connection.isInternetAvailable(this@PrivacyPolicyActivity), false, null, null)
                            }
                        } catch (e: Exception) {
                            showError(!Connection.isInternetAvailable(this@PrivacyPolicyActivity), false, null, null)
                        }
                    }

                    override fun onLoginAgain(errorMessage: String?) {
                        // A response asking for login again is handed to the base activity's own
                        // onLoginAgain handling.
                        this@PrivacyPolicyActivity.onLoginAgain()
                    }
                }
        )
    }
}
