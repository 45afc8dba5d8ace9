/*
 * Shows a paged list of online teachers fetched from the server, filtered by a country the user
 * picks from a bottom sheet. getAvailableTeachersData posts page 1 with the selected country id,
 * replaces the teacher and country lists from the response and rebuilds the adapter through
 * setData. It runs on resume, on pull-to-refresh, on retry and after a new country is picked.
 * Scrolling to the bottom calls getNextAvailableTeachersData, which posts next_page and appends to
 * the same list; isLoading and a next_page of -1 gate it. Results from the teacher profile and
 * session request screens update a favourite flag or ask the pager observer to change page.
 */
package bravevel.student.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import bravevel.student.BaseActivity
import bravevel.student.R
import bravevel.student.adapter.RecyclerSearchResultTeachersAdapter
import bravevel.student.databinding.FragmentAvailableTeachersBinding
import bravevel.student.model.CountryModel
import bravevel.student.model.TeacherModel
import bravevel.student.network_connection.Connection
import bravevel.student.network_connection.ConnectionCallback
import bravevel.student.network_connection.ConnectionHandler
import bravevel.student.network_connection.JsonParser
import bravevel.student.network_connection.URL
import bravevel.student.observer.OnBottomSheetItemClickListener
import bravevel.student.observer.OnChangePagerCurrentItem
import bravevel.student.observer.OnChooseTeacherToStartSession
import bravevel.student.observer.OnRemoveListItem
import bravevel.student.util.Constants
import bravevel.student.util.Preferences
import bravevel.student.view.sub.BottomSheetCountryItemFragment
import okhttp3.MultipartBody

class AvailableTeachersFragment : Fragment() {
    lateinit var baseActivity: BaseActivity
    /**
     * Total from the latest response; both fetches overwrite it.
     */
    var total: Int = 0
    /**
     * Replaced by each page-1 fetch and appended to by next-page fetches. The adapter holds this
     * same list instance, so an append followed by notifyDataSetChanged shows the new rows. It
     * stays uninitialized until the first successful response, which is why setData checks
     * isInitialized.
     */
    lateinit var teacherModels: ArrayList<TeacherModel>
    lateinit var teachersAdapter: RecyclerSearchResultTeachersAdapter
    /**
     * True from onStartConnection until a success or failure callback runs. The scroll listener
     * checks it so that reaching the bottom does not start a second next-page request while one is
     * pending.
     */
    var isLoading: Boolean = false
    /**
     * The selected filter, whose id is sent as country_id. createAllCountriesModel sets it to the
     * "all countries" entry with id "0" before any request is made.
     */
    var countryModel: CountryModel = CountryModel()
    /**
     * Text of the available-teachers count label; it stays "0" until the first successful page-1
     * response.
     */
    var total_online_teacher: String = "0"
    /**
     * Countries offered in the bottom sheet. prepareCountries always puts the "all countries"
     * entry at index 0, so a position picked in the sheet indexes straight into this list.
     */
    lateinit var countries: ArrayList<CountryModel>
    /**
     * Page requested by getNextAvailableTeachersData. Every page-1 fetch resets it to 1, and each
     * response then overwrites it; a value of -1 stops the scroll listener from asking for more
     * pages.
     */
    var next_page: Int = 1
    lateinit var binding: FragmentAvailableTeachersBinding
    /**
     * lateinit, so setOnChangePagerCurrentItemObserver must be called before onActivityResult
     * reaches an isOpenOnline branch; otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onChangePagerCurrentItem: OnChangePagerCurrentItem


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Every later method reads views through binding, so none of them can run before this
        // point.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_available_teachers, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Assigns only when the host is a BaseActivity; onActivityCreated casts again and throws
        // ClassCastException for any other host.
        if (context is BaseActivity) {
            baseActivity = context
        }
    }

    fun setOnChangePagerCurrentItemObserver(onChangePagerCurrentItem: OnChangePagerCurrentItem) {
        this.onChangePagerCurrentItem = onChangePagerCurrentItem
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // baseActivity must be set before initializeView, which uses it to colour the refresh
        // spinner. This runs before onResume, so views and listeners are ready before the first
        // fetch.
        baseActivity = requireActivity() as BaseActivity
        initializeView()
        setListener()
    }

    override fun onResume() {
        // Refetches page 1 on every resume, including the return from a teacher profile, so the
        // list and scroll position are rebuilt each time.
        getAvailableTeachersData()
        super.onResume()
    }

    private fun initializeView() {
        baseActivity.setSwipeRefreshLayoutColor(binding.swipeRefreshFavouritesTeachersActivityFragmentFavouritesTeachers)

        // Content stays hidden until setData shows it after the first successful response.
        binding.layoutContainerFragmentAvailableTeachers.visibility = View.GONE

        createAllCountriesModel()

        // Seeds the filter list with only the "all countries" entry, so the bottom sheet has
        // something to offer before any response arrives.
        prepareCountries(ArrayList())
    }

    /**
     * Fills the shared countryModel in place. prepareCountries builds a separate instance with the
     * same values for the list, so the selection and the list entry are different objects until
     * the user picks from the sheet.
     */
    fun createAllCountriesModel() {
        countryModel.id = "0"
        countryModel.flag = ""
        countryModel.callingCodes = ""
        countryModel.name = getString(R.string.all_countries)
        countryModel.name_ar = getString(R.string.all_countries)
        countryModel.nativeName = getString(R.string.all_countries)
        countryModel.name_by_language = getString(R.string.all_countries)
    }

    fun prepareCountries(countryModels: ArrayList<CountryModel>) {
        // Rebuilds the list each call: the "all countries" entry first, then the given countries.
        // For example, 3 server countries give 4 entries, and position 1 is the first server
        // country.
        this.countries = ArrayList()

        val countryModel = CountryModel()
        countryModel.id = "0"
        countryModel.flag = ""
        countryModel.callingCodes = ""
        countryModel.name = getString(R.string.all_countries)
        countryModel.name_ar = getString(R.string.all_countries)
        countryModel.nativeName = getString(R.string.all_countries)
        countryModel.name_by_language = getString(R.string.all_countries)
        countries.add(countryModel)
        countries.addAll(countryModels)

        // Refreshes the filter label and flag from the current selection; the selection itself is
        // left unchanged.
        setCountryData()
    }

    fun setCountryData() {
        // Only a locale of exactly "en" shows name; every other locale shows name_ar.
        if (Preferences.getInstance().applicationLocale.compareTo("en") == 0) {
            binding.tvFilterCountryFragmentAvailableTeachers.text = countryModel.name
        } else {
            binding.tvFilterCountryFragmentAvailableTeachers.text = countryModel.name_ar
        }
        // The placeholder is shown while the flag loads, and the same drawable stays if loading
        // fails.
        Glide.with(this).load(countryModel.flag)
            .apply(RequestOptions().placeholder(R.drawable.network_gray_icon).error(R.drawable.network_gray_icon).diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(binding.ivCountryFlagFragmentAvailableTeachers)
    }

    private fun setListener() {
        //----this listener for : refresh list when make swipe down
        binding.swipeRefreshFavouritesTeachersActivityFragmentFavouritesTeachers.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // getAvailableTeachersData sets next_page to 1 as well, so paging restarts from
                // the first page either way.
                next_page = 1
                getAvailableTeachersData()
            }
        })

        binding.rcFragmentAvailableTeachers.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Example: with 5 rows on screen, the first fully visible row at 15 and 20 items
                // in total, 15 + 5 >= 20 counts as the bottom of the list.
                val visibleItemCount = recyclerView.layoutManager!!.childCount
                val totalItemCount = recyclerView.layoutManager!!.itemCount
                val pastVisiblesItems = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()

                // Pull-to-refresh is allowed only while position 0 is fully visible. Otherwise an
                // upward scroll in the middle of the list would start a refresh.
                binding.swipeRefreshFavouritesTeachersActivityFragmentFavouritesTeachers!!.isEnabled = pastVisiblesItems == 0 // Enable SwipeRefreshLayout only when scrolled to top

                // bottom of list!
                if (pastVisiblesItems + visibleItemCount >= totalItemCount) {
                    // isLoading blocks overlapping page requests, and a next_page of -1 means the
                    // server has no more pages.
                    if (!isLoading && next_page != -1) {
                        getNextAvailableTeachersData()
                    }
                }
            }
        })

        //------------- this listener for: press on country filter, choose a country from bottom sheet
        binding.layoutFilterCountryFragmentAvailableTeachers.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val bottomSheet = BottomSheetCountryItemFragment()
                val bundle = Bundle()
                // Passes the current countries list, so the position reported back below indexes
                // this same list.
                bundle.putSerializable("CountryModels", countries)
                bundle.putSerializable("title", getString(R.string.choose_country))
                bottomSheet.setArguments(bundle)

                bottomSheet.setOnBottomSheetItemClickObserver(object : OnBottomSheetItemClickListener {
                    override fun onBottomSheetItemClickListener(position: Int) {
                        // Reads countries at pick time. After the label is updated, page 1 is
                        // refetched with the new country_id.
                        countryModel = countries.get(position)
                        setCountryData()
                        getAvailableTeachersData()
                    }
                })
                bottomSheet.show(baseActivity.supportFragmentManager, bottomSheet.getTag())
            }
        })
    }


    fun setData() {
        // Hides the full-screen error that showError may have left visible, then writes the count
        // label.
        binding.layoutContainerFragmentAvailableTeachers.visibility = View.VISIBLE
        binding.layoutError.layoutErrorCase.visibility = View.GONE
        binding.tvAvailableCountsFragmentAvailableTeachers.text = getString(R.string.available_teachers) + ": " + total_online_teacher

        // With no teachers, or before any response, the else branch shows the "no teachers found"
        // text in layoutError1 and leaves no adapter in place.
        if (this::teacherModels.isInitialized && teacherModels.isNotEmpty()) {
            binding.rcFragmentAvailableTeachers.visibility = View.VISIBLE
            binding.layoutError1.layoutErrorCase.visibility = View.GONE

            // A new layout manager and adapter are made on every page-1 fetch, so the list jumps
            // back to the top.
            binding.rcFragmentAvailableTeachers.layoutManager = LinearLayoutManager(baseActivity, RecyclerView.VERTICAL, false)
            val onRemoveListItem = object : OnRemoveListItem {
                override fun onRemoveListItem(position: Int) {

                }
            }
            val onChooseTeacherToStartSession = object : OnChooseTeacherToStartSession {
                override fun onChooseTeacherToStartSession(teacherModel: TeacherModel) {
                    // Hands this fragment to startSession; the isOpenOnline branches of
                    // onActivityResult below handle the session request result.
                    baseActivity.startSession(this@AvailableTeachersFragment, true, teacherModel.id, teacherModel.name, true)
                }
            }
            // The adapter receives teacherModels itself, not a copy, so appends from the next-page
            // fetch reach it without a rebuild.
            teachersAdapter = RecyclerSearchResultTeachersAdapter(baseActivity, teacherModels, onRemoveListItem, onChooseTeacherToStartSession, this@AvailableTeachersFragment)
            binding.rcFragmentAvailableTeachers.adapter = teachersAdapter
        } else {
            binding.rcFragmentAvailableTeachers.visibility = View.GONE
            binding.layoutError1.layoutErrorCase.visibility = View.VISIBLE
            binding.layoutError1.ivError.visibility = View.GONE
            binding.layoutError1.ivErrorAnimation.visibility = View.GONE
            binding.layoutError1.tvErrorTitleConnection.visibility = View.VISIBLE
            binding.layoutError1.tvRetry.visibility = View.VISIBLE
            binding.layoutError1.tvRetry.setText(R.string.no_teachers_found)
            // Clears the retry text's icons so only the "no teachers found" text is shown.
            binding.layoutError1.tvRetry.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            binding.layoutError1.tvErrorTitleConnection.setText(R.string.empty)
        }
    }


    /**
     * Replaces the content with a full-screen error whose retry control starts again from page 1.
     * When isShowMessage is true, title becomes the heading; otherwise the heading is the
     * no-connection string.
     */
    internal fun showError(isNoConnection: Boolean, isShowMessage: Boolean, title: String?, message: String?) {
        binding.layoutContainerFragmentAvailableTeachers.visibility = android.view.View.GONE
        binding.layoutError.layoutErrorCase.visibility = android.view.View.VISIBLE
        binding.layoutError.ivError.visibility = android.view.View.GONE
        binding.layoutError.tvErrorTitleConnection.visibility = android.view.View.VISIBLE
        binding.layoutError.tvRetry.visibility = android.view.View.VISIBLE
        binding.layoutError.tvRetry.setText(R.string.try_again)
        binding.layoutError.ivErrorAnimation.setAnimation("error_for_white_and_munsell_bg.json")
        binding.layoutError.ivErrorAnimation.playAnimation()

        // Each call sets a fresh listener, so the retry control always reloads with the currently
        // selected country.
        binding.layoutError.tvRetry.setOnClickListener(object : android.view.View.OnClickListener {
            override fun onClick(v: android.view.View?) {
                getAvailableTeachersData()
            }
        })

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

    fun getAvailableTeachersData() {
        val url = URL().allOnlineAvailTeachersUrl
        val multipartBuilder = MultipartBody.Builder()
        // Starts from the default form fields supplied by baseActivity, then adds page and
        // country_id.
        val multipartBody = baseActivity.getDefaultPostParams(multipartBuilder)

        // An empty token is sent when none is stored.
        val token = if (Preferences.getInstance().getAPIToken() == null) "" else Preferences.getInstance().getAPIToken()!!
        // Forces page 1, whatever scrolling has advanced next_page to.
        next_page = 1

        multipartBody.addFormDataPart("page", next_page.toString())
        multipartBody.addFormDataPart("country_id", countryModel.id)

        ConnectionHandler.getInstance().startPostMethod(token, url, multipartBody.build(), object : ConnectionCallback {
            override fun onStartConnection() {
                // The refresh spinner also serves as the loading indicator for swipe, resume and
                // retry fetches.
                binding.swipeRefreshFavouritesTeachersActivityFragmentFavouritesTeachers.isRefreshing = true
                binding.layoutError.layoutErrorCase.visibility = View.GONE
                isLoading = true
            }

            override fun onFailureConnection(error: String?) {
                try {
                    // The response can arrive after the fragment has been detached. Returning here
                    // avoids getString and view updates, which need an attached fragment.
                    if (!isAdded) {
                        return
                    }
                    isLoading = false
                    binding.swipeRefreshFavouritesTeachersActivityFragmentFavouritesTeachers.isRefreshing = false
                    // The failure body is parsed with the same model so that a server error text,
                    // when present, becomes the error heading.
                    val favouritesTeacherResponseModel = JsonParser().getFavouritesTeacherResponseModel(error)!!
                    if (favouritesTeacherResponseModel != null) {
                        showError(!Connection.isInternetAvailable(baseActivity), true, favouritesTeacherResponseModel.error, getString(R.string.server_connection_failed))
                    } else {
                        // If the network is up and some error text came back, the heading reads as
                        // a server failure; otherwise the no-connection heading is used.
                        if (Connection.isInternetAvailable(baseActivity) && error != null && error != "") {
                            showError(!Connection.isInternetAvailable(baseActivity), true, getString(R.string.server_connection_failed), error)
                        } else {
                            showError(!Connection.isInternetAvailable(baseActivity), false, null, null)
                        }
                    }
                } catch (e: Exception) {
                    showError(!Connection.isInternetAvailable(baseActivity), false, null, null)
                }
            }

            override fun onSuccessConnection(response: String?) {
                try {
                    if (!isAdded) {
                        return
                    }
                    isLoading = false
                    binding.swipeRefreshFavouritesTeachersActivityFragmentFavouritesTeachers.isRefreshing = false

                    val favouritesTeacherResponseModel = JsonParser().getFavouritesTeacherResponseModel(response)
                    if (favouritesTeacherResponseModel != null) {
                        // Replaces the filter list with the countries from the response; the
                        // selected countryModel is kept.
                        prepareCountries(favouritesTeacherResponseModel.countries)

                        teacherModels = favouritesTeacherResponseModel.all_online_teachers
                        total = favouritesTeacherResponseModel.total
                        total_online_teacher = favouritesTeacherResponseModel.total_online_teacher
                        // The next scroll to the bottom asks for this page, and -1 stops paging.
                        next_page = favouritesTeacherResponseModel.next_page
                        setData()
                    } else {
                        showError(!Connection.isInternetAvailable(baseActivity), false, null, null)
                    }
                } catch (e: Exception) {
                    showError(!Connection.isInternetAvailable(baseActivity), false, null, null)
                }
            }

            override fun onLoginAgain(response: String?) {
                baseActivity.onLoginAgain()
            }
        })
    }

    /**
     * Sends the current next_page without resetting it. Unlike the page-1 fetch, its errors appear
     * as a message over the existing list, so rows already loaded stay on screen.
     */
    fun getNextAvailableTeachersData() {
        val url = URL().allOnlineAvailTeachersUrl
        val multipartBuilder = MultipartBody.Builder()
        val multipartBody = baseActivity.getDefaultPostParams(multipartBuilder)

        val token = if (Preferences.getInstance().getAPIToken() == null) "" else Preferences.getInstance().getAPIToken()!!
        multipartBody.addFormDataPart("page", next_page.toString())
        multipartBody.addFormDataPart("country_id", countryModel.id)

        ConnectionHandler.getInstance().startPostMethod(token, url, multipartBody.build(), object : ConnectionCallback {
            override fun onStartConnection() {
                // Shows the same spinner as a full reload while the next page loads.
                binding.swipeRefreshFavouritesTeachersActivityFragmentFavouritesTeachers.isRefreshing = true
                binding.layoutError.layoutErrorCase.visibility = View.GONE
                isLoading = true
            }

            override fun onFailureConnection(error: String?) {
                try {
                    if (!isAdded) {
                        return
                    }
                    isLoading = false
                    binding.swipeRefreshFavouritesTeachersActivityFragmentFavouritesTeachers.isRefreshing = false
                    val favouritesTeacherResponseModel = JsonParser().getFavouritesTeacherResponseModel(error)!!
                    if (favouritesTeacherResponseModel != null) {
                        // Shows the parsed server error text as a message instead of switching to
                        // the error screen.
                        baseActivity.showMessage(binding.root, favouritesTeacherResponseModel.error)
                    } else {
                        if (Connection.isInternetAvailable(baseActivity) && error != null && error != "") {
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
                    if (!isAdded) {
                        return
                    }
                    isLoading = false
                    binding.swipeRefreshFavouritesTeachersActivityFragmentFavouritesTeachers.isRefreshing = false

                    val favouritesTeacherResponseModel = JsonParser().getFavouritesTeacherResponseModel(response)
                    if (favouritesTeacherResponseModel != null) {
                        total = favouritesTeacherResponseModel.total
                        next_page = favouritesTeacherResponseModel.next_page
                        // Appends to the list the adapter already holds. teachersAdapter exists
                        // here because scrollable rows only come from the non-empty branch of
                        // setData, which creates it.
                        teacherModels.addAll(favouritesTeacherResponseModel.all_online_teachers)
                        teachersAdapter!!.notifyDataSetChanged()

                    } else {
                        baseActivity.showMessage(binding.root, getString(R.string.server_connection_failed))
                    }
                } catch (e: Exception) {
                    baseActivity.showMessage(binding.root, getString(R.string.server_connection_failed))
                }
            }

            override fun onLoginAgain(response: String?) {
                baseActivity.onLoginAgain()
            }
        })
    }

    /**
     * Handles results from two screens, keyed by request codes in Constants; results with any
     * other code, or without RESULT_OK, are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants().requestCodTeacherProfileActivity && resultCode == Activity.RESULT_OK && data != null) {
            // -1 is the default when no position extra was sent, and it skips the favourite
            // update.
            val position = data!!.getIntExtra("position", -1)
            if (position != -1 && data!!.hasExtra("is_favorite")) {
                val bundle = data!!.getExtras()
                val is_favorite = bundle!!.getString("is_favorite")
                // The position indexes teacherModels, so it is valid only while the list matches
                // the one the profile was opened from.
                val teacherModel = teacherModels!!.get(position)
                // The favourite flag is copied as the string value sent back, and the list is
                // redrawn with it.
                teacherModel.is_favorite = is_favorite!!
                teachersAdapter!!.notifyDataSetChanged()
            }

            if (data!!.hasExtra("isOpenOnline") && data!!.getBooleanExtra("isOpenOnline", false)) {
                // Asks the pager to show page 1 when the profile screen reports isOpenOnline as
                // true.
                onChangePagerCurrentItem!!.onChangePagerCurrentItem(1)
            }
        } else if (requestCode == Constants().requestCodeSENDSESSIONREQUEST && resultCode == Activity.RESULT_OK && data != null && data!!.hasExtra("isOpenOnline") && data!!.getBooleanExtra("isOpenOnline", false)) {
            // A successful session request with isOpenOnline set moves the pager to page 1 the
            // same way.
            onChangePagerCurrentItem!!.onChangePagerCurrentItem(1)

        }
    }
}
