/*
 * Shows the user's sessions as a paged list from the sessions endpoint, with pull-to-refresh,
 * loading of further pages on scroll, and an empty state that offers to start a session or to
 * return to the teachers tab. getSessionsData loads the page held in next_page and replaces the
 * list through setData. getNextSessionsData appends the next page to the same sessions list and
 * notifies the adapter that already exists. Both share next_page, isLoading and the swipe-refresh
 * spinner: each successful response sets next_page, and -1 stops further loads. Errors on a full
 * load fill the error layout through showError, while errors on later pages only show a message.
 */
package bravevel.student

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import bravevel.student.adapter.RecyclerUserSessionsAdapter
import bravevel.student.databinding.ActivityUserSessionsBinding
import bravevel.student.model.SessionsModel
import bravevel.student.model.UserSessionsResponseModel
import bravevel.student.network_connection.Connection
import bravevel.student.network_connection.ConnectionCallback
import bravevel.student.network_connection.ConnectionHandler
import bravevel.student.network_connection.JsonParser
import bravevel.student.network_connection.URL
import bravevel.student.util.Preferences

class UserSessionsActivity : BaseActivity(
    R.string.my_sessions,
    true,
    true,
    false,
    false,
    true
) {

    lateinit var binding: ActivityUserSessionsBinding
    lateinit var recyclerUserSessionsAdapter: RecyclerUserSessionsAdapter
    /**
     * Rows shown by the list; getNextSessionsData adds to this same list and then calls
     * notifyDataSetChanged on the adapter that setData built from it.
     */
    lateinit var sessions: ArrayList<SessionsModel>
    var total : Int = 0
    /**
     * Page number sent as the "page" parameter. It starts at 1, goes back to 1 on pull-to-refresh,
     * and takes the server's next_page after each successful response; -1 means no more pages,
     * which stops the scroll listener from loading.
     */
    var next_page: Int = 1
    /**
     * Set in onStartConnection and cleared in both result callbacks; onScrolled fires many times
     * during one scroll, so without this flag it could start overlapping next-page requests.
     */
    var isLoading: Boolean = false

    override fun doOnCreate(savedInstanceState: Bundle?) {
        // binding is assigned first because initializeViews and setListener both read it.
        binding = putContentView(R.layout.activity_user_sessions) as ActivityUserSessionsBinding
        setAppBarlightAndStatusBarDark(R.color.isabelline)
        setTitleGravity(Gravity.CENTER)
        initializeViews()
        setListener()
    }

    override fun initializeViews() {
        setSwipeRefreshLayoutColor(binding.swipeRefreshUserSessionsActivity)
        // The list and the empty state both stay hidden until the first response lets setData
        // choose which one to show.
        binding.rvUserSessionsActivity.visibility = View.GONE
        binding.layoutStartSessionUserSessionsActivity.visibility = View.GONE

        getSessionsData()
    }

    override fun setListener() {
        binding.swipeRefreshUserSessionsActivity.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Going back to page 1 makes getSessionsData replace the list with the first page,
                // rather than asking again for the page paging had reached.
                next_page = 1
                getSessionsData()
            }
        })

        binding.rvUserSessionsActivity.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
                // childCount counts the item views currently attached, and itemCount counts all
                // items in the adapter.
                val visibleItemCount: Int = layoutManager!!.childCount
                val totalItemCount: Int = recyclerView.layoutManager!!.itemCount

                // This cast relies on the LinearLayoutManager that setData installs. The call
                // returns -1 when no item is fully visible.
                val pastVisibleItem: Int = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()

                // Pull-to-refresh works only while the first row is fully visible, so a downward
                // swipe in mid-list scrolls the list instead of reloading it.
                binding.swipeRefreshUserSessionsActivity.isEnabled = (pastVisibleItem == 0)

                // Load the next page once the end of the list is reached
                if ( (visibleItemCount + pastVisibleItem) >= totalItemCount ) {
                    // Example: 20 items, 6 attached views and first fully visible position 14 give
                    // 6 + 14 = 20 ≥ 20, so a load starts unless one is already running or the last
                    // page has been reached.
                    if (!isLoading && next_page != -1) {
                        getNextSessionsData()
                    }
                }
            }
        })

        binding.btnStartSessionsUserSessionsActivity.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                startSession(null, false, "", "", false)
            }

        })

        binding.btnChooseTeacherUserSessionsActivity.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                var intent = Intent()
                // Hands RESULT_OK with the extra "OpenTeachersTab" = true to the activity that
                // started this one for a result, then closes this screen.
                intent.putExtra("OpenTeachersTab", true )
                setResult(RESULT_OK, intent)
                finish_activity()
            }

        })
    }

    /**
     * Shows the empty state when there are no sessions, and otherwise the list. A new layout
     * manager and adapter are built on each call, and this is the only place
     * recyclerUserSessionsAdapter is assigned, so appending a later page needs a non-empty full
     * load to have run first.
     */
    fun setData() {
        // isInitialized covers the case where no successful response has assigned sessions yet.
        if (!this::sessions.isInitialized || sessions == null || sessions.isEmpty()) {
            binding.rvUserSessionsActivity.visibility = View.GONE
            binding.layoutError.layoutErrorCase.visibility = View.GONE
            binding.layoutStartSessionUserSessionsActivity.visibility = View.VISIBLE

            binding.tvNoSessionsUserSessionsActivity.text = getString(R.string.no_sessions)
        } else {
            binding.rvUserSessionsActivity.visibility = View.VISIBLE
            binding.layoutError.layoutErrorCase.visibility = View.GONE
            binding.layoutStartSessionUserSessionsActivity.visibility = View.GONE

            binding.rvUserSessionsActivity.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            recyclerUserSessionsAdapter = RecyclerUserSessionsAdapter(this, sessions )
            binding.rvUserSessionsActivity.adapter = recyclerUserSessionsAdapter
        }
    }

    /**
     * Swaps the list for the error layout and points its retry text at a fresh full load. When
     * isShowMessage is true, the title argument becomes the heading; otherwise the no-connection
     * string does.
     */
    internal fun showError(
        isNoConnection: Boolean,
        isShowMessage: Boolean,
        title: String?,
        message: String?
    ) {
        binding.rvUserSessionsActivity.visibility = View.GONE
        binding.layoutError.layoutErrorCase.visibility = View.VISIBLE
        binding.layoutError.ivError.visibility = View.GONE
        binding.layoutError.tvErrorTitleConnection.visibility = View.VISIBLE
        binding.layoutError.tvRetry.visibility = View.VISIBLE
        binding.layoutError.tvRetry.text = getString(R.string.try_again)
        binding.layoutError.ivErrorAnimation.setAnimation("error_for_white_and_munsell_bg.json")
        binding.layoutError.ivErrorAnimation.playAnimation()

        binding.layoutError.tvRetry.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // next_page changes only on success, so after a failed load it still holds the
                // page that failed, and retry asks for that page again.
                getSessionsData()
            }
        })
        if (isShowMessage) {
            binding.layoutError.tvErrorTitleConnection.text = title
        }else{
            if (isNoConnection) {
                binding.layoutError.tvErrorTitleConnection.text = getString(R.string.no_connection)
            } else {
                binding.layoutError.tvErrorTitleConnection.text = getString(R.string.no_connection)
            }
        }
    }

    /**
     * Full-load path: sends the default parameters plus page = next_page, and the stored API token
     * or an empty string when none is stored.
     */
    fun getSessionsData() {
        val url = URL().sessionsUrl
        val token = Preferences.getInstance().getAPIToken()
        var params = getDefaultParams(HashMap<String, Any>())
        params.put("page",  next_page)

        ConnectionHandler.getInstance().startGetMethod(
            token ?: "",
            url,
            params,
            object : ConnectionCallback {
                override fun onStartConnection() {
                    binding.layoutError.layoutErrorCase.visibility = View.GONE
                    // The swipe-refresh spinner doubles as the progress indicator for the first
                    // load, for a pull and for retries.
                    binding.swipeRefreshUserSessionsActivity.isRefreshing = true
                    isLoading = true
                }

                override fun onFailureConnection(errorMessage: String?) {
                    try {
                        binding.swipeRefreshUserSessionsActivity.isRefreshing = false
                        isLoading = false

                        // The error body goes through the same parser as a success; a non-null
                        // model means the server sent a structured error, whose error field
                        // becomes the heading.
                        val sessionsResponseModel: UserSessionsResponseModel? =
                            JsonParser().getSessionsResponseModel(errorMessage)
                        if (sessionsResponseModel != null) {
                            showError(
                                Connection.isInternetAvailable(this@UserSessionsActivity)
                                        == false,
                                true,
                                sessionsResponseModel.error,
                                getString(R.string.server_connection_failed)
                            )
                        } else {
                            // With no parsed model, a non-empty raw message while online gets the
                            // generic server-failure heading; every other case gets the default
                            // no-connection heading.
                            if (Connection.isInternetAvailable(this@UserSessionsActivity) == true
                                &&
                                (errorMessage != null
                                        && errorMessage != "")
                            )
                                showError(
                                    Connection.isInternetAvailable(this@UserSessionsActivity)
                                            == false,
                                    true,
                                    getString(R.string.server_connection_failed),
                                    errorMessage
                                )
                            else
                                showError(
                                    Connection.isInternetAvailable(this@UserSessionsActivity)
                                            == false,
                                    false,
                                    null,
                                    null
                                )
                        }
                    } catch (e: java.lang.Exception) {
                        // Any exception while parsing or updating views falls back to the default
                        // error state.
                        showError(
                            Connection.isInternetAvailable(this@UserSessionsActivity) == false,
                            false,
                            null,
                            null
                        )
                    }
                }

                override fun onSuccessConnection(response: String?) {
                    try {
                        binding.swipeRefreshUserSessionsActivity.isRefreshing = false
                        isLoading = false
                        val sessionsResponseModel =
                            JsonParser().getSessionsResponseModel(response)
                        if (sessionsResponseModel != null) {
                            // Replaces the list reference instead of appending. Example: after
                            // pages 1 to 3 have loaded, a pull sets next_page to 1, this line
                            // keeps only page 1's sessions, and next_page becomes whatever the
                            // server returns, such as 2.
                            sessions = sessionsResponseModel.sessions
                            total = sessionsResponseModel.total
                            next_page = sessionsResponseModel.next_page
                            setData()
                        } else {
                            showError(
                                Connection.isInternetAvailable(this@UserSessionsActivity)
                                        == false,
                                false,
                                null,
                                null
                            )
                        }
                    } catch (e: java.lang.Exception) {
                        showError(
                            Connection.isInternetAvailable(this@UserSessionsActivity) == false,
                            false,
                            null,
                            null
                        )
                    }
                }

                override fun onLoginAgain(errorMessage: String?) {
                    // Session-expiry handling goes to the activity's own onLoginAgain, the same as
                    // in the next-page request.
                    this@UserSessionsActivity.onLoginAgain()
                }
            })
    }

    /**
     * Next-page path: same request shape as getSessionsData, but failures only show a message over
     * the root view. This keeps the rows already loaded visible, and next_page is left unchanged,
     * so the next scroll to the end tries the same page again.
     */
    fun getNextSessionsData() {
        val url = URL().sessionsUrl
        val token = Preferences.getInstance().getAPIToken()
        var params = getDefaultParams(HashMap<String, Any>())
        params["page"] = next_page

        ConnectionHandler.getInstance().startGetMethod(
            token ?: "",
            url,
            params,
            object : ConnectionCallback {
                override fun onStartConnection() {
                    binding.layoutError.layoutErrorCase.visibility = View.GONE
                    binding.swipeRefreshUserSessionsActivity.isRefreshing = true
                    isLoading = true
                }

                override fun onFailureConnection(errorMessage: String?) {
                    try {
                        binding.swipeRefreshUserSessionsActivity.isRefreshing = false
                        isLoading = false

                        // A structured server error shows its own error text; every other failure
                        // shows the generic server-failure string.
                        val sessionsResponseModel: UserSessionsResponseModel? =
                            JsonParser().getSessionsResponseModel(errorMessage)
                        if (sessionsResponseModel != null) {
                            showMessage(binding.root,
                                sessionsResponseModel.error
                            )
                        } else {
                            if (Connection.isInternetAvailable(this@UserSessionsActivity) == true
                                &&
                                (errorMessage != null
                                        && errorMessage != "")
                            )
                                showMessage(binding.root,
                                    getString(R.string.server_connection_failed)
                                )
                            else
                                showMessage(binding.root,
                                    getString(R.string.server_connection_failed)
                                )
                        }
                    } catch (e: java.lang.Exception) {
                        showMessage(binding.root,
                            getString(R.string.server_connection_failed)
                        )
                    }
                }

                override fun onSuccessConnection(response: String?) {
                    try {
                        binding.swipeRefreshUserSessionsActivity.isRefreshing = false
                        isLoading = false
                        val sessionsResponseModel =
                            JsonParser().getSessionsResponseModel(response)
                        if (sessionsResponseModel != null) {
                            total = sessionsResponseModel.total
                            next_page = sessionsResponseModel.next_page
                            // Appends to the list held since the last full load, and the adapter
                            // is told to redraw everything.
                            sessions.addAll(sessionsResponseModel.sessions)
                            recyclerUserSessionsAdapter.notifyDataSetChanged()
                            // A next_page of -1 marks the last page. The toast appears once, and
                            // the scroll listener then makes no more requests until a refresh
                            // resets next_page to 1.
                            if (next_page == -1) {
                                Toast.makeText(this@UserSessionsActivity,
                                    getString(R.string.no_more_data),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        } else {
                            showMessage(binding.root,
                                getString(R.string.server_connection_failed)
                            )
                        }
                    } catch (e: java.lang.Exception) {
                        showMessage(binding.root,
                            getString(R.string.server_connection_failed)
                        )
                    }
                }

                override fun onLoginAgain(errorMessage: String?) {
                    this@UserSessionsActivity.onLoginAgain()
                }
            })
    }
}
