/*
 * Shows teacher search as tabs over a ViewPager, with tab titles from a string array and an
 * adapter that can move the pager itself through a callback. onActivityCreated stores the host as
 * BaseActivity, tints the app bar, and builds the pager. onResume later sets the header and a
 * white app bar each time the screen returns, replacing the earlier tint. An "isOpenFavourites"
 * argument chooses the first page, and setPagerCurrentItem lets outside code switch pages after
 * the view exists.
 */
package bravevel.student.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import bravevel.student.BaseActivity
import bravevel.student.R
import bravevel.student.adapter.SearchTeacherPagerAdapter
import bravevel.student.databinding.FragmentTeachersBinding
import bravevel.student.observer.OnChangePagerCurrentItem

class TeachersFragment : Fragment() {

    lateinit var binding: FragmentTeachersBinding
    lateinit var activity: BaseActivity
    var isOpenFavourites = false
    lateinit var searchTeacherPagerAdapter: SearchTeacherPagerAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_teachers, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast throws if the host is not a BaseActivity. onResume uses this field, so it
        // depends on this step having run first.
        activity = requireActivity() as BaseActivity
        activity.setAppBarlightAndStatusBarDark(R.color.isabelline)

        initializeView()
        setListener()
    }

    override fun onResume() {
        activity.setDrawHeader(true, getString(R.string.search_for_teacher), false, false, false, true)
        activity.setAppBarlightAndStatusBarDark(R.color.white)
        super.onResume()
    }

    private fun initializeView() {
        setupViewPager()
    }

    private fun setupViewPager() {
        val tabs = resources.getStringArray(R.array.search_teachers_tabs).toCollection(ArrayList())
        // Pages inside the adapter call this to move the pager, for example to jump to another
        // tab.
        searchTeacherPagerAdapter = SearchTeacherPagerAdapter(childFragmentManager, tabs, object : OnChangePagerCurrentItem {
            override fun onChangePagerCurrentItem(currentItem: Int) {
                binding.viewPagerTeachersFragment.currentItem = currentItem
            }
        })
        binding.viewPagerTeachersFragment.adapter = searchTeacherPagerAdapter
        binding.tabsTeachersFragment.setupWithViewPager(binding.viewPagerTeachersFragment)

        // With no arguments the flag stays false and the pager opens on page 0. Page 2 exists only
        // if the tab array has three or more entries.
        if (arguments != null) {
            isOpenFavourites = requireArguments().getBoolean("isOpenFavourites", false)
        }
        if (isOpenFavourites) {
            binding.viewPagerTeachersFragment.currentItem = 2
        } else {
            binding.viewPagerTeachersFragment.currentItem = 0
        }
    }

    /**
     * binding is lateinit, so a call made before onCreateView throws.
     */
    fun setPagerCurrentItem(pagerPosition: Int) {
        binding.viewPagerTeachersFragment.currentItem = pagerPosition
    }

    private fun setListener() {

    }

}
