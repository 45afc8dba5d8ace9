/*
 * Supplies the four tabs of the add-reading screen, pairing each page index with a fragment in
 * getItem and a title string in getPageTitle. Both methods switch on the same indexes 0 to 3, so
 * adding, removing or reordering a tab means changing getCount and both switches together.
 */
package bravevel.student.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import bravevel.student.BaseActivity
import bravevel.student.R
import bravevel.student.view.AyatFragment
import bravevel.student.view.PlanFragment
import bravevel.student.view.QuarterFragment
import bravevel.student.view.SuraFragment

/**
 * The activity is used only to resolve the localized tab titles from string resources.
 */
class AddReadingTabsPagerAdapter(fragmentManager: FragmentManager, var activity: BaseActivity) : FragmentStatePagerAdapter(fragmentManager) {
    override fun getCount(): Int {
        return 4
    }

    /**
     * A new fragment instance is built each time the pager asks for one, so no page state is held
     * here.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> SuraFragment()
            1 -> QuarterFragment()
            2 -> AyatFragment()
            3 -> PlanFragment()
            else -> Fragment()
        }
    }

    /**
     * The titles follow the same index order as getItem, for example index 2 gives the ayat
     * fragment and the ayat title.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> activity.getString(R.string.sura)
            1 -> activity.getString(R.string.quarter)
            2 -> activity.getString(R.string.ayat)
            3 -> activity.getString(R.string.plan_label)
            else -> ""
        }
    }

}
