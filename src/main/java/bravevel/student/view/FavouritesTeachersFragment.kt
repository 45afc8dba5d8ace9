/*
 * Shows the user's favourite teachers as a paged list, with pull-to-refresh and an error screen.
 * Each onResume, and each retry or pull-to-refresh, calls getFavouriteTeachersData, which asks
 * ConnectionHandler for page 1; on success it stores the list, the counts and next_page, then
 * setData builds a fresh adapter. When the list is scrolled to its end,
 * getNextFavouriteTeachersData asks for page next_page and appends the result to the same list.
 * The isLoading and next_page fields are shared by both loaders and the scroll listener to decide
 * whether another page may be asked for. onActivityResult applies results from the teacher profile
 * and session screens, and can move the host pager through the observer given to
 * setOnChangePagerCurrentItemObserver.
 */
package bravevel.student.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bravevel.student.BaseActivity
import bravevel.student.R
import bravevel.student.adapter.RecyclerFavouriteTeachersAdapter
import bravevel.student.databinding.FragmentFavouritesTeachersBinding
import bravevel.student.model.FavouriteTeacherModel
import bravevel.student.model.TeacherModel
import bravevel.student.network_connection.Connection
import bravevel.student.network_connection.ConnectionCallback
import bravevel.student.network_connection.ConnectionHandler
import bravevel.student.network_connection.JsonParser
import bravevel.student.network_connection.URL
import bravevel.student.observer.OnChangePagerCurrentItem
import bravevel.student.observer.OnChooseTeacherToStartSession
import bravevel.student.observer.OnRemoveListItem
import bravevel.student.util.Constants
import bravevel.student.util.Preferences

class FavouritesTeachersFragment : Fragment() {

    /**
     * onAttach sets this only when the context is a BaseActivity, while onActivityCreated casts
     * requireActivity() and so throws ClassCastException for any other host activity.
     */
    lateinit var baseActivity: BaseActivity
    lateinit var binding: FragmentFavouritesTeachersBinding
    /**
     * Replaced by each first-page success and grown by addAll on later pages, so its size is the
     * number of rows loaded so far, not the server total.
     */
    lateinit var teacherModels: ArrayList<FavouriteTeacherModel>
    lateinit var favouritesTeachersAdapter: RecyclerFavouriteTeachersAdapter
    /**
     * Set to true in onStartConnection and back to false when either loader's success or failure
     * callback runs on an added fragment; while true, the scroll listener asks for no further
     * page.
     */
    var isLoading = false
    var total = 0
    /**
     * Kept as the server's text and appended after the favourite_teachers string and ": " in the
     * count label built by setData.
     */
    var total_favorite_teachers = "0"
    /**
     * Page number sent by the next scroll load; both loaders overwrite it from the response, and a
     * value of -1 stops the scroll listener from loading more.
     */
    var next_page = 1
    /**
     * onActivityResult calls this without a check, so the host must call
     * setOnChangePagerCurrentItemObserver before a result with isOpenOnline arrives, or an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var onChangePagerCurrentItem: OnChangePagerCurrentItem
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The binding is read by every later method, so nothing else here may run before this view
        // has been inflated.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_favourites_teachers, container, false)

        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity)
            baseActivity = context
    }

    fun setOnChangePagerCurrentItemObserver(onChangePagerCurrentItem: OnChangePagerCurrentItem) {
        this.onChangePagerCurrentItem = onChangePagerCurrentItem
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Reassigned here with a cast, since initializeView and the loaders all need the host's
        // helper methods.
        baseActivity = requireActivity() as BaseActivity

        initializeView()
        setListener()

    }

    override fun onResume() {
        // Runs on every resume, so coming back from another screen reloads page 1 and resets
        // paging.
        getFavouriteTeachersData()
        super.onResume()
    }

    private fun initializeView() {
        baseActivity.setSwipeRefreshLayoutColor(binding.swipeRefreshFavouritesTeachersActivityFragmentFavouritesTeachers)
        // The content stays hidden until a successful load calls setData, so only the swipe
        // spinner shows during the first request.
        binding.layoutContainerFragmentFavouritesTeachers.visibility = View.GONE
    }

    private fun setListener() {
        binding.swipeRefreshFavouritesTeachersActivityFragmentFavouritesTeachers.setOnRefreshListener {
            // Paging restarts from the first page on pull-to-refresh.
            next_page = 1
            getFavouriteTeachersData()
        }

        binding.rcFragmentFavouritesTeachers.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Example: with 5 child views attached, the first fully visible row at 15 and 20
                // items, 15 + 5 >= 20, so the end is reached and the next page is asked for.
                val visibleItemCount = recyclerView.layoutManager!!.childCount
                val totalItemCount = recyclerView.layoutManager!!.itemCount
                val pastVisiblesItems = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()

                // Pull-to-refresh is allowed only while the first row is fully visible, so a
                // downward drag inside the list scrolls instead of reloading.
                binding.swipeRefreshFavouritesTeachersActivityFragmentFavouritesTeachers.isEnabled = pastVisiblesItems == 0

                if (pastVisiblesItems + visibleItemCount >= totalItemCount) {//End of Scroll
                    // The isLoading check keeps repeated scroll events from sending the same page
                    // request twice.
                    if (!isLoading && next_page != -1) {
                        getNextFavouriteTeachersData()
                    }
                }
            }
        })
    }

    /**
     * Called after each first-page success; it swaps between the list and the empty-state layout,
     * and it builds a new layout manager and adapter each time, which also returns the list to its
     * top.
     */
    fun setData() {
        binding.layoutContainerFragmentFavouritesTeachers.visibility = View.VISIBLE
        binding.layoutError.layoutErrorCase.visibility = View.GONE

        // total_favorite_teachers comes from the first page only, so the label shows the server's
        // count rather than the number of rows loaded.
        binding.tvAvailableCountsFragmentFavouritesTeachers.text = getString(R.string.favourite_teachers) + ": " + total_favorite_teachers

        // The isInitialized check stops teacherModels from throwing when no list has been stored
        // yet.
        if (!::teacherModels.isInitialized || teacherModels.isEmpty()) {
            binding.rcFragmentFavouritesTeachers.visibility = View.GONE
            binding.layoutError1.layoutErrorCase.visibility = View.VISIBLE
            binding.layoutError1.ivError.visibility = View.GONE
            binding.layoutError1.ivErrorAnimation.visibility = View.GONE
            binding.layoutError1.tvErrorTitleConnection.visibility = View.VISIBLE
            binding.layoutError1.tvRetry.visibility = View.VISIBLE
            // In the empty state the retry text view is used as a plain message, and its drawables
            // are cleared so no retry icon shows.
            binding.layoutError1.tvRetry.text = getString(R.string.no_teachers_found)
            binding.layoutError1.tvRetry.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            binding.layoutError1.tvErrorTitleConnection.text = getString(R.string.empty)
        } else {
            binding.rcFragmentFavouritesTeachers.visibility = View.VISIBLE
            binding.layoutError1.layoutErrorCase.visibility = View.GONE
            binding.rcFragmentFavouritesTeachers.layoutManager = LinearLayoutManager(baseActivity, RecyclerView.VERTICAL, false)

            favouritesTeachersAdapter = RecyclerFavouriteTeachersAdapter(baseActivity, teacherModels, object : OnRemoveListItem {
                override fun onRemoveListItem(position: Int) {
                }
            }, object : OnChooseTeacherToStartSession {
                override fun onChooseTeacherToStartSession(teacherModel: TeacherModel) {
                    // Choosing a teacher starts a session through the host activity, passing this
                    // fragment with the teacher's id and name.
                    baseActivity.startSession(this@FavouritesTeachersFragment, true, teacherModel.id, teacherModel.name, true)
                }
            }, this@FavouritesTeachersFragment)
            binding.rcFragmentFavouritesTeachers.adapter = favouritesTeachersAdapter
        }
    }

    /**
     * Hides the list and shows the page-level error layout with an animation and a retry button
     * that reloads page 1. When isShowMessage is true, title becomes the heading; otherwise the
     * no_connection text is shown.
     */
    internal fun showError(isNoConnection: Boolean, isShowMessage: Boolean, title: String?, message: String?) {
        binding.layoutContainerFragmentFavouritesTeachers.visibility = View.GONE
        binding.layoutError.layoutErrorCase.visibility = View.VISIBLE
        binding.layoutError.ivError.visibility = View.GONE
        binding.layoutError.tvErrorTitleConnection.visibility = View.VISIBLE
        binding.layoutError.tvRetry.visibility = View.VISIBLE
        binding.layoutError.tvRetry.text = getString(R.string.try_again)
        binding.layoutError.ivErrorAnimation.setAnimation("error_for_white_and_munsell_bg.json")
        binding.layoutError.ivErrorAnimation.playAnimation()
        binding.layoutError.tvRetry.setOnClickListener { getFavouriteTeachersData() }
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

    fun getFavouriteTeachersData() {
        val url = URL().getFavTeachersUrl
        var params = HashMap<String, Any>()
        params = baseActivity.getDefaultParams(params)
        // A missing API token is sent as an empty string, and the request is still made.
        val Api_token = if (Preferences.getInstance().getAPIToken() != null) Preferences.getInstance().getAPIToken()!! else ""
        next_page = 1
        // A full load always asks for page 1, whatever next_page held before.
        params["page"] = 1
        ConnectionHandler.getInstance().startGetMethod(Api_token, url, params,
            object : ConnectionCallback {
                override fun onStartConnection() {
                    // The spinner and the cleared error layout show that a request is under way
                    // until one of the callbacks below resets them.
                    binding.swipeRefreshFavouritesTeachersActivityFragmentFavouritesTeachers.isRefreshing = true
                    binding.layoutError.layoutErrorCase.visibility = View.GONE
                    isLoading = true
                }

                // The error body is first parsed as a favourites response so that a server error
                // text can be shown. Failing that, if the device is online and the message is
                // non-empty, server_connection_failed becomes the heading; otherwise the default
                // heading is used.
                override fun onFailureConnection(errorMessage: String?) {
                    try {
                        // Callbacks can arrive after the fragment has been detached, when
                        // getString and the host activity are no longer reachable, so they stop
                        // here.
                        if (!isAdded)
                            return

                        isLoading = false
                        binding.swipeRefreshFavouritesTeachersActivityFragmentFavouritesTeachers.isRefreshing = false
                        val favouritesTeacherResponseModel = JsonParser().getFavouritesTeacherResponseModel(errorMessage)

                        if (favouritesTeacherResponseModel != null) {
                            showError(!Connection.isInternetAvailable(baseActivity), true, favouritesTeacherResponseModel.error, getString(R.string.server_connection_failed))
                        } else {
                            if (Connection.isInternetAvailable(baseActivity) && errorMessage != null && errorMessage != "") {
                                showError(!Connection.isInternetAvailable(baseActivity), true, getString(R.string.server_connection_failed), errorMessage)
                            } else {
                                showError(!Connection.isInternetAvailable(baseActivity), false, null, null)
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception while parsing or showing the error falls back to the
                        // default error screen.
                        showError(!Connection.isInternetAvailable(baseActivity), false, null, null)
                    }
                }

                override fun onSuccessConnection(response: String?) {
                    try {
                        if (!isAdded)
                            return
                        isLoading = false
                        binding.swipeRefreshFavouritesTeachersActivityFragmentFavouritesTeachers.isRefreshing = false

                        // A null parse result, for example an unparseable body, is treated like a
                        // connection failure and shows the error screen.
                        val favouritesTeacherResponseModel = JsonParser().getFavouritesTeacherResponseModel(response)
                        if (favouritesTeacherResponseModel != null) {
                            teacherModels = favouritesTeacherResponseModel.favorite_teachers
                            total = favouritesTeacherResponseModel.total
                            total_favorite_teachers = favouritesTeacherResponseModel.total_favorite_teachers
                            next_page = favouritesTeacherResponseModel.next_page

                            setData()

                        } else {
                            showError(!Connection.isInternetAvailable(baseActivity), false, null, null)
                        }
                    } catch (e: Exception) {
                        showError(!Connection.isInternetAvailable(baseActivity), false, null, null)
                    }
                }


                // An expired session is handed to the host activity, and none of this fragment's
                // state is reset.
                override fun onLoginAgain(errorMessage: String?) {
                    baseActivity.onLoginAgain()
                }
            })
    }

    /**
     * Loads page next_page and appends it to the current list. Unlike a full load, errors here
     * appear only as a message from the host activity, and the list already shown stays in place.
     */
    fun getNextFavouriteTeachersData() {
        val url = URL().getFavTeachersUrl
        var params = HashMap<String, Any>()
        params = baseActivity.getDefaultParams(params)
        val Api_token = if (Preferences.getInstance().getAPIToken() != null) Preferences.getInstance().getAPIToken()!! else ""
        // next_page is sent as it stands; the scroll listener calls this only when it is not -1.
        params["page"] = next_page
        ConnectionHandler.getInstance().startGetMethod(Api_token, url, params,
            object : ConnectionCallback {
                override fun onStartConnection() {
                    // The same spinner as a full load is shown while a further page is fetched.
                    binding.swipeRefreshFavouritesTeachersActivityFragmentFavouritesTeachers.isRefreshing = true
                    binding.layoutError.layoutErrorCase.visibility = View.GONE
                    isLoading = true
                }

                override fun onFailureConnection(errorMessage: String?) {
                    try {
                        if (!isAdded)
                            return

                        isLoading = false
                        binding.swipeRefreshFavouritesTeachersActivityFragmentFavouritesTeachers.isRefreshing = false
                        val favouritesTeacherResponseModel = JsonParser().getFavouritesTeacherResponseModel(errorMessage)

                        // A parsed error body shows its error text, and any other failure shows
                        // server_connection_failed; neither changes next_page, so the same page is
                        // asked for again on the next scroll to the end.
                        if (favouritesTeacherResponseModel != null) {
                            baseActivity.showMessage(binding.root, favouritesTeacherResponseModel.error)
                        } else {
                            if (Connection.isInternetAvailable(baseActivity) && errorMessage != null && errorMessage != "") {
                                baseActivity.showMessage(binding.root, getString(R.string.server_connection_failed))
                            } else {
                                baseActivity.showMessage(binding.root, getString(R.string.server_connection_failed))
                            }
                        }
                    } catch (e: Exception) {
                        baseActivity.showMessage(binding.root, getString(R.string.server_connection_failed))
                    }
                }

                override fun onSuccessConnection(response: String?) {
                    try {
                        if (!isAdded)
                            return
                        isLoading = false
                        binding.swipeRefreshFavouritesTeachersActivityFragmentFavouritesTeachers.isRefreshing = false

                        val favouritesTeacherResponseModel = JsonParser().getFavouritesTeacherResponseModel(response)
                        if (favouritesTeacherResponseModel != null) {
                            total = favouritesTeacherResponseModel.total
                            next_page = favouritesTeacherResponseModel.next_page

                            // New items are added to the list the adapter already holds.
                            // total_favorite_teachers is left unchanged by later pages.
                            teacherModels.addAll(favouritesTeacherResponseModel.favorite_teachers)
                            favouritesTeachersAdapter.notifyDataSetChanged()

                        } else {
                            baseActivity.showMessage(binding.root, getString(R.string.server_connection_failed))
                        }
                    } catch (e: Exception) {
                        baseActivity.showMessage(binding.root, getString(R.string.server_connection_failed))
                    }
                }

                override fun onLoginAgain(errorMessage: String?) {
                    baseActivity.onLoginAgain()
                }
            })
    }

    /**
     * Handles results from the teacher profile screen and from the session request screen; both
     * can ask for the pager to switch when isOpenOnline is true.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants().requestCodTeacherProfileActivity && resultCode == AppCompatActivity.RESULT_OK && data != null) {
            // The position extra defaults to -1, and an item is updated only when a real position
            // and an is_favorite extra were both returned.
            val position = data.getIntExtra("position", -1)
            if (position != -1 && data.hasExtra("is_favorite")) {
                val is_favorite = data.extras!!.getString("is_favorite")
                teacherModels[position].is_favorite = is_favorite!!
                // The row stays in the list with its new flag; nothing is removed until the next
                // full load.
                favouritesTeachersAdapter.notifyDataSetChanged()
            }
            if (data.hasExtra("isOpenOnline") && data.getBooleanExtra("isOpenOnline", false)) {
                // Moves the host's pager to index 1 through the observer.
                onChangePagerCurrentItem.onChangePagerCurrentItem(1)
            }
        } else if (requestCode == Constants().requestCodeSENDSESSIONREQUEST && resultCode == AppCompatActivity.RESULT_OK && data != null) {
            if (data.hasExtra("isOpenOnline") && data.getBooleanExtra("isOpenOnline", false)) {
                onChangePagerCurrentItem.onChangePagerCurrentItem(1)
            }
        }
    }
}
