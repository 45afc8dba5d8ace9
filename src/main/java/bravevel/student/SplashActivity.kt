/*
 * Decides which screen follows the splash. It loads two bundled JSON assets into Preferences if
 * they are not stored yet, and fetches splash data from the server. Each of these three tasks sets
 * its own completion flag when it ends, and whichever finishes last calls openNextActivity. A
 * failed request shows an error layout with a retry button that runs getSplashData again. A
 * failure response flagged force_update shows the update layout instead.
 */
package bravevel.student

import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import bravevel.student.databinding.ActivitySplashBinding
import bravevel.student.network_connection.Connection
import bravevel.student.network_connection.ConnectionCallback
import bravevel.student.network_connection.ConnectionHandler
import bravevel.student.network_connection.JsonParser
import bravevel.student.network_connection.URL
import bravevel.student.util.Preferences
import java.io.IOException
import java.nio.charset.Charset

class SplashActivity : BaseActivity(R.string.app_name, false, false, false, false, true) {
    lateinit var binding: ActivitySplashBinding
    /**
     * These three completion flags gate navigation. Each completion handler sets its own flag and
     * navigates only if the other two are already true, so the order in which the tasks finish
     * doesn't matter.
     */
    var isQuraanReaderFinished = false
    var isQuraanPartsReaderFinished = false
    var isConnectionFinished = false
    override fun doOnCreate(savedInstanceState: Bundle?) {
        binding = putContentView(R.layout.activity_splash) as ActivitySplashBinding
        initializeViews()
        setListener()


    }

    override fun initializeViews() {
        // The request starts first. Then each asset counts as done only if a non-empty copy is
        // already stored, since compareTo("") != 0 holds for any non-empty string. Otherwise the
        // asset is read in the background and its onPostExecute sets the flag.
        getSplashData()
        if (Preferences.getInstance().quraan != null && Preferences.getInstance().quraan!!.compareTo("") != 0) {
            isQuraanReaderFinished = true
        } else {
            QuraanReader().execute()
        }
        if (Preferences.getInstance().quraanParts != null && Preferences.getInstance().quraanParts!!.compareTo("") != 0) {
            isQuraanPartsReaderFinished = true
        } else {
            QuraanPartsReader().execute()
        }


    }

    override fun setListener() {}

    fun openNextActivity() {
        // A stored non-empty user ID routes the user to MainActivity when the learning path is
        // initialized and non-null, and to ChoosePathActivity otherwise. With no user ID the user
        // goes to LanguageActivity. The !! on parentResponseModel relies on isConnectionFinished
        // being set only after a non-null model was parsed.
        if (Preferences.getInstance().userID != null && Preferences.getInstance().userID!!.compareTo("") != 0) {
            var intent = Intent()
            if (parentResponseModel!!.user.isLearningPathInitialized && parentResponseModel!!.user.learning_path != null) {
                intent = Intent(this@SplashActivity, MainActivity::class.java)
                startActivity(intent)
                overridePendingTransition(R.anim.slide_from_right_to_left, R.anim.slide_in_left)
                finish_activity()
            } else {
                intent = Intent(this@SplashActivity, ChoosePathActivity::class.java)
                startActivity(intent)
                overridePendingTransition(R.anim.slide_from_right_to_left, R.anim.slide_in_left)
                finish_activity()

            }
        } else {
            val intent = Intent(this@SplashActivity, LanguageActivity::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_from_right_to_left, R.anim.slide_in_left)
            finish_activity()
        }
    }

    /**
     * Swaps the splash content for the error layout and wires retry to getSplashData. For the
     * title, isShowMessage takes precedence and uses title. Otherwise the title depends on
     * isNoConnection: the no-connection text or the server-failure text.
     */
    internal fun showError(isNoConnection: Boolean, isShowMessage: Boolean, title: String?, message: String?) {
        binding.layoutContainarSplashActivity.visibility = View.GONE
        binding.layoutError.layoutErrorCase.visibility = View.VISIBLE
        binding.layoutError.ivError.visibility = View.GONE
        binding.layoutError.tvErrorTitleConnection.visibility = View.VISIBLE
        binding.layoutError.tvRetry.visibility = View.VISIBLE
        binding.layoutError.tvRetry.text = getString(R.string.try_again);
        binding.layoutError.ivErrorAnimation.setAnimation("error_for_white_and_munsell_bg.json");
        binding.layoutError.ivErrorAnimation.playAnimation();
        binding.layoutError.tvRetry.setOnClickListener { getSplashData() }
        if (isShowMessage)
            binding.layoutError.tvErrorTitleConnection.text = title
        else if (isNoConnection)
            binding.layoutError.tvErrorTitleConnection.text = getString(R.string.no_connection)
        else
            binding.layoutError.tvErrorTitleConnection.text = getString(R.string.server_connection_failed)
    }

    /**
     * Hides both the splash and error layouts, so only the update layout is visible. Its button
     * calls rateApp.
     */
    fun showUpdate() {
        binding.layoutContainarSplashActivity.visibility = View.GONE
        binding.layoutError.layoutErrorCase.visibility = View.GONE
        binding.layoutUpdate.layoutUpdateCase.visibility = View.VISIBLE
        binding.layoutUpdate.btnUpdateUpdateCase.setOnClickListener { rateApp() }
    }

    fun getSplashData() {
        // Cleared on every call, including retries, so a previous response is never reused.
        parentResponseModel = null
        var isUser=false
        val hashMap = getDefaultParams(HashMap<String, Any>())
        var token = ""

        // Guests request splashUrl/<language>. Users request
        // splashUserUrl/<language>/<versionCode>, for example ".../en/42" when the version code is
        // 42.
        var url = URL().splashUrl + "/" + application.getAppLanguage()

        if (Preferences.getInstance().userID != null && Preferences.getInstance().userID!!.compareTo("") != 0) {
            isUser = true
            url = URL().splashUserUrl + "/" + application.getAppLanguage()
            url += "/" + BuildConfig.VERSION_CODE
        }
        // With no saved token, an empty string is sent.
        if (Preferences.getInstance().getAPIToken() != null)
            token = Preferences.getInstance().getAPIToken()!!
        ConnectionHandler.getInstance().startGetMethod(token, url, hashMap, object : ConnectionCallback {
            override fun onStartConnection() {
                binding.layoutError.layoutErrorCase.visibility = View.GONE
                binding.layoutContainarSplashActivity.visibility = View.VISIBLE

                // Resetting the flag here means an asset task that finishes during the request
                // cannot navigate before the response arrives.
                isConnectionFinished = false
            }

            override fun onSuccessConnection(response: String?) {
                try {
                    // A non-null parse counts as success, and the raw response string is
                    // persisted. Users also get a refreshed token and their notification and
                    // message counts, while guests have both counts reset to 0.
                    parentResponseModel = JsonParser().getParentResponseModel(response)
                    if (parentResponseModel != null) {
                        Preferences.getInstance().saveParentResponseModel(response!!)   //save parent response object as string
                        if(isUser){
                            Preferences.getInstance().saveAPIToken(parentResponseModel!!.token)
                            Preferences.getInstance().saveNewNotifications(parentResponseModel!!.new_notifications)
                            Preferences.getInstance().saveNewMessages(parentResponseModel!!.new_messages)
                        }else{
                            Preferences.getInstance().saveNewNotifications(0)
                            Preferences.getInstance().saveNewMessages(0)
                        }

                        // Navigation happens here only if both asset tasks have already finished;
                        // otherwise the later asset callback triggers it.
                        isConnectionFinished = true
                        if (isQuraanReaderFinished && isQuraanPartsReaderFinished)
                            openNextActivity()
                    } else {
                        showError(!Connection.isInternetAvailable(this@SplashActivity), false, null, null)
                    }
                } catch (e: Exception) {
                    showError(!Connection.isInternetAvailable(this@SplashActivity), false, null, null)
                }
            }

            override fun onFailureConnection(errorMessage: String?) {
                try {
                    isConnectionFinished = false
                    // Error bodies may still parse as a response model. This carries the
                    // force_update flag or a server error text used as the error title.
                    parentResponseModel = JsonParser().getParentResponseModel(errorMessage)

                    if (parentResponseModel != null) {
                        if (parentResponseModel!!.force_update)
                            showUpdate()
                        else
                            showError(!Connection.isInternetAvailable(this@SplashActivity), true, parentResponseModel!!.error, getString(R.string.server_connection_failed))
                    } else {
                        // For an unparseable body, the raw error message is shown only when the
                        // internet is available and the message is non-empty. Otherwise the
                        // generic no-connection or server-failure title is shown.
                        if (Connection.isInternetAvailable(this@SplashActivity) && errorMessage != null && errorMessage != "") {
                            showError(!Connection.isInternetAvailable(this@SplashActivity), true, getString(R.string.server_connection_failed), errorMessage)
                        } else {
                            showError(!Connection.isInternetAvailable(this@SplashActivity), false, null, null)
                        }
                    }
                } catch (e: Exception) {
                    showError(!Connection.isInternetAvailable(this@SplashActivity), false, null, null)
                }
            }

            override fun onLoginAgain(errorMessage: String?) {
                // Delegates to the activity's own onLoginAgain.
                onLoginAgain()
            }
        })
    }

    /**
     * Reads quraan.json whole into a buffer sized by available() and decodes it as UTF-8 off the
     * main thread. On IOException it returns "", which is then saved; because an empty value
     * doesn't count as stored, the next launch reads the asset again.
     */
    internal inner class QuraanReader : AsyncTask<String, String, String>() {

        override fun onPreExecute() {
            super.onPreExecute()
            isQuraanReaderFinished = false
        }

        override fun doInBackground(vararg params: String): String {
            var json = ""
            try {
                val inputStream = assets.open("quraan.json")
                val size = inputStream.available()
                val buffer = ByteArray(size)
                inputStream.read(buffer)
                inputStream.close()
                val charset = Charset.forName("UTF-8")
                json = String(buffer, charset)

            } catch (ex: IOException) {

                ex.printStackTrace()
                return ""
            }

            return json

        }

        /**
         * Runs on the main thread, so updating the shared flags and navigating happen in order
         * with the request callbacks.
         */
        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            Preferences.getInstance().saveQuraan(result.toString())
            isQuraanReaderFinished = true
            if (isQuraanPartsReaderFinished && isConnectionFinished)
                openNextActivity()
        }

    }

    /**
     * Does the same as QuraanReader, but reads QuranSora.json and stores it through
     * saveQuraanParts, gating on the other two flags.
     */
    internal inner class QuraanPartsReader : AsyncTask<String, String, String>() {

        override fun onPreExecute() {
            super.onPreExecute()
            isQuraanPartsReaderFinished = false
        }

        override fun doInBackground(vararg params: String): String {
            var json = ""
            try {
                val inputStream = assets.open("QuranSora.json")
                val size = inputStream.available()
                val buffer = ByteArray(size)
                inputStream.read(buffer)
                inputStream.close()
                val charset = Charset.forName("UTF-8")
                json = String(buffer, charset)

            } catch (ex: IOException) {

                ex.printStackTrace()
                return ""
            }

            return json

        }

        /**
         * Saves the result, marks the parts as loaded and navigates if the Quraan text and the
         * request are already done.
         */
        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            Preferences.getInstance().saveQuraanParts(result.toString())
            isQuraanPartsReaderFinished = true
            if (isQuraanReaderFinished && isConnectionFinished)
                openNextActivity()
        }

    }

}
