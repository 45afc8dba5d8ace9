/*
 * Adds a room id, a user id and a list of messages to ParentResponseModel.
 */
package bravevel.student.model

import java.util.ArrayList

class ChatResponseModel : ParentResponseModel() {

    lateinit var room_id: String
    lateinit var user_id: String
    lateinit var chat_content: ArrayList<MessageModel>
}
