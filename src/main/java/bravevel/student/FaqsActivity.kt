/*
 * Shows a list of frequently asked questions fetched from the server, with pull-to-refresh and a
 * shared error layout. doOnCreate assigns the binding, styles the bars, then initializeViews hides
 * the list and starts the first getData request. getData sends a GET through ConnectionHandler,
 * and its callback parses the reply with JsonParser. A parsed reply is stored in faqs and drawn by
 * setData, while failures go to showError. The retry button and the swipe gesture both call
 * getData again, so every reload follows the same path.
 */
package bravevel.student

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import bravevel.student.adapter.RecyclerFaqsAdapter
import bravevel.student.databinding.ActivityFaqsBinding
import bravevel.student.model.FaqsModel
import bravevel.student.model.FaqsResponseModel
import bravevel.student.network_connection.Connection
import bravevel.student.network_connection.ConnectionCallback
import bravevel.student.network_connection.ConnectionHandler
import bravevel.student.network_connection.JsonParser
import bravevel.student.network_connection.URL

class FaqsActivity : BaseActivity(R.string.common_questions, true, true, false, false, true) {

    /**
     * Assigned first in doOnCreate, before initializeViews and setListener, because every other
     * method reads views through it.
     */
    lateinit var binding: ActivityFaqsBinding
    /**
     * Filled only in onSuccessConnection; setData checks isInitialized, so a call before any reply
     * takes the empty branch instead of throwing.
     */
    lateinit var faqs: ArrayList<FaqsModel>
    /**
     * Holds the last parsed reply, whether it came from a success body or a failure body.
     */
    lateinit var faqsResponseModel: FaqsResponseModel
    lateinit var recyclerFaqsAdapter: RecyclerFaqsAdapter

    override fun doOnCreate(savedInstanceState: Bundle?) {
        binding = putContentView(R.layout.activity_faqs) as ActivityFaqsBinding

        setAppBarlightAndStatusBarDark(R.color.isabelline)
        setTitleGravity(Gravity.CENTER)

        initializeViews()
        setListener()
    }

    override fun initializeViews() {
        setSwipeRefreshLayoutColor(binding.swipeRefreshFaqsActivity)

        // The list stays hidden until setData has data to show.
        binding.recyclerviewFaqsActivity.visibility = View.GONE

        getData()
    }

    override fun setListener() {
        // A swipe re-runs the same request; onStartConnection shows the spinner and both result
        // callbacks hide it.
        binding.swipeRefreshFaqsActivity.setOnRefreshListener { getData() }
    }

    /**
     * Method to show error layout with passing parameters.
     */
    internal fun showError(isNoConnection: Boolean, isShowMessage: Boolean, title: String?, message: String?) {
        binding.recyclerviewFaqsActivity.visibility = View.GONE
        binding.layoutError.layoutErrorCase.visibility = View.VISIBLE
        binding.layoutError.ivError.visibility = View.GONE
        binding.layoutError.tvErrorTitleConnection.visibility = View.VISIBLE
        binding.layoutError.tvRetry.visibility = View.VISIBLE
        binding.layoutError.tvRetry.text = getString(R.string.try_again)
        binding.layoutError.ivErrorAnimation.setAnimation("error_for_white_and_munsell_bg.json")
        binding.layoutError.ivErrorAnimation.playAnimation()
        // Retry calls getData, whose onStartConnection hides this error layout again while
        // loading.
        binding.layoutError.tvRetry.setOnClickListener { getData() }

        // With isShowMessage the caller's title replaces the default text.
        if (isShowMessage) {
            binding.layoutError.tvErrorTitleConnection.text = title
        } else {
            binding.layoutError.tvErrorTitleConnection.text = if (isNoConnection) getString(R.string.no_connection) else getString(R.string.no_connection)
        }
    }

    /**
     * Method to set faqs response data.
     */
    fun setData() {
        // Without a stored list, the error layout is reused as an empty state: the retry view
        // shows the no-FAQs text with its drawables cleared.
        if (this::faqs.isInitialized && faqs != null) {
            binding.recyclerviewFaqsActivity.visibility = View.VISIBLE
            binding.layoutError.layoutErrorCase.visibility = View.GONE

            // A new layout manager and adapter are built on each call, so a refresh replaces the
            // whole list.
            binding.recyclerviewFaqsActivity.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            recyclerFaqsAdapter = RecyclerFaqsAdapter(this, faqs)
            binding.recyclerviewFaqsActivity.adapter = recyclerFaqsAdapter
        } else {
            binding.recyclerviewFaqsActivity.visibility = View.GONE
            binding.layoutError.layoutErrorCase.visibility = View.VISIBLE
            binding.layoutError.ivError.visibility = View.GONE
            binding.layoutError.tvErrorTitleConnection.visibility = View.VISIBLE
            binding.layoutError.tvRetry.visibility = View.VISIBLE
            binding.layoutError.tvRetry.text = getString(R.string.no_faqs_found)
            binding.layoutError.tvRetry.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            binding.layoutError.tvErrorTitleConnection.text = getString(R.string.empty)
        }
    }

    /**
     * Method to get faqs data using network GET_METHOD.
     */
    fun getData() {
        // The app language is appended as the last path segment, so a language of "en" gives the
        // FAQ address followed by "/en".
        val connectionURL = URL().FAQSUrl + "/" + application.getAppLanguage()
        // Request parameters start from an empty map passed to getDefaultParams.
        val params = getDefaultParams(HashMap())

        ConnectionHandler.getInstance().startGetMethod(String(), connectionURL, params, object : ConnectionCallback {
            override fun onStartConnection() {
                binding.swipeRefreshFaqsActivity.isRefreshing = true

                // Clears any earlier error screen while the new request runs.
                binding.layoutError.layoutErrorCase.visibility = View.GONE
            }

            override fun onFailureConnection(errorMessage: String?) {
                try {
                    binding.swipeRefreshFaqsActivity.isRefreshing = false

                    // The failure body is parsed as a FAQ reply so that its error field can become
                    // the shown title; a null parse makes !! throw, and the catch block shows the
                    // default error.
                    faqsResponseModel = JsonParser().getFaqsResponseModel(errorMessage)!!
                    if (faqsResponseModel != null) {
                        showError(!Connection.isInternetAvailable(this@FaqsActivity), true,
                                faqsResponseModel.error, getString(R.string.server_connection_failed))
                    } else {
                        // A non-empty raw message is shown only while the internet is reachable.
                        if (Connection.isInternetAvailable(this@FaqsActivity) && errorMessage != null && errorMessage != "") {
                            showError(!Connection.isInternetAvailable(this@FaqsActivity), true,
                                    getString(R.string.server_connection_failed), errorMessage)
                        } else {
                            showError(!Connection.isInternetAvailable(this@FaqsActivity), false, null, null)
                        }
                    }
                } catch (e: Exception) {
                    // Any exception here falls back to the default error screen, whose
                    // no-connection flag comes from a fresh check of internet availability.
                    showError(!Connection.isInternetAvailable(this@FaqsActivity), false, null, null)
                }

            }

            override fun  onSuccessConnection(response: String?) {
                try {
                    binding.swipeRefreshFaqsActivity.isRefreshing = false

                    // A null parse throws at !! and lands in the catch block below.
                    faqsResponseModel = JsonParser().getFaqsResponseModel(response)!!
                    if (faqsResponseModel != null) {
                        faqs = faqsResponseModel.data
                        setData()
                    } else {
                        showError(!Connection.isInternetAvailable(this@FaqsActivity), false, null, null)
                    }
                } catch (e: Exception) {
                    showError(!Connection.isInternetAvailable(this@FaqsActivity), false, null, null)
                }

            }

            override fun onLoginAgain(errorMessage: String?) {
                // Session expiry is handed to the activity's own onLoginAgain.
                this@FaqsActivity.onLoginAgain()
            }
        })
    }

}
