/*
 * Stores the student app's session data and settings in one private SharedPreferences file,
 * reached through a single shared instance. InitializePreferences must run first, because every
 * getter and saver reads the notNull-delegated appPrefence and throws until it is set. Each saver
 * opens a new editor, puts one key and commits it synchronously. Each getter reads one key with a
 * fixed default of empty string, null, false, true, 0 or "1". clearUserData chains several savers
 * to reset the user-specific values.
 */
package bravevel.student.util

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import kotlin.properties.Delegates

class Preferences private constructor() {

    companion object {
        fun getInstance(): Preferences = Holder.INSTANCE
    }

    /**
     * The nested object is initialised on first access, so the single Preferences instance is
     * built lazily on the first getInstance call, under the JVM's class initialisation lock.
     */
    private object Holder {
        val INSTANCE = Preferences()
    }

    /**
     * Read only inside InitializePreferences, so changing it afterwards has no effect until that
     * method runs again.
     */
    internal var PREFS_NAME = "BravevelStudentPrefs"

    /**
     * These key names are mutable vars; renaming one leaves any value saved under the old name
     * unreadable by its getter.
     */
    internal var USER_ID_PREF = "userID"
    internal var APIToken_PREF = "api_token"
    internal var USER_Email_PREF = "userEmail"
    internal var USER_NAME_PREF = "userName"
    internal var USER_PHONE_PREF = "userPhone"
    internal var USER_Password_PREF = "userPassword"
    internal var languageChanged_PREF = "userlanguageChanged"
    internal var Card_first_use_PREF = "Card_first_use"
    internal var LoginType_PREF = "LoginType"
    internal var newNotifications_PREF = "new_notifications"
    internal var newMessages_PREF = "new_messages"
    internal var firstTimeOpenReading_PREF = "firstTimeOpenReading"

    internal var Registration_Token_PREF = "Registeration_token"

    internal var ParentResponseModel_PREF = "ParentResponseModel"

    /**
     * Reading this before InitializePreferences has assigned it throws IllegalStateException from
     * the notNull delegate.
     */
    internal var appPrefence by Delegates.notNull<SharedPreferences>()
    internal var ApplicationLocale_PREF = "ApplicationLocale"

    internal var CartItems_PREF = "CartItem"

    internal var AreaId_PREF = "AreaId"

    internal var ApplicationVersionCode_PREF = "ApplicationVersionCode"

    internal var Balance_PREF = "balance"

    internal var Quraan_PREF = "quraanUpdate"
    internal var QuraanParts_PREF = "quraanPartsUpdate"

    internal var showFreeBalance_PREF = "showFreeBalance"

    internal var VideoPreference_PREF: String = "videoRef"

    internal var OpenReading: String = "readings"

    /**
     * Shared by every saver and replaced with a fresh editor at the start of each one, so no
     * pending edits carry over between saves.
     */
    internal var preferenceEditor by Delegates.notNull<SharedPreferences.Editor>()

    fun InitializePreferences(context: Context) {
        // Setup sharedPreferences
        appPrefence = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    val applicationLocale: String get() {
        // A missing key reads as the empty-string default, and the !! only narrows the platform's
        // nullable return type.
        return appPrefence.getString(ApplicationLocale_PREF, "")!!
    }

    fun SaveApplicationLocale(local: String) {
        preferenceEditor = appPrefence.edit()
        preferenceEditor.putString(ApplicationLocale_PREF, local)
        // commit writes to disk synchronously and blocks the caller until the write finishes; its
        // Boolean result is dropped here.
        preferenceEditor.commit()
    }

    fun SaveApplicationVersionCode(versionCode: String) {
        preferenceEditor = appPrefence.edit()
        preferenceEditor.putString(ApplicationVersionCode_PREF, versionCode)
        preferenceEditor.commit()
    }

    fun getApplicationVersionCode(): String {
        return appPrefence.getString(ApplicationVersionCode_PREF, "")!!
    }

    /**
     * Stored under its own key, separate from the API token kept by saveAPIToken, and
     * clearUserData does not reset it.
     */
    fun saveUserToken(Token: String) {
        preferenceEditor = appPrefence.edit()
        preferenceEditor!!.putString(Registration_Token_PREF, Token)
        preferenceEditor!!.commit()
    }

    val userToken: String get() {
        return appPrefence.getString(Registration_Token_PREF, "")!!
    }

    /**
     * Returns the salt:hash string written by saveUserPassword rather than a plain password, or an
     * empty string if nothing was saved.
     */
    fun getUserPassword(): String {
        return appPrefence.getString(USER_Password_PREF, "")!!
    }


    /** Keeps only a salted PBKDF2 hash of the password ("salt:hash" in Base64), never the password itself. */
    fun saveUserPassword(userPassword: String) {
        // A fresh 16-byte salt on each call means saving the same password twice produces two
        // different stored strings.
        val salt = ByteArray(16).also { SecureRandom().nextBytes(it) }
        // With 10000 iterations and a 256-bit key length, encoded is a 32-byte hash.
        val hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(PBEKeySpec(userPassword.toCharArray(), salt, 10000, 256)).encoded
        preferenceEditor = appPrefence.edit()
        // With NO_WRAP the 16-byte salt encodes to 24 Base64 characters and the 32-byte hash to
        // 44, so the stored value is 69 characters with a single colon between the parts.
        preferenceEditor!!.putString(USER_Password_PREF, Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP))
        preferenceEditor!!.commit()
    }


    fun isLanguageChanged(): Boolean {
        return appPrefence.getBoolean(languageChanged_PREF, false)
    }


    fun saveLanguageChanged(languageChanged: Boolean) {
        preferenceEditor = appPrefence.edit()
        preferenceEditor!!.putBoolean(languageChanged_PREF, languageChanged)
        preferenceEditor!!.commit()
    }


    fun isfirstTimeOpenReading(): Boolean {
        // Defaults to true, so a fresh install reports a first open until
        // savefirstTimeOpenReading(false) is stored.
        return appPrefence.getBoolean(firstTimeOpenReading_PREF, true)
    }


    fun savefirstTimeOpenReading(firstTimeOpenReading: Boolean) {
        preferenceEditor = appPrefence.edit()
        preferenceEditor!!.putBoolean(firstTimeOpenReading_PREF, firstTimeOpenReading)
        preferenceEditor!!.commit()
    }

    fun isCardFirstUse(): Boolean {
        // Defaults to true until saved, matching the value clearUserData writes back.
        return appPrefence.getBoolean(Card_first_use_PREF, true)
    }


    fun saveCardFirstUse(firstUse: Boolean) {
        preferenceEditor = appPrefence.edit()
        preferenceEditor!!.putBoolean(Card_first_use_PREF, firstUse)
        preferenceEditor!!.commit()
    }


    fun saveUserEmail(userEmail: String) {
        preferenceEditor = appPrefence.edit()
        preferenceEditor!!.putString(USER_Email_PREF, userEmail)
        preferenceEditor!!.commit()
    }


    val parentResponseModel: String? get() {
        // Returns null, not an empty string, when nothing has been saved, so callers must handle
        // null.
        return appPrefence.getString(ParentResponseModel_PREF, null)
    }


    fun saveParentResponseModel(HomeResponseModel: String) {
        preferenceEditor = appPrefence.edit()
        preferenceEditor!!.putString(ParentResponseModel_PREF, HomeResponseModel)
        preferenceEditor!!.commit()
    }

    fun getCartItems(): String {
        return appPrefence.getString(CartItems_PREF, "")!!
    }


    fun saveCartItems(CartItem: String) {
        preferenceEditor = appPrefence.edit()
        preferenceEditor!!.putString(CartItems_PREF, CartItem)
        preferenceEditor!!.commit()
    }

    /**
     * Null only before the first save; after clearUserData it returns an empty string instead.
     */
    fun getAreaId(): String? {
        return appPrefence.getString(AreaId_PREF, null)
    }


    fun saveAreaId(AreaId: String) {
        preferenceEditor = appPrefence.edit()
        preferenceEditor!!.putString(AreaId_PREF, AreaId)
        preferenceEditor!!.commit()
    }

    fun getShowFreeBalance(): Boolean {
        return appPrefence.getBoolean(showFreeBalance_PREF, false)
    }


    fun saveShowFreeBalance(showFreeBalance: Boolean) {
        preferenceEditor = appPrefence.edit()
        preferenceEditor!!.putBoolean(showFreeBalance_PREF, showFreeBalance)
        preferenceEditor!!.commit()
    }

    fun getUserEmail(): String? {
        return appPrefence.getString(USER_Email_PREF, null)
    }

    /**
     * Like getUserEmail and getAPIToken, this returns null before any save but an empty string
     * after clearUserData.
     */
    fun getUserName(): String? {
        return appPrefence.getString(USER_NAME_PREF, null)
    }


    fun saveUserName(userName: String) {
        preferenceEditor = appPrefence.edit()
        preferenceEditor!!.putString(USER_NAME_PREF, userName)
        preferenceEditor!!.commit()
    }


    fun getUserPhone(): String? {
        return appPrefence.getString(USER_PHONE_PREF, null)
    }


    fun saveUserPhone(userPhone: String) {
        preferenceEditor = appPrefence.edit()
        preferenceEditor!!.putString(USER_PHONE_PREF, userPhone)
        preferenceEditor!!.commit()
    }


    fun getLoginType(): String? {
        return appPrefence.getString(LoginType_PREF, null)
    }


    fun saveLoginType(LoginType: String) {
        preferenceEditor = appPrefence.edit()
        preferenceEditor!!.putString(LoginType_PREF, LoginType)
        preferenceEditor!!.commit()
    }

    fun saveUserID(userID: String) {
        preferenceEditor = appPrefence.edit()
        preferenceEditor!!.putString(USER_ID_PREF, userID)
        preferenceEditor!!.commit()
    }

    val userID: String get() {
        return appPrefence.getString(USER_ID_PREF, "")!!
    }


    fun saveAPIToken(APIToken: String) {
        preferenceEditor = appPrefence.edit()
        preferenceEditor!!.putString(APIToken_PREF, APIToken)
        preferenceEditor!!.commit()
    }

    fun getAPIToken(): String? {
        return appPrefence.getString(APIToken_PREF, null)
    }

    fun saveNewNotifications(newNotifications: Int) {
        preferenceEditor = appPrefence.edit()
        preferenceEditor!!.putInt(newNotifications_PREF, newNotifications)
        preferenceEditor!!.commit()
    }

    val newNotifications: Int get() {
        // A counter that was never saved reads as 0.
        return appPrefence.getInt(newNotifications_PREF, 0)
    }

    fun saveNewMessages(newMessages: Int) {
        preferenceEditor = appPrefence.edit()
        preferenceEditor!!.putInt(newMessages_PREF, newMessages)
        preferenceEditor!!.commit()
    }

    val newMessages: Int get() {
        return appPrefence.getInt(newMessages_PREF, 0)
    }


    fun saveBalance(balance: String) {
        preferenceEditor = appPrefence.edit()
        preferenceEditor!!.putString(Balance_PREF, balance)
        preferenceEditor!!.commit()
    }

    fun getBalance(): String? {
        return appPrefence.getString(Balance_PREF, null)
    }




    fun saveQuraan(quraan: String) {
        preferenceEditor = appPrefence.edit()
        preferenceEditor!!.putString(Quraan_PREF, quraan)
        preferenceEditor!!.commit()
    }

    val quraan: String get() {
        return appPrefence.getString(Quraan_PREF, "")!!
    }

    fun saveQuraanParts(quraanParts: String) {
        preferenceEditor = appPrefence.edit()
        preferenceEditor!!.putString(QuraanParts_PREF,  quraanParts)
        preferenceEditor!!.commit()
    }

    val quraanParts: String get() {
        return appPrefence.getString(QuraanParts_PREF, "")!!
    }

    fun saveVideoPref(value: String) {
        preferenceEditor = appPrefence.edit()
        preferenceEditor!!.putString(VideoPreference_PREF,  value)
        preferenceEditor!!.commit()
    }

    fun getVideoPref(): String {
        // Unlike the other string getters, a missing key reads as "1" rather than as an empty
        // string.
        return appPrefence.getString(VideoPreference_PREF, "1")!!
    }

    /**
     * Resets the quraan data, API token, user id, name, email, password and area id, and marks the
     * card as unused again. Phone, login type, balance, registration token, locale, cart, counters
     * and the other flags keep their values. Each step commits on its own, so an interruption
     * partway leaves only some keys reset.
     */
    fun clearUserData() {
        saveQuraan("")
        saveQuraanParts("")
        saveAPIToken("")
        saveUserID("")
        saveUserName("")
        saveUserEmail("")
        // Hashes the empty string with a new salt, so getUserPassword afterwards returns a
        // 69-character salt:hash value, not an empty string.
        saveUserPassword("")
        saveCardFirstUse(true)
        saveAreaId("")
    }
}
