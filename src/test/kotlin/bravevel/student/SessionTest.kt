/*
 * Exercises the student's live sessions against the test server. It covers the home start button's
 * permission, balance and frozen-subscription checks, and public and direct requests on the
 * request screen. Agora and OpenTok session screens are ended by hang-up, by the teacher leaving
 * or never joining, by a used-up balance or by a bye signal, and past sessions are listed page by
 * page. Each test signs in its own number through mainScreen with a seeded balance in minutes and
 * checks the outcome by reading the sessions back from the server. Before each test the keyguard
 * is locked and the seeded teacher is set offline and then online.
 */
package bravevel.student

import android.Manifest
import android.app.Activity
import android.app.KeyguardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bravevel.student.model.SessionsModel
import bravevel.student.network_connection.JsonParser
import bravevel.student.session.AgoraLiveSessionActivity
import bravevel.student.session.AgoraLiveSessionActivityStartTimer
import bravevel.student.session.OpenTokLiveSessionActivity
import bravevel.student.session.SendSessionRequestActivity
import bravevel.student.util.Preferences
import com.google.gson.Gson
import com.opentok.android.Session
import io.agora.rtc.RtcEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import bravevel.student.HomeTest.Companion.deliverPush
import bravevel.student.HomeTest.Companion.mainScreen
import bravevel.student.HomeTest.Companion.popupAnswer
import bravevel.student.HomeTest.Companion.popupBody
import bravevel.student.HomeTest.Companion.pullToRefresh
import bravevel.student.HomeTest.Companion.rowTexts
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SessionTest {
    /**
     * These are the four permissions the start button needs; one test refuses all of them, and the
     * others grant them before any click.
     */
    private val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    private fun token() = Preferences.getInstance().getAPIToken()!!
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id)!!.text.toString()
    private fun idle(seconds: Long) = ShadowLooper.idleMainLooper(seconds, java.util.concurrent.TimeUnit.SECONDS)
    /**
     * The tests read element 0 as the session that just ended, so they expect the newest session
     * first.
     */
    private fun sessions() = AppRun.call("users/student/sessions", token())["sessions"] as List<Map<String, Any?>>

    /** The seeded online teacher, free for a new session (an earlier test may have left him in one). */
    @Before
    fun teacherFree() {
        // The phone is locked: the request and call screens show over the lock screen.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        // Teacher 11 is set offline and then online, which leaves him online and free for the next
        // request.
        AppRun.call("test/teacher-online", fields = mapOf("teacher_id" to "11", "online" to "0"))
        AppRun.call("test/teacher-online", fields = mapOf("teacher_id" to "11", "online" to "1"))
    }

    /** The main screen, with the phone's permissions granted, and the session request opened from home. */
    private fun requestFromHome(phone: String): SendSessionRequestActivity {
        val main = mainScreen(phone, minutes = 30)
        // With the permissions granted before the click, the start button goes past the permission
        // prompt and straight to the balance check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)
        main.findViewById<View>(R.id.btn_startSessions_HomeFragment)!!.performClick()
        val request = AppRun.next(main) as SendSessionRequestActivity
        // The first request has been sent once the count is 1 and the server has given it an id
        // other than "0".
        AppRun.waitUntil { request.requestCount == 1 && request.request_id != "0" }
        return request
    }

    /** A request the teacher accepted, made through the stand-in; the session as the app reads it. */
    private fun acceptedSession(): SessionsModel {
        // This runs again here because one test builds several accepted sessions in a row with the
        // same teacher.
        teacherFree()
        // The request is sent with request_id "0", the value the request screen holds before the
        // server assigns an id.
        val request = AppRun.call("users/create-request", token(), mapOf("is_direct" to "false", "request_id" to "0"))["student_request"] as Map<*, *>
        val push = AppRun.call("test/accept-request", fields = mapOf("request_id" to request["id"]!!))
        // The accept call returns the push payload, whose notification field is itself a JSON
        // string, so it is parsed a second time to reach the session id.
        val id = (Gson().fromJson(push["notification"] as String, Map::class.java)["session"] as Map<*, *>)["id"]
        // The details are turned back into JSON so that the app's own parser builds the
        // SessionsModel the live screens receive.
        return JsonParser().getSessionDetailsResponseModel(Gson().toJson(AppRun.call("users/get-session-details/$id", token()))).session
    }

    /**
     * Opens the Agora screen directly, with the session under the extra the screen reads, and
     * skips the request screen.
     */
    private fun agora(session: SessionsModel) =
        AppRun.start(Intent(RuntimeEnvironment.getApplication(), AgoraLiveSessionActivity::class.java).putExtra("SessionsModel", session)) as AgoraLiveSessionActivity

    @Test
    fun startingASessionAsksPermissionsChecksTheBalanceAndUnfreezes() {
        val main = mainScreen("+966577301001")
        val start = main.findViewById<View>(R.id.btn_startSessions_HomeFragment)!!
        start.performClick()
        // With nothing granted, the click only asks for permissions, under the activity's
        // CameraPermissionRequest code.
        assertEquals(main.CameraPermissionRequest, shadowOf(main).lastRequestedPermission.requestCode)
        // When all four are refused, the app shows a popup instead of going on.
        main.onRequestPermissionsResult(main.CameraPermissionRequest, permissions, IntArray(4) { PackageManager.PERMISSION_DENIED })
        AppRun.waitUntil { popupBody(main) == main.getString(R.string.you_should_allow_all_permissions_to_start_session) }
        popupAnswer(main, true)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)
        start.performClick()
        // A new number has no minutes, so once the permissions are in place the balance popup
        // comes next.
        AppRun.waitUntil { popupBody(main) == main.getString(R.string.you_do_not_have_enough_credit) }
        popupAnswer(main, true)

        // A paid subscription, frozen: the app asks to unfreeze it first.
        AppRun.call("test/set-balance", fields = mapOf("token" to token(), "minutes" to 30))
        // The package is frozen after the balance is set, and home is refreshed until it shows 30
        // minutes, before the button is tried again.
        AppRun.call("users/student/freez-package", token())
        pullToRefresh(main.findViewById(R.id.swipeRefresh_HomeFragment)!!)
        AppRun.waitUntil { text(main, R.id.tvCounterOfMinutes_HomeFragment) == "30" }
        start.performClick()
        AppRun.waitUntil { popupBody(main) == main.getString(R.string.subscription_fronzen_Unfreeze_and_request_a_session_) }
        // Answering yes unfreezes the package; the server's own message follows, and only after it
        // does the button open the request screen.
        popupAnswer(main, true)
        AppRun.waitUntil { popupBody(main) == "Your subscription is active again" }
        popupAnswer(main, true)
        start.performClick()
        assertEquals(SendSessionRequestActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun acceptedRequestOpensTheLiveSessionWhichEndsOnHangUpAndIsRated() {
        val request = requestFromHome("+966577301002")
        assertEquals(request.getString(R.string.communicating_with_teachers), text(request, R.id.tvHint))
        // The screen is resumed before the accept push arrives, so the check a few steps below
        // covers a second live screen caused by the resume.
        AppRun.backTo(request) // the screen turned off and on again while waiting
        deliverPush(AppRun.call("test/accept-request", fields = mapOf("request_id" to request.request_id)))
        val live = AppRun.next(request) as AgoraLiveSessionActivity
        assertTrue(request.isFinishing)
        // Fifty short rounds give any second answer to the push time to arrive before the test
        // checks that none did.
        repeat(50) { AppRun.waitUntil { true }; Thread.sleep(10) } // time for any second answer
        assertEquals(null, shadowOf(request).nextStartedActivity) // one live session, not one per resume
        val engine = RtcEngine.current()!!
        AppRun.waitUntil { engine.isJoined }
        // After joining alone, the screen shows the waiting layout until a remote user joins.
        assertEquals(View.VISIBLE, live.findViewById<View>(R.id.layout_WaitingActivityMainSession)!!.visibility)

        RtcEngine.simulateRemoteJoin(7)
        AppRun.waitUntil { live.findViewById<View>(R.id.layout_activityMainSession)!!.visibility == View.VISIBLE }
        // The timer must pass one second so that the ended session is stored with a period other
        // than 00:00.
        AppRun.waitUntil { text(live, R.id.tv_timmerActivityMainSession) == "00:01" }
        live.findViewById<View>(R.id.iv_end_call)!!.performClick()
        AppRun.waitUntil { popupBody(live) == live.getString(R.string.end_call_question) }
        popupAnswer(live, true)
        val rate = AppRun.next(live) as RateTeacherActivity
        assertTrue(live.isFinishing)
        // Hanging up sends "Bye" over the stream channel before the rating screen opens.
        assertEquals("Bye", engine.sentStreamMessages.last())
        val ended = sessions()[0]
        assertEquals("1", ended["is_ended"])
        // The rating screen's period label must end, after a space, with the period the server
        // recorded.
        assertTrue(ended["period"] != "00:00" && text(rate, R.id.tv_period_rateTeacherActivity).endsWith(" " + ended["period"]))

        rate.findViewById<View>(R.id.btn_send_rateTeacherActivity)!!.performClick()
        // Sending with no rating is refused with a popup; the rating of 4 set next is what the
        // server stores.
        AppRun.waitUntil { popupBody(rate) == rate.getString(R.string.please_rate_the_session) }
        popupAnswer(rate, true)
        rate.findViewById<RatingBar>(R.id.rb_rate_rateTeacherActivity)!!.rating = 4f
        rate.findViewById<View>(R.id.btn_send_rateTeacherActivity)!!.performClick()
        AppRun.waitUntil { rate.isFinishing }
        assertEquals("Thank you for rating", ShadowToast.getTextOfLatestToast())
        assertEquals("4", sessions()[0]["student_rating"])
    }

    @Test
    fun publicRequestRedialsThenOffersToTryAgainAndTheStudentCancels() {
        val request = requestFromHome("+966577301003")
        val first = request.request_id
        // After 25 idle seconds without an answer, the screen sends its request a second time.
        idle(25)
        AppRun.waitUntil { request.requestCount == 2 }
        assertEquals(first, request.request_id) // the second try sends the same request again
        // The second wait is 20 s from its answer: a second at a time until the student is told.
        AppRun.waitUntil { idle(1); popupBody(request) == request.getString(R.string.no_teachers_available) }
        assertTrue(request.requestCount == 2)
        // Trying again creates a new request, whose id differs from the first.
        popupAnswer(request, true) // try again: a new request
        AppRun.waitUntil { request.request_id != "0" && request.request_id != first }
        request.findViewById<View>(R.id.tvCansel)!!.performClick()
        AppRun.waitUntil { request.isFinishing }
        // Nothing pending is left for a teacher to accept.
        assertEquals(false, AppRun.call("test/accept-request", fields = mapOf("request_id" to request.request_id))["status"])
    }

    @Test
    fun directRequestRejectedOrRefusedShowsWhy() {
        mainScreen("+966577301004", minutes = 30)
        // A direct request names one teacher by id, and the hint shows the given name after the
        // screen's text.
        fun direct(id: String, name: String) = AppRun.start(Intent(RuntimeEnvironment.getApplication(), SendSessionRequestActivity::class.java)
            .putExtra("is_direct", true).putExtra("teacher_id", id).putExtra("teacher_name", name)) as SendSessionRequestActivity
        val request = direct("11", "Ahmad Salem")
        assertEquals(request.getString(R.string.communicating_with_teacher) + " Ahmad Salem", text(request, R.id.tvHint))
        // The reject call is repeated until it reports "true", since the request may not have
        // reached the server yet; every answer is delivered as a push.
        AppRun.waitUntil { AppRun.call("test/reject-request", fields = mapOf("teacher_id" to "11")).let { deliverPush(it); it["status"] == "true" } }
        AppRun.waitUntil { popupBody(request) == request.getString(R.string.teacher_not_available) }
        popupAnswer(request, true)
        assertTrue(request.isFinishing)
        // The screen finishes with isOpenOnline set to true in its result intent.
        assertTrue(shadowOf(request).resultIntent.getBooleanExtra("isOpenOnline", false))

        // A teacher who is not online: the server's reason, with the way back to the teachers.
        val offline = direct("12", "Mona Hassan")
        // The request to teacher 12 is refused, and the screen shows its error layout with the
        // server's text and the back-to-teachers label.
        AppRun.waitUntil { offline.findViewById<View>(R.id.layoutErrorCase)!!.visibility == View.VISIBLE }
        assertEquals("The teacher is not online", text(offline, R.id.tvErrorTitle_connection))
        assertEquals(offline.getString(R.string.back_to_teachers_screen), text(offline, R.id.tvBackToHome))
    }

    @Test
    fun liveSessionEndsWhenTheTeacherLeavesNeverComesOrTheBalanceRunsOut() {
        // The one-minute balance is the limit the third case below runs into.
        mainScreen("+966577301005", minutes = 1)
        // The teacher joins and leaves: the session ends, with no time to rate.
        var live = agora(acceptedSession())
        RtcEngine.simulateRemoteJoin(5)
        AppRun.waitUntil { live.findViewById<View>(R.id.layout_activityMainSession)!!.visibility == View.VISIBLE }
        RtcEngine.simulateRemoteLeave(5)
        // The session ends as soon as the teacher leaves, and no rating screen is started.
        AppRun.waitUntil { live.isFinishing }
        assertEquals("1", sessions()[0]["is_ended"])
        assertEquals(null, shadowOf(live).nextStartedActivity)

        // The teacher never joins: after a minute the student is told and the screen closes.
        live = agora(acceptedSession())
        // Sixty idle seconds without a remote join bring up the unreachable popup.
        idle(60)
        AppRun.waitUntil { popupBody(live) == live.getString(R.string.the_teacher_could_not_be_reached) }
        popupAnswer(live, true)
        assertTrue(live.isFinishing)

        // The session time reaches the balance (one minute): the session is ended.
        live = agora(acceptedSession())
        RtcEngine.simulateRemoteJoin(6)
        AppRun.waitUntil { live.findViewById<View>(R.id.layout_activityMainSession)!!.visibility == View.VISIBLE }
        // The tick is fed by hand; at 01:00 it equals the one-minute balance, so the screen ends
        // the session and the server keeps "01:00" as its period.
        AgoraLiveSessionActivityStartTimer(live).onUpdate("01:00") // the stopwatch's tick at one minute
        AppRun.waitUntil { live.isFinishing }
        assertEquals("01:00", sessions()[0]["period"])
    }

    @Test
    fun openTokSessionConnectsAndEndsOnTheTeachersBye() {
        mainScreen("+966577301006", minutes = 30)
        val session = acceptedSession()
        val live = AppRun.start(Intent(RuntimeEnvironment.getApplication(), OpenTokLiveSessionActivity::class.java).putExtra("SessionsModel", session))
        // The connection must use the session id from the model, which proves the screen used the
        // accepted session's details.
        AppRun.waitUntil { Session.current()?.isConnected == true && Session.current()!!.sessionId == session.session_id }
        Session.simulateRemoteJoin()
        AppRun.waitUntil { live.findViewById<View>(R.id.layout_activityMainSession)!!.visibility == View.VISIBLE }
        // The teacher's stream drops and comes back within the minute: the session goes on.
        val error = live.findViewById<View>(R.id.layoutRemoteErrorDefaultMainSessionActivity)!!
        Session.simulateRemoteLeave()
        AppRun.waitUntil { error.visibility == View.VISIBLE }
        Session.simulateRemoteJoin()
        AppRun.waitUntil { error.visibility == View.GONE }
        // Sixty-one seconds after the stream came back, the screen is still open, so the drop's
        // one-minute limit stops once the teacher returns.
        idle(61)
        assertFalse(live.isFinishing)
        // Only the bye signal ends this session; it also disconnects the OpenTok session.
        Session.simulateSignal("bye", "bye")
        AppRun.waitUntil { live.isFinishing }
        assertEquals("1", sessions()[0]["is_ended"])
        assertFalse(Session.current()!!.isConnected)
    }

    @Test
    fun mySessionsListTheTeacherPeriodAndRatingPageByPage() {
        val main = mainScreen("+966577301007", minutes = 600)
        repeat(11) {
            val s = acceptedSession()
            // Pass it gets period "it:30", from 00:30 up to 10:30, and rating 1 + it % 5, so pass
            // 10 rates 1; Locale.ENGLISH keeps the digits ASCII.
            AppRun.call("users/end-session/${s.id}", token(), mapOf("period" to String.format(java.util.Locale.ENGLISH, "%02d:30", it)))
            AppRun.call("users/rate-session/student", token(), mapOf("session_id" to s.id, "rate" to "${1 + it % 5}"))
        }
        main.selectTabIndex(4)
        AppRun.waitUntil { main.findViewById<View>(R.id.btn_MySessions_MoreFragment) != null }
        main.findViewById<View>(R.id.btn_MySessions_MoreFragment)!!.performClick()
        val mine = AppRun.next(main)
        val list = mine.findViewById<RecyclerView>(R.id.rv_UserSessionsActivity)!!
        // The first page holds at least ten rows, and the top row is the last session made: 10:30,
        // rated 1.
        AppRun.waitUntil { (list.adapter?.itemCount ?: 0) >= 10 }
        // The teacher's name is shown as the server stores it.
        assertEquals("أحمد سالم", rowTexts(list, R.id.tv_studentName)[0])
        assertEquals("10:30", rowTexts(list, R.id.tv_sessionDuration)[0])
        assertEquals("1", rowTexts(list, R.id.tv_studentRate)[0])
        list.scrollToPosition(9)
        // Scrolling past the tenth row loads the next page, which adds the eleventh row, the
        // oldest session, with period 00:30.
        list.scrollBy(0, 10000)
        AppRun.waitUntil { list.adapter?.itemCount == 11 }
        assertEquals("00:30", rowTexts(list, R.id.tv_sessionDuration).last())
    }
}
