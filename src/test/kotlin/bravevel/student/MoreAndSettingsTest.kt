/*
 * Tests MainActivity's More tab and the account screens behind it against the test server.
 * AccountSteps holds the waiting and lookup steps that other test classes share too. Each test
 * signs a user in, reaches the More tab through moreTab, presses a button, then checks the started
 * intent, the popup text, local Preferences and the server's view of the user. Popups are found by
 * their fragment tag and read through their arguments. Started screens are taken from the
 * Robolectric shadow's queue of started activities, so each check uses up one queued intent, in
 * order.
 */
package bravevel.student

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import bravevel.student.chat.ChatActivity
import bravevel.student.util.Preferences
import bravevel.student.view.MoreFragment
import bravevel.student.view.sub.PopupDialogAskUserAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** Steps the account tests share: the More tab reached from the start, the app's popups, started screens. */
internal object AccountSteps {
    /** The app from its start with the signed-in user, on the More tab (MainActivity's fifth tab). */
    fun moreTab(): Pair<MainActivity, MoreFragment> {
        val main = AppRun.next(AppRun.launch(), 30) as MainActivity
        // Index 4 is the fifth tab, the More tab.
        main.selectTabIndex(4)
        var more: Fragment? = null
        // The fragment is added asynchronously, so the loop keeps the latest lookup and ends only
        // once the fragment's view exists, which lets callers use its binding at once.
        AppRun.waitUntil { more = main.supportFragmentManager.findFragmentByTag("MoreFragment"); more?.view != null }
        return main to more as MoreFragment
    }

    /** Waits for the app's popup (BaseActivity.showMessage and its questions) and returns it. */
    fun popup(activity: Activity): PopupDialogAskUserAction {
        val fm = (activity as AppCompatActivity).supportFragmentManager
        // Waits until the dialog is showing, not merely added, so its binding and buttons are
        // ready to click.
        AppRun.waitUntil(what = "a popup") { (fm.findFragmentByTag("PopupDialogAskUserAction") as PopupDialogAskUserAction?)?.dialog?.isShowing == true }
        return fm.findFragmentByTag("PopupDialogAskUserAction") as PopupDialogAskUserAction
    }

    /**
     * The message is read from the popup's "body" argument rather than from its view; !! throws if
     * the popup was built without one.
     */
    fun popupBody(activity: Activity): String = popup(activity).arguments!!.getString("body")!!

    /** Waits, letting the frames pass (layout), until done() holds. */
    fun waitDrawn(done: () -> Boolean) = AppRun.waitUntil { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); done() }

    /** Waits for the activity to start another screen and returns its intent. */
    fun nextIntent(activity: Activity): Intent {
        var intent: Intent? = null
        // nextStartedActivity removes the intent from the shadow's queue, so each started screen
        // can be read only once; polling catches screens started some time after the click.
        AppRun.waitUntil(what = "a started screen") { intent = shadowOf(activity).nextStartedActivity; intent != null }
        return intent!!
    }
}

@RunWith(RobolectricTestRunner::class)
class MoreAndSettingsTest {
    @Test
    fun moreEntriesOpenWhatTheyName() {
        AppRun.signedInUser("+966510000001")
        val (main, more) = AccountSteps.moreTab()
        val b = more.binding
        val opens = listOf(
            b.btnUserProfileMoreFragment to UserProfileActivity::class.java,
            b.btnSettingsMoreFragment to SettingsActivity::class.java,
            b.btnFinancialsMoreFragment to UserFinancialActivity::class.java,
            b.btnMySessionsMoreFragment to UserSessionsActivity::class.java,
            b.btnNotificationsMoreFragment to NotificationsActivity::class.java,
            b.btnManagementChatMoreFragment to ChatActivity::class.java,
            b.btnAboutBravevelMoreFragment to AboutAppActivity::class.java,
            b.btnCommonQuestionsMoreFragment to FaqsActivity::class.java,
            b.btnTermsOfUseMoreFragment to TermsOfServiceActivity::class.java,
            b.btnPrivacyPolicyMoreFragment to PrivacyPolicyActivity::class.java,
            b.btnContuctUsMoreFragment to WriteToUsActivity::class.java,
            b.btnEditPathMoreFragment to EditPathActivity::class.java,
            b.btnOptionsMoreFragment to EducationOptionsActivity::class.java)
        // Each click must start exactly the named screen; reading the queue without a wait expects
        // these buttons to start their screens during the click.
        for ((button, screen) in opens) {
            button.performClick()
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
        // Subscription control and teacher registration go through nextIntent because their
        // intents may arrive after the click returns; the payment screen gets a URL containing
        // /pay/.
        b.btnSubscriptionControlMoreFragment.performClick()
        val pay = AccountSteps.nextIntent(main)
        assertEquals(PaymentControlActivity::class.java.name, pay.component!!.className)
        assertTrue(pay.getStringExtra("paymentUrl")!!.contains("/pay/"))
        b.btnTeacherMoreFragment.performClick()
        assertTrue(AccountSteps.nextIntent(main).dataString!!.endsWith("teacher-register"))
        // Share goes through a system chooser, while the chat button targets the chat app's
        // package directly with a jid extra.
        b.btnShareMoreFragment.performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).nextStartedActivity.action)
        b.btnWhatsappChatMoreFragment.performClick()
        val whatsapp = shadowOf(main).nextStartedActivity
        assertEquals("com.whatsapp", whatsapp.component!!.packageName)
        assertTrue(whatsapp.getStringExtra("jid")!!.endsWith("@s.whatsapp.net"))
        // Support starts nothing; it expands its list in place.
        b.btnSupportMoreFragment.performClick()
        assertEquals(View.VISIBLE, b.expandSupportListMoreFragment.visibility)
    }

    @Test
    fun logoutSignsOutAtTheServerAndStartsOver() {
        AppRun.signedInUser("+966510000002")
        val (main, more) = AccountSteps.moreTab()
        // The token is kept before logout so the server can be asked about it afterwards.
        val token = Preferences.getInstance().getAPIToken()!!
        more.binding.btnExitMoreFragment.performClick()
        assertEquals(main.getString(R.string.are_you_sure_that_you_want_to_logout_), AccountSteps.popupBody(main))
        AccountSteps.popup(main).binding.btnPositivePopupDialogSure.performClick()
        val splash = AccountSteps.nextIntent(main)
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)
        // CLEAR_TASK must be set so the back stack is dropped and the app restarts from the
        // splash.
        assertTrue(splash.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // The stored token is emptied, so it reads back as an empty string.
        assertEquals("", Preferences.getInstance().getAPIToken())
        assertEquals(main.getString(R.string.logout_successfully_completed), ShadowToast.getTextOfLatestToast())
        // The old token is now refused; language "2" is the English one, as the settings test
        // shows, which fixes the error text.
        assertEquals("Please sign in again", AppRun.call("users/get-info", token, mapOf("language" to "2"))["error"])
    }

    @Test
    fun refusedTokenAsksToSignInAgain() {
        AppRun.signedInUser("+966510000003")
        val (main, more) = AccountSteps.moreTab()
        // Logging out at the server first makes the app's own logout request meet a refused token.
        AppRun.call("users/logout", Preferences.getInstance().getAPIToken()!!)
        more.binding.btnExitMoreFragment.performClick()
        AccountSteps.popup(main).binding.btnPositivePopupDialogSure.performClick()
        // The refusal brings a sign-in-again popup instead of the success path; confirming it
        // clears the stored user and returns to the splash.
        assertEquals(main.getString(R.string.you_must_login_again_to_can_use_application), AccountSteps.popupBody(main))
        AccountSteps.popup(main).binding.btnPositivePopupDialogSure.performClick()
        assertEquals(SplashActivity::class.java.name, AccountSteps.nextIntent(main).component!!.className)
        assertEquals("", Preferences.getInstance().userID)
    }

    @Test
    fun settingsSaveAtTheServerAndRestartInTheChosenLanguage() {
        AppRun.signedInUser("+966510000004")
        val (main, more) = AccountSteps.moreTab()
        val token = Preferences.getInstance().getAPIToken()!!
        more.binding.btnSettingsMoreFragment.performClick()
        val settings = AppRun.start(shadowOf(main).nextStartedActivity) as SettingsActivity
        // The defaults are Arabic (language "1") and notifications on.
        assertTrue(settings.binding.rbArabicSettingsActivity.isChecked)
        assertTrue(settings.binding.switchNotificationSettingsActivity.isChecked)
        // the language unchanged: only the notifications are saved and the screen closes
        settings.binding.switchNotificationSettingsActivity.isChecked = false
        settings.binding.btnSaveSettingsActivity.performClick()
        AppRun.waitUntil { settings.isFinishing }
        // With the language unchanged the server keeps "1", while allow_notifications becomes "0".
        assertEquals("0", user(token)["allow_notifications"])
        assertEquals("1", user(token)["language"])

        // A fresh SettingsActivity must read the saved notifications-off state back.
        val again = AppRun.start(Intent(main, SettingsActivity::class.java)) as SettingsActivity
        assertTrue(!again.binding.switchNotificationSettingsActivity.isChecked)
        again.binding.rbEnglishSettingsActivity.isChecked = true
        again.binding.switchNotificationSettingsActivity.isChecked = true
        again.binding.btnSaveSettingsActivity.performClick()
        // A changed language makes save restart at the splash instead of closing, and it stores
        // the locale "en" locally as well as at the server.
        val restart = AccountSteps.nextIntent(again)
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        assertEquals("2", user(token)["language"])
        assertEquals("1", user(token)["allow_notifications"])
        assertEquals("en", Preferences.getInstance().applicationLocale)
        // Following the restart through to the home screen shows that the app's resources now use
        // the English locale.
        val home = AppRun.next(AppRun.start(restart), 30)
        assertEquals("en", home.resources.configuration.locales[0].language)
    }

    /**
     * Reads the user object the server holds for the token.
     */
    @Suppress("UNCHECKED_CAST")
    private fun user(token: String) = AppRun.call("users/get-info", token)["user"] as Map<String, Any?>
}
