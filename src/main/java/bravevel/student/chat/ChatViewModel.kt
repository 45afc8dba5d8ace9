/*
 * Holds the chat screen's state and connects REST loads, the socket connection and a
 * ChatWithAdminObserver view. initializeSocket leads to the listener's onConnected, which runs
 * getData or getSessionData depending on isSession. A successful load stores room_id and otherId,
 * joins the room through SocketConnection.startCreate, fills or extends messages, and asks the
 * observer to refresh. sendMessage and resendMessage push JSON over the socket and keep a local
 * MessageModel whose status is "start" or "error". onBindItem renders that same list, so messages,
 * page and room_id are shared by the loaders, the senders and the adapter.
 */
package bravevel.student.chat

import android.app.Application
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import bravevel.student.MyApplication
import bravevel.student.R
import bravevel.student.adapter.RecyclerChatAdminAdapter
import bravevel.student.model.MessageModel
import bravevel.student.model.UserInfo
import bravevel.student.network_connection.ConnectionCallback
import bravevel.student.network_connection.ConnectionHandler
import bravevel.student.network_connection.JsonParser
import bravevel.student.network_connection.URL
import bravevel.student.observer.ChatWithAdminObserver
import bravevel.student.socketConnection.OnSocketEvent
import bravevel.student.socketConnection.SocketConnection
import bravevel.student.util.Constants
import bravevel.student.util.Preferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class ChatViewModel(application: Application) : AndroidViewModel(application) {
    var loading = false
    /**
     * Next page to request. When it is 1, a load replaces the list; any other value makes a load
     * prepend to it. After each non-empty load it takes next_page, and -1 resets it to 1.
     */
    var page = 1
    /**
     * Text of the outgoing message; sendMessage clears it after queuing.
     */
    var message: String = ""
    var messages: ArrayList<MessageModel> = ArrayList()
    /**
     * Room returned by the last successful load; sendMessage and resendMessage copy it into every
     * payload.
     */
    var room_id: String = ""
    /**
     * Must be assigned before initializeSocket or any load, because every callback here calls into
     * it.
     */
    lateinit var chatWithAdminObserve: ChatWithAdminObserver
    /**
     * Sent as the session_id query in getSessionData, stamped on messages marked seen, and
     * forwarded to SocketConnection.sendMessage.
     */
    var sessionId: String = ""
    /**
     * The user_id from the last load response, sent with seen receipts.
     */
    var otherId: String = ""
    var loadingSendMessage = false
    /**
     * Chooses which loader runs on connect and is forwarded to SocketConnection.sendMessage.
     */
    var isSession = false

    /**
     * History loads start only from onConnected, so startCreate(room_id) in the success handlers
     * runs after the socket is up.
     */
    var onSocketEvent: OnSocketEvent = object : OnSocketEvent {
        override fun onConnected() {
            if (isSession)
                getSessionData()
            else getData()
        }


        // Raw socket payloads go to the observer unparsed.
        override fun messageFromSocket(response: String) {
            chatWithAdminObserve.messageFromSocket(response)
        }


        override fun messageSeenFromSocket(response: String) {
            chatWithAdminObserve.messageSeenFromSocket(response)
        }

        // Socket errors are ignored here.
        override fun onError(message: String) {}
    }

    /**
     * An already open socket raises no new connected event, so the listener is re-registered and
     * onConnected is called directly. Otherwise the load waits for the connection to report back.
     */
    fun initializeSocket() {
        if (SocketConnection.isConnected) {
            SocketConnection.updateObserver(onSocketEvent)
            onSocketEvent.onConnected()
        } else
            SocketConnection.initializeSocket(onSocketEvent)
    }


    fun onButtonSendClicked(v: View) {
        if (message.isNotEmpty()) {
            sendMessage()
        } else {
            // Only reached with an empty message, so the observer always receives true here.
            chatWithAdminObserve.showMessageError(message.isEmpty())
        }
    }


    /**
     * Requests one page of the admin chat, using the current page value as the only query
     * parameter.
     */
    fun getData() {
        val url = URL().chatWithAdminUrl
        val map: MutableMap<String, Any> = java.util.HashMap()
        map["page"] = page

        // Falls back to an empty token when none is stored.
        ConnectionHandler.getInstance().startGetMethod(Preferences.getInstance().getAPIToken()
                ?: "",
                url, map, object : ConnectionCallback {
            override fun onStartConnection() {
                loading = true
                chatWithAdminObserve.showProgress(true)
            }

            // Hides the progress indicator; the parsed result is discarded and any exception is
            // swallowed.
            override fun onFailureConnection(reason: String) {
                try {
                    loading = false
                    chatWithAdminObserve.showProgress(false)
                    JsonParser().getChatResponseModel(reason)
                } catch (ignored: Exception) {
                }
            }

            override fun onSuccessConnection(result: String) {
                try {
                    chatWithAdminObserve.showProgress(false)
                    loading = false
                    val chatResponseModel = JsonParser().getChatResponseModel(result)
                    room_id = chatResponseModel!!.room_id
                    otherId = chatResponseModel.user_id
                    // Joins the socket room for the id just received.
                    SocketConnection.startCreate(room_id)
                    // An empty chat_content leaves both messages and page unchanged.
                    if (chatResponseModel != null && chatResponseModel.chat_content.size > 0) {
                        // On the first page the list is replaced and scrolled to the end. Later
                        // pages are inserted at index 0, ahead of what is already shown.
                        if (page == 1) {
                            messages = chatResponseModel.chat_content
                            chatWithAdminObserve.moveLast()
                        } else {
                            messages.addAll(0, chatResponseModel.chat_content)
                        }
                        chatWithAdminObserve.updateAdapter()
                        // Example: next_page 3 makes the following call request page 3 and prepend
                        // its messages; next_page -1 sets page back to 1.
                        page = if (chatResponseModel.next_page == -1) 1 else chatResponseModel.next_page
                    }
                } catch (ignored: Exception) {
                }

            }

            // The server asked for a new login, and the observer handles it.
            override fun onLoginAgain(reason: String?) {
                chatWithAdminObserve.startLoginAgain()
            }
        })
    }


    /**
     * Stamps every message without read_at with the current time and sessionId. It then sends the
     * ids of all given messages, including ones already read, as a single comma-joined string.
     */
    fun seenMessage(seenMessages: ArrayList<MessageModel>) {
        for (item in seenMessages) {
            if (item.read_at.isNullOrEmpty()) {
                // Locale("en") keeps the yyyyMMddHHmmss digits ASCII whatever the device locale
                // is.
                val date = SimpleDateFormat("yyyyMMddHHmmss", Locale("en")).format(Date())
                item.read_at = date
                item.session_id = sessionId
            }
        }
        if (seenMessages.isNotEmpty()) {
            val data = JSONObject()
            try {
                val messagesList = StringBuilder()
                // Example: ids 4, 7 and 9 become "4,7,9", with no trailing comma.
                for (i in seenMessages.indices) {
                    messagesList.append(seenMessages[i].id)
                    if (i < seenMessages.size - 1)
                        messagesList.append(",")
                }
                data.put("messages", messagesList.toString())
                data.put("user_id", otherId)
                SocketConnection.sendMessageSeen(data)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }

    }

    /**
     * Loads the chat for sessionId and also sends seen receipts for incoming unread messages
     * before updating the list.
     */
    fun getSessionData() {
        val url = URL().chatSessionUrl
        val map: MutableMap<String, Any> = java.util.HashMap()
        map["session_id"] = sessionId

        ConnectionHandler.getInstance().startGetMethod(Preferences.getInstance().getAPIToken()
                ?: "",
                url, map, object : ConnectionCallback {
            override fun onStartConnection() {
                loading = true
                chatWithAdminObserve.showProgress(true)
            }

            override fun onFailureConnection(reason: String) {
                try {
                    loading = false
                    chatWithAdminObserve.showProgress(false)
                    JsonParser().getChatResponseModel(reason)
                } catch (ignored: Exception) {
                }
            }

            override fun onSuccessConnection(result: String) {
                try {
                    chatWithAdminObserve.showProgress(false)
                    loading = false
                    val chatResponseModel = JsonParser().getChatResponseModel(result)
                    room_id = chatResponseModel!!.room_id
                    otherId = chatResponseModel.user_id
                    SocketConnection.startCreate(room_id)

                    // Mark unread messages from the other side as seen
                    val notSeenMessages = ArrayList<MessageModel>()
                    for (item in chatResponseModel.chat_content) {
                        // Selects messages whose read_at is null and whose sender differs from the
                        // stored user id. Unlike seenMessage, an empty read_at does not match
                        // here.
                        if (item.read_at == null && item.user.id.compareTo((Preferences.getInstance().userID
                                        ?: "")) != 0) {
                            val date = SimpleDateFormat("yyyyMMddHHmmss", Locale("en")).format(Date())
                            item.read_at = date
                            item.session_id = sessionId
                            notSeenMessages.add(item)
                        }
                    }

                    // The receipt is sent only when at least one message was newly marked.
                    if (notSeenMessages.isNotEmpty()) {
                        val data = JSONObject()
                        try {
                            val messagesList = StringBuilder()
                            for (i in notSeenMessages.indices) {
                                messagesList.append(notSeenMessages[i].id)
                                if (i < notSeenMessages.size - 1)
                                    messagesList.append(",")
                            }
                            data.put("messages", messagesList.toString())
                            data.put("user_id", otherId)
                            SocketConnection.sendMessageSeen(data)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }
                    // Uses the same page rule as getData: page 1 replaces the list and later pages
                    // are prepended.
                    if (chatResponseModel != null && chatResponseModel.chat_content.size > 0) {
                        if (page == 1) {
                            messages = chatResponseModel.chat_content
                            chatWithAdminObserve.moveLast()
                        } else {
                            messages.addAll(0, chatResponseModel.chat_content)
                        }
                        chatWithAdminObserve.updateAdapter()
                        // Example: a response with next_page -1 leaves page at 1.
                        page = if (chatResponseModel.next_page == -1) 1 else chatResponseModel.next_page
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onLoginAgain(reason: String?) {
                chatWithAdminObserve.startLoginAgain()
            }
        })
    }


    /**
     * Builds the socket payload and an optimistic local copy, then appends the copy whether or not
     * it could be sent.
     */
    fun sendMessage() {
        val model = MessageModel()
        val data = JSONObject()
        try {
            data.put("chat_text", message)
            // A stored API token and user id are required; the !! assertions throw outside the
            // JSONException catch.
            data.put("token", Preferences.getInstance().getAPIToken()!!)
            data.put("room", room_id)
            data.put("user_id", Preferences.getInstance().userID)
            // The second-resolution timestamp becomes fake_id, which is shared by the local copy
            // and the payload.
            model.fake_id = SimpleDateFormat("yyyyMMddHHmmss", Locale("en")).format(Date())
            data.put("fake_id", model.fake_id)
            model.chat_text = message
            model.user = UserInfo()
            model.user.avatar_url = ""
            model.user.gender = ""
            model.user.id = Preferences.getInstance().userID!!
            // Shows the localized "now" string until the entry is replaced.
            model.created_at = getApplication<MyApplication>().getString(R.string.now)
            model.status = "start"
            model.read_at = ""
        } catch (e: JSONException) {
        }

        // When the socket is offline the message is marked "error", and its status icon then
        // allows a resend.
        if (SocketConnection.isConnected)
            SocketConnection.sendMessage(data, isSession, sessionId)
        else
            model.status = "error"

        messages.add(model)
        // The new entry is always the last one, so the inserted index is size - 1.
        chatWithAdminObserve.updateAdapterItemInserted(messages.size - 1)
        chatWithAdminObserve.moveLast()
        message = ""
        chatWithAdminObserve.clearEditText()
    }

    /**
     * Resends with the message's original fake_id and resets its status to "start", or to "error"
     * if the socket is still down. The change is then reported at position.
     */
    fun resendMessage(messageModel: MessageModel, position: Int) {
        val map = JSONObject()
        try {
            map.put("chat_text", messageModel.chat_text)
            map.put("token", Preferences.getInstance().getAPIToken()!!)
            map.put("room", room_id)
            map.put("user_id", Preferences.getInstance().userID)
            map.put("fake_id", messageModel.fake_id)
        } catch (e: JSONException) {
        }

        messageModel.status = "start"
        if (SocketConnection.isConnected)
            SocketConnection.sendMessage(map, isSession, sessionId)
        else
            messageModel.status = "error"
        messages[position] = messageModel
        chatWithAdminObserve.updateAdapterItemChanged(position)
    }

    val messagesCount: Int
        get() = messages.size

    /**
     * Decides the layout by comparing the sender id with the stored user id. Other users get the
     * left avatar and a gray bubble; own messages get the right avatar, a blue bubble and a status
     * icon.
     */
    fun onBindItem(holder: RecyclerChatAdminAdapter.ViewHolder, position: Int) {
        val model: MessageModel = messages[position]
        if (holder is RecyclerChatAdminAdapter.DataViewHolder) {
            holder.binding.model = model
            if (model.user.id.compareTo((Preferences.getInstance().userID!!)) != 0) {
                holder.binding.ivOtherImageChatItem.visibility = View.VISIBLE
                holder.binding.ivMineStatusChatItem.visibility = View.GONE
                holder.binding.ivMineImageChatItem.visibility = View.GONE
                if (model.user != null) {
                    chatWithAdminObserve.loadImage(model.user.avatar_url, model.user.gender, holder.binding.ivOtherImageChatItem)
                }
                holder.binding.tvDateChatItem.setTextColor(ContextCompat.getColor(getApplication<Application>(), R.color.aurometalsaurus))
                holder.binding.tvMessageChatItem.setTextColor(ContextCompat.getColor(getApplication<Application>(), R.color.aurometalsaurus))
                holder.binding.messageLayoutChatItem.background = ContextCompat.getDrawable(getApplication<Application>(), R.drawable.round_23_gray)
            } else {

                holder.binding.ivOtherImageChatItem.visibility = View.GONE
                holder.binding.ivMineImageChatItem.visibility = View.VISIBLE
                holder.binding.ivMineStatusChatItem.visibility = View.VISIBLE

                if (model.user != null) {
                    chatWithAdminObserve.loadImage(model.user.avatar_url, model.user.gender, holder.binding.ivMineImageChatItem)
                }
                holder.binding.tvDateChatItem.setTextColor(ContextCompat.getColor(getApplication<Application>(), R.color.white))
                holder.binding.tvMessageChatItem.setTextColor(ContextCompat.getColor(getApplication<Application>(), R.color.white))
                holder.binding.messageLayoutChatItem.background = ContextCompat.getDrawable(getApplication<Application>(), R.drawable.round_23_blue)


                // Icon precedence for own messages: "start" shows pending, "error" shows failed, a
                // non-empty read_at shows delivered, and anything else shows sent.
                if (model.status.compareTo("start") == 0) {
                    holder.binding.ivMineStatusChatItem.setImageDrawable(ContextCompat.getDrawable(getApplication<Application>(), R.drawable.emty_blue_icon))
                } else if (model.status.compareTo("error") == 0) {
                    holder.binding.ivMineStatusChatItem.setImageDrawable(ContextCompat.getDrawable(getApplication<Application>(), R.drawable.failed_message_red_icon))
                } else if (!model.read_at.isNullOrEmpty()) {
                    if (model.read_at != null) {
                        holder.binding.ivMineStatusChatItem.setImageDrawable(ContextCompat.getDrawable(getApplication<Application>(), R.drawable.delivered_message_blue_icon))
                    }
                } else {
                    holder.binding.ivMineStatusChatItem.setImageDrawable(ContextCompat.getDrawable(getApplication<Application>(), R.drawable.send_message_blue_icon))
                }
            }
            // The click reads adapterPosition when it happens, so it acts on the item's current
            // slot rather than the position bound here. Only an "error" message is resent.
            holder.binding.ivMineStatusChatItem.setOnClickListener {


                if (messages[holder.adapterPosition].status.compareTo("error") == 0) {

                    resendMessage(
                            messages[holder.adapterPosition],
                            holder.adapterPosition
                    )
                }
            }

        }

    }

    /**
     * Every position in messages maps to VIEW_TYPE_ITEM or VIEW_TYPE_LOADING from Constants.
     */
    fun getItemViewType(position: Int): Int {
        return if (messages[position] != null) {
            Constants().VIEW_TYPE_ITEM
        } else {
            Constants().VIEW_TYPE_LOADING
        }
    }
}
