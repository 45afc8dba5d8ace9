// Stand-in for the OpenTok Android SDK (com.opentok.android), not the real library: shows a remote Stream. Session.subscribe and the Session.simulate* hooks drive its listeners.
package com.opentok.android;

import android.content.Context;
import android.view.View;

public class SubscriberKit {
    public interface SubscriberListener {
        void onConnected(SubscriberKit subscriber);
        void onDisconnected(SubscriberKit subscriber);
        void onError(SubscriberKit subscriber, OpentokError error);
    }

    public interface VideoListener {
        void onVideoDataReceived(SubscriberKit subscriber);
        void onVideoDisabled(SubscriberKit subscriber, String reason);
        void onVideoEnabled(SubscriberKit subscriber, String reason);
        void onVideoDisableWarning(SubscriberKit subscriber);
        void onVideoDisableWarningLifted(SubscriberKit subscriber);
    }

    public interface StreamListener {
        void onReconnected(SubscriberKit subscriber);
        void onDisconnected(SubscriberKit subscriber);
    }

    private final BaseVideoRenderer renderer;
    private final Stream stream;
    SubscriberListener subscriberListener;
    VideoListener videoListener;
    StreamListener streamListener;
    Session session;
    boolean destroyed;

    protected SubscriberKit(Context context, Stream stream) { this.stream = stream; renderer = new BaseVideoRenderer(context); }

    public Stream getStream() { return stream; }
    public BaseVideoRenderer getRenderer() { return renderer; }
    public View getView() { return renderer.getView(); }
    public Session getSession() { return session; }
    public void setSubscriberListener(SubscriberListener l) { subscriberListener = l; }
    public void setVideoListener(VideoListener l) { videoListener = l; }
    public void setStreamListener(StreamListener l) { streamListener = l; }
    /**
     * Only sets a flag that makes Session drop pending callbacks for this subscriber; the real
     * destroy also frees the subscriber's renderer and native resources.
     */
    public void destroy() { destroyed = true; }
}
