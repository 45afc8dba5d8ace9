/*
 * Keeps one process-wide Socket.IO chat connection and relays its events to a single OnSocketEvent
 * observer. initializeSocket stores the observer and builds the socket. It hooks each transport so
 * requests carry a user_id header, then registers the event listeners through setOnEventsListener.
 * Finally it either reports an existing connection or connects. Incoming new_message and chat_new
 * events both reach onMessage, which passes on only the chat_content string. Outgoing calls
 * dereference mSocket with !!, so initializeSocket must run first.
 */
package bravevel.student.socketConnection

import android.util.Log
import com.github.nkzawa.emitter.Emitter
import com.github.nkzawa.engineio.client.Transport
import com.github.nkzawa.socketio.client.IO
import com.github.nkzawa.socketio.client.Socket
import bravevel.student.util.Preferences
import java.net.URISyntaxException
import java.util.Arrays
import org.json.JSONException
import org.json.JSONObject

object SocketConnection {

    private var mSocket: Socket? = null
    private var roomId: String = ""
    private var onSocketEvent: OnSocketEvent? = null

    /**
     * Runs for each transport the manager creates, so the header is added on whichever transport
     * is in use; the user id is read inside the request callback, so a changed Preferences value
     * applies to the next request.
     */
    var onTransport = Emitter.Listener { args ->
        val transport = args[0] as Transport

        transport.on(Transport.EVENT_REQUEST_HEADERS, object : Emitter.Listener {
            override fun call(vararg args: Any) {
                // Attach the current user's id to every transport request
                val headers = args[0] as MutableMap<String, List<String>>
                headers["user_id"] = Arrays.asList(Preferences.getInstance().userID.toString())
            }
        }).on(Transport.EVENT_RESPONSE_HEADERS, object : Emitter.Listener {
            override fun call(vararg args: Any) {
            }
        })
    }

    /**
     * Forwards the connect event to the observer last set by initializeSocket or updateObserver.
     */
    var connected = Emitter.Listener {
        onSocketEvent!!.onConnected()
    }

    /**
     * Reports only when a first argument is present, and the observer gets that argument's string
     * form.
     */
    var onConnectError = Emitter.Listener {
        if (it != null && it.isNotEmpty() && it[0] != null) {
            Log.e("SocketConnectedError", "Transport error ${it[0] as Exception}")
            onSocketEvent!!.onError("${it[0]}")
        }
    }

    var disconnected = Emitter.Listener {
        onSocketEvent!!.onDisconnected()
    }

    var onMessage = Emitter.Listener {
        if (it != null && it.isNotEmpty() && it[0] != null) {
            // Both chat events share this listener, so a payload without chat_content makes
            // getString throw JSONException here.
            val obj = (it[0] as JSONObject).getString("chat_content")
            onSocketEvent?.messageFromSocket(
                chat_content = obj
            )
        }
    }

    var onMessageSeen = Emitter.Listener {
        if (it != null && it.isNotEmpty() && it[0] != null) {
            onSocketEvent?.messageSeenFromSocket(messageId = "${it[0]}")
        }
    }

    fun initializeSocket(onSocketEvent: OnSocketEvent) {
        try {
            this.onSocketEvent = onSocketEvent
            val options = IO.Options()
            options.path = "/socket.io/"
            // IO.socket hands back the same Socket for the same address, so the listeners of an
            // earlier initialisation are dropped before they are added again.
            mSocket?.off()
            mSocket = IO.socket(System.getProperty("bravevel.socketUrl", "https://socket.example:4002"), options)
            mSocket!!.io()
                .on("transport", onTransport)
            setOnEventsListener()
            // A reused socket that is already connected will fire no new connect event, so the
            // observer is told directly instead of calling connect.
            if (isConnected) {
                onSocketEvent.onConnected()
            } else {
                mSocket!!.connect()
            }
        } catch (e: URISyntaxException) {
            onSocketEvent.onError(e.message!!)
        }
    }

    fun setOnEventsListener() {
        mSocket!!.on("new_message", onMessage)
        mSocket!!.on("chat_new", onMessage)
        mSocket!!.on("message_seen", onMessageSeen)
        mSocket!!.on(Socket.EVENT_CONNECT, connected)
        mSocket!!.on(Socket.EVENT_DISCONNECT, disconnected)
        mSocket!!.on(Socket.EVENT_CONNECT_ERROR, onConnectError)
    }

    /**
     * Removes the same listener instances that setOnEventsListener added, so the observer stops
     * receiving these events while the connection itself stays open.
     */
    fun setOffEventsListener() {
        mSocket!!.off("new_message", onMessage)
        mSocket!!.off("chat_new", onMessage)
        mSocket!!.off("message_seen", onMessageSeen)
        mSocket!!.off(Socket.EVENT_CONNECT, connected)
        mSocket!!.off(Socket.EVENT_DISCONNECT, disconnected)
        mSocket!!.off(Socket.EVENT_CONNECT_ERROR, onConnectError)
    }

    /**
     * Swaps the receiver without touching registrations; the next event goes to the new observer.
     */
    fun updateObserver(onSocketEvent: OnSocketEvent) {
        this.onSocketEvent = onSocketEvent
    }

    val isConnected: Boolean get() {
        mSocket?.let {
            if (it.connected()) {
                return true
            }
        }
        return false
    }

    fun disconnect() {
        mSocket?.disconnect()
    }

    /**
     * An empty room id is stored but nothing is emitted; otherwise the server gets {"room_id":
     * roomId} on "create or join".
     */
    fun startCreate(roomId: String) {
        this.roomId = roomId
        if (roomId.isNotEmpty()) {
            val jsonObject = JSONObject()
            try {
                jsonObject.put("room_id", roomId)
                mSocket!!.emit("create or join", jsonObject)
                Log.d("createEmitSocket", jsonObject.toString())
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The caller's json is modified in place. isSession true adds is_session 1 and session_id and
     * emits chat_new; false adds is_session 0 and emits new_message.
     */
    fun sendMessage(json: JSONObject, isSession: Boolean, sessionId: String) {
        try {
            if (isSession) {
                json.put("is_session", 1)
                json.put("session_id", sessionId)
                mSocket!!.emit("chat_new", json)
            } else {
                json.put("is_session", 0)
                mSocket!!.emit("new_message", json)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the caller's json unchanged on the message_seen event.
     */
    fun sendMessageSeen(json: JSONObject) {
        try {
            mSocket!!.emit("message_seen", json)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

}
