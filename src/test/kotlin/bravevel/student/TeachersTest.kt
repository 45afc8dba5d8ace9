/*
 * Drives the teacher screens as a user would. Each test signs in its own phone number, through
 * HomeTest's mainScreen or AppRun.signedInUser, and opens the teachers tab or
 * SearchForTeachersActivity. It then waits with AppRun.waitUntil until the lists hold what the
 * backend returns. The pager's pages are all teachers, online and favourites, at positions 0, 1
 * and 2. Favourites are changed both from the profile screen and straight through AppRun.call with
 * the saved API token, so screens are checked against changes made outside them.
 */
package bravevel.student

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import bravevel.student.util.Preferences
import bravevel.student.view.TeachersFragment
import bravevel.student.view.sub.BottomSheetCountryItemFragment
import org.junit.Assert.assertEquals
import bravevel.student.HomeTest.Companion.deliverPush
import bravevel.student.HomeTest.Companion.mainScreen
import bravevel.student.HomeTest.Companion.popupAnswer
import bravevel.student.HomeTest.Companion.popupBody
import bravevel.student.HomeTest.Companion.pullToRefresh
import bravevel.student.HomeTest.Companion.rowTexts
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TeachersTest {
    private fun page(root: View, list: Int) = root.findViewById<RecyclerView>(list)!!
    private fun names(list: RecyclerView) = rowTexts(list, R.id.tv_name_ItemRecyclerSearchTeacher)

    /**
     * Tab index 1 is the one that puts TeachersFragment in the main frame. The wait is needed
     * because the fragment need not be in the container yet when selectTabIndex returns.
     */
    private fun teachersTab(main: MainActivity): Fragment {
        main.selectTabIndex(1)
        AppRun.waitUntil { main.supportFragmentManager.findFragmentById(R.id.frameLayout_main_Activity) is TeachersFragment }
        return main.supportFragmentManager.findFragmentById(R.id.frameLayout_main_Activity)!!
    }

    /** Opens the profile from a row, as a tap does; returns it once its details show. */
    private fun openProfile(host: Activity, list: RecyclerView, row: Int): TeacherProfileActivity {
        // The result is unused; the call comes before getChildAt, as before each paging step
        // below. getChildAt counts only the rows currently attached to the list.
        rowTexts(list, R.id.tv_name_ItemRecyclerSearchTeacher)
        list.getChildAt(row).performClick()
        val profile = AppRun.next(host) as TeacherProfileActivity
        // Waiting on the container, not just the activity, keeps callers from reading the name or
        // favourite label before the profile's data fills them.
        AppRun.waitUntil { profile.findViewById<View>(R.id.layoutContainerTeacherProfileActivity)!!.visibility == View.VISIBLE }
        return profile
    }

    @Test
    fun allTeachersPageByPageSearchCountryFilterAndTheOnlinePage() {
        val main = mainScreen("+966577201001")
        val root = teachersTab(main).requireView()
        val all = page(root, R.id.rc_FragmentAllTeachers)
        // At least ten means the first page has arrived, whether or not the second page is already
        // in.
        AppRun.waitUntil { (all.adapter?.itemCount ?: 0) >= 10 }
        // Page 1 holds ten of the twelve; once its end shows, page 2 comes after them.
        names(all)
        AppRun.waitUntil { all.adapter?.itemCount == 12 }
        val shown = names(all)
        assertEquals(listOf("أحمد سالم", "منى حسن", "يوسف كريم"), shown.take(3))
        // takeLast(3) spans the last row of page 1 and both rows of page 2. It shows that the
        // second page was appended after the first rather than replacing it.
        assertEquals(listOf("طارق زكي", "أمينة فؤاد", "حمزة راشد"), shown.takeLast(3))

        val search = root.findViewById<EditText>(R.id.edtext_search_FragmentAllTeachers)!!
        search.setText("mona")
        // The same search is started two ways: the keyboard's search action here, and the search
        // icon below.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppRun.waitUntil { all.adapter?.itemCount == 1 && names(all) == listOf("منى حسن") }
        // A word no teacher has: the empty-list message.
        search.setText("nobody")
        root.findViewById<View>(R.id.iv_search_FragmentAllTeachers)!!.performClick()
        AppRun.waitUntil { AppRun.texts(main).contains(main.getString(R.string.no_teachers_found)) }

        search.setText("")
        root.findViewById<View>(R.id.layout_filterCountry_FragmentAllTeachers)!!.performClick()
        AppRun.waitUntil { main.supportFragmentManager.fragments.any { it is BottomSheetCountryItemFragment && it.view != null } }
        val sheet = main.supportFragmentManager.fragments.first { it is BottomSheetCountryItemFragment }
        val countries = sheet.requireView().findViewById<RecyclerView>(R.id.rc_bottomSheet)!!
        rowTexts(countries, R.id.tv_bottomSheetItemCountry)
        countries.getChildAt(1).performClick() // the first country after "all countries"
        AppRun.waitUntil { names(all) == listOf("أحمد سالم") } // Saudi Arabia's teacher

        // The online page: only the teachers online now.
        root.findViewById<ViewPager>(R.id.viewPager_TeachersFragment)!!.currentItem = 1
        // The online page's list is looked up with a safe call inside the wait. The pager may not
        // have made that page's view yet when currentItem is set.
        AppRun.waitUntil { root.findViewById<RecyclerView>(R.id.rc_FragmentAvailableTeachers)?.adapter?.itemCount == 1 }
        assertEquals(listOf("أحمد سالم"), names(page(root, R.id.rc_FragmentAvailableTeachers)))
    }

    @Test
    fun profileAddsAndRemovesTheFavouriteAndShowsTheSchedule() {
        val main = mainScreen("+966577201002")
        val root = teachersTab(main).requireView()
        val all = page(root, R.id.rc_FragmentAllTeachers)
        AppRun.waitUntil { (all.adapter?.itemCount ?: 0) >= 10 }

        val profile = openProfile(main, all, 1)
        assertEquals("منى حسن", profile.findViewById<TextView>(R.id.tv_name_TeacherProfileActivity)!!.text.toString())
        val fav = profile.findViewById<TextView>(R.id.tv_remove_from_favourites_TeacherProfileActivity)!!
        assertEquals(profile.getString(R.string.add_to_favourites), fav.text.toString())
        // Made a favourite elsewhere (another device): the open profile refreshes itself and shows it.
        AppRun.call("users/add-fav-teachers", Preferences.getInstance().getAPIToken()!!, mapOf("teacher_id" to "12"))
        // This wait gets its own limit because nothing the test does tells the profile to reload.
        // The label changes only when the profile refreshes by itself.
        AppRun.waitUntil(12) { fav.text.toString() == profile.getString(R.string.remove_from_favourites) }
        fav.performClick()
        AppRun.waitUntil { fav.text.toString() == profile.getString(R.string.add_to_favourites) }
        // The second tap adds her back, and she must stay a favourite for the favourites page
        // checked below.
        fav.performClick()
        AppRun.waitUntil { fav.text.toString() == profile.getString(R.string.remove_from_favourites) }

        profile.findViewById<View>(R.id.tv_ScheduleTeacherProfileActivity)!!.performClick()
        val schedule = AppRun.next(profile)
        val days = schedule.findViewById<RecyclerView>(R.id.recyclerview_TeacherScheduleActivity)!!
        AppRun.waitUntil { days.adapter?.itemCount == 7 }
        rowTexts(days, R.id.tvDay_itemRecyclerTeacherSchedule)
        // For each of the seven day rows, this collects the texts of the time slots in that row's
        // nested list.
        val times = (0 until 7).map { rowTexts(days.getChildAt(it).findViewById(R.id.recyclerview_itemRecyclerTeacherSchedule)!!, R.id.tvTime_ItemRecyclerScheduleInDay) }
        assertEquals(listOf(0, 1, 0, 1, 0, 0, 0), times.map { it.size }) // her two days
        // Day index 1 has one slot whose text holds both times. The regex takes each hh:mm from it
        // in order, giving 10:00 then 12:00 whatever text lies between them.
        assertEquals(listOf("10:00", "12:00"), Regex("\\d\\d:\\d\\d").findAll(times[1][0]).map { it.value }.toList())

        // The favourites page now lists her; her profile from there takes her off it.
        profile.finish_activity()
        root.findViewById<ViewPager>(R.id.viewPager_TeachersFragment)!!.currentItem = 2
        // This is a lambda, not a value: the favourites list is found again on each call, because
        // its view appears only after the pager reaches that page.
        val favs = { root.findViewById<RecyclerView>(R.id.rc_FragmentFavouritesTeachers) }
        AppRun.waitUntil { favs()?.adapter?.itemCount == 1 }
        assertEquals(listOf("منى حسن"), names(favs()!!))
        val again = openProfile(main, favs()!!, 0)
        val fav2 = again.findViewById<TextView>(R.id.tv_remove_from_favourites_TeacherProfileActivity)!!
        fav2.performClick()
        AppRun.waitUntil { fav2.text.toString() == again.getString(R.string.add_to_favourites) }
        again.finish_activity()
        AppRun.backTo(main)
        AppRun.waitUntil { favs()!!.visibility == View.GONE && AppRun.texts(main).contains(main.getString(R.string.no_teachers_found)) }
    }

    @Test
    fun searchForTeachersOpensOnTheFavouritesPageByPage() {
        AppRun.signedInUser("+966577201003")
        val token = Preferences.getInstance().getAPIToken()!!
        // Adds eleven favourites in this order: 13, then 14 to 22, then 11. That is one more than
        // page 1's ten.
        for (id in listOf(13) + (14..22) + 11) AppRun.call("users/add-fav-teachers", token, mapOf("teacher_id" to "$id"))
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), SearchForTeachersActivity::class.java).putExtra("isOpenFavourites", true)
        val search = AppRun.start(intent)
        val favs = { search.findViewById<RecyclerView>(R.id.rc_FragmentFavouritesTeachers) }
        AppRun.waitUntil { (favs()?.adapter?.itemCount ?: 0) >= 10 }
        assertEquals(2, search.findViewById<ViewPager>(R.id.viewPager_SearchForTeachersActivity)!!.currentItem)
        // The eleventh favourite is on page 2, loaded once the end of page 1 shows.
        names(favs()!!)
        AppRun.waitUntil { favs()!!.adapter?.itemCount == 11 }
        val shown = names(favs()!!)
        // Both ends are checked, so the list covers the first page and the last row that page 2
        // brought.
        assertEquals(listOf("يوسف كريم", "أحمد سالم"), listOf(shown.first(), shown.last()))
    }
}
