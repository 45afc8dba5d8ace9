// Stand-in for the OpenTok Android SDK (com.opentok.android), not the real library: the local camera/microphone publisher. Session.publish/unpublish drive its listener.
package com.opentok.android;

import android.content.Context;
import android.view.View;

public class PublisherKit {
    public interface PublisherListener {
        void onStreamCreated(PublisherKit publisher, Stream stream);
        void onStreamDestroyed(PublisherKit publisher, Stream stream);
        void onError(PublisherKit publisher, OpentokError error);
    }

    private final BaseVideoRenderer renderer;
    private boolean publishVideo = true, publishAudio = true;
    PublisherListener listener;
    Session session;
    Stream stream;
    boolean destroyed;

    protected PublisherKit(Context context) { renderer = new BaseVideoRenderer(context); }

    public void setPublisherListener(PublisherListener listener) { this.listener = listener; }
    public BaseVideoRenderer getRenderer() { return renderer; }
    public View getView() { return renderer.getView(); }
    public Session getSession() { return session; }
    public Stream getStream() { return stream; }
    public boolean getPublishVideo() { return publishVideo; }
    public boolean getPublishAudio() { return publishAudio; }

    public void setPublishVideo(boolean on) { publishVideo = on; if (stream != null) stream.video = on; }
    public void setPublishAudio(boolean on) { publishAudio = on; if (stream != null) stream.audio = on; }

    /**
     * Only sets a flag that makes Session drop pending callbacks for this publisher; the real
     * destroy also releases the camera, microphone and renderer.
     */
    public void destroy() { destroyed = true; }
}
