/*
 * Response model that adds one lateinit message to ParentResponseModel's fields.
 */
package bravevel.student.model

class SendMessageResponseModel : ParentResponseModel() {
    lateinit var new_message: MessageModel

}
