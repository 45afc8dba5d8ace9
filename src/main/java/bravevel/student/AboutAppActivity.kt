/*
 * Shows an about screen whose HTML text is fetched from the server in the app's current language,
 * with pull-to-refresh and an error panel. On creation the views and listeners are set up, and
 * initializeViews starts the first load through getData. The getData callback either fills the
 * text through setData or switches to the error panel through showError. Pull-to-refresh, the
 * retry button and the first load all go through getData, and aboutResponseModel holds the last
 * parsed response that setData reads.
 */
package bravevel.student

import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.core.text.HtmlCompat

import bravevel.student.databinding.ActivityAboutAppBinding
import bravevel.student.model.AboutResponseModel
import bravevel.student.network_connection.Connection
import bravevel.student.network_connection.ConnectionCallback
import bravevel.student.network_connection.ConnectionHandler
import bravevel.student.network_connection.JsonParser
import bravevel.student.network_connection.URL

class AboutAppActivity : BaseActivity(R.string.about_bravevel, true, true, false, false, true) {
    lateinit var binding: ActivityAboutAppBinding
    /**
     * Assigned only inside the getData callbacks; reading it before a response has been parsed
     * throws, so setData must only run after a parse.
     */
    lateinit var aboutResponseModel: AboutResponseModel

    override fun doOnCreate(savedInstanceState: Bundle?) {
        // The binding must be set before initializeViews and setListener, which both read from it.
        binding = putContentView(R.layout.activity_about_app) as ActivityAboutAppBinding
        setAppBarlightAndStatusBarDark(R.color.isabelline)
        setTitleGravity(Gravity.CENTER)
        initializeViews()
        setListener()
    }

    override fun initializeViews() {
        setSwipeRefreshLayoutColor(binding.swipeRefreshAboutAppActivity)
        // Content stays hidden until setData makes it visible, so no empty text shows while the
        // first request runs.
        binding.scrollviewAboutAppActivity.visibility = View.GONE
        getData()
    }

    override fun setListener() {
        binding.swipeRefreshAboutAppActivity.setOnRefreshListener { getData() }

        // Refresh is allowed only at the top of the scroll: at scrollY 0 the swipe is enabled, and
        // at any other offset it is disabled so scrolling up is not taken as a pull to refresh.
        binding.scrollviewAboutAppActivity.viewTreeObserver.addOnScrollChangedListener {
            binding.swipeRefreshAboutAppActivity.isEnabled = binding.scrollviewAboutAppActivity.scrollY == 0
        }
    }

    fun setData() {
        binding.scrollviewAboutAppActivity.visibility = View.VISIBLE
        binding.layoutError.layoutErrorCase.visibility = View.GONE

        // The server text is rendered as HTML; legacy mode separates block elements with blank
        // lines.
        binding.textAboutAppActivity.text = HtmlCompat.fromHtml(aboutResponseModel.data.name_by_language, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    internal fun showError(isNoConnection: Boolean, isShowMessage: Boolean, title: String?, message: String?) {
        binding.scrollviewAboutAppActivity.visibility = View.GONE
        binding.layoutError.layoutErrorCase.visibility = View.VISIBLE
        binding.layoutError.ivError.visibility = View.GONE
        binding.layoutError.tvErrorTitleConnection.visibility = View.VISIBLE
        binding.layoutError.tvRetry.visibility = View.VISIBLE
        binding.layoutError.tvRetry.text = getString(R.string.try_again)
        binding.layoutError.ivErrorAnimation.setAnimation("error_for_white_and_munsell_bg.json")
        binding.layoutError.ivErrorAnimation.playAnimation()

        // Retry re-runs the same request, whose onStartConnection hides this panel again.
        binding.layoutError.tvRetry.setOnClickListener { getData() }

        // Only when isShowMessage is true does the caller's title appear; message is not shown
        // here, and otherwise the title falls back to the no_connection string.
        if (isShowMessage) {
            binding.layoutError.tvErrorTitleConnection.text = title
        } else if (isNoConnection) {
            binding.layoutError.tvErrorTitleConnection.text = getString(R.string.no_connection)
        } else {
            binding.layoutError.tvErrorTitleConnection.text = getString(R.string.no_connection)
        }
    }

    fun getData() {
        // The language code is added as a path segment, so each language is served its own about
        // text.
        val url = URL().aboutUrl + "/" + application.getAppLanguage()
        val params: HashMap<String, Any> = getDefaultParams(HashMap())

        ConnectionHandler.getInstance().startGetMethod("", url, params, object : ConnectionCallback {

            override fun onStartConnection() {
                // The spinner stays on until one of the result callbacks turns it off.
                binding.swipeRefreshAboutAppActivity.isRefreshing = true
                binding.layoutError.layoutErrorCase.visibility = View.GONE
            }

            override fun onFailureConnection(errorMessage: String?) {
                try {
                    binding.swipeRefreshAboutAppActivity.isRefreshing = false
                    // The error body is parsed like a success body so that the server's error
                    // field can serve as the title; if parsing fails, the catch below shows the
                    // generic panel.
                    aboutResponseModel = JsonParser().getAboutResponseModel(errorMessage)!!
                    if (aboutResponseModel != null) {
                        showError(!Connection.isInternetAvailable(this@AboutAppActivity), true, aboutResponseModel!!.error, getString(R.string.server_connection_failed))
                    } else {
                        if (Connection.isInternetAvailable(this@AboutAppActivity) && errorMessage != null && errorMessage != "") {
                            showError(!Connection.isInternetAvailable(this@AboutAppActivity), true, getString(R.string.server_connection_failed), errorMessage)
                        } else {
                            showError(!Connection.isInternetAvailable(this@AboutAppActivity), false, null, null)
                        }
                    }
                } catch (e: Exception) {
                    showError(!Connection.isInternetAvailable(this@AboutAppActivity), false, null, null)
                }
            }

            override fun onSuccessConnection(response: String?) {
                try {
                    binding.swipeRefreshAboutAppActivity.isRefreshing = false
                    // A parse failure here lands in the catch and shows the error panel instead of
                    // the content.
                    aboutResponseModel = JsonParser().getAboutResponseModel(response)!!
                    if (aboutResponseModel != null) {
                        setData()
                    } else {
                        showError(!Connection.isInternetAvailable(this@AboutAppActivity), false, null, null)
                    }
                } catch (e: Exception) {
                    showError(!Connection.isInternetAvailable(this@AboutAppActivity), false, null, null)
                }
            }

            override fun onLoginAgain(errorMessage: String?) {
                // Session expiry is passed on to the activity's own onLoginAgain.
                this@AboutAppActivity.onLoginAgain()
            }
        })
    }
}
