/*
 * Lets a user reset a forgotten password by entering a mobile number with a country calling code,
 * asking the server to start the reset, then opening ChangePasswordActivity. The country starts as
 * the server-detected one from parentResponseModel, which comes from the base class, and can be
 * changed in a bottom sheet. The selected countryModel drives both the shown code and flag and the
 * request URL. When the change-password screen returns RESULT_OK with isLoggedIn true, this screen
 * passes that flag back to its own caller and closes.
 */
package bravevel.student

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity

import com.bumptech.glide.Glide

import bravevel.student.databinding.ActivityForgotPasswordBinding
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

import java.util.HashMap

class ForgotPasswordActivity : BaseActivity(R.string.change_password, true, true, false, false, true) {
    lateinit var binding: ActivityForgotPasswordBinding
    lateinit var forgotPasswordResponseModel: ParentResponseModel
    /**
     * Starts as an empty CountryModel, so setCountryData and getData still have a value when no
     * country matches the detected id.
     */
    var countryModel: CountryModel = CountryModel()

    override fun doOnCreate(savedInstanceState: Bundle?) {
        binding = putContentView(R.layout.activity_forgot_password) as ActivityForgotPasswordBinding
        setTitleGravity(Gravity.CENTER)
        initializeViews()
        setListener()
    }

    override fun initializeViews() {
        selectDetectedCountry()
    }

    /**
     * Keeps the last country whose id compares equal to dedectedCountryId. If that id is null or
     * nothing matches, countryModel stays a fresh empty model. parentResponseModel must already be
     * set, or the !! throws.
     */
    fun selectDetectedCountry() {
        countryModel = CountryModel()
        for (country: CountryModel in parentResponseModel!!.countries) {
            val dedectedCountryId = parentResponseModel!!.dedectedCountryId
            if (dedectedCountryId != null
                && dedectedCountryId.compareTo(country.id) == 0) {
                countryModel = country
            }
        }
        setCountryData()
    }

    fun setCountryData() {
        binding.tvCountryCodeForgotPasswordActivity.text = countryModel.callingCodes
        Glide.with(this).load(countryModel.flag).into(binding.ivFlagForgotPasswordActivity)
    }

    override fun setListener() {
        // The request is sent only after checkInputs passes.
        binding.btnContinueForgotPasswordActivity.setOnClickListener {
            if (checkInputs()) {
                getData()
            }
        }
        binding.layoutCountryCodeForgotPasswordActivity.setOnClickListener {
            val bottomSheetCountryItemFragment = BottomSheetCountryItemFragment()
            val bundle = Bundle()
            // The sheet receives the same list that the callback indexes, so the clicked position
            // maps back to the same entry.
            bundle.putSerializable("CountryModels", parentResponseModel!!.countries)
            bundle.putSerializable("title", getString(R.string.country_code))
            bottomSheetCountryItemFragment.arguments = bundle
            bottomSheetCountryItemFragment.setOnBottomSheetItemClickObserver(object : OnBottomSheetItemClickListener {
                override fun onBottomSheetItemClickListener(position: Int) {
                    countryModel = parentResponseModel!!.countries[position]
                    setCountryData()
                }
            })
            bottomSheetCountryItemFragment.show(supportFragmentManager, bottomSheetCountryItemFragment.tag)
        }
    }

    /**
     * Only checks for empty text; there is no check on number format or length.
     */
    fun checkInputs(): Boolean {
        if (binding.edtextMobileForgotPasswordActivity.text.toString().isEmpty()) {
            binding.edtextMobileForgotPasswordActivity.error = getString(R.string.please_enter_a_valid_mobile)
            return false
        }
        return true
    }

    fun getData() {
        // The calling code and mobile are joined with no separator into one path segment. For
        // example, code "44" and mobile "7700" give ".../447700/" followed by the app language.
        val url = URL().forgetPasswordUrl.toString() + "/" + countryModel.callingCodes + "" + binding.edtextMobileForgotPasswordActivity.text.toString() + "/" + application.getAppLanguage()
        val params = getDefaultParams(HashMap())
        ConnectionHandler.getInstance().startGetMethod("", url, params, object : ConnectionCallback {
            override fun onStartConnection() {
                showProgressDialog()
            }

            override fun onSuccessConnection(response: String?) {
                try {
                    // Dismissing before parsing closes the dialog even when parsing throws. If the
                    // parser returns null, the !! throws and the catch shows
                    // server_connection_failed.
                    dismissProgressDialog()
                    forgotPasswordResponseModel = JsonParser().getParentResponseModel(response)!!
                    if (forgotPasswordResponseModel != null) {
                        val intent = Intent(this@ForgotPasswordActivity, ChangePasswordActivity::class.java)
                        // The mobile and the calling code go as separate extras, not in the joined
                        // form used in the URL.
                        intent.putExtra("mobile", binding.edtextMobileForgotPasswordActivity.text.toString())
                        intent.putExtra("callingCodes", countryModel.callingCodes)
                        // The outcome comes back in onActivityResult under this same request code.
                        startActivityForResult(intent, Constants().requestCodeForgotPasswordActivity)
                        overridePendingTransition(R.anim.slide_from_right_to_left, R.anim.slide_in_left)
                    } else {
                        showMessage(binding.tvCountryCodeForgotPasswordActivity, getString(R.string.server_connection_failed))
                    }
                } catch (e: Exception) {
                    showMessage(binding.tvCountryCodeForgotPasswordActivity, getString(R.string.server_connection_failed))
                }
            }

            override fun onFailureConnection(errorMessage: String?) {
                try {
                    dismissProgressDialog()
                    // The failure text is parsed as a server response so that its error field can
                    // be shown to the user.
                    forgotPasswordResponseModel = JsonParser().getParentResponseModel(errorMessage)!!
                    if (forgotPasswordResponseModel != null) {
                        showMessage(binding.tvCountryCodeForgotPasswordActivity, forgotPasswordResponseModel.error)
                    } else {
                        // The raw error text is shown only when the device is online and the text
                        // is non-empty; otherwise the generic failure message is shown.
                        if (Connection.isInternetAvailable(this@ForgotPasswordActivity) && errorMessage != null && errorMessage.isNotEmpty()) {
                            showMessage(binding.tvCountryCodeForgotPasswordActivity, errorMessage)
                        } else {
                            showMessage(binding.tvCountryCodeForgotPasswordActivity, getString(R.string.server_connection_failed))
                        }
                    }
                } catch (e: Exception) {
                    showMessage(binding.tvCountryCodeForgotPasswordActivity, getString(R.string.server_connection_failed))
                }
            }

            override fun onLoginAgain(errorMessage: String?) {
                // Hands a forced re-login request to this activity's own onLoginAgain.
                this@ForgotPasswordActivity.onLoginAgain()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for this screen's own request code is handled; anything else
        // falls through after the super call.
        if (requestCode == Constants().requestCodeForgotPasswordActivity && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val isLoggedIn = data.getBooleanExtra("isLoggedIn", false)
                // Only a true isLoggedIn is forwarded to the caller; otherwise this screen stays
                // open so the user can try again.
                if (isLoggedIn) {
                    val intent = Intent()
                    intent.putExtra("isLoggedIn", isLoggedIn)
                    setResult(Activity.RESULT_OK, intent)
                    finish_activity()
                }
            }
        }
    }
}
