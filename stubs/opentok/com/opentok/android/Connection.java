// Stand-in for the OpenTok Android SDK (com.opentok.android), not the real library: one client's connection to a Session.
package com.opentok.android;

import java.util.Date;
import java.util.UUID;

public class Connection {
    private final String id = UUID.randomUUID().toString();
    private final String data;
    private final Date created = new Date();

    Connection(String data) { this.data = data; }

    public String getConnectionId() { return id; }
    public String getData() { return data; }
    public Date getCreationTime() { return created; }
}
