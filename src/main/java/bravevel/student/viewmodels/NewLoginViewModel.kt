/*
 * Holds the phone login screen's fields and drives the flow through LoginObserver callbacks.
 * onButtonLoginClicked validates the country and the digits, joins them into code_plus_mobile and
 * calls checkPhone. A successful check stores isUsed and asks the activity to start Firebase.
 * onButtonVerifyClicked hands the typed code back to the activity, and once Firebase succeeds the
 * activity calls loginApi. Every request switches the loading indicator on and off, and every
 * failure goes through showError to the message dialog.
 */
package bravevel.student.viewmodels

import android.app.Application
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import bravevel.student.MyApplication
import bravevel.student.R
import bravevel.student.network_connection.Connection
import bravevel.student.network_connection.ConnectionCallback
import bravevel.student.network_connection.ConnectionHandler
import bravevel.student.network_connection.JsonParser
import bravevel.student.network_connection.URL
import bravevel.student.util.Preferences
import java.util.Locale

/**
 * Phone sign-in state: the number is checked with the backend, the activity verifies it through
 * Firebase, and loginApi exchanges the Firebase ID token for the app's own token.
 */
class NewLoginViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The three inputs start as empty strings, so the checks below see "" rather than null until
     * something is typed.
     */
    val mobileNumber = MutableLiveData("")
    val verificationCode = MutableLiveData("")
    val countryCode = MutableLiveData("")
    /**
     * The country code followed directly by the digits; for example, "966" and "501234567" give
     * "966501234567". It is set only after validation and is read by both network calls.
     */
    val code_plus_mobile = MutableLiveData("")
    val isShowMobileNumberLayout = MutableLiveData(true)
    /**
     * Error flags for the two inputs; any edit clears them through the text watchers below.
     */
    val isShowVerificationCodeError = MutableLiveData<Boolean>()
    val isShowMobileNumberError = MutableLiveData<Boolean>()
    /**
     * Written just before isShowMobileNumberError turns true, so the error view reads the new
     * message.
     */
    var mobileErrorMessage: String = ""
    var verificationId: String? = null
    /**
     * "1" when the number belongs to an account; any other value leads to registration.
     */
    var isUsed: String? = null
    /**
     * Seconds until the code can be sent again, also Firebase's auto-retrieval timeout.
     */
    val delayToResendSMS = 60
    /**
     * Nullable, so every callback becomes a no-op when no observer was set.
     */
    private var loginObserver: LoginObserver? = null
    /**
     * Kept so that a restart or onCleared can cancel the countdown that is running.
     */
    private var timer: CountDownTimer? = null

    val phoneTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // Any edit hides the error until the next attempt validates the number again.
            isShowMobileNumberError.value = false
        }
    }

    val verificationTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            isShowVerificationCodeError.value = false
        }
    }

    fun setLoginObserver(loginObserver: LoginObserver) {
        this.loginObserver = loginObserver
    }

    fun getLoginObserver(): LoginObserver? = loginObserver

    fun onCountryCodeClicked() {
        loginObserver?.openCountriesDialog()
    }

    fun onButtonLoginClicked() {
        val mobile = mobileNumber.value ?: ""
        // A missing country takes priority over a bad number. Only ASCII digits pass, so "+",
        // spaces or dashes fail. Example: an empty country gives choose_country, while "12 34"
        // with a country gives please_enter_a_valid_mobile.
        if (countryCode.value.isNullOrEmpty() || mobile.isEmpty() || !mobile.all { it in '0'..'9' }) {
            mobileErrorMessage = getApplication<Application>().getString(
                if (countryCode.value.isNullOrEmpty()) R.string.choose_country else R.string.please_enter_a_valid_mobile)
            isShowMobileNumberError.value = true
            return
        }
        // Cleared before the request so that an earlier error does not stay visible.
        isShowMobileNumberError.value = false
        code_plus_mobile.value = countryCode.value + mobile
        checkPhone()
    }

    fun onButtonVerifyClicked() {
        val code = verificationCode.value ?: ""
        // An empty code raises the error. Any non-empty code, whatever its length, goes to the
        // activity, which checks it with Firebase.
        isShowVerificationCodeError.value = code.isEmpty()
        if (code.isNotEmpty()) loginObserver?.onStartVerify(code)
    }

    /**
     * Asks the backend whether the number has an account, then starts the Firebase verification.
     */
    private fun checkPhone() {
        // Called with an empty API token, because this check runs before the user is signed in.
        val url = URL().getCheckPhoneUrl(code_plus_mobile.value!!, getApplication<MyApplication>().getAppLanguage())
        ConnectionHandler.getInstance().startGetMethod("", url, HashMap<String, Any>(), object : ConnectionCallback {
            override fun onStartConnection() {
                loginObserver?.onShowHideLoadingProgress(true)
            }

            override fun onSuccessConnection(result: String?) {
                loginObserver?.onShowHideLoadingProgress(false)
                try {
                    // A null model or a parse failure throws into the catch and shows a generic
                    // error. Firebase starts only after isUsed is stored, and loginApi later
                    // branches on that value.
                    isUsed = JsonParser().getParentResponseModel(result)!!.is_used
                    loginObserver?.startFireBaseAuthentication()
                } catch (e: Exception) {
                    showError(null)
                }
            }

            override fun onFailureConnection(reason: String?) {
                loginObserver?.onShowHideLoadingProgress(false)
                showError(reason)
            }

            // A login-again reply is handled here like any other failure: its reason goes to the
            // message dialog.
            override fun onLoginAgain(reason: String?) {
                loginObserver?.onShowHideLoadingProgress(false)
                showError(reason)
            }
        })
    }

    /**
     * Counts delayToResendSMS seconds down as "MM:SS"; the last call has isFinish true.
     */
    fun startTimer() {
        timer?.cancel()
        // Runs for 60 seconds and ticks once per second.
        timer = object : CountDownTimer(delayToResendSMS * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounding up keeps a second from showing early. At the first tick, about 60,000
                // ms left gives (60,999)/1000 = 60, shown as "01:00"; 58,950 ms gives 59, shown as
                // "00:59"; onFinish then shows "00:00".
                loginObserver?.updateTimerWithClickableSpan(timeToShow((millisUntilFinished + 999) / 1000), false)
            }

            override fun onFinish() {
                loginObserver?.updateTimerWithClickableSpan(timeToShow(0), true)
            }
        }.start()
    }

    private fun timeToShow(seconds: Long): String {
        return String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60)
    }

    /**
     * Called once Firebase has verified the number. A number without an account goes on to
     * registration; otherwise the user is signed in and the session saved.
     */
    fun loginApi(firebaseIdToken: String) {
        // Depends on checkPhone having set isUsed. null or any value other than "1" opens
        // registration without calling the login endpoint, and the loader is switched off first.
        if (isUsed != "1") {
            loginObserver?.onShowHideLoadingProgress(false)
            loginObserver?.openCompleteRegisterScreen()
            return
        }
        val params = HashMap<String, Any>()
        params["full_mobile_number"] = code_plus_mobile.value!!
        params["firebase_token"] = firebaseIdToken
        // The stored userToken from Preferences is sent as the device token.
        params["device_token"] = Preferences.getInstance().userToken
        params["language"] = getApplication<MyApplication>().getAppLanguage()
        ConnectionHandler.getInstance().startPostMethodWithGSONParams("", URL().loginUrl, params, object : ConnectionCallback {
            override fun onStartConnection() {
                loginObserver?.onShowHideLoadingProgress(true)
            }

            override fun onSuccessConnection(result: String?) {
                loginObserver?.onShowHideLoadingProgress(false)
                try {
                    val loginResponseModel = JsonParser().getParentResponseModel(result)!!
                    // The token, user id and video preference are saved first. If a later step
                    // throws, they stay saved while the generic error is shown.
                    Preferences.getInstance().saveAPIToken(loginResponseModel.token)
                    Preferences.getInstance().saveUserID(loginResponseModel.user.id)
                    Preferences.getInstance().saveVideoPref(loginResponseModel.user.video_preference)
                    // Merges into the cached parent model so fields saved by earlier screens are
                    // kept and only user is replaced. When nothing is cached, the login reply
                    // itself becomes the cached model.
                    val parentResponseModel = JsonParser().getParentResponseModel(Preferences.getInstance().parentResponseModel)
                        ?: loginResponseModel
                    parentResponseModel.user = loginResponseModel.user
                    Preferences.getInstance().saveParentResponseModel(JsonParser().ConvertParentResponseModelToJson(parentResponseModel)!!)
                    Preferences.getInstance().saveNewNotifications(loginResponseModel.new_notifications)
                    Preferences.getInstance().saveNewMessages(loginResponseModel.new_messages)
                    // Only the value "1" in isUser counts as true for the home screen choice.
                    loginObserver?.openHomeScreen(loginResponseModel.isUser == "1")
                } catch (e: Exception) {
                    showError(null)
                }
            }

            override fun onFailureConnection(reason: String?) {
                loginObserver?.onShowHideLoadingProgress(false)
                showError(reason)
            }

            override fun onLoginAgain(reason: String?) {
                loginObserver?.onShowHideLoadingProgress(false)
                showError(reason)
            }
        })
    }

    /**
     * Shows the server's error text, or a connection message when the body has none.
     */
    private fun showError(reason: String?) {
        val application = getApplication<Application>()
        // The failure body is parsed as JSON. When that throws or gives no model, the message
        // depends on the network: server_connection_failed when it is available, no_connection
        // when it is not.
        val message = try {
            JsonParser().getParentResponseModel(reason)!!.error
        } catch (e: Exception) {
            application.getString(if (Connection.isInternetAvailable(application)) R.string.server_connection_failed else R.string.no_connection)
        }
        // The title is always the app name, and isShow true opens the dialog.
        loginObserver?.onShowHideMessageDialog(application.getString(R.string.app_name), message, true)
    }

    override fun onCleared() {
        // Stops the countdown so it cannot call the observer after the ViewModel is gone.
        timer?.cancel()
        super.onCleared()
    }

    interface LoginObserver {
        fun openCountriesDialog()
        fun onShowHideLoadingProgress(isShow: Boolean)
        fun onShowHideMessageDialog(title: String, message: String, isShow: Boolean)
        fun onStartVerify(code: String)
        fun startFireBaseAuthentication()
        fun openHomeScreen(isUser: Boolean)
        fun updateTimerWithClickableSpan(timeToShow: String, isFinish: Boolean)
        fun openCompleteRegisterScreen()
        fun openContuctUs()
    }
}
