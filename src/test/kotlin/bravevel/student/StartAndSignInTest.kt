/*
 * Runs a new install from the splash through the language screen and phone-code sign-in. The tests
 * cover a known number reaching home, form and code errors with a timed resend, routing of a
 * stored user by learning path, server errors with retry, a forced update and a refused token.
 * WayIn holds the shared steps: reading and closing the message popup, passing a finished screen's
 * result to the screen that started it by hand, and typing the number and code. Tests that change
 * server or system settings reset them in finally blocks so that later tests start from the
 * defaults.
 */
package bravevel.student

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import bravevel.student.util.Preferences
import bravevel.student.view.sub.PopupDialogAskUserAction
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.auth.PhoneAuthProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The way in, shared by its tests: the app's message popup, results handed back, the phone sign-in steps. */
internal object WayIn {
    /** Waits for the screen's message popup and returns its text, closing it with its button. */
    fun message(a: Activity): String {
        // The popup text is read from its "body" argument, and the screen is left without the
        // popup once this returns.
        AppRun.waitUntil(what = "a message") { popup(a) != null }
        val popup = popup(a)!!
        val text = popup.requireArguments().getString("body")!!
        popup.binding.btnPositivePopupDialogSure.performClick()
        // Idling the looper lets the dismissal and anything it triggers run before the caller goes
        // on.
        ShadowLooper.idleMainLooper()
        return text
    }

    /** Hands the result of a finished screen to the screen that started it for a result. */
    fun result(child: Activity, parent: Activity) {
        AppRun.waitUntil(what = "${child.javaClass.simpleName} to finish") { child.isFinishing }
        // The parent receives the child's own intent, result code and result data by hand, as the
        // next screen depends on that result.
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    /** From a new install: splash, then the language screen; English chosen opens the phone sign-in. */
    fun signInScreen(): Pair<LanguageActivity, NewLoginActivity> {
        // On a new install the splash leads to the language screen, and choosing English there
        // opens the phone sign-in.
        val language = AppRun.next(AppRun.launch(), 30) as LanguageActivity
        language.binding.radiobtnEnglishActivityLanguage.performClick()
        val login = AppRun.next(language) as NewLoginActivity
        // what it started first: the RECEIVE_SMS permission request, made on opening
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(login).nextStartedActivity.action)
        return language to login
    }

    /** Types the mobile number (without the country code) and waits for the sign-in service's code. */
    fun sendCode(login: NewLoginActivity, mobile: String) {
        login.binding.edtextMobileSignInActivity.setText(mobile)
        login.binding.btnContinueSignInActivity.performClick()
        // The code has been sent once the view model holds a verification id.
        AppRun.waitUntil(what = "the code") { login.binding.viewModel!!.verificationId != null }
    }

    /** Picks the row at the position in the bottom sheet the screen has opened. */
    fun pick(a: Activity, position: Int) {
        val fm = (a as AppCompatActivity).supportFragmentManager
        AppRun.waitUntil(what = "a sheet") { fm.fragments.any { it is BottomSheetDialogFragment && it.view != null } }
        val list = fm.fragments.last { it is BottomSheetDialogFragment }.requireView().findViewById<RecyclerView>(R.id.rc_bottomSheet)!!
        // The sheet's list is measured and laid out at a fixed size so that view holders exist for
        // the positions being clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Typing the code does not submit it; the login button sends it.
     */
    fun typeCode(login: NewLoginActivity, code: String) {
        login.binding.etVerficationCodeSignInActivity.setText(code)
        login.binding.btnLoginSignInActivity.performClick()
    }
}

@RunWith(RobolectricTestRunner::class)
class StartAndSignInTest {
    @Test
    fun knownNumberSignsInThroughLanguageAndPhoneCodeToHome() {
        // The account already exists and has a learning path, so signing in leads to MainActivity
        // instead of the path choice.
        val known = AppRun.call("users/register", fields = mapOf("name" to "Known", "full_mobile_number" to "+966571000001"))
        AppRun.call("users/update-learning-path", known["token"] as String, mapOf("learning_path" to "2"))
        val language = AppRun.next(AppRun.launch(), 30) as LanguageActivity
        val pager = language.binding.viewPagerActivityLanguage
        assertEquals(0, pager.currentItem)
        // Five idle seconds turn the tips pager forward by one page.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals("the tips turn by themselves", 1, pager.currentItem)

        language.binding.radiobtnEnglishActivityLanguage.performClick()
        // Choosing English stores the locale and applies it to the screen's configuration at once.
        assertEquals("en", Preferences.getInstance().applicationLocale)
        assertEquals("en", language.resources.configuration.locales[0].language)
        val login = AppRun.next(language) as NewLoginActivity
        assertEquals(login.getString(R.string.login), login.baseBinding.actionBarBaseActivity.tvTitleCustomActionBar.text.toString())
        assertEquals(View.VISIBLE, login.baseBinding.actionBarBaseActivity.ivBackIconCustomActionBar.visibility)
        assertEquals("the detected country", "+966", login.binding.tvCountryCodeSignInActivity.text.toString())

        WayIn.sendCode(login, "571000001")
        assertEquals(login.getString(R.string.confirm_mobil), login.baseBinding.actionBarBaseActivity.tvTitleCustomActionBar.text.toString())
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // Two seconds into the resend countdown, the timer reads 00:5x.
        assertTrue(login.binding.tvTimerLoginActivity.text.toString(), login.binding.tvTimerLoginActivity.text.contains("00:5"))
        WayIn.typeCode(login, PhoneAuthProvider.getCodeFor("+966571000001"))
        WayIn.result(login, language)
        assertTrue(AppRun.next(language) is MainActivity)
        assertEquals((known["user"] as Map<*, *>)["id"], Preferences.getInstance().userID)
    }

    @Test
    fun emptyOrShortNumberAndWrongCodeShowTheScreensMessagesAndTheCodeCanBeSentAgain() {
        AppRun.call("users/register", fields = mapOf("name" to "Known", "full_mobile_number" to "+966571000002"))
        val (_, login) = WayIn.signInScreen()
        login.binding.btnContinueSignInActivity.performClick()
        assertEquals(login.getString(R.string.please_enter_a_valid_mobile), login.binding.edtextMobileSignInActivity.error.toString())

        login.binding.edtextMobileSignInActivity.setText("12")
        login.binding.btnContinueSignInActivity.performClick()
        // Two digits get past the empty check, but the sign-in is refused and reported with the
        // connection-failure message.
        assertEquals(login.getString(R.string.server_connection_faild), WayIn.message(login))

        WayIn.sendCode(login, "571000002")
        val first = PhoneAuthProvider.getCodeFor("+966571000002")
        val firstId = login.binding.viewModel!!.verificationId
        // The wrong code is "111111" when the real one is "000000" and "000000" otherwise, so it
        // can never match.
        WayIn.typeCode(login, if (first == "000000") "111111" else "000000")
        assertEquals(login.getString(R.string.invalid_code), WayIn.message(login))

        login.binding.btnResend.performClick()
        // A resend before the countdown ends is ignored, so the code stays the same.
        assertEquals("no resend before the timer ends", first, PhoneAuthProvider.getCodeFor("+966571000002"))
        // Sixty-one seconds outlast the countdown, and the second resend gets a new verification
        // id and a new code.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        login.binding.btnResend.performClick()
        AppRun.waitUntil { login.binding.viewModel!!.verificationId != firstId }
        assertNotEquals(first, PhoneAuthProvider.getCodeFor("+966571000002"))
        WayIn.typeCode(login, PhoneAuthProvider.getCodeFor("+966571000002"))
        AppRun.waitUntil { login.isFinishing }
        // A known number finishes the screen with isUser set to true.
        assertTrue(shadowOf(login).resultIntent.getBooleanExtra("isUser", false))
    }

    @Test
    fun splashRoutesAStoredUserByLearningPath() {
        // A stored user without a learning path is routed to the path choice, and one with a path
        // goes to MainActivity.
        AppRun.signedInUser("+966571000003", withPath = false)
        assertTrue(AppRun.next(AppRun.launch(), 30) is ChoosePathActivity)
        // The splash also keeps the Quran assets: text that starts as a JSON array, and a
        // non-empty parts list.
        assertTrue("the Quran assets kept", Preferences.getInstance().quraan!!.startsWith("[") && Preferences.getInstance().quraanParts!!.isNotEmpty())
        AppRun.signedInUser("+966571000004")
        assertTrue(AppRun.next(AppRun.launch(), 30) is MainActivity)
    }

    @Test
    fun splashErrorRetriesAndForcedUpdateOpensTheStore() {
        // This touches AppRun.server before the base URL property is read below.
        AppRun.server
        val base = System.getProperty("bravevel.baseUrl")
        // Switching the path to api/v0/ makes the splash's first call fail with the server's "not
        // found". The old URL is restored in finally, so the retry and later tests reach the
        // working path.
        System.setProperty("bravevel.baseUrl", base.replace("api/v1/", "api/v0/"))
        val splash = AppRun.launch() as SplashActivity
        val error = splash.binding.layoutError
        try {
            AppRun.waitUntil { error.layoutErrorCase.visibility == View.VISIBLE }
        } finally {
            System.setProperty("bravevel.baseUrl", base)
        }
        assertEquals("the server's error", "not found", error.tvErrorTitleConnection.text.toString())
        error.tvRetry.performClick()
        assertTrue(AppRun.next(splash, 30) is LanguageActivity)

        // With the server's minimum version raised, the splash shows the update layout and not the
        // error layout; finally sets it back to 1 so other tests launch normally.
        AppRun.call("test/min-version", fields = mapOf("version" to 61))
        try {
            val old = AppRun.launch() as SplashActivity
            AppRun.waitUntil { old.binding.layoutUpdate.layoutUpdateCase.visibility == View.VISIBLE }
            assertEquals(View.GONE, old.binding.layoutError.layoutErrorCase.visibility)
            old.binding.layoutUpdate.btnUpdateUpdateCase.performClick()
            // The update button opens the store page for this package.
            assertEquals("market://details?id=bravevel.student", shadowOf(old).nextStartedActivity.dataString)
        } finally {
            AppRun.call("test/min-version", fields = mapOf("version" to 1))
        }
    }

    @Test
    fun refusedTokenClearsTheUserAndStartsOverAtTheSplash() {
        Preferences.getInstance().saveUserID("1")
        // The server refuses this token when the splash uses it.
        Preferences.getInstance().saveAPIToken("refused")
        val splash = AppRun.launch()
        assertEquals(splash.getString(R.string.you_must_login_again_to_can_use_application), WayIn.message(splash))
        // Both the user id and the token are emptied, and the splash starts again with
        // FLAG_ACTIVITY_CLEAR_TASK, so no earlier screen stays in the task.
        assertEquals("", Preferences.getInstance().userID)
        assertEquals("", Preferences.getInstance().getAPIToken())
        val restart = shadowOf(splash).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        assertNotEquals(0, restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}
