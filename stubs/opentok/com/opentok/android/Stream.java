// Stand-in for the OpenTok Android SDK (com.opentok.android), not the real library: a published audio/video stream.
package com.opentok.android;

import java.util.Date;
import java.util.UUID;

public class Stream {
    /**
     * In this stub, the id and creation time come from this object, not from an OpenTok session.
     */
    private final String id = UUID.randomUUID().toString();
    private final Connection connection;
    private final String name;
    private final Date created = new Date();
    boolean video, audio;

    Stream(Connection connection, String name, boolean video, boolean audio) {
        this.connection = connection; this.name = name; this.video = video; this.audio = audio;
    }

    public String getStreamId() { return id; }
    public Connection getConnection() { return connection; }
    public String getName() { return name; }
    public boolean hasVideo() { return video; }
    public boolean hasAudio() { return audio; }
    public Date getCreationTime() { return created; }
}
