/*
 * Robolectric tests of the account's financial screen, reached from the More tab. Subscriptions
 * created through test/set-balance are listed, paged, and their code copied. The freeze and
 * unfreeze requests go through a confirm popup and then change the button, the hint and the
 * server's freeze flag. financial() opens the screen and waits for the hint to have text before
 * any check.
 */
package bravevel.student

import android.content.ClipboardManager
import android.content.Context
import bravevel.student.util.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FinancialTest {
    private fun financial(phone: String, packages: Int): UserFinancialActivity {
        val token = AppRun.signedInUser(phone)
        // Package i gets 60 × i minutes at price 10 × i, so with 12 packages the last one is
        // Package 12 with 720 minutes at 120.
        for (i in 1..packages) AppRun.call("test/set-balance", token, mapOf("minutes" to 60 * i, "package_name" to "Package $i", "price" to 10 * i))
        val (main, more) = AccountSteps.moreTab()
        more.binding.btnFinancialsMoreFragment.performClick()
        val screen = AppRun.start(shadowOf(main).nextStartedActivity) as UserFinancialActivity
        AppRun.waitUntil { screen.binding.tvFreezeHintUserFinancialActivity.text.isNotEmpty() }
        return screen
    }

    @Test
    fun subscriptionsPageToTheEndThenFreezeAndUnfreeze() {
        val screen = financial("+966530000001", 12)
        val b = screen.binding
        // Each round scrolls to the last bound row so the next page loads, until 12 rows are in.
        // Reaching the end then shows the no-more-data toast.
        AccountSteps.waitDrawn { b.rvUserFinancialActivity.adapter?.let { b.rvUserFinancialActivity.scrollToPosition(it.itemCount - 1); it.itemCount == 12 } == true }
        assertEquals(screen.getString(R.string.no_more_data), ShadowToast.getTextOfLatestToast())
        // Package 12, the last one added, comes first, so the list runs newest first.
        assertEquals("Package 12", screen.studentSubscriptions[0].package_name)
        @Suppress("UNCHECKED_CAST")
        val user = AppRun.call("users/get-info", Preferences.getInstance().getAPIToken()!!)["user"] as Map<String, Any?>
        assertEquals(user["unique_id"], b.tvCodeUserFinancialActivity.text.toString())
        b.ivCopyCode.performClick()
        val clip = (screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(b.tvCodeUserFinancialActivity.text.toString(), clip.getItemAt(0).text.toString())
        // 14 is the freeze length, the same figure the popup gives after freezing.
        assertTrue(b.tvFreezeHintUserFinancialActivity.text.contains("14"))

        b.btnFreezeAccountUserFinancialActivity.performClick()
        assertEquals(screen.getString(R.string.are_you_sure_you_want_to_freeze_your_subscription_), AccountSteps.popupBody(screen))
        AccountSteps.popup(screen).binding.btnPositivePopupDialogSure.performClick()
        AppRun.waitUntil { b.btnFreezeAccountUserFinancialActivity.text == screen.getString(R.string.unfrezz_your_account) }
        assertEquals("Your subscription is frozen for 14 days", AccountSteps.popupBody(screen))
        assertTrue(b.tvFreezeHintUserFinancialActivity.text.startsWith(screen.getString(R.string.subscriptions_frozen_)))
        assertEquals("1", AppRun.call("users/student/transactions", Preferences.getInstance().getAPIToken()!!)["is_freez"])
        // Closes the result popup so the next press opens a fresh confirm popup.
        AccountSteps.popup(screen).binding.btnPositivePopupDialogSure.performClick()

        b.btnFreezeAccountUserFinancialActivity.performClick()
        assertEquals(screen.getString(R.string.are_you_sure_you_want_to_unfreeze_your_subscription_), AccountSteps.popupBody(screen))
        AccountSteps.popup(screen).binding.btnPositivePopupDialogSure.performClick()
        // After unfreezing, the button is turned off for good, and the hint explains why.
        AppRun.waitUntil { !b.btnFreezeAccountUserFinancialActivity.isEnabled }
        assertEquals(screen.getString(R.string.you_cannot_freeze_your_subscription), b.tvFreezeHintUserFinancialActivity.text.toString())
        assertEquals("Your subscription is active again", AccountSteps.popupBody(screen))
    }

    @Test
    fun freezeWithoutSubscriptionShowsTheRefusalAndKeepsTheState() {
        val screen = financial("+966530000002", 0)
        val b = screen.binding
        assertFalse(b.rvUserFinancialActivity.isShown)
        b.btnFreezeAccountUserFinancialActivity.performClick()
        // The confirm is accepted even though there is nothing to freeze; the server's refusal
        // then comes in the popup, and the screen keeps its state.
        AccountSteps.popup(screen).binding.btnPositivePopupDialogSure.performClick()
        assertEquals("You have no active subscription to freeze", AccountSteps.popupBody(screen))
        assertEquals(screen.getString(R.string.frezz_your_account), b.btnFreezeAccountUserFinancialActivity.text.toString())
        assertTrue(b.btnFreezeAccountUserFinancialActivity.isEnabled)
    }
}
