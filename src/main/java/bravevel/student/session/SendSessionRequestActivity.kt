/*
 * Runs the student's wait for a teacher after a session request: it posts the request, waits on a
 * countdown, and then either opens the live session or tells the student that no teacher answered.
 * The launch extras pick the path. A push-notification launch loads the accepted session's details
 * at once. Other launches create either a direct request for one teacher or a public one for any
 * teacher. The accept and reject receivers, the cancel button and the finishing countdown all
 * compete to end the wait, so the first three clear isRedial and stop the timer before acting,
 * which keeps the countdown from firing a retry or a popup afterwards.
 */
package bravevel.student.session

import android.app.Activity
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.service.notification.StatusBarNotification
import android.telephony.PhoneNumberUtils
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager

import bravevel.student.BaseActivity
import bravevel.student.R
import bravevel.student.adapter.TipsLanguagePagerAdapter
import bravevel.student.databinding.ActivitySendSessionRequestBinding
import bravevel.student.model.SessionsModel
import bravevel.student.model.TipsModel
import bravevel.student.network_connection.Connection
import bravevel.student.network_connection.ConnectionCallback
import bravevel.student.network_connection.ConnectionHandler
import bravevel.student.network_connection.JsonParser
import bravevel.student.network_connection.URL
import bravevel.student.observer.OnAskUserAction
import bravevel.student.util.Constants
import bravevel.student.util.Preferences
import bravevel.student.view.sub.PopupDialogAskUserAction

/**
 * Waiting screen that can appear over the lock screen; its plain fields carry the request's state
 * between the network callbacks, the countdown and the two local receivers.
 */
class SendSessionRequestActivity :
    BaseActivity(R.string.no_text, false, false, false, false, true) {
    lateinit var binding: ActivitySendSessionRequestBinding

    /**
     * Countdown for the current wait, replaced on each startTeacherConnectionProgress call; it is
     * checked with isInitialized before cancel because a push launch never starts one.
     */
    lateinit var countdownPeerConnectionProgress: CountDownTimer
    /**
     * Tips shown in the pager, taken from the stored parent response; an empty list hides the
     * pager.
     */
    lateinit var hints: ArrayList<TipsModel>
    /**
     * True when the request targets the single teacher in teacherId; such a request gets no
     * automatic second round and its request_id stays "0".
     */
    var isDirect = false
    /**
     * Set when the screen handles an accepted session instead of sending a new request.
     */
    var isSessionRequest = false
    lateinit var sessionsModel: SessionsModel
    private lateinit var tipsLanguagePagerAdapter: TipsLanguagePagerAdapter
    /**
     * Launch source read from the from extra; only the value PushNotification is acted on.
     */
    var from = ""
    var teacherId = ""
    var teacherName = ""
    /**
     * "0" asks the server for a new request. After the first public round it holds the id the
     * server returned, so the automatic second round refers to the same request. It goes back to
     * "0" whenever a wait ends with no teacher.
     */
    var request_id = "0"
    /**
     * Wait lengths in milliseconds: 40000 for a direct request, 25000 for the first public round,
     * and 20000 for the automatic second round.
     */
    var directPeriodPeerConnectionProgress = 40000
    var firstPublicPeriodPeerConnectionProgress = 25000
    var secondPublicPeriodPeerConnectionProgress = 20000
    /**
     * Length of the countdown being started; startTeacherConnectionProgress always overwrites it
     * before use.
     */
    var periodPeerConnectionProgress=20000

    /**
     * 1 during the first public round and 2 after the automatic second request; onFinish sends
     * that second request only while this is 1.
     */
    var requestCount=1
    /**
     * Gate for the automatic second request. The accept and reject receivers, cancelRequestTimer,
     * getSessionDetails and the finishing buttons set it false, so a countdown that finishes
     * afterwards cannot send another request.
     */
    var isRedial=true

    /**
     * Lets the screen show over the lock screen and wake the display, then builds the views, which
     * also starts the first network call.
     */
    override fun doOnCreate(savedInstanceState: Bundle?) {
        binding = putContentView(R.layout.activity_send_session_request) as ActivitySendSessionRequestBinding
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            // No callback is passed, so whether the keyguard was actually dismissed is never
            // checked.
            val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?
            keyguardManager!!.requestDismissKeyguard(this, null)
        }
        // These window flags are added on every version, including O_MR1 and later where the
        // activity methods above already apply, so older devices get the same lock-screen
        // behaviour.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                    or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
        )
        setAppBarlightAndStatusBarDark(R.color.paleCerulean)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // initializeViews reads binding, so binding must be set by putContentView before this
        // call.
        initializeViews()
        setListener()
    }

    /**
     * Chooses the path from the extras. A PushNotification launch reads the SessionsModel extra
     * and fetches its details. A launch without from starts a new request, direct when is_direct
     * is true and public otherwise. A launch with any other from value starts neither.
     */
    override fun initializeViews() {
        // The stored parent response is parsed here only while the inherited field is still null;
        // onResume parses it again on every resume.
        if (parentResponseModel == null
        )
            parentResponseModel =
                JsonParser().getParentResponseModel(
                    Preferences.getInstance().parentResponseModel
                )

        hints = if (parentResponseModel != null && parentResponseModel!!.tips != null)
            parentResponseModel!!.tips else ArrayList()

        initViewPager()

        if (intent.hasExtra("from")) {
            from = intent.getStringExtra("from")!!
            if (from == "PushNotification") {
                sessionsModel =
                    intent.getExtras()!!.get("SessionsModel") as SessionsModel
                isSessionRequest = true
                getSessionDetails()
            }
        } else {
            if (intent.hasExtra("is_direct")) {
                isDirect = intent.getBooleanExtra("is_direct", false)
                if (isDirect) {
                    // A direct request needs both teacher_id and teacher_name extras; the !!
                    // throws if either is absent.
                    teacherId = intent.getExtras()!!.getString("teacher_id")!!
                    teacherName = intent.getExtras()!!.getString("teacher_name")!!
                    binding.tvHint.text =
                        getString(R.string.communicating_with_teacher)
                    binding.tvHint.append(" $teacherName")
                } else
                    binding.tvHint.text = getString(R.string.communicating_with_teachers)
            } else
                binding.tvHint.text = getString(R.string.communicating_with_teachers)

            // A new request always starts at round one, with request_id "0" so the server creates
            // a fresh request.
            isSessionRequest = false
            requestCount=1
            request_id = "0"
            createSessionRequest()
        }
    }

    /**
     * Shows the tips pager only when there is at least one tip. The indicator dots use a radius of
     * 4 dp converted to pixels, for example 8 px at density 2.0, and no stroke.
     */
    fun initViewPager() {
        if (hints.size > 0) {
            binding.layoutPagerActivitySendSessionRequest.visibility = View.VISIBLE
            binding.viewPagerActivitySendSessionRequest.visibility = View.VISIBLE
            tipsLanguagePagerAdapter =
                TipsLanguagePagerAdapter(this, supportFragmentManager, hints)
            binding.viewPagerActivitySendSessionRequest.adapter = tipsLanguagePagerAdapter
            binding.IndicatorActivitySendSessionRequest.setViewPager(binding.viewPagerActivitySendSessionRequest)
            val density = resources.displayMetrics.density
            binding.IndicatorActivitySendSessionRequest
                .setFillColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
            binding.IndicatorActivitySendSessionRequest
                .setPageColor(ContextCompat.getColor(this, R.color.gray2))
            binding.IndicatorActivitySendSessionRequest
                .setStrokeColor(ContextCompat.getColor(this, R.color.gray2))
            binding.IndicatorActivitySendSessionRequest
                .setStrokeWidth(0f)
            binding.IndicatorActivitySendSessionRequest
                .setRadius(4 * density)
            binding.viewPagerActivitySendSessionRequest.setAutoSwipe(true, 5000, 5000)
            binding.viewPagerActivitySendSessionRequest
                .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {

                    }

                    override fun onPageSelected(position: Int) {

                    }

                    override fun onPageScrollStateChanged(state: Int) {
                        // State 1 is ViewPager.SCROLL_STATE_DRAGGING, so the pager's startTimer is
                        // called each time a drag begins.
                        if (state == 1) {
                            // user's finger on ViewPager
                            binding.viewPagerActivitySendSessionRequest.startTimer()

                        }
                    }
                })
        } else
            binding.layoutPagerActivitySendSessionRequest.visibility = View.GONE
    }

    /**
     * Only the cancel text is wired here; the error layout's buttons are wired inside showError
     * each time it runs.
     */
    override fun setListener() {
        binding.tvCansel.setOnClickListener {
            cancelSessionRequest()
        }
    }

    /**
     * Replaces the request layout with the error layout. The title is title when isShowMessage is
     * true; otherwise it is the no-connection string, whether or not isNoConnection is set. The
     * retry button stays hidden, so the student can only go back or open the chat.
     */
    internal fun showError(
        isNoConnection: Boolean,
        isShowMessage: Boolean,
        title: String?,
        message: String?
    ) {
        binding.layoutContainerActivitySendSessionRequest.visibility = View.GONE
        binding.layoutError.layoutErrorCase.visibility = View.VISIBLE
        binding.layoutError.ivError.visibility = View.VISIBLE
        binding.layoutError.ivErrorAnimation.visibility = View.GONE
        binding.layoutError.ivError.setImageResource(R.drawable.chair_blue_icon)
        binding.layoutError.tvErrorTitleConnection.visibility = View.VISIBLE
        binding.layoutError.tvBackToHome.visibility = View.VISIBLE
        binding.layoutError.tvOpenWhatsApp.visibility = View.VISIBLE
        binding.layoutError.tvRetry.visibility = View.GONE
        // For a direct request the back button returns to the teachers screen rather than home.
        if (isDirect)
            binding.layoutError.tvBackToHome.text = getString(R.string.back_to_teachers_screen)
        binding.layoutError.tvErrorTitleConnection.setTextColor(
            ContextCompat.getColor(
                this, R.color.white
            )
        )

        // For a direct request the result carries isOpenOnline=true with RESULT_OK for the caller
        // to read, and isRedial is cleared. A public request finishes with no result set.
        binding.layoutError.tvBackToHome.setOnClickListener {
            if (isDirect) {
                isRedial = false
                val intent = Intent()
                intent.putExtra("isOpenOnline", true)
                setResult(Activity.RESULT_OK, intent)
            }
            finish_activity()
        }
        binding.layoutError.tvOpenWhatsApp.setOnClickListener {
            chatViaWhatsApp()
        }
        if (isShowMessage) {
            binding.layoutError.tvErrorTitleConnection.text =
                title
        } else if (isNoConnection) {
            binding.layoutError.tvErrorTitleConnection.text =
                getString(R.string.no_connection)
        } else {
            binding.layoutError.tvErrorTitleConnection.text =
                getString(R.string.no_connection)

        }

    }

    /**
     * Builds the chat id from the support number in the parent response. Spaces and plus signs are
     * removed, then any remaining dial separators, and then a fixed suffix is appended; for
     * example "+1 234 5" becomes "12345" plus the suffix. A null parent response or an app that is
     * not installed throws, and the catch shows a toast.
     */
    fun chatViaWhatsApp() {
        try {
            var whatsappNo = parentResponseModel!!.whatsapp
            whatsappNo = whatsappNo.replace(" ", "")
            whatsappNo = whatsappNo.replace("+", "")
            val sendIntent = Intent("android.intent.action.MAIN")
            sendIntent.component = ComponentName("com.whatsapp", "com.whatsapp.Conversation")
            sendIntent.putExtra(
                "jid",
                PhoneNumberUtils.stripSeparators(whatsappNo) + "@s.whatsapp.net"
            )
            startActivity(sendIntent)
        } catch (e: Exception) {
            Toast.makeText(this, "ERROR OPEN WhatsApp", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Loads the accepted session by id with a GET, opens the live session screen with the server's
     * copy, and then closes this screen. It clears the request notification and isRedial first, so
     * no later round starts. Every failure path ends in the error layout.
     */
    fun getSessionDetails() {
        cancelPushNotification()
        isSessionRequest = true
        isRedial = false

        // For example, a session id of 57 makes the URL the details base followed by "/57".
        val urlString = URL().sessionDetailsUrl + "/" + sessionsModel.id
        var postDataParams = getDefaultParams(HashMap())
        ConnectionHandler.getInstance().startGetMethod(
            Preferences.getInstance().getAPIToken()!!,
            urlString,
            postDataParams,
            object : ConnectionCallback {
                override fun onStartConnection() {
                    // Stopping the countdown here keeps the no-teacher popup or a second round
                    // from starting while the session loads.
                    if (::countdownPeerConnectionProgress.isInitialized)
                        countdownPeerConnectionProgress.cancel()

                    showProgressDialog()
                    binding.layoutError.layoutErrorCase.visibility = View.GONE

                }


                override fun onSuccessConnection(Result: String?) {
                    try {
                        cancelPushNotification()

                        dismissProgressDialog()
                        val sessionDetailsResponseModel =
                            JsonParser().getSessionDetailsResponseModel(Result)
                        if (sessionDetailsResponseModel != null) {
                            // The server's session replaces the copy from the extra or broadcast
                            // before it is passed to the live screen.
                            sessionsModel = sessionDetailsResponseModel.session
                            var intent = Intent(
                                this@SendSessionRequestActivity,
                                AgoraLiveSessionActivity::class.java
                            )
                            intent.putExtra("SessionsModel", sessionsModel)
                            startActivity(intent)

                            // The live screen is started before this one finishes, so the student
                            // never sees the screen underneath.
                            finish_activity()
                        } else {
                            showError(
                                !Connection.isInternetAvailable(this@SendSessionRequestActivity),
                                false,
                                null,
                                null
                            )
                        }
                    } catch (e: Exception) {
                        showError(
                            !Connection.isInternetAvailable(this@SendSessionRequestActivity),
                            false,
                            null,
                            null
                        )
                    }


                }

                override fun onFailureConnection(Result: String?) {
                    try {
                        cancelPushNotification()
                        dismissProgressDialog()
                        // The failure body is first read as a financial response, whose error text
                        // becomes the title. Otherwise, a non-empty body while online gets the
                        // generic server-failure title. Anything else shows the no-connection
                        // title.
                        val financialResponseModel =
                            JsonParser().getFinancialResponseModel(Result)
                        if (financialResponseModel != null) {
                            showError(
                                !Connection.isInternetAvailable(this@SendSessionRequestActivity),
                                true,
                                financialResponseModel.error,
                                getString(R.string.server_connection_failed)
                            )
                        } else {
                            if (Connection.isInternetAvailable(this@SendSessionRequestActivity) && !Result.isNullOrEmpty())
                                showError(
                                    !Connection.isInternetAvailable(this@SendSessionRequestActivity),
                                    true,
                                    getString(R.string.server_connection_failed), Result
                                )
                            else
                                showError(
                                    !Connection.isInternetAvailable(this@SendSessionRequestActivity),
                                    false,
                                    null,
                                    null
                                )
                        }
                    } catch (e: Exception) {
                        showError(
                            !Connection.isInternetAvailable(this@SendSessionRequestActivity),
                            false,
                            null,
                            null
                        )
                    }
                }

                override fun onLoginAgain(error: String?) {
                    // Delegates to the inherited onLoginAgain; the error text passed in is not
                    // used.
                    onLoginAgain()
                }
            });
    }

    /**
     * Posts the request with is_direct, request_id and, only for direct requests, teacher_id. For
     * example, the first public round sends is_direct=false and request_id="0", and the automatic
     * second round sends the id saved from the first response. A parsed success starts the
     * countdown for the round.
     */
    fun createSessionRequest() {
        val urlString = URL().createSessionRquestUrl
        var postDataParams = getDefaultParams(HashMap())
        postDataParams["is_direct"] = isDirect
        postDataParams["request_id"] = request_id
        if (isDirect)
            postDataParams["teacher_id"] = teacherId

        ConnectionHandler.getInstance().startPostMethodWithGSONParams(
            Preferences.getInstance().getAPIToken()!!,
            urlString,
            postDataParams,
            object : ConnectionCallback {
                override fun onStartConnection() {
                    // Restores the request layout and hides any error layout left by an earlier
                    // call.
                    binding.layoutContainerActivitySendSessionRequest.visibility = View.VISIBLE
                    binding.layoutError.layoutErrorCase.visibility = View.GONE
                }

                override fun onSuccessConnection(Result: String?) {
                    try {
                        val createSessionRequestResponseModel =
                            JsonParser().getCreateSessionRequestResponseModel(Result)
                        if (createSessionRequestResponseModel != null) {
                            // The countdown starts before request_id is stored, but its onFinish
                            // runs only after the full wait, by which time the id is already set.
                            startTeacherConnectionProgress()
                            if (!isDirect)
                                // Only public requests store the server id; direct requests keep
                                // "0".
                                request_id = createSessionRequestResponseModel.student_request.id

                        } else {
                            showError(
                                !Connection.isInternetAvailable(this@SendSessionRequestActivity),
                                false,
                                null,
                                null
                            )
                        }
                    } catch (e: Exception ) {
                        showError(
                            !Connection.isInternetAvailable(this@SendSessionRequestActivity),
                            false,
                            null,
                            null
                        )
                    }


                }

                override fun onFailureConnection(Result: String?) {
                    try {


                        val parentResponseModel =
                            JsonParser().getParentResponseModel(Result)!!
                        if (parentResponseModel != null) {
                            // The parent response's error text becomes the error title.
                            showError(
                                !Connection.isInternetAvailable(this@SendSessionRequestActivity),
                                true,
                                parentResponseModel.error,
                                getString(R.string.server_connection_failed)
                            )
                        } else {
                            if (Connection.isInternetAvailable(this@SendSessionRequestActivity) && !Result.isNullOrEmpty())
                                showError(
                                    !Connection.isInternetAvailable(this@SendSessionRequestActivity),
                                    true,
                                    getString(R.string.server_connection_failed), Result
                                )
                            else
                                showError(
                                    !Connection.isInternetAvailable(this@SendSessionRequestActivity),
                                    false,
                                    null,
                                    null
                                )
                        }
                    } catch (e: Exception) {
                        showError(
                            !Connection.isInternetAvailable(this@SendSessionRequestActivity),
                            false,
                            null,
                            null
                        )
                    }


                }

                override fun onLoginAgain(error: String?) {
                    onLoginAgain()
                }
            });
    }

    /**
     * Cancelling stops the countdown without running its onFinish, so neither the second round nor
     * the no-teacher popup follows. isRedial also stays false for any countdown started later.
     */
    fun cancelRequestTimer(){
        isRedial = false
        if (::countdownPeerConnectionProgress.isInitialized)
            countdownPeerConnectionProgress.cancel()
    }
    /**
     * Picks the wait length and starts a countdown whose only job is its finish. For a public
     * request, round one waits 25000 ms. At its finish, requestCount 1 and isRedial true raise the
     * count to 2 and resend with the saved request_id. Round two waits 20000 ms; then, with
     * requestCount 2, it resets request_id and shows the popup. A direct request waits 40000 ms
     * and goes straight to the popup.
     */
    fun startTeacherConnectionProgress() {
        if (isDirect)
            periodPeerConnectionProgress=directPeriodPeerConnectionProgress
        else
            if (requestCount>1)
                periodPeerConnectionProgress=secondPublicPeriodPeerConnectionProgress
            else
                periodPeerConnectionProgress=firstPublicPeriodPeerConnectionProgress

        countdownPeerConnectionProgress =
            object : CountDownTimer(
                periodPeerConnectionProgress.toLong(),
                1
            ) {
                // onTick does nothing; the wait is measured only by when onFinish fires.
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {

                    // The retry needs all three conditions: still in round one, not stopped by a
                    // receiver or by cancel, and not a direct request.
                    if (requestCount == 1 &&  isRedial && !isDirect) {
                        requestCount++
                        createSessionRequest()
                    }
                    else {
                        request_id = "0"
                        tellUserNoTeacherAvailable()
                    }
                }
            }.start()
    }

    /**
     * Stops the countdown before posting, so neither a second round nor the popup can start while
     * the cancel is in flight. The post carries only the default params. The screen closes only
     * when the response parses as a parent response. Otherwise a message appears on the root view
     * and the student stays on the waiting screen with the timer stopped.
     */
    fun cancelSessionRequest() {
       cancelRequestTimer()
        val urlString = URL().cancelSessionRquestUrl
        isRedial = false

        var postDataParams = getDefaultParams(HashMap())
        ConnectionHandler.getInstance().startPostMethodWithGSONParams(
            Preferences.getInstance().getAPIToken()!!,
            urlString,
            postDataParams,
            object : ConnectionCallback {
                override fun onStartConnection() {

                }

                override fun onSuccessConnection(Result: String?) {
                    try {
                        val parentResponseModel =
                            JsonParser().getParentResponseModel(Result)
                        if (parentResponseModel != null) {
                            cancelRequestTimer()
                            finish_activity()
                        } else {
                            showMessage(
                                binding.root,
                                getString(R.string.server_connection_failed)
                            )
                        }
                    } catch ( e: Exception) {
                        showMessage(
                            binding.root,
                            getString(R.string.server_connection_failed)
                        )
                    }


                }

                override fun onFailureConnection(Result: String?) {
                    try {
                        val parentResponseModel =
                            JsonParser().getParentResponseModel(Result)!!

                        if (parentResponseModel != null) {
                            // The server's own error text is shown as the message.
                            showMessage(
                                binding.root,
                                parentResponseModel.error
                            )

                        } else {
                            if (Connection.isInternetAvailable(this@SendSessionRequestActivity) && !Result.isNullOrEmpty()
                            )
                                showMessage(
                                    binding.root,
                                    Result
                                )
                            else
                                showMessage(
                                    binding.root,
                                    getString(R.string.server_connection_failed)
                                )
                        }
                    } catch (e: Exception) {
                        showMessage(
                            binding.root,
                            getString(R.string.server_connection_failed)
                        )
                    }
                }

                override fun onLoginAgain(error: String?) {
                    onLoginAgain()
                }
            });
    }

    /**
     * Parses the stored parent response again on every resume, so the support number used by the
     * chat button is current, and then registers the receivers. Nothing in this class removes them
     * before onDestroy, so accept and reject broadcasts are still handled while the screen is
     * paused.
     */
    override fun onResume() {
        parentResponseModel =
            JsonParser().getParentResponseModel(
                Preferences.getInstance().parentResponseModel
            )




        registerReceivers()
        super.onResume()
    }

    /**
     * Handles the accepted-request broadcast, which must carry a SessionsModel extra. It stops the
     * wait and the notification, then loads the session, which opens the live screen.
     */
    internal var NewSessionRequestBroadCastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            isRedial = false
            cancelRequestTimer()
            sessionsModel =
                intent.extras!!["SessionsModel"] as SessionsModel
            cancelPushNotification()
            isSessionRequest = true
            getSessionDetails()
        }
    }
    /**
     * Handles the rejected-request broadcast: it stops the wait and asks the student to search for
     * another teacher or finish.
     */
    internal var DirectRequestRegectBroadCastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            isRedial = false
            cancelRequestTimer()
            showMessageTeacherRejectRequest()
        }
    }

    fun registerReceivers() {
        // LocalBroadcastManager keeps every registration: one left from an earlier resume would
        // open the live session twice.
        unRegisterReceivers()
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(
                NewSessionRequestBroadCastReceiver,
                IntentFilter(Constants().LOCAL_PRODCAST_RECIEVER_RequestAccepted)
            )
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(
                DirectRequestRegectBroadCastReceiver,
                IntentFilter(Constants().LOCAL_PRODCAST_RECIEVER_RequestRejected)
            )

    }

    /**
     * LocalBroadcastManager ignores a receiver that is not registered, so registerReceivers and
     * onDestroy can both call this without tracking state.
     */
    fun unRegisterReceivers() {
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(NewSessionRequestBroadCastReceiver)
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(DirectRequestRegectBroadCastReceiver)
    }

    override fun onDestroy() {
        // The countdown is stopped first, so its onFinish cannot show a popup or send a request
        // after the screen is gone.
        cancelRequestTimer()
        unRegisterReceivers()
        super.onDestroy()
    }

    /**
     * Shows a popup that cannot be dismissed once a wait ends with no teacher. For a direct
     * request, the positive button returns RESULT_OK with isOpenOnline=true. For a public request,
     * it starts over at round one with a new request and a 25000 ms wait. The negative button
     * clears isRedial and closes the screen.
     */
    fun tellUserNoTeacherAvailable() {
        val popupDialogAskUserAction =
            PopupDialogAskUserAction()
        popupDialogAskUserAction.setOnAskUserActionObserver(object :
            OnAskUserAction {
            override fun onPositiveAction() {
                if (isDirect) {
                    isRedial = false
                    val intent = Intent()
                    intent.putExtra("isOpenOnline", true)
                    setResult(Activity.RESULT_OK, intent)
                    finish_activity()
                } else {
                    requestCount = 1
                    request_id = "0"
                    createSessionRequest()
                }
            }

            override fun onNegativeAction() {
                isRedial = false
                finish_activity()
            }
        })
        val bundle =
            Bundle()
        bundle.putString("title", getString(R.string.end_session))
        if (isDirect) {
            bundle.putString("body", getString(R.string.teacher_not_available))
            bundle.putString(
                "positiveButtonText",
                getString(R.string.search_for_another_teacher)
            )
        } else {
            bundle.putString("body", getString(R.string.no_teachers_available))
            bundle.putString("positiveButtonText", getString(R.string.try_again))
        }
        bundle.putString("negativeButtonText", getString(R.string.done))
        bundle.putBoolean("isShowTitle", false)
        bundle.putBoolean("isShowNegativeButton", true)
        bundle.putBoolean("isShowPositiveButton", true)
        // Only this popup asks for the chat button; the rejection popup does not set this flag.
        bundle.putBoolean("isShowWhatsAppButton", true)
        popupDialogAskUserAction.setArguments(bundle)
        popupDialogAskUserAction.isCancelable = false
        popupDialogAskUserAction.show(supportFragmentManager, "PopupDialogAskUserAction")
    }

    /**
     * Shown when a direct request is rejected. Both buttons close the screen, and only the
     * positive one returns isOpenOnline=true with RESULT_OK.
     */
    fun showMessageTeacherRejectRequest() {
        val popupDialogAskUserAction =
            PopupDialogAskUserAction()
        popupDialogAskUserAction.setOnAskUserActionObserver(object :
            OnAskUserAction {
            override fun onPositiveAction() {
                isRedial = false
                val intent = Intent()
                intent.putExtra("isOpenOnline", true)
                setResult(Activity.RESULT_OK, intent)
                finish_activity()

            }

            override fun onNegativeAction() {
                isRedial = false
                finish_activity()
            }
        })
        val bundle =
            Bundle()
        bundle.putString("title", getString(R.string.direct_request))
        bundle.putString(
            "body",
            getString(R.string.teacher_not_available)
        )
        bundle.putString("negativeButtonText", getString(R.string.done))
        bundle.putString(
            "positiveButtonText",
            getString(R.string.search_for_another_teacher)
        )
        bundle.putBoolean("isShowTitle", false)
        bundle.putBoolean("isShowNegativeButton", true)
        bundle.putBoolean("isShowPositiveButton", true)
        popupDialogAskUserAction.setArguments(bundle)
        popupDialogAskUserAction.isCancelable = false
        popupDialogAskUserAction.show(supportFragmentManager, "PopupDialogAskUserAction")
    }

    /**
     * Clears isRedial and the request notification. The fixed tag and id pair is cancelled first.
     * On M and later, where active notifications can be listed, each active notification that
     * carries the request tag is also cancelled by its own id, so several request notifications
     * can be cleared. Older versions and any exception fall back to cancelling the fixed pair.
     */
    fun cancelPushNotification() {
        isRedial=false
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(
            Constants().requestNotificationTag,
            Constants().requestNotificationId
        )
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // activeNotifications lists only notifications posted by this app.
                val notifications = notificationManager.activeNotifications
                for (notification: StatusBarNotification? in notifications) {
                    if (notification != null && notification.tag != null
                        && notification.tag!! == Constants().requestNotificationTag
                    ) {
                        notificationManager.cancel(
                            Constants().requestNotificationTag,
                            notification.id
                        )
                    } else {
                        notificationManager.cancel(
                            Constants().requestNotificationTag,
                            Constants().requestNotificationId
                        )
                    }
                }
            } else {
                notificationManager.cancel(
                    Constants().requestNotificationTag,
                    Constants().requestNotificationId
                )
            }
        } catch (e: Exception) {
            notificationManager.cancel(
                Constants().requestNotificationTag,
                Constants().requestNotificationId
            )
        }
    }
}
