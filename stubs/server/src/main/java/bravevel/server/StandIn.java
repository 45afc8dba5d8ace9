// Backend stand-in: a small working replacement for the app's backend (REST API, socket.io chat, payment page,
// mushaf PDFs), not the real backend. StandIn is the entry point (main, or start() from tests) and the HTTP side.
package bravevel.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

@SuppressWarnings("unchecked")
public final class StandIn {
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Store store = new Store();
    private final Chat chat;

    private StandIn(int httpPort, int socketPort) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
        store.base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        chat = new Chat(store, socketPort == 0 ? freePort() : socketPort);
        store.chat = chat;
    }

    /** Starts the stand-in on 127.0.0.1; port 0 takes a free port. */
    public static StandIn start(int httpPort, int socketPort) {
        try { return new StandIn(httpPort, socketPort); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    public String baseUrl() { return store.base + "api/v1/"; }
    public String socketUrl() { return "http://127.0.0.1:" + chat.server.getConfiguration().getPort(); }
    public int httpPort() { return http.getAddress().getPort(); }
    public int socketPort() { return chat.server.getConfiguration().getPort(); }
    /** The last SMS code made for a phone (any spelling: digits are compared), or null. */
    public String lastSmsCode(String phone) { synchronized (store) { return store.sms.get(Store.digits(phone)); } }
    public void stop() { chat.stop(); http.stop(0); pool.shutdownNow(); }

    public static void main(String[] a) {
        StandIn s = start(Integer.getInteger("port", 8080), Integer.getInteger("socket.port", 4002));
        System.out.println("[stand-in] API " + s.baseUrl() + "  socket.io " + s.socketUrl());
    }

    /** The phone number in an ID token from the phone sign-in stand-in: a JWT-shaped token whose payload
     *  carries "phone_number" (trusted as the real backend trusts the sign-in service), or "phone:+..." . */
    static String signInPhone(String idToken) {
        if (idToken.startsWith("phone:")) return idToken.substring(6);
        String[] parts = idToken.split("\\.");
        if (parts.length < 2) return null;
        try {
            Map<?, ?> claims = new Gson().fromJson(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8), Map.class);
            Object phone = claims == null ? null : claims.get("phone_number");
            return phone == null ? null : phone.toString();
        } catch (RuntimeException e) { return null; }
    }

    /** A minimal valid PDF of the given number of pages, each showing the title. */
    static byte[] pdf(String title, int pages) {
        // Every page shows only the mushaf's title as one line of Helvetica text, so the file has
        // the listed page count but none of the mushaf's content.
        String text = "BT /F1 24 Tf 72 720 Td (" + title.replaceAll("[^A-Za-z0-9 ]", "") + ") Tj ET";
        List<String> objs = new ArrayList<>(List.of("<< /Type /Catalog /Pages 2 0 R >>", "", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"));
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) {
            objs.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 3 0 R >> >> /Contents 4 0 R >>");
            kids.append(5 + i).append(" 0 R ");
        }
        objs.set(1, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        List<Integer> offs = new ArrayList<>();
        for (int i = 0; i < objs.size(); i++) { offs.add(b.length()); b.append(i + 1).append(" 0 obj\n").append(objs.get(i)).append("\nendobj\n"); }
        int xref = b.length();
        b.append("xref\n0 ").append(objs.size() + 1).append("\n0000000000 65535 f \n");
        for (int o : offs) b.append(String.format(Locale.ROOT, "%010d 00000 n \n", o));
        b.append("trailer\n<< /Size ").append(objs.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) { return s.getLocalPort(); }
    }

    // ---------- HTTP ----------
    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            if (path.startsWith("api/v1/") || path.startsWith("test/")) { api(ex, path.startsWith("api/v1/") ? path.substring(7) : path); return; }
            byte[] f;
            boolean payPage;
            synchronized (store) {
                f = path.startsWith("files/avatar/") ? store.files.get(path.substring(6)) : null;
                payPage = path.startsWith("pay/") && store.payments.containsKey(path.substring(4));
            }
            if (path.matches("files/mushaf/\\d+\\.pdf")) {
                synchronized (store) { f = store.pdf(path.replaceAll("\\D", "")); }
                reply(ex, 200, "application/pdf", f);
            } else if (path.matches("files/flag/[a-z]+\\.png")) reply(ex, 200, "image/png", flag(path));
            else if (f != null) reply(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", f);
            else if (payPage)
                // Payment stays in force: the page answers unpaid, whatever is posted to it.
                page(ex, 200, "Payment", "<p id=\"status\">unpaid</p><p>The payment was not completed. No card was charged.</p>");
            else if (path.equals("teacher-register")) page(ex, 200, "Teacher registration", "<p>Teachers register in the teacher app.</p>");
            else reply(ex, 404, "application/json", "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
        } catch (Store.Fail e) {
            reply(ex, e.code, "application/json", json(e));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, "application/json", ("{\"error\":\"" + e.getClass().getSimpleName() + "\"}").getBytes(StandardCharsets.UTF_8));
        } finally { ex.close(); }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        Store.Req r = new Store.Req();
        for (String route : Store.ROUTES)
            if ((path.equals(route) || path.startsWith(route + "/")) && (r.route == null || route.length() > r.route.length())) r.route = route;
        if (r.route == null) throw new Store.Fail(404, "No such endpoint: " + path);
        for (String s : path.substring(r.route.length()).split("/")) if (!s.isEmpty()) r.args.add(s);
        form(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "").toLowerCase();
        if (ct.startsWith("multipart/")) multipart(body, ex.getRequestHeaders().getFirst("Content-Type"), r);
        else if (ct.contains("x-www-form-urlencoded")) form(new String(body, StandardCharsets.UTF_8), r.p);
        else if (body.length > 0 && new String(body, StandardCharsets.UTF_8).trim().startsWith("{")) {
            Map<String, Object> m = Store.GSON.fromJson(new String(body, StandardCharsets.UTF_8), Map.class);
            if (m != null) r.p.putAll(m);
        }
        // The token: "Authorization: Bearer <t>" (what the app sends), a bare Authorization value, an api_token header or param.
        String auth = Objects.toString(ex.getRequestHeaders().getFirst("Authorization"), "").trim();
        if (auth.regionMatches(true, 0, "Bearer ", 0, 7)) auth = auth.substring(7).trim();
        if (auth.isEmpty()) auth = Objects.toString(ex.getRequestHeaders().getFirst("api_token"), r.s("api_token"));
        r.token = auth;
        if (!r.s("language").isEmpty()) r.lang = "2".equals(r.s("language")) ? "2" : "1";
        reply(ex, 200, "application/json", json(store.handle(r)));
    }

    private static byte[] json(Object o) {
        if (o instanceof Store.Fail e) {
            Map<String, Object> m = Store.m("status", false, "error", e.getMessage(), "message", e.getMessage());
            m.putAll(e.extra);
            o = m;
        } else if (o instanceof Map<?, ?> m && !m.containsKey("status")) {
            Map<String, Object> w = Store.m("status", true, "message", "");
            w.putAll((Map<String, Object>) m);
            o = w;
        }
        return Store.GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void form(String q, Map<String, Object> into) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            into.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\"");

    private static void multipart(byte[] body, String ct, Store.Req r) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
        if (!bm.find()) return;
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + bm.group(1)))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), val = part.substring(h + 4);
            if (val.endsWith("\r\n")) val = val.substring(0, val.length() - 2);
            Matcher n = NAME.matcher(head), f = FILE.matcher(head);
            if (!n.find()) continue;
            byte[] bytes = val.getBytes(StandardCharsets.ISO_8859_1);
            if (f.find()) { r.files.put(n.group(1), bytes); r.fileNames.put(n.group(1), f.group(1)); }
            else r.p.put(n.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }

    private static byte[] flag(String path) throws IOException {
        BufferedImage img = new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB);
        // These are drawn pictures, not real flag images: a 30x20 picture in three bands, the
        // outer ones coloured from the path's hash, so the same path always gets the same colours.
        Color c = new Color(path.hashCode() & 0xffffff);
        for (int y = 0; y < 20; y++) for (int x = 0; x < 30; x++) img.setRGB(x, y, y < 7 ? c.getRGB() : y < 14 ? 0xffffff : c.darker().getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void page(HttpExchange ex, int code, String title, String body) throws IOException {
        reply(ex, code, "text/html; charset=utf-8", ("<!doctype html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
            + title + "</h1>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type.contains("json") ? type + "; charset=utf-8" : type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }
}
