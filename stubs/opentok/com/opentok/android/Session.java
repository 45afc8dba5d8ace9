// Stand-in for the OpenTok Android SDK (com.opentok.android.Session), not the real library. No media
// or network: it keeps the session state (connected, published and received streams, signals) and
// calls the listeners on the main thread (Handler(Looper.getMainLooper())). The other participant is
// driven by the static simulate* hooks below (for tests, or a person wiring a debug button).
// A callback meant for a publisher or subscriber that was destroyed meanwhile is dropped.
package com.opentok.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.*;

public class Session {
    public interface SessionListener {
        void onConnected(Session session);
        void onDisconnected(Session session);
        void onStreamReceived(Session session, Stream stream);
        void onStreamDropped(Session session, Stream stream);
        void onError(Session session, OpentokError error);
    }

    public interface ConnectionListener {
        void onConnectionCreated(Session session, Connection connection);
        void onConnectionDestroyed(Session session, Connection connection);
    }

    public interface ReconnectionListener {
        void onReconnecting(Session session);
        void onReconnected(Session session);
    }

    public interface SignalListener {
        void onSignalReceived(Session session, String type, String data, Connection connection);
    }

    public static class Builder {
        private final Context context;
        private final String apiKey, sessionId;
        public Builder(Context context, String apiKey, String sessionId) { this.context = context; this.apiKey = apiKey; this.sessionId = sessionId; }
        public Session build() { return new Session(context, apiKey, sessionId); }
    }

    private static Session current;

    private final Context context;
    private final String apiKey, sessionId;
    private SessionListener sessionListener;
    private ConnectionListener connectionListener;
    private ReconnectionListener reconnectionListener;
    private SignalListener signalListener;
    private boolean connected;
    private Connection connection;
    private final List<Stream> remoteStreams = new ArrayList<>();
    private final List<SubscriberKit> subscribers = new ArrayList<>();
    private final List<String> sentSignals = new ArrayList<>();

    protected Session(Context context, String apiKey, String sessionId) { this.context = context; this.apiKey = apiKey; this.sessionId = sessionId; }

    public void setSessionListener(SessionListener l) { sessionListener = l; }
    public void setConnectionListener(ConnectionListener l) { connectionListener = l; }
    public void setReconnectionListener(ReconnectionListener l) { reconnectionListener = l; }
    public void setSignalListener(SignalListener l) { signalListener = l; }

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    private void error(OpentokError.ErrorCode code, String message) {
        OpentokError e = new OpentokError(OpentokError.Domain.SessionErrorDomain, code, message);
        post(() -> { if (sessionListener != null) sessionListener.onError(this, e); });
    }

    /** Connects at once (no server): onConnected, or onError when the session id or token is empty. */
    public void connect(String token) {
        if (connected) return;
        if (sessionId == null || sessionId.isEmpty()) { error(OpentokError.ErrorCode.InvalidSessionId, "session id is empty"); return; }
        if (token == null || token.isEmpty()) { error(OpentokError.ErrorCode.AuthorizationFailure, "token is empty"); return; }
        synchronized (Session.class) { current = this; }
        connected = true;
        // No connection data is read from the token, so getData on this side's connection is
        // always null; in the real SDK it carries the data the token was created with.
        connection = new Connection(null);
        post(() -> { if (connected && sessionListener != null) sessionListener.onConnected(this); });
    }

    public void disconnect() {
        if (!connected) return;
        connected = false;
        remoteStreams.clear(); subscribers.clear();
        post(() -> { if (sessionListener != null) sessionListener.onDisconnected(this); });
    }

    public void publish(PublisherKit publisher) {
        if (!connected) { error(OpentokError.ErrorCode.SessionNotConnected, "publish before connect"); return; }
        publisher.session = this;
        Stream stream = publisher.stream = new Stream(connection, null, publisher.getPublishVideo(), publisher.getPublishAudio());
        post(() -> { if (!publisher.destroyed && publisher.listener != null) publisher.listener.onStreamCreated(publisher, stream); });
    }

    public void unpublish(PublisherKit publisher) {
        Stream stream = publisher.stream;
        if (publisher.session != this || stream == null) return;
        publisher.session = null; publisher.stream = null;
        post(() -> { if (!publisher.destroyed && publisher.listener != null) publisher.listener.onStreamDestroyed(publisher, stream); });
    }

    public void subscribe(SubscriberKit subscriber) {
        if (!connected || !remoteStreams.contains(subscriber.getStream())) {
            error(OpentokError.ErrorCode.SessionNotConnected, "no such stream in a connected session"); return;
        }
        subscriber.session = this;
        subscribers.add(subscriber);
        post(() -> {
            if (subscriber.destroyed || subscriber.session != this) return;
            if (subscriber.subscriberListener != null) subscriber.subscriberListener.onConnected(subscriber);
            if (subscriber.getStream().hasVideo() && subscriber.videoListener != null) subscriber.videoListener.onVideoDataReceived(subscriber);
        });
    }

    public void unsubscribe(SubscriberKit subscriber) {
        subscribers.remove(subscriber);
        if (subscriber.session == this) subscriber.session = null;
    }

    /** A signal goes to every connection in the session, this one included. */
    public void sendSignal(String type, String data) {
        if (!connected) return;
        sentSignals.add(type + ":" + data);
        Connection from = connection;
        post(() -> { if (connected && signalListener != null) signalListener.onSignalReceived(this, type, data, from); });
    }

    // ---- state, for tests ----
    public Context getContext() { return context; }
    public String getApiKey() { return apiKey; }
    public String getSessionId() { return sessionId; }
    public Connection getConnection() { return connection; }
    public boolean isConnected() { return connected; }
    /** Signals sent so far, as "type:data" (e.g. "bye:bye"). */
    public List<String> getSentSignals() { return Collections.unmodifiableList(sentSignals); }
    /** The last session that connected, or null. */
    public static synchronized Session current() { return current; }

    // ---- the other participant (static test hooks); each returns null/false without a connected session ----
    private static Session live() { Session s = current(); return s != null && s.connected ? s : null; }

    /** The other participant connects and publishes: onConnectionCreated, then onStreamReceived. */
    public static Stream simulateRemoteJoin() {
        Session s = live();
        if (s == null) return null;
        Connection c = new Connection("remote");
        Stream stream = new Stream(c, "remote", true, true);
        s.remoteStreams.add(stream);
        post(() -> {
            if (!s.connected) return;
            if (s.connectionListener != null) s.connectionListener.onConnectionCreated(s, c);
            if (s.sessionListener != null) s.sessionListener.onStreamReceived(s, stream);
        });
        return stream;
    }

    /** The other participant leaves: onStreamDropped, then onConnectionDestroyed, for each remote stream. */
    public static boolean simulateRemoteLeave() {
        Session s = live();
        if (s == null || s.remoteStreams.isEmpty()) return false;
        for (Stream stream : new ArrayList<>(s.remoteStreams)) {
            s.remoteStreams.remove(stream);
            post(() -> {
                if (!s.connected) return;
                if (s.sessionListener != null) s.sessionListener.onStreamDropped(s, stream);
                if (s.connectionListener != null) s.connectionListener.onConnectionDestroyed(s, stream.getConnection());
            });
        }
        return true;
    }

    /** The other participant sends a signal (e.g. "bye", "bye"). */
    public static boolean simulateSignal(String type, String data) {
        Session s = live();
        if (s == null || s.remoteStreams.isEmpty()) return false;
        Connection from = s.remoteStreams.get(0).getConnection();
        post(() -> { if (s.connected && s.signalListener != null) s.signalListener.onSignalReceived(s, type, data, from); });
        return true;
    }

    /** The other participant turns the camera on or off: onVideoEnabled / onVideoDisabled ("publishVideo"). */
    public static boolean simulateRemoteVideo(boolean enabled) {
        return eachSubscriber(k -> {
            k.getStream().video = enabled;
            if (k.videoListener == null) return;
            if (enabled) k.videoListener.onVideoEnabled(k, "publishVideo"); else k.videoListener.onVideoDisabled(k, "publishVideo");
        });
    }

    /** The remote stream's network drops (true: StreamListener.onDisconnected) or comes back (false: onReconnected). */
    public static boolean simulateRemoteNetworkDrop(boolean dropped) {
        return eachSubscriber(k -> {
            if (k.streamListener == null) return;
            if (dropped) k.streamListener.onDisconnected(k); else k.streamListener.onReconnected(k);
        });
    }

    private interface SubscriberEvent { void run(SubscriberKit k); }

    private static boolean eachSubscriber(SubscriberEvent ev) {
        Session s = live();
        if (s == null || s.subscribers.isEmpty()) return false;
        for (SubscriberKit k : new ArrayList<>(s.subscribers))
            post(() -> { if (s.connected && !k.destroyed && k.session == s) ev.run(k); });
        return true;
    }

    /** This side's network drops (true: onReconnecting) or comes back (false: onReconnected). */
    public static boolean simulateReconnecting(boolean reconnecting) {
        Session s = live();
        if (s == null) return false;
        post(() -> {
            if (!s.connected || s.reconnectionListener == null) return;
            if (reconnecting) s.reconnectionListener.onReconnecting(s); else s.reconnectionListener.onReconnected(s);
        });
        return true;
    }
}
