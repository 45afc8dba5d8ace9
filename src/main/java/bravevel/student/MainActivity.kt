/*
 * Hosts a five-tab bottom navigation in which each tab swaps one fragment into
 * frameLayout_main_Activity, and it keeps the selected tab, the fragment back stack and the More
 * tab's notification dot in step. setupTabsTitleFragments registers the tab listener before adding
 * the tabs, so adding the first tab already selected loads HomeFragment. After a back press pops a
 * fragment, getCurrentFragment re-selects the tab whose name matches the new top back-stack entry.
 * A local broadcast, plus every onResume, refreshes the dot from the stored counts. A back press
 * on the last entry needs a second press within two seconds to finish.
 */
package bravevel.student

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.tabs.TabLayout
import bravevel.student.databinding.ActivityMainBinding
import bravevel.student.util.Constants
import bravevel.student.util.Preferences
import bravevel.student.view.HomeFragment
import bravevel.student.view.MoreFragment
import bravevel.student.view.MyAchievmentsFragment
import bravevel.student.view.MyReadingsFragment
import bravevel.student.view.TeachersFragment

class MainActivity : BaseActivity(R.string.app_name, false, false, false, false, true) {

    /**
     * Set by the first back press on the last back-stack entry and cleared 2000 ms later; a second
     * press while it is true finishes the activity.
     */
    private var doubleBackToExitPressedOnce: Boolean = false

    lateinit var binding: ActivityMainBinding

    override fun doOnCreate(savedInstanceState: Bundle?) {

        binding = putContentView(R.layout.activity_main) as ActivityMainBinding
        initializeViews()
        setListener()

    }

    override fun initializeViews() {

        setupTabsTitleFragments()
    }

    override fun setListener() {

    }

    /**
     * Tab positions 0 to 4 are fixed by the index passed to each addTab call. The same positions
     * are used by the when branches below, by getCurrentFragment and by
     * hideShowNotificationCircle, so reordering tabs means changing all of them together.
     */
    private fun setupTabsTitleFragments() {
        binding.tabsMainActivity.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Each selection builds a new fragment instance; the string passed with it is the
                // name getCurrentFragment later matches to pick the tab.
                when (tab!!.position) {

                    0 -> {
                        replaceCurrentFragment(R.id.frameLayout_main_Activity, HomeFragment(), "HomeFragment", true, false)
                    }

                    1 -> {
                        replaceCurrentFragment(R.id.frameLayout_main_Activity, TeachersFragment(), "TeachersFragment", true, true)

                    }

                    2 -> {
                        replaceCurrentFragment(R.id.frameLayout_main_Activity, MyReadingsFragment(), "MyReadingsFragment", true, true)
                    }
                    3 -> {
                        replaceCurrentFragment(R.id.frameLayout_main_Activity, MyAchievmentsFragment(), "MyAchievmentsFragment", true, true)
                    }
                    4 -> {

                        replaceCurrentFragment(R.id.frameLayout_main_Activity, MoreFragment(), "MoreFragment", true, true)
                    }

                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            // Every branch is empty, so tapping the tab already shown, or calling select() on it,
            // leaves the current fragment in place.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                when (tab!!.position) {
                    0 -> {

                    }
                    1 -> {


                    }

                    2 -> {
                    }

                    3 -> {
                    }

                    4 -> {
                    }
                }
            }
        })



        // Every tab uses a freshly inflated custom_tab view holding an icon, a title and a dot;
        // the dot starts hidden and only hideShowNotificationCircle shows it for tab 4.
        var tabViewMain = LayoutInflater.from(this).inflate(R.layout.custom_tab, null)
        var tabIcon = tabViewMain.findViewById<ImageView>(R.id.iv_tab_icon)
        // The title and dot views are required (!!), while a missing icon is tolerated through the
        // safe call below.
        var titleTabText = tabViewMain.findViewById<TextView>(R.id.tv_tab_title)!!
        var circleView = tabViewMain.findViewById<View>(R.id.view_tab_circle)!!
        circleView.visibility = View.GONE


        titleTabText.text = getString(R.string.home)
        tabIcon?.setImageResource(R.drawable.tab_home_selector)
        var tabLayout = findViewById<TabLayout>(R.id.tabs_main_Activity)!!
        // The tab's own text is blanked so only the custom view's title is shown.
        var tab = tabLayout.newTab().setCustomView(tabViewMain).setText("")
        // Passing true selects this tab while adding it, which fires onTabSelected for position 0
        // and shows HomeFragment; the other four tabs are added unselected.
        binding.tabsMainActivity.addTab(tab, 0, true)


        tabViewMain = LayoutInflater.from(this).inflate(R.layout.custom_tab, null)
        tabIcon = tabViewMain.findViewById<ImageView>(R.id.iv_tab_icon)
        titleTabText = tabViewMain.findViewById<TextView>(R.id.tv_tab_title)!!
         circleView = tabViewMain.findViewById<View>(R.id.view_tab_circle)!!
        circleView.visibility = View.GONE

        titleTabText.text = getString(R.string.teachers)
        tabIcon?.setImageResource(R.drawable.tab_teachers_selector)
        tabLayout = findViewById<TabLayout>(R.id.tabs_main_Activity)!!
        tab = tabLayout.newTab().setCustomView(tabViewMain).setText("")
        binding.tabsMainActivity.addTab(tab, 1, false)

        tabViewMain = LayoutInflater.from(this).inflate(R.layout.custom_tab, null)
        tabIcon = tabViewMain.findViewById<ImageView>(R.id.iv_tab_icon)
        titleTabText = tabViewMain.findViewById<TextView>(R.id.tv_tab_title)!!
         circleView = tabViewMain.findViewById<View>(R.id.view_tab_circle)!!
        circleView.visibility = View.GONE

        tabIcon?.setImageResource(R.drawable.tab_readings_selector)
        titleTabText.text = getString(R.string.my_readings)

        tabLayout = findViewById<TabLayout>(R.id.tabs_main_Activity)!!
        tab = tabLayout.newTab().setCustomView(tabViewMain).setText("")
        binding.tabsMainActivity.addTab(tab, 2, false)

        tabViewMain = LayoutInflater.from(this).inflate(R.layout.custom_tab, null)
        tabIcon = tabViewMain.findViewById<ImageView>(R.id.iv_tab_icon)
        titleTabText = tabViewMain.findViewById<TextView>(R.id.tv_tab_title)!!
         circleView = tabViewMain.findViewById<View>(R.id.view_tab_circle)!!
        circleView.visibility = View.GONE

        tabIcon?.setImageResource(R.drawable.tab_acheivements_selector)
        titleTabText.text = getString(R.string.achievements)
        tabLayout = findViewById<TabLayout>(R.id.tabs_main_Activity)!!
        tab = tabLayout.newTab().setCustomView(tabViewMain).setText("")
        binding.tabsMainActivity.addTab(tab, 3, false)

        tabViewMain = LayoutInflater.from(this).inflate(R.layout.custom_tab, null)
        tabIcon = tabViewMain.findViewById<ImageView>(R.id.iv_tab_icon)
        titleTabText = tabViewMain.findViewById<TextView>(R.id.tv_tab_title)!!
         circleView = tabViewMain.findViewById<View>(R.id.view_tab_circle)!!
        circleView.visibility = View.GONE

        tabIcon?.setImageResource(R.drawable.tab_more_selector)
        titleTabText.text = getString(R.string.more)
        tabLayout = findViewById<TabLayout>(R.id.tabs_main_Activity)!!
        tab = tabLayout.newTab().setCustomView(tabViewMain).setText("")
        binding.tabsMainActivity.addTab(tab, 4, false)



    }

    /**
     * Any broadcast matching the filter built in registerReceivers only triggers a re-read of the
     * stored counts; the intent's contents are not read.
     */
    internal var NewNotificationBroadCastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            hideShowNotificationCircle()

        }
    }


     /**
      * The dot on tab 4 is visible when either stored count is non-zero. For example,
      * newNotifications 0 and newMessages 3 shows it, and both 0 hides it. The tab and its custom
      * view must already exist, so this can run only after setupTabsTitleFragments.
      */
     fun hideShowNotificationCircle() {
        val tab = findViewById<TabLayout>(R.id.tabs_main_Activity)!!.getTabAt(4)!!
        val view = tab.customView!!
        val notificationCircle: View = view.findViewById(R.id.view_tab_circle)!!
        if (Preferences.getInstance().newNotifications != 0 || Preferences.getInstance().newMessages != 0)
            notificationCircle.visibility = View.VISIBLE
        else
            notificationCircle.visibility = View.GONE

    }


    /**
     * Despite its name, this also selects the tab matching the top back-stack entry and then
     * returns that entry's name. It expects at least one entry, because a count of 0 would ask for
     * index -1. Names with no matching case change no tab. Selecting the tab that is already
     * current goes to the empty reselect handler; selecting a different tab runs onTabSelected and
     * replaces the fragment again.
     */
    fun getCurrentFragment(): String? {
        val backStackCount = supportFragmentManager.backStackEntryCount
        val backStackEntry = supportFragmentManager.getBackStackEntryAt(backStackCount - 1)
        // The cases are the same strings setupTabsTitleFragments passes to replaceCurrentFragment,
        // and each maps to that fragment's tab index.
        when (backStackEntry.name) {

            "HomeFragment" -> {
                val tab = findViewById<TabLayout>(R.id.tabs_main_Activity)!!.getTabAt(0)
                tab!!.select()
            }

            "TeachersFragment" -> {
                val tab = findViewById<TabLayout>(R.id.tabs_main_Activity)!!.getTabAt(1)
                tab!!.select()
            }


            "MyReadingsFragment" -> {
                val tab = findViewById<TabLayout>(R.id.tabs_main_Activity)!!.getTabAt(2)
                tab!!.select()
            }

            "MyAchievmentsFragment" -> {
                val tab = findViewById<TabLayout>(R.id.tabs_main_Activity)!!.getTabAt(3)
                tab!!.select()
            }

            "MoreFragment" -> {
                val tab = findViewById<TabLayout>(R.id.tabs_main_Activity)!!.getTabAt(4)
                tab!!.select()
            }

        }
        return backStackEntry.name
    }

    /**
     * The index must be 0 to 4; any other value gives a null tab and fails on !!.
     */
    fun selectTabIndex(index: Int) {

        val tab = findViewById<TabLayout>(R.id.tabs_main_Activity)!!.getTabAt(index)
        tab!!.select()

    }

    override fun onBackPressed() {
        // With exactly one back-stack entry, the back press is held for the exit confirmation.
        // With more entries, the default handling pops one and the tab bar is re-synced to the
        // fragment now on top.
        if (supportFragmentManager.backStackEntryCount == 1) {
            if (doubleBackToExitPressedOnce) {
                finish_activity()

                return
            }
            this.doubleBackToExitPressedOnce = true
            Toast.makeText(this, getString(R.string.press_again_to_exit), Toast.LENGTH_SHORT).show()
            // The flag resets after 2000 ms, so two presses farther apart than that show the toast
            // again instead of exiting.
            Handler().postDelayed({ doubleBackToExitPressedOnce = false }, 2000)

        } else {

            super.onBackPressed()
            getCurrentFragment()

        }
    }


    /**
     * The dot is recomputed here so it reflects counts that changed while broadcasts were not
     * being delivered to this activity.
     */
    override fun onResume() {
        Constants.isMainActivityLive = true
        hideShowNotificationCircle()
        registerReceivers()
        super.onResume()
    }

    /**
     * The receiver is unregistered here rather than in onPause, so broadcasts reach it until the
     * activity is destroyed.
     */
    override fun onDestroy() {
        Constants.isMainActivityLive = false

        unRegisterReceivers()
        super.onDestroy()
    }


    fun registerReceivers() {
        LocalBroadcastManager.getInstance(this).registerReceiver(NewNotificationBroadCastReceiver, IntentFilter(Constants().LOCAL_PRODCAST_RECIEVER_NewNotificationORMessage))

    }

    fun unRegisterReceivers() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(NewNotificationBroadCastReceiver)

    }



}
