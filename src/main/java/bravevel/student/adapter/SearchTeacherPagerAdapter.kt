/*
 * Supplies the teacher-search tabs to a ViewPager. Positions 0, 1 and 2 create
 * AllTeachersFragment, AvailableTeachersFragment and FavouritesTeachersFragment, and each gets the
 * same OnChangePagerCurrentItem observer. Page count and titles come from tabsTitle.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed.
 */
package bravevel.student.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import bravevel.student.observer.OnChangePagerCurrentItem
import bravevel.student.view.AllTeachersFragment
import bravevel.student.view.AvailableTeachersFragment
import bravevel.student.view.FavouritesTeachersFragment

class SearchTeacherPagerAdapter(
    fm: FragmentManager,
    var tabsTitle: ArrayList<String>,
    var onChangePagerCurrentItem: OnChangePagerCurrentItem
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {


    /**
     * FragmentPagerAdapter calls this only when it has no fragment for that position yet, so the
     * observer is attached through a setter at creation time.
     */
    override fun getItem(index: Int): Fragment {

        when (index) {
            0 -> {
                val fragment = AllTeachersFragment()
                fragment.setOnChangePagerCurrentItemObserver(onChangePagerCurrentItem)
                return fragment
            }

            1 -> {
                val fragment = AvailableTeachersFragment()
                fragment.setOnChangePagerCurrentItemObserver(onChangePagerCurrentItem)
                return fragment
            }

            2 -> {
                val fragment = FavouritesTeachersFragment()
                fragment.setOnChangePagerCurrentItemObserver(onChangePagerCurrentItem)
                return fragment
            }
        }

        // Any index other than 0–2 gets a blank Fragment; for example, four titles would make page
        // 3 empty.
        return Fragment()
    }

    override fun getCount(): Int {
        // The count follows tabsTitle, not the three fragment types, so titles and the index
        // mapping must be kept in step.
        return tabsTitle.size
    }



    override fun getPageTitle(position: Int): CharSequence? {
        // position must be below tabsTitle.size, which holds whenever it comes from getCount.
        return tabsTitle.get(position)

    }


}
