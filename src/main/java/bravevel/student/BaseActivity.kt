/*
 * Provides a shared base for the app's screens. It sets the locale and layout direction, inflates
 * a common frame with a custom action bar, and lets subclasses place their own layout inside it,
 * colouring the bars from constructor flags. onCreate runs a fixed order: security provider,
 * locale, base layout, bar styling, session flag reset, cached parent model, UXCam and header
 * drawing. It then hands off to the subclass's doOnCreate and setListener before wiring the back
 * icon. Starting a session keeps its arguments in fields so the permission callback can resume it,
 * then checks the cached model's balance and freeze flag before opening the request screen or
 * offering an unfreeze request whose result is saved back to preferences.
 */
package bravevel.student

import android.Manifest
import android.annotation.TargetApi
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.uxcam.UXCam

import bravevel.student.databinding.ActivityBaseBinding
import bravevel.student.model.ParentResponseModel
import bravevel.student.network_connection.Connection
import bravevel.student.network_connection.ConnectionCallback
import bravevel.student.network_connection.ConnectionHandler
import bravevel.student.network_connection.JsonParser
import bravevel.student.network_connection.URL
import bravevel.student.observer.OnAskUserAction
import bravevel.student.session.SendSessionRequestActivity
import bravevel.student.util.Constants
import bravevel.student.util.LocaleHelper
import bravevel.student.util.Preferences
import bravevel.student.view.sub.PopupDialogAskUserAction

import okhttp3.MultipartBody

/**
 * activityTitleId is a string resource ID that onCreate resolves with getString. The five flags
 * are passed once to setDrawHeader during onCreate. Changing them later does not redraw the header
 * unless setDrawHeader is called again.
 */
abstract class BaseActivity internal constructor(private var activityTitleId: Int, var drawHeader: Boolean, internal var showBack: Boolean, internal var showCart: Boolean, internal var showAny: Boolean, internal var appBarWhite: Boolean) : AppCompatActivity() {
    /**
     * Cached copy of the stored parent response, parsed from preferences in onCreate and again in
     * onResume. openSessionCallingActivity and unfreezeAccount dereference it with !!, so they
     * need the stored JSON to have parsed to a non-null model.
     */
    internal var parentResponseModel: ParentResponseModel? = null
    /**
     * Assigned in onCreate by setContentView. Every action-bar helper below reads it, so calling
     * them before onCreate reaches that line throws UninitializedPropertyAccessException.
     */
    lateinit var baseBinding: ActivityBaseBinding
    /**
     * Holds at most one progress dialog. showProgressDialog replaces it, and dismissProgressDialog
     * clears it only when it was showing.
     */
    internal var progressDialog: Dialog? = null
    /**
     * shareApplication appends shareLinkApp after the share text. Subclasses can reassign any of
     * these links before sharing.
     */
    var shareLinkApp: String = "https://share-host.example/store/share"
    var shareLinkMyReading: String = "https://share-host.example/store/myreadings"
    var shareLinkMyAcheivement: String = "https://share-host.example/store/myachievements"
    var shareLinkMySession: String = "https://share-host.example/store/mysessions"
    var shareLinkMyCode: String = "https://share-host.example/store/mycode"
    /**
     * Member Variable
     */
    internal lateinit var application: MyApplication
    /**
     * Obtained in onCreate and used by hideKeyPad.
     */
    lateinit var imm: InputMethodManager
    /**
     * Request Keys
     */
    internal val callPermissionRequest = 4
    /**
     * Member Variables
     */
    var number = ""
    /**
     * Request Keys
     */

    internal val CameraPermissionRequest = 1005
    /**
     * startSession requests all four permissions together under CameraPermissionRequest. The
     * session only opens when every one of them is granted.
     */
    var PERMISSIONS = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    /**
     * These five fields hold the last startSession arguments. onRequestPermissionsResult reads
     * them back because the permission callback carries none of them.
     */
    var fragment: Fragment? = null
    var isStartForResult: Boolean = false
    var is_direct = false
    var teacher_id: String = ""
    var teacher_name: String = ""

    /**
     * Re-parsing here picks up a model saved to preferences while this activity was paused, for
     * example by unfreezeAccount on another screen.
     */
    override fun onResume() {
        super.onResume()
        parentResponseModel = JsonParser().getParentResponseModel(Preferences.getInstance().parentResponseModel)
    }

    override fun onPause() {
        super.onPause()
    }

    fun setTitleGravity(gravity: Int) {
        baseBinding.actionBarBaseActivity.tvTitleCustomActionBar.gravity = gravity
    }

    /**
     * The steps run in a fixed order because later ones read what earlier ones set: the binding
     * must exist before any bar styling, and the header before subclass setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any network call this screen can make, so requests use whatever provider
        // Play Services installed.
        updateAndroidSecurityProvider()
        // Runs before setContentView, so the decor view's layout direction is set before the base
        // layout is inflated.
        updateLocale()
        // Inflates activity_base as the whole content view. Subclasses add their own layout into
        // its baseFragment container through putContentView.
        baseBinding = DataBindingUtil.setContentView(this, R.layout.activity_base)
        // The fullscreen test inside only sees flags already on the window at this point, such as
        // ones set by the theme.
        setTranslucentAppBar()
        // Reset to false whenever any subclass is created.
        Constants.isSessionActivated = false
        application = getApplication() as MyApplication
        parentResponseModel = JsonParser().getParentResponseModel(Preferences.getInstance().parentResponseModel)
        imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        setupUXCam()

        // Runs after setTranslucentAppBar, so its colours override the ones chosen there. In
        // fullscreen, a bar hidden there is shown again when drawHeader is true.
        setDrawHeader(drawHeader, getString(activityTitleId), showBack, showCart, showAny, appBarWhite)

        // doOnCreate runs after the header is drawn, so a subclass can change the title or
        // visibility there. setListener then runs once the subclass views exist.
        doOnCreate(savedInstanceState)
        setListener()
        // Runs last, so a click listener that a subclass sets on the back icon inside setListener
        // is replaced by onBackPressed.
        backBtnAction()
    }

    /*
     * Call this method in initializeViews() method
     * Inflate your layout with data binding
     * And return object of your data binding class from this method
     * */
    fun putContentView(activityLayout: Int): ViewDataBinding {
        // attachToRoot is true, so the layout is added to baseFragment at once. Calling this twice
        // adds two layouts to the container.
        return DataBindingUtil.inflate(layoutInflater, activityLayout, baseBinding.baseFragment, true)
    }

    fun setAnyText(resourceId: Int, resColor: Int, Draw: Int) {
        // This also shows the whole action bar container, even when the header was hidden with
        // drawHeader false.
        baseBinding.actionBarBaseActivity.layoutContainerActionBar.visibility = View.VISIBLE
        baseBinding.actionBarBaseActivity.tvAnyTextCustomActionBar.text = getString(resourceId)
        // resColor is a colour resource ID. Draw is a drawable resource ID shown at the end side;
        // 0 shows none.
        baseBinding.actionBarBaseActivity.tvAnyTextCustomActionBar.setTextColor(ContextCompat.getColor(this, resColor));
        baseBinding.actionBarBaseActivity.tvAnyTextCustomActionBar.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, Draw, 0);
    }

    /********** Updates the security provider through Google Play Services **********/
    private fun updateAndroidSecurityProvider() {
        // Failures do not stop onCreate. The repairable case is ignored silently, and only the
        // not-available case is logged.
        try {
            ProviderInstaller.installIfNeeded(this)
        } catch (e: GooglePlayServicesRepairableException) {
        } catch (e: GooglePlayServicesNotAvailableException) {
            Log.e("SecurityException", "Google Play Services not available.")
        }

    }

    /**
     * INVISIBLE keeps the view's space, so the title does not shift when the text is hidden.
     */
    fun setAnyActionIconVisibility(isVisible: Boolean) {
        if (isVisible) {
            baseBinding.actionBarBaseActivity.tvAnyTextCustomActionBar.visibility = View.VISIBLE
        } else {
            baseBinding.actionBarBaseActivity.tvAnyTextCustomActionBar.visibility = View.INVISIBLE
        }
    }

    /**
     * GONE removes the bar from layout, so the content below moves up into its space.
     */
    fun setActionBarVisibilty(isVisible: Boolean) {
        if (isVisible) {
            baseBinding.actionBarBaseActivity.layoutContainerActionBar.visibility = View.VISIBLE
        } else {
            baseBinding.actionBarBaseActivity.layoutContainerActionBar.visibility = View.GONE
        }
    }

    /**
     * The back icon routes through onBackPressed, so a subclass that overrides it also controls
     * this icon.
     */
    internal fun backBtnAction() {

        baseBinding.actionBarBaseActivity.ivBackIconCustomActionBar.setOnClickListener { onBackPressed() }

    }

    fun setCartIconVisibility(isVisible: Boolean) {
    }

    /**
     * Replaces each Arabic-Indic digit with its ASCII digit, one digit per pass, and leaves all
     * other characters as they are. For example, "٢٠٥" becomes "205". Each pattern is a single
     * character with no regex meaning, so each match is literal.
     */
    fun convertArabicNumbersToEnglish(value: String): String {
        var arabicNumbers = value
        arabicNumbers = arabicNumbers.replace("١".toRegex(), "1")
        arabicNumbers = arabicNumbers.replace("٢".toRegex(), "2")
        arabicNumbers = arabicNumbers.replace("٣".toRegex(), "3")
        arabicNumbers = arabicNumbers.replace("٤".toRegex(), "4")
        arabicNumbers = arabicNumbers.replace("٥".toRegex(), "5")
        arabicNumbers = arabicNumbers.replace("٦".toRegex(), "6")
        arabicNumbers = arabicNumbers.replace("٧".toRegex(), "7")
        arabicNumbers = arabicNumbers.replace("٨".toRegex(), "8")
        arabicNumbers = arabicNumbers.replace("٩".toRegex(), "9")
        arabicNumbers = arabicNumbers.replace("٠".toRegex(), "0")
        return arabicNumbers
    }

    fun setHeaderTitle(title: String) {
        baseBinding.actionBarBaseActivity.tvTitleCustomActionBar.text = title
    }

    internal fun setTranslucentAppBar() {
        // The infix and binds tighter than !=, so this masks only the fullscreen bit. A window
        // with that bit plus any other flags still gives true.
        val isFullScreen = window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0


        // On Lollipop and later, fullscreen windows hide the custom bar and take a
        // colorPrimaryDark status bar, while other windows get setAppBarGradient. Below Lollipop,
        // only non-fullscreen windows are styled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (isFullScreen) {
                baseBinding.actionBarBaseActivity.layoutContainerActionBar.visibility = View.GONE
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)
                }
            } else {

                setAppBarGradient()
            }
        } else {
            if (!isFullScreen) {

                setAppBarGradient()
            }
        }
    }

    /**
     * The final title colour comes from the last step. setBackIconVisibility first sets black or
     * white, then the appBarWhite branch overrides it. With appBarWhite true, the title ends up
     * outer_space and not black.
     */
    fun setDrawHeader(isShowHeader: Boolean, title: String, isShowBackIcon: Boolean, showCart: Boolean, showAny: Boolean, appBarWhite: Boolean) {
        setActionBarVisibilty(isShowHeader)
        setBackIconVisibility(isShowBackIcon, appBarWhite)
        setAnyActionIconVisibility(showAny)
        setCartIconVisibility(showCart)
        setHeaderTitle(title)
        if (appBarWhite)
            setAppBarlightAndStatusBarDark(R.color.white)
        else {
            setAppBarGradient()
            baseBinding.actionBarBaseActivity.layoutContainerActionBar.setBackgroundResource(R.color.colorPrimary)
            baseBinding.actionBarBaseActivity.tvTitleCustomActionBar.setTextColor(ContextCompat.getColor(this, R.color.white))
        }
    }

    /**
     * The back arrow image is picked to contrast with the bar: black on the white bar, white
     * otherwise. When hidden it stays INVISIBLE so the title keeps its position, and the title is
     * made visible in both branches.
     */
    fun setBackIconVisibility(isShowBackIcon: Boolean, appBarWhite: Boolean) {
        if (appBarWhite) {
            if (isShowBackIcon) {
                baseBinding.actionBarBaseActivity.ivBackIconCustomActionBar.visibility = View.VISIBLE
                baseBinding.actionBarBaseActivity.ivBackIconCustomActionBar
                        .setImageResource(R.drawable.back_black_icon)
            } else {
                baseBinding.actionBarBaseActivity.ivBackIconCustomActionBar.visibility = View.INVISIBLE
            }

            baseBinding.actionBarBaseActivity.tvTitleCustomActionBar.visibility = View.VISIBLE
            baseBinding.actionBarBaseActivity.tvTitleCustomActionBar
                    .setTextColor(ContextCompat.getColor(this, R.color.black))
        } else {
            if (isShowBackIcon) {
                baseBinding.actionBarBaseActivity.ivBackIconCustomActionBar.visibility = View.VISIBLE
                baseBinding.actionBarBaseActivity.ivBackIconCustomActionBar
                        .setImageResource(R.drawable.back_white_icon)
            } else {
                baseBinding.actionBarBaseActivity.ivBackIconCustomActionBar.visibility = View.INVISIBLE
            }

            baseBinding.actionBarBaseActivity.tvTitleCustomActionBar.visibility = View.VISIBLE
            baseBinding.actionBarBaseActivity.tvTitleCustomActionBar
                    .setTextColor(ContextCompat.getColor(this, R.color.white))
        }

    }

    /**
     * ORs in the light-status-bar flag so status bar icons draw dark over the resId colour,
     * keeping all other systemUiVisibility bits. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added
     * because the window must draw the bar backgrounds for statusBarColor to apply.
     */
    fun setAppBarlightAndStatusBarDark(resId: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            baseBinding.layoutContainerBaseActivity.systemUiVisibility = baseBinding.layoutContainerBaseActivity.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(this, resId)
            window.navigationBarColor = ContextCompat.getColor(this, R.color.black)

        }
        baseBinding.actionBarBaseActivity.layoutContainerActionBar.setBackgroundResource(resId)
        baseBinding.actionBarBaseActivity.tvTitleCustomActionBar.setTextColor(ContextCompat.getColor(this, R.color.outer_space))
        window.setBackgroundDrawableResource(R.color.black)
    }

    /**
     * Undoes setAppBarlightAndStatusBarDark. and with inv() clears only the light-status-bar bit,
     * so icons turn light again. The status bar becomes transparent and the window background
     * colorPrimary.
     */
    fun setAppBarGradient() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            baseBinding.layoutContainerBaseActivity.systemUiVisibility = baseBinding.layoutContainerBaseActivity.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()

            window.navigationBarColor = ContextCompat.getColor(this, R.color.black)
            window.statusBarColor = ContextCompat.getColor(this, R.color.transparent)
        }
        baseBinding.actionBarBaseActivity.layoutContainerActionBar.setBackgroundResource(R.color.colorPrimary)
        baseBinding.actionBarBaseActivity.tvTitleCustomActionBar.setTextColor(ContextCompat.getColor(this, R.color.white))
        window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.color.colorPrimary))

    }

    /**
     * First tries the market: scheme. If no app handles it, startActivity throws
     * ActivityNotFoundException and the web store page opens instead.
     */
    fun rateApp() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=$packageName")))
        }

    }

    /**
     * Sets the decor view to right-to-left. The runtime check keeps this a no-op below API 17,
     * where layoutDirection does not exist.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private fun forceRTLIfSupported() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {


            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }

    }

    /**
     * Left-to-right counterpart of forceRTLIfSupported, with the same API 17 guard.
     */
    private fun forceLTRIfSupported() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
    }

    /**
     * Only the exact string "en" selects left-to-right. Any other value, such as "en-US", "ar" or
     * an empty string, forces right-to-left. The context returned by LocaleHelper.updateLocale is
     * not used here.
     */
    fun updateLocale() {
        if (Preferences.getInstance().applicationLocale.compareTo("en") == 0) {
            forceLTRIfSupported()
        } else {
            forceRTLIfSupported()
        }
        LocaleHelper.updateLocale(this)
    }

    /**
     * Lets LocaleHelper adjust any override configuration before it is applied, so locale settings
     * survive configuration overrides.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        super.applyOverrideConfiguration(LocaleHelper.applyOverrideConfiguration(baseContext, overrideConfiguration))
    }

    /**
     * Wraps the base context in the locale from LocaleHelper before the activity uses it, so
     * resources resolve in the chosen language.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.updateLocale(newBase))
    }

    /**
     * Runs on every onCreate. When the stored user ID is null or empty, the identity is set to an
     * empty string.
     */
    internal fun setupUXCam() {
        UXCam.startWithKey("YOUR_UXCAM_KEY")
        if (Preferences.getInstance().userID != null && Preferences.getInstance().userID != "") {
            UXCam.setUserIdentity(Preferences.getInstance().userID)
        } else {
            UXCam.setUserIdentity("")
        }
    }

    /**
     * Mutates and returns the same map. Any caller entries with these keys, such as "language",
     * are overwritten.
     */
    fun getDefaultParams(params: HashMap<String, Any>): HashMap<String, Any> {
        params.put("type", "student")
        params.put("app_id", "0")
        params.put("device_type", "1")
        params.put("device_token", Preferences.getInstance().userToken)
        params.put("language", application!!.getAppLanguage())
        params.put("version_code", BuildConfig.VERSION_CODE.toString())
        params.put("os_version", application!!.OSVersion)
        params.put("mobile_model", application!!.deviceModel)
        return params
    }

    /**
     * Sets the body type to FORM and appends the same fields as getDefaultParams. addFormDataPart
     * appends, so a part the caller already added under one of these names is sent twice.
     */
    fun getDefaultPostParams(builder: MultipartBody.Builder): MultipartBody.Builder {
        builder.setType(MultipartBody.FORM)
        builder.addFormDataPart("device_type", "1")
        builder.addFormDataPart("device_token", Preferences.getInstance().userToken)
        builder.addFormDataPart("language", application!!.getAppLanguage())
        builder.addFormDataPart("version_code", BuildConfig.VERSION_CODE.toString())
        builder.addFormDataPart("app_id", "0")
        builder.addFormDataPart("type", "student")
        builder.addFormDataPart("os_version", application!!.OSVersion)
        builder.addFormDataPart("mobile_model", application!!.deviceModel)
        return builder
    }

    /**
     * The number is kept in a field so onRequestPermissionsResult can call this again once
     * CALL_PHONE is granted. On API 23 and later without the grant, it requests and returns
     * without dialing.
     */
    fun CallMobile(number: String?) {
        try {
            this.number = number!!
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission(this@BaseActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), callPermissionRequest)
                return
            }
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:" + number)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                // The dial intent targets the system telecom or phone package. If that package
                // cannot take it, startActivity throws and the catch sends the same dial intent
                // with no package set.
                intent.`package` = "com.android.server.telecom"
            else
                intent.`package` = "com.android.phone"
            startActivity(intent)
        } catch (er: Exception) {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:" + number)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }

    }

    /**
     * The shared text is the localized body, a blank line, then shareLinkApp, offered through a
     * chooser.
     */
    fun shareApplication() {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        val link: String = shareLinkApp
        val body = getString(R.string.share_app_text)
        share.putExtra(Intent.EXTRA_TEXT, body + "\n\n" + link)


        startActivity(Intent.createChooser(share, getString(R.string.share_via)))
    }

    /**
     * Sends the text unchanged through a chooser whose title is fixed in English.
     */
    fun shareToOtherApps(text: String) {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(share, "Share via"))
    }

    /**
     * Any exception from startActivity, including no app for the URL, is turned into a message
     * dialog.
     */
    fun openLink(url: String, view: View) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            showMessage(view, getString(R.string.error_while_open_link))
        }

    }

    /**
     * onRequestPermissionsResult here acts only on request codes 4 and 1005. The result of this
     * request code 5 only reaches super and any subclass override.
     */
    @TargetApi(Build.VERSION_CODES.M)
    internal fun requestReceiveSMSPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this@BaseActivity, Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.RECEIVE_SMS),
                        5)
            }
        }
    }

    /**
     * Returns false at the first permission not granted. A null context or an empty array gives
     * true.
     */
    fun hasPermissions(context: Context?, permissions: Array<String>): Boolean {
        if (context != null) {
            for (permission in permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
        }
        return true
    }

    override
    /**
     * Dispatches only this class's two request codes. Results for other codes only reach super.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                   grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == callPermissionRequest) {
            // Retries the call only when the first result is a grant. An empty results array, as
            // delivered when the request is interrupted, does nothing.
            if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CallMobile(number)
            }
        } else if (requestCode == CameraPermissionRequest) {
            var allpermission = true
            for (result in grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    allpermission = false
                    break
                }
            }

            if (allpermission) {
                // The callback carries no session data, so it uses the values startSession saved
                // in fields.
                openSessionCallingActivity(fragment, is_direct, teacher_id, teacher_name, isStartForResult)
            } else {
                showMessage(baseBinding.root, getString(R.string.you_should_allow_all_permissions_to_start_session))
            }

        }


    }

    /**
     * The same colorPrimaryDark fills all three colour slots, so the spinner does not cycle
     * colours.
     */
    fun setSwipeRefreshLayoutColor(swipeRefreshLayout: SwipeRefreshLayout) {
        val color = ContextCompat.getColor(this, R.color.colorPrimaryDark)
        swipeRefreshLayout.setColorSchemeColors(color, color, color)
    }

    /**
     * The smsto: URI sets the recipient, and the sms_body extra pre-fills the message text.
     */
    fun sendSMSTo(Number: String, subject: String) {
        val uri = Uri.parse("smsto:$Number")
        val smsMsgIntent = Intent(Intent.ACTION_SENDTO, uri)
        smsMsgIntent.putExtra("sms_body", subject)
        startActivity(smsMsgIntent)
    }

    /**
     * The transition is set right after finish so the closing screen slides out with these
     * animations.
     */
    open fun finish_activity() {
        finish()
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_from_left_to_right)
    }

    /**
     * popBackStackImmediate with flag 0 pops entries above the one named tag and keeps it. For
     * example, with back stack A then B, calling with tag A pops B and returns true, so no new
     * transaction is made. A fragment already attached under tag also skips the transaction.
     */
    fun replaceCurrentFragment(container: Int, targetFragment: Fragment, tag: String, addToBackStack: Boolean, animate: Boolean) {
        val fragmentManager = supportFragmentManager

        // if the target fragment is not the Fragment currently on the screen
        if (!fragmentManager.popBackStackImmediate(tag, 0) && fragmentManager.findFragmentByTag(tag) == null) {

            // begin the fragments transaction
            val transaction = fragmentManager.beginTransaction()

            // change the animation of the transaction
            if (animate) {
                transaction.setCustomAnimations(R.anim.slide_from_right_to_left,
                        R.anim.slide_in_left, R.anim.slide_out_left,
                        R.anim.slide_from_left_to_right)
            }

            // replace the current Fragment
            transaction.replace(container, targetFragment, tag)
            // This flushes only transactions committed earlier. The one built above is not
            // committed until the end of this method.
            supportFragmentManager.executePendingTransactions()

            // if true store old Fragment in the stack
            if (addToBackStack) {
                // The entry is stored under the same tag, so a later call with that tag can pop
                // back to it instead of adding a duplicate.
                transaction.addToBackStack(tag)
            }
            // apply changes
            transaction.commit() // may cause an error if internal data are saved
        }

    }

    /**
     * Hides the keyboard for the window that holds the given view.
     */
    fun hideKeyPad(view: View) {
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * BaseActivity never calls this itself. Per the note above putContentView, subclasses call it
     * and inflate their layout there.
     */
    abstract fun initializeViews()

    /**
     * Called from onCreate after the header is drawn and before setListener.
     */
    protected abstract fun doOnCreate(savedInstanceState: Bundle?)
    abstract fun setListener()

    /**
     * Does nothing once the activity is finishing. All exceptions are swallowed, so a failure
     * leaves no dialog on screen.
     */
    fun showProgressDialog() {
        try {
            if (isFinishing) {
                return
            }
            // A showing dialog is dismissed before the reference is replaced, so it cannot stay on
            // screen unreachable.
            if (progressDialog != null) {
                if (progressDialog!!.isShowing && !this@BaseActivity.isFinishing) {
                    dismissProgressDialog()
                }
            }
            progressDialog = Dialog(this@BaseActivity, R.style.MyDialog)
            progressDialog!!.window!!.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.transparent_black)))
            progressDialog!!.window!!.attributes.windowAnimations = android.R.anim.cycle_interpolator
            progressDialog!!.show()
            // Back can cancel the dialog, but touches outside it cannot.
            progressDialog!!.setCancelable(true)
            progressDialog!!.setCanceledOnTouchOutside(false)
            progressDialog!!.setContentView(R.layout.custom_progress_dialog)
            val tvMSG = progressDialog!!.findViewById<TextView>(R.id.tvMSG_customProgressDialog)!!
            tvMSG.text = getString(R.string.please_wait)
        } catch (e: Exception) {
        }

    }

    /**
     * Changes text only while the dialog is showing and the activity is not finishing. Otherwise
     * it does nothing.
     */
    fun updateProgressText(msg: String) {

        try {
            if (progressDialog != null) {

                if (progressDialog!!.isShowing && !this@BaseActivity.isFinishing) {
                    val tvMSG = progressDialog!!.findViewById<TextView>(R.id.tvMSG_customProgressDialog)!!
                    tvMSG.text = msg
                }
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Only a showing dialog on a live activity is dismissed and cleared. In any other case the
     * reference stays until showProgressDialog replaces it.
     */
    fun dismissProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog!!.isShowing && !this@BaseActivity.isFinishing) {
                progressDialog!!.dismiss()
                progressDialog = null
            }
        }
    }

    /**
     * Shows a single-OK dialog whose button dismisses it. The title is passed but hidden by
     * isShowTitle false, and the negative handler is empty because that button is not shown.
     */
    fun showMessage(view: View, msg: String) {
        val dialog_ask_user_action = PopupDialogAskUserAction()


        dialog_ask_user_action.setOnAskUserActionObserver(object : OnAskUserAction {
            override fun onPositiveAction() {
                dialog_ask_user_action.dismiss()
            }

            override fun onNegativeAction() {
            }

        })

        val bundle = Bundle()
        bundle.putString("title", getString(R.string.app_name))
        bundle.putString("body", msg)
        bundle.putString("negativeButtonText", getString(R.string.cancel))
        bundle.putString("positiveButtonText", getString(R.string.ok))
        bundle.putBoolean("isShowTitle", false)
        bundle.putBoolean("isShowNegativeButton", false)
        bundle.putBoolean("isShowPositiveButton", true)
        dialog_ask_user_action.setArguments(bundle)
        dialog_ask_user_action.show(supportFragmentManager, "PopupDialogAskUserAction")

    }

    /**
     * The dialog cannot be cancelled, so the only way out is OK. OK clears stored user data,
     * starts SplashActivity in a fresh task and finishes this screen.
     */
    fun onLoginAgain() {

        val ask_user_action = PopupDialogAskUserAction()

        ask_user_action.setOnAskUserActionObserver(object : OnAskUserAction {
            override fun onPositiveAction() {
                Preferences.getInstance().clearUserData()
                val intent = Intent(this@BaseActivity, SplashActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                overridePendingTransition(R.anim.slide_from_right_to_left, R.anim.slide_in_left)

                finish_activity()
            }

            override fun onNegativeAction() {
            }

        })

        val bundle = Bundle()
        bundle.putString("title", getString(R.string.login))
        bundle.putString("body", getString(R.string.you_must_login_again_to_can_use_application))
        bundle.putString("negativeButtonText", getString(R.string.cancel))
        bundle.putString("positiveButtonText", getString(R.string.ok))
        bundle.putBoolean("isShowTitle", false)
        bundle.putBoolean("isShowNegativeButton", false)
        bundle.putBoolean("isShowPositiveButton", true)

        ask_user_action.setArguments(bundle)
        ask_user_action.isCancelable = false
        ask_user_action.show(supportFragmentManager, "PopupDialogAskUserAction")


    }

    /**
     * Arguments are stored first so the permission callback can resume with them. On API 23 and
     * later, any missing permission triggers a request under CameraPermissionRequest; otherwise
     * the session screen opens at once.
     */
    fun startSession(fragment: Fragment?, is_direct: Boolean, teacher_id: String, teacher_name: String, isStartForResult: Boolean) {
        this.fragment = fragment
        this.is_direct = is_direct
        this.teacher_id = teacher_id
        this.teacher_name = teacher_name
        this.isStartForResult = isStartForResult
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasPermissions(this, PERMISSIONS)) {
            requestPermissions(PERMISSIONS, CameraPermissionRequest)
        } else
            openSessionCallingActivity(fragment, is_direct, teacher_id, teacher_name, isStartForResult)
    }

    fun openSessionCallingActivity(fragment: Fragment?, is_direct: Boolean, teacher_id: String, teacher_name: String, is_StartForResult: Boolean) {
        // Checks run in order: a balance of exactly 0 shows a credit message; otherwise is_freez
        // "1" offers unfreezing; anything else opens the request screen. For example, balance "5"
        // with is_freez "1" shows the unfreeze prompt.
        if (Integer.parseInt(parentResponseModel!!.user.current_balance) == 0) {
            showMessage(baseBinding.root, getString(R.string.you_do_not_have_enough_credit))
        } else if (parentResponseModel!!.is_freez != null && parentResponseModel!!.is_freez.compareTo("1") == 0) {
            askUserToUnfreezeAccount()

        } else {
            val intent = Intent(this, SendSessionRequestActivity::class.java)
            intent.putExtra("is_direct", is_direct)
            intent.putExtra("teacher_id", teacher_id)
            intent.putExtra("teacher_name", teacher_name)

            // uses the stored isStartForResult value, not the parameter
            if (isStartForResult) if (fragment != null) {
                // When given, the fragment starts the activity, so its onActivityResult receives
                // requestCodeSENDSESSIONREQUEST. Otherwise the activity receives it.
                fragment.startActivityForResult(intent, Constants().requestCodeSENDSESSIONREQUEST)
            } else {
                startActivityForResult(intent, Constants().requestCodeSENDSESSIONREQUEST)
            } else startActivity(intent)
            // Applied whichever way the activity was started.
            overridePendingTransition(R.anim.slide_from_right_to_left, R.anim.slide_in_left)

        }
    }

    /**
     * Unlike showMessage, this dialog shows a cancel button and can be dismissed. Only the
     * positive action sends the unfreeze request.
     */
    fun askUserToUnfreezeAccount() {
        val ask_user_action = PopupDialogAskUserAction()

        ask_user_action.setOnAskUserActionObserver(object : OnAskUserAction {
            override fun onPositiveAction() {
                unfreezeAccount()
            }

            override fun onNegativeAction() {
            }

        })

        val bundle = Bundle()
        bundle.putString("title", getString(R.string.session))
        bundle.putString("body", getString(R.string.subscription_fronzen_Unfreeze_and_request_a_session_))
        bundle.putString("negativeButtonText", getString(R.string.cancel))
        bundle.putString("positiveButtonText", getString(R.string.unfrezz_your_account))
        bundle.putBoolean("isShowTitle", false)
        bundle.putBoolean("isShowNegativeButton", true)
        bundle.putBoolean("isShowPositiveButton", true)

        ask_user_action.setArguments(bundle)
        ask_user_action.isCancelable = true
        ask_user_action.show(supportFragmentManager, "PopupDialogAskUserAction")


    }

    /**
     * Sends a GET to the unfreeze URL with an empty parameter map, using the stored API token or
     * an empty string when none is stored.
     */
    fun unfreezeAccount() {
        val url = URL().unfreezeUrl;
        var api_token: String = ""
        if (Preferences.getInstance().getAPIToken() != null) {
            api_token = Preferences.getInstance().getAPIToken()!!
        }

        val params: HashMap<String, Any> = java.util.HashMap()

        ConnectionHandler.getInstance().startGetMethod(api_token, url, params, object : ConnectionCallback {
            override fun onStartConnection() {
                showProgressDialog();
            }

            // Error text is shown in order of preference: the server's error field when the body
            // parses to a model, then the raw text when online and non-empty, else the generic
            // failure message plus the text.
            override fun onFailureConnection(error: String?) {
                try {
                    dismissProgressDialog();
                    val parentResponseModel = JsonParser().getParentResponseModel(error)
                    if (parentResponseModel != null) {
                        showMessage(baseBinding.getRoot(), parentResponseModel.error)

                    } else if (Connection.isInternetAvailable(this@BaseActivity) && error != null && error != "") {
                        showMessage(baseBinding.getRoot(), error)

                    } else {
                        showMessage(baseBinding.getRoot(), getString(R.string.server_connection_failed) + " " + error)

                    }

                } catch (e: Exception) {
                    showMessage(baseBinding.getRoot(), getString(R.string.server_connection_failed) + " " + error);
                }


            }

            // On success, the server message is shown and only is_freez and freezed are copied
            // into the cached model. The whole model is then saved so later onResume calls on any
            // screen read the updated flags.
            override fun onSuccessConnection(resultData: String?) {
                try {
                    dismissProgressDialog();

                    val parentResponseModel = JsonParser().getParentResponseModel(resultData)
                    if (parentResponseModel != null) {
                        showMessage(baseBinding.getRoot(), parentResponseModel.message)

                        this@BaseActivity.parentResponseModel!!.is_freez = parentResponseModel.is_freez
                        this@BaseActivity.parentResponseModel!!.freezed = parentResponseModel.freezed;


                        Preferences.getInstance().saveParentResponseModel(JsonParser().ConvertParentResponseModelToJson(this@BaseActivity.parentResponseModel!!)!!);

                    } else {
                        showMessage(baseBinding.getRoot(), getString(R.string.server_connection_failed));

                    }
                } catch (e: Exception) {
                    showMessage(baseBinding.getRoot(), getString(R.string.server_connection_failed));

                }

            }

            // The connection layer's login-again signal opens the non-cancellable re-login dialog.
            override fun onLoginAgain(error: String?) {
                this@BaseActivity.onLoginAgain()
            }

        })
    }
}
