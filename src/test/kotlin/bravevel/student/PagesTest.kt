/*
 * Drives the More tab's info pages and its contact form, signing in a different user in each test.
 * The first test opens each page from its More tab button. It takes the intent MainActivity last
 * started, starts that screen itself, and polls until the loaded text appears. It then saves a new
 * locale and shows that a page opened afterwards follows it. The second test presses send after
 * each bad field so that each rule shows its own error, then sends a valid form.
 */
package bravevel.student

import android.view.View
import android.widget.TextView
import bravevel.student.util.Preferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PagesTest {
    @Test
    fun pagesShowTheirTextInTheChosenLanguage() {
        AppRun.signedInUser("+966520000001")
        // moreTab gives both the host activity and the More fragment. The activity is needed
        // because the buttons start screens through it, and shadowOf(main).nextStartedActivity
        // removes each started intent as it is read, so every click is paired with exactly one
        // read.
        val (main, more) = AccountSteps.moreTab()
        more.binding.btnAboutBravevelMoreFragment.performClick()
        val about = AppRun.start(shadowOf(main).nextStartedActivity) as AboutAppActivity
        // The page text arrives some time after the activity starts, so the check polls until it
        // holds instead of asserting once.
        AppRun.waitUntil { about.binding.textAboutAppActivity.text.contains("تطبيق لتعلم القرآن") }
        more.binding.btnTermsOfUseMoreFragment.performClick()
        val terms = AppRun.start(shadowOf(main).nextStartedActivity) as TermsOfServiceActivity
        AppRun.waitUntil { terms.binding.textTermsOfServiceActivity.text.contains("شروط الخدمة") }
        more.binding.btnCommonQuestionsMoreFragment.performClick()
        val faqs = AppRun.start(shadowOf(main).nextStartedActivity) as FaqsActivity
        val list = faqs.binding.recyclerviewFaqsActivity
        // Waits until the adapter has three questions and at least one row is laid out, because
        // getChildAt(0) below needs a drawn child.
        AccountSteps.waitDrawn { list.adapter?.itemCount == 3 && list.childCount > 0 }
        val row = list.getChildAt(0)
        val answer = row.findViewById<TextView>(R.id.tv_answer_ItemRecyclerFaqs)!!
        assertEquals("كيف أبدأ جلسة؟", row.findViewById<TextView>(R.id.tv_question_ItemRecyclerFaqs)!!.text.toString())
        // Answers start collapsed. After the tap, the row is fetched again through getChildAt(0)
        // rather than kept, since the list may rebind it when the answer opens.
        assertEquals(View.GONE, answer.visibility)
        row.findViewById<TextView>(R.id.tv_question_ItemRecyclerFaqs)!!.performClick()
        AccountSteps.waitDrawn { list.getChildAt(0).findViewById<TextView>(R.id.tv_answer_ItemRecyclerFaqs)!!.visibility == View.VISIBLE }

        // The locale is saved only after the earlier pages were checked. The privacy page, opened
        // later, reads the new locale and loads its English text.
        Preferences.getInstance().SaveApplicationLocale("en")
        more.binding.btnPrivacyPolicyMoreFragment.performClick()
        val privacy = AppRun.start(shadowOf(main).nextStartedActivity) as PrivacyPolicyActivity
        AppRun.waitUntil { privacy.binding.textPrivacyPolicyActivity.text.contains("Privacy policy: we keep only what the service needs.") }
    }

    @Test
    fun writeToUsChecksEachFieldThenSends() {
        AppRun.signedInUser("+966520000002")
        val (main, more) = AccountSteps.moreTab()
        more.binding.btnContuctUsMoreFragment.performClick()
        val form = AppRun.start(shadowOf(main).nextStartedActivity) as WriteToUsActivity
        val b = form.binding
        // The name comes prefilled from the signed-in user, so the first send fails on the empty
        // email and not on the name.
        assertEquals("Student", b.edtextNameWriteToUSActivity.text.toString())
        b.btnSendWriteToUSActivity.performClick()
        assertEquals(form.getString(R.string.please_enter_a_valid_email), b.edtextEmailWriteToUSActivity.error)
        b.edtextEmailWriteToUSActivity.setText("student@example.com")
        // Clearing the phone once the email is valid leaves the mobile as the only bad field. Each
        // later step fixes the previous field, so every error belongs to one rule.
        b.edtextPhoneWriteToUSActivity.setText("")
        b.btnSendWriteToUSActivity.performClick()
        assertEquals(form.getString(R.string.please_enter_a_valid_mobile), b.edtextPhoneWriteToUSActivity.error)
        b.edtextPhoneWriteToUSActivity.setText("0520000002")
        // A message of spaces only is refused like an empty one.
        b.edtextMSGWriteToUSActivity.setText("   ")
        b.btnSendWriteToUSActivity.performClick()
        assertEquals(form.getString(R.string.please_write_your_message), b.edtextMSGWriteToUSActivity.error)
        // A one-space name is refused even though the name passed earlier, because every send
        // checks all the fields again.
        b.edtextNameWriteToUSActivity.setText(" ")
        b.btnSendWriteToUSActivity.performClick()
        assertEquals(form.getString(R.string.please_enter_a_valid_name), b.edtextNameWriteToUSActivity.error)
        b.edtextNameWriteToUSActivity.setText("Student")
        b.edtextMSGWriteToUSActivity.setText("When does my package start?")
        b.btnSendWriteToUSActivity.performClick()
        // A valid form makes the screen finish, and the newest toast then carries the Arabic text
        // the test expects.
        AppRun.waitUntil { form.isFinishing }
        assertEquals("تم إرسال رسالتك", ShadowToast.getTextOfLatestToast())
    }
}
