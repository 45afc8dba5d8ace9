/*
 * Lets the user choose English or Arabic and turn notifications on or off, then sends both to the
 * server. initData fills the radio buttons from the stored locale and the switch from the cached
 * parent response model. The save button builds a URL from those controls and posts it. On success
 * the cached model is saved in Preferences, and a changed locale is also saved and restarts the
 * app from SplashActivity. On failure or an unusable reply a message is shown and initData puts
 * the controls back to the stored values.
 */
package bravevel.student

import android.content.Intent
import android.os.Bundle
import bravevel.student.databinding.ActivitySettingsBinding
import bravevel.student.model.ParentResponseModel
import bravevel.student.network_connection.Connection
import bravevel.student.network_connection.ConnectionCallback
import bravevel.student.network_connection.ConnectionHandler
import bravevel.student.network_connection.JsonParser
import bravevel.student.network_connection.URL
import bravevel.student.util.LocaleHelper
import bravevel.student.util.Preferences

class SettingsActivity :
    BaseActivity(R.string.settings, true, true, false, false, true) {

    lateinit var binding: ActivitySettingsBinding
    /**
     * Set to true in onStartConnection and not reset anywhere in this class.
     */
    var updateSettingsStarted = false

    override fun doOnCreate(savedInstanceState: Bundle?) {
        binding = putContentView(R.layout.activity_settings) as ActivitySettingsBinding
        setAppBarlightAndStatusBarDark(R.color.isabelline)
        initializeViews()
        setListener()
    }

    override fun initializeViews() {
        //initialize data user from parentResponseModel
        initData()
    }

    /**
     * Resets the controls to the stored state, so it is also called after failed saves to undo the
     * user's unsaved choices. Any locale other than exactly "en", including "ar" or any other
     * value, checks the Arabic button.
     */
    fun initData() {
        if (Preferences.getInstance().applicationLocale
                .compareTo("en") == 0
        ) {
            binding.rbEnglishSettingsActivity.isChecked = true

        } else {
            binding.rbArabicSettingsActivity.isChecked = true
        }


        // A null parentResponseModel makes the !! throw; the exception is swallowed and the switch
        // keeps its current state.
        try {

            binding.switchNotificationSettingsActivity.isChecked = // enabled only when the user's setting is "1"

                (parentResponseModel!!.user.isAllowNotificationsInitialized() &&
                        parentResponseModel!!.user.allow_notifications.compareTo("1") == 0)


        } catch (ex: Exception) {

        }

    }

    /**
     * Only this button sends anything; changing a radio button or the switch on its own does
     * nothing until save is tapped.
     */
    override fun setListener() = binding.btnSaveSettingsActivity.setOnClickListener { getUpdateSettingsData() }

    fun getUpdateSettingsData() {


        // The path carries two codes: the language, "1" for Arabic or "2" for English, then
        // notifications, "1" for on or "0" for off. For example, Arabic with the switch off yields
        // updateSettingsUrl + "/1/0".
        val url: String = URL().updateSettingsUrl + "/"+(if (binding.rbArabicSettingsActivity.isChecked)
                                                                                        "1" else "2") +
                                                                                "/" +
                                                                                when {
                                                                                    binding.switchNotificationSettingsActivity.isChecked -> "1"
                                                                                    else -> "0"
        }

        // The settings travel in the URL path, so the body holds only the default params built
        // from an empty map; the API token is asserted non-null.
        ConnectionHandler.getInstance().startPostMethodWithGSONParams(
            Preferences.getInstance().getAPIToken()!!, url, getDefaultParams(
                HashMap()
            ),
            object : ConnectionCallback {
                override fun onStartConnection() {
                    showProgressDialog()
                    updateSettingsStarted = true
                }

                // Picks a message in order: the parsed model's error, then the raw text if the
                // device is online and the text is non-empty, then a generic failure. A parse that
                // throws ends in the catch, which shows the generic message.
                override fun onFailureConnection(error: String?) {
                    try {
                        dismissProgressDialog()
                        val parentResponseModel: ParentResponseModel? =
                            JsonParser().getParentResponseModel(error)!!
                        when {
                            parentResponseModel != null -> showMessage(
                                binding.btnSaveSettingsActivity,
                                parentResponseModel.error
                            )
                            Connection.isInternetAvailable(this@SettingsActivity) &&
                                    error != null && !error.equals("") -> {
                                showMessage(binding.btnSaveSettingsActivity, error)
                            }
                            else -> {
                                showMessage(
                                    binding.btnSaveSettingsActivity,
                                    getString(R.string.server_connection_failed)
                                )
                            }
                        }
                    } catch (ex: Exception) {
                        showMessage(
                            binding.btnSaveSettingsActivity,
                            getString(R.string.server_connection_failed)
                        )

                    } finally {
                        // Runs whatever happened above, so the controls always return to the
                        // stored language and notification state after a failed save.
                        initData()
                    }

                }

                override fun onSuccessConnection(response: String?) {
                    try {
                        dismissProgressDialog()
                        val parentResponseModel: ParentResponseModel? =
                            JsonParser().getParentResponseModel(response)!!
                        when {
                            parentResponseModel != null -> {


                                //update parent response model
                                this@SettingsActivity.parentResponseModel!!.user.allow_notifications = if(binding.switchNotificationSettingsActivity.isChecked) "1" else "0"
                                // The local model is updated from the switch before it is
                                // serialized and saved, so the next initData shows the new
                                // notification state.
                                Preferences.getInstance().saveParentResponseModel(
                                    JsonParser().ConvertParentResponseModelToJson(
                                        this@SettingsActivity.parentResponseModel!!)!!
                                )

                                // if the user not change the locale
                                if(Preferences.getInstance().applicationLocale
                                        .compareTo("en") == 0 &&
                                    binding.rbEnglishSettingsActivity.isChecked ||
                                    Preferences.getInstance().applicationLocale.
                                    compareTo("ar") == 0
                                    && binding.rbArabicSettingsActivity.isChecked)
                                {
                                    // The locale is unchanged here. Because && binds tighter than
                                    // ||, this branch runs for stored "en" with English checked or
                                    // stored "ar" with Arabic checked, and the screen just closes
                                    // without a restart.
                                    finish_activity()
                                    return
                                }

                                //the user have change locale need to update data and locale
                                if (binding.rbArabicSettingsActivity.isChecked) {
                                    Preferences.getInstance().SaveApplicationLocale("ar")
                                } else {
                                    Preferences.getInstance().SaveApplicationLocale("en")
                                }

                                // Applies the newly saved locale to this context before the
                                // restart.
                                LocaleHelper.updateLocale(this@SettingsActivity)
                                val intent = Intent(
                                    this@SettingsActivity,
                                    SplashActivity::class.java
                                )
                                // NEW_TASK together with CLEAR_TASK removes every existing
                                // activity in the task, so the app starts again from
                                // SplashActivity and all screens are rebuilt in the new language.
                                intent.addFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK
                                            or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                            or Intent.FLAG_ACTIVITY_CLEAR_TOP
                                )
                                startActivity(intent)
                                overridePendingTransition(
                                    R.anim.slide_from_right_to_left,
                                    R.anim.slide_in_left
                                )
                                finish_activity()
                                return
                            }
                            else -> {
                                initData()
                                showMessage(
                                    binding.btnSaveSettingsActivity,
                                    getString(R.string.server_connection_failed)
                                )
                            }
                        }

                    } catch (ex: Exception) {
                        // Any exception, including a failed parse or a null cached model hit by
                        // !!, resets the controls and shows the generic failure message.
                        initData()
                        showMessage(
                            binding.btnSaveSettingsActivity,
                            getString(R.string.server_connection_failed)
                        )

                    }
                }

                // A rejected token is handed to the activity's own onLoginAgain.
                override fun onLoginAgain(error: String?) {
                    this@SettingsActivity.onLoginAgain()
                }


            })
    }

}
