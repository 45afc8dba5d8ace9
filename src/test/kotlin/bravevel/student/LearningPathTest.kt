/*
 * Drives the learning-path screens end to end against the test server. It signs a user in without
 * a path, walks ChoosePathActivity's checks one missing choice at a time, then reads the saved
 * user back from the server and compares it with the options it picked. The details, user and id
 * helpers wrap AppRun.call, so expected values come from the same server lists the screens render
 * rather than from fixed ids. The second test first stores a path through
 * users/update-learning-path, so EducationOptionsActivity must show those choices before it edits
 * and saves them.
 */
package bravevel.student

import android.content.Intent
import android.view.View
import bravevel.student.view.sub.PopupDialogCongratulation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LearningPathTest {
    /**
     * Returns one list (learning paths, recitations, mashafs, languages) from the
     * learning-path-details response; the unchecked cast assumes the key holds an array of
     * objects.
     */
    @Suppress("UNCHECKED_CAST")
    private fun details(token: String, key: String) = AppRun.call("users/learning-path-details", token)[key] as List<Map<String, Any?>>
    /**
     * Reads the user object from users/get-info, where each test checks the choices the screens
     * saved.
     */
    @Suppress("UNCHECKED_CAST")
    private fun user(token: String) = AppRun.call("users/get-info", token)["user"] as Map<String, Any?>
    /**
     * Takes the id field of one server object; a value that is not a map ends in a
     * ClassCastException.
     */
    private fun id(o: Any?) = (o as Map<*, *>)["id"]

    @Test
    fun firstPathAsksWhatIsMissingThenSavesTheChoicesAndHomeCongratulates() {
        // withPath = false leaves the user without a learning path, so the launch flow stops at
        // ChoosePathActivity instead of MainActivity.
        val token = AppRun.signedInUser("+966574000001", withPath = false)
        // The free_trial flag set here is what the last assertion expects the congratulation popup
        // to report.
        AppRun.call("test/set-balance", token, mapOf("token" to token, "minutes" to 30, "free_trial" to 1))
        val choose = AppRun.next(AppRun.launch(), 30) as ChoosePathActivity
        val form = choose.binding
        AppRun.waitUntil { form.layoutContainerChoosePathActivity.visibility == View.VISIBLE }
        val paths = details(token, "learning_paths")
        // The three radio buttons must show the path names in the server's order, so paths[2] is
        // the path behind rbEducationYoung.
        assertEquals(paths.map { it["name_by_language"] }, listOf(form.rbCorrectRecitationChoosePathActivity, form.rbSaveAndReviewChoosePathActivity, form.rbEducationYoung).map { it.text.toString() })
        assertEquals(paths[0]["description_by_language"], form.tvCorrectRecitationDetailsChoosePathActivity.text.toString())

        // The third path requires a teacher gender, so each press of the choose button reports the
        // next missing field in a fixed order: gender, recitation, mushaf, language.
        form.rbEducationYoung.performClick()
        form.btnChoosePathChoosePathActivity.performClick()
        assertEquals(choose.getString(R.string.please_choose_teacher_gender), WayIn.message(choose))
        form.btnTeacherTypeChoosePathActivity.performClick()
        // Index 1 of the opened chooser list is female, as the next assertion expects.
        WayIn.pick(choose, 1)
        assertEquals(choose.getString(R.string.female), form.tvTeacherTypeChoosePathActivity.text.toString())
        form.btnChoosePathChoosePathActivity.performClick()
        assertEquals(choose.getString(R.string.please_choose_recitation_type), WayIn.message(choose))
        form.btnChooseNovelChoosePathActivity.performClick()
        // Recitation index 1 and mushaf index 0 are checked later against recitations[1] and
        // mashafs[0] from details.
        WayIn.pick(choose, 1)
        form.btnChoosePathChoosePathActivity.performClick()
        assertEquals(choose.getString(R.string.pleasee_choose_mushaf_type), WayIn.message(choose))
        form.btnChooseMoshafChoosePathActivity.performClick()
        WayIn.pick(choose, 0)
        form.btnChoosePathChoosePathActivity.performClick()
        assertEquals(choose.getString(R.string.please_choose_teacher_language), WayIn.message(choose))
        // English and stop are saved as languages[1] and video_preference "0".
        form.rbEnglish.performClick()
        form.rbStop.performClick()
        form.btnChoosePathChoosePathActivity.performClick()

        // The press moves on to MainActivity only when every choice is made, and the server record
        // is read only after that move.
        val main = AppRun.next(choose) as MainActivity
        val saved = user(token)
        // The language and video preference are compared as plain stored values, not through id,
        // so the language must come back as the bare id.
        assertEquals(listOf(paths[2]["id"], "female", id(details(token, "recitations")[1]), id(details(token, "mashafs")[0]), id(details(token, "languages")[1]), "0"),
            listOf(id(saved["learning_path"]), saved["learning_path_gender"], id(saved["recitation_mode"]), id(saved["user_mushaf"]), saved["student_teacher_fav_language"], saved["video_preference"]))
        // The popup is added after MainActivity starts, so the test waits for its tag before
        // casting and then for its view before reading the binding.
        AppRun.waitUntil(what = "the congratulation") { main.supportFragmentManager.findFragmentByTag("PopupDialogCongratulation") != null }
        val congratulation = main.supportFragmentManager.findFragmentByTag("PopupDialogCongratulation") as PopupDialogCongratulation
        AppRun.waitUntil { congratulation.view != null }
        assertEquals("the server's free trial text", "حصلت على جلسة تجريبية مجانية", congratulation.binding.tvBodyPopupDialogQadou.text.toString())
    }

    @Test
    fun educationOptionsShowTheStoredChoicesAndSaveChanges() {
        val token = AppRun.signedInUser("+966574000002", withPath = false)
        val recitations = details(token, "recitations")
        val languages = details(token, "languages")
        // The stored path uses the first entry of every list with video on, which gives the screen
        // known checked states to verify.
        AppRun.call("users/update-learning-path", token, mapOf("learning_path" to "1", "recitation_mode" to id(recitations[0])!!,
            "mushaf" to id(details(token, "mashafs")[0])!!, "student_teacher_fav_language" to id(languages[0])!!, "video_preference" to "1"))
        // Launching must now reach MainActivity directly, which shows that the stored path counts
        // as complete.
        assertTrue(AppRun.next(AppRun.launch(), 30) is MainActivity)
        val options = AppRun.start(Intent(RuntimeEnvironment.getApplication(), EducationOptionsActivity::class.java)) as EducationOptionsActivity
        val form = options.binding
        AppRun.waitUntil { form.layoutContainerEducationOptionsActivity.visibility == View.VISIBLE }
        assertEquals(recitations[0]["name_by_language"], form.tvChooseNovelEducationOptionsActivity.text.toString())
        // languages[0] and video_preference "1" show as the Arabic and play buttons.
        assertTrue(form.rbArabic.isChecked && form.rbPlay.isChecked)

        // Only the recitation, language and video change; the path stays "1", as the final check
        // confirms.
        form.btnChooseNovelEducationOptionsActivity.performClick()
        WayIn.pick(options, 1)
        form.rbEnglish.performClick()
        form.rbStop.performClick()
        form.btnChoosePathEducationOptionsActivity.performClick()
        // The screen finishes only after a successful save, so this wait puts the toast and server
        // checks after it.
        AppRun.waitUntil { options.isFinishing }
        assertEquals(options.getString(R.string.your_education_optional_edited_successfully), ShadowToast.getTextOfLatestToast())
        val saved = user(token)
        assertEquals(listOf("1", id(recitations[1]), id(languages[1]), "0"),
            listOf(id(saved["learning_path"]), id(saved["recitation_mode"]), saved["student_teacher_fav_language"], saved["video_preference"]))
    }
}
