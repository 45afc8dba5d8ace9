/*
 * Completes a password reset. The screen gets a mobile number and calling code from its launching
 * intent, checks a code and a new password typed twice, and posts them to the reset endpoint. On
 * success it stores the new password, token, user id and updated parent model in Preferences, then
 * returns RESULT_OK with "isLoggedIn" set to true. On failure it shows the server's error when one
 * can be parsed, else the raw message or a generic failure text. doOnCreate must run first because
 * it fills binding, mobile and callingCodes, which the later handlers read.
 */
package bravevel.student

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import bravevel.student.databinding.ActivityChangePasswordBinding
import bravevel.student.model.ParentResponseModel
import bravevel.student.network_connection.Connection
import bravevel.student.network_connection.ConnectionCallback
import bravevel.student.network_connection.ConnectionHandler
import bravevel.student.network_connection.JsonParser
import bravevel.student.network_connection.URL
import bravevel.student.util.Preferences
import java.util.HashMap

class ChangePasswordActivity : BaseActivity(
        R.string.change_password,
        true,
        true,
        false,
        false,
        true
) {

    lateinit var binding: ActivityChangePasswordBinding
    lateinit var mobile: String
    lateinit var callingCodes: String
    lateinit var resetPasswordResponseModel: ParentResponseModel


    override fun doOnCreate(savedInstanceState: Bundle?) {
        binding = putContentView(R.layout.activity_change_password) as ActivityChangePasswordBinding
        // Both extras are required. A launch without "mobile" or "callingCodes" throws here,
        // before the layout is used.
        mobile = intent.extras!!.getString("mobile")!!
        callingCodes = intent.extras!!.getString("callingCodes")!!
        setTitleGravity(Gravity.CENTER)
        initializeViews()
        setListener()
    }

    override fun initializeViews() {
    }

    override fun setListener() {
        binding.btnChangeChangePasswordActivity.setOnClickListener {
            if (checkInputs()) {
                getData()
            }
        }
        binding.btnCallUsChangePasswordActivity.setOnClickListener {
            val intent = Intent(this, WriteToUsActivity::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_from_right_to_left, R.anim.slide_in_left)
        }
        // The resend button only closes this screen, without setting a result.
        binding.btnResendChangePasswordActivity.setOnClickListener {
            finish_activity()
        }
    }

    /**
     * The checks run in order (code, password, match) and stop at the first failure, so only one
     * field shows an error at a time. Only emptiness is tested, so a one-character code passes.
     * Example: code "1234", password "abc" and repeat "abd" set the mismatch error on the repeated
     * field and return false.
     */
    fun checkInputs(): Boolean {
        val password = binding.edtextPasswordChangePasswordActivity.text.toString()
        val confirmPassword = binding.edtextRepeatedPasswordChangePasswordActivity.text.toString()
        if (binding.edtextCodeChangePasswordActivity.text.toString().length == 0) {
            binding.edtextCodeChangePasswordActivity.error = getString(R.string.please_enter_a_valid_code)
            return false
        } else if (password.length == 0) {
            binding.edtextPasswordChangePasswordActivity.error = getString(R.string.please_enter_a_valid_password)
            return false
        } else if (password.compareTo(confirmPassword) != 0) {
            binding.edtextRepeatedPasswordChangePasswordActivity.error = getString(R.string.passwords_do_not_match)
            return false
        }
        return true
    }

    fun getData() {
        var url: String = URL().resetPasswordUrl
        var params: HashMap<String, Any> = HashMap()
        params = getDefaultParams(params)
        // The number is a plain concatenation with no separator. For example, calling code "+20"
        // and mobile "1001234567" become "+201001234567".
        params.put("full_mobile_number", callingCodes + mobile)
        params.put("password", binding.edtextPasswordChangePasswordActivity.text.toString())
        params.put("code", binding.edtextCodeChangePasswordActivity.text.toString())

        // The progress dialog shows when the request starts. Each outcome handler dismisses it
        // first, so it closes even if parsing later throws.
        ConnectionHandler.getInstance().startPostMethodWithGSONParams("", url, params, object : ConnectionCallback {
            override fun onStartConnection() {
                showProgressDialog()
            }

            override fun onSuccessConnection(response: String?) {
                try {
                    dismissProgressDialog()
                    // Any parse problem or missing field, including a null user at the saveUserID
                    // call, goes to the catch and shows the generic failure message. Values saved
                    // to Preferences before the failing line stay saved.
                    resetPasswordResponseModel = JsonParser().getParentResponseModel(response)!!
                    if (resetPasswordResponseModel != null) {
                        Preferences.getInstance().saveUserPassword(binding.edtextPasswordChangePasswordActivity.text.toString())
                        Preferences.getInstance().saveAPIToken(resetPasswordResponseModel.token)
                        Preferences.getInstance().saveUserID(resetPasswordResponseModel.user!!.id)
                        // Only the user of the shared parent model is replaced; its other fields
                        // are kept before the whole model is serialized back to Preferences.
                        parentResponseModel!!.user = resetPasswordResponseModel.user
                        Preferences.getInstance().saveParentResponseModel(JsonParser().ConvertParentResponseModelToJson(parentResponseModel!!)!!)
                        val intent = Intent()
                        intent.putExtra("isLoggedIn", true)
                        // The result carries "isLoggedIn" set to true, so the launching screen can
                        // tell that the reset also stored a login session.
                        setResult(Activity.RESULT_OK, intent);
                        finish_activity()
                    } else {
                        showMessage(binding.btnChangeChangePasswordActivity, getString(R.string.server_connection_failed))
                    }
                } catch (e: Exception) {
                    showMessage(binding.btnChangeChangePasswordActivity, getString(R.string.server_connection_failed))
                }
            }

            override fun onFailureConnection(errorMessage: String?) {
                try {
                    dismissProgressDialog()
                    // The error body is parsed with the same model as a success, and its error
                    // field supplies the message shown.
                    resetPasswordResponseModel = JsonParser().getParentResponseModel(errorMessage)!!
                    if (resetPasswordResponseModel != null) {
                        showMessage(binding.btnChangeChangePasswordActivity, resetPasswordResponseModel.error!!)
                    } else {
                        // The raw message is shown only when the device reports internet access
                        // and the message is non-empty. Otherwise the generic failure text is
                        // used.
                        if (Connection.isInternetAvailable(this@ChangePasswordActivity) && errorMessage != null && errorMessage != "") {
                            showMessage(binding.btnChangeChangePasswordActivity, errorMessage)
                        } else {
                            showMessage(binding.btnChangeChangePasswordActivity, getString(R.string.server_connection_failed))
                        }
                    }
                } catch (e: Exception) {
                    showMessage(binding.btnChangeChangePasswordActivity, getString(R.string.server_connection_failed))
                }
            }

            // Passes the request on to the activity's own onLoginAgain.
            override fun onLoginAgain(errorMessage: String?) {
                this@ChangePasswordActivity.onLoginAgain()
            }
        }
        )
    }
}
