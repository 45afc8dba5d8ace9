/*
 * Shows the signed-in user's profile in an editable form and sends changes to the server. Startup
 * hides the form and calls getUserInfoData; a successful response replaces the user inside the
 * shared parentResponseModel, caches it in Preferences and calls setData to fill and reveal the
 * form, while a failure calls showError. The picture, gender and country pickers write into
 * customGalleryModels, selectedGender and countryModel, and updateProfileData reads those fields
 * together with the name and email text. The edit button runs checkInputs before
 * updateProfileData, and a successful update changes the cached model, returns a profileEdited
 * result and closes the screen.
 */
package bravevel.student

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.zaldeRex.gallerylib.model.GalleryModel
import com.zaldeRex.gallerylib.util.GalleryConstants
import com.zaldeRex.gallerylib.view.GalleryActivity
import bravevel.student.databinding.ActivityUserProfileBinding
import bravevel.student.model.CountryModel
import bravevel.student.model.ParentResponseModel
import bravevel.student.network_connection.Connection
import bravevel.student.network_connection.ConnectionCallback
import bravevel.student.network_connection.ConnectionHandler
import bravevel.student.network_connection.JsonParser
import bravevel.student.network_connection.URL
import bravevel.student.observer.OnBottomSheetItemClickListener
import bravevel.student.util.DataProvider
import bravevel.student.util.EmailValidator
import bravevel.student.util.Preferences
import bravevel.student.view.sub.BottomSheetCountryItemFragment
import bravevel.student.view.sub.BottomSheetGenderItemFragment
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.nio.charset.Charset

class UserProfileActivity : BaseActivity(R.string.my_profile, true, true,false,false,true) {

    /**
     * Holds the last parsed user-info response; only its user is copied into parentResponseModel,
     * and it is assigned in the callbacks before any read.
     */
    lateinit var userInfoResponseModel: ParentResponseModel
    /**
     * Images picked in the gallery: they are passed back to the gallery as the current selection,
     * replaced on each result, and uploaded as avatar_url by updateProfileData. A null or empty
     * list sends an empty avatar_url instead.
     */
    internal var customGalleryModels: ArrayList<GalleryModel>? = arrayListOf()
    /**
     * Its id is sent as the country in updates; setData sets it from the loaded user and the
     * country sheet replaces it.
     */
    var countryModel = CountryModel()
    /**
     * Raw value sent to the server, kept apart from the localized text in the gender field; it
     * stays "male" until setData or the gender sheet changes it.
     */
    var selectedGender="male"
    lateinit var binding: ActivityUserProfileBinding
    /**
     * binding must be assigned first, because initializeViews and setListener both read it.
     */
    override fun doOnCreate(savedInstanceState: Bundle?) {
        binding = putContentView(R.layout.activity_user_profile) as ActivityUserProfileBinding
        setTitleGravity(Gravity.CENTER)
        setAppBarlightAndStatusBarDark(R.color.isabelline)
        initializeViews()
        setListener()
    }

    override fun initializeViews() {

        setSwipeRefreshLayoutColor(binding.swipeRefreshUserProfileActivity)
        // The form stays hidden until setData makes it visible after a successful load, so an
        // empty form is never shown.
        binding.layoutAllContainerUserProfileActivity.visibility = View.GONE
        getUserInfoData()
    }

    override fun setListener() {
        binding.swipeRefreshUserProfileActivity.setOnRefreshListener {
            getUserInfoData()
        }
        // refreshing is only possible while the page is scrolled to the top
        binding.scrllViewUserProfileActivity.viewTreeObserver.addOnScrollChangedListener {
            binding.swipeRefreshUserProfileActivity.isEnabled = binding.scrllViewUserProfileActivity.scrollY == 0

        }
        binding.tvSelectPicUserProfileActivity.setOnClickListener {
            val intent = Intent(this@UserProfileActivity, GalleryActivity::class.java)
            // A limit of one means at most one picture, and the current selection is passed so the
            // gallery can show it as already chosen.
            intent.putExtra(GalleryConstants.maxSelectionCount, 1)
            intent.putExtra(GalleryConstants.showType, GalleryConstants.galleryTypeImages)
            intent.putExtra(GalleryConstants.selected, customGalleryModels)
            intent.putExtra(GalleryConstants.language, Preferences.getInstance().applicationLocale)
            // The chosen picture comes back through onActivityResult under this same request code.
            startActivityForResult(intent, GalleryConstants.REQUEST_CODE_ADD_ITEM_GALLERY_One_Photo)
            overridePendingTransition(
                    R.anim.slide_from_right_to_left,
                    R.anim.slide_in_left)
        }
        binding.etUserCountryUserProfileActivity.setOnClickListener {
            val fragment = BottomSheetCountryItemFragment()
            val bundle = Bundle()
            // Requires parentResponseModel to be loaded with its countries list before the field
            // is tapped.
            bundle.putSerializable("CountryModels", parentResponseModel!!.countries)
            bundle.putSerializable("title", getString(R.string.country_code))
            fragment.arguments = bundle
            fragment.setOnBottomSheetItemClickObserver(object : OnBottomSheetItemClickListener {
                override fun onBottomSheetItemClickListener(mPosition: Int) {
                    // The position indexes the same countries list handed to the sheet. The field
                    // shows only the localized name, while countryModel keeps the id for the
                    // update.
                    countryModel=parentResponseModel!!.countries[mPosition]

                    binding.etUserCountryUserProfileActivity.setText(countryModel.name_by_language)

                }
            })
            fragment.show(supportFragmentManager, fragment.tag)
        }
        binding.etUserSexUserProfileActivity.setOnClickListener {
            val fragment = BottomSheetGenderItemFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            fragment.setOnBottomSheetItemClickObserver(object : OnBottomSheetItemClickListener {
                override fun onBottomSheetItemClickListener(mPosition: Int) {
                    // Position 0 maps to male and every other position to female, so tapping
                    // position 1 stores "female" and shows the localized female label.
                    if (mPosition == 0) {
                        selectedGender="male"
                        binding.etUserSexUserProfileActivity.setText(getString(R.string.male))
                    } else {
                        selectedGender="female"
                        binding.etUserSexUserProfileActivity.setText(getString(R.string.female))
                    }
                }
            })
            fragment.show(supportFragmentManager, fragment.tag)
        }
        binding.btnEditUserProfileActivity.setOnClickListener {
            // When checkInputs fails, nothing is sent and the error stays on the offending field.
            if(checkInputs())
            updateProfileData()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a completed gallery pick with data is handled; a cancelled pick keeps the previous
        // selection and preview.
        if (requestCode == GalleryConstants.REQUEST_CODE_ADD_ITEM_GALLERY_One_Photo && resultCode == RESULT_OK && data != null) {
            // The returned list replaces the whole selection, and updateProfileData later uploads
            // that list.
            customGalleryModels = data.extras!!.get("selected") as ArrayList<GalleryModel>
            if (customGalleryModels!!.size > 0) {
                // The preview uses only the first item, and only when its type equals the image
                // type (compareTo returning 0).
                if (customGalleryModels!![0].type.compareTo(GalleryConstants.galleryTypeImages) == 0) {
                    val builder = Glide.with(this).load("file://" + customGalleryModels!![0].sdcardPath).apply(RequestOptions.circleCropTransform())
                    // initiate load
                    builder.into(binding.ivUserPictureUserProfileActivity)
                }
            }
        }
    }
    /**
     * Copies parentResponseModel.user into the form and shows it; called after a successful fetch
     * has merged the fresh user.
     */
    fun setData(){
        binding.layoutAllContainerUserProfileActivity.visibility = View.VISIBLE
        binding.layoutError.layoutErrorCase.visibility = View.GONE
        // avatar_url is read only when its initialized flag is set; otherwise it counts as missing
        // and a bundled drawable is used.
        val url=if (parentResponseModel!!.user.isAvatarUrlInitialized) parentResponseModel!!.user.avatar_url else null
        if(url!=null && url.isNotEmpty()){
            // Placeholder and error image are both picked by gender: "female" gives the female
            // circle, while any other or uninitialized gender gives the male circle. Every fetched
            // avatar is disk cached.
            val builder = Glide.with(this).load(parentResponseModel!!.user.avatar_url).apply(RequestOptions.circleCropTransform().placeholder(if(parentResponseModel!!.user.isGenderInitialized)if (parentResponseModel!!.user.gender.compareTo("female")==0) R.drawable.avatar_female_circle else R.drawable.avatar_male_circle else R.drawable.avatar_male_circle).error( if(parentResponseModel!!.user.isGenderInitialized)if (parentResponseModel!!.user.gender.compareTo("female")==0) R.drawable.avatar_female_circle else R.drawable.avatar_male_circle else R.drawable.avatar_male_circle).diskCacheStrategy(DiskCacheStrategy.ALL))
            // initiate load
            builder.into(binding.ivUserPictureUserProfileActivity)}
        else {
            // With no URL, the female drawable is used only when gender is initialized and equals
            // "female"; every other case loads the male drawable.
            if(if(parentResponseModel!!.user.isGenderInitialized)parentResponseModel!!.user.gender.compareTo("female")==0 else false){
                val builder = Glide.with(this).load(R.drawable.avatar_female_circle)
                // initiate load
                builder.into(binding.ivUserPictureUserProfileActivity)}
            else {
                val builder = Glide.with(this).load(R.drawable.avatar_male_circle)
                // initiate load
                builder.into(binding.ivUserPictureUserProfileActivity)}        }
        binding.etUserNameUserProfileActivity.setText(parentResponseModel!!.user.name)
        binding.etUserEmailUserProfileActivity.setText(parentResponseModel!!.user.email)
        // If gender is not initialized, selectedGender keeps its earlier value, so the field text
        // and the value sent may disagree.
        if (parentResponseModel!!.user.isGenderInitialized) selectedGender=parentResponseModel!!.user.gender
        binding.etUserSexUserProfileActivity.setText(parentResponseModel!!.user.gender_by_lanuage)
        // The loaded country becomes the default, so an update without a new pick sends the same
        // country id again.
        countryModel=parentResponseModel!!.user.user_country
        // Uses the localized name when it is initialized and falls back to the plain name
        // otherwise.
        binding.etUserCountryUserProfileActivity.setText(if(parentResponseModel!!.user.user_country.isNameByLanguageInitialized()) parentResponseModel!!.user.user_country.name_by_language else parentResponseModel!!.user.user_country.name)
        baseBinding.actionBarBaseActivity.tvAnyTextCustomActionBar.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.star_gray_icon, 0)
        baseBinding.actionBarBaseActivity.tvAnyTextCustomActionBar.setTextColor(ContextCompat.getColor(this, R.color.ashgrey))
    }
    /**
     * Name is required, and email is optional but must validate when non-empty. It returns true
     * only when no field error was set: name "A" with empty email passes, while an empty name
     * fails no matter what the email is.
     */
    fun checkInputs():Boolean{
        val emailValidator = EmailValidator.getInstance()
        val isEmailValid = emailValidator.validate(binding.etUserEmailUserProfileActivity.text.toString())
        if (binding.etUserNameUserProfileActivity.text.toString().isEmpty()) {
            binding.etUserNameUserProfileActivity.error = getString(R.string.please_enter_a_valid_name)
        } else if (binding.etUserEmailUserProfileActivity.text.toString().isNotEmpty() && !isEmailValid) {
            binding.etUserEmailUserProfileActivity.error = getString(R.string.please_enter_a_valid_email)
        } else {
            return true
        }
        return false

    }

    /**
     * show error layout.
     */
    internal fun showError(isNoConnection: Boolean, isShowMessage: Boolean, title: String?, message: String?) {
        binding.layoutAllContainerUserProfileActivity.visibility = View.GONE
        binding.layoutError.layoutErrorCase.visibility = View.VISIBLE
        binding.layoutError.ivError.visibility = View.GONE
        binding.layoutError.tvErrorTitleConnection.visibility = View.VISIBLE
        binding.layoutError.tvRetry.visibility = View.VISIBLE
        binding.layoutError.tvRetry.text = getString(R.string.try_again)
        binding.layoutError.ivErrorAnimation.setAnimation("error_for_white_and_munsell_bg.json")
        binding.layoutError.ivErrorAnimation.playAnimation()
        // Retry calls getUserInfoData again, whose start callback hides this error block.
        binding.layoutError.tvRetry.setOnClickListener {
            getUserInfoData()
        }
        if (isShowMessage) {
            binding.layoutError.tvErrorTitleConnection.text = title
        } else if (isNoConnection) {
            binding.layoutError.tvErrorTitleConnection.text = getString(R.string.no_connection)
        } else {
            binding.layoutError.tvErrorTitleConnection.text = getString(R.string.no_connection)

        }

    }

    fun getUserInfoData() {
        val url = URL().userInfoUrl
        // Without a stored token, an empty string is sent as the token.
        val token: String = if (Preferences.getInstance().getAPIToken() != null)
            Preferences.getInstance().getAPIToken()!!
        else
            ""
        val params: HashMap<String, Any> = getDefaultParams(HashMap())
        ConnectionHandler.getInstance().startGetMethod(token, url, params, object : ConnectionCallback {
            override fun onStartConnection() {
                // The spinner set here is turned off at the start of both result callbacks.
                binding.layoutError.layoutErrorCase.visibility = View.GONE
                binding.swipeRefreshUserProfileActivity.isRefreshing = true
            }

            override fun onFailureConnection(message: String?) {
                try {
                    binding.swipeRefreshUserProfileActivity.isRefreshing = false
                    // The failure body is parsed as a response model so the server's error text
                    // can be the title; any exception while parsing falls through to the generic
                    // error.
                    userInfoResponseModel = JsonParser().getParentResponseModel(message)!!
                    if (userInfoResponseModel != null) {
                        showError(!Connection.isInternetAvailable(this@UserProfileActivity), isShowMessage = true, title = userInfoResponseModel.error, message = getString(R.string.server_connection_failed))
                    } else {
                        if (Connection.isInternetAvailable(this@UserProfileActivity) && message != null && message != "") {
                            showError(!Connection.isInternetAvailable(this@UserProfileActivity), isShowMessage = true, title = getString(R.string.server_connection_failed), message = message)
                        } else {
                            showError(!Connection.isInternetAvailable(this@UserProfileActivity), isShowMessage = false, null, null)
                        }
                    }
                } catch (ex: Exception) {
                    showError(!Connection.isInternetAvailable(this@UserProfileActivity), isShowMessage = false, null, null)
                }
            }

            override fun onSuccessConnection(message: String?) {

                    try {
                        binding.swipeRefreshUserProfileActivity.isRefreshing = false
                        // The reply is parsed into userInfoResponseModel, but the branch depends
                        // on the shared parentResponseModel already existing.
                        userInfoResponseModel = JsonParser().getParentResponseModel(message)!!
                        if (parentResponseModel != null) {
                            // The raw reply is saved first, then the existing model with only its
                            // user replaced is serialized and saved, which keeps the other cached
                            // fields.
                            Preferences.getInstance().saveParentResponseModel(message!!)
                            parentResponseModel!!.user = userInfoResponseModel.user
                            Preferences.getInstance().saveParentResponseModel(JsonParser().ConvertParentResponseModelToJson(parentResponseModel!!)!!)
                            // setData runs after the merge so it reads the newly fetched user.
                            setData()
                        } else {
                            showError(!Connection.isInternetAvailable(this@UserProfileActivity), isShowMessage = false, null, null)
                        }
                    } catch (ex: Exception) {
                        showError(!Connection.isInternetAvailable(this@UserProfileActivity), isShowMessage = false, null, null)

                    }
            }

            override fun onLoginAgain(message: String?) {
                // Session expiry is passed on to the activity's onLoginAgain.
                this@UserProfileActivity.onLoginAgain()
            }
        })
    }
    /**
     * Builds a multipart request from the form fields, selectedGender, countryModel and
     * customGalleryModels, then posts it with the stored token.
     */
    fun updateProfileData() {
        val updateProfileUrl = URL().updateProfileUrl

        val builder = getDefaultPostParams(MultipartBody.Builder())
        builder.addFormDataPart("name", binding.etUserNameUserProfileActivity.text.toString())
        builder.addFormDataPart("gender", selectedGender)
        builder.addFormDataPart("country", countryModel.id)
        builder.addFormDataPart("email", binding.etUserEmailUserProfileActivity.text.toString())
        try {
            if (customGalleryModels != null) {
                if (!customGalleryModels!!.isEmpty()) {
                    for (i in customGalleryModels!!.indices) {
                        // Each picked image is decoded through DataProvider into a File; any
                        // exception here shows an upload message and returns before a request is
                        // sent.
                        val mainImageResized = DataProvider().decodeImage(File(customGalleryModels!![i].sdcardPath), this)
                        val fileName = mainImageResized!!.name
                        builder.addFormDataPart("avatar_url", String(fileName.toByteArray(Charset.forName("ISO-8859-1")), Charset.forName("UTF-8")), RequestBody.create(MediaType.parse("*/*"), mainImageResized))
                    }

                }else {
                    // An empty avatar_url part is sent when no picture was chosen.
                    builder.addFormDataPart("avatar_url", "")
                }
            }else {
                builder.addFormDataPart("avatar_url", "")
            }
        }catch (e: java.lang.Exception) {
            showMessage(binding.root,  getString(R.string.error_while_uploading_profile_picture))
            return
        }
        // Unlike getUserInfoData, this call requires a stored token.
        ConnectionHandler.getInstance().startPostMethod(Preferences.getInstance().getAPIToken()!!, updateProfileUrl, builder.build(), object : ConnectionCallback {
            override fun onStartConnection() {
                // The progress dialog is dismissed in both the success and failure callbacks.
                showProgressDialog()
            }

            override fun onFailureConnection(message: String?) {
                try {
                    dismissProgressDialog()
                    val parentResponseModel = JsonParser().getParentResponseModel(message)!!
                    if(parentResponseModel!=null){
                        // Parsing a failure body lets the server's own error text be shown to the
                        // user.
                        showMessage(binding.root, parentResponseModel.error)
                    }else {
                        if (Connection.isInternetAvailable(this@UserProfileActivity) && message != null && message != "") {
                            showMessage(binding.root, message)
                        } else {
                            showMessage(binding.root, getString(R.string.server_connection_failed))
                        }
                    }

                }catch (e: Exception) {
                    showMessage(binding.root, getString(R.string.server_connection_failed))
                }
            }

            override fun onSuccessConnection(message: String?) {
                try {
                    dismissProgressDialog()
                    val parentResponseModel = JsonParser().getParentResponseModel(message)!!
                    if(parentResponseModel!=null){
                        // Only name and gender are written into the cached model here; email and
                        // country in the cache stay as they were.
                        this@UserProfileActivity.parentResponseModel!!.user.name=binding.etUserNameUserProfileActivity.text.toString()
                        this@UserProfileActivity.parentResponseModel!!.user.gender=selectedGender
                        Preferences.getInstance().saveParentResponseModel(JsonParser().ConvertParentResponseModelToJson(this@UserProfileActivity.parentResponseModel!!)!!)
                        Toast.makeText(this@UserProfileActivity,getString(R.string.profile_updated_successfully),Toast.LENGTH_LONG).show()
                        val intent = Intent()
                        // The caller receives RESULT_OK with profileEdited set to true before the
                        // screen closes.
                        intent.putExtra("profileEdited", true)
                        setResult(Activity.RESULT_OK, intent)
                        finish_activity()
                    }else {
                        showMessage(binding.root, getString(R.string.server_connection_failed))
                    }
                }catch (e: java.lang.Exception) {
                    showMessage(binding.root, getString(R.string.server_connection_failed))
                }
            }

            override fun onLoginAgain(message: String?) {
                this@UserProfileActivity.onLoginAgain()
            }
        })
    }
}
