package bravevel.student.session

import io.agora.rtc.IRtcEngineEventHandler

import bravevel.student.network_connection.Connection

/**
 * Agora engine callbacks for the live session. Most of them post their work
 * to the activity's UI thread.
 */
class AgoraLiveSessionActivityRtcEventHandler(
    private val activity: AgoraLiveSessionActivity
) : IRtcEngineEventHandler() {

    /**
     * Leaving the channel and losing the connection share one path; the flag tells
     * onDisconnectRoom whether the device still has internet.
     */
    override fun onLeaveChannel(stats: RtcStats?) {
        activity.runOnUiThread {
            activity.onDisconnectRoom(Connection.isInternetAvailable(activity))
        }
    }

    override fun onConnectionLost() {
        activity.runOnUiThread {
            activity.onDisconnectRoom(Connection.isInternetAvailable(activity))
        }
    }

    /**
     * Both this and onFirstRemoteVideoDecoded call initRemoteVideo, so it can run twice for the
     * same uid.
     */
    override fun onUserJoined(uid: Int, elapsed: Int) {
        activity.runOnUiThread { activity.initRemoteVideo(uid) }
    }

    override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
        activity.runOnUiThread { activity.initRemoteVideo(uid) }
    }

    // Reason 0: the remote user left; any other reason is treated as a dropped connection
    override fun onUserOffline(uid: Int, reason: Int) {
        activity.runOnUiThread {
            if (reason == 0) {
                activity.onRemoteUserLeft()
            } else {
                activity.onDisconnectRoom(Connection.isInternetAvailable(activity))
            }
        }
    }

    // A "Bye" stream message means the remote user ended the call
    override fun onStreamMessage(uid: Int, streamId: Int, data: ByteArray?) {
        try {
            // The whole payload must decode, with the platform default charset, to exactly "Bye";
            // any other message is ignored.
            if (data != null && String(data).compareTo("Bye") == 0) {
                activity.runOnUiThread { activity.onRemoteUserLeft() }
            }
        } catch (e: Exception) {
        }
    }

    // Remote user toggled video on/off
    override fun onUserMuteVideo(uid: Int, muted: Boolean) {
        activity.runOnUiThread { activity.onRemoteUserVideoMuted(uid, muted) }
    }
}
