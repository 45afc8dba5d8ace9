/*
 * Shows and edits a student's learning options: recitation type, mushaf, teacher language and
 * whether video plays during sessions. Startup hides the content and fetches the learning-path
 * details with a GET. A good response replaces the user inside parentResponseModel, stores it
 * through Preferences, and fills the form from that user's current choices. Two bottom sheets set
 * selectedRecitation and selectedMushaf as list positions. The path button checks every choice,
 * then POSTs the chosen ids; on success the returned user and flags are stored and the activity
 * closes, while load failures show an error layout and save failures show a message.
 */
package bravevel.student

import android.os.Bundle
import android.view.View
import android.widget.Toast
import bravevel.student.databinding.ActivityEducationOptionsBinding
import bravevel.student.model.LearningPathResponseModel
import bravevel.student.model.ParentResponseModel
import bravevel.student.network_connection.Connection
import bravevel.student.network_connection.ConnectionCallback
import bravevel.student.network_connection.ConnectionHandler
import bravevel.student.network_connection.JsonParser
import bravevel.student.network_connection.URL
import bravevel.student.observer.OnBottomSheetItemClickListener
import bravevel.student.util.Preferences
import bravevel.student.view.sub.BottomSheetMashafTypeFragment
import bravevel.student.view.sub.BottomSheetRecitationTypeFragment

class EducationOptionsActivity : BaseActivity(
    R.string.education_options,
    true,
    true,
    false,
    false,
    true
) {

    lateinit var binding: ActivityEducationOptionsBinding

    /**
     * Assigned only from a parsed GET response; the choose buttons, setData and
     * saveLearningPathData all read it, so they must not run before the first successful load.
     */
    lateinit var learningPathResponseModel: LearningPathResponseModel

    /**
     * Holds the parsed POST reply; its user replaces the cached user and its showFreeBalance flag
     * is stored.
     */
    lateinit var saveLearningPathResponseModel: ParentResponseModel

    /**
     * Position in learningPathResponseModel.recitations, not an id; -1 means nothing chosen yet,
     * and checkData rejects the save in that state.
     */
    var selectedRecitation = -1

    /**
     * Position in learningPathResponseModel.mashafs, with the same -1 rule as selectedRecitation.
     */
    var selectedMushaf = -1

    override fun doOnCreate(savedInstanceState: Bundle?) {
        // putContentView returns a general binding, cast here to this layout's generated binding
        // type.
        binding = putContentView(R.layout.activity_education_options) as ActivityEducationOptionsBinding
        setAppBarlightAndStatusBarDark(R.color.isabelline)
        initializeViews()
        setListener()
    }

    override fun initializeViews() {
        setSwipeRefreshLayoutColor(binding.swipeRefreshEducationOptionsActivity)

        // Kept hidden until setData runs after a successful load, so no half-filled form is shown.
        binding.layoutContainerEducationOptionsActivity.visibility = View.GONE

        getLearningPathData()
    }

    override fun setListener() {
        // A refresh repeats the full load; it does not reset earlier picks, because
        // setSelectedRecitation and setSelectedMushaf change them only when a matching id is
        // found.
        binding.swipeRefreshEducationOptionsActivity.setOnRefreshListener {
            getLearningPathData()
        }

        // Pull-to-refresh is only allowed while the content is scrolled to the top
        binding.scrollviewEducationOptionsActivity.getViewTreeObserver().addOnScrollChangedListener {
            binding.swipeRefreshEducationOptionsActivity.isEnabled =
                binding.scrollviewEducationOptionsActivity.getScrollY() == 0
        }

        binding.btnChooseNovelEducationOptionsActivity.setOnClickListener {
            val bottomSheetRecitationTypeFragment: BottomSheetRecitationTypeFragment =
                BottomSheetRecitationTypeFragment()
            val bundle: Bundle = Bundle()
            // The sheet gets the whole recitation list, so the position it reports back indexes
            // this same list.
            bundle.putSerializable(
                "RecitationModels",
                learningPathResponseModel.recitations
            )
            bottomSheetRecitationTypeFragment.setArguments(bundle)
            bottomSheetRecitationTypeFragment.setOnBottomSheetItemClickObserver(object :
                OnBottomSheetItemClickListener {
                override fun onBottomSheetItemClickListener(position: Int) {
                    // Only the position is stored; saveLearningPathData turns it into an id later,
                    // and the label is updated at once.
                    selectedRecitation = position

                    binding.tvChooseNovelEducationOptionsActivity.setText(
                        learningPathResponseModel.recitations.get(position).name_by_language
                    )
                }

            })
            // getTag() on a fragment that has not been added yet returns null, so the sheet is
            // shown without a tag.
            bottomSheetRecitationTypeFragment.show(
                supportFragmentManager,
                bottomSheetRecitationTypeFragment.getTag()
            )
        }

        binding.btnChooseMoshafEducationOptionsActivity.setOnClickListener {
            val bottomSheetMashafTypeFragment: BottomSheetMashafTypeFragment =
                BottomSheetMashafTypeFragment()
            val bundle: Bundle = Bundle()
            bundle.putSerializable(
                "MushafModels",
                learningPathResponseModel.mashafs
            )
            bottomSheetMashafTypeFragment.setArguments(bundle)
            bottomSheetMashafTypeFragment.setOnBottomSheetItemClickObserver(object :
                OnBottomSheetItemClickListener {
                override fun onBottomSheetItemClickListener(position: Int) {
                    // Same scheme as the recitation sheet, using the mashafs list.
                    selectedMushaf = position

                    binding.tvChooseMoshafEducationOptionsActivity.setText(
                        learningPathResponseModel.mashafs.get(position).name_by_language
                    )
                }
            })
            bottomSheetMashafTypeFragment.show(
                supportFragmentManager,
                bottomSheetMashafTypeFragment.getTag()
            )
        }

        binding.btnChoosePathEducationOptionsActivity.setOnClickListener {
            // The POST is sent only when every choice is present, which keeps the list lookups in
            // saveLearningPathData in range.
            if (checkData()) saveLearningPathData()
        }
    }

    /**
     * Checks run in order and stop at the first gap, so only one message shows; for example,
     * selectedRecitation = 3 and selectedMushaf = -1 gives the mushaf message and returns false,
     * even if no language is checked.
     */
    fun checkData(): Boolean {
        if (selectedRecitation == -1) {
            showMessage(
                binding.btnChoosePathEducationOptionsActivity,
                getString(R.string.please_choose_recitation_type)
            )
            return false
        } else if (selectedMushaf == -1) {
            showMessage(
                binding.btnChoosePathEducationOptionsActivity,
                getString(R.string.pleasee_choose_mushaf_type)
            )
            return false
        } else if (!binding.rbArabic.isChecked() && !binding.rbEnglish.isChecked()) {
            showMessage(
                binding.btnChoosePathEducationOptionsActivity,
                getString(R.string.please_choose_teacher_language)
            )
            return false
        }
        return true
    }

    /**
     * Swaps the error layout for the content, then fills each control from the freshly stored
     * user.
     */
    fun setData() {
        binding.layoutContainerEducationOptionsActivity.visibility = View.VISIBLE
        binding.layoutError.layoutErrorCase.visibility = View.GONE
        setSelectedRecitation()
        setSelectedMushaf()
        initLanguages()
        initVideoInSession()
    }

    fun initVideoInSession() {
        // A video_preference of "1" checks Play and stores "1"; any other value, such as "0",
        // checks Stop and stores "0", so the stored preference matches the server before any save.
        if (learningPathResponseModel.user.video_preference.compareTo("1") == 0) {
            binding.rbPlay.setChecked(true)
            Preferences.getInstance().saveVideoPref("1")
        } else {
            binding.rbStop.setChecked(true)
            Preferences.getInstance().saveVideoPref("0")
        }
    }

    fun initLanguages() {
        // Both buttons are cleared first, so a reload whose stored language matches neither leaves
        // no choice, and checkData then asks for one.
        binding.rbArabic.isChecked = false
        binding.rbEnglish.isChecked = false

        // The two radio buttons are tied to positions 0 and 1 of the languages list, whatever
        // those languages are, so the list must hold at least two entries.
        binding.rbArabic.text =
            learningPathResponseModel.languages.get(0).name_by_language
        binding.rbEnglish.text =
            learningPathResponseModel.languages.get(1).name_by_language

        // The initialization check comes first because reading an unset lateinit property throws;
        // compareTo == 0 is plain equality of the ids.
        if (parentResponseModel!!.user.isStudentTeacherFavLanguageInitialized() &&
            parentResponseModel!!.user.student_teacher_fav_language != null &&
            parentResponseModel!!.user.student_teacher_fav_language
                .compareTo(learningPathResponseModel.languages.get(0).id) == 0
        ) {
            binding.rbArabic.isChecked = true
        } else if (parentResponseModel!!.user.isStudentTeacherFavLanguageInitialized() &&
            parentResponseModel!!.user.student_teacher_fav_language != null &&
            parentResponseModel!!.user.student_teacher_fav_language
                .compareTo(learningPathResponseModel.languages.get(1).id) == 0
        ) {
            binding.rbEnglish.isChecked = true
        }

    }

    fun setSelectedRecitation() {
        // Linear search for the user's recitation id; for example, if it equals recitations[2].id,
        // selectedRecitation becomes 2 and the loop stops at the first match.
        for (i in learningPathResponseModel.recitations.indices) {
            if (parentResponseModel!!.user.recitation_mode.id
                    .compareTo(learningPathResponseModel.recitations.get(i).id) == 0
            ) {
                selectedRecitation = i
                break
            }
        }
        // With no match, the index and label keep their earlier values, which is -1 and the
        // default text on the first load.
        if (selectedRecitation != -1)
        binding.tvChooseNovelEducationOptionsActivity.setText(
            learningPathResponseModel.recitations.get(selectedRecitation)
                .name_by_language
        )
    }

    fun setSelectedMushaf() {
        // Same id search as setSelectedRecitation, against the user's mushaf.
        for (i in learningPathResponseModel.mashafs.indices) {
            if (parentResponseModel!!.user.user_mushaf.id
                    .compareTo(learningPathResponseModel.mashafs.get(i).id) == 0
            ) {
                selectedMushaf = i
                break
            }
        }
        if (selectedMushaf != -1)
        binding.tvChooseMoshafEducationOptionsActivity.setText(
            learningPathResponseModel.mashafs.get(selectedMushaf).name_by_language
        )
    }

    /**
     * With isShowMessage true, title becomes the heading text; otherwise the heading is the
     * no_connection string, whatever isNoConnection is.
     */
    internal fun showError(
        isNoConnection: Boolean,
        isShowMessage: Boolean,
        title: String?,
        message: String?
    ) {
        binding.layoutContainerEducationOptionsActivity.visibility = View.GONE
        binding.layoutError.layoutErrorCase.visibility = View.VISIBLE
        binding.layoutError.ivError.visibility = View.GONE
        binding.layoutError.tvErrorTitleConnection.visibility = View.VISIBLE
        binding.layoutError.tvRetry.visibility = View.VISIBLE
        binding.layoutError.tvRetry.setText(getString(R.string.try_again))
        binding.layoutError.ivErrorAnimation.setAnimation("error_for_white_and_munsell_bg.json")
        binding.layoutError.ivErrorAnimation.playAnimation()
        // Retry repeats the whole load, which hides this layout again when the request starts.
        binding.layoutError.tvRetry.setOnClickListener {
            getLearningPathData()
        }

        if (isShowMessage) {
            binding.layoutError.tvErrorTitleConnection.setText(title)
        } else {
            if (isNoConnection) {
                binding.layoutError.tvErrorTitleConnection.setText(
                    getString(R.string.no_connection)
                )
            } else {
                binding.layoutError.tvErrorTitleConnection.setText(
                    getString(R.string.no_connection)
                )
            }
        }
    }

    fun getLearningPathData() {
        val url: String = URL().getLearningPathDetailsUrl()

        // With no stored token, the request is still sent with an empty token.
        var token = ""

        if (Preferences.getInstance().getAPIToken() != null)
            token = Preferences.getInstance().getAPIToken()!!

        val params: HashMap<String, Any> = getDefaultParams(HashMap<String, Any>())

        ConnectionHandler.getInstance().startGetMethod(
            token,
            url,
            params,
            object : ConnectionCallback {
                override fun onStartConnection() {
                    // Clears any earlier error and shows the refresh spinner while the request
                    // runs.
                    binding.layoutError.layoutErrorCase.visibility = View.GONE
                    binding.swipeRefreshEducationOptionsActivity.setRefreshing(true)
                }

                override fun onFailureConnection(errorMessageString: String?) {
                    try {
                        binding.swipeRefreshEducationOptionsActivity.setRefreshing(false)

                        // A failed response body may still be JSON from the server; any parse
                        // exception drops to the catch block and the generic error.
                        learningPathResponseModel =
                            JsonParser().getLearningPathResponseModel(errorMessageString)

                        // Branch order: a parsed body shows its error field as the heading;
                        // otherwise, if the device is online and the body is not empty, the
                        // heading is server_connection_failed; otherwise the generic no_connection
                        // heading is used.
                        if (learningPathResponseModel != null)
                            showError(
                                !Connection.isInternetAvailable(this@EducationOptionsActivity),
                                true,
                                learningPathResponseModel!!.error,
                                getString(R.string.server_connection_failed)
                            )
                        else if (Connection.isInternetAvailable(this@EducationOptionsActivity) && errorMessageString != null && errorMessageString != "")
                            showError(
                                !Connection.isInternetAvailable(this@EducationOptionsActivity),
                                true,
                                getString(R.string.server_connection_failed),
                                errorMessageString
                            )
                        else
                            showError(
                                !Connection.isInternetAvailable(this@EducationOptionsActivity),
                                false,
                                null,
                                null
                            )
                    } catch (e: Exception) {
                        showError(
                            !Connection.isInternetAvailable(this@EducationOptionsActivity),
                            false,
                            null,
                            null
                        )
                    }
                }

                override fun onSuccessConnection(successResponse: String?) {
                    try {
                        binding.swipeRefreshEducationOptionsActivity.setRefreshing(false)

                        learningPathResponseModel =
                            JsonParser().getLearningPathResponseModel(successResponse)

                        if (learningPathResponseModel != null) {
                            // The cached user is replaced and stored before setData runs, so the
                            // form reads the server's current values; any exception here,
                            // including one from setData, ends in the generic error view.
                            parentResponseModel!!.user = learningPathResponseModel.user
                            Preferences.getInstance().saveParentResponseModel(
                                JsonParser().ConvertParentResponseModelToJson(
                                    parentResponseModel!!
                                )!!
                            )
                            setData()
                        } else
                            showError(
                                !Connection.isInternetAvailable(this@EducationOptionsActivity),
                                false,
                                null,
                                null
                            )
                    } catch (e: Exception) {
                        showError(
                            !Connection.isInternetAvailable(this@EducationOptionsActivity),
                            false,
                            null,
                            null
                        )
                    }
                }

                override fun onLoginAgain(errorMessageString: String?) {
                    // An expired session is handed to the base activity's onLoginAgain.
                    this@EducationOptionsActivity.onLoginAgain()
                }

            })
    }

    /**
     * Must run only after checkData passed: a -1 index here would throw before any request is
     * made.
     */
    fun saveLearningPathData() {

        val url: String = URL().getUpdateLearningPathDetailsUrl()

        val params: HashMap<String, Any> = getDefaultParams(HashMap<String, Any>())

        params.put(
            "recitation_mode",
            learningPathResponseModel.recitations.get(selectedRecitation).id
        )
        params.put("mushaf", learningPathResponseModel.mashafs.get(selectedMushaf).id)
        // When Arabic is not checked, languages[1] is sent; checkData has already made sure one of
        // the two buttons is checked.
        if (binding.rbArabic.isChecked)
            params.put(
                "student_teacher_fav_language",
                learningPathResponseModel.languages.get(0).id
            )
        else
            params.put(
                "student_teacher_fav_language",
                learningPathResponseModel.languages.get(1).id
            )

        // The learning path and its gender are not edited on this screen and are sent back as
        // stored; the gender goes only when it is set and not null.
        params.put("learning_path", parentResponseModel!!.user.learning_path.id)

        if (parentResponseModel!!.user.isLearningPathGenderInitialized() &&
            parentResponseModel!!.user.learning_path_gender != null
        )
            params.put(
                "learning_path_gender",
                parentResponseModel!!.user.learning_path_gender
            )

        // Uses the same "1"/"0" encoding that initVideoInSession reads on load.
        params.put("video_preference", if (binding.rbPlay.isChecked) "1" else "0")

        // Unlike the GET, the token is force-unwrapped here, so a stored token is required.
        ConnectionHandler.getInstance().startPostMethodWithGSONParams(
            Preferences.getInstance().getAPIToken()!!,
            url,
            params,
            object : ConnectionCallback {
                override fun onStartConnection() {
                    // A blocking progress dialog is shown instead of the refresh spinner, and each
                    // callback dismisses it first.
                    showProgressDialog()
                }

                override fun onFailureConnection(errorMessageString: String?) {
                    try {
                        dismissProgressDialog()

                        // The failure body is parsed for a server error text; a null parse result
                        // throws at the force-unwrap and the catch block shows
                        // server_connection_failed.
                        saveLearningPathResponseModel =
                            JsonParser().getParentResponseModel(errorMessageString)!!

                        if (saveLearningPathResponseModel != null)
                            showMessage(
                                binding.btnChoosePathEducationOptionsActivity,
                                saveLearningPathResponseModel!!.error
                            )
                        else if (Connection.isInternetAvailable(this@EducationOptionsActivity) && errorMessageString != null && errorMessageString != "")
                            showMessage(
                                binding.btnChoosePathEducationOptionsActivity,
                                errorMessageString
                            )
                        else
                            showMessage(
                                binding.btnChoosePathEducationOptionsActivity,
                                getString(R.string.server_connection_failed)
                            )
                    } catch (e: Exception) {
                        showMessage(
                            binding.btnChoosePathEducationOptionsActivity,
                            getString(R.string.server_connection_failed)
                        )
                    }
                }

                override fun onSuccessConnection(successResponse: String?) {
                    try {
                        dismissProgressDialog()

                        saveLearningPathResponseModel =
                            JsonParser().getParentResponseModel(successResponse)!!

                        if (saveLearningPathResponseModel != null) {
                            // The flag is stored as true only when the server sends exactly "1".
                            Preferences.getInstance().saveShowFreeBalance(
                                saveLearningPathResponseModel.showFreeBalance
                                    .compareTo("1") == 0
                            )
                            // The server's updated user replaces the cached one and the whole
                            // parent model is saved as JSON, so other screens reading Preferences
                            // see the new choices.
                            parentResponseModel!!.user = saveLearningPathResponseModel.user
                            Preferences.getInstance().saveParentResponseModel(
                                JsonParser().ConvertParentResponseModelToJson(
                                    parentResponseModel!!
                                )!!
                            )
                            // The local video preference follows the radio buttons that were just
                            // sent.
                            if (binding.rbPlay.isChecked)
                                Preferences.getInstance().saveVideoPref("1")
                            else
                                Preferences.getInstance().saveVideoPref("0")

                            Toast.makeText(
                                this@EducationOptionsActivity,
                                getString(R.string.your_education_optional_edited_successfully),
                                Toast.LENGTH_LONG
                            ).show()

                            // The screen closes only after every value has been stored and the
                            // success toast is shown.
                            finish_activity()
                        } else
                            showMessage(
                                binding.btnChoosePathEducationOptionsActivity,
                                getString(R.string.server_connection_failed)
                            )
                    } catch (e: Exception) {
                        showMessage(
                            binding.btnChoosePathEducationOptionsActivity,
                            getString(R.string.server_connection_failed)
                        )
                    }
                }

                override fun onLoginAgain(errorMessageString: String?) {
                    this@EducationOptionsActivity.onLoginAgain()
                }

            })
    }

}
