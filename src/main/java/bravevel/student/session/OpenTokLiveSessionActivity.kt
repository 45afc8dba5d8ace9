/*
 * Runs a one-to-one live video session over OpenTok: doOnCreate reads a SessionsModel from the
 * intent, fills the teacher panel, connects a Session and starts a 60-second countdown that waits
 * for the peer. Session callbacks drive the flow: onConnected builds and publishes the local
 * Publisher, and onStreamReceived attaches a Subscriber and starts the StopWatch whose updates
 * fill period. The disconnect callbacks all lead to onDisconnectRoom, which pauses the StopWatch
 * and starts a second 60-second countdown that ends the session if the peer does not return.
 * Ending goes through endSessionRequest, which posts period to the server and then calls hangup
 * whether the request succeeds or fails. The flags isErrorTimerStarted, isSessionHangup and
 * isToRate are shared by these paths, and a HeadSetReceiver switches audio between speaker and
 * in-call mode.
 */
package bravevel.student.session

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.KeyguardManager
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.opengl.GLSurfaceView
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager

import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.github.clans.fab.FloatingActionMenu
import com.opentok.android.OpentokError
import com.opentok.android.Publisher
import com.opentok.android.PublisherKit
import com.opentok.android.Session
import com.opentok.android.Stream
import com.opentok.android.Subscriber
import com.opentok.android.SubscriberKit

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
 * Implements every OpenTok listener interface itself, so initializeSession, onConnected and
 * onStreamReceived can register this same object for sessions, publishers and subscribers.
 */
class OpenTokLiveSessionActivity : BaseActivity (R.string.app_name,false,false,false,false,true), Session.SessionListener,
        Session.ConnectionListener, Session.ReconnectionListener, Session.SignalListener,
        PublisherKit.PublisherListener, SubscriberKit.SubscriberListener,
        SubscriberKit.VideoListener, SubscriberKit.StreamListener {
    /**
     * Assigned at the start of doOnCreate; every view access in the callbacks below depends on
     * that having happened.
     */
    lateinit var binding: ActivityMainSessionBinding

    /**
     * Receives 0 for an unplugged or disconnected headset and 1 for a plugged or connected one;
     * for a wired plug it passes on the raw "state" extra unchanged.
     */
    interface OnHeadSetReceiver{
        fun onHeadSetReceiver(state: Int)
    }

    /**
     * Turns wired-headset and Bluetooth broadcasts into a state code for the callback. It never
     * touches audio itself; the callback decides what to do with the code.
     */
    class HeadSetReceiver(var onHeadSetReceiver: OnHeadSetReceiver): BroadcastReceiver() {
        override fun onReceive(context: Context?, receivedIntent: Intent?) {

            // Handling is deferred by 1500 ms on a Handler bound to the thread that runs
            // onReceive. Because of this delay, the Bluetooth profile state is read 1.5 s after
            // the broadcast arrives, not at the moment of the broadcast.
            Handler().postDelayed(object : Runnable {
                override fun run() {
                // Both !! operators throw if the intent or its action is null.
                if (receivedIntent!!.action!!.compareTo(Intent.ACTION_HEADSET_PLUG) == 0) {
                    // A missing extra gives -1, which matches neither branch of the callback's
                    // when, so the audio route stays as it is.
                    val state = receivedIntent.getIntExtra("state", -1)
                    onHeadSetReceiver.onHeadSetReceiver(state)
                } else  if (receivedIntent.action!!.compareTo(BluetoothDevice.ACTION_FOUND) == 0
                        || receivedIntent.action!!.compareTo(BluetoothAdapter.ACTION_DISCOVERY_FINISHED) == 0
                        || receivedIntent.action!!.compareTo(BluetoothDevice.ACTION_ACL_CONNECTED) == 0) {
                    // A Bluetooth event reports 1 only when a default adapter exists, is enabled
                    // and the headset profile is in one of the four listed states. In every other
                    // case, no callback is made.
                    val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                    if (mBluetoothAdapter != null) {
                        if (mBluetoothAdapter.isEnabled) {
                            when (mBluetoothAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET)) {
                                BluetoothHeadset.STATE_CONNECTED, BluetoothHeadset.STATE_CONNECTING, BluetoothHeadset.STATE_AUDIO_CONNECTING, BluetoothHeadset.STATE_AUDIO_CONNECTED -> {
                                    onHeadSetReceiver.onHeadSetReceiver(1)
                                }
                            }
                        }
                    }
                } else if (receivedIntent.action!!.compareTo(BluetoothDevice.ACTION_ACL_DISCONNECTED) == 0) {
                    // Any ACL disconnect reports 0 and switches back to the speaker, whatever kind
                    // of device disconnected.
                    onHeadSetReceiver.onHeadSetReceiver(0)
                }
                }
            }, 1500)

        }
    }

    /**
     * These three values are passed to initializeSession. Inside it, only API_KEY reaches
     * Session.Builder; the session id and token are taken from sessionsModel.
     */
    val API_KEY: String = "YOUR_OPENTOK_API_KEY"
    val SESSION_ID: String = "YOUR_OPENTOK_SESSION_ID"
    val TOKEN: String =
            "YOUR_OPENTOK_TOKEN"

    private val LOG_TAG = OpenTokLiveSessionActivity::class.java.simpleName
    /**
     * Null until onConnected, stays null if the session cannot be built, and is never reset to
     * null by disconnectSession.
     */
    private var mSession: Session? = null
    /**
     * Built in onConnected and nulled by disconnectSession. The menu toggles use it with !!, so a
     * tap before onConnected throws.
     */
    private var mPublisher: Publisher? = null
    /**
     * Built by onStreamReceived only while it is null. onStreamDropped and disconnectSession reset
     * it, so the next stream gets a new Subscriber.
     */
    private var mSubscriber: Subscriber? = null
    /**
     * Mirrors the publisher's audio flag. The microphone button flips it, and onConnected applies
     * it to the new Publisher.
     */
    var audioEnabled: Boolean = true
    /**
     * initViews overwrites this from the student's video_preference before the session connects.
     * onConnected and the video button then apply it to the publisher.
     */
    var videoEnabled: Boolean = true
    /**
     * Created only in startTimer, that is, on the first received stream. Every other use checks
     * isInitialized first, because before that point the property is unset.
     */
    lateinit var stopWatch: StopWatch
    /**
     * Left uninitialized when doOnCreate returns early for a missing intent or extras. Any later
     * access to it would then throw.
     */
    lateinit var sessionsModel: SessionsModel

    /**
     * State 0 turns the speaker on with MODE_NORMAL, and state 1 turns it off with MODE_IN_CALL.
     * Any other value, such as -1 from a plug event without a state, is ignored.
     */
    var headSetReceiver: HeadSetReceiver = HeadSetReceiver(object:OnHeadSetReceiver{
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

    /**
     * The order here matters: sessionsModel must be set before initializeViews, because
     * setTeacherData, initViews and initializeSession all read it. Without extras, the method
     * returns before any views, listeners or session are set up.
     */
    override fun doOnCreate(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_session)
        // Resetting this flag lets hangup open the rating screen once for this activity.
        Constants.isRatedOpen = false
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // On API 27 and newer, the activity methods are used and the keyguard is asked to dismiss.
        // The window flags below are added on every version.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)

            // The !! on the next line throws if the system returns no KeyguardManager.
            val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?
            keyguardManager!!.requestDismissKeyguard(this, null)
        }
        // keep the screen on, show over the lock screen, dismiss the keyguard and turn the screen on
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                or WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON)
        if(intent != null && intent.extras != null){
            val bundle = intent.extras
            // The cast throws if the "SessionsModel" extra is missing or holds another type.
            sessionsModel = bundle!!["SessionsModel"] as SessionsModel
            // Audio starts on the speaker; the headset receiver switches it later if a headset is
            // found.
            setSpeaker(true)
        } else{
            return
        }

        cancelPushNotification()
        initializeViews()
        setListener()

    }

    /**
     * On API 23 and newer, walks the active notifications. One whose tag equals
     * requestNotificationTag is cancelled by its own id; for each other notification, the fixed
     * tag/id pair is cancelled, once per non-matching entry. With no active notifications, nothing
     * is cancelled. Below API 23, or when any exception is thrown, the fixed pair is cancelled
     * once.
     */
    fun cancelPushNotification(){
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val notifications = notificationManager.activeNotifications
                for (notification in notifications) {
                    if (notification!=null && notification.tag!=null && notification.tag.compareTo(Constants().requestNotificationTag)==0) {
                        notificationManager.cancel(Constants().requestNotificationTag, notification.id)
                    }else{
                        notificationManager.cancel(Constants().requestNotificationTag, Constants().requestNotificationId)
                    }
                }
            } else {
                notificationManager.cancel(Constants().requestNotificationTag, Constants().requestNotificationId)
            }
        } catch (e: Exception) {
            notificationManager.cancel(Constants().requestNotificationTag, Constants().requestNotificationId)
        }

    }

    /**
     * Starts in the waiting state: the session layout stays hidden until onStreamReceived shows
     * it. setTeacherData shows the pager layout again right after it is hidden here. initViews
     * must run before the connect, because it sets videoEnabled, which onConnected reads. The peer
     * countdown starts last.
     */
    override fun initializeViews() {


        binding.layoutWaitingActivityMainSession.visibility = View.VISIBLE
        binding.layoutPageractivityMainSession.visibility = View.GONE
        binding.layoutActivityMainSession.visibility = View.GONE

        setTeacherData()

        initViews()
        initializeSession(API_KEY, SESSION_ID, TOKEN)
        startPeerConnectionProgress()
    }

    override fun setListener() {
        binding.tvNameActivityMainSession.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {

                val intent = Intent(this@OpenTokLiveSessionActivity, TeacherProfileActivity::class.java)
                // Opens the profile by the teacher's id; position -1 is passed along as given.
                intent.putExtra("teacherId", sessionsModel.teacher.id)
                intent.putExtra("position",-1)
                startActivity(intent)
                overridePendingTransition(R.anim.slide_from_right_to_left, R.anim.slide_in_left)
            }
        } )

        binding.ivMushafView.setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?) {
                val intent = Intent(applicationContext, QuranViewActivity::class.java)
                startActivity(intent)
                overridePendingTransition(R.anim.slide_from_right_to_left, R.anim.slide_in_left)
                // Each menu action closes the floating menu after it runs, with animation.
                binding.menuSessionActivity.close(true)
            }
        } )

        binding.ivEndCall.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                binding.menuSessionActivity.close(true)
                // Ending is never immediate here: only the dialog's positive button goes on to
                // endSessionRequest.
                askUserEndSession()
            }
        })

        binding.btnOpenChat.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(this@OpenTokLiveSessionActivity, ChatActivity::class.java)
                // Passes the app's own session id (sessionsModel.id), not the OpenTok session_id.
                intent.putExtra("session_id", sessionsModel.id)
                startActivity(intent)
                overridePendingTransition(R.anim.slide_from_right_to_left, R.anim.slide_in_left)
                binding.menuSessionActivity.close(true)
            }
        })

        binding.ivMicrophone.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                // Flips the flag first and then pushes it to the publisher. The "silent" label is
                // visible exactly while audio is muted.
                audioEnabled = !audioEnabled
                mPublisher!!.publishAudio = audioEnabled
                if (audioEnabled) {
                    binding.tvSilentLabel.visibility = View.GONE
                    binding.ivMicrophone.setImageResource(R.drawable.microphone_open_blue_icon)
                } else {
                    binding.tvSilentLabel.visibility = View.VISIBLE
                    binding.ivMicrophone.setImageResource(R.drawable.microphone_blue_icon)
                }
                binding.menuSessionActivity.close(true)
            }
        })

        binding.ivVideo.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                // When video is off, the local view is replaced by a white placeholder icon on an
                // ash-grey background, and the publisher view is hidden.
                videoEnabled = !videoEnabled
                mPublisher!!.publishVideo = videoEnabled
                if (videoEnabled){
                    binding.ivVideo.setImageResource(R.drawable.video_blue_icon)
                    binding.ivLocalCameraPictureDefaultMainSessionActivity.visibility = View.GONE
                    showHidePublisher(true)
                }else{
                    binding.ivVideo.setImageResource(R.drawable.no_video_blue_icon)
                    binding.ivLocalCameraPictureDefaultMainSessionActivity.visibility = View.VISIBLE
                    binding.ivLocalCameraPictureDefaultMainSessionActivity.setImageResource(R.drawable.remote_white_icon)
                    binding.ivLocalCameraPictureDefaultMainSessionActivity.setBackgroundResource(R.color.ashgrey)
                    showHidePublisher(false)
                }
                binding.menuSessionActivity.close(true)

            }
        })
    }

    /**
     * Does nothing when no publisher exists yet. Showing or hiding sets both the container and the
     * publisher's own view. When shown, a GLSurfaceView is put on top in z-order, so the local
     * preview is drawn above the window, including the remote video.
     */
    fun showHidePublisher(isShow: Boolean){
        if (mPublisher!=null) {
            if (isShow){
                binding.localGlSurfaceView.visibility = View.VISIBLE
                if (mPublisher != null) {
                    mPublisher!!.view?.visibility = View.VISIBLE
                }
                if (mPublisher?.view is GLSurfaceView) {
                    (mPublisher?.view as GLSurfaceView).setZOrderOnTop(true)
                }
            }else{
                binding.localGlSurfaceView.visibility = View.GONE
                if (mPublisher != null) {
                    mPublisher!!.view?.visibility = View.GONE
                }
            }
        }
    }
    /**
     * Same as showHidePublisher, but for the remote view and without changing z-order. Does
     * nothing before a subscriber exists or after a stream drop has nulled it.
     */
    fun showHideSubscriber(isShow: Boolean){
        if (mSubscriber!=null) {
            if (isShow){
                binding.remoteGlSurfaceView.visibility = View.VISIBLE
                if (mSubscriber != null) {
                    mSubscriber!!.view?.visibility = View.VISIBLE
                }
            }else{
                binding.remoteGlSurfaceView.visibility = View.GONE
                if (mSubscriber != null) {
                    mSubscriber!!.view?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * All four listeners are registered before connect, so the callbacks that connect produces
     * reach this activity. Any exception thrown while building or connecting shows the error
     * dialog; mSession may stay null in that case.
     */
    private fun initializeSession(apiKey: String, sessionId: String, token: String) {
        try {
            mSession = Session.Builder(this, apiKey, sessionsModel.session_id).build()
            mSession!!.setSessionListener(this)
            mSession!!.setConnectionListener(this)
            mSession!!.setReconnectionListener(this)
            mSession!!.setSignalListener(this)
            mSession!!.connect(sessionsModel.session_token)
        } catch (e: Exception) {
            e.printStackTrace()
            tellUserSessionError()
        }
    }

    /**
     * Only the positive button is shown and the dialog cannot be cancelled, so the only way out is
     * hangup. With isToRate cleared, hangup skips the rating screen and also makes no server call.
     */
    fun tellUserSessionError(){
        val popupDialogAskUserAction = PopupDialogAskUserAction()
        popupDialogAskUserAction.setOnAskUserActionObserver(object : OnAskUserAction{
            override fun onPositiveAction() {
                isToRate = false
                hangup()
            }

            override fun onNegativeAction() {

            }
        })

        val bundle = Bundle()
        bundle.putString("title", getString(R.string.end_session))
        bundle.putString("body",getString(R.string.cant_start_session_on_this_device))
        bundle.putString("negativeButtonText",getString(R.string.cancel))
        bundle.putString("positiveButtonText", getString(R.string.end_session))

        bundle.putBoolean("isShowTitle", false)
        bundle.putBoolean("isShowNegativeButton", false)
        bundle.putBoolean("isShowPositiveButton", true)
        popupDialogAskUserAction.arguments = bundle
        popupDialogAskUserAction.isCancelable = false
        popupDialogAskUserAction.show(supportFragmentManager, "PopupDialogAskUserAction")
    }

    /**
     * True while the network-error countdown runs, which stops onDisconnectRoom from starting a
     * second one. onConnectRoom and onStreamReceived clear it when they cancel the countdown.
     */
    var isErrorTimerStarted = false
    override fun onReconnected(subscriberKit: SubscriberKit?) {
        onConnectRoom()
    }


    /**
     * Passes true when the device itself has no internet. That picks the "you are offline" message
     * instead of the "peer is offline" one.
     */
    override fun onDisconnected(subscriberKit: SubscriberKit) {
        onDisconnectRoom(!Connection.isInternetAvailable(this))
    }

    /**
     * The remote peer turned video on: the placeholder and the error layout are hidden and the
     * subscriber view is shown.
     */
    override fun onVideoEnabled(subscriberKit: SubscriberKit?, s: String?) {
        binding.ivRemoteCameraPictureDefaultMainSessionActivity.visibility = View.GONE
        binding.layoutRemoteErrorDefaultMainSessionActivity.visibility = View.GONE
        showHideSubscriber(true)
    }

    override fun onVideoDataReceived(subscriberKit: SubscriberKit?) {

    }

    override fun onVideoDisableWarningLifted(subscriberKit: SubscriberKit?) {

    }

    override fun onVideoDisableWarning(subscriberKit: SubscriberKit?) {

    }

    /**
     * The remote peer turned video off: the subscriber view is replaced by a white icon on an
     * ash-grey background.
     */
    override fun onVideoDisabled(subscriberKit: SubscriberKit?, s: String?) {
        binding.layoutRemoteErrorDefaultMainSessionActivity.visibility = View.GONE
        binding.ivRemoteCameraPictureDefaultMainSessionActivity.visibility = View.VISIBLE
        binding.ivRemoteCameraPictureDefaultMainSessionActivity.setImageResource(R.drawable.remote_white_icon)
        binding.ivRemoteCameraPictureDefaultMainSessionActivity.setBackgroundResource(R.color.ashgrey)
        showHideSubscriber(false)
    }

    /**
     * Both countdowns are assigned only when they start, so every use checks isInitialized first.
     */
    lateinit var countdownNetworkErrorProgress: CountDownTimer
    lateinit var countdownPeerConnectionProgress: CountDownTimer
    /**
     * Hides the remote video and shows the error text. The StopWatch is paused and the 60-second
     * network-error countdown starts only after the first stream has created a StopWatch, no
     * countdown is already running and hangup has not begun. Before the first stream, only the
     * views change, while the peer-connection countdown keeps running.
     */
    fun onDisconnectRoom(isLocalConnectionError: Boolean) {
        showHideSubscriber(false)
        binding.layoutRemoteErrorDefaultMainSessionActivity.visibility = View.VISIBLE
        binding.ivRemoteCameraPictureDefaultMainSessionActivity.visibility = View.GONE
        if (isLocalConnectionError) {
            binding.tvRemoteErrorDefaultMainSessionActivity.text = getString(R.string.sorry_you_are_offline_trying_to_connect)
        } else {
            binding.tvRemoteErrorDefaultMainSessionActivity.text = getString(R.string.sorry_student_is_offline_trying_to_connect)
        }
        // The ?.let on a non-null lateinit always runs its block.
        if (this::stopWatch.isInitialized) {
            stopWatch?.let {
                it.pauseTimer()
                if (!isErrorTimerStarted && !isSessionHangup) {
                    startNetwrokErrorProgress()
                }
            }
        }
    }
    /**
     * Set by hangup. The disconnect callbacks triggered by hangup's own session disconnect then
     * reach onDisconnectRoom without starting the error countdown.
     */
    var isSessionHangup = false
    /**
     * Restores the remote video and hides the error views. The StopWatch is resumed only once an
     * error countdown has ever been created. Since isInitialized stays true after that, every
     * later reconnect cancels the countdown and resumes the StopWatch, even when no countdown is
     * running.
     */
    fun onConnectRoom() {
        showHideSubscriber(true)
        binding.ivRemoteCameraPictureDefaultMainSessionActivity.visibility = View.GONE
        binding.layoutRemoteErrorDefaultMainSessionActivity.visibility = View.GONE
        if (this::stopWatch.isInitialized) {

            stopWatch?.let {
                if (this::countdownNetworkErrorProgress.isInitialized && countdownNetworkErrorProgress!=null) {
                    countdownNetworkErrorProgress.cancel()
                    isErrorTimerStarted = false
                    stopWatch.resumeTimer()
                }
            }

        }
    }

    /**
     * Loss of the local published stream is handled like a peer disconnect.
     */
    override fun onStreamDestroyed(publisherKit: PublisherKit?, stream: Stream) {
        onDisconnectRoom(!Connection.isInternetAvailable(this))
    }

    override fun onStreamCreated(publisherKit: PublisherKit?, stream: Stream) {
    }

    /**
     * Builds the Publisher, applies the current audio and video flags and a fill scaling style,
     * publishes it and attaches its view. 900 ms later, the video icon and local placeholder are
     * set again from videoEnabled.
     */
    override fun onConnected(session: Session) {
        mPublisher = Publisher.Builder(this).build()
        mPublisher?.setPublisherListener(this)
        mPublisher!!.publishVideo = videoEnabled
        if (mPublisher != null) {
            mPublisher!!.publishAudio = audioEnabled
        }

        if (mPublisher != null && mPublisher!!.renderer != null) {
            // Asks the renderer to fill the view with the video rather than fit it.
            mPublisher!!.renderer.setStyle("STYLE_VIDEO_SCALE", "STYLE_VIDEO_FILL")
        }
        if (mSession != null) {
            mSession!!.publish(mPublisher)
        }

        binding.localGlSurfaceView.visibility = View.VISIBLE
        // The publisher view is attached after publish; onStop and onResume later detach and
        // re-attach it.
        binding.localGlSurfaceView.addView(mPublisher?.view)
        if (mPublisher != null) {
            mPublisher!!.view?.visibility = View.VISIBLE
        }
        if (mPublisher?.view is GLSurfaceView) {
            (mPublisher?.view as GLSurfaceView).setZOrderOnTop(true)
        }

        Handler().postDelayed(object : Runnable {
            override fun run() {
                if (videoEnabled){
                    binding.ivVideo.setImageResource(R.drawable.video_blue_icon)
                    binding.ivLocalCameraPictureDefaultMainSessionActivity.visibility = View.GONE
                    showHidePublisher(true)
                }else{
                    binding.ivVideo.setImageResource(R.drawable.no_video_blue_icon)
                    binding.ivLocalCameraPictureDefaultMainSessionActivity.visibility = View.VISIBLE
                    binding.ivLocalCameraPictureDefaultMainSessionActivity.setImageResource(R.drawable.remote_white_icon)
                    binding.ivLocalCameraPictureDefaultMainSessionActivity.setBackgroundResource(R.color.ashgrey)
                    showHidePublisher(false)
                }
            }
        }, 900)
    }

    /**
     * This also fires after hangup disconnects; in that case isSessionHangup keeps
     * onDisconnectRoom from starting the countdown.
     */
    override fun onDisconnected(session: Session) {
        onDisconnectRoom(!Connection.isInternetAvailable(this))
    }

    /**
     * A session-level reconnect restores the views and the timer in the same way as a subscriber
     * reconnect.
     */
    override fun onReconnected(session: Session?) {
        onConnectRoom()
    }

    override fun onReconnecting(session: Session?) {

    }

    /**
     * Any connection leaving the session counts as a disconnect and shows the error layout.
     */
    override fun onConnectionDestroyed(session: Session?, connection: com.opentok.android.Connection?) {
        onDisconnectRoom(!Connection.isInternetAvailable(this))
    }

    override fun onConnectionCreated(session: Session?, connection: com.opentok.android.Connection?) {

    }

    /**
     * Only the exact type "bye" is acted on. It runs endSessionRequest, which tells the server and
     * then hangs up; any data sent with the signal is ignored.
     */
    override fun onSignalReceived(session: Session?, type: String?, data: String?, connection: com.opentok.android.Connection?) {
        if (type!=null && type.compareTo("bye")==0) {
            endSessionRequest()
        }
    }

    override fun onError(session: Session, opentokError: OpentokError) {

    }

    /**
     * Removes the dropped subscriber's view and nulls mSubscriber, so the next onStreamReceived
     * builds a fresh Subscriber and attaches it.
     */
    override fun onStreamDropped(session: Session, stream: Stream) {
        onDisconnectRoom(!Connection.isInternetAvailable(this))
        if (mSubscriber != null) {
            binding.remoteGlSurfaceView.removeView(mSubscriber?.view)
            mSubscriber = null
        }
    }

    /**
     * A stream creates and attaches the subscriber when none is attached (the first one, or one
     * after a drop). Each stream resets the waiting and error views, stops a running network-error
     * countdown and calls startTimer again.
     */
    override fun onStreamReceived(session: Session, stream: Stream) {

        if (mSubscriber == null) {
            mSubscriber = Subscriber.Builder(this, stream).build()
            mSubscriber?.renderer?.setStyle("STYLE_VIDEO_SCALE", "STYLE_VIDEO_FILL")
            mSubscriber?.setSubscriberListener(this)
            mSubscriber?.setVideoListener(this)
            mSubscriber?.setStreamListener(this)

            if (mSession != null) {
                mSession!!.subscribe(mSubscriber)
            }

            binding.remoteGlSurfaceView.visibility = View.VISIBLE
            binding.remoteGlSurfaceView.addView(mSubscriber?.view)
            if (mSubscriber != null) {
                mSubscriber!!.view?.visibility = View.VISIBLE
            }
            if (mSubscriber?.view is GLSurfaceView) {
            }
        }

        // On the first stream, the waiting screen is replaced by the session layout; later streams
        // leave it shown.
        binding.layoutWaitingActivityMainSession.visibility = View.GONE
        binding.layoutActivityMainSession.visibility = View.VISIBLE

        binding.ivRemoteCameraPictureDefaultMainSessionActivity.visibility = View.GONE
        binding.layoutRemoteErrorDefaultMainSessionActivity.visibility = View.GONE
        if (this::countdownNetworkErrorProgress.isInitialized) {
            countdownNetworkErrorProgress.cancel()
            isErrorTimerStarted = false
        }
        // startTimer also cancels the peer-connection countdown, so the "teacher could not be
        // reached" dialog no longer appears once any stream has arrived.
        startTimer()
    }

    /**
     * Unlike the error dialogs, this one can be cancelled and shows both buttons. The positive
     * button ends via endSessionRequest with rating still allowed; the negative button does
     * nothing.
     */
    fun askUserEndSession(){
        val popupDialogAskUserAction = PopupDialogAskUserAction()
        popupDialogAskUserAction.setOnAskUserActionObserver(object : OnAskUserAction{
            override fun onPositiveAction() {
                endSessionRequest()
            }

            override fun onNegativeAction() {

            }
        })

        val bundle = Bundle()
        bundle.putString("title", getString(R.string.end_session))
        bundle.putString("body",getString(R.string.end_call_question))
        bundle.putString("negativeButtonText",getString(R.string.cancel))
        bundle.putString("positiveButtonText", getString(R.string.ok))

        bundle.putBoolean("isShowTitle", false)
        bundle.putBoolean("isShowNegativeButton", true)
        bundle.putBoolean("isShowPositiveButton", true)
        popupDialogAskUserAction.arguments = bundle
        popupDialogAskUserAction.show(supportFragmentManager, "PopupDialogAskUserAction")
    }

    /**
     * Video starts on only when the student's video_preference is exactly "1"; null or any other
     * value starts it off. The menu icon spins through 360 degrees in 400 ms on each toggle, and
     * the toggle listener swaps between the close and menu icons.
     */
    private fun initViews() {
        binding.menuSessionActivity.visibility = View.GONE

        binding.menuSessionActivity.setClosedOnTouchOutside(true)
        binding.menuSessionActivity.visibility = View.VISIBLE
        binding.menuSessionActivity.showMenuButton(true)
        binding.ivMicrophone.setImageResource(R.drawable.microphone_open_blue_icon)

        if (sessionsModel.student.video_preference!=null && sessionsModel.student.video_preference.compareTo("1")==0) {
            binding.ivVideo.setImageResource(R.drawable.video_blue_icon)
            videoEnabled = true
        }else{
            binding.ivVideo.setImageResource(R.drawable.no_video_blue_icon)
            videoEnabled = false
        }

        val set = AnimatorSet()
        val animator = ObjectAnimator.ofFloat(binding.menuSessionActivity.menuIconView, "rotation", 0f, 360f)
        animator.duration = 400
        set.play(animator)

        binding.menuSessionActivity.setIconToggleAnimatorSet(set)
        binding.menuSessionActivity.setOnMenuToggleListener(object: FloatingActionMenu.OnMenuToggleListener {
            override fun onMenuToggle(isOpen: Boolean) {
                binding.menuSessionActivity.menuIconView.setImageResource(
                        if (binding.menuSessionActivity.isOpened) R.drawable.close_dark_gray_icon_big else R.drawable.menu_blue_icon
                )
            }
        })

    }

    /**
     * Back first closes an open menu. Otherwise it asks whether to end the session and never
     * finishes the activity directly.
     */
    override fun onBackPressed() {
        if (binding.menuSessionActivity!=null && binding.menuSessionActivity.isOpened){
            binding.menuSessionActivity.toggle(true)
            return
        }
        askUserEndSession()
    }

    /**
     * Speaker on uses MODE_NORMAL; speaker off switches to MODE_IN_CALL so call audio leaves the
     * loudspeaker.
     */
    fun setSpeaker(isSpeakerOn: Boolean) {
        val am = this.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (isSpeakerOn) {
            am.mode = AudioManager.MODE_NORMAL
            am.isSpeakerphoneOn = isSpeakerOn
        } else {
            am.mode = AudioManager.MODE_IN_CALL
            am.isSpeakerphoneOn = isSpeakerOn
        }
    }

    /**
     * Listens for wired-headset and Bluetooth connection changes, and attaches again the video
     * views that onStop detached.
     */
    protected override fun onResume() {
        super.onResume()
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_HEADSET_PLUG)
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED)
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        // Registered on every resume and unregistered only in onDestroy.
        registerReceiver(headSetReceiver, filter)
        // Re-attaches the views that onStop removed. The parent check skips views still attached,
        // since adding a view that already has a parent throws.
        if (mSubscriber?.view != null && mSubscriber?.view?.parent == null) {
            binding.remoteGlSurfaceView.addView(mSubscriber?.view)
        }
        if (mPublisher?.view != null && mPublisher?.view?.parent == null) {
            binding.localGlSurfaceView.addView(mPublisher?.view)
        }
    }

    /**
     * Detaches both video views while the activity is not visible. The publisher and subscriber
     * stay connected and are not destroyed here.
     */
    override fun onStop() {
        super.onStop()

        if (mSubscriber!=null) {
            binding.remoteGlSurfaceView.removeView(mSubscriber?.view)
        }
        if (mPublisher!=null) {
            binding.localGlSurfaceView.removeView(mPublisher?.view)
        }
    }

    override fun onConnected(subscriberKit: SubscriberKit) {

    }

    /**
     * The receiver registered in onResume is unregistered here. Audio is returned to normal mode
     * with the speaker off.
     */
    override fun onDestroy() {
        Constants.isSessionActivated = false
        unregisterReceiver(headSetReceiver)
        val am = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        am.mode = AudioManager.MODE_NORMAL
        am.isSpeakerphoneOn = false
        // The session is torn down before super.onDestroy, while binding and the views are still
        // usable.
        disconnectSession()
        super.onDestroy()

    }


    /**
     * Does nothing if no session was ever built. The subscriber and then the publisher are each
     * removed from their container, unsubscribed or unpublished, destroyed and nulled before the
     * session disconnects.
     */
    private fun disconnectSession() {
        if (mSession == null) {
            return
        }
        if (mSubscriber != null) {
            binding.remoteGlSurfaceView.removeView(mSubscriber?.view)
            mSession!!.unsubscribe(mSubscriber)
            mSubscriber!!.destroy()
            mSubscriber = null
        }
        if (mPublisher != null) {
            binding.localGlSurfaceView.removeView(mPublisher?.view)
            mSession!!.unpublish(mPublisher)
            mPublisher!!.destroy()
            mPublisher = null
        }
        mSession!!.disconnect()
    }

    override fun onError(subscriberKit: SubscriberKit, opentokError: OpentokError) {

    }

    override fun onError(publisherKit: PublisherKit?, opentokError: OpentokError) {

    }
    /**
     * The latest time string from the StopWatch. It stays "00:00" until an update arrives, and
     * hangup uses that value to skip rating and endSessionRequest posts it.
     */
    var period="00:00"
    /**
     * Builds a new StopWatch each time it is called, that is, on every received stream. It then
     * cancels the peer-connection countdown if one was started.
     */
    fun startTimer(){
        stopWatch=StopWatch(object : StopWatch.OnTimerUpdate {
            override fun onUpdate(time: String) {
                period = time
            }
        })
        stopWatch?.startTimer()
        if (this::countdownPeerConnectionProgress.isInitialized && countdownPeerConnectionProgress!=null) {
            countdownPeerConnectionProgress.cancel()
        }
    }


    /**
     * Runs periodNetworkProgress ms (60000) and maps the elapsed share onto a 0-100 bar. On
     * finish, it fills the bar and ends the session through endSessionRequest.
     */
    fun startNetwrokErrorProgress(){
        binding.prTryConnectRemote.max = 100
        isErrorTimerStarted = true
        countdownNetworkErrorProgress = object: CountDownTimer(periodNetworkProgress.toLong(), 1) {


            override fun onFinish() {

                binding.prTryConnectRemote.progress = 100
                endSessionRequest()
            }

            override fun onTick(millisUntilFinished:Long) {
                val rate = ((millisUntilFinished*100)/periodNetworkProgress).toDouble()
                val progress = (100 - rate).toInt()

                binding.prTryConnectRemote.progress = progress
            }
        }.start()
    }


    /**
     * Marks hangup, stops the StopWatch and both countdowns, signals "bye" and disconnects. It
     * then opens RateTeacherActivity only when isToRate is true, period is not "00:00" and rating
     * is not already open. The activity is always finished, including after an exception. Both
     * error dialogs clear isToRate, so they never lead to rating.
     */
    fun hangup() {

        try {
            isSessionHangup = true
            if (this::stopWatch.isInitialized) {
                stopWatch?.let {
                    stopWatch!!.stopTimer()
                }
            }
            if (this::countdownPeerConnectionProgress.isInitialized && countdownPeerConnectionProgress!=null) {
                countdownPeerConnectionProgress.cancel()
            }
            if (this::countdownNetworkErrorProgress.isInitialized && countdownNetworkErrorProgress!=null) {
                countdownNetworkErrorProgress.cancel()
            }
            if (mSession != null) {
                // The signal is sent before disconnect, while the session can still deliver it.
                mSession!!.sendSignal("bye", "bye")
                mSession?.disconnect()
            }

            if(isToRate && period.compareTo("00:00")!=0  &&  !Constants.isRatedOpen) {
                // The flag is set before the start, so a later hangup does not open a second
                // rating screen.
                Constants.isRatedOpen = true
                val intent = Intent(this, RateTeacherActivity::class.java)
                intent.putExtra("SessionsModel", sessionsModel)
                intent.putExtra("period", period)
                startActivity(intent)
            }
            finish_activity()
        }catch (ex: Exception){
            ex.printStackTrace()
            finish_activity()
        }
    }

    /**
     * Both countdown lengths are in milliseconds.
     */
    var periodNetworkProgress = 60000
    var periodPeerConnectionProgress = 60000
    /**
     * Cleared by the error dialogs to skip the rating screen in hangup.
     */
    var isToRate = true
    /**
     * Posts period to endSessionUrl followed by /sessionsModel.id, using the default params and
     * the API token. Success and failure both dismiss the progress dialog and call hangup in
     * finally, so the call ends whatever the server answers. onLoginAgain does not hang up.
     */
    fun endSessionRequest(){


        var url = URL().endSessionUrl+"/"+sessionsModel.id
        var params: HashMap<String,Any> = HashMap()
        params = getDefaultParams(params)
        params.put("period", period)
        ConnectionHandler.getInstance().startPostMethodWithGSONParams(Preferences.getInstance().getAPIToken()!!, url, params, object: ConnectionCallback {
            override fun onStartConnection() {
                showProgressDialog()
            }

            override fun onFailureConnection(response: String?) {

                try {
                    dismissProgressDialog()
                    // A null parse result throws at !! and falls to the catch, which shows the
                    // generic failure message.
                    var error = JsonParser().getParentResponseModel(response)!!
                    if (error!=null){
                        showMessage(binding.root, error.error)
                    }else{
                        if (Connection.isInternetAvailable(this@OpenTokLiveSessionActivity) && response!=null && !response.equals("")) {
                            showMessage(binding.root, response)
                        }else{
                            showMessage(binding.root, getString(R.string.server_connection_failed))
                        }
                    }
                } catch (exception: Exception) {
                    showMessage(binding.root, getString(R.string.server_connection_failed))
                } finally {
                    hangup()
                }
            }

            override fun onSuccessConnection(response: String?) {
                try {
                    dismissProgressDialog()
                    // A successfully parsed response shows no message; the finally block still
                    // hangs up.
                    var parentResponseModel = JsonParser().getParentResponseModel(response)!!
                    if (parentResponseModel !=null) {
                    }else{
                        showMessage(binding.root, getString(R.string.server_connection_failed))
                    }
                }catch (ex: Exception){
                    showMessage(binding.root, getString(R.string.server_connection_failed))
                } finally {
                    hangup()
                }
            }

            override fun onLoginAgain(response: String?) {
                this@OpenTokLiveSessionActivity.onLoginAgain()
            }
        })
    }

    /**
     * Uses the avatar URL when it is set and non-empty, centre-cropped with 8-pixel rounded
     * corners and the male avatar as placeholder and error image. Otherwise the female avatar is
     * used for gender "female" and the male avatar in all other cases. Recitation names are joined
     * with three spaces: name when the locale is "en", name_ar for any other locale.
     */
    fun setTeacherData(){

        binding.layoutPageractivityMainSession.visibility = View.VISIBLE
        binding.ivRemoteCameraPictureDefaultMainSessionActivity.visibility = View.GONE
        binding.layoutRemoteErrorDefaultMainSessionActivity.visibility = View.GONE
        binding.ivLocalCameraPictureDefaultMainSessionActivity.visibility = View.GONE
        if (sessionsModel.teacher.isAvatarUrlInitialized && sessionsModel.teacher.avatar_url.compareTo("")!=0){
            Glide.with(this).load(sessionsModel.teacher.avatar_url).apply(
                    RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(), RoundedCornersTransformation(8, 0, RoundedCornersTransformation.CornerType.ALL))).placeholder(R.drawable.avatar_male).error(
                    R.drawable.avatar_male).diskCacheStrategy(DiskCacheStrategy.ALL)).into(binding.ivSheikhPicactivityMainSession)
        }else if (sessionsModel.teacher.isGenderInitialized && sessionsModel.teacher.gender.compareTo("female")==0){
            binding.ivSheikhPicactivityMainSession.setImageResource(R.drawable.avatar_female)
        }else{
            binding.ivSheikhPicactivityMainSession.setImageResource(R.drawable.avatar_male)

        }

        binding.tvSheikhNameactivityMainSession.setText(getString(R.string.teacher) + " " + sessionsModel.teacher.name)
        binding.tvNameActivityMainSession.setText(getString(R.string.teacher) + " " + sessionsModel.teacher.name)
        binding.tvTeacherInfoActivityMainSession.setText(sessionsModel.teacher.bio)
        var rate =0
        try {
            // Any exception from the conversion leaves the rating at 0.
            rate = sessionsModel.teacher.rate.toInt()
        } catch (exception: Exception) {
        }

        binding.rbSheikhRateActivityMainSession.rating = rate

        var recitations = java.lang.StringBuilder()
        if (sessionsModel.teacher.isRecitationModeDetailsInitialized()) {
            // An empty or uninitialized list shows the "no details available" text instead.
            if (sessionsModel.teacher.teacher_recitation_mode_details.isNotEmpty()) {

                sessionsModel.teacher.teacher_recitation_mode_details.forEach {
                    // Entries whose recitation is unset or null are skipped, so a list where every
                    // entry is skipped leaves the text empty.
                    if (it.isRecitationInitialized && it.recitation != null) {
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
        } else {
            recitations.append(getString(R.string.no_details_available))
        }
        binding.tvReadingsActivityMainSession.setText(recitations.toString())
    }

    /**
     * Gives the peer periodPeerConnectionProgress ms (60000) to send a stream. startTimer and
     * hangup cancel this countdown; if it finishes first, the dialog offering to end the session
     * is shown.
     */
    fun startPeerConnectionProgress(){
        countdownPeerConnectionProgress = object: CountDownTimer(periodPeerConnectionProgress.toLong(), 1) {


            override fun onFinish() {
               tellUserPeerNotConnectedToFinishSession()
            }

            override fun onTick(millisUntilFinished:Long) {

            }
        }.start()
    }

    /**
     * Cannot be cancelled and shows only the end button. That button goes straight to hangup with
     * rating disabled, without calling endSessionRequest.
     */
    fun tellUserPeerNotConnectedToFinishSession(){

        val popupDialogAskUserAction = PopupDialogAskUserAction()
        popupDialogAskUserAction.setOnAskUserActionObserver(object : OnAskUserAction{
            override fun onPositiveAction() {
                isToRate = false
                hangup()
            }

            override fun onNegativeAction() {

            }
        })

        val bundle = Bundle()
        bundle.putString("title", getString(R.string.end_session))
        bundle.putString("body",getString(R.string.the_teacher_could_not_be_reached))
        bundle.putString("negativeButtonText",getString(R.string.cancel))
        bundle.putString("positiveButtonText", getString(R.string.end_session))

        bundle.putBoolean("isShowTitle", false)
        bundle.putBoolean("isShowNegativeButton", false)
        bundle.putBoolean("isShowPositiveButton", true)
        popupDialogAskUserAction.arguments = bundle
        popupDialogAskUserAction.isCancelable = false
        popupDialogAskUserAction.show(supportFragmentManager, "PopupDialogAskUserAction")
    }
}
