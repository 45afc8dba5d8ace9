/*
 * Signs a user in with a mobile number and password, then hands the outcome back to the calling
 * activity. On creation the layout is bound, the country matching parentResponseModel's detected
 * id is preselected, and click listeners are attached. Continue validates the fields and posts the
 * credentials. On success it stores the session in Preferences and finishes with RESULT_OK plus
 * isRegistered and isChoosedPath. countryModel is shared between the country picker and the
 * request, and the forgot-password screen can also complete login through onActivityResult.
 */
package bravevel.student

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.bumptech.glide.Glide
import bravevel.student.databinding.ActivitySignInBinding
import bravevel.student.model.CountryModel
import bravevel.student.model.ParentResponseModel
import bravevel.student.network_connection.Connection
import bravevel.student.network_connection.ConnectionCallback
import bravevel.student.network_connection.ConnectionHandler
import bravevel.student.network_connection.JsonParser
import bravevel.student.network_connection.URL
import bravevel.student.observer.OnBottomSheetItemClickListener
import bravevel.student.util.Constants
import bravevel.student.util.Preferences
import bravevel.student.view.sub.BottomSheetCountryItemFragment

/**
 * Passes the login title resource and five boolean flags up to BaseActivity.
 */
class LoginActivity : BaseActivity(
    R.string.login
    , true, true, false, false, true) {

    lateinit var binding : ActivitySignInBinding
    lateinit var loginResponseModel: ParentResponseModel
    /**
     * Supplies the calling-code prefix for the request and the flag shown on screen; it stays an
     * empty CountryModel until a country is detected or picked.
     */
    var countryModel = CountryModel()

    override fun doOnCreate(savedInstanceState: Bundle?) {
        // binding must be assigned before initializeViews and setListener, since both read it.
        binding = this.putContentView(R.layout.activity_sign_in) as ActivitySignInBinding
        setTitleGravity(Gravity.CENTER)
        initializeViews()
        setListener()
    }

    override fun initializeViews() {
        selectDetectedCountry()
    }

    /**
     * Every country is scanned and the last one whose id matches dedectedCountryId wins; with
     * detected id 5 and countries 3, 5, 7 the id-5 model is chosen. With no match or a null
     * detected id, countryModel stays empty.
     */
    fun selectDetectedCountry(){
        countryModel = CountryModel()
        for (model in parentResponseModel!!.countries) {
            if (parentResponseModel!!.dedectedCountryId != null ) {
                if ( parentResponseModel!!.dedectedCountryId!!.compareTo(model.id) == 0 ) {
                    countryModel = model
                }
            }
        }
        setCountryData()
    }

    /**
     * Runs after detection and after each picker choice, so the code text and flag image always
     * show the current countryModel.
     */
    fun setCountryData(){
        binding.tvCountryCodeSignInActivity.text = countryModel.callingCodes
        Glide.with(this).load(countryModel.flag).into(binding.ivFlagSignInActivity)
    }

    override fun setListener() {
        binding.btnSignUpSignInActivity.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                // Sign-up simply returns to the previous screen.
                onBackPressed()
            }
        })

        binding.btnContinueSignInActivity.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                // The request is sent only when both fields pass validation.
                if (checkInputs()) {
                    getLoginData()
                }
            }
        })

        binding.btnForgotPasswordSignInActivity.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                // Launched for result under requestCodeForgotPasswordActivity; onActivityResult
                // matches that code to finish login from there.
                val intent = Intent(this@LoginActivity, ForgotPasswordActivity::class.java)
                startActivityForResult(intent, Constants().requestCodeForgotPasswordActivity)
                overridePendingTransition(R.anim.slide_from_right_to_left, R.anim.slide_in_left)
            }
        })

        binding.layoutCountryCodeSignInActivity.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                // The picker receives the same countries list it reports a position into, so the
                // returned index selects from parentResponseModel.countries directly.
                val bottomSheetDialogFragment = BottomSheetCountryItemFragment()
                val bundle = Bundle()
                bundle.putSerializable("CountryModels", parentResponseModel!!.countries)
                bundle.putSerializable("title", getString(R.string.country_code))
                bottomSheetDialogFragment.arguments = bundle
                bottomSheetDialogFragment.setOnBottomSheetItemClickObserver(object : OnBottomSheetItemClickListener {
                    override fun onBottomSheetItemClickListener(position: Int) {
                        countryModel = parentResponseModel!!.countries.get(position)
                        setCountryData()
                    }
                })
                bottomSheetDialogFragment.show(supportFragmentManager, bottomSheetDialogFragment.tag)
            }
        })

    }

    /**
     * Only the first failing field gets an error. The mobile check does not trim, so spaces count
     * as input, while a password made only of spaces is rejected.
     */
    fun checkInputs() : Boolean{
        if (binding.edtextMobileSignInActivity.text.toString().isEmpty()) {
            binding.edtextMobileSignInActivity.error = getString(R.string.please_enter_a_valid_mobile)
            return false
        } else if (binding.edtextPasswordSignInActivity.text.toString().trim().isEmpty()) {
            binding.edtextPasswordSignInActivity.error = getString(R.string.please_enter_a_valid_password)
            return false
        }
        return true
    }

    fun getLoginData(){
        val url = URL().loginUrl
        // Starts from getDefaultParams and adds full_mobile_number, the calling code joined to the
        // typed number. If callingCodes is "+20" and the field holds "1001234567", the value is
        // "+201001234567".
        val hashMap = getDefaultParams(HashMap<String, Any>())
        hashMap.put("full_mobile_number", countryModel.callingCodes + binding.edtextMobileSignInActivity.text.toString())
        hashMap.put("password", binding.edtextPasswordSignInActivity.text.toString())
        ConnectionHandler.getInstance()
            .startPostMethodWithGSONParams(
                ""
                , url
                , hashMap
                , object : ConnectionCallback {
                    override fun onStartConnection() {
                        showProgressDialog()
                    }

                    // The failure body is parsed as a response model so the server's error text
                    // can be shown. If the parser returns null, the !! throws and the catch shows
                    // the generic connection-failed message.
                    override fun onFailureConnection(message: String?) {
                        try {
                            dismissProgressDialog()
                            loginResponseModel = JsonParser().getParentResponseModel(message)!!
                            if (loginResponseModel != null) {
                                showMessage(binding.tvCountryCodeSignInActivity, loginResponseModel.error)
                            } else if (Connection.isInternetAvailable(this@LoginActivity)
                                && message != null && message != ""){
                                showMessage(binding.tvCountryCodeSignInActivity, message)
                            }else {
                                showMessage(binding.tvCountryCodeSignInActivity, getString(R.string.server_connection_failed))
                            }
                        } catch (e: Exception) {
                            showMessage(binding.tvCountryCodeSignInActivity, getString(R.string.server_connection_failed))
                        }
                    }

                    override fun onSuccessConnection(message: String?) {
                        try {
                            dismissProgressDialog()
                            // Any exception while parsing or saving lands in the catch below and
                            // leaves the user on this screen with a generic message.
                            loginResponseModel = JsonParser().getParentResponseModel(message)!!
                            if (loginResponseModel != null) {
                                Preferences.getInstance().saveUserPassword(binding.edtextPasswordSignInActivity.text.toString())
                                Preferences.getInstance().saveAPIToken(loginResponseModel.token)
                                Preferences.getInstance().saveUserID(loginResponseModel.user.id)
                                Preferences.getInstance().saveVideoPref(loginResponseModel.user.video_preference)
                                // The logged-in user is merged into parentResponseModel before it
                                // is serialized, so later reads of the stored model see this user.
                                parentResponseModel!!.user = loginResponseModel.user
                                Preferences.getInstance().saveParentResponseModel(
                                    JsonParser().ConvertParentResponseModelToJson(parentResponseModel!!)!!
                                )
                                Preferences.getInstance().saveNewNotifications(loginResponseModel.new_notifications)
                                Preferences.getInstance().saveNewMessages(loginResponseModel.new_messages)


                                // A chosen learning path is reported only when the user's path is
                                // initialized and learning_path is non-null; either missing gives
                                // false.
                                var isChooseLearningPath = false
                                if (loginResponseModel.user.isLearningPathInitialized && loginResponseModel.user.learning_path != null ){
                                    isChooseLearningPath = true
                                }
                                // The caller reads isRegistered and isChoosedPath from this result
                                // to decide where to go next.
                                val returnIntent = Intent()
                                returnIntent.putExtra("isRegistered", true)
                                returnIntent.putExtra("isChoosedPath", isChooseLearningPath)
                                setResult(Activity.RESULT_OK, returnIntent)
                                finish_activity()
                            } else {
                                showMessage(binding.tvCountryCodeSignInActivity, getString(R.string.server_connection_failed))
                            }
                        } catch (e: Exception) {
                            showMessage(binding.tvCountryCodeSignInActivity, getString(R.string.server_connection_failed))
                        }
                    }

                    override fun onLoginAgain(message: String?) {
                        // Delegates to BaseActivity's onLoginAgain.
                        onLoginAgain()
                    }
                })
    }

    /**
     * Acts only when the forgot-password screen returns RESULT_OK with isLoggedIn true; otherwise
     * this screen stays open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants().requestCodeForgotPasswordActivity
            && resultCode == Activity.RESULT_OK && data != null){
            if (data.getBooleanExtra("isLoggedIn", false)) {
                // Reloads parentResponseModel from Preferences, where the session saved by that
                // flow is read back, instead of using the copy held in memory.
                parentResponseModel = JsonParser().getParentResponseModel(Preferences.getInstance().parentResponseModel)
                val intent = Intent()
                var isChooseLearningPath = false
                if (parentResponseModel!!.user.isLearningPathInitialized && parentResponseModel!!.user.learning_path != null ){
                    isChooseLearningPath = true
                }
                // Returns the same extras as a direct login, so the caller handles both paths
                // alike.
                intent.putExtra("isRegistered", true)
                intent.putExtra("isChoosedPath", isChooseLearningPath)
                setResult(Activity.RESULT_OK, intent)
                finish_activity()
            }
        }
    }

}
