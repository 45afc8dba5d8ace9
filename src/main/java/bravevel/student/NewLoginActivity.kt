/*
 * Runs a phone-number sign-in screen. The view model checks input and calls back through
 * LoginObserver. This activity then asks Firebase to send an SMS code, builds a credential from
 * that code, signs in, fetches a fresh ID token and passes it to the view model's loginApi. The
 * selected country comes from parentResponseModel's country list, either preselected from the
 * detected id or picked in a bottom sheet, and its calling code is written into the view model. An
 * SMS code that arrives by local broadcast fills the code field and starts verification without
 * user input. The caller receives RESULT_OK with an "isUser" flag, either from openHomeScreen or
 * as false after registration succeeds.
 */
package bravevel.student

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.bumptech.glide.Glide
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider

import bravevel.student.databinding.ActivityNewLoginBinding
import bravevel.student.model.CountryModel
import bravevel.student.observer.OnBottomSheetItemClickListener
import bravevel.student.util.Constants
import bravevel.student.view.sub.BottomSheetCountryItemFragment
import bravevel.student.viewmodels.NewLoginViewModel

import java.util.concurrent.TimeUnit

/**
 * Implements LoginObserver so the view model can drive progress, messages, navigation and timer
 * updates on this activity.
 */
class NewLoginActivity : BaseActivity(R.string.login, true, true, false, false, true), NewLoginViewModel.LoginObserver {

    lateinit var binding: ActivityNewLoginBinding
    private lateinit var auth: FirebaseAuth
    /**
     * Holds the currently selected country, and stays an empty model until a detected or picked
     * country replaces it.
     */
    var countryModel: CountryModel = CountryModel()

    override fun doOnCreate(savedInstanceState: Bundle?) {
        binding = putContentView(R.layout.activity_new_login) as ActivityNewLoginBinding
        binding.viewModel = ViewModelProvider(this).get(NewLoginViewModel(this.application)::class.java)
        // The observer is registered before initializeViews and setListener run, and
        // lifecycleOwner lets the layout's bindings follow the view model's LiveData.
        binding.viewModel!!.setLoginObserver(this)
        binding.lifecycleOwner = this
        this.setTitleGravity(Gravity.CENTER)
        initializeViews()
        setListener()
    }

    override fun initializeViews() {
        auth = FirebaseAuth.getInstance()
        auth!!.setLanguageCode("en")
        requestReceiveSMSPermission()
        // A country is preselected only when the detected id is non-null and non-empty, so
        // otherwise the label and flag are left unset.
        if (this.parentResponseModel?.dedectedCountryId != null && this.parentResponseModel?.dedectedCountryId!!.length > 0) {
            selectDetectedCountry()
        }
    }

    fun selectDetectedCountry() {
        countryModel = CountryModel()
        // The loop keeps the last item whose id equals the detected id, so detected "5" with ids
        // "3","5" picks the second. If nothing matches, the fresh empty model is what
        // setCountryData displays.
        for (item in this.parentResponseModel!!.countries)
            if (this.parentResponseModel?.dedectedCountryId != null && this.parentResponseModel?.dedectedCountryId!!.compareTo(item.id) == 0) {
                countryModel = item
            }
        setCountryData()
    }

    fun setCountryData() {
        binding!!.tvCountryCodeSignInActivity.setText(countryModel.callingCodes)
        // Keeps the view model's countryCode in step with the label, so later steps that read it
        // see the chosen code.
        binding!!.viewModel!!.countryCode.value = countryModel!!.callingCodes
        Glide.with(this).load(countryModel!!.flag)
            .into(binding!!.ivFlagSignInActivity)
    }

    override fun setListener() {
        binding.viewModel!!.isShowVerificationCodeError.observe(this, object : Observer<Boolean?> {
            override fun onChanged(aBoolean: Boolean?) {
                // An error is shown only while the activity is resumed. A false value, or a change
                // delivered in another state, clears the field's error, and a null value throws at
                // the non-null assertion.
                if (aBoolean!! && lifecycle.currentState == Lifecycle.State.RESUMED) {
                    if (binding.viewModel!!.verificationCode.value!!.length == 0)
                        binding.etVerficationCodeSignInActivity.setError(getString(R.string.please_enter_a_valid_code))
                    else binding.etVerficationCodeSignInActivity.setError(getString(R.string.please_enter_a_valid_code))
                } else binding.etVerficationCodeSignInActivity.setError(null)
            }
        })

        binding.viewModel!!.isShowMobileNumberError.observe(this, object : Observer<Boolean?> {
            override fun onChanged(aBoolean: Boolean?) {
                if (aBoolean!! && lifecycle.currentState == Lifecycle.State.RESUMED) {
                    // The text is read from mobileErrorMessage when the value changes, so the view
                    // model must set it before it sets the flag.
                    binding.edtextMobileSignInActivity.setError(binding.viewModel!!.mobileErrorMessage)
                } else binding.edtextMobileSignInActivity.setError(null)
            }
        })
    }

    override fun openCountriesDialog() {
        val bottomSheetDialog = BottomSheetCountryItemFragment()
        val bundle = Bundle()
        // The sheet gets the same country list that the click callback indexes by position, so
        // that list must stay unchanged while the sheet is open.
        bundle.putSerializable("CountryModels", this!!.parentResponseModel!!.countries)
        bundle.putSerializable("title", this!!.getString(R.string.country_code))
        bottomSheetDialog.setArguments(bundle)
        bottomSheetDialog!!.setOnBottomSheetItemClickObserver(object :
            OnBottomSheetItemClickListener {
            override fun onBottomSheetItemClickListener(position: Int) {
                countryModel = this@NewLoginActivity.parentResponseModel!!.countries.get(position)
                binding.viewModel!!.countryCode.value =
                    this@NewLoginActivity.parentResponseModel!!.countries.get(position).callingCodes
                setCountryData()
            }
        })
        bottomSheetDialog.show(
            supportFragmentManager,
            bottomSheetDialog!!.tag
        )

    }

    override fun onShowHideLoadingProgress(isShow: Boolean) {
        if (isShow) showProgressDialog() else dismissProgressDialog()
    }

    override fun onShowHideMessageDialog(title: String, message: String, isShow: Boolean) {
        showMessage(binding!!.root, message)
    }

    private fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {
        onShowHideLoadingProgress(true)
        // On success a token is requested with forceRefresh true and handed to loginApi. Progress
        // is hidden here only on the failure branches, and a successful result with a null user
        // falls through without further action.
        auth!!.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    val user = task.result?.user
                    if (user != null) {
                        user.getIdToken(true)?.addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                val token = task.result?.getToken()
                                binding.viewModel!!.loginApi(token.toString())
                            } else {
                                onShowHideLoadingProgress(false)
                                showMessage(binding!!.root, task.exception!!.message!!)
                            }
                        }
                    }
                } else {
                    onShowHideLoadingProgress(false)
                    if (task.exception is FirebaseAuthInvalidCredentialsException) {
                        // An expired code is recognized only by an exact match of the message
                        // text. Any other invalid-credential message shows invalid_code.
                        if (task.exception!!.message!!.compareTo("The sms code has expired. Please re-send the verification code to try again.") == 0)
                            showMessage(binding!!.root, getString(R.string.code_expired_message))
                        else showMessage(binding!!.root, getString(R.string.invalid_code))
                    }
                }
            }
    }

    override fun onStartVerify(code: String) {
        try {
            // Verification needs the verificationId stored by onCodeSent and a non-empty code.
            // Otherwise the user is asked for a valid code, and any exception from building the
            // credential is shown as a message.
            if (binding!!.viewModel!!.verificationId != null && binding!!.viewModel!!.verificationId!!.length > 0 && code.length > 0) {
                // Verify Phone Number.
                val credential: PhoneAuthCredential =
                    PhoneAuthProvider.getCredential(binding!!.viewModel!!.verificationId!!, code)
                signInWithPhoneAuthCredential(credential)
            } else showMessage(binding!!.root, getString(R.string.please_enter_a_valid_code))
        } catch (e: Exception) {
            showMessage(binding!!.root, e.message!!)
        }
    }

    override fun startFireBaseAuthentication() {
        // Sends the SMS to code_plus_mobile, with delayToResendSMS in seconds as the timeout, and
        // binds the callbacks to this activity.
        PhoneAuthProvider.getInstance()
            .verifyPhoneNumber(
                binding!!.viewModel!!.code_plus_mobile.value!!,
                binding!!.viewModel!!.delayToResendSMS.toLong(),
                TimeUnit.SECONDS,
                this,
                object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    // When Firebase completes verification by itself, code entry is skipped and
                    // sign-in starts directly with the supplied credential.
                    override fun onVerificationCompleted(p0: PhoneAuthCredential) {
                        signInWithPhoneAuthCredential(p0)
                    }

                    override fun onVerificationFailed(p0: FirebaseException) {
                        // A blocked device is recognized by exact message text and shows
                        // block_phone. Every other failure shows server_connection_faild.
                        if (p0!!.message!!
                                .compareTo("We have blocked all requests from this device due to unusual activity. Try again later.") == 0
                        ) showMessage(
                            binding!!.root, getString(R.string.block_phone)
                        ) else showMessage(
                            binding!!.root,
                            getString(R.string.server_connection_faild)
                        )
                    }

                    override fun onCodeSent(
                        verificationId: String,
                        p1: PhoneAuthProvider.ForceResendingToken
                    ) {
                        // Stores the id that onStartVerify needs, switches from the mobile layout
                        // to the code layout, and starts the resend timer.
                        binding!!.viewModel!!.verificationId = verificationId
                        setHeaderTitle(getString(R.string.confirm_mobil))
                        binding.viewModel!!.isShowMobileNumberLayout.value = false
                        binding.viewModel!!.startTimer()
                    }
                })
    }

    override fun openHomeScreen(isUser: Boolean) {
        val intent = Intent()
        intent.putExtra("isUser", isUser)
        // The "isUser" flag goes back to whichever activity started this screen for a result.
        setResult(Activity.RESULT_OK, intent)
        finish_activity()
    }

    override fun onResume() {
        // The receiver is registered in onResume and unregistered in onPause, so broadcast codes
        // are handled only while the screen is in the foreground. onDestroy unregisters it once
        // more.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(
                SMSCodeReceivedBroadCastReceiver,
                IntentFilter(Constants().LOCAL_PRODCAST_RECIEVER_SMS_Code_Received)
            )
        super.onResume()
    }

    override fun onPause() {
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(SMSCodeReceivedBroadCastReceiver);
        super.onPause()
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(SMSCodeReceivedBroadCastReceiver);
        super.onDestroy()
    }

    var SMSCodeReceivedBroadCastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Requires an "SMSCode" string extra, and a missing extra throws. An empty code is
            // ignored, while a non-empty one is shown in the field and verified at once.
            val message: String = intent.extras!!.getString("SMSCode")!!
            if (message.length > 0) {
                binding!!.viewModel!!.verificationCode.value = message
                binding.etVerficationCodeSignInActivity.setText(message)
                onStartVerify(message)
            }
        }
    }

    override fun updateTimerWithClickableSpan(timeToShow: String, isFinish: Boolean) {
        var text: String = "${getString(R.string.after_)} ${timeToShow}"

        binding.tvTimerLoginActivity.setText(text)
        // Each timer tick replaces the click listener, so the latest isFinish decides what the
        // button does. For example, a tick with isFinish false makes clicks do nothing until the
        // final tick.
        binding.btnResend.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (isFinish) {
                    // When isUsed is "1" the SMS is sent again through Firebase. Any other value
                    // opens registration instead.
                    if (binding.viewModel!!.isUsed!!.compareTo("1") == 0) startFireBaseAuthentication()
                    else openCompleteRegisterScreen()
                }
            }
        })
    }

    override fun openCompleteRegisterScreen() {
        val intent = Intent(this, CompleteRegisterActivity::class.java)
        // Passes the mobile number and calling code on, and the outcome returns through
        // onActivityResult under requestCodeSignUpActivity.
        intent.putExtra("mobile", binding!!.viewModel!!.mobileNumber.value!!)
        intent.putExtra("callingCodes", binding!!.viewModel!!.countryCode.value!!)
        startActivityForResult(intent, Constants().requestCodeSignUpActivity)
        overridePendingTransition(R.anim.slide_from_right_to_left, R.anim.slide_in_left);
    }

    override fun openContuctUs() {
        startActivity(Intent(this, WriteToUsActivity::class.java))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK with isRegistered true closes this screen, returning isUser false. Every
        // other result leaves the login screen open.
        if (requestCode == Constants().requestCodeSignUpActivity && resultCode == Activity.RESULT_OK && data != null) {
            if (data.getBooleanExtra("isRegistered", false)) {
                val intent = Intent()
                intent.putExtra("isUser", false)
                setResult(Activity.RESULT_OK, intent)
                finish_activity()
            }
        }
    }
}
