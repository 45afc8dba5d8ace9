/*
 * Shows a tips carousel built from the parent response model and lets the user choose Arabic or
 * English, then opens the login screen and routes onward from its result. doOnCreate fills the
 * binding first, then builds the pager and wires the radio buttons. Choosing a language saves the
 * locale in Preferences, applies it through LocaleHelper and starts NewLoginActivity for a result.
 * A RESULT_OK reply carrying an isUser flag picks MainActivity or ChoosePathActivity, and this
 * screen then calls finish_activity.
 */
package bravevel.student

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import bravevel.student.adapter.TipsLanguagePagerAdapter
import bravevel.student.databinding.ActivityLanguageBinding
import bravevel.student.model.TipsModel
import bravevel.student.util.Constants
import bravevel.student.util.LocaleHelper
import bravevel.student.util.Preferences

class LanguageActivity : BaseActivity(R.string.app_name, false, false, false, false, true) {

    lateinit var binding: ActivityLanguageBinding
    lateinit var hints: ArrayList<TipsModel>
    private lateinit var tipsLanguagePagerAdapter: TipsLanguagePagerAdapter;

    override fun doOnCreate(savedInstanceState: Bundle?) {
        // The binding must be assigned before initializeViews and setListener run, since both read
        // it.
        binding = putContentView(R.layout.activity_language) as ActivityLanguageBinding
        setAppBarlightAndStatusBarDark(R.color.isabelline)
        initializeViews()
        setListener()
    }


    override fun initializeViews() {
        // The !! throws if parentResponseModel is null when this screen is created.
        hints = parentResponseModel!!.tips
        initViewPager()
    }

    fun initViewPager() {
        // An empty tips list hides the whole pager layout, and no adapter, indicator or page
        // listener is set up.
        if (hints.size > 0) {

            binding.layoutPagerActivityLanguage.visibility = (View.VISIBLE)
            binding.viewPagerActivityLanguage.visibility = (View.VISIBLE)
            tipsLanguagePagerAdapter =
                TipsLanguagePagerAdapter(
                    this,
                    supportFragmentManager, hints
                )


            binding.viewPagerActivityLanguage.adapter = (tipsLanguagePagerAdapter)
            binding.IndicatorActivityLanguage.setViewPager(binding.viewPagerActivityLanguage)
            // Density turns dp into pixels for the indicator radius; on a screen with density 2.0
            // the radius 6 becomes 12 pixels.
            val density = resources.displayMetrics.density
            binding.IndicatorActivityLanguage.setFillColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorPrimaryDark
                )
            )
            binding.IndicatorActivityLanguage.setPageColor(
                ContextCompat.getColor(
                    this,
                    R.color.ashgrey
                )
            )
            binding.IndicatorActivityLanguage.setStrokeColor(
                ContextCompat.getColor(
                    this,
                    R.color.gray2
                )
            )
            binding.IndicatorActivityLanguage.strokeWidth = (3f)
            binding.IndicatorActivityLanguage.setRadius((6 * density))
            binding.viewPagerActivityLanguage.setAutoSwipe(true, 5000, 5000)


            binding.viewPagerActivityLanguage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                    // Each time the user starts a drag, startTimer is called again on the pager;
                    // every other scroll state and callback does nothing.
                    if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                        binding.viewPagerActivityLanguage.startTimer()
                    }
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(position: Int) {}
            })
        } else {
            binding.layoutPagerActivityLanguage.visibility = (View.GONE)
        }
    }

    override fun setListener() {
        binding.radiobtnArabicActivityLanguage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The locale code is saved, then applied, then the login screen opens; if the
                // button is unchecked after the click, nothing happens.
                if (binding.radiobtnArabicActivityLanguage.isChecked) {
                    Preferences.getInstance().SaveApplicationLocale("ar")
                    LocaleHelper.updateLocale(this@LanguageActivity)
                    startSignupScreen()
                }
            }
        })

        binding.radiobtnEnglishActivityLanguage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (binding.radiobtnEnglishActivityLanguage.isChecked) {
                    Preferences.getInstance().SaveApplicationLocale("en")
                    LocaleHelper.updateLocale(this@LanguageActivity)
                    startSignupScreen()
                }
            }
        })

    }

    fun startSignupScreen() {
        // The request code comes from a new Constants instance, and onActivityResult compares
        // against the same property to recognise this reply.
        startActivityForResult(
            Intent(this@LanguageActivity, NewLoginActivity::class.java),
            Constants().requestCodeSignUpActivity
        )
        overridePendingTransition(R.anim.slide_from_right_to_left, R.anim.slide_in_left)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants().requestCodeSignUpActivity) {
            // Only RESULT_OK with non-null data navigates; a cancelled result or missing extras
            // leaves this screen open.
            if (resultCode == RESULT_OK) run {
                if (data != null) {
                    // A missing isUser extra counts as false and leads to ChoosePathActivity.
                    val isUser = data.getBooleanExtra("isUser", false)
                    if (isUser) {
                        // This replaces the activity's own intent property, not a local value,
                        // before the chosen screen is started.
                        intent = Intent(this@LanguageActivity, MainActivity::class.java)
                    } else {
                        intent = Intent(this@LanguageActivity, ChoosePathActivity::class.java)
                    }
                    startActivity(intent)
                    overridePendingTransition(R.anim.slide_from_right_to_left, R.anim.slide_in_left)
                    finish_activity()
                }
            }

        }

    }
}
