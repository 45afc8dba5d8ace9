/*
 * Works MainActivity's My Readings and My Achievements tabs against readings created through the
 * API. The tests cover the row text for each reading type, the done and delete actions with their
 * confirm popups and toasts, paging, the empty states, and signing out once the token is refused.
 * The top-level helpers advance the main looper's clock, press the confirm popup, and reach a
 * row's binding. ReadingsTest's own helpers open a tab and wait until its fragment has finished
 * loading. Each action goes through toastAfter, so the next step sees the list only after the
 * backend has answered.
 */
package bravevel.student

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import bravevel.student.databinding.ItemRecyclerMyReadingBinding
import bravevel.student.databinding.ItemRecyclerWaghBinding
import bravevel.student.view.MyAchievmentsFragment
import bravevel.student.view.MyReadingsFragment
import bravevel.student.view.sub.PopupDialogAskUserAction
import bravevel.student.view.sub.PopupDialogPlanHint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Runs the main looper with its clock moved on, so delayed posts and layout passes run. */
internal fun idle(ms: Long = 300) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))


/** Presses the dialog's positive button (OK). */
internal fun confirm(a: Activity) { idle(); popup(a)!!.binding.btnPositivePopupDialogSure.performClick(); idle() }

/** The binding of a laid-out row. */
internal fun <T> row(rv: RecyclerView, i: Int, idleFirst: Boolean = true): T {
    // Scrolling first gets the row laid out. Passing idleFirst as false reads a row already on
    // screen without moving the clock, as when the click runs inside toastAfter.
    if (idleFirst) { rv.scrollToPosition(i); idle() }
    @Suppress("UNCHECKED_CAST")
    return rv.findViewHolderForAdapterPosition(i)!!.let { it.javaClass.getMethod("getBinding").invoke(it) } as T
}

/**
 * surahIds(1, 2, 3) gives [{"suras_id":1},{"suras_id":2},{"suras_id":3}].
 */
internal fun surahIds(vararg n: Int) = n.joinToString(",", "[", "]") { "{\"suras_id\":$it}" }

@RunWith(RobolectricTestRunner::class)
class ReadingsTest {
    /**
     * Launches the app and returns the screen after the splash, with 30 as the wait limit.
     */
    private fun main(): MainActivity = AppRun.next(AppRun.launch(), 30) as MainActivity

    private fun readings(main: MainActivity): MyReadingsFragment {
        // Tab 2 is My Readings. The wait needs the fragment to be added, not loading and not
        // refreshing, and its myReadings to be readable, since reading it can throw until the list
        // is set.
        main.binding.tabsMainActivity.getTabAt(2)!!.select()
        AppRun.waitUntil { (main.supportFragmentManager.findFragmentByTag("MyReadingsFragment") as MyReadingsFragment?)?.let { it.isAdded && !it.isLoading && it.binding.swipeRefreshMyReadingsFragment.isRefreshing.not() && runCatching { it.myReadings }.isSuccess } == true }
        // Gives the looper 600 ms so the plan hint, if it appears, is up before popupPlanHintAway
        // looks for it.
        idle(600)
        popupPlanHintAway(main)
        // Looked up again after the waits, so the fragment returned is the one currently attached.
        return main.supportFragmentManager.findFragmentByTag("MyReadingsFragment") as MyReadingsFragment
    }

    private fun achievements(main: MainActivity): MyAchievmentsFragment {
        main.binding.tabsMainActivity.getTabAt(3)!!.select()
        // Tab 3 is My Achievements, ready once achievements can be read and loading has stopped.
        AppRun.waitUntil { (main.supportFragmentManager.findFragmentByTag("MyAchievmentsFragment") as MyAchievmentsFragment?)?.let { it.isAdded && !it.isLoading && runCatching { it.achievements }.isSuccess } == true }
        idle()
        return main.supportFragmentManager.findFragmentByTag("MyAchievmentsFragment") as MyAchievmentsFragment
    }

    /** The one-time plan hint, answered "later". */
    private fun popupPlanHintAway(main: MainActivity) {
        (main.supportFragmentManager.fragments.firstOrNull { it is PopupDialogPlanHint && it.isAdded } as PopupDialogPlanHint?)?.binding?.btnNegativePopupDialogPlanHint?.performClick()
        idle()
    }

    /** A learning plan of one page (Al-Kawthar), as the backend answers it. */
    private fun onePagePlan(token: String) = AppRun.call("users/add-readings", token, mapOf("type" to "learning_plan", "name" to "Kawthar", "wagh_numbers" to "10", "learning_plan_type" to "surah", "surah_ids" to "[{\"surah_id\":108}]"))["reading"] as Map<*, *>

    /** The first row opened, and the first of its pages. */
    private fun firstPage(rv: RecyclerView): ItemRecyclerWaghBinding {
        // The first row is fetched twice, before and after the click, because opening it rebinds
        // the row. Its page list is read from the second lookup.
        row<ItemRecyclerMyReadingBinding>(rv, 0).layoutNameActionsItemRecyclerMyReading.performClick()
        return row(row<ItemRecyclerMyReadingBinding>(rv, 0).rvWaghsItemRecyclerReading, 0)
    }

    private fun toastAfter(action: () -> Unit, main: MainActivity): String {
        // Clears earlier toasts so the wait below sees only the toast this action causes. The
        // action must open the popup that confirm() accepts.
        ShadowToast.reset()
        action()
        confirm(main)
        AppRun.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun readingsShowEachTypeAndTheirDoneAndRemoveActions() {
        val token = AppRun.signedInUser("+966571700001")
        // Four readings, oldest to newest: suras 1 to 3, ayas 2 to 5 of sura 2, quarters 1 and 2
        // of part 1, and a plan over part 30 in groups of 10 pages.
        AppRun.call("users/add-readings", token, mapOf("type" to "surah", "surah_ids" to surahIds(1, 2, 3)))
        AppRun.call("users/add-readings", token, mapOf("type" to "aya", "aya_from" to "2", "aya_to" to "5", "surah_ids" to surahIds(2)))
        AppRun.call("users/add-readings", token, mapOf("type" to "part", "part_ids" to "[{\"chapter_id\":1,\"parts\":[{\"part_id\":1},{\"part_id\":2}]}]"))
        AppRun.call("users/add-readings", token, mapOf("type" to "learning_plan", "name" to "Juz Amma", "wagh_numbers" to "10", "learning_plan_type" to "part", "part_ids" to "[{\"part_id\":30}]"))
        val main = main()
        val f = readings(main)
        val rv = f.binding.rvMyReadingsFragment
        val s = { id: Int -> main.getString(id) }
        // newest first: the plan, the quarters, the aya range, the suras
        val texts = (0..3).map { row<ItemRecyclerMyReadingBinding>(rv, it) }.map { listOf(it.tvSurahNameItemRecyclerMyReading.text.toString(), it.tvFromToItemRecyclerMyReading.text.toString().takeIf { _ -> it.tvFromToItemRecyclerMyReading.visibility == View.VISIBLE }) }
        assertEquals(listOf(
            listOf("Juz Amma", null),
            listOf("الجزء 1", "الربع 1 ${s(R.string.and)} الربع 2"),
            listOf("سورة البقرة", "${s(R.string.from_ayah)} 2 ${s(R.string.to_ayah)} 5 "),
            listOf(s(R.string.multiple_surah), "سورة الفاتحة ${s(R.string.comma)} سورة البقرة ${s(R.string.and)} سورة آل عمران")), texts)

        // the plan opens to its waghs of 10 pages (part 30: pages 582..604)
        row<ItemRecyclerMyReadingBinding>(rv, 0).layoutNameActionsItemRecyclerMyReading.performClick()
        // Part 30's 23 pages in groups of 10 give three rows: 582 to 591, 592 to 601, and 602 to
        // 604.
        val waghs = row<ItemRecyclerMyReadingBinding>(rv, 0).rvWaghsItemRecyclerReading
        assertEquals(3, waghs.adapter!!.itemCount)
        assertEquals("${s(R.string.from)} ${s(R.string.the_page)} 582 ${s(R.string.to)} 591", row<ItemRecyclerWaghBinding>(waghs, 0).tvWaghNameItemRecyclerWagh.text.toString())
        // Marking the first group (582 to 591) done moves it to achievements. The delete then hits
        // the second of the two groups left, 602 to 604, so only 592 to 601 stays, as the backend
        // check at the end shows.
        toastAfter({ row<ItemRecyclerWaghBinding>(waghs, 0, false).ivDoneItemRecyclerWagh.performClick() }, main)
        toastAfter({ row<ItemRecyclerMyReadingBinding>(rv, 0).rvWaghsItemRecyclerReading.getChildAt(1).findViewById<View>(R.id.iv_delete_item_recycler_wagh)!!.performClick() }, main)
        assertEquals(1, row<ItemRecyclerMyReadingBinding>(rv, 0).rvWaghsItemRecyclerReading.adapter!!.itemCount)

        // Row 3 is the suras reading, and done moves it to achievements. After that, row 2 is the
        // aya range, which is deleted, leaving the plan and the quarters.
        assertEquals(s(R.string.reading_moved_to_achievement_successfully), toastAfter({ row<ItemRecyclerMyReadingBinding>(rv, 3).ivDoneItemRecyclerMyReading.performClick() }, main))
        assertEquals(s(R.string.reading_deleted_successfully), toastAfter({ row<ItemRecyclerMyReadingBinding>(rv, 2).ivDeleteItemRecyclerMyReading.performClick() }, main))
        assertEquals(2, rv.adapter!!.itemCount)

        // the backend kept the changes: the achievements tab loads them, and so do the readings
        val again = achievements(main)
        // Achievements list the plan's finished group first, then the suras reading.
        assertEquals(listOf("learning_plan", "surah"), again.achievements.map { it.type })
        assertEquals("582", again.achievements[0].main_achieved_wagh[0].from)
        @Suppress("UNCHECKED_CAST")
        val kept = AppRun.call("users/get-readings", bravevel.student.util.Preferences.getInstance().getAPIToken()!!)["readings"] as List<Map<String, Any?>>
        assertEquals(listOf("learning_plan", "part"), kept.map { it["type"] })
        assertEquals(listOf("592"), (kept[0]["main_wagh"] as List<Map<*, *>>).map { it["from"] })
    }

    @Test
    fun readingsPageOnToTheEndAndAnEmptyListSaysSo() {
        val token = AppRun.signedInUser("+966571700002")
        val main = main()
        val empty = readings(main)
        // A user with no readings gets the error layout with the empty-readings text.
        assertEquals(View.VISIBLE, empty.binding.layoutError.layoutErrorCase.visibility)
        assertTrue(AppRun.texts(main).contains(main.getString(R.string.you_didnt_add_any_reading_yet)))
        // a plan of one page: done, it leaves the readings, which say again that they are empty
        onePagePlan(token)
        // Leaving for tab 0 and coming back makes the readings load again, now including the new
        // plan.
        main.binding.tabsMainActivity.getTabAt(0)!!.select()
        val planned = readings(main)
        // Marking the plan's only page done leaves no page, so the plan goes and the list is empty
        // again.
        toastAfter({ firstPage(planned.binding.rvMyReadingsFragment).ivDoneItemRecyclerWagh.performClick() }, main)
        assertEquals(View.VISIBLE, planned.binding.layoutError.layoutErrorCase.visibility)

        // Twelve single-sura readings added from sura 1 upward, so sura 1 is the oldest and is
        // listed last.
        for (n in 1..12) AppRun.call("users/add-readings", token, mapOf("type" to "surah", "surah_ids" to surahIds(n)))
        main.binding.tabsMainActivity.getTabAt(0)!!.select()
        // The first page holds 10 of the 12.
        assertEquals(10, readings(main).myReadings.size)
        // another tab and back: the list starts again at its first page
        achievements(main)
        val f = readings(main)
        assertEquals(10, f.myReadings.size)
        ShadowToast.reset()
        // Scrolling to the tenth row loads the next page. next_page of -1 marks the end, after
        // which all 12 are listed and the no-more-data toast shows.
        f.binding.rvMyReadingsFragment.scrollToPosition(9)
        AppRun.waitUntil { f.next_page == -1 && !f.isLoading }
        assertEquals(12, f.binding.rvMyReadingsFragment.adapter!!.itemCount)
        assertEquals("سورة الفاتحة", f.myReadings.last().surahs[0].surah.name_ar)
        assertEquals(main.getString(R.string.no_more_data), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun achievementsMoveBackAndRemoveAndARefusedTokenSignsOut() {
        val token = AppRun.signedInUser("+966571700003")
        // an achieved plan of one page
        val plan = onePagePlan(token)
        // Marking the plan's one page read moves the whole plan to achievements.
        AppRun.call("users/change-wagh-status/${((plan["main_wagh"] as List<*>)[0] as Map<*, *>)["id"]}", token, mapOf("is_reading" to "1"))
        // Suras 18 and 36 are each added and then marked read, so sura 36 becomes the newest
        // achievement.
        for (n in listOf(18, 36)) {
            val added = AppRun.call("users/add-readings", token, mapOf("type" to "surah", "surah_ids" to surahIds(n)))["reading"] as Map<*, *>
            val id = added["id"]
            AppRun.call("users/change-reading-status/$id", token, mapOf("is_reading" to "1"))
        }
        // A Yasin plan of 3 pages stays a reading. Later, sura 36 moved back from achievements
        // sits beside it.
        AppRun.call("users/add-readings", token, mapOf("type" to "learning_plan", "name" to "Yasin", "wagh_numbers" to "3", "learning_plan_type" to "surah", "surah_ids" to "[{\"surah_id\":36}]"))
        val main = main()
        val a = achievements(main)
        val rv = a.binding.recyclerviewMyAchievementsFragment
        // Newest first: sura 36, then sura 18, then the Kawthar plan, which shows under the name
        // it was given.
        assertEquals(listOf("سورة يس", "سورة الكهف", "Kawthar"), (0..2).map { row<ItemRecyclerMyReadingBinding>(rv, it).tvSurahNameItemRecyclerMyReading.text.toString() })
        // Row 0, sura 36, moves back to readings. Row 0 is then sura 18, which is deleted, leaving
        // only the plan.
        assertEquals(main.getString(R.string.achievement_moved_to_my_readings_successfully), toastAfter({ row<ItemRecyclerMyReadingBinding>(rv, 0).ivDoneItemRecyclerMyReading.performClick() }, main))
        assertEquals(main.getString(R.string.achievement_deleted_successfully), toastAfter({ row<ItemRecyclerMyReadingBinding>(rv, 0).ivDeleteItemRecyclerMyReading.performClick() }, main))
        // removing the plan's last page drops the plan, and the emptied list says so
        toastAfter({ firstPage(rv).ivDeleteItemRecyclerWagh.performClick() }, main)
        AppRun.waitUntil { rv.adapter!!.itemCount == 0 }
        assertTrue(AppRun.texts(main).contains(main.getString(R.string.you_didnt_add_any_achievementyet)))
        val back = readings(main)
        // Readings now hold the Yasin plan and sura 36, newest first by type order as shown.
        assertEquals(listOf("learning_plan", "surah"), back.myReadings.map { it.type })

        // a token the backend no longer takes: the app asks to sign in again and starts over
        AppRun.call("users/logout", bravevel.student.util.Preferences.getInstance().getAPIToken()!!)
        // Row 1 is sura 36. Its confirmed delete meets the refusal, which brings up the
        // sign-in-again popup. Pressing OK there starts SplashActivity and clears the saved token.
        row<ItemRecyclerMyReadingBinding>(back.binding.rvMyReadingsFragment, 1).ivDeleteItemRecyclerMyReading.performClick()
        confirm(main)
        AppRun.waitUntil { popup(main)?.binding?.tvBodyPopupDialogSure?.text == main.getString(R.string.you_must_login_again_to_can_use_application) }
        confirm(main)
        assertEquals(SplashActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(bravevel.student.util.Preferences.getInstance().getAPIToken().isNullOrEmpty())
    }
}
