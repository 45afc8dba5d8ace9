/*
 * Collects a session rating and sends it in one request. doOnCreate reads the SessionsModel extra,
 * and initializeViews fills the teacher and period labels. It also copies the form questions into
 * questions and hands the adapter a filtered list of the same objects. The adapter writes answers
 * straight into those objects, so when rateSession runs, questions already holds them. rateSession
 * rejects a zero rating, copies the stars into every star question, serializes the whole list and
 * posts it with the session id and rate. The callback shows a progress dialog, reports errors in a
 * message and closes the screen on success.
 */
package bravevel.student

import android.os.Bundle
import android.view.Gravity
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import bravevel.student.adapter.RecyclerRateQuestionsAdapter
import bravevel.student.databinding.ActivityRateTeacherBinding
import bravevel.student.model.RateQueationModel
import bravevel.student.model.SessionsModel
import bravevel.student.network_connection.Connection
import bravevel.student.network_connection.ConnectionCallback
import bravevel.student.network_connection.ConnectionHandler
import bravevel.student.network_connection.JsonParser
import bravevel.student.network_connection.URL
import bravevel.student.util.Preferences

/**
 * Opened by the live session screen when a session that really ran ends (extras "SessionsModel"
 * and "period"). The student gives the stars and answers the form of the session's learning path
 * (rate_builder.session_rate.form_builder); both go to rateSessionUrl. A star question of the form
 * takes its value from the stars. Back leaves without rating.
 */
class RateTeacherActivity : BaseActivity(R.string.rate_the_session, true, true, false, false, true) {

    lateinit var binding: ActivityRateTeacherBinding
    lateinit var sessionsModel: SessionsModel
    /**
     * Holds every question of the form, star questions and nulls included. The adapter gets
     * another list but the same elements, so answers entered there are visible here.
     */
    var questions = ArrayList<RateQueationModel?>()

    override fun doOnCreate(savedInstanceState: Bundle?) {
        binding = putContentView(R.layout.activity_rate_teacher) as ActivityRateTeacherBinding
        setAppBarlightAndStatusBarDark(R.color.isabelline)
        setTitleGravity(Gravity.CENTER)
        // The cast throws if the extra is missing or of another type, so the caller must always
        // put a SessionsModel.
        sessionsModel = intent.getSerializableExtra("SessionsModel") as SessionsModel
        initializeViews()
    }

    override fun initializeViews() {
        binding.tvTeacherNameRateTeacherActivity.text = getString(R.string.teacher) + " " + sessionsModel.teacher.name
        // getStringExtra returns null when period is absent; String.plus then appends the text
        // null to the label.
        binding.tvPeriodRateTeacherActivity.text = getString(R.string.session_time) + " " + intent.getStringExtra("period")
        try {
            // If anything on this path throws UninitializedPropertyAccessException, questions
            // stays empty.
            if (sessionsModel.rate_builder.isSessionRateInitialized()) {
                questions.addAll(sessionsModel.rate_builder.session_rate.form_builder)
            }
        } catch (e: UninitializedPropertyAccessException) {
            // A session without a learning path has no form; its stars are still sent.
        }
        binding.rcQuestionsRateTeacherActivity.layoutManager = LinearLayoutManager(this)
        // Star questions are kept out of the rows because rateSession fills them from the stars.
        // Nulls are dropped, and ArrayList(...) gives the adapter the ArrayList it requires.
        binding.rcQuestionsRateTeacherActivity.adapter =
            RecyclerRateQuestionsAdapter(this, ArrayList(questions.filterNotNull().filter { it.type != "starRating" }))
    }

    override fun setListener() {
        binding.btnSendRateTeacherActivity.setOnClickListener { rateSession() }
    }

    fun rateSession() {
        // rating is a Float and toInt truncates it: 3.5 stars send 3, and anything under 1 becomes
        // 0, which the check below rejects.
        val rate = binding.rbRateRateTeacherActivity.rating.toInt()
        if (rate == 0) {
            showMessage(binding.root, getString(R.string.please_rate_the_session))
            return
        }
        // Each star question gets the star count as text, for example "4". This runs on every tap,
        // so a send retried after a failure carries the current stars.
        questions.filterNotNull().filter { it.type == "starRating" }.forEach { it.value = rate.toString() }

        // getDefaultParams starts the map; the three fields of this request are added on top.
        val params = getDefaultParams(HashMap())
        params["session_id"] = sessionsModel.id
        params["rate"] = rate.toString()
        // The !! throws if the converter returns null for this list.
        params["rate_builder"] = JsonParser().convertRateModelToJson(questions)!!
        // The !! requires a stored API token; without one this throws before any request starts.
        ConnectionHandler.getInstance().startPostMethodWithGSONParams(Preferences.getInstance().getAPIToken()!!, URL().rateSessionUrl, params, object : ConnectionCallback {
            override fun onStartConnection() {
                showProgressDialog()
            }

            override fun onFailureConnection(response: String?) {
                try {
                    dismissProgressDialog()
                    // The server's own error text is preferred. The raw response is shown only
                    // when the device is online and the body is non-empty; every other case,
                    // including a parse exception, falls back to the generic failure text.
                    val parentResponseModel = JsonParser().getParentResponseModel(response)
                    if (parentResponseModel != null) {
                        showMessage(binding.root, parentResponseModel.error)
                    } else if (Connection.isInternetAvailable(this@RateTeacherActivity) && response != null && response != "") {
                        showMessage(binding.root, response)
                    } else {
                        showMessage(binding.root, getString(R.string.server_connection_failed))
                    }
                } catch (e: Exception) {
                    showMessage(binding.root, getString(R.string.server_connection_failed))
                }
            }

            override fun onSuccessConnection(response: String?) {
                dismissProgressDialog()
                // A body that parses counts as success: its message is toasted and the screen
                // closes. A body that does not parse keeps the screen open, so the student can
                // send again.
                val parentResponseModel = JsonParser().getParentResponseModel(response)
                if (parentResponseModel != null) {
                    Toast.makeText(this@RateTeacherActivity, parentResponseModel.message, Toast.LENGTH_LONG).show()
                    finish_activity()
                } else {
                    showMessage(binding.root, getString(R.string.server_connection_failed))
                }
            }

            override fun onLoginAgain(response: String?) {
                // The this@ label is needed here: inside the callback object, a bare
                // onLoginAgain() would call this same override again.
                this@RateTeacherActivity.onLoginAgain()
            }
        })
    }
}
