/*
 * Shows the user's learning path choices and saves a new choice to the server. On start the
 * content is hidden while getLearningPathData loads the path list. On success, setData and
 * initPaths fill three radio buttons from learning_paths entries 0 to 2 and preselect the user's
 * stored path. The radio listeners and the teacher-gender bottom sheet update selectedLearningPath
 * and selectedTeacherGender. The choose button runs checkData and then saveLearningPathData, which
 * posts the choice, stores the returned user in parentResponseModel and Preferences, and closes
 * the screen.
 */
package bravevel.student

import android.os.Bundle
import android.view.View
import android.widget.Toast

import bravevel.student.databinding.ActivityEditPathBinding
import bravevel.student.model.LearningPathResponseModel
import bravevel.student.model.ParentResponseModel
import bravevel.student.network_connection.Connection
import bravevel.student.network_connection.ConnectionCallback
import bravevel.student.network_connection.ConnectionHandler
import bravevel.student.network_connection.JsonParser
import bravevel.student.network_connection.URL
import bravevel.student.observer.OnBottomSheetItemClickListener
import bravevel.student.util.Preferences
import bravevel.student.view.sub.BottomSheetGenderItemFragment

class EditPathActivity  : BaseActivity(R.string.edit_path,true,true,false, false,true) {
    /**
     * Assigned in both callbacks of getLearningPathData. initPaths and saveLearningPathData read
     * learning_paths by position 0, 1 and 2, so a load must have succeeded before either runs.
     */
    lateinit var learningPathResponseModel: LearningPathResponseModel
    /**
     * Holds the parsed reply of the update request. It is read for its error, user and
     * showFreeBalance fields.
     */
    lateinit var saveLearningPathResponseModel:ParentResponseModel
    /**
     * Position in learning_paths of the chosen path (0, 1 or 2). It stays -1 until initPaths or a
     * radio listener sets it, and saveLearningPathData uses it directly as a list index.
     */
    var selectedLearningPath: Int=-1
    /**
     * Teacher gender: 0 is male, 1 is female, -1 means not chosen. It is sent only when not -1,
     * and checkData requires it for path 2.
     */
    var selectedTeacherGender: Int = -1
    lateinit var binding: ActivityEditPathBinding
    override fun doOnCreate(savedInstanceState: Bundle?) {
        binding = putContentView(R.layout.activity_edit_path) as ActivityEditPathBinding
        setAppBarlightAndStatusBarDark(R.color.isabelline
        )
        initializeViews()
        setListener()
    }

    override fun initializeViews() {
        setSwipeRefreshLayoutColor(binding.swipeRefreshEditPathActivity)
        // The content stays hidden until setData shows it after a successful load.
        binding.layoutContainerEditPathActivity.visibility=View.GONE
        getLearningPathData()
    }

    override fun setListener() {
        binding.swipeRefreshEditPathActivity.setOnRefreshListener { this.getLearningPathData() }
        // Pull-to-refresh is enabled only while the scroll view is at its top. Otherwise an upward
        // scroll inside the content would start a reload.
        binding.scrollviewEditPathActivity.viewTreeObserver.addOnScrollChangedListener {
            binding.swipeRefreshEditPathActivity.isEnabled =
                binding.scrollviewEditPathActivity.scrollY == 0
        }
        // Each path radio button records its own index when checked and shows its detail view.
        // When unchecked it only hides that view. The newly checked button's listener then
        // overwrites selectedLearningPath.
        binding.rbCorrectRecitationEditPathActivity.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked){
                selectedLearningPath=0
                binding.tvCorrectRecitationDetailsEditPathActivity.visibility=View.VISIBLE
            }else{
                binding.tvCorrectRecitationDetailsEditPathActivity.visibility=View.GONE
            }
        }

        binding.rbSaveAndReviewEditPathActivity.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked){
                selectedLearningPath=1
                binding.tvSaveAndReviewDetailsEditPathActivity.visibility=View.VISIBLE
            }else{
                binding.tvSaveAndReviewDetailsEditPathActivity.visibility=View.GONE
            }
        }

        // Index 2 is the only path that checkData ties to a teacher gender. Checking it shows its
        // expandable section.
        binding.rbEducationYoung.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked){
                selectedLearningPath=2
                binding.exapndEducationYoungEditPathActivity.visibility=View.VISIBLE
            }else{
                binding.exapndEducationYoungEditPathActivity.visibility=View.GONE
            }
        }


        // A new bottom sheet is built on each click, with an empty argument bundle.
        binding.btnTeacherTypeEditPathActivity.setOnClickListener {
            val bottomSheetGender = BottomSheetGenderItemFragment()
            val bundle = Bundle()
            bottomSheetGender.arguments = bundle
            bottomSheetGender.setOnBottomSheetItemClickObserver(object :
                OnBottomSheetItemClickListener {
                // Position 0 maps to male and any other position to female. saveLearningPathData
                // uses the same mapping when it sends "male" or "female".
                override fun onBottomSheetItemClickListener(position: Int) {
                    selectedTeacherGender = position

                    if (position == 0) {
                        binding.tvTeacherTypeEditPathActivity.text =
                            getString(R.string.male)
                    } else {
                        binding.tvTeacherTypeEditPathActivity.text =
                            getString(R.string.female)
                    }
                }
            })
            bottomSheetGender.show(supportFragmentManager, bottomSheetGender.tag)
        }


        binding.btnChoosePathEditPathActivity.setOnClickListener {
            if (checkData()) {
                saveLearningPathData()
            }
        }
    }
    /**
     * Blocks saving only when path 2 is chosen without a gender. For example, path 2 with gender
     * -1 shows a message and returns false, while path 0 or 1 with gender -1 passes.
     */
    fun checkData(): Boolean {
        if(selectedLearningPath==2 && selectedTeacherGender==-1){
            showMessage(binding.btnChoosePathEditPathActivity, getString(R.string.please_choose_teacher_gender))
            return false
        }
        return true
    }

    /**
     * Called only from the success callback, once learningPathResponseModel holds the parsed list.
     */
    fun setData() {
        binding.layoutContainerEditPathActivity.visibility = View.VISIBLE
        binding.layoutError.layoutErrorCase.visibility = View.GONE
        initPaths()

    }


    /**
     * First resets the screen to path 0 as the default, then overrides that with the user's stored
     * path if it matches one of the three. Setting isChecked also fires the radio listener, which
     * makes the same index and visibility changes as the lines after it.
     */
    fun initPaths() {
        binding.rbCorrectRecitationEditPathActivity.isChecked=true
        selectedLearningPath=0
        binding.tvCorrectRecitationDetailsEditPathActivity.visibility=View.VISIBLE
        binding.tvSaveAndReviewDetailsEditPathActivity.visibility=View.GONE
        binding.exapndEducationYoungEditPathActivity.visibility=View.GONE
        // Button labels and details come from fixed positions 0, 1 and 2. A list shorter than
        // three throws here, and the catch in onSuccessConnection turns that into the error panel.
        binding.rbCorrectRecitationEditPathActivity.text=learningPathResponseModel.learning_paths[0].name_by_language
        binding.tvCorrectRecitationDetailsEditPathActivity.text=learningPathResponseModel.learning_paths[0].description_by_language
        binding.rbSaveAndReviewEditPathActivity.text=learningPathResponseModel.learning_paths[1].name_by_language
        binding.tvSaveAndReviewDetailsEditPathActivity.text=learningPathResponseModel.learning_paths[1].description_by_language
        binding.rbEducationYoung.text=learningPathResponseModel.learning_paths[2].name_by_language
        binding.tvEducationYoungDetailsEditPathActivity.text=learningPathResponseModel.learning_paths[2].description_by_language

        // The stored path is matched by id equality (compareTo returning 0). If learning_path is
        // not initialized, is null, or matches none of the three ids, the default path 0 stays
        // selected.
        if(parentResponseModel!!.user.isLearningPathInitialized==true && parentResponseModel!!.user.learning_path!=null && parentResponseModel!!.user.learning_path.id.compareTo(learningPathResponseModel.learning_paths[0].id)==0)
        {
            selectedLearningPath=0
            binding.rbCorrectRecitationEditPathActivity.isChecked=true
        }else if(parentResponseModel!!.user.isLearningPathInitialized==true && parentResponseModel!!.user.learning_path!=null && parentResponseModel!!.user.learning_path.id.compareTo(learningPathResponseModel.learning_paths[1].id)==0)
        {
            selectedLearningPath=1
            binding.rbSaveAndReviewEditPathActivity.isChecked=true
        }else if(parentResponseModel!!.user.isLearningPathInitialized==true && parentResponseModel!!.user.learning_path!=null && parentResponseModel!!.user.learning_path.id.compareTo(learningPathResponseModel.learning_paths[2].id)==0)
        {
            binding.rbEducationYoung.isChecked=true
            selectedLearningPath=2
            // Only the exact string "male" selects 0. Any other stored value selects female (1).
            if(parentResponseModel!!.user.learning_path_gender.compareTo("male")==0)
            {
                selectedTeacherGender=0
                binding.tvTeacherTypeEditPathActivity.text=getString(R.string.male)
            }else {
                selectedTeacherGender=1
                binding.tvTeacherTypeEditPathActivity.text=getString(R.string.female)
            }
        }
    }

    /**
     * Swaps the content for the error panel, whose retry text reloads through getLearningPathData.
     * When isShowMessage is true the title argument is shown. Otherwise the no_connection string
     * is shown in both branches. The message argument is not displayed by this method.
     */
    internal fun showError(isNoConnection: Boolean, isShowMessage: Boolean, title: String?, message: String?) {
        binding.layoutContainerEditPathActivity.visibility=View.GONE
        binding.layoutError.layoutErrorCase.visibility=View.VISIBLE
        binding.layoutError.ivError.visibility=View.GONE
        binding.layoutError.tvErrorTitleConnection.visibility=View.VISIBLE
        binding.layoutError.tvRetry.visibility=View.VISIBLE
        binding.layoutError.tvRetry.text=getString(R.string.try_again)
        binding.layoutError.ivErrorAnimation.setAnimation("error_for_white_and_munsell_bg.json")
        binding.layoutError.ivErrorAnimation.playAnimation()
        binding.layoutError.tvRetry.setOnClickListener { getLearningPathData()}
        if (isShowMessage) {
            binding.layoutError.tvErrorTitleConnection.text=title
        } else {
            if (isNoConnection) {
                binding.layoutError.tvErrorTitleConnection.text=getString(R.string.no_connection)
            } else {
                binding.layoutError.tvErrorTitleConnection.text=getString(R.string.no_connection)
            }
        }
    }


    fun getLearningPathData() {
        val learningPathDetailsUrl = URL().getLearningPathDetailsUrl()
        // Without a stored token, an empty string is sent instead.
        val apiToken = Preferences.getInstance().getAPIToken() ?: ""
        val defaultParams = getDefaultParams(HashMap())
        ConnectionHandler.getInstance().startGetMethod(apiToken, learningPathDetailsUrl, defaultParams, object : ConnectionCallback {
            override fun onStartConnection() {
                binding.layoutError.layoutErrorCase.visibility=View.GONE
                // Any earlier error panel is hidden while the refresh spinner runs.
                binding.swipeRefreshEditPathActivity.setRefreshing(true)
            }

            override fun onFailureConnection(message: String?) {
                try {
                    binding.swipeRefreshEditPathActivity.setRefreshing(false)
                    // A failure body may still parse into the model. In that case its user is
                    // copied into parentResponseModel and saved to Preferences, and its error text
                    // becomes the error title. Any exception on this path falls through to the
                    // generic no-connection panel.
                    learningPathResponseModel = JsonParser().getLearningPathResponseModel(message)
                    if (learningPathResponseModel != null) {
                        parentResponseModel!!.user=learningPathResponseModel.user
                        Preferences.getInstance().saveParentResponseModel(JsonParser().ConvertParentResponseModelToJson(parentResponseModel!!)!!)
                        showError(!Connection.isInternetAvailable(this@EditPathActivity), true, learningPathResponseModel.error, getString(R.string.server_connection_failed))
                    } else {
                        if (Connection.isInternetAvailable(this@EditPathActivity) && message != null && message != "") {
                            showError(!Connection.isInternetAvailable(this@EditPathActivity), true, getString(R.string.server_connection_failed), message)
                        } else {
                            showError(!Connection.isInternetAvailable(this@EditPathActivity), false, null, null)
                        }
                    }
                } catch (e: Exception) {
                    showError(!Connection.isInternetAvailable(this@EditPathActivity), false, null, null)
                }
            }

            override fun onSuccessConnection(response: String?) {
                try {
                    binding.swipeRefreshEditPathActivity.setRefreshing(false)
                    learningPathResponseModel = JsonParser().getLearningPathResponseModel(response)
                    if (learningPathResponseModel != null) {
                        // Only a successful parse reveals the content. Exceptions from parsing or
                        // from initPaths end in the generic error panel.
                        setData()
                    } else {
                        showError(!Connection.isInternetAvailable(this@EditPathActivity), false, null, null)
                    }
                } catch (e: Exception) {
                    showError(!Connection.isInternetAvailable(this@EditPathActivity), false, null, null)
                }
            }

            override fun onLoginAgain(message: String?) {
                // Delegates to the activity's own onLoginAgain.
                onLoginAgain()
            }
        })
    }

    /**
     * Builds the update body from the chosen path plus the user's current settings, so those
     * settings are sent along with it. An unset favourite language is sent as "0" and an unset
     * mushaf as "1".
     */
    fun saveLearningPathData() {
        val updateLearningPathDetailsUrl = URL().getUpdateLearningPathDetailsUrl()
        val defaultParams = getDefaultParams(HashMap())
        // The selected position becomes the path id. For example, selectedLearningPath 1 sends
        // learning_paths[1].id.
        defaultParams["learning_path"] = learningPathResponseModel.learning_paths[selectedLearningPath].id
        if (parentResponseModel!!.user.isStudentTeacherFavLanguageInitialized()) {
            defaultParams["student_teacher_fav_language"] = parentResponseModel!!.user.student_teacher_fav_language
        } else {
            defaultParams["student_teacher_fav_language"] = "0"
        }
        // The gender key is left out entirely while no gender is chosen. This is the case for
        // paths 0 and 1 unless a gender was stored or picked earlier.
        if (selectedTeacherGender != -1) {
            defaultParams["learning_path_gender"] = if (selectedTeacherGender == 0) "male" else "female"
        }
        defaultParams["recitation_mode"] = parentResponseModel!!.user.recitation_mode.id
        defaultParams["video_preference"] = Preferences.getInstance().getVideoPref()
        if (parentResponseModel!!.user.isUserMushafInitialized) {
            defaultParams["mushaf"] = parentResponseModel!!.user.user_mushaf.id
        } else {
            defaultParams["mushaf"] = "1"
        }
        // Unlike getLearningPathData, the stored token is asserted non-null here rather than
        // replaced by an empty string.
        ConnectionHandler.getInstance().startPostMethodWithGSONParams(Preferences.getInstance().getAPIToken()!!, updateLearningPathDetailsUrl, defaultParams, object : ConnectionCallback {
            override fun onStartConnection() {
                showProgressDialog()
            }

            override fun onFailureConnection(message: String?) {
                try {
                    dismissProgressDialog()
                    // The !! makes a null parse throw into the catch, which shows the generic
                    // server_connection_failed message.
                    saveLearningPathResponseModel = JsonParser().getParentResponseModel(message)!!
                    if (saveLearningPathResponseModel != null) {
                        showMessage(binding.btnChoosePathEditPathActivity, saveLearningPathResponseModel.error)
                    } else {
                        if (Connection.isInternetAvailable(this@EditPathActivity) && message != null && message != "") {
                            showMessage(binding.btnChoosePathEditPathActivity, message)
                        } else {
                            showMessage(binding.btnChoosePathEditPathActivity, getString(R.string.server_connection_failed))
                        }
                    }
                } catch (e: Exception) {
                    showMessage(binding.btnChoosePathEditPathActivity, getString(R.string.server_connection_failed))
                }
            }

            // On success, showFreeBalance is saved as true only when it equals "1". The returned
            // user replaces parentResponseModel.user, the whole model is saved as JSON in
            // Preferences, and the screen closes after a toast.
            override fun onSuccessConnection(response: String?) {
                try {
                    dismissProgressDialog()
                    saveLearningPathResponseModel = JsonParser().getParentResponseModel(response)!!
                    if (saveLearningPathResponseModel != null) {
                        Preferences.getInstance().saveShowFreeBalance(saveLearningPathResponseModel.showFreeBalance.compareTo("1")==0)
                        parentResponseModel!!.user=saveLearningPathResponseModel.user
                        Preferences.getInstance().saveParentResponseModel(JsonParser().ConvertParentResponseModelToJson(parentResponseModel!!)!!)
                        Toast.makeText(this@EditPathActivity, getString(R.string.your_path_edited_successfully), Toast.LENGTH_LONG).show()
                        finish_activity()
                    } else {
                        showMessage(binding.btnChoosePathEditPathActivity, getString(R.string.server_connection_failed))
                    }
                } catch (e: Exception) {
                    showMessage(binding.btnChoosePathEditPathActivity, getString(R.string.server_connection_failed))
                }
            }

            // An expired session during saving is handled the same way as during loading.
            override fun onLoginAgain(message: String?) {
                onLoginAgain()
            }
        })
    }
}
