/*
 * Robolectric tests of the add-to-readings screen, reached by a signed-in user from the readings
 * tab of the main screen. Each test registers its own phone number with the test server and opens
 * the screen through addScreen. It then drives the pager pages (suras, quarters, ayat, plan) by
 * tapping list rows and add buttons. Results are checked in the main screen once the result is
 * passed back, in what the server stored, or in the warning popups shown for incomplete choices.
 * The helpers call idle() after every step before looking anything up.
 */
package bravevel.student

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import bravevel.student.view.AyatFragment
import bravevel.student.view.MyReadingsFragment
import bravevel.student.view.PlanFragment
import bravevel.student.view.QuarterFragment
import bravevel.student.view.SuraFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AddToReadingsTest {
    /** Taps the view with the given id in the row at a position of a list. */
    private fun tap(rv: RecyclerView, position: Int, id: Int) {
        // A row far down the list is not bound until the list scrolls to it, so
        // findViewHolderForAdapterPosition would return null without the scroll.
        rv.scrollToPosition(position)
        idle()
        // When the row has no view with the given id, the whole row is clicked instead, so one
        // helper serves rows with and without that view.
        rv.findViewHolderForAdapterPosition(position)!!.itemView.let { it.findViewById<View>(id) ?: it }.performClick()
        idle()
    }

    private inline fun <reified T> page(a: AddToReadingsActivity, index: Int): T {
        a.binding.viewPagerAddToReadingsActivity.currentItem = index
        idle()
        // Returns the first fragment of the requested type among all those the activity holds. It
        // throws if the pager has not yet added a page of that type.
        return a.supportFragmentManager.fragments.first { it is T } as T
    }

    /**
     * Taking the last dialog still added skips a sheet closed earlier that is still listed, so the
     * newest open sheet is used.
     */
    private fun sheet(a: Activity) = (a as AddToReadingsActivity).supportFragmentManager.fragments.last { it is DialogFragment && it.isAdded }

    /** The message dialog's text, which is then closed. */
    private fun message(a: Activity): String = idle().let { popup(a)!! }.binding.tvBodyPopupDialogSure.text.toString().also { confirm(a) }

    /** The add screen as the readings tab opens it, and the intent it was opened with. */
    private fun addScreen(phone: String): Triple<MainActivity, Intent, AddToReadingsActivity> {
        AppRun.signedInUser(phone)
        val main = AppRun.next(AppRun.launch(), 30) as MainActivity
        main.binding.tabsMainActivity.getTabAt(2)!!.select()
        // Until the readings fragment exists, the safe call gives null rather than false, so the
        // wait goes on; it ends only once the fragment is found and no longer loading.
        AppRun.waitUntil { (main.supportFragmentManager.findFragmentByTag("MyReadingsFragment") as MyReadingsFragment?)?.isLoading == false }
        val readings = main.supportFragmentManager.findFragmentByTag("MyReadingsFragment") as MyReadingsFragment
        readings.binding.tvAddToMyReadingsMyReadingsFragment.performClick()
        // peekNextStartedActivity leaves the intent queued, so AppRun.next below still finds and
        // starts it. The peeked copy is kept so a result can later be routed back under it.
        val intent = shadowOf(main).peekNextStartedActivity()
        val add = AppRun.next(main) as AddToReadingsActivity
        idle()
        return Triple(main, intent, add)
    }

    @Test
    fun surasAddedThereShowInTheReadingsList() {
        val (main, opened, add) = addScreen("+966571800001")
        val suras = page<SuraFragment>(add, 0)
        tap(suras.binding.rcSuraFragment, 0, R.id.tv_name_ItemRecyclerSura)
        tap(suras.binding.rcSuraFragment, 2, R.id.tv_name_ItemRecyclerSura)
        suras.binding.tvAddSuraFragment.performClick()
        AppRun.waitUntil { add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        // Robolectric does not pass results between activities by itself. receiveResult hands the
        // add screen's result code and data to the main screen under the intent it was opened
        // with.
        shadowOf(main).receiveResult(opened, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        val readings = main.supportFragmentManager.findFragmentByTag("MyReadingsFragment") as MyReadingsFragment
        AppRun.waitUntil { readings.binding.rvMyReadingsFragment.visibility == View.VISIBLE && !readings.isLoading }
        idle()
        // The readings row joins the names of the two chosen suras, rows 0 and 2, with the app's
        // "and" string.
        assertTrue(AppRun.texts(main).contains("سورة الفاتحة ${main.getString(R.string.and)} سورة آل عمران"))
    }

    @Test
    fun quartersAyaRangeAndPlanAreSentAsChosen() {
        val (_, opened, add) = addScreen("+966571800002")
        val quarters = page<QuarterFragment>(add, 1)
        // Row 1 of the quarters list holds a nested list of its own, and the taps go to that inner
        // list's rows, not to the outer ones.
        val part2 = quarters.binding.rcQuarterFragment.also { it.scrollToPosition(1); idle() }.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.rc_ItemRecyclerQuraanParts)!!
        tap(part2, 0, R.id.tv_name_ItemRecyclerSura)
        tap(part2, 3, R.id.tv_name_ItemRecyclerSura)
        quarters.binding.tvAddQuarterFragment.performClick()
        AppRun.waitUntil { add.isFinishing }

        // Starting a new activity from the same intent gives a fresh add screen for the next kind
        // of reading.
        val add2 = AppRun.start(opened) as AddToReadingsActivity
        idle()
        val ayat = page<AyatFragment>(add2, 2)
        tap(ayat.binding.rcSuraAyatFragment, 1, R.id.tv_name_ItemRecyclerSura) // Al-Baqarah
        // The aya rows are tapped in descending order, 6 then 2, yet the range stored below runs
        // from 3 to 7, so the two ends are ordered before sending.
        tap(ayat.binding.rcAyaAyatFragment, 6, R.id.tv_name_ItemRecyclerAya)
        tap(ayat.binding.rcAyaAyatFragment, 2, R.id.tv_name_ItemRecyclerAya)
        ayat.binding.tvAddAyatFragment.performClick()
        AppRun.waitUntil { add2.isFinishing }

        // The isOpenPlan extra makes the screen open straight on the plan page.
        val add3 = AppRun.start(Intent(opened).putExtra("isOpenPlan", true)) as AddToReadingsActivity
        idle()
        assertEquals(3, add3.binding.viewPagerAddToReadingsActivity.currentItem)
        val plan = page<PlanFragment>(add3, 3)
        plan.binding.etPlaneName.setText("Two parts")
        plan.binding.btnNext.performClick()
        idle()
        plan.binding.layoutRcyclerStep2.performClick()
        idle()
        val parts = sheet(add3).requireView().findViewById<RecyclerView>(R.id.rc_bottomSheet)!!
        // Rows 28 and 29 of the parts sheet are parts 29 and 30, the ones the page count below is
        // based on.
        tap(parts, 28, R.id.tv_name_ItemRecyclerSura)
        tap(parts, 29, R.id.tv_name_ItemRecyclerSura)
        sheet(add3).requireView().findViewById<View>(R.id.tv_save_bottomSheet)!!.performClick()
        idle()
        plan.binding.btnAmount.performClick()
        idle()
        tap(sheet(add3).requireView().findViewById(R.id.rv_agesList)!!, 9, R.id.layout_bottomSheetItem)
        plan.binding.btnAddPlanFragment.performClick()
        AppRun.waitUntil { add3.isFinishing }

        @Suppress("UNCHECKED_CAST")
        val sent = AppRun.call("users/get-readings", bravevel.student.util.Preferences.getInstance().getAPIToken()!!)["readings"] as List<Map<String, Any?>>
        assertEquals(listOf("learning_plan", "aya", "part"), sent.map { it["type"] })
        assertEquals("Two parts", sent[0]["name"])
        // parts 29 and 30 are pages 562..604: 43 pages, 10 to a wagh
        assertEquals(5, (sent[0]["main_wagh"] as List<*>).size)
        // Sura row 1 becomes surah id 2, and aya rows 2 and 6 become ayas 3 and 7; each id is the
        // row position plus one, sent as strings.
        assertEquals(listOf("2", "3", "7"), listOf((sent[1]["surahs"] as List<Map<*, *>>)[0]["surah_id"], (sent[1]["ayas"] as List<Map<*, *>>)[0]["aya_from"], (sent[1]["ayas"] as List<Map<*, *>>)[0]["aya_to"]))
        // single() fails if the quarter choice produced more than one chapter. Both taps were
        // inside outer row 1, whose chapter id is 2.
        val chapter = (sent[2]["chapters"] as List<Map<*, *>>).single()
        assertEquals("2", chapter["chapter_id"])
        assertEquals(2, (chapter["parts"] as List<*>).size)
    }

    @Test
    fun nothingChosenOrAPlanWithoutANameSaysWhatIsMissing() {
        val (_, _, add) = addScreen("+966571800003")
        page<SuraFragment>(add, 0).binding.tvAddSuraFragment.performClick()
        assertEquals(add.getString(R.string.you_must_selected_at_least_on_sura), message(add))
        page<QuarterFragment>(add, 1).binding.tvAddQuarterFragment.performClick()
        assertEquals(add.getString(R.string.you_must_selected_at_least_on_quatrer), message(add))
        page<AyatFragment>(add, 2).binding.tvAddAyatFragment.performClick()
        assertEquals(add.getString(R.string.you_must_selected_at_least_on_ayah), message(add))
        val plan = page<PlanFragment>(add, 3)
        plan.binding.btnNext.performClick()
        assertEquals(add.getString(R.string.plan_name_warn), message(add))
        plan.binding.etPlaneName.setText("Suras")
        // With rbFence checked, the plan's next step asks for suras, as the warning after the add
        // press shows.
        plan.binding.rbFence.isChecked = true
        plan.binding.btnNext.performClick()
        idle()
        plan.binding.btnAddPlanFragment.performClick()
        assertEquals(add.getString(R.string.you_must_selected_at_least_on_sura), message(add))
        plan.binding.layoutRcyclerStep2.performClick()
        idle()
        // Row 35 is chosen and the sheet is closed with its close icon rather than saved. The
        // choice still counts, since the next warning concerns the amount and not the suras.
        tap(sheet(add).requireView().findViewById(R.id.rc_bottomSheet)!!, 35, R.id.tv_name_ItemRecyclerSura)
        sheet(add).requireView().findViewById<View>(R.id.iv_close_bottomSheet)!!.performClick()
        idle()
        plan.binding.btnAddPlanFragment.performClick()
        assertEquals(add.getString(R.string.select_amount_warn), message(add))
        assertTrue(!add.isFinishing)
    }
}
