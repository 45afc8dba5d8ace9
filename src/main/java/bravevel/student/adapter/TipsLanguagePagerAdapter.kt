/*
 * Turns each TipsModel in hints into one TipsPageFragment page. Each page receives its model as a
 * Serializable argument under the key "hint", and the page count is the list size.
 */
package bravevel.student.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import bravevel.student.BaseActivity
import bravevel.student.model.TipsModel
import bravevel.student.view.TipsPageFragment

class TipsLanguagePagerAdapter(internal var activity: BaseActivity, fm: FragmentManager, var hints: ArrayList<TipsModel>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {

        // A new fragment is made per requested position; the model travels in the arguments
        // bundle, so it can be read back when the fragment is recreated.
        val tipsPageFragment = TipsPageFragment()

        val hintArgs = Bundle()

        hintArgs.putSerializable("hint", hints.get(position))

        tipsPageFragment.setArguments(hintArgs)

        return tipsPageFragment
    }

    override fun getCount(): Int {
        // Both branches give hints.size, so an empty list yields 0 pages.
        return if (hints.isNotEmpty()) {
            hints.size
        } else {
            0
        }
    }

}
