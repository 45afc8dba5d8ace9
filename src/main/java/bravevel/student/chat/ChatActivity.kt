/*
 * Shows a chat screen that is either the management chat or, when started with a "session_id"
 * extra, a session chat, driven by a ChatViewModel for which the activity acts as the
 * ChatWithAdminObserver. Incoming messages arrive two ways: as JSON from the socket callbacks, and
 * as MessageModel extras through a local broadcast receiver that is registered only between
 * onResume and onPause. Both paths edit the view model's messages list in place and then notify
 * the RecyclerView adapter. Your own echoed messages replace the local copy that has the same
 * fake_id. Other people's messages are deduplicated by id, appended, scrolled to and passed to
 * seenMessage. Constants.ChatActivityOpened is true only while the screen is resumed.
 */
package bravevel.student.chat

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import bravevel.student.BaseActivity
import bravevel.student.R
import bravevel.student.adapter.RecyclerChatAdminAdapter
import bravevel.student.databinding.ActivityChatAdminBinding
import bravevel.student.model.MessageModel
import bravevel.student.network_connection.JsonParser
import bravevel.student.observer.ChatWithAdminObserver
import bravevel.student.util.Constants
import bravevel.student.util.Preferences

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import org.json.JSONException

class ChatActivity : BaseActivity(R.string.management_chat, true,true,false,false,true), ChatWithAdminObserver {
    lateinit var binding: ActivityChatAdminBinding
    /**
     * Stays empty for the management chat; the scroll listener pages older history only while it
     * is empty.
     */
    var session_id = ""

    override fun doOnCreate(savedInstanceState: Bundle?) {

        // Every later method dereferences binding, so it has to be assigned before anything else
        // runs.
        binding = putContentView(R.layout.activity_chat_admin) as ActivityChatAdminBinding
        setTitleGravity(Gravity.CENTER)
        binding.viewModel = ViewModelProvider(this, ChatViewModelFactory(application)).get(
                ChatViewModel::class.java)
        // The observer is attached before initializeSocket so that socket callbacks can reach this
        // activity as soon as they fire.
        binding.viewModel!!.chatWithAdminObserve = this
        binding.lifecycleOwner = this

        if(intent.hasExtra("session_id"))
        {
            binding.viewModel!!.isSession = true
            session_id = intent.getStringExtra("session_id") ?: ""
            binding.viewModel!!.sessionId = session_id
            setHeaderTitle(getString(R.string.back_to_session))
            setTitleGravity(Gravity.START)
        }else
        {
            setHeaderTitle(getString(R.string.management_chat))
            // Opening the management chat resets the stored new-message count to zero.
            Preferences.getInstance().saveNewMessages(0)
        }
        // The chat kind is known now, so a socket that is already connected loads the right history.
        binding.viewModel!!.initializeSocket()

        // The chat is now on screen, so any chat notification that is still showing is removed.
        cancelPushNotification()

        // The views are set up before the listeners because the layout listener reads the adapter.
        initializeViews()
        setListener()

    }

    override fun initializeViews() {
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvChatRecyclerChatAdminActivity.layoutManager = layoutManager
        // The adapter reads from the view model, so every direct edit to viewModel.messages below
        // must be followed by one of the notify calls.
        binding.rvChatRecyclerChatAdminActivity.adapter = RecyclerChatAdminAdapter(binding.viewModel!!)

    }


    override fun setListener() {
        binding.rvChatRecyclerChatAdminActivity.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // This gives 0 only when the top item is fully visible, and -1 when no item is
                // fully visible.
                val position = (recyclerView.layoutManager as LinearLayoutManager?)!!.findFirstCompletelyVisibleItemPosition()
                if (position == 0) {
                    // Reaching the top loads another page, but not while a load is running, not
                    // when page equals 1, and never in a session chat.
                    if (!binding.viewModel!!.loading && binding.viewModel!!.page != 1 && session_id.isEmpty()) {
                        binding.viewModel!!.getData()
                    }
                }
            }
        })


        binding.rvChatRecyclerChatAdminActivity.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            // Following View.OnLayoutChangeListener order, i3 is the new bottom and i7 is the old
            // bottom.
            override fun onLayoutChange(view: View, i: Int, i1: Int, i2: Int, i3: Int,
                                        i4: Int, i5: Int, i6: Int, i7: Int) {


                // The list got shorter (e.g. the keyboard opened): keep the last message visible
                if (i3 < i7) {
                    if (binding.viewModel!!.messages.size > 0) {
                        // The 100 ms delay lets the resize settle before the list scrolls to the
                        // last adapter item.
                        binding.rvChatRecyclerChatAdminActivity.postDelayed(object : Runnable {
                            override fun run() {
                                binding.rvChatRecyclerChatAdminActivity.smoothScrollToPosition(binding.rvChatRecyclerChatAdminActivity.adapter!!.itemCount - 1)
                            }
                        }, 100)

                    }
                }
            }

        })



    }

    /**
     * Passing null removes both the error text and its icon from the input field.
     */
    override fun showMessageError(status: Boolean) {

        runOnUiThread {
            if (status) {
                binding.etTypeMessageChatAdminActivity.error = getString(R.string.message_warn)
            } else {
                binding.etTypeMessageChatAdminActivity.error = null
            }
        }

    }

    override fun showProgress(status: Boolean) {


        runOnUiThread {
            // The swipe refresh is enabled only while a load runs, so the user cannot start a
            // pull-to-refresh otherwise.
            binding.swipeRefreshChatAdminActivity.isRefreshing = status
            binding.swipeRefreshChatAdminActivity.isEnabled = status
        }

    }

    override fun showToastMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * The message is parsed on the UI thread, and a JSONException is swallowed, which leaves the
     * list unchanged.
     */
    override fun messageFromSocket(data: String) {
        runOnUiThread(object : Runnable {
            override fun run() {
                try {
                    val messageModel: MessageModel? = JsonParser().getMessageResponseModel(data)
                    // Own message: replace the locally added copy that carries the same fake_id
                    if (messageModel!!.user.id.compareTo(Preferences.getInstance().userID!!) == 0) {
                        // Every entry whose fake_id matches is replaced and redrawn, not just the
                        // first one.
                        for (index in binding.viewModel!!.messages.indices) {
                            if (binding.viewModel!!.messages[index]!!.fake_id != null && messageModel.fake_id != null && binding.viewModel!!.messages[index]!!.fake_id!!.compareTo(messageModel.fake_id!!) == 0) {
                                binding.viewModel!!.messages[index] = messageModel
                                updateAdapterItemChanged(index);
                            }
                        }
                    } else {
                        // For example, with five messages already listed, a new one lands at index
                        // 5; the code notifies an insert at 5, scrolls there and passes it to
                        // seenMessage.
                        if (!checkIfMessageFound(messageModel)) {
                            binding.viewModel!!.messages.add(messageModel)
                            updateAdapterItemInserted(binding.viewModel!!.messages.size - 1)
                            moveLast()
                            val seenModel: ArrayList<MessageModel> = ArrayList()
                            seenModel.add(messageModel)
                            binding.viewModel!!.seenMessage(seenModel)
                        }

                    }
                } catch (e: JSONException) {

                }

            }
        })


    }

    /**
     * This does a linear scan. A message whose id is uninitialized or null never counts as a
     * duplicate, so it is always appended.
     */
    fun checkIfMessageFound(message: MessageModel): Boolean {

        for (messageModel2: MessageModel in binding.viewModel!!.messages) {
            if (message.isIdInitialized && message!!.id != null && messageModel2!!.isIdInitialized && messageModel2!!.id != null && message.id!!.compareTo(messageModel2.id!!) == 0) {
                return true
            }
        }
        return false

    }

    /**
     * The payload lists seen messages. Each one copies its read_at onto the local entry with the
     * same id and backfills all earlier entries. The whole list is redrawn once per payload item.
     */
    override fun messageSeenFromSocket(data: String) {
        runOnUiThread(object : Runnable {
            override fun run() {
                var messageModel: MessageModel
                try {
                    val seenModels: List<MessageModel?> = JsonParser().getMessagesResponseModel(data)!!
                    val iterator = seenModels.iterator()
                    while (iterator.hasNext()) {
                        messageModel = iterator.next()!!
                        for (index in binding.viewModel!!.messages.indices) {
                            if (binding.viewModel!!.messages[index]!!.isIdInitialized && binding.viewModel!!.messages[index]!!.id != null && messageModel.isIdInitialized && messageModel.id != null && binding.viewModel!!.messages[index]!!.id!!.compareTo(messageModel.id!!) == 0) {
                                binding.viewModel!!.messages[index]!!.read_at = messageModel!!.read_at
                                // For example, a match at index 3 causes indices 3, 2, 1 and 0 to
                                // be checked.
                                makeAllPrevMessagesSeen(index)
                            }
                        }
                        updateAdapter()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * This walks backward from lastPosition down to 0 inclusive and fills only the read_at values
     * that are null or empty, so timestamps already set by the server are kept.
     */
    fun makeAllPrevMessagesSeen(lastPosition: Int) {
        var lastPosition = lastPosition
        while (lastPosition >= 0) {
            if (binding.viewModel!!.messages[lastPosition]!!.read_at == null || binding.viewModel!!.messages[lastPosition]!!.read_at!!.isEmpty()) {
                // The English locale keeps the 14-digit year-to-second string in Latin digits
                // whatever the device locale is.
                val df =  SimpleDateFormat("yyyyMMddHHmmss", Locale("en"))
                val date: String = df.format(Date())
                binding.viewModel!!.messages[lastPosition]!!.read_at = date
            }
            lastPosition--
        }
    }

    override fun clearEditText() {

        runOnUiThread {
            binding.etTypeMessageChatAdminActivity.text.clear()
        }
    }

    /**
     * The call hops to the UI thread before delegating to onLoginAgain.
     */
    override fun startLoginAgain() {
        runOnUiThread {
            onLoginAgain()
        }
    }

    override fun updateAdapter() {

        runOnUiThread {
            // This is a full rebind, used when read states may have changed anywhere in the list.
            binding.rvChatRecyclerChatAdminActivity.adapter!!.notifyDataSetChanged()
        }

    }

    override fun updateAdapterItemInserted(position: Int) {
        runOnUiThread {
            binding.rvChatRecyclerChatAdminActivity.adapter!!.notifyItemInserted(position)
        }
    }

    override fun updateAdapterItemChanged(position: Int) {
        runOnUiThread {
            binding.rvChatRecyclerChatAdminActivity.adapter!!.notifyItemChanged(position)
        }
    }

    override fun loadImage(image: String?, gender: String?, holder: ImageView) {

        runOnUiThread {
            // The female avatar is used as placeholder and error image only when gender is exactly
            // "female"; null or any other value gets the male avatar. DiskCacheStrategy.ALL caches
            // both the source and the cropped result.
            Glide.with(this).load(image).apply(RequestOptions.circleCropTransform().placeholder(if (gender != null && gender.compareTo("female") == 0) R.drawable.avatar_female_circle else R.drawable.avatar_male_circle).error(if (gender != null && gender.compareTo("female") == 0) R.drawable.avatar_female_circle else R.drawable.avatar_male_circle).diskCacheStrategy(DiskCacheStrategy.ALL)).into(holder)
        }
    }

    override fun moveLast() {
        runOnUiThread {
            // This jumps to the newest message without animation.
            binding.rvChatRecyclerChatAdminActivity.scrollToPosition(binding.viewModel!!.messages.size - 1)
        }
    }

    /**
     * This repeats the socket message handling for a MessageModel sent as the "message" extra of a
     * local broadcast. LocalBroadcastManager delivers on the main thread, so the list is edited
     * directly here.
     */
    internal var NewMessageRequestBroadCastReceiver: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            val messageModel: MessageModel = intent.extras!!["message"] as MessageModel

            // A broadcast for a new message may coincide with a pushed notification, which is
            // cleared because the chat is visible.
            cancelPushNotification()
            if (messageModel.user.id.compareTo(Preferences.getInstance().userID!!) == 0) {
                for (index in binding.viewModel!!.messages.indices) {
                    if (binding.viewModel!!.messages[index]!!.fake_id != null && messageModel.fake_id != null && binding.viewModel!!.messages[index]!!.fake_id!!.compareTo(messageModel.fake_id!!) == 0) {
                        binding.viewModel!!.messages[index] = messageModel
                        updateAdapterItemChanged(index);
                    }
                }
            } else {
                if (!checkIfMessageFound(messageModel)) {
                    binding.viewModel!!.messages.add(messageModel)
                    updateAdapterItemInserted(binding.viewModel!!.messages.size - 1)
                    moveLast()
                    val seenModel: ArrayList<MessageModel> = ArrayList()
                    seenModel.add(messageModel)
                    binding.viewModel!!.seenMessage(seenModel)
                }
            }

        }
    }


    /**
     * On API 23 and above, every active notification tagged ChatNotificationTag is cancelled.
     * Below that level, only the one with requestNotificationId is cancelled. Any exception falls
     * back to cancelling all of the app's notifications.
     */
    fun cancelPushNotification() {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                for (activeNotification in notificationManager.activeNotifications) {
                    if (activeNotification != null && activeNotification.tag != null) {
                        if (activeNotification.tag.compareTo(Constants().ChatNotificationTag) == 0) {
                            notificationManager.cancel(Constants().ChatNotificationTag, activeNotification.id)
                        }
                    }
                }
            } else {
                notificationManager.cancel(Constants().ChatNotificationTag, Constants().requestNotificationId)
            }
        } catch (e: Exception) {
            notificationManager.cancelAll()
        }
    }


    fun registerReceivers() {
        // The broadcast receiver listens only for the chat action defined in Constants.
        LocalBroadcastManager.getInstance(this).registerReceiver(NewMessageRequestBroadCastReceiver, IntentFilter(Constants().LOCAL_PRODCAST_RECIEVER_CHAT))
    }

    fun unRegisterReceivers() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(NewMessageRequestBroadCastReceiver)
    }


    override fun onResume() {
        // The receiver is registered here and removed in onPause, so broadcasts only reach a
        // resumed screen.
        registerReceivers()
        Constants.ChatActivityOpened = true
        super.onResume()
    }

    override fun onPause() {
        unRegisterReceivers()
        Constants.ChatActivityOpened = false
        super.onPause()
    }

    override fun onDestroy() {
        // This repeats the onPause cleanup; unregistering a receiver that is no longer registered
        // does nothing in LocalBroadcastManager.
        unRegisterReceivers()
        Constants.ChatActivityOpened = false
        super.onDestroy()
    }


}
