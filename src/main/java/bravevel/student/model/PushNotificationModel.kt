/*
 * Holds a push payload. Its lateinit fields, such as request or session, throw if they are read
 * before they are assigned.
 */
package bravevel.student.model

class PushNotificationModel {
    lateinit var status: String
    lateinit var type: String
    lateinit var request: RequestModel
    lateinit var message: NotificationModel
    lateinit var title: String
    lateinit var chat_content: MessageModel
    lateinit var session: SessionsModel
}
