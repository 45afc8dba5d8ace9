/*
 * Tests the notifications list: paging, attachment rows, selection, deletion and pull-to-refresh.
 * Each test checks the view model, the drawn rows and the server's count. The notifications helper
 * signs a user in, posts public messages through the test server, records one unread notification
 * locally and opens the screen from the More tab. It sets the token field that serverTotal later
 * uses, so it must run first in every test. Each user also gets a welcome notification, so the
 * list holds one more item than the messages posted.
 */
package bravevel.student

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import bravevel.student.util.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    /**
     * Set by notifications(); reading it before that throws.
     */
    private lateinit var token: String

    /** A user with the welcome notification and the given public messages (the last one newest), on the notifications screen. */
    private fun notifications(phone: String, messages: List<Map<String, Any>>): NotificationsActivity {
        token = AppRun.signedInUser(phone)
        val (main, more) = AccountSteps.moreTab()
        messages.forEach { AppRun.call("test/public-message", token, it) }
        // One unread notification is recorded so the test can see that opening the screen resets
        // the counter to 0.
        Preferences.getInstance().saveNewNotifications(1)
        more.binding.btnNotificationsMoreFragment.performClick()
        val screen = AppRun.start(shadowOf(main).nextStartedActivity) as NotificationsActivity
        // Waits for both loaded data and drawn rows; waitDrawn lets layout passes run between
        // checks.
        AccountSteps.waitDrawn { screen.viewModel.items.isNotEmpty() && screen.binding.rvNotificationsNotificationsActivity.childCount > 0 }
        return screen
    }

    private fun row(screen: NotificationsActivity, position: Int): View {
        val list = screen.binding.rvNotificationsNotificationsActivity
        // The scroll happens inside the wait because the row gets a holder only after layout.
        AccountSteps.waitDrawn { list.scrollToPosition(position); list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The server's total arrives as a Double, so it is converted to Int.
     */
    private fun serverTotal() = (AppRun.call("users/notifications", token)["total"] as Double).toInt()

    @Test
    fun listPagesToTheEndAndRowsOpenTheirImageAndLink() {
        // Eleven messages plus the welcome make 12 items: the first page holds 10, and scrolling
        // to the end loads the other 2.
        val messages = (1..9).map { mapOf<String, Any>("title" to "News $it", "body" to "Body $it") } +
            mapOf("title" to "Read more", "body" to "A link", "link" to "https://example.org/read") +
            mapOf("title" to "Picture", "body" to "An image", "image" to AppRun.server.baseUrl().removeSuffix("api/v1/") + "files/flag/sa.png")
        val screen = notifications("+966540000001", messages)
        assertEquals(10, screen.viewModel.items.size)
        assertEquals(0, Preferences.getInstance().newNotifications)
        // The newest comes first: the last message posted, with the image, is row 0 and the link
        // message is row 1.
        assertEquals("Picture", row(screen, 0).findViewById<TextView>(R.id.tvTitleNotificationItem)!!.text.toString())
        val list = screen.binding.rvNotificationsNotificationsActivity
        // Scrolling to the last item loads the next page; the wait ends when all 12 items are in
        // and loading has stopped, with page counting from 0.
        AccountSteps.waitDrawn { list.scrollToPosition(screen.viewModel.items.size - 1); screen.viewModel.items.size == 12 && !screen.viewModel.loading }
        assertEquals(1, screen.viewModel.page)
        assertTrue(screen.viewModel.items.none { it == null })

        row(screen, 0).findViewById<ImageView>(R.id.iv_imageAttachement_NotificationItem)!!.performClick()
        val viewer = shadowOf(screen).nextStartedActivity
        assertEquals(ImagesViewerActivity::class.java.name, viewer.component!!.className)
        // The image viewer receives a list that holds only that image URL.
        assertEquals(arrayListOf(messages[10]["image"]), viewer.getStringArrayListExtra("Images"))
        AppRun.start(viewer)
        row(screen, 1).findViewById<TextView>(R.id.tvLinkNotificationItem)!!.performClick()
        val link = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://example.org/read", link.dataString)
        // Row 2 has no link, so its link view is hidden.
        assertEquals(View.GONE, row(screen, 2).findViewById<View>(R.id.tvLinkNotificationItem)!!.visibility)
    }

    @Test
    fun selectDeleteAndRefresh() {
        val screen = notifications("+966540000002", listOf(mapOf("title" to "One", "body" to "1"), mapOf("title" to "Two", "body" to "2")))
        val delete = screen.binding.btnDeleteNotificationsActivity
        // The two posted messages plus the welcome.
        assertEquals(3, screen.viewModel.items.size)
        // The action bar text turns on selection mode, which shows the delete button.
        screen.baseBinding.actionBarBaseActivity.tvAnyTextCustomActionBar.performClick()
        assertEquals(View.VISIBLE, delete.visibility)
        // Deleting with nothing selected only asks the user to select first; that popup is closed
        // before any rows are selected.
        delete.performClick()
        assertEquals(screen.viewModel.getApplication<android.app.Application>().getString(R.string.notifications_select_to_delete), AccountSteps.popupBody(screen))
        AccountSteps.popup(screen).binding.btnPositivePopupDialogSure.performClick()
        row(screen, 0).performClick()
        row(screen, 1).performClick()
        delete.performClick()
        // Deleting rows 0 and 1 leaves one item both locally and at the server, and the delete
        // button hides as selection mode ends.
        AppRun.waitUntil { screen.viewModel.items.size == 1 }
        assertEquals(View.GONE, delete.visibility)
        assertEquals(1, serverTotal())

        AppRun.call("test/public-message", token, mapOf("title" to "Three", "body" to "3"))
        // SwipeRefreshLayout offers no public way to fire its listener, so the private mListener
        // field is read and called as a swipe would call it.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (refresh.get(screen.binding.swipeRefreshNotificationsActivity) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        AppRun.waitUntil { screen.viewModel.items.size == 2 }
        // The refreshed list starts with the new message.
        assertEquals("Three", screen.viewModel.items[0]!!.title)

        screen.baseBinding.actionBarBaseActivity.tvAnyTextCustomActionBar.performClick()
        row(screen, 0).performClick()
        row(screen, 1).performClick()
        delete.performClick()
        // Deleting the last two items leaves the list empty, which shows the error layout with the
        // no-data text.
        AppRun.waitUntil { screen.binding.layoutError.layoutErrorCase.visibility == View.VISIBLE }
        assertEquals(screen.viewModel.getApplication<android.app.Application>().getString(R.string.no_data_found), screen.binding.layoutError.tvErrorTitleConnection.text.toString())
        assertEquals(0, serverTotal())
    }
}
