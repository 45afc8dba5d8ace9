/*
 * Shows a filterable, paged list of available teachers fetched from the server by POST. onResume
 * and every filter or search action call getAllTeachersData, which always asks for page 1 with the
 * selected country id and search keyword. On success it rebuilds the country list, replaces the
 * teacher list and counts, and rebuilds the adapter through setData. Scrolling to the end calls
 * getNextAllTeachersData, which appends the page held in next_page, guarded by isLoading. A
 * first-page failure replaces the screen with a retry layout, while a later-page failure only
 * shows a message. Results from other screens update a favorite flag or ask the host to switch the
 * pager.
 */
package bravevel.student.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import bravevel.student.BaseActivity
import bravevel.student.R
import bravevel.student.adapter.RecyclerSearchResultTeachersAdapter
import bravevel.student.databinding.FragmentAllTeachersBinding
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

import java.util.ArrayList

import okhttp3.MultipartBody

class AllTeachersFragment : Fragment() {
    /**
     * Assigned in onCreateView; every view access in this class goes through it, so no method
     * touching views may run before onCreateView.
     */
    lateinit var binding: FragmentAllTeachersBinding
    /**
     * Set in onAttach only when the host is a BaseActivity, then set again in onActivityCreated
     * with a hard cast; network parameters, messages, keyboard hiding and session start all go
     * through it.
     */
    lateinit var activity: BaseActivity
    /**
     * Must be supplied through setOnChangePagerCurrentItemObserver before onActivityResult reaches
     * an isOpenOnline branch; otherwise reading this lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onChangePagerCurrentItem: OnChangePagerCurrentItem
    /**
     * Replaced on each first-page success and extended in place by later pages; setData checks
     * isInitialized because it can run before any response has been stored.
     */
    lateinit var teacherModels: ArrayList<TeacherModel>
    lateinit var teachersAdapter: RecyclerSearchResultTeachersAdapter
    var total = 0

    /**
     * Rebuilt by prepareCountries with the all-countries entry at index 0, so positions reported
     * by the bottom sheet index straight into this list.
     */
    lateinit var countries: java.util.ArrayList<CountryModel>

    /**
     * Currently selected filter; its id is sent as country_id in both requests, and it starts as
     * the all-countries entry with id "0".
     */
    var countryModel: CountryModel = CountryModel()
    /**
     * Server-supplied count shown in the header by setData; it stays "0" until the first
     * successful response.
     */
    var total_online_teacher = "0"

    /**
     * True from onStartConnection until a callback clears it; the scroll listener requests nothing
     * while it is set, so one page is never fetched twice at once.
     */
    var isLoading = false
    /**
     * Page number the next append request will send; getAllTeachersData resets it to 1, each
     * response overwrites it, and a value of -1 stops the scroll listener from paging.
     */
    var next_page: Int = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding =
            DataBindingUtil.inflate(layoutInflater, R.layout.fragment_all_teachers, container, false)
        return binding.root
    }

    /**
     * Host hook, needed only so onActivityResult can move the parent pager; call it before results
     * can arrive.
     */
    fun setOnChangePagerCurrentItemObserver(onChangePagerCurrentItem: OnChangePagerCurrentItem) {
        this.onChangePagerCurrentItem = onChangePagerCurrentItem
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A non-BaseActivity host is ignored here, but the cast in onActivityCreated would then
        // throw ClassCastException.
        if (context is BaseActivity) {
            activity = context
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initializeView must run before setListener because listeners and later requests read
        // countryModel and countries, which initializeView fills.
        activity = requireActivity() as BaseActivity
        initializeView()
        setListener()
    }

    private fun initializeView() {
        activity.setSwipeRefreshLayoutColor(binding.swipeRefreshFavouritesTeachersActivityFragmentFavouritesTeachers)
        // Content stays hidden until setData runs after the first successful response, so the
        // empty screen never shows stale numbers.
        binding.layoutContainerFragmentAllTeachers.visibility = View.GONE

        createAllCountriesModel()
        // Seeds countries with only the all-countries entry, so the country bottom sheet has
        // something to list before the server answers.
        prepareCountries(ArrayList<CountryModel>())
    }

    /**
     * Fills the existing countryModel field in place with the all-countries values, so the first
     * request sends country_id "0" and the label shows the localized all-countries text.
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

    /**
     * Reloads page 1 on every resume, so returning from a profile or session screen refetches and
     * rebuilds the list, resetting the scroll position.
     */
    override fun onResume() {
        getAllTeachersData()
        super.onResume()
    }

    /**
     * Builds a new list with a fresh all-countries entry at index 0, then the server countries.
     * For example, 3 server countries give a list of 4, and bottom-sheet position 2 selects the
     * second server country. The selected countryModel object is not replaced, so the current
     * filter survives a rebuild.
     */
    fun prepareCountries(countryModels: ArrayList<CountryModel>) {
        countries = java.util.ArrayList<CountryModel>()

        val countryModel = CountryModel()
        countryModel.id = "0"
        countryModel.flag = ""
        countryModel.callingCodes = ""
        countryModel.name = getString(R.string.all_countries)
        countryModel.name_ar = getString(R.string.all_countries)
        countryModel.nativeName = getString(R.string.all_countries)
        countryModel.name_by_language = getString(R.string.all_countries)

        countries.add(0, countryModel)
        countries.addAll(countryModels)

        setCountryData()
    }

    fun setCountryData() {
        // Only a locale that compares equal to "en" shows the English name; every other locale
        // shows name_ar.
        if (Preferences.getInstance().applicationLocale
                .compareTo("en") === 0
        ) {
            binding.tvFilterCountryFragmentAllTeachers.setText(countryModel.name)
        } else {
            binding.tvFilterCountryFragmentAllTeachers.setText(countryModel.name_ar)
        }

        // Glide shows the gray placeholder while loading and the same drawable when loading fails;
        // DiskCacheStrategy.ALL caches both the original and the resized image.
        Glide.with(this).load(countryModel.flag)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.network_gray_icon)
                    .error(R.drawable.network_gray_icon)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            )
            .into(binding.ivCountryFlagFragmentAllTeachers)
    }

    private fun setListener() {

        // Resets paging before reloading; getAllTeachersData also sets next_page to 1, so the two
        // steps agree.
        binding.swipeRefreshFavouritesTeachersActivityFragmentFavouritesTeachers.setOnRefreshListener {
            next_page = 1
            getAllTeachersData()
        }

        binding.rcFragmentAllTeachers.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // The cast below relies on setData having installed a LinearLayoutManager on this
                // RecyclerView.
                val visibleItemCount: Int = recyclerView.layoutManager!!.getChildCount()
                val totalItemCount: Int = recyclerView.layoutManager!!.getItemCount()
                val pastVisibleItems: Int =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()

                // Pull-to-refresh is enabled only while the first row is fully visible, so
                // dragging down mid-list scrolls instead of refreshing.
                // findFirstCompletelyVisibleItemPosition gives -1 when no row is fully visible,
                // which also disables it.
                binding.swipeRefreshFavouritesTeachersActivityFragmentFavouritesTeachers.setEnabled(
                    pastVisibleItems === 0
                )

                // load the next page once the end of the list is reached
                if (pastVisibleItems + visibleItemCount >= totalItemCount) {
                    // Both guards are needed because onScrolled fires repeatedly while the list
                    // sits at its end.
                    if (!isLoading) {
                        if (next_page != -1) {
                            getNextAllTeachersData()
                        }
                    }

                }
            }
        })

        // Opens a country picker built from the current countries list; the title string is passed
        // with putSerializable like the list.
        binding.layoutFilterCountryFragmentAllTeachers.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                val bottomSheetCountryItemFragment = BottomSheetCountryItemFragment()
                val bundle = Bundle()
                bundle.putSerializable("CountryModels", countries)
                bundle.putSerializable("title", getString(R.string.choose_country))

                bottomSheetCountryItemFragment.setArguments(bundle)
                bottomSheetCountryItemFragment.setOnBottomSheetItemClickObserver(object :
                    OnBottomSheetItemClickListener {
                    override fun onBottomSheetItemClickListener(position: Int) {
                        // The picked position indexes into the same list that was handed to the
                        // sheet, so its order must not change while the sheet is open. Picking
                        // updates the label and reloads page 1 with the new country_id.
                        countryModel = countries.get(position)
                        setCountryData()
                        getAllTeachersData()
                    }
                })

                // A freshly created fragment has no tag yet, so the sheet is shown without one.
                bottomSheetCountryItemFragment.show(
                    activity.supportFragmentManager,
                    bottomSheetCountryItemFragment.getTag()
                )
            }

        })

        // Uses whatever text is in the search field as keyWord and restarts from page 1; hiding
        // the keyboard first reveals the results.
        binding.ivSearchFragmentAllTeachers.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                activity.hideKeyPad(binding.edtextSearchFragmentAllTeachers)
                getAllTeachersData()
            }
        })

        binding.edtextSearchFragmentAllTeachers.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                var handled = false
                // Only the search IME action is consumed; returning false for other actions leaves
                // them to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    activity.hideKeyPad(binding.edtextSearchFragmentAllTeachers)
                    getAllTeachersData()
                    handled = true
                }
                return handled
            }
        })
    }


    /**
     * Called only after a successful first-page response. It shows the content, hides the outer
     * error layout, and writes "available teachers: N" from total_online_teacher. An empty or
     * never-set list turns the inner layoutError1 into an empty state and returns before any
     * adapter is created.
     */
    fun setData() {
        binding.layoutContainerFragmentAllTeachers.visibility = View.VISIBLE
        binding.layoutError.layoutErrorCase.visibility = View.GONE

        binding.tvAvailableCountsFragmentAllTeachers.text =
            getString(R.string.available_teachers) + ": " + total_online_teacher

        if (!this::teacherModels.isInitialized || teacherModels.isEmpty()) {
            binding.rcFragmentAllTeachers.visibility = View.GONE
            binding.layoutError1.layoutErrorCase.visibility = View.VISIBLE
            binding.layoutError1.ivError.visibility = View.GONE
            binding.layoutError1.ivErrorAnimation.visibility = View.GONE
            binding.layoutError1.tvErrorTitleConnection.visibility = View.VISIBLE
            binding.layoutError1.tvRetry.visibility = View.VISIBLE

            binding.layoutError1.tvRetry.text = getString(R.string.no_teachers_found)
            // Passing 0 for every position removes any compound drawables the shared error layout
            // may carry, so the no-teachers text shows alone.
            binding.layoutError1.tvRetry.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            binding.layoutError1.tvErrorTitleConnection.text = getString(R.string.empty)

            return
        }

        binding.rcFragmentAllTeachers.visibility = View.VISIBLE
        binding.layoutError1.layoutErrorCase.visibility = View.GONE

        // A new layout manager and a new adapter are installed on every first-page load, which is
        // what puts the list back at the top after refresh, filter or search.
        binding.rcFragmentAllTeachers.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false);

        // Removal callbacks from the adapter are accepted but change nothing in this list.
        val removeListItemObserver: OnRemoveListItem = object : OnRemoveListItem {
            override fun onRemoveListItem(position: Int) {

            }
        }

        val onChooseTeacherToStartSession: OnChooseTeacherToStartSession = object :
            OnChooseTeacherToStartSession {
            // Forwards the chosen teacher's id and name to the activity's session start, passing
            // this fragment and two true flags.
            override fun onChooseTeacherToStartSession(teacherModel: TeacherModel) {
                activity.startSession(
                    this@AllTeachersFragment,
                    true,
                teacherModel.id,
                teacherModel.name,
                true
            )
            }
        }

        // The adapter receives teacherModels; getNextAllTeachersData appends to this same list
        // object and then calls notifyDataSetChanged.
        teachersAdapter = RecyclerSearchResultTeachersAdapter(
            activity,
            teacherModels,
            removeListItemObserver,
            onChooseTeacherToStartSession,
            this
        )

        binding.rcFragmentAllTeachers.adapter = teachersAdapter
    }

    /**
     * Used only for first-page failures. It hides the content, shows the outer error layout with
     * an asset animation, and wires retry to reload page 1. The message parameter is not read
     * here.
     */
    internal fun showError(
        isNoConnection: Boolean,
        isShowMessage: Boolean,
        title: String?,
        message: String?
    ) {

        binding.layoutContainerFragmentAllTeachers.visibility = View.GONE
        binding.layoutError.layoutErrorCase.visibility = View.VISIBLE
        binding.layoutError.ivError.visibility = View.GONE
        binding.layoutError.tvErrorTitleConnection.visibility = View.VISIBLE
        binding.layoutError.tvRetry.visibility = View.VISIBLE

        binding.layoutError.tvRetry.text = getString(R.string.try_again)
        binding.layoutError.ivErrorAnimation.setAnimation("error_for_white_and_munsell_bg.json")
        binding.layoutError.ivErrorAnimation.playAnimation()

        binding.layoutError.tvRetry.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                getAllTeachersData()
            }
        })

        // With isShowMessage the caller's title is shown, and a null title leaves the text empty.
        // Otherwise both isNoConnection cases show the same no_connection string.
        if (isShowMessage) {
            binding.layoutError.tvErrorTitleConnection.text = title
        } else {
            if (isNoConnection) {
                binding.layoutError.tvErrorTitleConnection.text =
                    getString(R.string.no_connection)
            } else {
                binding.layoutError.tvErrorTitleConnection.text =
                    getString(R.string.no_connection)
            }
        }
    }


    /**
     * Always requests page 1 with the current country and keyword and replaces the whole list on
     * success. The token falls back to an empty string when none is stored. The request body
     * starts from the activity's default parameters.
     */
    fun getAllTeachersData() {

        val url: String = URL().getAllAvailTeachersUrl()
        val requestBody: MultipartBody.Builder = activity.getDefaultPostParams(MultipartBody.Builder())

        val apiToken =
            if (Preferences.getInstance().getAPIToken() != null) Preferences.getInstance()
                .getAPIToken()!! else ""

        next_page = 1
        requestBody.addFormDataPart("page", next_page.toString())
        requestBody.addFormDataPart("country_id", countryModel.id)
        requestBody.addFormDataPart("keyWord", binding.edtextSearchFragmentAllTeachers.text.toString())

        ConnectionHandler.getInstance().startPostMethod(
                apiToken,
                url,
                requestBody.build(),
                object : ConnectionCallback {
                    // The refresh spinner and isLoading are set here rather than before the call,
                    // so they follow the connection's own start signal.
                    override fun onStartConnection() {
                        binding.swipeRefreshFavouritesTeachersActivityFragmentFavouritesTeachers.isRefreshing = true
                        binding.layoutError.layoutErrorCase.visibility = View.GONE
                        isLoading = true
                    }

                    override fun onFailureConnection(message: String?) {
                        try {
                            // The reply can arrive after the fragment is detached, when getString
                            // and the views are unusable; returning early skips them, and
                            // isLoading is left as it was.
                            if (!isAdded) {
                                return
                            }

                            isLoading = false
                            binding.swipeRefreshFavouritesTeachersActivityFragmentFavouritesTeachers.isRefreshing = false

                            // The error body is parsed as the same response model; if parsing
                            // yields null, the !! throws and the catch block below shows the
                            // generic error instead.
                            val teachersResponseModel =
                                JsonParser().getFavouritesTeacherResponseModel(message)!!

                            if (teachersResponseModel != null) {
                                // A parsed error shows the server's error text as the title, with
                                // the connectivity check choosing only the isNoConnection flag.
                                if (!Connection.isInternetAvailable(activity)) {
                                    showError(
                                        true,
                                        true,
                                        teachersResponseModel.error,
                                        getString(R.string.server_connection_failed)
                                    )
                                } else {
                                    showError(
                                        false,
                                        true,
                                        teachersResponseModel.error,
                                        getString(R.string.server_connection_failed)
                                    )
                                }
                            } else {
                                if (Connection.isInternetAvailable(activity)) {
                                    if (message != null && !message.equals("")) {
                                        showError(
                                            false,
                                            true,
                                            getString(R.string.server_connection_failed),
                                            message
                                        )
                                    } else {
                                        showError(
                                            false,
                                            false,
                                            null,
                                            null
                                        )
                                    }
                                } else {
                                    showError(
                                        true,
                                        false,
                                        null,
                                        null
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            // Any exception while handling the failure, including the !! above,
                            // falls back to the generic error, chosen by current connectivity.
                            if (Connection.isInternetAvailable(activity)) {
                                showError(
                                    false,
                                    false,
                                    null,
                                    null
                                )
                            } else {
                                showError(
                                    true,
                                    false,
                                    null,
                                    null
                                )
                            }
                        }
                    }

                    override fun onSuccessConnection(message: String?) {
                        try {
                            // The detached check is needed before touching binding or calling
                            // getString.
                            if (!isAdded) {
                                return
                            }

                            isLoading = false
                            binding.swipeRefreshFavouritesTeachersActivityFragmentFavouritesTeachers.isRefreshing = false

                            val teachersResponseModel =
                                JsonParser().getFavouritesTeacherResponseModel(message)

                            if (teachersResponseModel != null) {
                                // Order matters: countries, list, counts and next_page are all
                                // stored before setData reads teacherModels and
                                // total_online_teacher.
                                prepareCountries(teachersResponseModel.countries)
                                teacherModels = teachersResponseModel.all_teachers
                                total = teachersResponseModel.total
                                total_online_teacher = teachersResponseModel.total_online_teacher

                                // The server's next_page controls later paging; a returned -1
                                // means the scroll listener stops asking.
                                next_page = teachersResponseModel.next_page

                                setData()
                            } else {
                                // A body that does not parse is reported as a generic error;
                                // connectivity only selects the flag passed to showError.
                                if (!Connection.isInternetAvailable(activity)) {
                                    showError(
                                        true,
                                        false,
                                        null,
                                        null
                                    )
                                } else {
                                    showError(
                                        false,
                                        false,
                                        null,
                                        null
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            // Exceptions thrown while parsing or binding end in the generic error
                            // screen rather than reaching the caller.
                            if (Connection.isInternetAvailable(activity)) {
                                showError(
                                    false,
                                    false,
                                    null,
                                    null
                                )
                            } else {
                                showError(
                                    true,
                                    false,
                                    null,
                                    null
                                )
                            }
                        }
                    }


                    // An expired session is handed to the activity; the fragment updates nothing
                    // itself.
                    override fun onLoginAgain(message: String?) {
                        activity.onLoginAgain()
                    }
                })
    }


    /**
     * Appends the page stored in next_page with the same country and keyword, without resetting
     * it. It is reached only from the scroll listener after a first page has set teacherModels and
     * teachersAdapter.
     */
    fun getNextAllTeachersData() {

        val url: String = URL().getAllAvailTeachersUrl()
        val requestBody: MultipartBody.Builder = activity.getDefaultPostParams(MultipartBody.Builder())

        val apiToken =
            if (Preferences.getInstance().getAPIToken() != null) Preferences.getInstance()
                .getAPIToken()!! else ""

        requestBody.addFormDataPart("page", next_page.toString())
        requestBody.addFormDataPart("country_id", countryModel.id)
        requestBody.addFormDataPart("keyWord", binding.edtextSearchFragmentAllTeachers.text.toString())

        ConnectionHandler.getInstance()
            .startPostMethod(apiToken, url, requestBody.build(), object : ConnectionCallback {
                // Shows the same refresh spinner as a full reload, and setting isLoading blocks
                // further scroll-triggered requests until a reply arrives.
                override fun onStartConnection() {
                    binding.swipeRefreshFavouritesTeachersActivityFragmentFavouritesTeachers.isRefreshing = true
                    binding.layoutError.layoutErrorCase.visibility = View.GONE
                    isLoading = true
                }

                // Failures here only show a message through the activity, so pages already loaded
                // stay on screen.
                override fun onFailureConnection(message: String?) {
                    try {
                        if (!isAdded) {
                            return
                        }

                        isLoading = false
                        binding.swipeRefreshFavouritesTeachersActivityFragmentFavouritesTeachers.isRefreshing = false

                        val teachersResponseModel =
                            JsonParser().getFavouritesTeacherResponseModel(message)

                        // A parsed error body shows the server's error text; every other path
                        // shows the generic server-failure text.
                        if (teachersResponseModel != null) {
                            activity.showMessage(
                                binding.root,
                                teachersResponseModel.error
                            )
                        } else {
                            if (Connection.isInternetAvailable(activity)) {
                                if (message != null && !message.equals("")) {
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
                            } else {
                                activity.showMessage(
                                    binding.root,
                                    getString(R.string.server_connection_failed)
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception while reporting the failure still ends in the generic
                        // message.
                        activity.showMessage(
                            binding.root,
                            getString(R.string.server_connection_failed)
                        )
                    }
                }

                override fun onSuccessConnection(message: String?) {
                    try {
                        // Without this check, a reply arriving after detach would touch binding
                        // and resources of a fragment no longer added.
                        if (!isAdded) {
                            return
                        }

                        isLoading = false
                        binding.swipeRefreshFavouritesTeachersActivityFragmentFavouritesTeachers.isRefreshing = false

                        val teachersResponseModel =
                            JsonParser().getFavouritesTeacherResponseModel(message)

                        // Countries and header counts are not refreshed on later pages; only total
                        // and next_page are updated before appending.
                        if (teachersResponseModel != null) {
                            total = teachersResponseModel.total
                            next_page = teachersResponseModel.next_page

                            // New rows are added to the end of the existing list, and
                            // notifyDataSetChanged redraws everything rather than just the
                            // inserted range.
                            teacherModels.addAll(teachersResponseModel.all_teachers)
                            teachersAdapter.notifyDataSetChanged()
                        } else {
                            activity.showMessage(
                                binding.root,
                                getString(R.string.server_connection_failed)
                            )
                        }
                    } catch (e: Exception) {
                        // Parsing or appending errors leave the current list unchanged and show
                        // the generic message.
                        activity.showMessage(
                            binding.root,
                            getString(R.string.server_connection_failed)
                        )
                    }
                }


                // Same session-expiry handling as the first-page request.
                override fun onLoginAgain(message: String?) {
                    activity.onLoginAgain()
                }
            })
    }

    /**
     * Handles results from two other screens. The profile screen may return a row position and an
     * is_favorite string, which update that row's flag. Either screen may return isOpenOnline =
     * true, which moves the parent pager to index 1.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if ((requestCode == Constants().requestCodTeacherProfileActivity) && (resultCode == Activity.RESULT_OK) && (data != null)) {
            val position = data.getIntExtra("position", -1)
            // A missing position comes back as -1 and skips the update. The bounds check ignores a
            // position beyond the current list, for example 25 when only 20 rows are loaded.
            if (position != -1 && data.hasExtra("is_favorite")) {
                val is_favorite = data.getExtras()!!.getString("is_favorite")
                if (position < teacherModels.size) {
                    val teacherModel: TeacherModel = teacherModels.get(position)
                    teacherModel.is_favorite = is_favorite!!
                }

                // Redraws even when the position was out of range, so the list always reflects
                // teacherModels after a profile result.
                teachersAdapter.notifyDataSetChanged()
            }

            if (data.hasExtra("isOpenOnline") && data.getBooleanExtra("isOpenOnline", false)) {
                onChangePagerCurrentItem.onChangePagerCurrentItem(1)
            }

        } else if ((requestCode == Constants().requestCodeSENDSESSIONREQUEST) && (resultCode == Activity.RESULT_OK) && (data != null)) {
            if (data.hasExtra("isOpenOnline") && data.getBooleanExtra("isOpenOnline", false)) {
                onChangePagerCurrentItem.onChangePagerCurrentItem(1)
            }
        }
    }
}
