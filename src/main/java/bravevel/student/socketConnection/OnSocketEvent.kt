/*
 * Socket event callbacks with empty default bodies, so an implementer overrides only the events it
 * needs and the others do nothing.
 */
package bravevel.student.socketConnection

interface OnSocketEvent {

    fun onCreated(response: String) {}

    fun onJoin(response: String) {}

    fun onJoined(response: String) {}

    fun onConnected() {}

    fun onDisconnected() {}

    fun messageSeenFromSocket(messageId: String) {}

    fun messageFromSocket(chat_content: String) {}

    fun onError(message: String) {}

}
