/*
 * Contact form screen: on creation it inflates its binding, prefills name, email and phone from
 * the cached parent response's user when one exists, and wires up the send button and the message
 * field's touch handling. Pressing send runs checkInputs, and only a fully valid form reaches
 * sendData. sendData posts the four fields as multipart form data with the stored API token. The
 * connection callback shows a progress dialog while the request runs. On success it toasts the
 * server message and closes the screen; otherwise it shows a failure message on the root view.
 */
package bravevel.student

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import bravevel.student.databinding.ActivityWriteToUsBinding
import bravevel.student.network_connection.Connection
import bravevel.student.network_connection.ConnectionCallback
import bravevel.student.network_connection.ConnectionHandler
import bravevel.student.network_connection.JsonParser
import bravevel.student.network_connection.URL
import bravevel.student.util.EmailValidator
import bravevel.student.util.Preferences

import okhttp3.MultipartBody

class WriteToUsActivity :
    BaseActivity(R.string.contact_us_message, true, true, false, false, true) {

    /**
     * Assigned first in doOnCreate, before initializeViews and setListener read it; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityWriteToUsBinding

    override fun doOnCreate(savedInstanceState: Bundle?) {
        binding = putContentView(R.layout.activity_write_to_us) as ActivityWriteToUsBinding
        initializeViews()
        setListener()
    }

    override fun initializeViews() {
        // Copying the property into a local lets Kotlin smart-cast it to non-null for the checks
        // below.
        val parentResponseModel = parentResponseModel
        if (parentResponseModel != null) {
            // The user is read only after this guard returns true, so a response without a user
            // leaves the fields empty for manual entry.
            if (parentResponseModel.isUserInitialized()) {
                val userModel = parentResponseModel.user
                binding.edtextNameWriteToUSActivity.setText(userModel.name)
                binding.edtextEmailWriteToUSActivity.setText(userModel.email)
                binding.edtextPhoneWriteToUSActivity.setText(userModel.phone)
            }
        }
    }

    override fun setListener() {
        binding.btnSendWriteToUSActivity.setOnClickListener {
            if (checkInputs()) {
                sendData()
            }
        }
        // Let the message field scroll inside the scrollable parent while it has focus
        binding.edtextMSGWriteToUSActivity.setOnTouchListener { v: View, event: MotionEvent ->
            if (binding.edtextMSGWriteToUSActivity.hasFocus()) {
                // Stopping the parent from intercepting keeps vertical drags inside the multi-line
                // field instead of scrolling the whole page.
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_SCROLL -> {
                        // A generic scroll event, such as a mouse wheel, hands interception back
                        // to the parent.
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the text field still handles cursor
            // placement and selection itself.
            false
        }
    }

    /**
     * Checks run in the order name, email, phone, message and stop at the first failure, so only
     * one field shows an error at a time; for example, a blank name with a bad email marks just
     * the name.
     */
    fun checkInputs(): Boolean {
        val isEmailValid = EmailValidator.getInstance()
            .validate(binding.edtextEmailWriteToUSActivity.text.toString())

        if (binding.edtextNameWriteToUSActivity.text.toString().trim().isEmpty()) {
            binding.edtextNameWriteToUSActivity.error =
                getString(R.string.please_enter_a_valid_name)
            return false
        }

        if (!isEmailValid) {
            binding.edtextEmailWriteToUSActivity.error =
                getString(R.string.please_enter_a_valid_email)
            return false
        }

        // Unlike name and message, phone is not trimmed, so a value made only of spaces passes
        // this check.
        if (binding.edtextPhoneWriteToUSActivity.text.toString().isEmpty()) {
            binding.edtextPhoneWriteToUSActivity.error =
                getString(R.string.please_enter_a_valid_mobile)
            return false
        }

        if (binding.edtextMSGWriteToUSActivity.text.toString().trim().isEmpty()) {
            binding.edtextMSGWriteToUSActivity.error =
                getString(R.string.please_write_your_message)
            return false
        }
        return true
    }

    fun sendData() {
        val urlString = URL().contactUsUrl

        // Send Data To Server
        val builder: MultipartBody.Builder = getDefaultPostParams(MultipartBody.Builder())
        // With no stored token, an empty string is sent rather than null.
        val token = Preferences.getInstance().getAPIToken() ?: ""

        // Field values are sent exactly as typed, without trimming.
        builder.addFormDataPart(
            "name", binding.edtextNameWriteToUSActivity.text.toString()
        ).addFormDataPart(
            "email", binding.edtextEmailWriteToUSActivity.text.toString()
        ).addFormDataPart(
            "phone", binding.edtextPhoneWriteToUSActivity.text.toString()
        ).addFormDataPart("message", binding.edtextMSGWriteToUSActivity.text.toString())

        ConnectionHandler.getInstance().startPostMethod(
            token, urlString,
            builder.build(), object : ConnectionCallback {
                override fun onStartConnection() {
                    showProgressDialog()
                }

                override fun onSuccessConnection(response: String?) {
                    try {
                        dismissProgressDialog()

                        // Try To Parse Response As Valid Response
                        val parentResponseModel =
                            JsonParser().getParentResponseModel(response)
                        if (parentResponseModel != null) {
                            Toast.makeText(
                                this@WriteToUsActivity,
                                parentResponseModel.message, Toast.LENGTH_LONG
                            ).show()
                            // The screen closes only when the response parsed into a model; a null
                            // parse keeps the form open with its contents so the user can retry.
                            finish_activity()
                        } else {
                            val serverConnectionFailed =
                                getString(R.string.server_connection_failed)
                            showMessage(binding.root, serverConnectionFailed)
                        }
                    } catch (e: Exception) {
                        // Any exception while dismissing the dialog, parsing or toasting is
                        // reported with the same generic message as an unparseable response.
                        val serverConnectionFailed = getString(R.string.server_connection_failed)
                        showMessage(binding.root, serverConnectionFailed)
                    }
                }

                override fun onFailureConnection(errorMessage: String?) {
                    try {
                        dismissProgressDialog()

                        // Try To Parse Error As Valid Response
                        val parentResponseModel =
                            JsonParser().getParentResponseModel(errorMessage)!!
                        if (parentResponseModel != null) {
                            showMessage(binding.root, parentResponseModel.error)
                        } else if (Connection.isInternetAvailable(this@WriteToUsActivity) &&
                            errorMessage != null && errorMessage != ""
                        ) {
                            showMessage(binding.root, errorMessage)
                        } else {
                            val serverConnectionFailed =
                                getString(R.string.server_connection_failed)
                            showMessage(binding.root, serverConnectionFailed)
                        }
                    } catch (e: Exception) {
                        // Any exception in this handler ends in the generic server-failure
                        // message.
                        val serverConnectionFailed = getString(R.string.server_connection_failed)
                        showMessage(binding.root, serverConnectionFailed)
                    }
                }

                override fun onLoginAgain(errorMessage: String?) {
                    this@WriteToUsActivity.onLoginAgain()
                }
            })
    }
}
