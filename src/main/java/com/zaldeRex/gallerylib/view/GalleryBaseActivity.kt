/*
 * Base activity for the library's screens. onCreate first applies the language passed in the
 * launching intent, then sets the title from the string id given to the constructor, then hands
 * over to the subclass's doOnCreate, where putContentView inflates the layout through data
 * binding. The vararg header flags are accepted but never stored or read. finish_activity closes
 * the screen with the library's slide animations in place of the default transition.
 */
package com.zaldeRex.gallerylib.view

import android.content.res.Configuration
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.zaldeRex.gallerylib.R
import com.zaldeRex.gallerylib.util.GalleryConstants

import java.util.Locale

/**
 * Base of the library's screens. headerFlags are the action bar switches of the app's base
 * screens (header, back, ...); a gallery screen draws its own bar in its layout, so none is read.
 */
abstract class GalleryBaseActivity(private val activityTitleId: Int, vararg headerFlags: Boolean) : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The caller's language is applied before the subclass inflates its layout.
        updateLocale()
        title = getString(activityTitleId)
        doOnCreate(savedInstanceState)
    }

    private fun updateLocale() {
        // Without the language extra the configuration is left as it is. With it, a copy of the
        // configuration gets the new locale and is written back, so the title lookup that follows
        // in onCreate already uses that language.
        val language = intent.getStringExtra(GalleryConstants.language) ?: return
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(Locale(language))
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /*
     * Call this method in doOnCreate()
     * Sets the layout as content view and returns its data binding
     * */
    fun putContentView(activityLayout: Int): ViewDataBinding {
        return DataBindingUtil.setContentView(this, activityLayout)
    }

    open fun finish_activity() {
        finish()
        // This must come right after finish() so that these two animations replace the system's
        // closing transition.
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_from_left_to_right)
    }

    protected abstract fun doOnCreate(savedInstanceState: Bundle?)
    abstract fun initializeViews()
    abstract fun setListener()
}
