/*
 * Shows the student's achievements as a paged list with pull-to-refresh and loading of more items
 * while scrolling. After the view exists, onActivityCreated requests page 1 through
 * ConnectionHandler. A successful first page replaces achievements, total and next_page, and
 * setData then builds a new adapter; later pages from getNextMyAchievementsData are appended to
 * that list and the same adapter is notified. isLoading and next_page together gate loads from
 * scrolling: nothing is requested while isLoading is true or once next_page is -1. A failed first
 * page swaps the list for an error panel with a retry action, while a failed later page only shows
 * a message over the root view.
 */
package bravevel.student.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bravevel.student.BaseActivity
import bravevel.student.R
import bravevel.student.adapter.RecyclerMyAchievementsAdapter
import bravevel.student.databinding.FragmentMyAchievmentsBinding
import bravevel.student.model.ReadingModel
import bravevel.student.network_connection.Connection
import bravevel.student.network_connection.ConnectionCallback
import bravevel.student.network_connection.ConnectionHandler
import bravevel.student.network_connection.JsonParser
import bravevel.student.network_connection.URL
import bravevel.student.observer.OnRemoveListItem
import bravevel.student.util.Preferences
import java.util.ArrayList
import java.util.HashMap

class MyAchievmentsFragment : Fragment() {
    /**
     * Replaced as a whole when a first page loads and extended in place by later pages; it is the
     * list object given to the adapter in setData.
     */
    lateinit var achievements: ArrayList<ReadingModel>
    /**
     * Total reported by the server, overwritten by every successful page, whether first or later.
     */
    var total: Int = 0
    /**
     * Sent as the "page" parameter. It is reset to 1 for a fresh load and then taken from each
     * successful response; -1 stops scroll loading and triggers the no-more-data toast.
     */
    var next_page: Int = 1
    /**
     * Set in onStartConnection and cleared only when a response or failure reaches a fragment that
     * is still added; the scroll listener starts no request while it is true.
     */
    var isLoading: Boolean = false

    /**
     * Assigned in onAttach when the context is a BaseActivity, and again in onActivityCreated,
     * whose cast throws if the host is any other activity type.
     */
    lateinit var activity: BaseActivity

    /**
     * Created only in setData for a non-empty first page; getNextMyAchievementsData notifies it,
     * so paging depends on setData having built it.
     */
    lateinit var recyclerMyAchievementsAdapter: RecyclerMyAchievementsAdapter
    lateinit var binding: FragmentMyAchievmentsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept for every later view access and must exist before onActivityCreated
        // starts the first load.
        binding =
            DataBindingUtil.inflate(layoutInflater, R.layout.fragment_my_achievments, container, false)
        return binding.root
    }

    override fun onResume() {
        // Runs on every resume, so the header and bar colours are applied again each time the
        // fragment returns to the foreground.
        val title = getString(R.string.app_name)
        activity.setDrawHeader(false, title, false, false, false, true)
        activity.setAppBarlightAndStatusBarDark(R.color.isabelline)
        super.onResume()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) {
            activity = context
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Loading starts here, after onCreateView has assigned binding; initializeView must run
        // before setListener in this order only because it triggers the request.
        activity = requireActivity() as BaseActivity
        activity.setAppBarlightAndStatusBarDark(R.color.isabelline)

        initializeView()
        setListener()
    }

    private fun initializeView() {
        activity.setSwipeRefreshLayoutColor(binding.swipeRefreshMyAchievementsFragment)
        // The list stays hidden until setData shows it, so at first only the refresh spinner
        // started by onStartConnection is visible.
        binding.layoutContainerMyAchievementsFragment.visibility = View.GONE
        next_page = 1
        getMyAchievementsData()
    }

    private fun setListener() {
        binding.swipeRefreshMyAchievementsFragment.setOnRefreshListener {
            // Pull-to-refresh restarts at page 1 and goes through the replacing load, not the
            // appending one.
            next_page = 1
            getMyAchievementsData()
        }

        binding.recyclerviewMyAchievementsFragment.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount = recyclerView.layoutManager!!.childCount
                val totalItemCount = recyclerView.layoutManager!!.itemCount
                // The cast relies on the LinearLayoutManager that setData installs.
                val firstVisibleItem =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()

                // Refresh is enabled only while the first item is fully visible; a result of -1,
                // when no item is fully visible, disables it.
                binding.swipeRefreshMyAchievementsFragment.isEnabled = firstVisibleItem == 0

                // load the next page once the end of the list is reached
                if (firstVisibleItem + visibleItemCount >= totalItemCount) {
                    // Example: with 5 visible children, first fully visible position 15 and 20
                    // items, 15 + 5 >= 20 triggers a load unless a request is already running or
                    // the server has returned next_page -1.
                    if (!isLoading && next_page != -1) {
                        getNextMyAchievementsData()
                    }
                }
            }
        })
    }

    fun setData() {
        // A non-empty list gets a new layout manager and a new adapter each time, which is how a
        // refresh replaces the old rows.
        if (this::achievements.isInitialized && achievements != null && achievements.isNotEmpty()) {
            binding.layoutContainerMyAchievementsFragment.visibility = View.VISIBLE
            binding.layoutError.layoutErrorCase.visibility = View.GONE
            binding.recyclerviewMyAchievementsFragment.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            recyclerMyAchievementsAdapter =
                RecyclerMyAchievementsAdapter(activity, achievements, object : OnRemoveListItem {
                    override fun onRemoveListItem(position: Int) {
                        // When a removal leaves the list empty, the same empty-state panel as the
                        // else branch below is shown: no icon or animation, and the retry text
                        // carries the "no achievements" message with its drawables cleared.
                        if (achievements.size == 0) {
                            binding.layoutContainerMyAchievementsFragment.visibility = View.GONE
                            binding.layoutError.layoutErrorCase.visibility = View.VISIBLE
                            binding.layoutError.ivError.visibility = View.GONE
                            binding.layoutError.ivErrorAnimation.visibility = View.GONE
                            binding.layoutError.tvErrorTitleConnection.visibility = View.VISIBLE
                            binding.layoutError.tvRetry.visibility = View.VISIBLE
                            binding.layoutError.tvRetry.text = getString(R.string.you_didnt_add_any_achievementyet)
                            binding.layoutError.tvRetry.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                                0,
                                0
                            )
                            binding.layoutError.tvErrorTitleConnection.text = getString(R.string.empty)
                        }
                    }
                })
            binding.recyclerviewMyAchievementsFragment.adapter = recyclerMyAchievementsAdapter
        } else {
            // An empty or missing first page is shown as an empty-state message through the error
            // panel rather than as an error.
            binding.layoutContainerMyAchievementsFragment.visibility = View.GONE
            binding.layoutError.layoutErrorCase.visibility = View.VISIBLE
            binding.layoutError.ivError.visibility = View.GONE
            binding.layoutError.ivErrorAnimation.visibility = View.GONE
            binding.layoutError.tvErrorTitleConnection.visibility = View.VISIBLE
            binding.layoutError.tvRetry.visibility = View.VISIBLE
            binding.layoutError.tvRetry.text = getString(R.string.you_didnt_add_any_achievementyet)
            binding.layoutError.tvRetry.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            binding.layoutError.tvErrorTitleConnection.text = getString(R.string.empty)
        }
    }

    /**
     * Hides the list and shows the animated error panel; its retry action reruns
     * getMyAchievementsData with whatever next_page holds at that moment.
     */
    internal fun showError(isNoConnection: Boolean, isShowMessage: Boolean, title: String?, message: String?) {
        binding.layoutContainerMyAchievementsFragment.visibility = View.GONE
        binding.layoutError.layoutErrorCase.visibility = View.VISIBLE

        binding.layoutError.ivError.visibility = View.GONE
        binding.layoutError.tvErrorTitleConnection.visibility = View.VISIBLE
        binding.layoutError.tvRetry.visibility = View.VISIBLE
        binding.layoutError.tvRetry.text = getString(R.string.try_again)

        binding.layoutError.ivErrorAnimation.setAnimation("error_for_white_and_munsell_bg.json")
        binding.layoutError.ivErrorAnimation.playAnimation()

        binding.layoutError.tvRetry.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                getMyAchievementsData()
            }
        })

        // With isShowMessage the caller's title is shown, and it may be null; in both other cases
        // the no-connection text is shown.
        if (isShowMessage)
            binding.layoutError.tvErrorTitleConnection.text = title
        else if (isNoConnection)
            binding.layoutError.tvErrorTitleConnection.text = getString(R.string.no_connection)
        else
            binding.layoutError.tvErrorTitleConnection.text = getString(R.string.no_connection)
    }


    /**
     * Loads the page in next_page and replaces the whole list. The callers set next_page to 1
     * first, except the retry action in showError.
     */
    fun getMyAchievementsData() {
        val url = URL().myAchievementsUrl
        // A missing API token is sent as an empty string.
        val token: String = if (Preferences.getInstance().getAPIToken() != null) {
            Preferences.getInstance().getAPIToken()!!
        } else {
            ""
        }

        val parameters = HashMap<String, Any>()
        // getDefaultParams returns the map that the page number is added to.
        val params = activity.getDefaultParams(parameters)

        params["page"] = next_page

        val connectionHandler = ConnectionHandler.getInstance()
        connectionHandler.startGetMethod(
            token,
            url,
            params,
            object : ConnectionCallback {
                override fun onStartConnection() {
                    // Any earlier error panel is hidden while the request runs.
                    binding.layoutError.layoutErrorCase.visibility = View.GONE
                    binding.swipeRefreshMyAchievementsFragment.isRefreshing = true
                    isLoading = true
                }

                override fun onSuccessConnection(response: String?) {
                    try {
                        // A response can arrive after the fragment is detached; returning early
                        // skips all view and resource access and leaves isLoading as it was.
                        if (!isAdded)
                            return
                        isLoading = false
                        binding.swipeRefreshMyAchievementsFragment.isRefreshing = false

                        val myAchievementsResponseModel =
                            JsonParser().getMyAchievementsResponseModel(response)
                        if (myAchievementsResponseModel != null) {
                            // The list reference is replaced, and setData wraps it in a new
                            // adapter.
                            achievements = myAchievementsResponseModel.achievements
                            total = myAchievementsResponseModel.total
                            next_page = myAchievementsResponseModel.next_page

                            setData()
                        } else {
                            // A null parse result shows the error panel; the no-connection flag
                            // comes from a live connectivity check.
                            showError(!Connection.isInternetAvailable(activity), false, null, null)
                        }

                    } catch (ex: Exception) {
                        // Any exception thrown while parsing or updating the views is handled in
                        // the same way as a null parse.
                        showError(!Connection.isInternetAvailable(activity), false, null, null)
                    }

                }

                override fun onFailureConnection(errorMessage: String?) {
                    try {
                        if (!isAdded)
                            return
                        isLoading = false
                        binding.swipeRefreshMyAchievementsFragment.isRefreshing = false

                        val myAchievementsResponseModel =
                            JsonParser().getMyAchievementsResponseModel(errorMessage)
                        // Three cases: a parsable body shows the server's error as the title; a
                        // non-empty raw message while online shows the server-failure title;
                        // anything else falls back to the default panel.
                        if (myAchievementsResponseModel != null) {
                            showError(
                                !Connection.isInternetAvailable(activity),
                                true,
                                myAchievementsResponseModel.error,
                                getString(R.string.server_connection_failed)
                            )
                        } else if (Connection.isInternetAvailable(activity) && errorMessage != null && errorMessage != "") {
                            showError(
                                !Connection.isInternetAvailable(activity),
                                true,
                                getString(R.string.server_connection_failed),
                                errorMessage
                            )
                        } else {
                            showError(!Connection.isInternetAvailable(activity), false, null, null)
                        }

                    } catch (ex: Exception) {
                        showError(!Connection.isInternetAvailable(activity), false, null, null)
                    }

                }

                override fun onLoginAgain(errorMessage: String?) {
                    // Responding to a re-login request is left entirely to the host activity.
                    activity.onLoginAgain()
                }
            }
        )
    }

    /**
     * Appends the page in next_page. It needs achievements and the adapter, which exist only after
     * setData has handled a non-empty first page.
     */
    fun getNextMyAchievementsData() {
        val url = URL().myAchievementsUrl
        val token: String = if (Preferences.getInstance().getAPIToken() != null) {
            Preferences.getInstance().getAPIToken()!!
        } else {
            ""
        }

        val parameters = HashMap<String, Any>()
        val params = activity.getDefaultParams(parameters)
        params["page"] = next_page

        val connectionHandler = ConnectionHandler.getInstance()
        connectionHandler.startGetMethod(
            token,
            url,
            params,
            object : ConnectionCallback {
                override fun onStartConnection() {
                    binding.layoutError.layoutErrorCase.visibility = View.GONE
                    // Paging also shows the pull-to-refresh spinner while the request runs.
                    binding.swipeRefreshMyAchievementsFragment.isRefreshing = true
                    isLoading = true
                }

                override fun onSuccessConnection(response: String?) {
                    try {
                        if (!isAdded)
                            return
                        isLoading = false
                        binding.swipeRefreshMyAchievementsFragment.isRefreshing = false

                        val myAchievementsResponseModel =
                            JsonParser().getMyAchievementsResponseModel(response)
                        if (myAchievementsResponseModel != null) {
                            total = myAchievementsResponseModel.total
                            next_page = myAchievementsResponseModel.next_page
                            // Items are added to the list object that setData passed to the
                            // adapter, and the adapter is then told to redraw.
                            achievements.addAll(myAchievementsResponseModel.achievements)
                            recyclerMyAchievementsAdapter.notifyDataSetChanged()
                            // Once the server returns -1, the toast appears and the scroll
                            // listener stops requesting pages.
                            if (next_page == -1)
                                Toast.makeText(activity, getString(R.string.no_more_data), Toast.LENGTH_LONG).show()
                        } else {
                            // Paging errors keep the rows already shown and only display a message
                            // on the root view.
                            activity.showMessage(
                                binding.root,
                                getString(R.string.server_connection_failed)
                            )
                        }

                    } catch (ex: Exception) {
                        activity.showMessage(
                            binding.root,
                            getString(R.string.server_connection_failed)
                        )
                    }

                }

                override fun onFailureConnection(errorMessage: String?) {
                    try {
                        if (!isAdded)
                            return
                        isLoading = false
                        binding.swipeRefreshMyAchievementsFragment.isRefreshing = false

                        val myAchievementsResponseModel =
                            JsonParser().getMyAchievementsResponseModel(errorMessage)
                        // Only a parsable failure body shows its own error text; both remaining
                        // branches show the generic server-failure text.
                        if (myAchievementsResponseModel != null) {
                            activity.showMessage(
                                binding.root,
                                myAchievementsResponseModel.error
                            )
                        } else if (Connection.isInternetAvailable(activity) && errorMessage != null && errorMessage != "") {
                            activity.showMessage(
                                binding.root,
                                getString(R.string.server_connection_failed)
                            )
                        } else {
                            activity.showMessage(
                                binding.root,
                                getString(R.string.server_connection_failed)
                            )
                        }

                    } catch (ex: Exception) {
                        activity.showMessage(
                            binding.root,
                            getString(R.string.server_connection_failed)
                        )
                    }

                }

                override fun onLoginAgain(errorMessage: String?) {
                    // Handled as in the first-page load, by delegating to the activity.
                    activity.onLoginAgain()
                }
            }
        )
    }
}
