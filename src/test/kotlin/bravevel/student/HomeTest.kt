/*
 * Robolectric tests of the main screen's tabs, back handling and home page, plus companion helpers
 * shared by other session-area tests. mainScreen signs a user in, optionally sets a balance,
 * launches the app and waits until the fragment in the main frame has a view. deliverPush feeds
 * the server's push payloads to the messaging service. pullToRefresh and rowTexts reach into
 * widgets to start a refresh and to lay out a list without a real screen.
 */
package bravevel.student

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import bravevel.student.fcm.MyFirebaseMessagingService
import bravevel.student.util.Preferences
import bravevel.student.view.HomeFragment
import bravevel.student.view.MoreFragment
import bravevel.student.view.MyAchievmentsFragment
import bravevel.student.view.MyReadingsFragment
import bravevel.student.view.TeachersFragment
import bravevel.student.view.sub.PopupDialogAskUserAction
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.RemoteMessage
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /** Helpers that the session area's tests (Home, Teachers, Session) share. */
    companion object {
        /** A signed-in user (with the balance given, when given) taken from the app's start to the main screen. */
        fun mainScreen(phone: String, name: String = "Student", minutes: Int = 0): MainActivity {
            val token = AppRun.signedInUser(phone, name)
            if (minutes > 0) AppRun.call("test/set-balance", fields = mapOf("token" to token, "minutes" to minutes))
            // Gives the launch screen up to 30 seconds to pass on to the main screen.
            val main = AppRun.next(AppRun.launch(), 30) as MainActivity
            AppRun.waitUntil { main.supportFragmentManager.findFragmentById(R.id.frameLayout_main_Activity)?.view != null }
            return main
        }

        /**
         * Returns null, not a failure, when no popup is showing.
         */
        fun popupBody(activity: Activity): String? = popup(activity)?.requireArguments()?.getString("body")

        fun popupAnswer(activity: Activity, positive: Boolean) {
            popup(activity)!!.binding.let { (if (positive) it.btnPositivePopupDialogSure else it.btnNegativePopupDialogSure).performClick() }
            AppRun.waitUntil { true }
        }

        /** Hands a push payload of the stand-in to the app's messaging service, as the phone does. */
        fun deliverPush(payload: Map<String, Any?>) {
            // Only type, title and notification are kept, each turned into a string because
            // message data holds strings. Other keys of the server's answer are dropped.
            val data = payload.filterKeys { it in setOf("type", "title", "notification") }.mapValues { it.value.toString() }
            // Each push gets a fresh service instance, created first so that its onCreate has run.
            Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
                .onMessageReceived(RemoteMessage.Builder("x").setData(data).build())
        }

        /** Pulls the list down, as a person does: the refresh listener the screen gave. */
        fun pullToRefresh(layout: SwipeRefreshLayout) {
            // SwipeRefreshLayout offers no public way to fire its listener, and
            // setRefreshing(true) does not call it, so the private mListener field is read by
            // reflection.
            val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout)
            (listener as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        }

        /** The texts of a list's rows, by the row view id given. */
        fun rowTexts(list: RecyclerView, id: Int): List<String> {
            // Measuring 1080 wide by 20000 tall lays out enough rows at once that childCount
            // covers a whole short list, not only what fits a phone screen.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 20000)
            return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id)!!.text.toString() }
        }
    }

    private fun shown(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.frameLayout_main_Activity)!!
    private fun tabs(main: MainActivity) = main.findViewById<TabLayout>(R.id.tabs_main_Activity)!!

    @Test
    fun tabsSwitchBackReturnsThroughThemAndASecondBackExits() {
        val main = mainScreen("+966577101001")
        assertTrue(shown(main) is HomeFragment)
        // With nothing unread the "more" tab has no badge; a new notification comes as a push and it shows.
        val circle = tabs(main).getTabAt(4)!!.customView!!.findViewById<View>(R.id.view_tab_circle)!!
        AppRun.call("users/notifications", Preferences.getInstance().getAPIToken()!!) // the welcome notification read
        // With the welcome notification read, this refresh finds nothing unread and the badge goes
        // away.
        pullToRefresh(main.findViewById(R.id.swipeRefresh_HomeFragment)!!)
        AppRun.waitUntil { circle.visibility == View.GONE }
        // A teacher going online answers with a push payload, and delivering it makes the badge
        // appear.
        deliverPush(AppRun.call("test/teacher-online", fields = mapOf("teacher_id" to "11", "online" to "1")))
        AppRun.waitUntil { circle.visibility == View.VISIBLE }

        val pages = listOf(TeachersFragment::class, MyReadingsFragment::class, MyAchievmentsFragment::class, MoreFragment::class)
        pages.forEachIndexed { i, page ->
            tabs(main).getTabAt(i + 1)!!.select()
            AppRun.waitUntil { page.isInstance(shown(main)) }
        }
        // Back walks the tabs in reverse. The reversed list minus More gives Achievements,
        // Readings and Teachers, with tabs 3, 2 and 1 selected in turn.
        pages.reversed().drop(1).forEachIndexed { i, page ->
            main.onBackPressed()
            AppRun.waitUntil { page.isInstance(shown(main)) }
            assertEquals(3 - i, tabs(main).selectedTabPosition)
        }
        main.onBackPressed()
        AppRun.waitUntil { shown(main) is HomeFragment }
        assertEquals(0, tabs(main).selectedTabPosition)
        // On the home tab the first back press only shows the exit toast; the second finishes the
        // activity.
        main.onBackPressed()
        assertEquals(main.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast())
        assertTrue(!main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun homeShowsTheAccountRefreshesItAndOpensThePaymentPage() {
        val main = mainScreen("+966577101002", "Home Student")
        val minutes = main.findViewById<TextView>(R.id.tvCounterOfMinutes_HomeFragment)!!
        val name = main.findViewById<TextView>(R.id.tvUserName_HomeFragment)!!
        assertEquals(main.getString(R.string.welcome) + " Home Student", name.text.toString())
        // A new user starts with a balance of 0 minutes.
        AppRun.waitUntil { minutes.text.toString() == "0" }

        // The balance changes on the server; a pull to refresh shows it.
        AppRun.call("test/set-balance", fields = mapOf("token" to Preferences.getInstance().getAPIToken()!!, "minutes" to 45))
        pullToRefresh(main.findViewById(R.id.swipeRefresh_HomeFragment)!!)
        AppRun.waitUntil { minutes.text.toString() == "45" }

        main.findViewById<View>(R.id.tvSubscriptionControlhomeFragment)!!.performClick()
        val payment = AppRun.next(main) as PaymentControlActivity
        val url = shadowOf(payment.findViewById<WebView>(R.id.webview_paymentControlActivity)).lastLoadedUrl
        // The payment page must come from the pay/ path at the server root. The URL is passed as
        // the assertion message so a failure shows it.
        assertTrue(url, url.startsWith(AppRun.server.baseUrl().removeSuffix("api/v1/") + "pay/"))
        // Fetched directly over HTTP, because Robolectric's WebView records the URL but loads no
        // page.
        val page = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body()!!.string() }
        assertTrue(page, page.contains("unpaid"))
    }
}
