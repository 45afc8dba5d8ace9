/*
 * Hands server-made payloads to the app's messaging service and checks what the service leaves
 * behind. That means stored badge counts, notifications and the screen each tap opens, and local
 * broadcasts. Most payloads come from test endpoints called with the user's token. push() runs
 * each on a worker thread and then drains the main looper, so work posted to the UI thread has
 * landed before the checks. received() only collects broadcasts sent after it registers, so it
 * must be called before the push.
 */
package bravevel.student

import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import bravevel.student.chat.ChatActivity
import bravevel.student.fcm.MyFirebaseMessagingService
import bravevel.student.fcm.MyJobService
import bravevel.student.model.SessionsModel
import bravevel.student.util.Preferences
import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.GooglePlayDriver
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Looks up the notification manager's shadow afresh on every read, so it always reflects the
     * notifications active at that moment.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** Hands the payload to the app's messaging service as the phone does: on a worker thread. */
    private fun push(payload: Map<String, Any?>) {
        // A newly built and created service handles every push.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // Every data value is sent as its string form; for example, 60 becomes "60" and a null
        // becomes "null".
        val message = RemoteMessage.Builder("x").setData(payload.mapValues { it.value.toString() }).build()
        val worker = Thread { service.onMessageReceived(message) }.apply { start() }
        // Waits for the worker to finish, then idles the main looper, so anything the worker
        // posted to the main thread has run.
        AppRun.waitUntil { !worker.isAlive }
        ShadowLooper.idleMainLooper()
    }

    /** The notification last shown with the tag, and the screen its tap opens. */
    private fun shown(tag: String): Pair<Notification, Intent> {
        // last takes the newest notification with the tag and throws if there is none. savedIntent
        // is the intent held inside the tap's pending intent.
        val n = notifications.activeNotifications.last { it.tag == tag }.notification
        return n to shadowOf(n.contentIntent).savedIntent
    }

    /**
     * Registers a receiver for the action that stays registered for the rest of the test, and
     * returns the list that receiver fills.
     */
    private fun received(action: String): MutableList<Intent> {
        val got = mutableListOf<Intent>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { got += intent }
        }, IntentFilter(action))
        return got
    }

    @Test
    fun chatAndPublicMessagesNotifyAndMarkTheBadges() {
        val token = AppRun.signedInUser("+966560000001")
        val (_, more) = AccountSteps.moreTab()
        val chatBroadcasts = received("chat_receiver")
        // One chat message raises newMessages to 1 and shows the More tab's new-message mark. It
        // also sends one chat_receiver broadcast and shows a ChatNotification whose tap opens
        // ChatActivity without a session id.
        push(AppRun.call("test/chat-message", token, mapOf("text" to "From the management")))
        assertEquals(1, Preferences.getInstance().newMessages)
        assertEquals(View.VISIBLE, more.binding.ivnewMessageManagementChatMoreFragment.visibility)
        assertEquals(1, chatBroadcasts.size)
        val (chat, opens) = shown("ChatNotification")
        assertEquals(ChatActivity::class.java.name, opens.component!!.className)
        assertEquals(false, opens.hasExtra("session_id"))
        assertTrue(chat.extras.getCharSequence(Notification.EXTRA_TEXT)!!.isNotEmpty())

        // The image is served by the same backend: its address is built from the base URL without
        // the api/v1/ part, so the notification can carry a picture.
        val image = AppRun.server.baseUrl().removeSuffix("api/v1/") + "files/flag/sa.png"
        push(AppRun.call("test/public-message", token, mapOf("title" to "News", "body" to "Classes resume", "image" to image)))
        assertEquals(1, Preferences.getInstance().newNotifications)
        val (public, list) = shown("PublicNotification")
        assertEquals(NotificationsActivity::class.java.name, list.component!!.className)
        assertTrue(public.extras.containsKey(Notification.EXTRA_PICTURE))
        // A payload with a link sets the tap's notificationType to url. The check accepts any
        // PublicNotification, because the earlier one may still be active.
        push(AppRun.call("test/public-message", token, mapOf("title" to "Read", "body" to "A page", "link" to "https://example.org/page")))
        assertTrue(notifications.activeNotifications.any { it.tag == "PublicNotification" && shadowOf(it.notification.contentIntent).savedIntent.getStringExtra("notificationType") == "url" })

        // A payload built by hand, of type offer, shows a notification with an empty tag whose tap
        // opens SplashActivity.
        push(mapOf("type" to "offer", "title" to "Hello", "notification" to "{}"))
        assertEquals(SplashActivity::class.java.name, shown("").second.component!!.className)
    }

    @Test
    fun teacherAnswersAreBroadcastWithoutNotification() {
        val token = AppRun.signedInUser("+966560000002")
        // Sixty minutes of balance, and teacher 12 switched offline and then online, so that
        // requests can be created and answered.
        AppRun.call("test/set-balance", token, mapOf("minutes" to 60))
        AppRun.call("test/teacher-online", fields = mapOf("teacher_id" to "12", "online" to "0"))
        AppRun.call("test/teacher-online", fields = mapOf("teacher_id" to "12", "online" to "1"))
        AppRun.launch()
        val accepted = received("RequestAccepted")
        val rejected = received("RequestRejected")
        @Suppress("UNCHECKED_CAST")
        fun request() = (AppRun.call("users/create-request", token)["student_request"] as Map<String, Any?>)["id"].toString()
        // The rejection reaches only RequestRejected. The acceptance that follows sends one
        // RequestAccepted carrying a session with an id, and neither answer shows a notification.
        push(AppRun.call("test/reject-request", fields = mapOf("request_id" to request(), "teacher_id" to "12")))
        assertEquals(1, rejected.size)
        val request = request()
        push(AppRun.call("test/accept-request", fields = mapOf("request_id" to request, "teacher_id" to "12")))
        assertEquals(1, accepted.size)
        @Suppress("DEPRECATION")
        val session = accepted[0].getSerializableExtra("SessionsModel") as SessionsModel
        assertTrue(session.id.isNotEmpty())
        assertEquals(0, notifications.activeNotifications.size)
        AppRun.call("test/teacher-online", fields = mapOf("teacher_id" to "12", "online" to "0"))
    }

    @Test
    fun newTokenGoesToTheServerAndTheJobServiceRuns() {
        val token = AppRun.signedInUser("+966560000003")
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // The new token is saved at once. It reaches the backend in the background, so the user
        // record is polled until it shows the version code the test expects.
        service.onNewToken("device-token-3")
        assertEquals("device-token-3", Preferences.getInstance().userToken)
        AppRun.waitUntil { AppRun.call("users/get-info", token).let { (it["user"] as Map<*, *>)["version_code"] == "60" } }

        // Schedules a job on MyJobService. Its tag is listed as scheduled, then polled until the
        // scheduled tags are empty.
        val dispatcher = FirebaseJobDispatcher(GooglePlayDriver(app))
        dispatcher.mustSchedule(dispatcher.newJobBuilder().setService(MyJobService::class.java).setTag("push-job").build())
        assertEquals(setOf("push-job"), FirebaseJobDispatcher.getScheduledTags())
        AppRun.waitUntil { FirebaseJobDispatcher.getScheduledTags().isEmpty() }
    }
}
