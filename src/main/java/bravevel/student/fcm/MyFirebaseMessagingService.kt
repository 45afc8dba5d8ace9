/*
 * Receives Firebase data messages and turns them into local broadcasts for in-app screens and, for
 * some types, a system notification that opens the chat, the notifications list or the splash
 * screen. checkNotificationType parses the "notification" payload, picks the target intent and
 * group tag by the "type" key, then builds the notification (with an optional downloaded image) on
 * a freshly created channel. The Preferences singleton is initialized with this service before it
 * is read, in both entry points. Token refreshes are stored and, when a user id exists, sent to
 * the server with the same device fields that the multipart form helper adds.
 */
package bravevel.student.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import bravevel.student.BuildConfig
import bravevel.student.NotificationsActivity
import bravevel.student.R
import bravevel.student.SplashActivity
import bravevel.student.chat.ChatActivity
import bravevel.student.network_connection.ConnectionCallback
import bravevel.student.network_connection.ConnectionHandler
import bravevel.student.network_connection.JsonParser
import bravevel.student.network_connection.URL
import bravevel.student.util.Constants
import bravevel.student.util.Preferences
import java.security.SecureRandom
import okhttp3.MultipartBody

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // Only data messages are handled; a message with an empty data map produces nothing here.
        if (remoteMessage.data.isNotEmpty()) {
            checkNotificationType(remoteMessage)
        }

    }

    private fun checkNotificationType(body: RemoteMessage) {

        Preferences.getInstance().InitializePreferences(this)


        // An exception from parsing, image loading or posting is caught at the end, and the
        // message is then dropped.
        try {

            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // A missing "type" key becomes an empty string, which matches none of the known types
            // and so falls through to the splash-screen branch.
            val notificationType = if (body.data.containsKey("type")) body.data["type"] else ""
            val title = body.data["title"]
            val data = body.data["notification"]
            val parser = JsonParser()
            val notificationJsong = parser.getPushNotificationModel(data)

            // Random id passed to notify with the tag, so each message posts its own notification
            // instead of replacing an earlier one with the same tag.
            val notificationId = this.getRandomNumber()

            var contentText: String? = ""


            var imageUrl = ""
            var bitmap: Bitmap? = null
            val intent: Intent
            var tagOfNotification = ""

            // compareTo == 0 is plain string equality here. Chat messages are always broadcast to
            // listeners; when the chat screen is open, that broadcast is all that happens and no
            // system notification is shown.
            if (notificationType!!.compareTo(Constants().CHAT_NOTIFICATION_TYPE) == 0) {
                //chat message notification ***********************************************************
                if (Constants.ChatActivityOpened) {
                    val intent = Intent(Constants().LOCAL_PRODCAST_RECIEVER_CHAT)
                    intent.putExtra("message", notificationJsong.chat_content)
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                    return
                } else {
                    val intent = Intent(Constants().LOCAL_PRODCAST_RECIEVER_CHAT)
                    intent.putExtra("message", notificationJsong.chat_content)
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                }
                intent = Intent(this, ChatActivity::class.java)
                // With a session id the notification opens that session's chat; without one,
                // saveNewMessages(1) is stored and both tab listeners are told about the new item.
                if (notificationJsong.chat_content.checkSessionId()) {
                    intent.putExtra("session_id", notificationJsong.chat_content.session_id)
                } else {
                    Preferences.getInstance().saveNewMessages(1)
                    val mainTabsIntent =
                        Intent(Constants().LOCAL_PRODCAST_RECIEVER_NewNotificationORMessage)
                    LocalBroadcastManager.getInstance(this).sendBroadcast(mainTabsIntent)
                    val moreTabIntent =
                        Intent(Constants().LOCAL_PRODCAST_RECIEVER_NewNotificationORMessageFragmentMore)
                    LocalBroadcastManager.getInstance(this).sendBroadcast(moreTabIntent)
                }
                intent.putExtra("message", notificationJsong.chat_content)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
                // A unique action makes each intent differ under Intent.filterEquals, so
                // getActivity with request code 0 and FLAG_UPDATE_CURRENT creates a new pending
                // intent instead of rewriting the extras of one already attached to an older
                // notification.
                intent.action = System.currentTimeMillis().toString()
                tagOfNotification = Constants().ChatNotificationTag

            } else {
                // Accepted requests are broadcast only when a non-empty user id is stored and no
                // session is active; either way the method returns without showing a notification.
                if (notificationType.compareTo(Constants().PUSH_NOTIFICATION_TYPE_RequestAccepted) == 0) {
                    if (Preferences.getInstance().userID != null && Preferences.getInstance()
                            .userID!!.compareTo("") != 0 && !Constants.isSessionActivated
                    ) {
                        val intent = Intent(Constants().LOCAL_PRODCAST_RECIEVER_RequestAccepted)
                        intent.putExtra("SessionsModel", notificationJsong.session)
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                    }
                    return
                } else if (notificationType.compareTo(Constants().PUSH_NOTIFICATION_TYPE_RequestRejected) == 0) {
                    // A rejection only broadcasts and never shows a notification.
                    val intent = Intent(Constants().LOCAL_PRODCAST_RECIEVER_RequestRejected)
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                    return
                } else if (notificationType.compareTo(Constants().PublicMessage_Notification_NOTIFICATION_TYPE) == 0 || notificationType.compareTo(
                        Constants().PublicURL_Notification_NOTIFICATION_TYPE
                    ) == 0
                ) {
                    // Public message and public URL types both record a new notification, alert
                    // the two tab listeners and open NotificationsActivity. They are the only
                    // types that set contentText and an image URL from the parsed message.
                    Preferences.getInstance().saveNewNotifications(1)
                    val mainTabsIntent =
                        Intent(Constants().LOCAL_PRODCAST_RECIEVER_NewNotificationORMessage)
                    LocalBroadcastManager.getInstance(this).sendBroadcast(mainTabsIntent)
                    val moreTabIntent =
                        Intent(Constants().LOCAL_PRODCAST_RECIEVER_NewNotificationORMessageFragmentMore)
                    LocalBroadcastManager.getInstance(this).sendBroadcast(moreTabIntent)

                    intent = Intent(this, NotificationsActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
                    intent.action = System.currentTimeMillis().toString()
                    tagOfNotification = Constants().PublicNotificationTag

                    contentText = notificationJsong.message.body

                    if (notificationJsong.message.image != null && notificationJsong.message.image.length > 0) {
                        imageUrl = notificationJsong.message.image
                    } else {
                        imageUrl = ""
                    }

                } else {
                    // Any other type, including an empty one, opens SplashActivity with no group
                    // tag.
                    intent = Intent(this, SplashActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
                    intent.action = System.currentTimeMillis().toString()
                    tagOfNotification = ""
                }
            }
            // These extras go onto whichever of the three target intents was chosen above.
            intent.putExtra("notificationType", notificationType)
            intent.putExtra("from", "PushNotification")

            intent.putExtra("NotificationTitle", title)
            // FLAG_ONE_SHOT lets the pending intent be sent only once.
            val pendingIntent = PendingIntent.getActivity(
                this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
            )

            val channelName: String
            // Channel id and name are separate random numbers, so every message gets a new
            // channel. On API 26 and up it is created below before notify; older versions ignore
            // the id.
            val channelId = getRandomNumber().toString()
            channelName = getRandomNumber().toString()

            // The content title is left empty and the title is used as the content text. The
            // expanded text shows the title, then contentText on a new line, and contentText stays
            // empty except for public notifications.
            val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(getNotificationIcon())
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setContentTitle("")
                .setColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                .setContentText(title)
                .setGroup(tagOfNotification)
                .setAutoCancel(true)
                .setStyle(NotificationCompat.BigTextStyle().bigText(title + "\n" + contentText))
                .setSound(defaultSoundUri, AudioManager.STREAM_NOTIFICATION)
                .setPriority(Notification.PRIORITY_MAX)
                .setContentIntent(pendingIntent)

            // Only public notifications with a non-empty image set imageUrl. In that case
            // BigPictureStyle replaces the BigTextStyle set above.
            if (imageUrl != null && imageUrl.length > 0) {

                val futureTarget = Glide.with(this)
                    .asBitmap()
                    .load(imageUrl)
                    .submit()

                // get() blocks until Glide delivers the bitmap, which is allowed because
                // onMessageReceived runs off the main thread. A failed load throws into the catch,
                // so no notification is posted.
                bitmap = futureTarget.get()

                notificationBuilder.setStyle(
                    NotificationCompat.BigPictureStyle()
                        .bigPicture(bitmap)
                        .setSummaryText("$title: $contentText")
                )


                // Releases the Glide request once the bitmap has been handed to the style.
                Glide.with(this).clear(futureTarget)
            }

            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // If a channel with this id already exists it is removed first, so the one created
                // below always gets the settings set here.
                if (notificationManager.getNotificationChannel(channelId) != null) {
                    notificationManager.deleteNotificationChannel(channelId)
                }

                // Deletes every channel that has no posted notification left, so those still shown
                // stay.
                val activeChannelIds = notificationManager.activeNotifications
                    .map { it.notification.channelId }.toSet()
                // This loop runs before the new channel is created, so the channel for the current
                // message is never among those removed.
                val notificationChannels = notificationManager.notificationChannels
                for (i in 0 until notificationChannels.size) {
                    if (!activeChannelIds.contains(notificationChannels[i].id)) {
                        notificationManager.deleteNotificationChannel(notificationChannels[i].id)
                    }
                }

                val notificationChannel =
                    NotificationChannel(
                        channelId,
                        channelName,
                        NotificationManager.IMPORTANCE_HIGH
                    )
                notificationChannel.enableLights(true)
                notificationChannel.lightColor = ContextCompat.getColor(this, R.color.colorPrimary)

                val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
                    .build()

                notificationChannel.setSound(defaultSoundUri, audioAttributes)

                // On API 26 and up a notification is only shown on an existing channel, so this
                // must happen before notify.
                notificationManager.createNotificationChannel(notificationChannel)
            }

            val notification = notificationBuilder.build()
            // Assigning flags replaces whatever flags build() set with auto-cancel alone.
            notification.flags = Notification.FLAG_AUTO_CANCEL

            // Chat and public notifications each share one tag per kind, while the default branch
            // uses an empty tag; the random id keeps each posted notification distinct.
            notificationManager.notify(tagOfNotification, notificationId, notification)

        } catch (e: Exception) {

            // Only the stack trace is printed; the message gets no notification and no retry.
            e.printStackTrace()
        }

    }

    /**
     * Returns logo_transparent on API 21 and up, and app_icon below that.
     */
    fun getNotificationIcon(): Int {
        val useWhiteIcon = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
        return if (useWhiteIcon) R.drawable.logo_transparent else R.drawable.app_icon
    }

    val deviceModel: String
        get() = Build.MANUFACTURER + " " + Build.MODEL


    val oSVersion: String
        get() {
            // Indexes the array of public fields of Build.VERSION_CODES by the running SDK number
            // and returns that field's name.
            val fields = Build.VERSION_CODES::class.java.fields
            return fields[Build.VERSION.SDK_INT].name
        }

    /**
     * Fills the caller's builder in place with form-data device fields and returns that same
     * builder so calls can chain. sendErrorData uses it as its base.
     */
    fun getDefaultPostParams(builder: MultipartBody.Builder): MultipartBody.Builder {
        builder.setType(MultipartBody.FORM)
        builder.addFormDataPart("device_type", "1")
        builder.addFormDataPart("device_token", Preferences.getInstance().userToken)
        builder.addFormDataPart("language", Preferences.getInstance().applicationLocale)
        builder.addFormDataPart("version_code", BuildConfig.VERSION_CODE.toString())
        builder.addFormDataPart("app_id", "0")
        builder.addFormDataPart("type", "student")
        builder.addFormDataPart("os_version", this.oSVersion)
        builder.addFormDataPart("mobile_model", this.deviceModel)

        return builder
    }


     /**
      * Posts an error report made of the default form fields plus one "data" field. That field
      * repeats those values as "key= value ," pairs, followed by the notification JSON and the
      * error text.
      */
     fun sendErrorData(error: String, notificationJsong: String) {
        val builder = this.getDefaultPostParams(MultipartBody.Builder())
        val device_type = "device_type= " + "1" + ","
        val device_token = "device_token= " + Preferences.getInstance().userToken + " ,"
        val language = "language= " + Preferences.getInstance().applicationLocale + " ,"
        val version_code = "version_code= " + BuildConfig.VERSION_CODE.toString() + " ,"
        val app_id = "app_id= 0,"
        val type = "type= " + "student" + ","
        val os_version = "os_version= " + this.oSVersion + " ,"
        val mobile_model = "mobile_model= " + this.deviceModel + " ,"
        val notificationJson = "notificationJsong= " + notificationJsong + " ,"

        val errorText = "error= $error"
        builder.addFormDataPart(
            "data",
            device_type + device_token + language + version_code + app_id + type + os_version + mobile_model + notificationJson + errorText
        )

        // A null API token throws at the !! before any request is made. The callbacks are empty,
        // so the outcome is ignored.
        ConnectionHandler.getInstance().startPostMethodWithCustomUrl(
            Preferences.getInstance().getAPIToken()!!,
            "https://app.example/api/",
            "sendEamilForTest",
            builder.build(),
            object : ConnectionCallback {
                override fun onStartConnection() {
                }

                override fun onSuccessConnection(message: String) {
                }

                override fun onFailureConnection(message: String) {
                }

                override fun onLoginAgain(message: String) {
                }

            })
    }

    fun getRandomNumber(): Int {
        val rand = SecureRandom()
        // Sums a SecureRandom value in 0..999,989,999, an offset of 10,000 and the current
        // milliseconds taken modulo Int.MAX_VALUE. For example, a random value of 5,000 and a
        // remainder of 1,000,000 give 1,015,000.
        return rand.nextInt(999990000) + 10000 + (System.currentTimeMillis() % Integer.MAX_VALUE).toInt()
    }

    override fun onNewToken(refreshedToken: String) {

        super.onNewToken(refreshedToken)

        // store the refreshed token
        Preferences.getInstance().InitializePreferences(this)
        // The token is saved before the server call, because getDefaultParams reads it from
        // preferences. Without a stored user id it stays only in preferences.
        Preferences.getInstance().saveUserToken(refreshedToken)
        // send token to the server
        if (Preferences.getInstance().userID != null && Preferences.getInstance().userID!!.compareTo("") != 0) {
            getUpdateDeviceTokenData()
        }
    }

     /**
      * Writes the fixed student and device fields and the stored token into the caller's map and
      * returns that same map.
      */
     fun getDefaultParams(params: HashMap<String, Any>): HashMap<String, Any> {
        params["type"] = "student"
        params["app_id"] = "0"
        params["device_type"] = "1"
        params["device_token"] = Preferences.getInstance().userToken.toString()
        params["version_code"] = BuildConfig.VERSION_CODE.toString()
        return params
    }

    /**
     * Sends the default params to updateDeviceTokenUrl. The callbacks are empty, so the result is
     * ignored, and a null API token throws at the !!, which onNewToken does not catch.
     */
    fun getUpdateDeviceTokenData() {
        ConnectionHandler.getInstance().startPostMethodWithGSONParams(
            Preferences.getInstance().getAPIToken()!!,
            URL().updateDeviceTokenUrl,
            this.getDefaultParams(HashMap()),
            object : ConnectionCallback {
                override fun onStartConnection() {

                }

                override fun onSuccessConnection(message: String) {
                }

                override fun onFailureConnection(message: String) {
                }

                override fun onLoginAgain(message: String) {
                }

            }
        )
    }
}
