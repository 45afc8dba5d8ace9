/*
 * Drives a first sign-in for a number the server does not know. The phone code leads to the
 * registration form, which is checked for its errors and then filled in through its country sheet,
 * date picker and terms links. The form's result goes back to the sign-in screen and from there to
 * the language screen, which must open the path choice. The account is then read back from the
 * server and each stored field is compared with what was entered.
 */
package bravevel.student

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import bravevel.student.util.Preferences
import com.google.firebase.auth.PhoneAuthProvider
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RegistrationTest {
    @Test
    fun newNumberRegistersWithItsDetailsThenChoosesAPath() {
        val (language, login) = WayIn.signInScreen()
        WayIn.sendCode(login, "572000001")
        WayIn.typeCode(login, PhoneAuthProvider.getCodeFor("+966572000001"))
        // An unknown number opens the registration form instead of finishing sign-in, and the form
        // holds the mobile number apart from its calling code.
        val register = AppRun.next(login) as CompleteRegisterActivity
        assertEquals("572000001", register.mobile)
        assertEquals("+966", register.callingCodes)
        val form = register.binding
        assertEquals("the detected country", "Saudi Arabia", form.tvCountryCompleteRegister.text.toString())

        form.btnSignupCompleteRegister.performClick()
        assertEquals(register.getString(R.string.please_enter_a_valid_name), form.edtextCompleteNameCompleteRegister.error.toString())
        form.edtextCompleteNameCompleteRegister.setText("New Student")
        form.edtextEmailCompleteRegister.setText("new.student@")
        form.btnSignupCompleteRegister.performClick()
        assertEquals(register.getString(R.string.please_enter_a_valid_email), form.edtextEmailCompleteRegister.error.toString())
        // Neither failed submit leaves a popup or closes the screen, so the form is checked before
        // anything is sent.
        assertTrue("nothing sent while the form is wrong", popup(register) == null && !register.isFinishing)
        form.edtextEmailCompleteRegister.setText("new.student@mail.example")
        form.rbFemale.performClick()
        form.btnCountryCompleteRegister.performClick()
        // This picks row 1 of the country sheet; the server later stores this choice as country
        // "2".
        WayIn.pick(register, 1)
        assertEquals("Egypt", form.tvCountryCompleteRegister.text.toString())

        form.tvBirthdayCompleteRegister.performClick()
        // The looper must run before the picker fragment can be found by its tag.
        ShadowLooper.idleMainLooper()
        val picker = register.supportFragmentManager.findFragmentByTag("DatePicker") as DatePickerDialog
        // The picker's month is zero-based, so index 2 is written as 3 in the label.
        picker.onDayOfMonthSelected(2010, 2, 5)
        picker.requireView().findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok)!!.performClick()
        assertEquals("2010-3-5", form.tvBirthdayCompleteRegister.text.toString())

        val label = form.labelTermsOfUsePrivacyPolicyCompleteRegister
        // The spans are sorted by start so the links are clicked in text order, and each click
        // must start exactly one screen.
        val links = (label.text as Spanned).let { t -> t.getSpans(0, t.length, ClickableSpan::class.java).sortedBy { t.getSpanStart(it) } }
        assertEquals(listOf(TermsOfServiceActivity::class.java.name, PrivacyPolicyActivity::class.java.name),
            links.map { it.onClick(label); shadowOf(register).nextStartedActivity.component!!.className })

        form.btnSignupCompleteRegister.performClick()
        // Each screen was started for a result, so the results are handed back one step at a time:
        // form to sign-in, then sign-in to language.
        WayIn.result(register, login)
        WayIn.result(login, language)
        assertTrue("a new account chooses its path", AppRun.next(language) is ChoosePathActivity)
        @Suppress("UNCHECKED_CAST")
        val user = AppRun.call("users/get-info", Preferences.getInstance().getAPIToken()!!)["user"] as Map<String, Any?>
        assertEquals(Preferences.getInstance().userID, user["id"])
        assertEquals(listOf("New Student", "new.student@mail.example", "female", "2", "2010-3-5", "+966572000001"),
            listOf(user["name"], user["email"], user["gender"], user["country"], user["date_of_birth"], user["full_mobile_number"]))
    }
}
