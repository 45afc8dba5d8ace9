/*
 * Lets a student choose a learning path, recitation mode, mushaf, optional teacher gender, teacher
 * language and video preference, then sends those choices to the server. Creation hides the
 * content and calls getLearningPathData. A parsed LearningPathResponseModel is rendered by
 * setData, initPaths and initLanguages, while a failure switches to the error layout through
 * showError, whose retry fetches again. Radio listeners and bottom-sheet callbacks store chosen
 * positions in four Int fields, with -1 meaning unset. The submit button runs checkData, and only
 * when it passes does saveLearningPathData turn those positions into ids from the same model, post
 * them, store the returned user and open MainActivity.
 */
package bravevel.student

import android.content.Intent
import android.os.Bundle
import android.view.View

import bravevel.student.databinding.ActivityChoosePathBinding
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
import bravevel.student.view.sub.BottomSheetMashafTypeFragment
import bravevel.student.view.sub.BottomSheetRecitationTypeFragment

class ChoosePathActivity : BaseActivity(R.string.choose_path_and_education_options, true, false, false, false,true) {

    lateinit var binding: ActivityChoosePathBinding
    /**
     * Assigned only in the getLearningPathData callbacks. The recitation and mushaf buttons and
     * saveLearningPathData read it, so they need a response to have arrived first.
     */
    lateinit var learningPathResponseModel: LearningPathResponseModel
    /**
     * Parsed result of the save request, written and read only inside the saveLearningPathData
     * callbacks.
     */
    lateinit var saveLearningPathResponseModel: ParentResponseModel

    /**
     * Each selection holds -1 until chosen, which is the value checkData tests. Otherwise it is a
     * position: learning path 0..2 and language index into the model lists, recitation and mushaf
     * into recitations and mashafs, and teacher gender is 0 for male and any other value for
     * female.
     */
    var selectedTeacherGender: Int = -1
    var selectedRecitation: Int = -1
    var selectedLearningPath: Int = -1
    var selectedMushaf: Int = -1


    override fun doOnCreate(savedInstanceState: Bundle?) {

        // The binding must exist before initializeViews and setListener run, because both
        // dereference it.
        binding = putContentView(R.layout.activity_choose_path) as ActivityChoosePathBinding

        setAppBarlightAndStatusBarDark(R.color.isabelline)

        initializeViews()
        setListener()
    }


    override fun initializeViews() {

        val swipeRefreshLayout = binding!!.swipeRefreshChoosePathActivity
        setSwipeRefreshLayoutColor(swipeRefreshLayout!!)

        val container = binding!!.layoutContainerChoosePathActivity
        // The container stays hidden until setData reveals it; showError hides it again.
        container!!.visibility = View.GONE
        getLearningPathData()
    }



    override fun setListener() {

        // A refresh replaces learningPathResponseModel and resets the path to 0 through initPaths.
        // The recitation, mushaf and gender positions keep their old values and are later applied
        // to the new lists.
        binding!!.swipeRefreshChoosePathActivity!!.setOnRefreshListener { getLearningPathData() }

        // Pull-to-refresh only while the content is scrolled to the top
        binding!!.scrollviewChoosePathActivity!!.viewTreeObserver.addOnScrollChangedListener {

            val scrollY = binding!!.scrollviewChoosePathActivity!!.scrollY
            binding!!.swipeRefreshChoosePathActivity!!.isEnabled = scrollY == 0

        }




        /*
                       Learning Path
         */

        binding!!.rbCorrectRecitationChoosePathActivity!!
            .setOnCheckedChangeListener { _, isChecked ->

                if(isChecked == true){
                    // Each path button writes its own index when checked; unchecking only hides
                    // details. selectedLearningPath therefore keeps the index of the most recently
                    // checked button, and 0, 1 and 2 match learning_paths.get(0..2) in initPaths
                    // and saveLearningPathData.
                    selectedLearningPath = 0
                    binding!!.tvCorrectRecitationDetailsChoosePathActivity!!.visibility = View.VISIBLE
                }
                else{
                    binding!!.tvCorrectRecitationDetailsChoosePathActivity!!.visibility = View.GONE
                }
            }


        binding!!.rbSaveAndReviewChoosePathActivity!!
            .setOnCheckedChangeListener { _, isChecked ->

                if(isChecked == true){
                    selectedLearningPath = 1
                    binding!!.tvSaveAndReviewDetailsChoosePathActivity!!.visibility = View.VISIBLE
                }
                else{
                    binding!!.tvSaveAndReviewDetailsChoosePathActivity!!.visibility = View.GONE
                }
            }

        binding!!.rbEducationYoung!!
            .setOnCheckedChangeListener { _, isChecked ->

                if(isChecked == true){
                    // Index 2 is the only path for which checkData demands a teacher gender.
                    selectedLearningPath = 2
                    binding!!.exapndEducationYoungChoosePathActivity!!.visibility = View.VISIBLE
                }
                else{
                    binding!!.exapndEducationYoungChoosePathActivity!!.visibility = View.GONE
                }
            }


        binding!!.btnTeacherTypeChoosePathActivity!!.setOnClickListener {

            val dialog = BottomSheetGenderItemFragment()

            // The gender sheet gets an empty Bundle. Its returned position maps to labels the same
            // way saveLearningPathData maps it to values: 0 is male and anything else is female.
            dialog.arguments = Bundle()

            dialog.setOnBottomSheetItemClickObserver(object :
                OnBottomSheetItemClickListener {
                override fun onBottomSheetItemClickListener(position: Int) {


                    // This value stays set if the user later switches to path 0 or 1.
                    // saveLearningPathData sends learning_path_gender whenever it is not -1,
                    // whatever the path.
                    selectedTeacherGender = position

                    if(position == 0){
                        binding!!.tvTeacherTypeChoosePathActivity!!.text = getString(R.string.male)
                    }
                    else{
                        binding!!.tvTeacherTypeChoosePathActivity!!.text = getString(R.string.female)
                    }
                }

            })

            dialog.show(supportFragmentManager, dialog.tag)
        }

        binding!!.btnChooseNovelChoosePathActivity!!.setOnClickListener {

            val dialog = BottomSheetRecitationTypeFragment()

            val bundle = Bundle()

            // The sheet receives the model's recitations list under "RecitationModels". The
            // position it returns indexes that same list, both for the label here and for the id
            // sent on save.
            bundle.putSerializable("RecitationModels", learningPathResponseModel!!.recitations)

            dialog.arguments = bundle

            dialog.setOnBottomSheetItemClickObserver(object :
                OnBottomSheetItemClickListener {
                override fun onBottomSheetItemClickListener(position: Int) {

                    selectedRecitation = position

                    binding!!.tvChooseNovelChoosePathActivity!!
                        .setText(learningPathResponseModel!!.recitations.get(position).name_by_language)
                }

            })

            dialog.show(supportFragmentManager, dialog.tag)
        }


        binding!!.btnChooseMoshafChoosePathActivity!!.setOnClickListener {

            val dialog = BottomSheetMashafTypeFragment()

            val bundle = Bundle()

            // Same pattern as recitations: the mashafs list goes under "MushafModels", and the
            // returned position indexes it for the label and the saved id.
            bundle.putSerializable("MushafModels", learningPathResponseModel!!.mashafs)

            dialog.arguments = bundle

            dialog.setOnBottomSheetItemClickObserver(object :
                OnBottomSheetItemClickListener {
                override fun onBottomSheetItemClickListener(position: Int) {

                    selectedMushaf = position

                    binding!!.tvChooseMoshafChoosePathActivity!!
                        .setText(learningPathResponseModel!!.mashafs.get(position).name_by_language)
                }

            })

            dialog.show(supportFragmentManager, dialog.tag)
        }

        binding!!.btnChoosePathChoosePathActivity!!.setOnClickListener {

            // When checkData fails it has already shown its message, so nothing is sent.
            if(checkData() == true){
                saveLearningPathData()
            }
        }

        binding!!.rbPlay!!
            .setOnCheckedChangeListener { _, isChecked ->

                if(isChecked == true){
                    // Each toggle writes the video preference to Preferences at once.
                    // saveLearningPathData separately reads rbPlay's checked state and uses the
                    // same "1"/"0" values.
                    Preferences.getInstance().saveVideoPref("1")
                }
                else{
                    Preferences.getInstance().saveVideoPref("0")
                }

            }


    }


    /**
     * Rules are tested in order, and only the first failing one shows its message before returning
     * false. Example: path 2 with gender -1 and recitation -1 shows only the gender message. The
     * path itself is not tested for -1 because initPaths sets it to 0 whenever data loads.
     */
    fun checkData(): Boolean {

        if(selectedLearningPath == 2 && selectedTeacherGender == -1){
            showMessage(
                binding!!.btnChoosePathChoosePathActivity!!,
                getString(R.string.please_choose_teacher_gender)
            )
            return false
        }
        else if(selectedRecitation == -1){
            showMessage(
                binding!!.btnChoosePathChoosePathActivity!!,
                getString(R.string.please_choose_recitation_type)
            )
            return false
        }
        else if(selectedMushaf == -1){
            showMessage(
                binding!!.btnChoosePathChoosePathActivity!!,
                getString(R.string.pleasee_choose_mushaf_type)
            )
            return false
        }
        else if(binding!!.rbArabic!!.isChecked == false && binding!!.rbEnglish!!.isChecked == false){
            showMessage(
                binding!!.btnChoosePathChoosePathActivity!!,
                getString(R.string.please_choose_teacher_language)
            )
            return false
        }
        else{
            return true
        }

    }

    /**
     * Runs after a successful parse: it shows the content, hides any earlier error layout, then
     * fills paths and languages from learningPathResponseModel.
     */
    fun setData() {

        val container = binding!!.layoutContainerChoosePathActivity
        container!!.visibility = View.VISIBLE

        binding!!.layoutError!!.layoutErrorCase!!.visibility = View.GONE

        initPaths()
        initLanguages()
    }


    /**
     * Requires learning_paths to have at least three entries. A shorter list makes get(2) throw,
     * which the success callback's catch turns into showError.
     */
    fun initPaths() {


        // Setting isChecked fires the listener only when the state changes. The explicit
        // assignment and visibility calls below cover the case where this button was already
        // checked.
        binding!!.rbCorrectRecitationChoosePathActivity!!.isChecked = true
        selectedLearningPath = 0

        binding!!.tvCorrectRecitationDetailsChoosePathActivity!!.visibility = View.VISIBLE
        binding!!.tvSaveAndReviewDetailsChoosePathActivity!!.visibility = View.GONE
        binding!!.exapndEducationYoungChoosePathActivity!!.visibility = View.GONE


        binding!!.rbCorrectRecitationChoosePathActivity!!
            .setText(learningPathResponseModel!!.learning_paths.get(0).name_by_language)
        binding!!.tvCorrectRecitationDetailsChoosePathActivity!!
            .setText(learningPathResponseModel!!.learning_paths.get(0).description_by_language)

        binding!!.rbSaveAndReviewChoosePathActivity!!
            .setText(learningPathResponseModel!!.learning_paths.get(1).name_by_language)
        binding!!.tvSaveAndReviewDetailsChoosePathActivity!!
            .setText(learningPathResponseModel!!.learning_paths.get(1).description_by_language)

        binding!!.rbEducationYoung!!
            .setText(learningPathResponseModel!!.learning_paths.get(2).name_by_language)
        binding!!.tvEducationYoungDetailsChoosePathActivity!!
            .setText(learningPathResponseModel!!.learning_paths.get(2).description_by_language)

    }


    /**
     * Requires at least two languages: index 0 labels rbArabic and index 1 labels rbEnglish, the
     * same mapping saveLearningPathData uses for the id. Both start unchecked so the user must
     * pick.
     */
    fun initLanguages() {

        binding!!.rbArabic!!.isChecked = false
        binding!!.rbEnglish!!.isChecked = false

        binding!!.rbArabic!!
            .setText(learningPathResponseModel!!.languages.get(0).name_by_language)

        binding!!.rbEnglish!!
            .setText(learningPathResponseModel!!.languages.get(1).name_by_language)
    }


    /**
     * Swaps the content for the error layout, plays its animation and wires retry to
     * getLearningPathData. When isShowMessage is true, the title view shows the given title.
     */
    internal fun showError(
        isNoConnection: Boolean,
        isShowMessage: Boolean,
        title: String?,
        message: String?,
    ) {

        binding!!.layoutContainerChoosePathActivity!!.visibility = View.GONE
        binding!!.layoutError!!.layoutErrorCase!!.visibility = View.VISIBLE

        binding!!.layoutError!!.ivError!!.visibility = View.GONE

        binding!!.layoutError!!.tvErrorTitleConnection!!.visibility = View.VISIBLE
        binding!!.layoutError!!.tvRetry!!.visibility = View.VISIBLE
        binding!!.layoutError!!.tvRetry!!.text = getString(R.string.try_again)

        binding!!.layoutError!!.ivErrorAnimation!!.setAnimation("error_for_white_and_munsell_bg.json")
        binding!!.layoutError!!.ivErrorAnimation!!.playAnimation()

        // Retry restarts the fetch, whose onStartConnection hides this error layout and shows the
        // refresh spinner.
        binding!!.layoutError!!.tvRetry!!.setOnClickListener { getLearningPathData() }

        if (isShowMessage){
            binding!!.layoutError!!.tvErrorTitleConnection!!.text = title
        }
        else if (isNoConnection) {
            binding!!.layoutError!!.tvErrorTitleConnection!!.text = getString(R.string.no_connection)
        } else {
            binding!!.layoutError!!.tvErrorTitleConnection!!.text = getString(R.string.no_connection)
        }
    }


    /**
     * GET request built from the learning-path details URL, default params and the stored API
     * token. onStartConnection shows the spinner, and both outcome callbacks stop it before
     * parsing.
     */
    fun getLearningPathData() {

        val url = URL().getLearningPathDetailsUrl()

        // Falls back to an empty string when no token is stored.
        val API_TOKEN = Preferences.getInstance().getAPIToken()?:""

        val params = getDefaultParams(HashMap())

        ConnectionHandler.getInstance().startGetMethod(
            API_TOKEN,
            url,
            params,
            object : ConnectionCallback {
                override fun onStartConnection() {

                    binding!!.layoutError!!.layoutErrorCase!!.visibility = View.GONE


                    binding!!.swipeRefreshChoosePathActivity!!.isRefreshing = true

                }

                override fun onFailureConnection(errorMessage: String?) {

                    try {

                        binding!!.swipeRefreshChoosePathActivity!!.isRefreshing = false

                        // The failure body is parsed as the same model so its error text can
                        // become the error title. Otherwise, when online with a non-empty message,
                        // the title is server_connection_failed; all remaining cases, including
                        // parse exceptions, get the default error view.
                        learningPathResponseModel = JsonParser().getLearningPathResponseModel(errorMessage)

                        if (learningPathResponseModel != null) {

                            // The first argument is true when the device has no internet
                            // connection.
                            showError(!Connection.isInternetAvailable(this@ChoosePathActivity),
                                true,
                                learningPathResponseModel!!.error,
                                getString(R.string.server_connection_failed))
                        }
                        else {
                            if (Connection.isInternetAvailable(this@ChoosePathActivity)
                                && errorMessage != null && errorMessage != ""
                            ) {
                                showError(!Connection.isInternetAvailable(this@ChoosePathActivity),
                                    true,
                                    getString(R.string.server_connection_failed),
                                    errorMessage)

                            } else {
                                showError(!Connection.isInternetAvailable(this@ChoosePathActivity),
                                    false,
                                    null,
                                    null)
                            }
                        }

                    } catch (e: Exception) {
                        showError(!Connection.isInternetAvailable(this@ChoosePathActivity),
                            false,
                            null,
                            null)
                    }
                }


                override fun onSuccessConnection(response: String?) {

                    try {
                        binding!!.swipeRefreshChoosePathActivity!!.isRefreshing = false

                        // Any exception while parsing or rendering, such as lists shorter than
                        // initPaths or initLanguages expects, reaches the catch and shows the
                        // error layout instead of the content.
                        learningPathResponseModel = JsonParser().getLearningPathResponseModel(response)

                        if (learningPathResponseModel != null) {
                            setData()
                        } else {

                            showError(!Connection.isInternetAvailable(this@ChoosePathActivity),
                                false,
                                null,
                                null)
                        }
                    } catch (e: Exception) {
                        showError(!Connection.isInternetAvailable(this@ChoosePathActivity),
                            false,
                            null,
                            null)
                    }

                }

                override fun onLoginAgain(errorMessage: String?) {
                    // A login-again signal from the connection layer is handed to the activity's
                    // own onLoginAgain.
                    this@ChoosePathActivity.onLoginAgain()
                }
            })
    }


    /**
     * Called only after checkData passes, so every index used here has been chosen. Example:
     * selectedRecitation 1 sends recitations.get(1).id as recitation_mode.
     */
    fun saveLearningPathData() {

        val url = URL().getUpdateLearningPathDetailsUrl()

        val params = getDefaultParams(HashMap())

        params["learning_path"] = learningPathResponseModel!!.learning_paths.get(selectedLearningPath).id
        params["recitation_mode"] = learningPathResponseModel!!.recitations.get(selectedRecitation).id
        params["mushaf"] = learningPathResponseModel!!.mashafs.get(selectedMushaf).id

        // If rbArabic is checked, languages[0].id is sent; otherwise languages[1].id is sent.
        // checkData guarantees that one of the two is checked.
        params["student_teacher_fav_language"] =
            if( binding!!.rbArabic!!.isChecked == true){
                learningPathResponseModel!!.languages.get(0).id
            }
            else{
                learningPathResponseModel!!.languages.get(1).id
            }


        // learning_path_gender is added only once a gender has been picked: 0 sends "male" and any
        // other position sends "female".
        if(selectedTeacherGender != -1) {
            params["learning_path_gender"] =
                if (selectedTeacherGender == 0)
                    "male"
                else
                    "female"
        }


        // Read from rbPlay's state at submit time, so it matches what the listener last saved to
        // Preferences.
        val videoPreference =
            if(binding!!.rbPlay!!.isChecked == true)
                "1"
            else
                "0"

        params["video_preference"] = videoPreference



        val API_TOKEN = Preferences.getInstance().getAPIToken()!!

        ConnectionHandler.getInstance().startPostMethodWithGSONParams(
            API_TOKEN,
            url,
            params,
            object : ConnectionCallback {
                override fun onStartConnection() {
                    // The progress dialog stays up during the POST; each outcome callback
                    // dismisses it before handling the response.
                    showProgressDialog()
                }

                override fun onFailureConnection(errorMessage: String?) {

                    try {

                        dismissProgressDialog()

                        // The error body is parsed as a ParentResponseModel so its error text can
                        // be shown. If parsing yields nothing or throws, the catch shows
                        // server_connection_failed.
                        saveLearningPathResponseModel = JsonParser().getParentResponseModel(errorMessage)!!

                        if (saveLearningPathResponseModel != null) {
                            showMessage(binding!!.btnChoosePathChoosePathActivity!!,
                                saveLearningPathResponseModel!!.error)

                        }
                        else {
                            if (Connection.isInternetAvailable(this@ChoosePathActivity)
                                && errorMessage != null && errorMessage != ""
                            ) {
                                showMessage(
                                    binding!!.btnChoosePathChoosePathActivity!!,
                                    errorMessage
                                )
                            } else {
                                showMessage(
                                    binding!!.btnChoosePathChoosePathActivity!!,
                                    getString(R.string.server_connection_failed)
                                )
                            }
                        }

                    } catch (e: Exception) {
                        showMessage(
                            binding!!.btnChoosePathChoosePathActivity!!,
                            getString(R.string.server_connection_failed)
                        )
                    }
                }

                override fun onSuccessConnection(response: String?) {

                    try {

                        dismissProgressDialog()

                        saveLearningPathResponseModel = JsonParser().getParentResponseModel(response)!!

                        if (saveLearningPathResponseModel != null) {

                            /// Free Plan
                            val enabled = saveLearningPathResponseModel!!.showFreeBalance
                                .compareTo("1") == 0
                            Preferences.getInstance().saveShowFreeBalance(enabled)

                            // The activity's parentResponseModel takes the returned user and
                            // free_trial_text. The whole model is then serialized to JSON and
                            // saved in Preferences, so the stored copy matches the in-memory one.
                            parentResponseModel!!.user = saveLearningPathResponseModel!!.user
                            parentResponseModel!!.free_trial_text = saveLearningPathResponseModel!!.free_trial_text

                            Preferences.getInstance().saveParentResponseModel(
                                JsonParser().ConvertParentResponseModelToJson(parentResponseModel!!)!!)

                            // On success, MainActivity opens with a slide transition and
                            // finish_activity is called for this screen.
                            startActivity(Intent(this@ChoosePathActivity, MainActivity::class.java))
                            overridePendingTransition(R.anim.slide_from_right_to_left, R.anim.slide_in_left)
                            finish_activity()
                        } else {
                            showMessage(
                                binding!!.btnChoosePathChoosePathActivity!!,
                                getString(R.string.server_connection_failed)
                            )
                        }
                    } catch (e: Exception) {
                        showMessage(
                            binding!!.btnChoosePathChoosePathActivity!!,
                            getString(R.string.server_connection_failed)
                        )
                    }

                }

                override fun onLoginAgain(errorMessage: String?) {
                    // Token expiry during the save is handled the same way as during the fetch.
                    this@ChoosePathActivity.onLoginAgain()
                }
            })
    }



}
