/*
 * Shows a tabbed teacher-search pager whose tab titles come from a string array resource, with the
 * tab strip bound to the ViewPager. doOnCreate reads the "isOpenFavourites" extra before the pager
 * is built, because setupViewPager uses it to pick the first page. Page changes requested from
 * inside the adapter go through a callback that moves the same ViewPager, just as
 * setPagerCurrentItem does.
 */
package bravevel.student

import android.os.Bundle
import android.view.Gravity
import bravevel.student.adapter.SearchTeacherPagerAdapter
import bravevel.student.databinding.ActivitySearchForTeacherBinding
import bravevel.student.observer.OnChangePagerCurrentItem

class SearchForTeachersActivity :
    BaseActivity(R.string.search_for_teacher, true, true, false, false, true) {

    lateinit var binding: ActivitySearchForTeacherBinding
    lateinit var searchTeacherPagerAdapter: SearchTeacherPagerAdapter
    /**
     * Must be set before setupViewPager runs, since that method reads it once to choose the
     * starting page; it stays false when the extra is missing.
     */
    var isOpenFavourites = false

    override fun doOnCreate(savedInstanceState: Bundle?) {
        binding = putContentView(R.layout.activity_search_for_teacher) as ActivitySearchForTeacherBinding
        setAppBarlightAndStatusBarDark(R.color.white)
        setTitleGravity(Gravity.CENTER)
        isOpenFavourites =
            intent.getBooleanExtra("isOpenFavourites", false)
        initializeViews()
        setListener()
    }

    override fun initializeViews() {
        setupViewPager()
    }

    private fun setupViewPager() {
        val tabsTitles: ArrayList<String> = resources.getStringArray(R.array.search_teachers_tabs)
            .toCollection(ArrayList())
        searchTeacherPagerAdapter = SearchTeacherPagerAdapter(
            supportFragmentManager,
            tabsTitles,
            object : OnChangePagerCurrentItem {
                override fun onChangePagerCurrentItem(position: Int) {
                    binding.viewPagerSearchForTeachersActivity.currentItem = position
                }
            })

        binding.viewPagerSearchForTeachersActivity.adapter = searchTeacherPagerAdapter
        binding.tabsSearchForTeachersActivity.setupWithViewPager(binding.viewPagerSearchForTeachersActivity)

        // With the extra true the pager opens on index 2, otherwise on index 0; this runs after
        // setupWithViewPager, so the tab strip follows the chosen page.
        if (isOpenFavourites) {
            binding.viewPagerSearchForTeachersActivity.currentItem = 2
        } else {
            binding.viewPagerSearchForTeachersActivity.currentItem = 0
        }
    }

    override fun setListener() {

    }

    fun setPagerCurrentItem(position: Int) {
        binding.viewPagerSearchForTeachersActivity.currentItem = position
    }

}
