/*
 * Keeps contexts and activity configurations on one locale. updateLocale changes a context's
 * resources and the JVM default locale, then returns a new context that carries the same
 * configuration. applyOverrideConfiguration sets the locale on a configuration that an activity
 * passes in. When a context exists, both read the preference through storedLocale.
 */
package bravevel.student.util

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Applies the stored application language ("en" is English, anything else Arabic). It reads
 * SharedPreferences itself because MyApplication.attachBaseContext runs before Preferences is
 * initialised.
 */
object LocaleHelper {

    /**
     * Updates the context's resources in place (callers may ignore the result) and returns a
     * context built on the updated configuration.
     */
    fun updateLocale(context: Context): Context {
        val locale = storedLocale(context)
        // Changing the default locale also affects string formatting that does not name a Locale
        // explicitly.
        Locale.setDefault(locale)
        // A copy is edited so the locale and direction are set together before updateConfiguration
        // applies them in one step.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        // Layout direction follows the locale, so choosing Arabic also turns layouts
        // right-to-left.
        configuration.setLayoutDirection(locale)
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        return context.createConfigurationContext(configuration)
    }

    /**
     * Without a base context yet, the default locale set by updateLocale is used.
     */
    fun applyOverrideConfiguration(context: Context?, overrideConfiguration: Configuration): Configuration {
        val locale = if (context != null) storedLocale(context) else Locale.getDefault()
        overrideConfiguration.setLocale(locale)
        overrideConfiguration.setLayoutDirection(locale)
        return overrideConfiguration
    }

    private fun storedLocale(context: Context): Locale {
        val language = context.getSharedPreferences("BravevelStudentPrefs", Context.MODE_PRIVATE)
            .getString("ApplicationLocale", "")
        // A missing or empty preference therefore also gives Arabic.
        return Locale(if (language == "en") "en" else "ar")
    }
}
