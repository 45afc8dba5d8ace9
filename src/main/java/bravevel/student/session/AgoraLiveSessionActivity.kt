/*
 * The screen moves from waiting to live to ending, and these steps share flags and timers kept on
 * the activity. doOnCreate reads the session, turns on the loudspeaker and builds the views, and
 * the peer countdown then runs until the teacher's first join starts the StopWatch. A drop pauses
 * the stopwatch and starts the network countdown; a rejoin cancels that countdown and resumes the
 * stopwatch. The end button, back, the network countdown running out and the teacher leaving all
 * go through endSessionRequest, which posts once and then calls hangup. onDestroy restores audio
 * and frees the engine.
 */
package bravevel.student.session

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.KeyguardManager
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Looper
import android.util.Log
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager

import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.github.clans.fab.FloatingActionMenu

import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas

import bravevel.student.BaseActivity
import bravevel.student.QuranViewActivity
import bravevel.student.R
import bravevel.student.RateTeacherActivity
import bravevel.student.TeacherProfileActivity
import bravevel.student.chat.ChatActivity
import bravevel.student.databinding.ActivityMainSessionBinding
import bravevel.student.model.SessionsModel
import bravevel.student.network_connection.Connection
import bravevel.student.network_connection.ConnectionCallback
import bravevel.student.network_connection.ConnectionHandler
import bravevel.student.network_connection.JsonParser
import bravevel.student.network_connection.URL
import bravevel.student.observer.OnAskUserAction
import bravevel.student.util.Constants
import bravevel.student.util.Preferences
import bravevel.student.util.StopWatch
import bravevel.student.view.sub.PopupDialogAskUserAction

import java.util.HashMap

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * The live session screen (Agora), started by SendSessionRequestActivity with the accepted
 * "SessionsModel". It joins the channel sessionsModel.session_id with sessionsModel.session_token,
 * waits for the teacher, counts the session time, and ends through endSessionUrlAgora; a session
 * that ran opens RateTeacherActivity. Engine events arrive through
 * AgoraLiveSessionActivityRtcEventHandler, the time through AgoraLiveSessionActivityStartTimer.
 */
class AgoraLiveSessionActivity : BaseActivity(R.string.app_name, false, false, false, false, true) {
    lateinit var binding: ActivityMainSessionBinding

    val APP_ID: String = "YOUR_AGORA_APP_ID"

    /**
     * Null until initializeSession creates it and again after disconnectSession; the click
     * handlers use ?. and so do nothing when there is no engine.
     */
    private var mRtcEngine: RtcEngine? = null
    lateinit var localSurfaceView: SurfaceView
    lateinit var remoteSurfaceView: SurfaceView
    /**
     * These hold the wanted local state, and the engine always receives the inverse as its mute
     * flag. initViews replaces videoEnabled with the student's preference before the channel is
     * joined.
     */
    var audioEnabled: Boolean = true
    var videoEnabled: Boolean = true
    /**
     * Exists only after the teacher's first join; the isInitialized checks on it are how other
     * methods tell whether session time has started.
     */
    lateinit var stopWatch: StopWatch
    /**
     * Read from the intent in doOnCreate, and nearly every later method reads it, so it must be
     * set before initializeViews runs.
     */
    lateinit var sessionsModel: SessionsModel

    /**
     * 0 routes audio to the loudspeaker, 1 to the headset.
     */
    var headSetReceiver = OpenTokLiveSessionActivity.HeadSetReceiver(object : OpenTokLiveSessionActivity.OnHeadSetReceiver {
        // Any other state leaves routing unchanged; setSpeaker(false) also switches the audio mode
        // to in-call.
        override fun onHeadSetReceiver(state: Int) {
            when (state) {
                0 -> {
                    Log.d("", "Headset unplugged")
                    setSpeaker(true)
                }
                1 -> {
                    Log.d("", "Headset plugged")
                    setSpeaker(false)
                }
            }
        }
    })

    override fun doOnCreate(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_session)
        // Cleared so that this session's hangup can open the rating screen, and hangup sets it
        // again when it does.
        Constants.isRatedOpen = false
        // While this screen runs, a late "teacher accept request" push opens nothing.
        Constants.isSessionActivated = true
        // From O_MR1 on the activity methods are used, while the window flags below are added on
        // every version, so older devices also wake the screen and show over the lock screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            (getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).requestDismissKeyguard(this, null)
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                or WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON)
        // The starter must put a SessionsModel under this key, or the non-null cast throws.
        sessionsModel = intent.getSerializableExtra("SessionsModel") as SessionsModel
        // Audio starts on the loudspeaker; the headset receiver changes this once a plug event
        // arrives.
        setSpeaker(true)
        initializeViews()
    }

    /**
     * The teacher panel shows while waiting; the engine joins last, so its first events find the
     * views ready.
     */
    override fun initializeViews() {
        binding.layoutWaitingActivityMainSession.visibility = View.VISIBLE
        binding.layoutPageractivityMainSession.visibility = View.GONE
        binding.layoutActivityMainSession.visibility = View.GONE

        setTeacherData()
        // initViews must come before initializeSession because it sets videoEnabled from the
        // student's preference, which initializeSession passes to the engine.
        initViews()
        initializeSession()
        // The peer countdown starts after the join is requested, and startTimer cancels it when
        // the teacher arrives.
        startPeerConnectionProgress()
    }

    override fun setListener() {
        binding.tvNameActivityMainSession.setOnClickListener {
            val intent = Intent(this, TeacherProfileActivity::class.java)
            intent.putExtra("teacherId", sessionsModel.teacher.id)
            intent.putExtra("position", -1)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_from_right_to_left, R.anim.slide_in_left)
        }

        // Every menu action below also closes the floating menu, with animation, after it acts.
        binding.ivMushafView.setOnClickListener {
            startActivity(Intent(applicationContext, QuranViewActivity::class.java))
            overridePendingTransition(R.anim.slide_from_right_to_left, R.anim.slide_in_left)
            binding.menuSessionActivity.close(true)
        }

        // Ending goes through the confirmation dialog, and only its OK sends the end request.
        binding.ivEndCall.setOnClickListener {
            binding.menuSessionActivity.close(true)
            askUserEndSession()
        }

        binding.btnOpenChat.setOnClickListener {
            val intent = Intent(this, ChatActivity::class.java)
            intent.putExtra("session_id", sessionsModel.id)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_from_right_to_left, R.anim.slide_in_left)
            binding.menuSessionActivity.close(true)
        }

        // Flips the wanted state and sends the inverse as the mute flag; tvSilentLabel shows only
        // while muted, and the icons change even when there is no engine.
        binding.ivMicrophone.setOnClickListener {
            audioEnabled = !audioEnabled
            mRtcEngine?.muteLocalAudioStream(!audioEnabled)
            if (audioEnabled) {
                binding.tvSilentLabel.visibility = View.GONE
                binding.ivMicrophone.setImageResource(R.drawable.microphone_open_blue_icon)
            } else {
                binding.tvSilentLabel.visibility = View.VISIBLE
                binding.ivMicrophone.setImageResource(R.drawable.microphone_blue_icon)
            }
            binding.menuSessionActivity.close(true)
        }

        // showLocalVideoState updates the icon, the placeholder and the local view visibility from
        // the new flag.
        binding.ivVideo.setOnClickListener {
            videoEnabled = !videoEnabled
            mRtcEngine?.muteLocalVideoStream(!videoEnabled)
            showLocalVideoState()
            binding.menuSessionActivity.close(true)
        }
    }

    /**
     * Joins the channel with the local camera in localGlSurfaceView. A failure leaves only the
     * end button, without rating.
     */
    private fun initializeSession() {
        try {
            mRtcEngine = RtcEngine.create(baseContext, APP_ID, AgoraLiveSessionActivityRtcEventHandler(this))
            mRtcEngine!!.enableVideo()
            localSurfaceView = RtcEngine.CreateRendererView(baseContext)
            // Keeps the local surface drawn above the remote SurfaceView where the two overlap.
            localSurfaceView.setZOrderMediaOverlay(true)
            binding.localGlSurfaceView.addView(localSurfaceView)
            // RENDER_MODE_HIDDEN fills the view and crops whatever does not fit.
            mRtcEngine!!.setupLocalVideo(VideoCanvas(localSurfaceView, VideoCanvas.RENDER_MODE_HIDDEN, 0))
            // The mute flags are set before joining, so the first streams published already follow
            // the wanted audio and video state.
            mRtcEngine!!.muteLocalAudioStream(!audioEnabled)
            mRtcEngine!!.muteLocalVideoStream(!videoEnabled)
            showLocalVideoState()
            // Uid 0 lets the engine assign this user's id; the channel is the session id, and the
            // token grants access to that channel.
            mRtcEngine!!.joinChannel(sessionsModel.session_token, sessionsModel.session_id, "", 0)
        } catch (e: Exception) {
            e.printStackTrace()
            tellUserToEndSession(getString(R.string.cant_start_session_on_this_device))
        }
    }

    /**
     * Runs once at setup and after each video toggle; with video off, a grey placeholder covers
     * the spot and showHide hides the local surface.
     */
    fun showLocalVideoState() {
        if (videoEnabled) {
            binding.ivVideo.setImageResource(R.drawable.video_blue_icon)
            binding.ivLocalCameraPictureDefaultMainSessionActivity.visibility = View.GONE
        } else {
            binding.ivVideo.setImageResource(R.drawable.no_video_blue_icon)
            binding.ivLocalCameraPictureDefaultMainSessionActivity.visibility = View.VISIBLE
            binding.ivLocalCameraPictureDefaultMainSessionActivity.setImageResource(R.drawable.remote_white_icon)
            binding.ivLocalCameraPictureDefaultMainSessionActivity.setBackgroundResource(R.color.ashgrey)
        }
        showHide(true, videoEnabled)
    }

    /**
     * Shows or hides the local or the remote video; no-op until that view exists.
     */
    fun showHide(isLocal: Boolean, isShow: Boolean) {
        val visibility = if (isShow) View.VISIBLE else View.GONE
        if (isLocal && this::localSurfaceView.isInitialized) {
            binding.localGlSurfaceView.visibility = visibility
            localSurfaceView.visibility = visibility
        } else if (!isLocal && this::remoteSurfaceView.isInitialized) {
            binding.remoteGlSurfaceView.visibility = visibility
            remoteSurfaceView.visibility = visibility
        }
    }

    /**
     * The teacher joined (or joined again after a drop). Both onUserJoined and
     * onFirstRemoteVideoDecoded lead here, so a join whose video is already shown is skipped.
     * The first join starts the session time; a later one resumes it.
     */
    fun initRemoteVideo(uid: Int) {
        // Example: onUserJoined and then onFirstRemoteVideoDecoded arrive for the same teacher,
        // and the second call finds a surface with a parent and returns.
        if (this::remoteSurfaceView.isInitialized && remoteSurfaceView.parent != null) {
            return
        }
        remoteSurfaceView = RtcEngine.CreateRendererView(baseContext)
        binding.remoteGlSurfaceView.addView(remoteSurfaceView)
        // Binds the new surface to this uid so that the engine draws that user's video into it.
        mRtcEngine!!.setupRemoteVideo(VideoCanvas(remoteSurfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid))
        showHide(false, true)

        binding.layoutWaitingActivityMainSession.visibility = View.GONE
        binding.layoutActivityMainSession.visibility = View.VISIBLE
        binding.ivRemoteCameraPictureDefaultMainSessionActivity.visibility = View.GONE
        binding.layoutRemoteErrorDefaultMainSessionActivity.visibility = View.GONE
        // Example: on the first join startTimer runs, which also cancels the peer countdown; on a
        // rejoin after a drop, onConnectRoom cancels the network countdown and resumes.
        if (this::stopWatch.isInitialized) {
            onConnectRoom()
        } else {
            startTimer()
        }
    }

    /**
     * The teacher left the channel or said "Bye": the session ends as if the student ended it.
     */
    fun onRemoteUserLeft() {
        endSessionRequest()
    }

    /**
     * A camera mute from the teacher shows a grey placeholder and hides the remote surface, and
     * unmuting reverses both; the network error panel is hidden in either case.
     */
    fun onRemoteUserVideoMuted(uid: Int, muted: Boolean) {
        binding.layoutRemoteErrorDefaultMainSessionActivity.visibility = View.GONE
        if (muted) {
            binding.ivRemoteCameraPictureDefaultMainSessionActivity.visibility = View.VISIBLE
            binding.ivRemoteCameraPictureDefaultMainSessionActivity.setImageResource(R.drawable.remote_white_icon)
            binding.ivRemoteCameraPictureDefaultMainSessionActivity.setBackgroundResource(R.color.ashgrey)
        } else {
            binding.ivRemoteCameraPictureDefaultMainSessionActivity.visibility = View.GONE
        }
        showHide(false, !muted)
    }

    /**
     * True while the network-error countdown runs.
     */
    var isErrorTimerStarted = false
    /**
     * Set at the start of hangup; once it is true, a late drop no longer starts the network
     * countdown.
     */
    var isSessionHangup = false
    /**
     * Set by endSessionRequest and never cleared, so the end request is sent at most once.
     */
    var isEndRequested = false
    /**
     * Both countdowns are lateinit, and every use outside their start methods checks isInitialized
     * first.
     */
    lateinit var countdownNetworkErrorProgress: CountDownTimer
    lateinit var countdownPeerConnectionProgress: CountDownTimer

    /**
     * The connection to the teacher dropped. The remote video is taken away (a rejoin brings a
     * new one), the text says which side is offline, and once the session time runs it pauses
     * while the network countdown gives the teacher time to come back.
     */
    fun onDisconnectRoom(isInternetAvailable: Boolean) {
        showHide(false, false)
        // After removeAllViews the old remoteSurfaceView has no parent, so the next
        // initRemoteVideo passes its check and builds a new one.
        binding.remoteGlSurfaceView.removeAllViews()
        binding.layoutRemoteErrorDefaultMainSessionActivity.visibility = View.VISIBLE
        binding.ivRemoteCameraPictureDefaultMainSessionActivity.visibility = View.GONE
        if (isInternetAvailable) {
            binding.tvRemoteErrorDefaultMainSessionActivity.text = getString(R.string.sorry_student_is_offline_trying_to_connect)
        } else {
            binding.tvRemoteErrorDefaultMainSessionActivity.text = getString(R.string.sorry_you_are_offline_trying_to_connect)
        }
        // Before the first join there is no stopwatch, so a drop while waiting only changes the
        // text, and the peer countdown keeps running.
        if (this::stopWatch.isInitialized) {
            stopWatch.pauseTimer()
            // Further drops during a running countdown do not restart it, and no countdown starts
            // once hangup has begun.
            if (!isErrorTimerStarted && !isSessionHangup) {
                startNetwrokErrorProgress()
            }
        }
    }

    /**
     * The teacher is back: the network countdown stops before it can end the session, and the
     * session time goes on.
     */
    fun onConnectRoom() {
        binding.ivRemoteCameraPictureDefaultMainSessionActivity.visibility = View.GONE
        binding.layoutRemoteErrorDefaultMainSessionActivity.visibility = View.GONE
        // Both must exist: if no drop ever started a countdown, nothing is cancelled and the
        // stopwatch is left as it is.
        if (this::stopWatch.isInitialized && this::countdownNetworkErrorProgress.isInitialized) {
            countdownNetworkErrorProgress.cancel()
            isErrorTimerStarted = false
            stopWatch.resumeTimer()
        }
    }

    /**
     * Not cancelable, with only the end button: ending here skips the rating.
     */
    fun tellUserToEndSession(body: String) {
        val popupDialogAskUserAction = PopupDialogAskUserAction()
        popupDialogAskUserAction.setOnAskUserActionObserver(object : OnAskUserAction {
            override fun onPositiveAction() {
                // hangup is called directly, so no end request reaches the server from this path.
                isToRate = false
                hangup()
            }

            override fun onNegativeAction() {
            }
        })
        val bundle = Bundle()
        bundle.putString("title", getString(R.string.end_session))
        bundle.putString("body", body)
        bundle.putString("negativeButtonText", getString(R.string.cancel))
        bundle.putString("positiveButtonText", getString(R.string.end_session))
        bundle.putBoolean("isShowTitle", false)
        bundle.putBoolean("isShowNegativeButton", false)
        bundle.putBoolean("isShowPositiveButton", true)
        popupDialogAskUserAction.arguments = bundle
        popupDialogAskUserAction.isCancelable = false
        popupDialogAskUserAction.show(supportFragmentManager, "PopupDialogAskUserAction")
    }

    /**
     * A cancelable confirmation: OK goes through endSessionRequest, which posts the period before
     * hanging up, and cancel or dismiss leaves the session running.
     */
    fun askUserEndSession() {
        val popupDialogAskUserAction = PopupDialogAskUserAction()
        popupDialogAskUserAction.setOnAskUserActionObserver(object : OnAskUserAction {
            override fun onPositiveAction() {
                endSessionRequest()
            }

            override fun onNegativeAction() {
            }
        })
        val bundle = Bundle()
        bundle.putString("title", getString(R.string.end_session))
        bundle.putString("body", getString(R.string.end_call_question))
        bundle.putString("negativeButtonText", getString(R.string.cancel))
        bundle.putString("positiveButtonText", getString(R.string.ok))
        bundle.putBoolean("isShowTitle", false)
        bundle.putBoolean("isShowNegativeButton", true)
        bundle.putBoolean("isShowPositiveButton", true)
        popupDialogAskUserAction.arguments = bundle
        popupDialogAskUserAction.show(supportFragmentManager, "PopupDialogAskUserAction")
    }

    private fun initViews() {
        binding.menuSessionActivity.setClosedOnTouchOutside(true)
        binding.menuSessionActivity.visibility = View.VISIBLE
        binding.menuSessionActivity.showMenuButton(true)
        binding.ivMicrophone.setImageResource(R.drawable.microphone_open_blue_icon)

        // Only the exact preference "1" starts with video on.
        videoEnabled = sessionsModel.student.video_preference != null && sessionsModel.student.video_preference.compareTo("1") == 0

        val set = AnimatorSet()
        // Each toggle spins the menu icon through one full turn over 400 ms.
        val animator = ObjectAnimator.ofFloat(binding.menuSessionActivity.menuIconView, "rotation", 0f, 360f)
        animator.duration = 400
        set.play(animator)
        binding.menuSessionActivity.setIconToggleAnimatorSet(set)
        binding.menuSessionActivity.setOnMenuToggleListener(object : FloatingActionMenu.OnMenuToggleListener {
            // The icon follows the menu: the close icon while it is open and the menu icon while
            // it is closed.
            override fun onMenuToggle(isOpen: Boolean) {
                binding.menuSessionActivity.menuIconView.setImageResource(
                        if (binding.menuSessionActivity.isOpened) R.drawable.close_dark_gray_icon_big else R.drawable.menu_blue_icon
                )
            }
        })
    }

    /**
     * An open menu is closed first. Otherwise back asks before ending the session.
     */
    override fun onBackPressed() {
        if (binding.menuSessionActivity.isOpened) {
            binding.menuSessionActivity.toggle(true)
            return
        }
        askUserEndSession()
    }

    /**
     * true gives normal mode with the loudspeaker on; false gives in-call mode with the
     * speakerphone off, so audio goes to the earpiece or the headset.
     */
    fun setSpeaker(isSpeakerOn: Boolean) {
        val am = this.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        am.mode = if (isSpeakerOn) AudioManager.MODE_NORMAL else AudioManager.MODE_IN_CALL
        am.isSpeakerphoneOn = isSpeakerOn
    }

    /**
     * Registered on each resume and unregistered in onPause, so plug and Bluetooth events are
     * handled only while the screen is in front.
     */
    override fun onResume() {
        super.onResume()
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_HEADSET_PLUG)
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED)
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        registerReceiver(headSetReceiver, filter)
    }

    override fun onPause() {
        unregisterReceiver(headSetReceiver)
        super.onPause()
    }

    override fun onDestroy() {
        // Cleared so later pushes can open screens again; audio goes back to normal mode with the
        // speaker off, which undoes setSpeaker.
        Constants.isSessionActivated = false
        val am = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        am.mode = AudioManager.MODE_NORMAL
        am.isSpeakerphoneOn = false
        // The engine is torn down here whether the screen closed through hangup or some other way.
        disconnectSession()
        super.onDestroy()
    }

    /**
     * Takes both videos away, leaves the channel and frees the engine.
     */
    private fun disconnectSession() {
        if (this::localSurfaceView.isInitialized) {
            binding.localGlSurfaceView.removeView(localSurfaceView)
        }
        if (this::remoteSurfaceView.isInitialized) {
            binding.remoteGlSurfaceView.removeView(remoteSurfaceView)
        }
        mRtcEngine?.leaveChannel()
        // The static destroy frees the engine, and nulling the field makes any later ?. call do
        // nothing.
        RtcEngine.destroy()
        mRtcEngine = null
    }

    /**
     * Stays "00:00" until the stopwatch first reports; hangup takes that as no session time.
     */
    var period = "00:00"

    /**
     * Called only on the first join. The peer countdown is cancelled here so its onFinish can no
     * longer offer to end a session that has started.
     */
    fun startTimer() {
        stopWatch = StopWatch(AgoraLiveSessionActivityStartTimer(this))
        stopWatch.startTimer()
        if (this::countdownPeerConnectionProgress.isInitialized) {
            countdownPeerConnectionProgress.cancel()
        }
    }

    fun startNetwrokErrorProgress() {
        binding.prTryConnectRemote.max = 100
        // Set before the timer starts so that a second drop during the countdown does not start
        // another one.
        isErrorTimerStarted = true
        countdownNetworkErrorProgress = object : CountDownTimer(periodNetworkProgress.toLong(), 1) {
            override fun onFinish() {
                binding.prTryConnectRemote.progress = 100
                // Reaching the end means the teacher did not come back in time, so the session
                // ends through endSessionRequest, which still sends the period.
                endSessionRequest()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Progress is the elapsed share in percent: with 15000 of 60000 ms left, 100 -
                // 15000*100/60000 = 100 - 25 = 75.
                binding.prTryConnectRemote.progress = (100 - (millisUntilFinished * 100) / periodNetworkProgress).toInt()
            }
        }.start()
    }

    /**
     * Timers stop first so no onFinish fires during teardown; "Bye" goes to the teacher before
     * leaving the channel. The rating screen opens only for a session that ran.
     */
    fun hangup() {
        try {
            isSessionHangup = true
            if (this::stopWatch.isInitialized) {
                stopWatch.stopTimer()
            }
            if (this::countdownPeerConnectionProgress.isInitialized) {
                countdownPeerConnectionProgress.cancel()
            }
            if (this::countdownNetworkErrorProgress.isInitialized) {
                countdownNetworkErrorProgress.cancel()
            }
            if (mRtcEngine != null) {
                // A reliable, ordered stream carries the single "Bye" message while this side is
                // still in the channel.
                mRtcEngine!!.sendStreamMessage(mRtcEngine!!.createDataStream(true, true), "Bye".toByteArray())
                mRtcEngine!!.leaveChannel()
            }

            // Example: a period of "00:00" or an isToRate of false opens no rating. isRatedOpen is
            // set before starting the activity, so a second hangup cannot open it again.
            if (isToRate && period.compareTo("00:00") != 0 && !Constants.isRatedOpen) {
                Constants.isRatedOpen = true
                val intent = Intent(this, RateTeacherActivity::class.java)
                intent.putExtra("SessionsModel", sessionsModel)
                intent.putExtra("period", period)
                startActivity(intent)
            }
            // The catch also finishes the screen, so an engine error during teardown still closes
            // it.
            finish_activity()
        } catch (ex: Exception) {
            ex.printStackTrace()
            finish_activity()
        }
    }

    /**
     * Both windows are in milliseconds.
     */
    var periodNetworkProgress = 60000
    var periodPeerConnectionProgress = 60000
    /**
     * Only tellUserToEndSession sets it to false.
     */
    var isToRate = true

    /**
     * Posts the session time to endSessionUrlAgora/<session id>; the screen hangs up whatever the
     * reply. Several events can ask to end (the balance check every second, the teacher's "Bye"
     * and leaving), so only the first request is sent. The balance check calls from the
     * stopwatch thread, so the request is moved to the UI thread first.
     */
    fun endSessionRequest() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread { endSessionRequest() }
            return
        }
        if (isEndRequested) {
            return
        }
        isEndRequested = true
        // sessionsModel.id forms the path, not session_id: an id of 42 gives endSessionUrlAgora +
        // "/42".
        val url = URL().endSessionUrlAgora + "/" + sessionsModel.id
        // period is added to whatever getDefaultParams puts in the map; it is still "00:00" if
        // session time never started.
        val params = getDefaultParams(HashMap())
        params["period"] = period
        // A stored API token must exist, or !! throws.
        ConnectionHandler.getInstance().startPostMethodWithGSONParams(Preferences.getInstance().getAPIToken()!!, url, params, object : ConnectionCallback {
            override fun onStartConnection() {
                showProgressDialog()
            }

            override fun onFailureConnection(response: String?) {
                // The message comes from the parsed error model, otherwise from the raw body when
                // online, otherwise from a generic text; hangup runs in finally, so the screen
                // closes even if showing the message fails.
                try {
                    dismissProgressDialog()
                    val error = JsonParser().getParentResponseModel(response)
                    if (error != null) {
                        showMessage(binding.root, error.error)
                    } else if (Connection.isInternetAvailable(this@AgoraLiveSessionActivity) && response != null && response != "") {
                        showMessage(binding.root, response)
                    } else {
                        showMessage(binding.root, getString(R.string.server_connection_failed))
                    }
                } catch (exception: Exception) {
                    showMessage(binding.root, getString(R.string.server_connection_failed))
                } finally {
                    hangup()
                }
            }

            override fun onSuccessConnection(response: String?) {
                dismissProgressDialog()
                hangup()
            }

            // A refused token goes to the activity's login-again handling, and hangup is not
            // called on this path.
            override fun onLoginAgain(response: String?) {
                this@AgoraLiveSessionActivity.onLoginAgain()
            }
        })
    }

    /**
     * The waiting panel: avatar (or the default for the teacher's gender), name, bio, rate and
     * recitations.
     */
    fun setTeacherData() {
        // Hides the camera placeholders and the error panel so that only the teacher's details
        // show before the join.
        binding.layoutPageractivityMainSession.visibility = View.VISIBLE
        binding.ivRemoteCameraPictureDefaultMainSessionActivity.visibility = View.GONE
        binding.layoutRemoteErrorDefaultMainSessionActivity.visibility = View.GONE
        binding.ivLocalCameraPictureDefaultMainSessionActivity.visibility = View.GONE
        // An empty or uninitialized URL falls back to gender, where only the exact "female" picks
        // the female avatar. Glide shows the male avatar while loading and on error,
        // centre-cropped with corner radius 8 and margin 0.
        if (sessionsModel.teacher.isAvatarUrlInitialized && sessionsModel.teacher.avatar_url.compareTo("") != 0) {
            Glide.with(this).load(sessionsModel.teacher.avatar_url).apply(
                    RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(), RoundedCornersTransformation(8, 0, RoundedCornersTransformation.CornerType.ALL))).placeholder(R.drawable.avatar_male).error(
                            R.drawable.avatar_male).diskCacheStrategy(DiskCacheStrategy.ALL)).into(binding.ivSheikhPicactivityMainSession)
        } else if (sessionsModel.teacher.isGenderInitialized && sessionsModel.teacher.gender.compareTo("female") == 0) {
            binding.ivSheikhPicactivityMainSession.setImageResource(R.drawable.avatar_female)
        } else {
            binding.ivSheikhPicactivityMainSession.setImageResource(R.drawable.avatar_male)
        }

        binding.tvSheikhNameactivityMainSession.text = getString(R.string.teacher) + " " + sessionsModel.teacher.name
        binding.tvNameActivityMainSession.text = getString(R.string.teacher) + " " + sessionsModel.teacher.name
        binding.tvTeacherInfoActivityMainSession.text = sessionsModel.teacher.bio
        // A rate that is not a whole number, such as "4.5", parses to null and shows 0.
        binding.rbSheikhRateActivityMainSession.rating = sessionsModel.teacher.rate.toIntOrNull() ?: 0

        val recitations = StringBuilder()
        // Entries without a recitation are skipped, so a list holding only such entries leaves the
        // text empty; an absent or empty list shows no_details_available instead.
        if (sessionsModel.teacher.isRecitationModeDetailsInitialized() && sessionsModel.teacher.teacher_recitation_mode_details.isNotEmpty()) {
            sessionsModel.teacher.teacher_recitation_mode_details.forEach {
                if (it.isRecitationInitialized && it.recitation != null) {
                    // Only the exact locale "en" uses name; every other locale uses name_ar, and
                    // each name is followed by three spaces.
                    if (Preferences.getInstance().applicationLocale.compareTo("en") == 0) {
                        recitations.append(it.recitation!!.name)
                    } else {
                        recitations.append(it.recitation!!.name_ar)
                    }
                    recitations.append("   ")
                }
            }
        } else {
            recitations.append(getString(R.string.no_details_available))
        }
        binding.tvReadingsActivityMainSession.text = recitations.toString()
    }

    /**
     * If the teacher does not join within periodPeerConnectionProgress ms, offers to end.
     */
    fun startPeerConnectionProgress() {
        // The 1 ms tick does nothing. startTimer cancels the countdown on the first join, and
        // hangup cancels it as well, so onFinish runs only when neither has happened within the
        // window.
        countdownPeerConnectionProgress = object : CountDownTimer(periodPeerConnectionProgress.toLong(), 1) {
            override fun onFinish() {
                tellUserToEndSession(getString(R.string.the_teacher_could_not_be_reached))
            }

            override fun onTick(millisUntilFinished: Long) {
            }
        }.start()
    }
}
