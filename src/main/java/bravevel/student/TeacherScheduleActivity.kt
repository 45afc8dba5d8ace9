/*
 * Loads the schedule of one teacher, whose id arrives as the "teacher_id" intent extra, with a
 * multipart POST and shows it in a vertical list. Control runs from doOnCreate to initializeViews
 * and then to getTeacherSchedule. That call's callback either stores the parsed list and calls
 * setData, or calls showError, so the list and the error layout are never visible together.
 * Pull-to-refresh and the retry text both call getTeacherSchedule again, and a scroll listener
 * allows pull-to-refresh only while the first item is fully visible.
 */
package bravevel.student

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bravevel.student.adapter.RecyclerTeacherScheduleAdapter
import bravevel.student.databinding.ActivityTeacherScheduleBinding
import bravevel.student.model.ScheduleModel
import bravevel.student.model.TeacherScheduleResponseModel
import bravevel.student.network_connection.Connection
import bravevel.student.network_connection.ConnectionCallback
import bravevel.student.network_connection.ConnectionHandler
import bravevel.student.network_connection.JsonParser
import bravevel.student.network_connection.URL
import bravevel.student.util.Preferences
import okhttp3.MultipartBody

class TeacherScheduleActivity() : BaseActivity(R.string.schedules, true, true, false, false, true) {

    lateinit var binding: ActivityTeacherScheduleBinding
    lateinit var teacher_schedules : ArrayList<ScheduleModel>
    lateinit var recyclerTeacherScheduleAdapter: RecyclerTeacherScheduleAdapter
    /**
     * Starts empty and is replaced in doOnCreate before the first request, so it is sent as the
     * "teacher_id" form field on every request and refresh.
     */
    var teacherId :String = ""

    override fun doOnCreate(savedInstanceState: Bundle?) {
        binding = putContentView(R.layout.activity_teacher_schedule) as ActivityTeacherScheduleBinding
        setAppBarlightAndStatusBarDark(R.color.white)
        setTitleGravity(Gravity.CENTER)

        // The `!!` throws if the activity is started without a "teacher_id" string extra, so every
        // caller must supply one.
        teacherId = intent.getStringExtra("teacher_id")!!


        initializeViews()
        setListener()
    }

    override fun initializeViews() {

        setSwipeRefreshLayoutColor(binding.swipeRefreshTeacherScheduleActivity)
        // The list stays hidden until a successful response reaches setData, so the first fetch is
        // not drawn over an empty list.
        binding.recyclerviewTeacherScheduleActivity.visibility = View.GONE
        getTeacherSchedule()
    }

    /**
     * Chooses between the empty state and the list. The isInitialized check is needed because
     * teacher_schedules is only assigned after the first successful response, and reading an
     * unassigned lateinit property throws.
     */
    fun setData(){
        if(!this::teacher_schedules.isInitialized || teacher_schedules.isEmpty()){

            binding.recyclerviewTeacherScheduleActivity.visibility = View.GONE
            binding.layoutError.layoutErrorCase.visibility = View.VISIBLE
            binding.layoutError.ivError.visibility = View.GONE
            binding.layoutError.ivErrorAnimation.visibility = View.GONE
            binding.layoutError.tvErrorTitleConnection.visibility = View.VISIBLE
            binding.layoutError.tvRetry.visibility = View.VISIBLE
            binding.layoutError.tvRetry.text = getString(R.string.no_data_found)
            // Clears any icon on the retry text, so the "no data" message is shown as text alone.
            binding.layoutError.tvRetry.setCompoundDrawablesRelativeWithIntrinsicBounds( 0,0,0, 0)
            binding.layoutError.tvErrorTitleConnection.text = getString(R.string.empty)
        }else {
            binding.recyclerviewTeacherScheduleActivity.visibility = View.VISIBLE
            binding.layoutError.layoutErrorCase.visibility = View.GONE
            binding.recyclerviewTeacherScheduleActivity.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

            // Each successful load builds a new adapter over the new list instead of changing the
            // old one, so the list always matches the latest response.
            recyclerTeacherScheduleAdapter = RecyclerTeacherScheduleAdapter(this,teacher_schedules)
            binding.recyclerviewTeacherScheduleActivity.adapter = recyclerTeacherScheduleAdapter
        }
    }

    override fun setListener() {
        binding.swipeRefreshTeacherScheduleActivity.setOnRefreshListener { getTeacherSchedule() }
        binding.recyclerviewTeacherScheduleActivity.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                var totalVisibleItems = recyclerView.layoutManager!!.childCount
                var total = recyclerView.layoutManager!!.itemCount
                // findFirstCompletelyVisibleItemPosition gives -1 when no item is fully visible.
                // So the refresh gesture is on for 0, and off for 3 or -1.
                var firstVisible =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                // Pull-to-refresh only while the list is scrolled to the top
                binding.swipeRefreshTeacherScheduleActivity.isEnabled = firstVisible == 0

            }
        })

    }

    /**
     * Shows the error layout with a retry action. The title is the caller's text when
     * isShowMessage is true; otherwise it is the no-connection string.
     */
    internal fun showError(isNoConnection : Boolean , isShowMessage :Boolean , title:String?, message:String?) {
        binding.recyclerviewTeacherScheduleActivity.visibility = View.GONE
        binding.layoutError.layoutErrorCase.visibility = View.VISIBLE
        binding.layoutError.ivError.visibility = View.GONE
        binding.layoutError.tvErrorTitleConnection.visibility = View.VISIBLE
        binding.layoutError.tvRetry.visibility = View.VISIBLE
        binding.layoutError.tvRetry.text = getString(R.string.try_again)
        binding.layoutError.ivErrorAnimation.setAnimation("error_for_white_and_munsell_bg.json")
        binding.layoutError.ivErrorAnimation.playAnimation()
        // setOnClickListener replaces the previous listener, so calling this again does not stack
        // retries.
        binding.layoutError.tvRetry.setOnClickListener {
            getTeacherSchedule()
        }


        if(isShowMessage){
            binding.layoutError.tvErrorTitleConnection.text =title
        }
        else if(isNoConnection){
            binding.layoutError.tvErrorTitleConnection.text =getString(R.string.no_connection)
        }else{
            binding.layoutError.tvErrorTitleConnection.text =getString(R.string.no_connection)
        }
    }

    /**
     * Called on first load, on pull-to-refresh and on retry, and each call sends a new request.
     * The callbacks below only change views and the stored list.
     */
    fun getTeacherSchedule() {

        val requestBuilder = getDefaultPostParams(MultipartBody.Builder())

        // A missing token is sent as an empty string rather than null.
        val apiToken =  if(Preferences.getInstance().getAPIToken() == null) "" else Preferences.getInstance().getAPIToken()!!

        requestBuilder.addFormDataPart("teacher_id", teacherId)

        ConnectionHandler.getInstance().startPostMethod(apiToken, URL().teacherSchedulesByIdUrl,
            requestBuilder.build(), object : ConnectionCallback {
                override fun onStartConnection() {
                    //Start connection ...
                    binding.layoutError.layoutErrorCase.visibility = View.GONE
                    // Turns on the refresh spinner for every request, including the first load,
                    // and hides any earlier error layout.
                    binding.swipeRefreshTeacherScheduleActivity.isRefreshing = true
                }

                override fun onFailureConnection(errorMessage: String?) {
                    //Connection Failed ...
                    try {
                        // Stops the spinner before parsing, so it stops even when parsing throws
                        // and the catch handles the failure.
                        binding.swipeRefreshTeacherScheduleActivity.isRefreshing = false
                        // The `!!` turns a null parse into an exception, which the catch shows as
                        // the generic error. When the failure body does parse, its error field
                        // becomes the shown title.
                        val responseModel : TeacherScheduleResponseModel = JsonParser().getTeacherScheduleResponseModel(errorMessage)!!
                        if (responseModel != null) {
                            showError(!Connection.isInternetAvailable(this@TeacherScheduleActivity),true,responseModel.error,
                                getString(R.string.server_connection_failed))
                        } else {
                            if (Connection.isInternetAvailable(this@TeacherScheduleActivity) && errorMessage != null && errorMessage != "" ) {
                                showError(!Connection.isInternetAvailable(this@TeacherScheduleActivity),true, getString(R.string.server_connection_failed),errorMessage)
                            }
                            else {
                                showError(!Connection.isInternetAvailable(this@TeacherScheduleActivity),false,null,null)
                            }
                        }
                    } catch (e: Exception) {
                        showError(!Connection.isInternetAvailable(this@TeacherScheduleActivity),false,null,null)
                    }
                }

                override fun onSuccessConnection(response: String?) {
                    //Connection Success ...
                    try {
                        // Stopped first for the same reason as in the failure path.
                        binding.swipeRefreshTeacherScheduleActivity.isRefreshing = false
                        val responseModel = JsonParser().getTeacherScheduleResponseModel(response)
                        if (responseModel != null) {
                            // Replaces the stored list. An empty list still reaches setData, which
                            // then shows the "no data found" state instead of an empty list.
                            teacher_schedules = responseModel.teacher_schedules
                            setData()
                        } else {
                            // A body that parses to null is treated like a connection error, so
                            // the user can retry.
                            showError(!Connection.isInternetAvailable(this@TeacherScheduleActivity),false,null,null)
                        }
                    } catch (e: Exception) {
                        showError(!Connection.isInternetAvailable(this@TeacherScheduleActivity),false,null,null)
                    }
                }

                override fun onLoginAgain(errorMessage: String?) {
                    // Hands the re-login case to the activity's own onLoginAgain, so this screen
                    // shows no error for it.
                    this@TeacherScheduleActivity.onLoginAgain()
                }
            })
    }

}
