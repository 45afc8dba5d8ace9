/*
 * Collects a mobile number and country calling code for sign-up, asks the server to send a
 * verification code, and on success opens ConfirmMobileActivity with that number. The chosen
 * country is held in countryModel. It is first taken from the detected country id in
 * parentResponseModel and can later be replaced from a bottom sheet, and setCountryData shows it
 * as the code label and flag image. doOnCreate must inflate the binding before initializeViews and
 * setListener use it. Registration results from the confirm and login screens are passed back to
 * this activity's caller, with ISSignUp telling which path finished.
 */
package bravevel.student

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.bumptech.glide.Glide

import bravevel.student.databinding.ActivitySignUpBinding
import bravevel.student.model.CountryModel
import bravevel.student.model.ParentResponseModel
import bravevel.student.network_connection.Connection
import bravevel.student.network_connection.ConnectionCallback
import bravevel.student.network_connection.ConnectionHandler
import bravevel.student.network_connection.JsonParser
import bravevel.student.network_connection.URL
import bravevel.student.observer.OnBottomSheetItemClickListener
import bravevel.student.util.Constants
import bravevel.student.view.sub.BottomSheetCountryItemFragment

class SignupActivity : BaseActivity(R.string.sign_up, true, true, false, false, true) {

    lateinit var binding: ActivitySignUpBinding
    lateinit var registerResponseModel: ParentResponseModel
    /**
     * Starts as an empty CountryModel, so setCountryData and the URL builder always have an object
     * even when no country matched.
     */
    var countryModel: CountryModel = CountryModel()

    override fun doOnCreate(savedInstanceState: Bundle?) {
        binding = putContentView(R.layout.activity_sign_up) as ActivitySignUpBinding
        initializeViews()
        setListener()
    }

    override fun initializeViews() {
        selectDetectedCountry()
    }

    /**
     * Resets countryModel, then scans every country for one whose id compares equal to the
     * detected id. If several match, the last one wins. If none match, or the detected id is null
     * (the ?. call then yields null, never 0), the empty model stays and an empty code is shown.
     * parentResponseModel is dereferenced with !!, so a null there throws.
     */
    fun selectDetectedCountry() {
        countryModel = CountryModel()
        for (model in parentResponseModel!!.countries) {
            if (parentResponseModel!!.dedectedCountryId?.compareTo(model.id) == 0) {
                countryModel = model
            }
        }
        setCountryData()
    }

    /**
     * Puts the current model's calling code in the label and lets Glide load its flag into the
     * image view asynchronously.
     */
    fun setCountryData() {
        binding.tvCountryCodeSignupActivity.text = countryModel.callingCodes
        var builder = Glide
            .with(this)
            .load(countryModel.flag)
        builder.into(binding.ivFlagSignupActivity)
    }

    override fun setListener() {


        // The request is sent only when checkInputs passes.
        binding.btnContinueSignupActivity.setOnClickListener {
            if (checkInputs()) {
                getVerifyMobileData()
            }
        }
        binding.btnSigninSignupActivity.setOnClickListener {
            val intent = Intent(this, LoginActivity::class.java)
            // This request code is what onActivityResult uses to recognise the login screen's
            // result.
            startActivityForResult(intent, Constants().RequestCodeLoginActivity)
            overridePendingTransition(
                R.anim.slide_from_right_to_left,
                R.anim.slide_in_left
            );
        }
        binding.layoutCountryCodeSignupActivity.setOnClickListener {
            val fragment = BottomSheetCountryItemFragment()
            val bundle = Bundle();
            // The bottom sheet gets the same countries list that the click handler below indexes
            // by position, so the list must not change while the sheet is open.
            bundle.putSerializable("CountryModels", parentResponseModel!!.countries);
            bundle.putSerializable("title", getString(R.string.country_code));
            fragment.arguments = bundle
            fragment.setOnBottomSheetItemClickObserver(object :
                OnBottomSheetItemClickListener {
                override fun onBottomSheetItemClickListener(position: Int) {
                    countryModel = parentResponseModel!!.countries.get(position)
                    setCountryData()
                }
            })
            fragment.show(supportFragmentManager, fragment.getTag())
        }
    }

    /**
     * Rejects only an empty field, marking it with an error; any non-empty text is accepted as it
     * is.
     */
    fun checkInputs(): Boolean {
        if (binding.tvMobileSignupActivity.text.toString().length == 0) {
            binding.tvMobileSignupActivity.error =
                getString(R.string.please_enter_a_valid_mobile);
            return false
        }
        return true
    }

    /**
     * Builds the path as base + "/" + calling code + mobile + "/" + language, with no separator
     * between code and number. For example, code "44", mobile "7700900" and language "en" give
     * ".../447700900/en".
     */
    fun getVerifyMobileData() {
        var url = URL().sendVerificationCodeUrl
        url += "/" + countryModel.callingCodes
        url += binding.tvMobileSignupActivity.text.toString()
        url += "/" + application.getAppLanguage()

        var parmes: HashMap<String, Any> = HashMap()
        // Only the base activity's default parameters go with the request; the user's data travels
        // in the path.
        parmes = getDefaultParams(parmes)
        ConnectionHandler.getInstance().startGetMethod(
            "",
            url,
            parmes,
            object : ConnectionCallback {
                override fun onStartConnection() {
                    showProgressDialog()
                }

                // The error text is parsed as a ParentResponseModel, and its error field is shown
                // anchored to the country code view. A parse exception falls into the catch below,
                // which shows the generic connection-failed message.
                override fun onFailureConnection(errorMessage: String?) {
                    try {
                        dismissProgressDialog()

                        registerResponseModel = JsonParser().getParentResponseModel(errorMessage)!!
                        if (registerResponseModel != null) {

                            showMessage(
                                binding.tvCountryCodeSignupActivity,
                                registerResponseModel.error
                            )
                        } else {
                            if (Connection.isInternetAvailable(this@SignupActivity) && errorMessage != null && errorMessage != "") {
                                showMessage(binding.tvCountryCodeSignupActivity, errorMessage)
                            } else {
                                showMessage(
                                    binding.tvCountryCodeSignupActivity,
                                    getString(R.string.server_connection_failed)
                                )
                            }
                        }
                    } catch (e: Exception) {
                        showMessage(
                            binding.tvCountryCodeSignupActivity,
                            getString(R.string.server_connection_failed)
                        )

                    }
                }

                // A parsed response counts as success and moves on to confirmation. The mobile
                // number and calling code are sent as separate extras, not the joined form used in
                // the URL.
                override fun onSuccessConnection(successMessage: String?) {
                    try {
                        dismissProgressDialog()

                        registerResponseModel =
                            JsonParser().getParentResponseModel(successMessage)!!
                        if (registerResponseModel != null) {
                            val intent =
                                Intent(this@SignupActivity, ConfirmMobileActivity::class.java)
                            intent.putExtra("mobile", binding.tvMobileSignupActivity.text.toString())
                            intent.putExtra("callingCodes", countryModel.callingCodes)
                            // This request code routes ConfirmMobileActivity's result to the first
                            // branch of onActivityResult.
                            startActivityForResult(
                                intent,
                                Constants().requestCodeSignUpActivity
                            )
                            overridePendingTransition(
                                R.anim.slide_from_right_to_left,
                                R.anim.slide_in_left
                            );
                        } else {
                            showMessage(
                                binding.tvCountryCodeSignupActivity,
                                getString(R.string.server_connection_failed)
                            );
                        }
                    } catch (e: Exception) {
                        showMessage(
                            binding.tvCountryCodeSignupActivity,
                            getString(R.string.server_connection_failed)
                        )

                    }
                }

                // A session-expired signal is handed to the activity's own onLoginAgain.
                override fun onLoginAgain(errorMessage: String?) {
                    this@SignupActivity.onLoginAgain()
                }

            }
        )

    }

    /**
     * Both branches act only on RESULT_OK with data and isRegistered true. In that case this
     * screen returns RESULT_OK to its caller and closes; otherwise it stays open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants().requestCodeSignUpActivity) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val isRegistered = data!!.getBooleanExtra("isRegistered", false)
                if (isRegistered) {
                    val intent = Intent()
                    // ISSignUp true tells the caller that registration finished through the
                    // confirm-mobile path.
                    intent.putExtra("ISSignUp", true)
                    intent.putExtra("isRegistered", isRegistered)
                    setResult(RESULT_OK, intent)
                    finish_activity()
                }
            }
        } else if (requestCode == Constants().RequestCodeLoginActivity) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val isRegistered: Boolean = data.getBooleanExtra("isRegistered", false)
                val isChoosedPath = data.getBooleanExtra("isChoosedPath", false)
                if (isRegistered) {
                    val intent = Intent()
                    // ISSignUp false marks the login path, and isChoosedPath from login is passed
                    // through unchanged, defaulting to false when absent.
                    intent.putExtra("ISSignUp", false)
                    intent.putExtra("isRegistered", isRegistered)
                    intent.putExtra("isChoosedPath", isChoosedPath)
                    setResult(RESULT_OK, intent)
                    finish_activity()
                }
            }
        }
    }

}
