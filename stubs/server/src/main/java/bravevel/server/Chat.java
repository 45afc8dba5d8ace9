// Backend stand-in: a small working replacement for the app's backend, not the real backend.
// Chat is the socket.io side (Engine.IO 3, which the app's 0.6 client speaks), handed to netty-socketio.
package bravevel.server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketConfig;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"rawtypes", "unchecked"})
final class Chat {
    final SocketIOServer server;
    final Store store;

    Chat(Store store, int port) {
        this.store = store;
        Configuration c = new Configuration();
        c.setHostname("127.0.0.1");
        c.setPort(port);
        SocketConfig sc = new SocketConfig();
        sc.setReuseAddress(true);
        c.setSocketConfig(sc);
        server = new SocketIOServer(c);
        // The app names its user in a "user_id" header on every transport request; a query param works too.
        server.addConnectListener(cl -> {
            String uid = cl.getHandshakeData().getHttpHeaders().get("user_id");
            if (uid == null) uid = cl.getHandshakeData().getSingleUrlParam("user_id");
            cl.set("uid", uid == null ? "" : uid);
        });
        server.addEventListener("create or join", Map.class, (cl, d, ack) -> {
            String room = Store.str(d.get("room_id"));
            synchronized (store) {
                if (store.mayJoin(uid(cl, d), room)) cl.joinRoom(room);
                else System.out.println("[chat] user " + uid(cl, d) + " may not join " + room);
            }
        });
        for (String ev : new String[]{"new_message", "chat_new"})
            server.addEventListener(ev, Map.class, (cl, d, ack) -> {
                try {
                    store.relay(uid(cl, d), Store.str(d.get("room")), Store.str(d.get("chat_text")), Store.str(d.get("fake_id")));
                } catch (Store.Fail e) {
                    System.out.println("[chat] refused: " + e.getMessage());
                }
            });
        server.addEventListener("message_seen", Map.class, (cl, d, ack) -> {
            for (Map.Entry<String, List<Map<String, Object>>> e : store.seen(uid(cl, null), Store.str(d.get("messages"))).entrySet())
                for (SocketIOClient other : server.getRoomOperations(e.getKey()).getClients())
                    if (!other.getSessionId().equals(cl.getSessionId())) other.sendEvent("message_seen", e.getValue());
        });
        server.start();
    }

    /** The sender: the user of the api token in the payload, else the socket's user_id. */
    String uid(SocketIOClient cl, Map d) {
        String token = d == null ? "" : Store.str(d.get("token"));
        synchronized (store) {
            if (!token.isEmpty()) return Store.str(store.tokens.get(token));
            return Store.str(cl.get("uid"));
        }
    }

    void send(String room, String event, Object data) { server.getRoomOperations(room).sendEvent(event, data); }

    void stop() { server.stop(); }
}
