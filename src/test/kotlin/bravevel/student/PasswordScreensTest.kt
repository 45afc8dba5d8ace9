/*
 * Opens the signup, mobile confirmation, registration, login, forgotten-password and
 * change-password screens directly and walks them to the end, checking three things along the way.
 * The first is the local checks that set errors on the fields. The second is the server's
 * messages, which are read through WayIn.message. The third is the results each screen hands back
 * to the one that opened it. The helpers read the SMS code the server issued through a test
 * endpoint, read the stored user name from Preferences, and make a code that cannot match the real
 * one. The splash runs before each test so that the countries these screens read are stored.
 */
package bravevel.student

import android.content.Intent
import android.widget.TextView
import bravevel.student.network_connection.JsonParser
import bravevel.student.util.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The password screens that nothing starts, opened directly as their callers in the code open them. */
@RunWith(RobolectricTestRunner::class)
class PasswordScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Asks the server's test endpoint for the code it generated for that phone, as a String.
     */
    private fun smsCode(phone: String) = AppRun.call("test/sms-code", fields = mapOf("phone" to phone))["code"] as String
    private fun storedUserName() = JsonParser().getParentResponseModel(Preferences.getInstance().parentResponseModel)!!.user.name
    /**
     * Returns whichever of two fixed codes differs from the real one, so the wrong code can never
     * equal it by chance.
     */
    private fun wrong(code: String) = if (code == "0000") "1111" else "0000"

    /** A new install's splash leaves the start data (the countries) that these screens read. */
    @Before
    fun startData() {
        AppRun.next(AppRun.launch(), 30)
    }

    @Test
    fun signupSendsACodeWhichConfirmsTheMobileThenRegisters() {
        // Registers this number beforehand, so that the signup's first try hits the server's
        // "already registered" message.
        AppRun.call("users/register", fields = mapOf("name" to "Taken", "full_mobile_number" to "+966573000009"))
        val signup = AppRun.start(Intent(app, SignupActivity::class.java)) as SignupActivity
        signup.binding.btnContinueSignupActivity.performClick()
        // An empty mobile number is refused locally, before any request is sent.
        assertEquals(signup.getString(R.string.please_enter_a_valid_mobile), signup.binding.tvMobileSignupActivity.error.toString())
        signup.binding.tvMobileSignupActivity.setText("573000009")
        signup.binding.btnContinueSignupActivity.performClick()
        assertEquals("This mobile number is already registered", WayIn.message(signup))

        signup.binding.tvMobileSignupActivity.setText("573000001")
        signup.binding.btnContinueSignupActivity.performClick()
        val progress = ShadowDialog.getLatestDialog()
        assertTrue(progress.isShowing)
        assertEquals(signup.getString(R.string.please_wait), progress.findViewById<TextView>(R.id.tvMSG_customProgressDialog)!!.text.toString())
        val confirm = AppRun.next(signup) as ConfirmMobileActivity
        assertFalse(progress.isShowing)
        // The screen keeps the calling code and the local number apart; joined, they give the full
        // number.
        assertEquals("+966573000001", confirm.callingCodes + confirm.mobile)

        confirm.binding.btnContinueConfirmMobileActivity.performClick()
        assertEquals(confirm.getString(R.string.please_enter_a_valid_code), confirm.binding.edtextCodeConfirmMobileActivity.error.toString())
        val code = smsCode("+966573000001")
        confirm.binding.edtextCodeConfirmMobileActivity.setText(wrong(code))
        confirm.binding.btnContinueConfirmMobileActivity.performClick()
        assertEquals("The code is not correct", WayIn.message(confirm))
        confirm.binding.edtextCodeConfirmMobileActivity.setText(code)
        confirm.binding.btnContinueConfirmMobileActivity.performClick()

        val register = AppRun.next(confirm) as CompleteRegisterActivity
        register.binding.edtextCompleteNameCompleteRegister.setText("Signed Up")
        register.binding.btnSignupCompleteRegister.performClick()
        // Each finished screen's result is handed back by hand up the chain: from the register
        // screen to the confirm screen, then from the confirm screen to signup.
        WayIn.result(register, confirm)
        WayIn.result(confirm, signup)
        AppRun.waitUntil { signup.isFinishing }
        // Signup finishes with isRegistered set, and the name entered on the last screen is the
        // one stored.
        assertTrue(shadowOf(signup).resultIntent.getBooleanExtra("isRegistered", false))
        assertEquals("Signed Up", storedUserName())
    }

    @Test
    fun forgottenPasswordIsResetWithTheCodeThenTheMobileAndPasswordSignIn() {
        val token = AppRun.call("users/register", fields = mapOf("name" to "Forgetful", "full_mobile_number" to "+966573000002"))["token"] as String
        AppRun.call("users/update-learning-path", token, mapOf("learning_path" to "1"))
        val login = AppRun.start(Intent(app, LoginActivity::class.java)) as LoginActivity
        val form = login.binding
        form.btnContinueSignInActivity.performClick()
        assertEquals(login.getString(R.string.please_enter_a_valid_mobile), form.edtextMobileSignInActivity.error.toString())
        form.edtextMobileSignInActivity.setText("573000002")
        // A password made only of spaces is refused locally.
        form.edtextPasswordSignInActivity.setText("  ")
        form.btnContinueSignInActivity.performClick()
        assertEquals(login.getString(R.string.please_enter_a_valid_password), form.edtextPasswordSignInActivity.error.toString())
        form.edtextPasswordSignInActivity.setText("secret1")
        form.btnContinueSignInActivity.performClick()
        // A password this account never had reaches the server and comes back as its message.
        assertEquals("Wrong mobile number or password", WayIn.message(login))

        form.btnForgotPasswordSignInActivity.performClick()
        val forgot = AppRun.next(login) as ForgotPasswordActivity
        forgot.binding.edtextMobileForgotPasswordActivity.setText("573000008")
        forgot.binding.btnContinueForgotPasswordActivity.performClick()
        assertEquals("This number is not registered", WayIn.message(forgot))
        forgot.binding.edtextMobileForgotPasswordActivity.setText("573000002")
        forgot.binding.btnContinueForgotPasswordActivity.performClick()
        val change = AppRun.next(forgot) as ChangePasswordActivity
        val code = smsCode("+966573000002")
        change.binding.edtextCodeChangePasswordActivity.setText(wrong(code))
        change.binding.edtextPasswordChangePasswordActivity.setText("secret1")
        change.binding.edtextRepeatedPasswordChangePasswordActivity.setText("secret2")
        change.binding.btnChangeChangePasswordActivity.performClick()
        // The passwords that differ are caught locally first, so the wrong code is not reported
        // yet.
        assertEquals(change.getString(R.string.passwords_do_not_match), change.binding.edtextRepeatedPasswordChangePasswordActivity.error.toString())
        change.binding.edtextRepeatedPasswordChangePasswordActivity.setText("secret1")
        change.binding.btnChangeChangePasswordActivity.performClick()
        assertEquals("The code is not correct", WayIn.message(change))
        change.binding.edtextCodeChangePasswordActivity.setText(code)
        change.binding.edtextPasswordChangePasswordActivity.setText("short")
        change.binding.edtextRepeatedPasswordChangePasswordActivity.setText("short")
        change.binding.btnChangeChangePasswordActivity.performClick()
        // The six-character limit is the server's message; the screen sends the five-character
        // password.
        assertEquals("The password must be at least 6 characters", WayIn.message(change))
        // the refused password leaves the code usable
        change.binding.edtextPasswordChangePasswordActivity.setText("secret1")
        change.binding.edtextRepeatedPasswordChangePasswordActivity.setText("secret1")
        change.binding.btnChangeChangePasswordActivity.performClick()
        WayIn.result(change, forgot)
        WayIn.result(forgot, login)
        AppRun.waitUntil { login.isFinishing }
        assertTrue(shadowOf(login).resultIntent.getBooleanExtra("isChoosedPath", false))

        // Clears the stored user so that a fresh login with the new password proves the reset took
        // effect.
        Preferences.getInstance().clearUserData()
        val again = AppRun.start(Intent(app, LoginActivity::class.java)) as LoginActivity
        again.binding.edtextMobileSignInActivity.setText("573000002")
        again.binding.edtextPasswordSignInActivity.setText("secret1")
        again.binding.btnContinueSignInActivity.performClick()
        AppRun.waitUntil { again.isFinishing }
        // A full sign-in finishes with isRegistered, and restores the account's name from the
        // server.
        assertTrue(shadowOf(again).resultIntent.getBooleanExtra("isRegistered", false))
        assertEquals("Forgetful", storedUserName())
        // only a hash of the password is stored
        assertFalse(app.getSharedPreferences("BravevelStudentPrefs", 0).all.values.any { it.toString().contains("secret1") })
    }
}

