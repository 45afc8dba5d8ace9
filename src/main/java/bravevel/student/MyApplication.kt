/*
 * Sets up app-wide state when the process starts. It initializes Preferences, stores the installed
 * version code and collapses the saved locale to "en" or "ar", and attachBaseContext applies
 * LocaleHelper's context and installs MultiDex. The remaining members turn the saved locale into
 * numeric codes and report device and OS details.
 */
package bravevel.student

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.multidex.MultiDex
import bravevel.student.util.LocaleHelper
import bravevel.student.util.Preferences

class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()

        // Must come before every other Preferences call in this method, since those calls read and
        // write the stored values.
        Preferences.getInstance().InitializePreferences(this)
        try {
            val pinfo = this.packageManager.getPackageInfo(this.packageName, 0)
            val versionCode = pinfo.versionCode

            Preferences.getInstance().SaveApplicationVersionCode(versionCode.toString())

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // Only the exact value "en" is kept; anything else, such as "fr" or an empty value, is
        // saved as "ar".
        if (Preferences.getInstance().applicationLocale.compareTo("en")==0) {
            Preferences.getInstance().SaveApplicationLocale("en");
        } else {
            Preferences.getInstance().SaveApplicationLocale("ar");
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.updateLocale(base))
        // Runs after super.attachBaseContext, so the locale-adjusted base context is in place
        // before MultiDex is installed.
        MultiDex.install(this)
    }

     /**
      * Maps "en" to "2" and every other locale to "1"; this scheme differs from getLocal, which
      * gives "0" for English.
      */
     fun getAppLanguage(): String{
         return if (Preferences.getInstance().applicationLocale != null && Preferences.getInstance().applicationLocale.equals("en"))
             "2"
         else
             "1"

     }

    fun getLocal(): String {
        var langCode:String = Preferences.getInstance().applicationLocale
        // When nothing is stored, the system locale's full string is saved and compared. For
        // example, "ar_EG" is not exactly "ar", so it yields "0".
        if(langCode=="") {
            val locale = this.resources.configuration.locale
            val config = resources.configuration
            Preferences.getInstance().SaveApplicationLocale(locale.toString())
            langCode = if (locale.toString() == "ar")
                "1"
            else
                "0"
        }else{
            langCode = if (langCode == "ar")
                "1"
            else
                "0"
        }
        return langCode
    }



    @SuppressLint("HardwareIds")
    fun getAndroidId(): String {
        return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
    }

    val deviceModel: String get() {
        return Build.MANUFACTURER + " " + Build.MODEL
    }

    val OSVersion: String get() {
        // Takes the VERSION_CODES field whose position in the reflected field array equals SDK_INT
        // and returns its name.
        val versionCodeField = Build.VERSION_CODES::class.java.fields[Build.VERSION.SDK_INT]
        return  versionCodeField.name
    }

    fun getDeviceModelNameAndOS() : String{
        val companyName = Build.MANUFACTURER // device manufacturer
        val deviceName = Build.MODEL // device model
        val osRelease = Build.VERSION.RELEASE

        val versionCodeField = Build.VERSION_CODES::class.java.fields[Build.VERSION.SDK_INT]
        val versionCodeName = versionCodeField.name
        return  companyName + " " + deviceName + " "+ osRelease + " " + versionCodeName;
    }


}
