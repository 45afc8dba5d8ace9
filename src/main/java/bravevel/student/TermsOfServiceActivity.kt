/*
 * Fetches the terms-of-use HTML for the app's current language and shows it in a scroll view, or
 * shows an error panel with a retry button in its place. doOnCreate binds the layout and styles
 * the app bar. It then calls initializeViews, which hides the content and starts the first getData
 * request, and setListener, which wires pull-to-refresh. getData sends the request through
 * ConnectionHandler. Its callback parses the reply into termsOfServiceResponseModel, then calls
 * setData on success or showError otherwise. The swipe gesture and the retry button both call
 * getData again.
 */
package bravevel.student

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver

import androidx.core.text.HtmlCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import bravevel.student.databinding.ActivityTermsOfServicesBinding
import bravevel.student.model.TermsOfServiceResponseModel
import bravevel.student.network_connection.Connection
import bravevel.student.network_connection.ConnectionCallback
import bravevel.student.network_connection.ConnectionHandler
import bravevel.student.network_connection.JsonParser
import bravevel.student.network_connection.URL

import java.util.HashMap

class TermsOfServiceActivity :
    BaseActivity(R.string.terms_of_use, true, true, false, false, true) {
    lateinit var binding: ActivityTermsOfServicesBinding
    /**
     * Assigned by each response callback before setData reads it; reading it before any response
     * has arrived throws UninitializedPropertyAccessException.
     */
    lateinit var termsOfServiceResponseModel: TermsOfServiceResponseModel

    override fun doOnCreate(savedInstanceState: Bundle?) {
        // binding must be set before initializeViews and setListener run, because both dereference
        // it.
        binding = putContentView(R.layout.activity_terms_of_services) as ActivityTermsOfServicesBinding


        setAppBarlightAndStatusBarDark(R.color.isabelline)
        setTitleGravity(Gravity.CENTER)
        initializeViews()
        setListener()
    }



    override fun initializeViews() {

        setSwipeRefreshLayoutColor(binding.swipeRefreshTermsOfServiceActivity)
        // The content stays hidden until a successful response, so no empty text view shows while
        // the first request loads.
        binding.scrollviewTermsOfServiceActivity.visibility = View.GONE

        getData()
    }

    override fun setListener() {
        binding.swipeRefreshTermsOfServiceActivity.setOnRefreshListener(
            object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    getData()
                }
            })
        // Pull-to-refresh is only allowed while the content is scrolled to the top
        binding.scrollviewTermsOfServiceActivity.viewTreeObserver.addOnScrollChangedListener(object : ViewTreeObserver.OnScrollChangedListener {
            override fun onScrollChanged() {

                // This is re-evaluated on every scroll change in the window. For example, scrollY
                // 120 disables refresh, so scrolling back up is handled as a scroll instead of a
                // refresh.
                binding.swipeRefreshTermsOfServiceActivity.setEnabled(
                    binding.scrollviewTermsOfServiceActivity.scrollY == 0
                )
            }
        })

    }


    fun setData() {
        // Showing the content and hiding the error panel together keeps only one of the two
        // visible after a reload.
        binding.scrollviewTermsOfServiceActivity.visibility = View.VISIBLE
        binding.layoutError.layoutErrorCase.visibility = View.GONE

        // data holds HTML markup. LEGACY mode separates block elements with blank lines when
        // converting it to styled text.
        binding.textTermsOfServiceActivity.text =
            HtmlCompat.fromHtml(termsOfServiceResponseModel.data, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }


    internal fun showError(
        isNoConnection: Boolean,
        isShowMessage: Boolean,
        title: String?,
        message: String?
    ) {
        binding.scrollviewTermsOfServiceActivity.visibility = View.GONE

        binding.layoutError.layoutErrorCase.visibility = View.VISIBLE
        binding.layoutError.ivError.visibility = View.GONE
        binding.layoutError.tvErrorTitleConnection.visibility = View.VISIBLE
        binding.layoutError.tvRetry.visibility = View.VISIBLE
        binding.layoutError.tvRetry.text = getString(R.string.try_again)
        binding.layoutError.ivErrorAnimation.setAnimation("error_for_white_and_munsell_bg.json")
        binding.layoutError.ivErrorAnimation.playAnimation()
        // Setting the listener again on each error replaces the previous one, so repeated failures
        // don't stack handlers.
        binding.layoutError.tvRetry.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                getData()
            }
        })
        // The title argument is shown only when isShowMessage is true. Both remaining branches
        // show the no_connection text, whatever isNoConnection is.
        if (isShowMessage) {
            binding.layoutError.tvErrorTitleConnection.text = title
        } else if (isNoConnection)
            binding.layoutError.tvErrorTitleConnection.text =
                getString(R.string.no_connection)
        else
            binding.layoutError.tvErrorTitleConnection.text =
                getString(R.string.no_connection)
    }


    fun getData() {
        // The language code is appended as a path segment. For example, with language "en" the
        // request goes to termsOfServiceUrl followed by "/en".
        val url = URL().termsOfServiceUrl + "/" + application.getAppLanguage()
        val requestParams: HashMap<String, Any> = getDefaultParams(HashMap())
        ConnectionHandler.getInstance().startGetMethod(
            "",
            url,
            requestParams,
            object : ConnectionCallback {
                override fun onStartConnection() {
                    // Hiding the error panel here means a retry tapped from the error view clears
                    // it while the spinner runs.
                    binding.swipeRefreshTermsOfServiceActivity.isRefreshing = true
                    binding.layoutError.layoutErrorCase.visibility = View.GONE
                }

                // Failure bodies go through the same parser. A parsed model supplies its error
                // field as the shown title. Otherwise a non-empty raw body with network available
                // gives the server_connection_failed title, and anything else gives the generic
                // message.
                override fun onFailureConnection(result: String?) {
                    try {
                        // The spinner is stopped before parsing, so it also stops when the parser
                        // throws and the catch block runs.
                        binding.swipeRefreshTermsOfServiceActivity.isRefreshing = false
                        termsOfServiceResponseModel =
                            JsonParser().getTermsOfServiceResponseModel(result)
                        if (termsOfServiceResponseModel != null) {
                            showError(
                                !Connection.isInternetAvailable(this@TermsOfServiceActivity),
                                true,
                                termsOfServiceResponseModel!!.error,
                                getString(R.string.server_connection_failed)
                            )
                        } else if (Connection.isInternetAvailable(this@TermsOfServiceActivity) && result != null && result != "") {
                            // For example, a plain-text body "Bad Gateway" with network up shows
                            // server_connection_failed as the title and passes the body as the
                            // message.
                            showError(
                                !Connection.isInternetAvailable(this@TermsOfServiceActivity),
                                true,
                                getString(R.string.server_connection_failed),
                                result
                            )
                        } else {
                            showError(
                                !Connection.isInternetAvailable(this@TermsOfServiceActivity),
                                false,
                                null,
                                null
                            )
                        }
                    } catch (e: Exception) {
                        // Any exception from parsing or from building the error view falls back to
                        // the generic error panel.
                        showError(
                            !Connection.isInternetAvailable(this@TermsOfServiceActivity),
                            false,
                            null,
                            null
                        )
                    }
                }

                // Only a reply that parses into a model reaches setData. A failed parse, or an
                // exception inside setData, ends in the generic error panel.
                override fun onSuccessConnection(result: String?) {
                    try {
                        binding.swipeRefreshTermsOfServiceActivity.isRefreshing = false
                        termsOfServiceResponseModel =
                            JsonParser().getTermsOfServiceResponseModel(result)
                        if (termsOfServiceResponseModel != null) {
                            setData()
                        } else {
                            showError(
                                !Connection.isInternetAvailable(this@TermsOfServiceActivity),
                                false,
                                null,
                                null
                            )
                        }
                    } catch (e: Exception) {
                        showError(
                            !Connection.isInternetAvailable(this@TermsOfServiceActivity),
                            false,
                            null,
                            null
                        )
                    }
                }

                override fun onLoginAgain(result: String?) {
                    // Handling of a login-again response is left to the base activity's
                    // onLoginAgain; the refresh spinner is not reset here.
                    this@TermsOfServiceActivity.onLoginAgain()
                }
            })

    }


}
