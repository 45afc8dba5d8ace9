// Stand-in for the Agora RTC SDK (io.agora.rtc.RtcEngine), not the real library. No media or network:
// it keeps the channel state (joined, local uid, mutes, canvases, data streams) and calls the
// IRtcEngineEventHandler on the main thread (Handler(Looper.getMainLooper())). The far side is driven
// by the static simulate* hooks below (for tests, or a person wiring a debug button). Nothing is
// called back once destroy() has run.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;
import io.agora.rtc.video.VideoCanvas;
import java.util.*;

public class RtcEngine {
    private static RtcEngine current;

    private final IRtcEngineEventHandler handler;
    private final String appId;
    private boolean destroyed, joined, videoEnabled, audioMuted, videoMuted, speakerphone, frontCamera = true;
    private String channel;
    private int localUid, nextStreamId, channelProfile, clientRole = Constants.CLIENT_ROLE_BROADCASTER;
    private long joinedAt;
    private VideoCanvas localCanvas;
    private final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();
    private final Set<Integer> remoteUsers = new LinkedHashSet<>(), streams = new HashSet<>();
    private final List<String> sentMessages = new ArrayList<>();
    private int txBytes;

    private RtcEngine(String appId, IRtcEngineEventHandler handler) { this.appId = appId; this.handler = handler; }

    /** One engine at a time: creating a new one destroys the previous one. */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null || appId == null || handler == null) throw new IllegalArgumentException("context, appId and handler are required");
        if (current != null) current.destroyed = true;
        return current = new RtcEngine(appId, handler);
    }

    public static synchronized void destroy() {
        if (current != null) { current.destroyed = true; current.joined = false; current = null; }
    }

    /** The live engine, or null (for tests). */
    public static synchronized RtcEngine current() { return current; }

    /** The view a video is drawn in; a plain SurfaceView here. */
    public static SurfaceView CreateRendererView(Context context) { return new SurfaceView(context); }

    private void post(Runnable r) {
        // Every callback is posted to the main looper and dropped if destroy or a newer create ran
        // before it fires. The Agora SDK instead calls its handler on a thread of its own.
        new Handler(Looper.getMainLooper()).post(() -> { if (!destroyed) r.run(); });
    }

    private int elapsed() { return (int) (SystemClock.elapsedRealtime() - joinedAt); }

    /**
     * These setters only record the value and return ERR_OK; unlike the SDK, they touch no device,
     * codec or audio route.
     */
    public int setChannelProfile(int profile) { channelProfile = profile; return Constants.ERR_OK; }
    public int setClientRole(int role) { clientRole = role; return Constants.ERR_OK; }
    public int enableVideo() { videoEnabled = true; return Constants.ERR_OK; }
    public int disableVideo() { videoEnabled = false; return Constants.ERR_OK; }
    public int setupLocalVideo(VideoCanvas canvas) { localCanvas = canvas; return Constants.ERR_OK; }

    public int setupRemoteVideo(VideoCanvas canvas) {
        if (canvas == null) return Constants.ERR_INVALID_ARGUMENT;
        if (canvas.view == null) remoteCanvases.remove(canvas.uid); else remoteCanvases.put(canvas.uid, canvas);
        return Constants.ERR_OK;
    }

    public int muteLocalAudioStream(boolean muted) { audioMuted = muted; return Constants.ERR_OK; }
    public int muteLocalVideoStream(boolean muted) { videoMuted = muted; return Constants.ERR_OK; }
    public int setEnableSpeakerphone(boolean enabled) { speakerphone = enabled; return Constants.ERR_OK; }
    public boolean isSpeakerphoneEnabled() { return speakerphone; }
    public int switchCamera() { frontCamera = !frontCamera; return Constants.ERR_OK; }

    /** token may be null (testing mode); uid 0 lets the engine pick one, as onJoinChannelSuccess reports. */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (destroyed) return Constants.ERR_NOT_READY;
        if (channelName == null || channelName.isEmpty()) return Constants.ERR_INVALID_ARGUMENT;
        if (joined) return Constants.ERR_REFUSED;
        joined = true; channel = channelName; txBytes = 0;
        localUid = optionalUid != 0 ? optionalUid : 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        joinedAt = SystemClock.elapsedRealtime();
        final int uid = localUid;
        // elapsed is always 0 here, whereas the SDK reports the time from the joinChannel call
        // until the join succeeds.
        post(() -> handler.onJoinChannelSuccess(channelName, uid, 0));
        return Constants.ERR_OK;
    }

    public int leaveChannel() {
        if (!joined) return Constants.ERR_OK;
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = elapsed() / 1000; stats.users = remoteUsers.size() + 1; stats.txBytes = txBytes;
        joined = false; remoteUsers.clear(); remoteCanvases.clear(); streams.clear();
        post(() -> handler.onLeaveChannel(stats));
        return Constants.ERR_OK;
    }

    /** Returns a stream id (> 0) or a negative error code. */
    public int createDataStream(boolean reliable, boolean ordered) {
        if (!joined) return Constants.ERR_NOT_READY;
        streams.add(++nextStreamId);
        return nextStreamId;
    }

    public int sendStreamMessage(int streamId, byte[] message) {
        if (!joined) return Constants.ERR_NOT_READY;
        if (!streams.contains(streamId) || message == null) return Constants.ERR_INVALID_ARGUMENT;
        sentMessages.add(new String(message));
        // txBytes here counts only data-stream payload bytes since the join, while the SDK's
        // RtcStats.txBytes counts all bytes sent.
        txBytes += message.length;
        return Constants.ERR_OK;
    }

    // ---- state, for tests ----
    public String getAppId() { return appId; }
    public boolean isJoined() { return joined; }
    public String getChannelName() { return channel; }
    public int getLocalUid() { return localUid; }
    public boolean isVideoEnabled() { return videoEnabled; }
    public boolean isLocalAudioMuted() { return audioMuted; }
    public boolean isLocalVideoMuted() { return videoMuted; }
    public boolean isFrontCamera() { return frontCamera; }
    public int getChannelProfile() { return channelProfile; }
    public int getClientRole() { return clientRole; }
    public VideoCanvas getLocalCanvas() { return localCanvas; }
    public VideoCanvas getRemoteCanvas(int uid) { return remoteCanvases.get(uid); }
    public Set<Integer> getRemoteUids() { return Collections.unmodifiableSet(remoteUsers); }
    /** Data-stream messages sent so far, decoded with the default charset (e.g. "Bye"). */
    public List<String> getSentStreamMessages() { return Collections.unmodifiableList(sentMessages); }

    // ---- the far side (static test hooks); each returns false when no engine is in a channel ----
    private static RtcEngine joined() { RtcEngine e = current(); return e != null && e.joined ? e : null; }

    /** A remote user joins: onUserJoined, then onFirstRemoteVideoDecoded (640x360). */
    public static boolean simulateRemoteJoin(int uid) {
        RtcEngine e = joined();
        if (e == null || !e.remoteUsers.add(uid)) return false;
        int t = e.elapsed();
        e.post(() -> e.handler.onUserJoined(uid, t));
        e.post(() -> e.handler.onFirstRemoteVideoDecoded(uid, 640, 360, t));
        return true;
    }

    /** The remote user leaves the channel: onUserOffline(uid, USER_OFFLINE_QUIT). */
    public static boolean simulateRemoteLeave(int uid) { return offline(uid, Constants.USER_OFFLINE_QUIT); }

    /** The remote user's connection drops: onUserOffline(uid, USER_OFFLINE_DROPPED). */
    public static boolean simulateRemoteDrop(int uid) { return offline(uid, Constants.USER_OFFLINE_DROPPED); }

    private static boolean offline(int uid, int reason) {
        RtcEngine e = joined();
        if (e == null || !e.remoteUsers.remove(uid)) return false;
        e.remoteCanvases.remove(uid);
        e.post(() -> e.handler.onUserOffline(uid, reason));
        return true;
    }

    /** The remote user sends a data-stream message (e.g. "Bye"). */
    public static boolean simulateStreamMessage(int uid, String text) {
        RtcEngine e = joined();
        if (e == null || !e.remoteUsers.contains(uid)) return false;
        byte[] data = text.getBytes();
        e.post(() -> e.handler.onStreamMessage(uid, 1, data));
        return true;
    }

    /** The remote user turns their camera off (true) or on (false). */
    public static boolean simulateRemoteMuteVideo(int uid, boolean muted) {
        RtcEngine e = joined();
        if (e == null || !e.remoteUsers.contains(uid)) return false;
        e.post(() -> e.handler.onUserMuteVideo(uid, muted));
        return true;
    }

    /** The local network drops: onConnectionLost. The engine stays in the channel. */
    public static boolean simulateConnectionLost() {
        RtcEngine e = joined();
        if (e == null) return false;
        e.post(e.handler::onConnectionLost);
        return true;
    }
}
