/*
 * Shows the user's readings in a paged RecyclerView and offers a one-time plan hint popup.
 * getMyReadingsData fetches the page held in next_page and, on success, replaces myReadings and
 * rebuilds the adapter through setData. The scroll listener calls getNextMyReadingsData, which
 * appends the next page to the same list. next_page is shared by both loaders: 1 starts over, the
 * server's value follows each response, and -1 ends paging. setData schedules the hint 500 ms
 * later on a Handler; onPause cancels it and onResume re-posts it while it is still pending.
 */
package bravevel.student.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bravevel.student.AddToReadingsActivity
import bravevel.student.MainActivity
import bravevel.student.R
import bravevel.student.adapter.RecyclerMyReadingsAdapter
import bravevel.student.databinding.FragmentMyReadsBinding
import bravevel.student.model.MyReadingsResponseModel
import bravevel.student.model.ReadingModel
import bravevel.student.network_connection.Connection
import bravevel.student.network_connection.ConnectionCallback
import bravevel.student.network_connection.ConnectionHandler
import bravevel.student.network_connection.JsonParser
import bravevel.student.network_connection.URL
import bravevel.student.observer.OnAskUserAction
import bravevel.student.observer.OnRemoveListItem
import bravevel.student.util.Constants
import bravevel.student.util.Preferences
import bravevel.student.view.sub.PopupDialogPlanHint

class MyReadingsFragment : Fragment() {
    lateinit var binding: FragmentMyReadsBinding
    lateinit var mainActivity: MainActivity
    /**
     * Set true in onStartConnection of either request and back to false once a response arrives
     * while the fragment is added; the scroll listener starts no next-page request while it is
     * true.
     */
    var isLoading = false
    /**
     * Assigned only by a successful full load, so a failed first load leaves it uninitialized;
     * showPopupPlanHint and setData check isInitialized before reading it.
     */
    lateinit var myReadings:ArrayList<ReadingModel>
    lateinit var recyclerMyReadingsAdapter: RecyclerMyReadingsAdapter
    /**
     * 1 requests the first page and makes the response replace the list; after each response it
     * takes the server's next_page; -1 stops scroll paging and triggers the no-more-data toast.
     */
    var next_page:Int=1
    /**
     * Total count reported by the server on the latest response of either loader.
     */
    var total:Int=0
    /**
     * Copied from the full-load response only; the next-page loader leaves it unchanged.
     */
    var MadePlan:String="0"
    /**
     * Gate for showPopupPlanHint: set true on view setup and on every resume, cleared after each
     * call, so the popup is considered at most once per resume.
     */
    var isFirstTimeToShowPopupPlanHint:Boolean = true
    /**
     * Handler() with no arguments binds to the Looper of the thread that constructs the fragment.
     */
    private val planHintHandler = Handler()
    /**
     * True from the moment setData schedules the hint until the runnable runs while resumed, so a
     * hint cancelled by onPause is posted again on the next onResume.
     */
    private var isPlanHintPending = false
    /**
     * When the fragment is not resumed the runnable does nothing and leaves isPlanHintPending true
     * for onResume to retry.
     */
    private val planHintRunnable = Runnable {
        if (isResumed) {
            isPlanHintPending = false
            showPopupPlanHint()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding must exist before onActivityCreated, because initializeView and setListener
        // reach every view through it.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_my_reads, container, false)
        return binding.root
    }

    override fun onResume() {
        mainActivity.setDrawHeader(
            false,
            getString(R.string.app_name),
            false,
            false,
            false,
            true
        )
        mainActivity.setAppBarlightAndStatusBarDark(R.color.isabelline)
        // Re-arming the flag lets a pending hint be considered again each time the user returns to
        // this screen.
        isFirstTimeToShowPopupPlanHint = true
        super.onResume()
        if (isPlanHintPending) {
            // Example: setData posts the hint, the user leaves 200 ms later, onPause removes it;
            // on return it fires 500 ms after onResume.
            planHintHandler.postDelayed(planHintRunnable, 500)
        }
    }

    override fun onPause() {
        // Stops the hint from firing while paused; isPlanHintPending stays true so onResume can
        // re-post it.
        planHintHandler.removeCallbacks(planHintRunnable)
        super.onPause()
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Every later method depends on this field; the cast throws if the host activity is not
        // MainActivity.
        mainActivity = requireActivity() as MainActivity
        mainActivity.setAppBarlightAndStatusBarDark(R.color.isabelline)
        // initializeView starts the first network load, which reads mainActivity, so it must
        // follow the assignment above.
        initializeView()
        setListener()
    }
    private fun initializeView() {
        binding.swipeRefreshMyReadingsFragment.let { it1 -> mainActivity.setSwipeRefreshLayoutColor(it1) }
        // The list stays hidden until setData decides between showing items and showing the empty
        // state.
        binding.rvMyReadingsFragment.visibility=View.GONE
        isFirstTimeToShowPopupPlanHint = true
        next_page = 1
        getMyReadingsData()
    }


    /**
     * Shows the popup unless the preference says the hint was already answered and the list holds
     * at least one reading. Example: preference false with 3 readings skips it; preference true,
     * or an empty or unloaded list, shows it. Either way the gate is cleared afterwards.
     */
    fun showPopupPlanHint() {
        if (isFirstTimeToShowPopupPlanHint) {
            // The hint is skipped once it has been seen and the user already has readings
            if (!Preferences.getInstance()
                    .isfirstTimeOpenReading() && this::myReadings.isInitialized && !myReadings.isNullOrEmpty()
            ) {
                isFirstTimeToShowPopupPlanHint = false
                return
            } else {
                val popupDialogPlanHint: PopupDialogPlanHint = PopupDialogPlanHint()

                popupDialogPlanHint.setOnAskUserActionObserver(object :
                    OnAskUserAction {
                    override fun onPositiveAction() {
                        if (isAdded && mainActivity != null) {
                            // Answering either way stores false, which lets later calls skip the
                            // hint once readings exist.
                            Preferences.getInstance().savefirstTimeOpenReading(false)
                                val intent = Intent(mainActivity, AddToReadingsActivity::class.java)
                                // isOpenPlan is passed to AddToReadingsActivity; its result comes
                                // back through onActivityResult, which reloads only when the
                                // isAdded extra is true.
                                intent.putExtra("isOpenPlan",true)
                                startActivityForResult(intent,Constants().RequestCodAddToReadingsActivity);
                                mainActivity.overridePendingTransition(
                                    R.anim.slide_from_right_to_left,
                                    R.anim.slide_in_left
                                )

                        }
                    }


                    override fun onNegativeAction() {
                        Preferences.getInstance().savefirstTimeOpenReading(false)
                    }
                })
                // A non-cancelable DialogFragment is not dismissed by the back key or by a touch
                // outside it.
                popupDialogPlanHint.isCancelable = false
                popupDialogPlanHint.show(mainActivity.supportFragmentManager, popupDialogPlanHint.tag)
            }
        }
        isFirstTimeToShowPopupPlanHint = false
    }

    private fun setListener() {
        binding.tvAddToMyReadingsMyReadingsFragment.setOnClickListener {
            val intent=Intent(mainActivity, AddToReadingsActivity::class.java)
            startActivityForResult(intent,Constants().RequestCodAddToReadingsActivity);
            mainActivity.overridePendingTransition( R.anim.slide_from_right_to_left,R.anim.slide_in_left)
        }

        // Resetting to page 1 makes the response replace the list instead of appending to it.
        binding.swipeRefreshMyReadingsFragment.setOnRefreshListener { next_page=1
            getMyReadingsData()
        }

        binding.rvMyReadingsFragment.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Example: 5 children attached, first completely visible position 15, 20 items: 15
                // + 5 >= 20, so the next page is requested.
                val visibleItemCount = recyclerView!!.layoutManager!!.childCount
                val totalItemCount = recyclerView.layoutManager!!.itemCount
                val firstVisibleItemPosition =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                // Pull-to-refresh is allowed only while the first item is fully visible, so a
                // downward drag in mid-list scrolls rather than reloads.
                binding.swipeRefreshMyReadingsFragment.isEnabled =
                    firstVisibleItemPosition == 0

                // Both guards are needed because onScrolled fires many times per gesture; without
                // isLoading one scroll would start several identical page requests.
                if (firstVisibleItemPosition + visibleItemCount >= totalItemCount &&
                    !isLoading && next_page != -1
                ) {
                    getNextMyReadingsData()
                }
            }
        })
    }

    /**
     * Called after each full load. An empty or unset list shows the empty-state message; otherwise
     * a fresh layout manager and adapter are built over myReadings. Both branches then schedule
     * the hint.
     */
    fun setData() {
        if(!this::myReadings.isInitialized || myReadings.isNullOrEmpty()){
            binding.rvMyReadingsFragment.visibility=View.GONE
            binding.layoutError.layoutErrorCase.visibility=View.VISIBLE
            binding.layoutError.ivError.visibility=View.GONE
            binding.layoutError.ivErrorAnimation.visibility=View.GONE
            binding.layoutError.tvErrorTitleConnection.visibility=View.VISIBLE
            binding.layoutError.tvRetry.visibility=View.VISIBLE
            // Reuses the error layout for the empty state: the retry text becomes a message and
            // its drawables are removed.
            binding.layoutError.tvRetry.text=getString(R.string.you_didnt_add_any_reading_yet)
            binding.layoutError.tvRetry.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            binding.layoutError.tvErrorTitleConnection.text=getString(R.string.empty)


                }

        else{

            binding.rvMyReadingsFragment.visibility=View.VISIBLE
                binding.layoutTitlemyReadingsFragment.visibility=View.VISIBLE
                binding.layoutError.layoutErrorCase.visibility=View.GONE

                binding.rvMyReadingsFragment.layoutManager=LinearLayoutManager(
                    mainActivity,
                    LinearLayoutManager.VERTICAL,false)


            recyclerMyReadingsAdapter =  RecyclerMyReadingsAdapter(
                    mainActivity,
                    myReadings,
                    object :
                        OnRemoveListItem {
                        // Only the list size is checked; once it reaches zero the same empty state
                        // as above is shown.
                        override fun onRemoveListItem(position: Int) {

                            if(myReadings.size==0){

                                binding.rvMyReadingsFragment.visibility=View.GONE
                                binding.layoutError.layoutErrorCase.visibility=View.VISIBLE
                                binding.layoutError.ivError.visibility=View.GONE
                                binding.layoutError.ivErrorAnimation.visibility=View.GONE
                                binding.layoutError.ivErrorAnimation.visibility=View.GONE
                                binding.layoutError.tvErrorTitleConnection.visibility=View.VISIBLE
                                binding.layoutError.tvRetry.visibility=View.VISIBLE
                                binding.layoutError.tvRetry.text=getString(R.string.you_didnt_add_any_reading_yet)
                                binding.layoutError.tvRetry.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                                binding.layoutError.tvErrorTitleConnection.text=getString(R.string.empty)



                            }
                        }


                    })

                binding.rvMyReadingsFragment.adapter=recyclerMyReadingsAdapter

            }

        // Removing first keeps at most one pending hint when loads happen in quick succession.
        planHintHandler.removeCallbacks(planHintRunnable)
        isPlanHintPending = true
        planHintHandler.postDelayed(planHintRunnable, 500)

    }

    /**
     * Replaces the list with the error layout. The retry click reloads with the current next_page.
     * When isShowMessage is true the title is shown; otherwise the no_connection text is shown,
     * whatever isNoConnection is.
     */
    internal fun showError(
        isNoConnection: Boolean,
        isShowMessage: Boolean,
        title: String?,
        message: String?
    ) {
        binding.rvMyReadingsFragment.visibility=View.GONE
        binding.layoutError.layoutErrorCase.visibility = View.VISIBLE
        binding.layoutError.ivError.visibility=View.GONE
        binding.layoutError.tvErrorTitleConnection.visibility = View.VISIBLE
        binding.layoutError.tvRetry.visibility=View.VISIBLE
        binding.layoutError.tvRetry.text=getString(R.string.try_again)
        // Loads a Lottie-style animation asset by file name and starts it.
        binding.layoutError.ivErrorAnimation.setAnimation("error_for_white_and_munsell_bg.json")
        binding.layoutError.ivErrorAnimation.playAnimation()

            binding.layoutError.tvRetry.setOnClickListener {
                getMyReadingsData()
            }
        if (isShowMessage) {
            binding.layoutError.tvErrorTitleConnection.text = title
        } else if (isNoConnection) {
            binding.layoutError.tvErrorTitleConnection.setText(getString(R.string.no_connection))
        } else {

                binding.layoutError.tvErrorTitleConnection.setText(getString(R.string.no_connection))
        }
    }


    /**
     * Full load. It sends the stored token, or an empty string when none is saved, together with
     * the page taken from next_page. On success the response replaces the list and its fields.
     */
    fun getMyReadingsData(){
        val url = URL().myReadingsUrl
        var mToken: String = ""
        if (Preferences.getInstance().getAPIToken() != null) {
            mToken = Preferences.getInstance().getAPIToken()!!
        }
        val parameters: HashMap<String, Any> = java.util.HashMap<String, Any>()
        val defaultParams: HashMap<String, Any> =mainActivity.getDefaultParams(parameters)
        // page is added to the map returned by getDefaultParams.
        defaultParams["page"] = next_page

        ConnectionHandler.getInstance().startGetMethod(
                mToken,
                url,
            defaultParams,
                object : ConnectionCallback {
                    override fun onStartConnection() {
                        binding.layoutError.layoutErrorCase.visibility = View.GONE
                        // The refresh spinner also serves as the loading indicator for the first
                        // load and for retries.
                        binding.swipeRefreshMyReadingsFragment.isRefreshing = true
                        isLoading = true
                    }

                    override fun onFailureConnection(response: String?) {

                        try {
                            // Responses can arrive after the fragment is detached; getString would
                            // then throw, so the callback stops early.
                            if (!isAdded) {
                                return
                            }
                            isLoading = false
                            binding.swipeRefreshMyReadingsFragment.isRefreshing = false
                            // Error choice: a parsable body supplies its own error title; an
                            // online device with a non-empty unparsable body shows
                            // server_connection_failed; anything else falls back to the generic
                            // error.
                            val myReadingsResponseModel: MyReadingsResponseModel? =
                                JsonParser().getMyReadingsResponseModel(response)
                            if (myReadingsResponseModel != null) {
                                showError(!Connection.isInternetAvailable(mainActivity), true,myReadingsResponseModel.error,getString(R.string.server_connection_failed))
                            } else {
                                if (Connection.isInternetAvailable(mainActivity) && response!=null && response!="") {
                                    showError(!Connection.isInternetAvailable(mainActivity), true,getString(R.string.server_connection_failed),response)
                                } else {
                                    showError(!Connection.isInternetAvailable(mainActivity), false, null,null)
                                }
                            }
                        } catch (e: Exception) {

                            // Any exception while parsing or updating views ends in the generic
                            // error screen instead of crashing.
                            showError(!Connection.isInternetAvailable(mainActivity), false, null,null)

                        }
                    }

                    override fun onSuccessConnection(response: String?) {

                        try {
                            if (!isAdded) {
                                return
                            }
                            isLoading = false
                            binding.swipeRefreshMyReadingsFragment.isRefreshing = false
                            val myReadingsResponseModel: MyReadingsResponseModel? =
                                JsonParser().getMyReadingsResponseModel(response)
                            if (myReadingsResponseModel != null) {
                                // The list reference is replaced, not appended to, so a refresh
                                // discards every page loaded before.
                                myReadings=myReadingsResponseModel.readings
                                MadePlan=myReadingsResponseModel.MadePlan
                                total=myReadingsResponseModel.total
                                next_page=myReadingsResponseModel.next_page
                                // setData rebuilds the adapter over the new list and schedules the
                                // hint.
                                setData()
                            }
                            else {
                                showError(!Connection.isInternetAvailable(mainActivity), false, null ,null)
                            }
                        } catch (e: Exception) {
                            showError(!Connection.isInternetAvailable(mainActivity), false, null,null)
                        }
                    }

                    override fun onLoginAgain(message: String?) {
                        // A session problem is handed to the activity; no view here is changed.
                        mainActivity.onLoginAgain()

                    }
                })

    }


    /**
     * Next-page load. It appends to myReadings and reports failures only as messages, so items
     * already shown stay visible.
     */
    fun getNextMyReadingsData(){
        val url = URL().myReadingsUrl
        var mToken: String = ""
        if (Preferences.getInstance().getAPIToken() != null) {
            mToken = Preferences.getInstance().getAPIToken()!!
        }
        val parameters: HashMap<String, Any> = java.util.HashMap<String, Any>()
        val defaultParams: HashMap<String, Any> =mainActivity.getDefaultParams(parameters)
        defaultParams["page"] = next_page

        ConnectionHandler.getInstance().startGetMethod(
                mToken,
                url,
            defaultParams,
                object : ConnectionCallback {
                    override fun onStartConnection() {
                        binding.layoutError.layoutErrorCase.visibility = View.GONE
                        // The swipe spinner also marks paging progress, even though
                        // pull-to-refresh may be disabled at this scroll position.
                        binding.swipeRefreshMyReadingsFragment.isRefreshing = true
                        isLoading = true
                    }

                    override fun onFailureConnection(response: String?) {

                        try {
                            if (!isAdded) {
                                return
                            }
                            isLoading = false
                            binding.swipeRefreshMyReadingsFragment.isRefreshing = false
                            val myReadingsResponseModel: MyReadingsResponseModel? =
                                JsonParser().getMyReadingsResponseModel(response)
                            if (myReadingsResponseModel != null) {
                                // Failures here never switch to the error layout; the loaded list
                                // stays on screen.
                                mainActivity.showMessage(binding.root,myReadingsResponseModel.error)
                            } else {
                                if (Connection.isInternetAvailable(mainActivity) && response!=null && response!="") {
                                    mainActivity.showMessage(binding.root, getString(R.string.server_connection_failed))                                } else {
                                    mainActivity.showMessage(binding.root, getString(R.string.server_connection_failed))                                }
                            }
                        } catch (e: Exception) {
                            mainActivity.showMessage(binding.root, getString(R.string.server_connection_failed))

                        }
                    }

                    override fun onSuccessConnection(response: String?) {

                        try {
                            if (!isAdded) {
                                return
                            }
                            isLoading = false
                            binding.swipeRefreshMyReadingsFragment.isRefreshing = false
                            val myReadingsResponseModel: MyReadingsResponseModel? =
                                JsonParser().getMyReadingsResponseModel(response)
                            if (myReadingsResponseModel != null) {
                                total=myReadingsResponseModel.total
                                next_page=myReadingsResponseModel.next_page
                                // myReadings must already be initialized, which holds because this
                                // runs only after setData has attached items to the list.
                                myReadings.addAll((myReadingsResponseModel.readings))
                                // Redraws the whole list after the append.
                                recyclerMyReadingsAdapter.notifyDataSetChanged()
                                // -1 from the server also blocks further scroll-triggered requests
                                // through the listener's guard.
                                if (next_page == -1)
                                {
                                    Toast.makeText(mainActivity, getString(R.string.no_more_data), Toast.LENGTH_LONG).show()
                                }

                            }
                            else {
                                mainActivity.showMessage(binding.root, getString(R.string.server_connection_failed))
                            }
                        } catch (e: Exception) {
                            mainActivity.showMessage(binding.root, getString(R.string.server_connection_failed))
                        }
                    }

                    override fun onLoginAgain(message: String?) {
                        mainActivity.onLoginAgain()

                    }
                })

    }

    /**
     * Reloads from page 1 only when AddToReadingsActivity returns RESULT_OK with the isAdded extra
     * set to true; any other result leaves the list unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == Constants().RequestCodAddToReadingsActivity && resultCode == Activity.RESULT_OK && data!=null) {
            if (data.getBooleanExtra("isAdded", false)){
                next_page=1
                getMyReadingsData()
            }
        }
    }


}
