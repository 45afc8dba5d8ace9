/*
 * Screen that takes a verification code for a mobile number handed in by the caller, checks it
 * with a GET request and, on success, opens CompleteRegisterActivity for a result. doOnCreate
 * reads the mobile number and calling code from the intent extras before it sets the click
 * listeners, so both are ready before any button press. When the next screen reports a completed
 * registration, this screen passes that result to its own caller and closes.
 */
package bravevel.student

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import bravevel.student.databinding.ActivityMobileConfirmBinding
import bravevel.student.model.ParentResponseModel
import bravevel.student.network_connection.Connection
import bravevel.student.network_connection.ConnectionCallback
import bravevel.student.network_connection.ConnectionHandler
import bravevel.student.network_connection.JsonParser
import bravevel.student.network_connection.URL
import bravevel.student.util.Constants

class ConfirmMobileActivity : BaseActivity(R.string.mobile_confirm,true,true,false,false,true){

    /**
     * Assigned in doOnCreate; every view access below depends on it.
     */
    lateinit var binding: ActivityMobileConfirmBinding

    lateinit var mobile: String
    lateinit var callingCodes: String
    lateinit var registerResponseModel: ParentResponseModel

    override fun doOnCreate(savedInstanceState:Bundle?) {

        binding = putContentView(R.layout.activity_mobile_confirm) as ActivityMobileConfirmBinding


        initializeViews()
        setListener()
    }

    override fun initializeViews() {
        // The caller must put both "mobile" and "callingCodes" extras, because the !! operators
        // throw when either is missing.
        mobile = intent.extras!!.getString("mobile")!!
        callingCodes = intent.extras!!.getString("callingCodes")!!
    }

    override fun setListener() {
        binding.btnContinueConfirmMobileActivity.setOnClickListener {
            if (checkInputs()) {
                getVerifyMobileData()
            }
        }

        // The resend button sends no request here; it only calls finish_activity.
        binding.btnResendConfirmMobileActivity.setOnClickListener {
            finish_activity()
        }

        // Uses the same slide animation as the forward move to the registration screen.
        binding.btnCallUsConfirmMobileActivity.setOnClickListener {
            val intent = Intent(this, WriteToUsActivity::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_from_right_to_left, R.anim.slide_in_left)
        }
    }

    /**
     * Only an empty field is rejected, so whitespace passes: " " has length 1. The error is shown
     * on the field itself.
     */
    fun checkInputs(): Boolean {
        var allDataIsOkay = true

        if (binding.edtextCodeConfirmMobileActivity.text.toString().length == 0) {
            binding.edtextCodeConfirmMobileActivity.error = getString(R.string.please_enter_a_valid_code)
            allDataIsOkay = false
        }
        return allDataIsOkay
    }

    fun getVerifyMobileData() {

        // The calling code and mobile are joined with no separator. For example, "20",
        // "1001234567" and code "4821" give validateCodeUrl/201001234567/4821/ followed by the app
        // language.
        val url =
            URL().validateCodeUrl + "/" + callingCodes + mobile + "/" + binding.edtextCodeConfirmMobileActivity.text.toString() + "/" + application.getAppLanguage()

        var param: HashMap<String, Any> = HashMap()
        // The request parameters are whatever getDefaultParams returns for the empty map.
        param = getDefaultParams(param)


        ConnectionHandler.instance.startGetMethod("", url, param, object : ConnectionCallback {
            // The error text is parsed as a ParentResponseModel and its error field is shown. If
            // parsing throws, the catch shows the generic server-failure message instead.
            override fun onFailureConnection(errorMessage: String?) {
                try {
                    dismissProgressDialog()
                    registerResponseModel = JsonParser().getParentResponseModel(errorMessage)!!
                    if (registerResponseModel != null) {
                            showMessage(binding.btnContinueConfirmMobileActivity, registerResponseModel.error)
                    }
                    else if (Connection.isInternetAvailable(this@ConfirmMobileActivity) && errorMessage != null && errorMessage != "") {
                        showMessage(binding.btnContinueConfirmMobileActivity, errorMessage)
                    }
                    else showMessage(binding.btnContinueConfirmMobileActivity, getString(R.string.server_connection_failed))

                }catch (e:Exception)
                {
                    showMessage(binding.btnContinueConfirmMobileActivity, getString(R.string.server_connection_failed))
                }
            }

            // Hands the callback straight to the activity's own onLoginAgain.
            override fun onLoginAgain(errorMessage: String?) {
                onLoginAgain()
            }

            // A parsed response moves the user forward with the same mobile and calling code. The
            // request code lets onActivityResult recognise the reply.
            override fun onSuccessConnection(response: String?) {
                try {
                    dismissProgressDialog()
                    registerResponseModel = JsonParser().getParentResponseModel(response)!!
                    if (registerResponseModel != null) {
                        val intent = Intent(this@ConfirmMobileActivity, CompleteRegisterActivity::class.java)
                        intent.putExtra("mobile", mobile)
                        intent.putExtra("callingCodes", callingCodes)
                        startActivityForResult(intent, Constants().requestCodeSignUpActivity)
                        overridePendingTransition(R.anim.slide_from_right_to_left, R.anim.slide_in_left)
                    }
                    else
                        showMessage(binding.btnContinueConfirmMobileActivity, getString(R.string.server_connection_failed))
                } catch (e: Exception) {
                    showMessage(binding.btnContinueConfirmMobileActivity, getString(R.string.server_connection_failed))
                }

            }

            // Shows the progress dialog when the request starts. The success and failure handlers
            // dismiss it before they do anything else.
            override fun onStartConnection() {
                showProgressDialog()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK with isRegistered true is passed back to the caller. Any other reply
        // leaves this screen open so the user can try again.
        if (requestCode == Constants().requestCodeSignUpActivity) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val isRegister = data.getBooleanExtra("isRegistered", false)
                if (isRegister) {
                    val intent = Intent()
                    intent.putExtra("isRegistered", isRegister)
                    setResult(Activity.RESULT_OK, intent)
                    finish_activity()
                }
            }

        }
    }


}
