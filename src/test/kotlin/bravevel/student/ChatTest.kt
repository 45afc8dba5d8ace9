/*
 * Robolectric tests of the chat screen against the test server. One covers the management chat:
 * paged history, sending, replies, read marks, a failed send while the socket is down, and the
 * resend. The other covers a session chat opened by session_id. Chat activities are built directly
 * and kept in opened so that close() can tear them down after each test and disconnect the shared
 * socket, which would otherwise carry into the next test. Server-side messages come from test/
 * calls, and results are checked both in the view model's list and in the server's stored history.
 */
package bravevel.student

import android.app.NotificationManager
import android.content.Intent
import android.view.ViewGroup
import android.widget.ImageView
import bravevel.student.HomeTest.Companion.deliverPush
import bravevel.student.chat.ChatActivity
import bravevel.student.socketConnection.SocketConnection
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    private val opened = mutableListOf<ActivityController<ChatActivity>>()

    /** Opens the chat as the app's callers do, keeping it to close it at the end (its receiver and open flag go with it). */
    private fun open(intent: Intent) = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().also { opened += it }.get()

    @After
    fun close() {
        opened.forEach { it.pause().stop().destroy() }
        SocketConnection.disconnect()
    }

    private fun send(chat: ChatActivity, text: String) {
        chat.binding.etTypeMessageChatAdminActivity.setText(text)
        (chat.binding.etTypeMessageChatAdminActivity.parent as ViewGroup).getChildAt(1).performClick()
    }

    private fun statusIcon(chat: ChatActivity, position: Int): ImageView {
        val list = chat.binding.rvChatRecyclerChatAdminActivity
        // Scrolls and waits until the row is bound, because an unbound row has no view holder to
        // look in.
        AccountSteps.waitDrawn { list.scrollToPosition(position); list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.ivMineStatusChatItem)!!
    }

    @Suppress("UNCHECKED_CAST")
    private fun history(token: String, page: Int) = AppRun.call("users/chat-content", token, mapOf("page" to page))["chat_content"] as List<Map<String, Any?>>

    @Test
    fun managementChatHistorySendReplySeenAndResend() {
        val token = AppRun.signedInUser("+966550000001")
        // 45 notes exist before the screen opens. The first load shows 20 of them, ending with the
        // newest, Note 45.
        for (i in 1..45) AppRun.call("test/chat-message", token, mapOf("text" to "Note $i"))
        val (main, more) = AccountSteps.moreTab()
        more.binding.btnManagementChatMoreFragment.performClick()
        val chat = open(shadowOf(main).nextStartedActivity)
        val vm = chat.binding.viewModel!!
        AppRun.waitUntil { vm.messages.size == 20 }
        assertEquals("Note 45", vm.messages.last().chat_text)

        send(chat, "")
        assertEquals(chat.getString(R.string.message_warn), chat.binding.etTypeMessageChatAdminActivity.error)
        send(chat, "Hello")
        assertEquals("", chat.binding.etTypeMessageChatAdminActivity.text.toString())
        AppRun.waitUntil { vm.messages.last().isIdInitialized }
        // Once the sent message has its id, the server's first history page ends with it.
        assertEquals("Hello", history(token, 1).last()["chat_text"])
        AppRun.call("test/chat-message", token, mapOf("text" to "Welcome"))
        AppRun.waitUntil { vm.messages.last().chat_text == "Welcome" }
        // read_at being set on the server shows that the open screen marked the reply as seen.
        AppRun.waitUntil { history(token, 1).last()["read_at"] != null }

        // the socket drops: the message fails, tapping its mark while offline fails again, after reconnecting it goes
        SocketConnection.disconnect()
        AppRun.waitUntil { !SocketConnection.isConnected }
        send(chat, "Offline")
        assertEquals("error", vm.messages.last().status)
        statusIcon(chat, vm.messages.size - 1).performClick()
        assertEquals("error", vm.messages.last().status)
        // Reconnecting the view model's socket. Before this, the list held 23 messages (20 loaded,
        // Hello, Welcome, Offline), so more must arrive afterwards.
        vm.initializeSocket()
        AppRun.waitUntil { vm.messages.size > 23 }
        // The failed message is found by its text, not by last position, because new messages came
        // in after it.
        statusIcon(chat, vm.messages.indexOfFirst { it.chat_text == "Offline" }).performClick()
        AppRun.waitUntil { vm.messages.first { it.chat_text == "Offline" }.isIdInitialized }
        assertEquals("Offline", history(token, 1).last()["chat_text"])

        // Scrolling to the top loads older notes until the oldest, Note 1, leads the list.
        AccountSteps.waitDrawn { chat.binding.rvChatRecyclerChatAdminActivity.scrollToPosition(0); vm.messages.first().chat_text == "Note 1" }
        assertEquals(1, vm.page)

        // the chat in the background: a new note comes as a notification
        opened[0].pause()
        deliverPush(AppRun.call("test/chat-message", token, mapOf("text" to "Later")))
        assertTrue(shadowOf(chat.getSystemService(NotificationManager::class.java)).activeNotifications.any { it.tag == "ChatNotification" })
        // The screen is resumed so that close() can pause, stop and destroy it in the proper
        // order.
        opened[0].resume()
    }

    @Test
    fun sessionChatLoadsItsRoomAndMarksTeacherMessagesSeen() {
        val token = AppRun.signedInUser("+966550000002")
        AppRun.call("test/set-balance", token, mapOf("minutes" to 60))
        // Teacher 13 is set offline and then online, so the request below starts from a known
        // online state.
        AppRun.call("test/teacher-online", fields = mapOf("teacher_id" to "13", "online" to "0"))
        AppRun.call("test/teacher-online", fields = mapOf("teacher_id" to "13", "online" to "1"))
        @Suppress("UNCHECKED_CAST")
        val request = (AppRun.call("users/create-request", token)["student_request"] as Map<String, Any?>)["id"].toString()
        val accepted = AppRun.call("test/accept-request", fields = mapOf("request_id" to request, "teacher_id" to "13"))
        // The acceptance answer carries the notification as a string holding JSON. The session id
        // is taken from it with a regex as a string of digits.
        val session = Regex("\"session\":\\{\"id\":\"(\\d+)\"").find(accepted["notification"] as String)!!.groupValues[1]
        AppRun.call("test/chat-message", token, mapOf("text" to "Ready?", "session_id" to session))
        AppRun.launch()
        val chat = open(Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java).putExtra("session_id", session))
        val vm = chat.binding.viewModel!!
        AppRun.waitUntil { vm.messages.size == 1 }
        @Suppress("UNCHECKED_CAST")
        AppRun.waitUntil { ((AppRun.call("users/get-chat-content", token, mapOf("session_id" to session))["chat_content"] as List<Map<String, Any?>>)[0]["read_at"]) != null }
        send(chat, "Yes")
        AppRun.waitUntil { vm.messages.size == 2 && vm.messages[1].isIdInitialized }
        AppRun.call("test/chat-message", token, mapOf("text" to "Begin", "session_id" to session))
        AppRun.waitUntil { vm.messages.size == 3 }
        assertEquals("Begin", vm.messages[2].chat_text)
        // Teacher 13 is put offline again so that other tests start from the same state.
        AppRun.call("test/teacher-online", fields = mapOf("teacher_id" to "13", "online" to "0"))
    }
}
