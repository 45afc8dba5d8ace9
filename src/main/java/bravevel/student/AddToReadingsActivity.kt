/*
 * Hosts a tabbed pager for adding readings, with the tab strip bound to the pager. On creation the
 * adapter and tabs are built, and an isOpenPlan extra set to true opens the fourth page instead of
 * the first.
 */
package bravevel.student

import android.os.Bundle

import bravevel.student.adapter.AddReadingTabsPagerAdapter
import bravevel.student.databinding.ActivityAddToReadingsBinding

class AddToReadingsActivity : BaseActivity(R.string.add_to_my_readings, true, true, false, false, true) {
    lateinit var binding: ActivityAddToReadingsBinding
    lateinit var addReadingTabsPagerAdapter: AddReadingTabsPagerAdapter

    override fun doOnCreate(savedInstanceState: Bundle?) {
        binding = putContentView(R.layout.activity_add_to_readings) as ActivityAddToReadingsBinding
        initializeViews()
        setListener()
    }

    override fun initializeViews() {
        setupTabsTitleFragments()
    }

    /**
     * No listeners are added here; once it is bound, the tab layout and pager follow each other.
     */
    override fun setListener() {
    }

    private fun setupTabsTitleFragments() {
        addReadingTabsPagerAdapter = AddReadingTabsPagerAdapter(supportFragmentManager, this)
        binding.viewPagerAddToReadingsActivity.adapter = addReadingTabsPagerAdapter
        // setupWithViewPager takes tab titles from the adapter, so the adapter has to be set
        // first.
        binding.tabsAddToReadingsActivity.setupWithViewPager(binding.viewPagerAddToReadingsActivity)

        if (intent.getBooleanExtra("isOpenPlan", false)) {
            // Index 3 is the fourth page; without the extra the pager stays on page 0.
            binding.viewPagerAddToReadingsActivity.setCurrentItem(3)
        }
    }
}
