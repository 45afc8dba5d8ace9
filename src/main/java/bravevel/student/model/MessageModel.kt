/*
 * Holds one chat message; id and session_id are lateinit with initialization checks.
 */
package bravevel.student.model

import java.io.Serializable

class MessageModel : Serializable {

    lateinit var id: String
    val isIdInitialized get() = ::id.isInitialized
    lateinit var chat_id: String
    lateinit var session_id: String
    fun checkSessionId() = ::session_id.isInitialized
    lateinit var user_id: String
    lateinit var user_recipient_id: String
    lateinit var user: UserInfo
    lateinit var chat_text: String
    /**
     * Fields with defaults never throw on read, unlike the lateinit fields, and start as empty
     * strings.
     */
    var read_at: String = ""
    lateinit var created_at: String
    lateinit var updated_at: String
    var fake_id: String = ""
    var status: String = ""
}
