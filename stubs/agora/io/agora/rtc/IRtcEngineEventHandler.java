// Stand-in for the Agora RTC SDK (io.agora.rtc), not the real library: the engine callbacks that
// bravevel.student.session uses. RtcEngine (this folder) calls them on the main thread.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {
    /** Call statistics handed to onLeaveChannel. */
    public static class RtcStats {
        public int totalDuration; // seconds in the channel
        public int users;         // users in the channel when leaving, local user included
        public int txBytes;       // bytes sent through data streams
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {}
    public void onLeaveChannel(RtcStats stats) {}
    public void onConnectionLost() {}
    public void onUserJoined(int uid, int elapsed) {}
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {}
    /** reason: Constants.USER_OFFLINE_QUIT (0) or USER_OFFLINE_DROPPED (1). */
    public void onUserOffline(int uid, int reason) {}
    public void onStreamMessage(int uid, int streamId, byte[] data) {}
    public void onUserMuteVideo(int uid, boolean muted) {}
    public void onUserMuteAudio(int uid, boolean muted) {}
    public void onError(int err) {}
}
