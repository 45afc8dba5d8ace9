// Backend stand-in: a small working replacement for the app's backend, not the real backend.
// Store holds all state in memory and answers every route of the API (and the stand-in-only /test actions).
package bravevel.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.stream.Collectors;

@SuppressWarnings("unchecked")
final class Store {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final String[] ROUTES = {"anonymous/splash/student", "users/splash/student", "users/login", "users/logout", "users/register",
        "users/forget-password", "users/reset-password", "users/send-verification-code", "users/validate-verification-code",
        "users/send-verification-code-firebase", "users/get-info", "users/updateProfile", "users/updateSettings", "users/change-password",
        "users/update-device-token", "users/teacher-register", "users/get-payment-token", "users/learning-path-details",
        "users/update-learning-path", "users/get-all-avail-teachers", "users/get-all-online-avail-teachers", "users/get-fav-teachers",
        "users/add-fav-teachers", "users/remove-fav-teachers", "users/get-teacher-info", "users/get-teacher-schedules-by-id",
        "users/add-readings", "users/get-readings", "users/get-achievments", "users/change-reading-status", "users/remove-reading",
        "users/change-wagh-status", "users/remove-wagh", "users/get-user-mashaf", "users/create-request", "users/cancel-request",
        "users/get-session-details", "users/end-session", "users/end-session-agora", "users/rate-session/student",
        "users/student/sessions", "users/student/transactions", "users/student/freez-package", "users/student/unfreez-package",
        "terms-conditions", "privacy-policies", "about/student", "faq", "contactUs", "users/chat-content", "users/get-chat-content",
        "chat/new", "users/notifications", "users/remove-notifications",
        "test/set-balance", "test/sms-code", "test/min-version", "test/teacher-online", "test/accept-request", "test/reject-request", "test/chat-message", "test/public-message"};

    /** One HTTP request, already parsed: route, the path segments after it, params (query, JSON, form or multipart). */
    static final class Req {
        String route, token, lang = "1";
        List<String> args = new ArrayList<>();
        Map<String, Object> p = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        Map<String, String> fileNames = new HashMap<>();
        String s(String k) { return str(p.get(k)); }
        String arg(int i) { return i < args.size() ? args.get(i) : ""; }
    }

    /** An error answer: {"error": msg} with an HTTP status. */
    static final class Fail extends RuntimeException {
        final int code;
        final Map<String, Object> extra;
        Fail(int code, String msg, Object... extra) { super(msg); this.code = code; this.extra = m(extra); }
    }

    final Map<String, Object> seed, config, management;
    final List<Map<String, Object>> countries, languages, paths, recitations, mushafs, teachers, faq, tips;
    final List<String[]> surahs = new ArrayList<>();
    final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>(), sms = new HashMap<>(), payments = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final List<Map<String, Object>> favs = new ArrayList<>(), readings = new ArrayList<>(), requests = new ArrayList<>(),
        sessions = new ArrayList<>(), subs = new ArrayList<>(), notes = new ArrayList<>(), messages = new ArrayList<>(),
        contacts = new ArrayList<>();
    final SecureRandom rnd = new SecureRandom();
    int seq = 1000;
    String base = "http://127.0.0.1/";
    Chat chat;

    Store() {
        seed = GSON.fromJson(new InputStreamReader(Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8), Map.class);
        config = (Map<String, Object>) seed.get("config");
        management = (Map<String, Object>) seed.get("management");
        countries = list("countries"); languages = list("languages"); paths = list("learning_paths"); recitations = list("recitations");
        mushafs = list("mushafs"); teachers = list("teachers"); faq = list("faq"); tips = list("tips");
        for (Object o : (List<Object>) seed.get("surahs")) surahs.add(((String) o).split("\\|"));
    }

    private List<Map<String, Object>> list(String k) { return (List<Map<String, Object>>) seed.get(k); }

    // ---------- small helpers ----------
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static String str(Object o) {
        if (o == null) return "";
        if (o instanceof Double d && d == Math.floor(d) && !d.isInfinite()) return String.valueOf(d.longValue());
        return String.valueOf(o);
    }

    static int num(Object o, int def) {
        try { return (int) Double.parseDouble(str(o).trim()); } catch (NumberFormatException e) { return def; }
    }

    static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }
    static String digits(String s) { return s == null ? "" : s.replaceAll("[^0-9]", ""); }
    String id() { return String.valueOf(++seq); }
    String rand(int n) { StringBuilder b = new StringBuilder(); while (b.length() < n) b.append(Integer.toString(rnd.nextInt(36), 36)); return b.toString(); }
    static String loc(Map<String, Object> r, String k, String lang) { return str("2".equals(lang) || !r.containsKey(k + "_ar") ? r.get(k) : r.get(k + "_ar")); }
    static Map<String, Object> find(List<Map<String, Object>> l, String k, String v) {
        for (Map<String, Object> r : l) if (str(r.get(k)).equals(v)) return r;
        return null;
    }
    static Map<String, Object> need(Map<String, Object> r, String what) { if (r == null) throw new Fail(404, what + " not found"); return r; }

    /** One page of a list: the key holds the slice; total and next_page (-1 when there is no more). */
    Map<String, Object> page(Req r, String key, List<?> all, Map<String, Object> out) {
        int size = num(config.get("page_size"), 10), pg = Math.max(1, num(r.p.get("page"), 1)), from = Math.min(all.size(), (pg - 1) * size);
        out.put(key, new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        out.put("total", all.size());
        out.put("next_page", from + size < all.size() ? pg + 1 : -1);
        return out;
    }

    // ---------- reference data as the app reads it ----------
    Map<String, Object> named(Map<String, Object> x, String lang) {
        Map<String, Object> o = new LinkedHashMap<>(x);
        o.put("name_by_language", loc(x, "name", lang));
        if (x.containsKey("description")) o.put("description_by_language", loc(x, "description", lang));
        return o;
    }
    Map<String, Object> country(String id, String lang) {
        Map<String, Object> c = find(countries, "id", id);
        if (c == null) return null;
        Map<String, Object> o = named(c, lang);
        o.put("flag", base + "files/flag/" + str(c.get("alpha2Code")).toLowerCase() + ".png");
        return o;
    }
    List<Map<String, Object>> countryList(String lang) { return countries.stream().map(c -> country(str(c.get("id")), lang)).collect(Collectors.toList()); }
    Map<String, Object> path(String id, String lang) {
        Map<String, Object> x = find(paths, "id", id);
        if (x == null) return null;
        Map<String, Object> o = named(x, lang);
        List<Map<String, Object>> form = new ArrayList<>();
        for (Map<String, Object> q : (List<Map<String, Object>>) seed.get("rate_form")) { Map<String, Object> f = new LinkedHashMap<>(q); f.put("label", loc(q, "label", lang)); f.remove("label_ar"); form.add(f); }
        o.put("session_rate", m("id", id, "learning_path_id", id, "form_builder", form));
        return o;
    }
    Map<String, Object> mushaf(String id, String lang) {
        Map<String, Object> x = find(mushafs, "id", id);
        if (x == null) return null;
        Map<String, Object> o = new LinkedHashMap<>(x);
        o.put("name_by_language", "2".equals(lang) ? x.get("name_en") : x.get("name_ar"));
        o.put("download_url", base + "files/mushaf/" + id + ".pdf");
        o.put("file_size", (long) pdf(id).length);
        o.put("file", x.get("name") + ".pdf");
        return o;
    }
    byte[] pdf(String mushafId) {
        Map<String, Object> x = need(find(mushafs, "id", mushafId), "mushaf");
        return files.computeIfAbsent("mushaf/" + mushafId + ".pdf", k -> StandIn.pdf(str(x.get("name_en")), num(x.get("number_of_pages"), 1)));
    }
    Map<String, Object> surah(int n) {
        String[] s = surahs.get(Math.max(1, Math.min(114, n)) - 1);
        return m("id", str(n), "number", str(n), "name_ar", "سورة " + s[0], "name_en", s[1], "page_number", s[2]);
    }
    static int partStart(int n) { return n <= 1 ? 1 : 20 * (n - 1) + 2; }
    static int partEnd(int n) { return n >= 30 ? 604 : partStart(n + 1) - 1; }
    static Map<String, Object> part(int n) { return m("id", str(n), "number", str(n), "name_ar", "الجزء " + n, "name_en", "Part " + n, "page_number", str(partStart(n))); }
    int surahEnd(int n) { return n >= 114 ? 604 : Math.max(num(surahs.get(n - 1)[2], 1), num(surahs.get(n)[2], 1) - 1); }

    // ---------- users ----------
    Map<String, Object> userOpt(Req r) {
        String uid = r.token == null || r.token.isEmpty() ? null : tokens.get(r.token);
        return uid == null ? null : users.get(uid);
    }
    Map<String, Object> user(Req r) {
        Map<String, Object> u = userOpt(r);
        if (u == null) throw new Fail(401, "2".equals(r.lang) ? "Please sign in again" : "يرجى تسجيل الدخول مرة أخرى");
        return u;
    }
    Map<String, Object> byPhone(String phone) {
        String d = digits(phone);
        for (Map<String, Object> u : users.values()) if (!d.isEmpty() && digits(str(u.get("full_mobile_number"))).equals(d)) return u;
        return null;
    }
    String newToken(Map<String, Object> u) { String t = rand(40); tokens.put(t, str(u.get("id"))); return t; }
    String sendSms(String phone) {
        // No SMS leaves the process: the four-digit code is only kept under the phone's digits and
        // printed to standard output, where lastSmsCode and test/sms-code read it back.
        String code = String.format(Locale.ROOT, "%04d", rnd.nextInt(10000));
        sms.put(digits(phone), code);
        System.out.println("[sms] +" + digits(phone) + " code " + code);
        return code;
    }
    void checkSms(String phone, String code) {
        if (code == null || code.isEmpty() || !code.equals(sms.get(digits(phone)))) throw new Fail(422, "The code is not correct");
        sms.remove(digits(phone));
    }
    void touch(Map<String, Object> u, Req r) {
        for (String k : new String[]{"device_token", "device_type", "os_version", "mobile_model", "version_code", "language"})
            if (!r.s(k).isEmpty()) u.put(k, r.s(k));
    }
    int balance(Map<String, Object> u) {
        LocalDate to = (LocalDate) u.get("valid_to");
        return to != null && to.isBefore(LocalDate.now()) ? 0 : num(u.get("balance"), 0);
    }

    Map<String, Object> userJson(Map<String, Object> u, String lang) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (String k : new String[]{"id", "name", "email", "calling_code", "phone", "full_mobile_number", "gender", "date_of_birth", "country",
            "language", "allow_notifications", "learning_path_gender", "student_teacher_fav_language", "video_preference", "unique_id",
            "avatar_url", "is_freez", "freezed", "device_type", "mobile_model", "os_version", "version_code", "created_at"})
            if (u.get(k) != null) o.put(k, str(u.get(k)));
        boolean male = !"female".equals(u.get("gender"));
        o.put("gender_by_lanuage", "2".equals(lang) ? (male ? "Male" : "Female") : (male ? "ذكر" : "أنثى"));
        o.put("user_country", country(str(u.get("country")), lang));
        o.put("learning_path", path(str(u.get("learning_path")), lang));
        Map<String, Object> rec = find(recitations, "id", str(u.get("recitation_mode")));
        if (rec != null) o.put("recitation_mode", named(rec, lang));
        o.put("user_mushaf", mushaf(str(u.get("mushaf")), lang));
        if (u.get("mushaf") != null) o.put("mushaf", str(u.get("mushaf")));
        Map<String, Object> fl = find(languages, "id", str(u.get("student_teacher_fav_language")));
        if (fl != null) o.put("student_fav_teacherlanguage", named(fl, lang));
        int bal = balance(u);
        o.put("current_balance", str(bal));
        LocalDate to = (LocalDate) u.get("valid_to");
        o.put("balance_valid_to", to == null ? "" : to.toString());
        o.put("balance_valid_to_days", str(to == null || bal == 0 ? 0 : Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), to))));
        o.put("registration_type", "student");
        o.values().removeIf(Objects::isNull);
        return o;
    }

    Map<String, Object> teacherJson(Map<String, Object> t, Map<String, Object> viewer, String lang) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (String k : new String[]{"id", "name", "name_ar", "gender", "bio", "education", "egaza", "rate", "country", "is_online"}) o.put(k, str(t.get(k)));
        if ("1".equals(lang)) o.put("name", str(t.get("name_ar")));
        o.put("has_session", str(t.getOrDefault("has_session", "0")));
        o.put("current_rating", str(t.get("rate")));
        o.put("registration_type", "teacher");
        o.put("user_country", country(str(t.get("country")), lang));
        List<Map<String, Object>> det = new ArrayList<>();
        for (Object rid : (List<Object>) t.get("recitations"))
            det.add(m("id", t.get("id") + "-" + rid, "recitation_id", str(rid), "teacher_id", str(t.get("id")), "recitation", named(find(recitations, "id", str(rid)), lang)));
        o.put("teacher_recitation_mode_details", det);
        if (viewer != null) o.put("is_favorite", fav(viewer, str(t.get("id"))) != null ? "1" : "0");
        return o;
    }
    Map<String, Object> teacher(String id) { return need(find(teachers, "id", id), "teacher"); }
    Map<String, Object> fav(Map<String, Object> u, String teacherId) {
        for (Map<String, Object> f : favs) if (f.get("student_id").equals(u.get("id")) && f.get("teacher_id").equals(teacherId)) return f;
        return null;
    }

    Map<String, Object> authResp(Map<String, Object> u, Req r) {
        touch(u, r);
        return m("token", newToken(u), "user", userJson(u, r.lang), "isUser", "1", "new_notifications", unreadNotes(u), "new_messages", unreadMessages(u),
            "countries", countryList(r.lang), "dedectedCountryId", str(config.get("detected_country")));
    }
    long unreadNotes(Map<String, Object> u) { return notes.stream().filter(n -> n.get("user_id").equals(u.get("id")) && "0".equals(n.get("is_read"))).count(); }
    long unreadMessages(Map<String, Object> u) { return messages.stream().filter(x -> u.get("id").equals(x.get("user_recipient_id")) && x.get("read_at") == null).count(); }
    Map<String, Object> notify(Map<String, Object> u, String title, String body, String link) {
        Map<String, Object> n = m("id", id(), "user_id", u.get("id"), "title", title, "body", body, "image", "", "link", link, "is_read", "0",
            "created_at", now(), "updated_at", now(), "created_at_formatted", now().substring(0, 16));
        notes.add(n);
        return n;
    }

    // ---------- routing ----------
    synchronized Object handle(Req r) {
        Map<String, Object> u;
        switch (r.route) {
            case "anonymous/splash/student": case "users/splash/student": {
                if (!r.arg(0).isEmpty()) r.lang = r.arg(0);
                int version = num(r.args.size() > 1 ? r.arg(1) : r.s("version_code"), 0);
                u = r.route.startsWith("users") ? user(r) : null;
                if (version < num(config.get("min_version"), 0)) throw new Fail(426, "Please update the app", "force_update", true);
                Map<String, Object> o = m("countries", countryList(r.lang), "dedectedCountryId", str(config.get("detected_country")),
                    "whatsapp", str(config.get("whatsapp")), "force_update", false,
                    "tips", tips.stream().map(t -> { Map<String, Object> x = new LinkedHashMap<>(t); x.put("name_by_language", loc(t, "text", r.lang)); return x; }).collect(Collectors.toList()));
                if (u != null) { o.putAll(authResp(u, r)); o.putAll(freezeState(u)); } // the cached start data carries the freeze state the session check reads
                return o;
            }
            case "users/login": {
                String idToken = firstOf(r, "firebase_token", "id_token", "idToken", "token");
                if (!idToken.isEmpty()) {
                    String phone = StandIn.signInPhone(idToken);
                    if (phone == null) throw new Fail(401, "The sign-in token is not valid");
                    u = byPhone(phone);
                    if (u == null) throw new Fail(404, "This number is not registered", "isUser", "0", "is_used", "0");
                    return authResp(u, r);
                }
                u = byPhone(r.s("full_mobile_number"));
                if (u == null || u.get("password") == null || !u.get("password").equals(r.s("password"))) throw new Fail(422, "Wrong mobile number or password");
                return authResp(u, r);
            }
            case "users/logout": user(r); tokens.remove(r.token); return m("message", "Signed out");
            case "users/register": {
                String phone = r.s("full_mobile_number").isEmpty() ? r.s("calling_code") + r.s("phone") : r.s("full_mobile_number");
                if (r.s("name").isBlank() || digits(phone).length() < 6) throw new Fail(422, "Name and mobile number are required");
                if (byPhone(phone) != null) throw new Fail(422, "This mobile number is already registered");
                u = new LinkedHashMap<>(m("id", id(), "name", r.s("name").trim(), "email", r.s("email"), "calling_code", r.s("calling_code"), "phone", r.s("phone"),
                    "full_mobile_number", phone, "gender", "female".equals(r.s("gender")) ? "female" : "male", "date_of_birth", r.s("date_of_birth"),
                    "country", find(countries, "id", r.s("country")) != null ? r.s("country") : str(config.get("detected_country")),
                    "allow_notifications", "1", "video_preference", "1", "unique_id", rand(8).toUpperCase(), "is_freez", "0", "freezed", "0",
                    "balance", 0, "created_at", now(), "is_fireBase", r.s("is_fireBase")));
                users.put(str(u.get("id")), u);
                notify(u, "2".equals(r.lang) ? "Welcome" : "أهلا بك", "2".equals(r.lang) ? "Your account is ready." : "حسابك جاهز.", "");
                return authResp(u, r);
            }
            case "users/forget-password":
                if (byPhone(r.arg(0)) == null) throw new Fail(404, "This number is not registered");
                sendSms(r.arg(0));
                return m("message", "The code was sent");
            case "users/reset-password":
                u = need(byPhone(r.s("full_mobile_number")), "user");
                if (r.s("password").length() < 6) throw new Fail(422, "The password must be at least 6 characters");
                checkSms(r.s("full_mobile_number"), r.s("code"));
                u.put("password", r.s("password"));
                return authResp(u, r);
            case "users/send-verification-code":
                if (byPhone(r.arg(0)) != null) throw new Fail(422, "This mobile number is already registered");
                sendSms(r.arg(0));
                return m("message", "The code was sent");
            case "users/validate-verification-code": checkSms(r.arg(0), r.arg(1)); return m("message", "The number is verified");
            case "users/send-verification-code-firebase": {
                String used = byPhone(r.arg(0)) != null ? "1" : "0";
                return m("is_used", used, "isUser", used, "mobile", r.arg(0), "free_trial_text", "", "free_trial_minutes", "0");
            }
            case "users/change-password": {
                u = user(r);
                if (u.get("password") != null && !u.get("password").equals(firstOf(r, "old_password", "current_password"))) throw new Fail(422, "The current password is not correct");
                String np = firstOf(r, "new_password", "password");
                if (np.length() < 6) throw new Fail(422, "The password must be at least 6 characters");
                u.put("password", np);
                return m("message", "The password was changed", "user", userJson(u, r.lang));
            }
            case "users/get-info": return m("user", userJson(user(r), r.lang));
            case "users/updateProfile": {
                u = user(r);
                if (r.s("name").isBlank()) throw new Fail(422, "The name is required");
                if (!r.s("email").isEmpty() && !r.s("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(422, "The email is not valid");
                u.put("name", r.s("name").trim()); u.put("email", r.s("email"));
                if (!r.s("gender").isEmpty()) u.put("gender", "female".equals(r.s("gender")) ? "female" : "male");
                if (find(countries, "id", r.s("country")) != null) u.put("country", r.s("country"));
                byte[] img = r.files.get("avatar_url");
                if (img != null && img.length > 0) {
                    String fn = "avatar/" + u.get("id") + "-" + rand(6) + ext(r.fileNames.get("avatar_url"));
                    files.put(fn, img);
                    u.put("avatar_url", base + "files/" + fn);
                }
                return m("message", "The profile was updated", "user", userJson(u, r.lang));
            }
            case "users/updateSettings":
                u = user(r);
                u.put("language", "2".equals(r.arg(0)) ? "2" : "1");
                u.put("allow_notifications", "0".equals(r.arg(1)) ? "0" : "1");
                return m("message", "The settings were saved", "user", userJson(u, r.lang));
            case "users/update-device-token": u = user(r); touch(u, r); return m("message", "ok");
            case "users/teacher-register": return m("registerTokenUrl", base + "teacher-register");
            case "users/get-payment-token": {
                u = user(r);
                String t = rand(24);
                payments.put(t, str(u.get("id")));
                return m("paymentTokenUrl", base + "pay/" + t);
            }
            case "users/learning-path-details": {
                u = userOpt(r);
                return m("learning_paths", paths.stream().map(p -> path(str(p.get("id")), r.lang)).collect(Collectors.toList()),
                    "languages", languages.stream().map(l -> named(l, r.lang)).collect(Collectors.toList()),
                    "recitations", recitations.stream().map(l -> named(l, r.lang)).collect(Collectors.toList()),
                    "mashafs", mushafs.stream().map(x -> mushaf(str(x.get("id")), r.lang)).collect(Collectors.toList()),
                    "user", u == null ? null : userJson(u, r.lang));
            }
            case "users/update-learning-path": {
                u = user(r);
                if (find(paths, "id", r.s("learning_path")) == null) throw new Fail(422, "Choose a learning path");
                if (r.p.containsKey("recitation_mode") && find(recitations, "id", r.s("recitation_mode")) == null) throw new Fail(422, "Choose a recitation");
                if (r.p.containsKey("mushaf") && find(mushafs, "id", r.s("mushaf")) == null) throw new Fail(422, "Choose a mushaf");
                u.put("learning_path", r.s("learning_path"));
                for (String k : new String[]{"recitation_mode", "mushaf", "student_teacher_fav_language", "learning_path_gender", "video_preference"})
                    if (r.p.containsKey(k)) u.put(k, r.s(k));
                boolean free = Boolean.TRUE.equals(u.remove("free_trial_pending"));
                return m("user", userJson(u, r.lang), "showFreeBalance", free ? "1" : "0",
                    "free_trial_text", free ? loc(config, "free_trial_text", r.lang) : "", "free_trial_minutes", free ? str(config.get("free_trial_minutes")) : "0");
            }
            case "users/get-all-avail-teachers": case "users/get-all-online-avail-teachers": {
                u = userOpt(r);
                boolean online = r.route.contains("online");
                String cid = r.s("country_id"), kw = r.s("keyWord").trim().toLowerCase();
                Map<String, Object> viewer = u;
                List<Map<String, Object>> l = teachers.stream().filter(t -> (!online || "1".equals(t.get("is_online")))
                        && (cid.isEmpty() || "0".equals(cid) || cid.equals(t.get("country")))
                        && (kw.isEmpty() || str(t.get("name")).toLowerCase().contains(kw) || str(t.get("name_ar")).contains(kw)))
                    .map(t -> teacherJson(t, viewer, r.lang)).collect(Collectors.toList());
                long on = teachers.stream().filter(t -> "1".equals(t.get("is_online"))).count();
                return page(r, online ? "all_online_teachers" : "all_teachers", l, m("countries", countryList(r.lang), "total_online_teacher", str(on), "teacher_online_count", str(on)));
            }
            case "users/get-fav-teachers": {
                Map<String, Object> me = user(r);
                List<Map<String, Object>> l = favs.stream().filter(f -> f.get("student_id").equals(me.get("id")))
                    .map(f -> { Map<String, Object> x = new LinkedHashMap<>(f); x.put("is_favorite", "1"); x.put("teacher", teacherJson(teacher(str(f.get("teacher_id"))), me, r.lang)); return x; })
                    .collect(Collectors.toList());
                return page(r, "favorite_teachers", l, m("total_favorite_teachers", str(l.size())));
            }
            case "users/add-fav-teachers": {
                u = user(r);
                Map<String, Object> t = teacher(r.s("teacher_id"));
                if (fav(u, str(t.get("id"))) == null) favs.add(m("id", id(), "student_id", u.get("id"), "teacher_id", str(t.get("id")), "created_at", now(), "updated_at", now()));
                return m("message", "Added to favourites", "is_favorite", "1");
            }
            case "users/remove-fav-teachers": {
                Map<String, Object> me = user(r);
                String x = r.arg(0);
                if (!favs.removeIf(f -> f.get("student_id").equals(me.get("id")) && (x.equals(f.get("id")) || x.equals(f.get("teacher_id"))))) throw new Fail(404, "Not in your favourites");
                return m("message", "Removed from favourites", "is_favorite", "0");
            }
            case "users/get-teacher-info": return m("status", true, "message", "", "user", teacherJson(teacher(r.s("teacher_id")), userOpt(r), r.lang));
            case "users/get-teacher-schedules-by-id": {
                Map<String, Object> t = teacher(r.s("teacher_id"));
                Map<String, Object> sch = (Map<String, Object>) t.get("schedule");
                List<Map<String, Object>> days = new ArrayList<>();
                List<Object> dn = (List<Object>) seed.get("days");
                for (int d = 0; d < dn.size(); d++) {
                    List<Object> names = (List<Object>) dn.get(d);
                    List<Map<String, Object>> items = new ArrayList<>();
                    for (Object slot : (List<Object>) sch.getOrDefault(String.valueOf(d), List.of())) {
                        String[] ft = str(slot).split("-");
                        items.add(m("id", t.get("id") + "-" + d + "-" + items.size(), "user_id", str(t.get("id")), "day", str(d), "from", ft[0], "to", ft[1]));
                    }
                    days.add(m("id", str(d + 1), "name_en", names.get(0), "name_ar", names.get(1), "items", items));
                }
                return m("teacher_schedules", days);
            }
            case "users/add-readings": return addReading(user(r), r);
            case "users/get-readings": case "users/get-achievments": {
                u = user(r);
                boolean ach = r.route.endsWith("achievments");
                Map<String, Object> me = u;
                List<Map<String, Object>> l = new ArrayList<>();
                for (int i = readings.size() - 1; i >= 0; i--) {
                    Map<String, Object> x = readings.get(i);
                    if (!x.get("student_id").equals(me.get("id"))) continue;
                    boolean plan = "learning_plan".equals(x.get("type"));
                    boolean show = plan ? waghs(x, ach).size() > 0 : Boolean.TRUE.equals(x.get("achieved")) == ach;
                    if (show) l.add(readingJson(x, r.lang));
                }
                boolean madePlan = readings.stream().anyMatch(x -> x.get("student_id").equals(me.get("id")) && "learning_plan".equals(x.get("type")));
                return page(r, ach ? "achievements" : "readings", l, m("MadePlan", madePlan ? "1" : "0"));
            }
            case "users/change-reading-status": case "users/remove-reading": {
                u = user(r);
                Map<String, Object> x = reading(u, r.arg(0));
                boolean fromReadings = !"0".equals(r.s("is_reading"));
                if (r.route.endsWith("remove-reading")) {
                    if ("learning_plan".equals(x.get("type"))) ((List<Object>) x.get("waghs")).removeAll(waghs(x, !fromReadings));
                    if (!"learning_plan".equals(x.get("type")) || ((List<Object>) x.get("waghs")).isEmpty()) readings.remove(x);
                    return m("message", "Removed");
                }
                x.put("achieved", fromReadings);
                for (Map<String, Object> w : waghs(x, !fromReadings)) w.put("achieved", fromReadings);
                return m("message", "Moved");
            }
            case "users/change-wagh-status": case "users/remove-wagh": {
                u = user(r);
                for (Map<String, Object> x : readings) {
                    if (!x.get("student_id").equals(u.get("id"))) continue;
                    List<Map<String, Object>> ws = (List<Map<String, Object>>) x.get("waghs");
                    for (Map<String, Object> w : ws) if (w.get("id").equals(r.arg(0))) {
                        if (r.route.endsWith("remove-wagh")) { ws.remove(w); if (ws.isEmpty()) readings.remove(x); }
                        else w.put("achieved", !"0".equals(r.s("is_reading")));
                        return m("message", "Done");
                    }
                }
                throw new Fail(404, "Not found");
            }
            case "users/get-user-mashaf": {
                u = user(r);
                Map<String, Object> mu = mushaf(u.get("mushaf") == null ? "1" : str(u.get("mushaf")), r.lang);
                if (mu == null) mu = mushaf("1", r.lang);
                List<Map<String, Object>> parts = new ArrayList<>();
                for (int p = 1; p <= 30; p++) {
                    List<Map<String, Object>> ss = new ArrayList<>();
                    for (int s = 1; s <= 114; s++) {
                        int sp = num(surahs.get(s - 1)[2], 1);
                        if (sp >= partStart(p) && sp <= partEnd(p)) ss.add(m("id", str(s), "surah_number", str(s), "part_number", str(p), "page_number", str(sp), "surah", surah(s)));
                    }
                    parts.add(m("id", str(p), "number", str(p), "page_number", str(partStart(p)), "part", part(p), "surah_of_koran", ss));
                }
                mu.put("mushafs_parts", parts);
                return m("mushaf", mu);
            }
            case "users/create-request": return createRequest(user(r), r);
            case "users/cancel-request": {
                u = user(r);
                int n = 0;
                for (Map<String, Object> q : requests) if (q.get("student_id").equals(u.get("id")) && "pending".equals(q.get("status"))) { q.put("status", "cancelled"); q.put("updated_at", now()); n++; }
                if (n == 0) throw new Fail(404, "No pending request");
                return m("message", "The request was cancelled");
            }
            case "users/get-session-details": return m("session", sessionJson(session(user(r), r.arg(0)), r.lang));
            case "users/end-session": case "users/end-session-agora": {
                u = user(r);
                Map<String, Object> s = session(u, r.arg(0).isEmpty() ? r.s("session_id") : r.arg(0));
                if (!"1".equals(s.get("is_ended"))) {
                    String[] ps = (r.s("period").isEmpty() ? "00:00" : r.s("period")).split(":");
                    int secs = 0;
                    for (String x : ps) secs = secs * 60 + num(x, 0);
                    int mins = (secs + 59) / 60;
                    u.put("balance", Math.max(0, balance(u) - mins));
                    s.put("period", r.s("period").isEmpty() ? "00:00" : r.s("period"));
                    s.put("is_ended", "1"); s.put("updated_at", now());
                    teacher(str(s.get("teacher_id"))).put("has_session", "0");
                }
                return m("message", "The session ended", "session", sessionJson(s, r.lang), "user", userJson(u, r.lang));
            }
            case "users/rate-session/student": {
                u = user(r);
                Map<String, Object> s = session(u, firstOf(r, "session_id", "id"));
                String rate = firstOf(r, "rate", "student_rating", "rating");
                Object form = r.p.containsKey("rate_builder") ? r.p.get("rate_builder") : r.p.get("form_builder");
                if (rate.isEmpty() && form instanceof List<?> l)
                    for (Object q : l) if (q instanceof Map<?, ?> qm && "starRating".equals(qm.get("type"))) rate = str(qm.get("value"));
                if (rate.isEmpty() && form instanceof String fs && fs.contains("starRating")) rate = fs.replaceAll("(?s).*\"value\"\\s*:\\s*\"?([0-9.]+).*", "$1");
                if (num(rate, 0) < 1 || num(rate, 0) > 5) throw new Fail(422, "Choose a rating from 1 to 5");
                s.put("student_rating", str(num(rate, 0))); s.put("rate", str(num(rate, 0)));
                if (form != null) s.put("student_answers", GSON.toJson(form));
                return m("message", "Thank you for rating", "session", sessionJson(s, r.lang));
            }
            case "users/student/sessions": {
                Map<String, Object> me = user(r);
                List<Map<String, Object>> l = new ArrayList<>();
                for (int i = sessions.size() - 1; i >= 0; i--) if (sessions.get(i).get("student_id").equals(me.get("id"))) l.add(sessionJson(sessions.get(i), r.lang));
                return page(r, "sessions", l, new LinkedHashMap<>());
            }
            case "users/student/transactions": {
                Map<String, Object> me = user(r);
                List<Map<String, Object>> l = new ArrayList<>();
                for (int i = subs.size() - 1; i >= 0; i--) if (subs.get(i).get("student_id").equals(me.get("id"))) l.add(subs.get(i));
                return page(r, "studentSubscriptions", l, freezeState(me));
            }
            case "users/student/freez-package": {
                u = user(r);
                if ("1".equals(u.get("is_freez"))) throw new Fail(422, "Your subscription is already frozen");
                if ("1".equals(u.get("freezed"))) throw new Fail(422, "You have already used the freeze of this subscription");
                if (balance(u) <= 0 || u.get("valid_to") == null) throw new Fail(422, "You have no active subscription to freeze");
                u.put("is_freez", "1"); u.put("freezed", "1"); u.put("freeze_start", LocalDate.now());
                Map<String, Object> o = freezeState(u);
                o.put("message", "Your subscription is frozen for " + str(config.get("freez_days")) + " days");
                return o;
            }
            case "users/student/unfreez-package": {
                u = user(r);
                if (!"1".equals(u.get("is_freez"))) throw new Fail(422, "Your subscription is not frozen");
                LocalDate st = (LocalDate) u.remove("freeze_start");
                if (st != null && u.get("valid_to") != null) u.put("valid_to", ((LocalDate) u.get("valid_to")).plusDays(ChronoUnit.DAYS.between(st, LocalDate.now())));
                u.put("is_freez", "0");
                Map<String, Object> o = freezeState(u);
                o.put("message", "Your subscription is active again");
                return o;
            }
            case "terms-conditions": case "privacy-policies": {
                if (!r.arg(0).isEmpty()) r.lang = r.arg(0);
                return m("data", loc((Map<String, Object>) ((Map<String, Object>) seed.get("pages")).get(r.route.startsWith("terms") ? "terms" : "privacy"), "text", r.lang));
            }
            case "about/student": {
                if (!r.arg(0).isEmpty()) r.lang = r.arg(0);
                Map<String, Object> a = new LinkedHashMap<>((Map<String, Object>) ((Map<String, Object>) seed.get("pages")).get("about"));
                a.put("id", "1"); a.put("type", "student"); a.put("name_by_language", loc(a, "text", r.lang));
                return m("data", a);
            }
            case "faq": {
                if (!r.arg(0).isEmpty()) r.lang = r.arg(0);
                return m("data", faq.stream().map(f -> { Map<String, Object> x = new LinkedHashMap<>(f);
                    x.put("question_by_language", loc(f, "question", r.lang)); x.put("answer_by_language", loc(f, "answer", r.lang)); return x; }).collect(Collectors.toList()));
            }
            case "contactUs": {
                u = userOpt(r);
                if (r.s("message").isBlank() || r.s("name").isBlank()) throw new Fail(422, "Name and message are required");
                if (r.s("email").isEmpty() && r.s("phone").isEmpty()) throw new Fail(422, "Give an email or a phone number");
                contacts.add(m("id", id(), "user_id", u == null ? "" : u.get("id"), "name", r.s("name"), "email", r.s("email"), "phone", r.s("phone"), "message", r.s("message"), "created_at", now()));
                System.out.println("[contact] " + r.s("name") + " <" + r.s("email") + " " + r.s("phone") + ">: " + r.s("message"));
                return m("message", "2".equals(r.lang) ? "Your message was sent" : "تم إرسال رسالتك");
            }
            case "users/chat-content": {
                u = user(r);
                String room = "admin_" + u.get("id");
                List<Map<String, Object>> all = roomMessages(room);
                int size = 20, pg = Math.max(1, num(r.p.get("page"), 1)), end = Math.max(0, all.size() - (pg - 1) * size);
                List<Map<String, Object>> slice = new ArrayList<>();
                for (Map<String, Object> x : all.subList(Math.max(0, end - size), end)) slice.add(msgJson(x));
                return m("room_id", room, "user_id", str(management.get("id")), "chat_content", slice, "total", all.size(), "next_page", end - size > 0 ? pg + 1 : -1);
            }
            case "users/get-chat-content": {
                u = user(r);
                Map<String, Object> s = session(u, r.s("session_id"));
                List<Map<String, Object>> l = roomMessages(str(s.get("room_id"))).stream().map(this::msgJson).collect(Collectors.toList());
                return m("room_id", str(s.get("room_id")), "user_id", str(s.get("teacher_id")), "chat_content", l, "total", l.size(), "next_page", -1);
            }
            case "chat/new": {
                u = user(r);
                String room = r.s("session_id").isEmpty() ? "admin_" + u.get("id") : str(session(u, r.s("session_id")).get("room_id"));
                return m("new_message", relay(str(u.get("id")), room, r.s("chat_text"), r.s("fake_id")));
            }
            case "users/notifications": {
                Map<String, Object> me = user(r);
                List<Map<String, Object>> l = new ArrayList<>();
                for (int i = notes.size() - 1; i >= 0; i--) if (notes.get(i).get("user_id").equals(me.get("id"))) l.add(new LinkedHashMap<>(notes.get(i)));
                Map<String, Object> o = page(r, "notifications", l, new LinkedHashMap<>());
                for (Map<String, Object> n : (List<Map<String, Object>>) o.get("notifications")) find(notes, "id", str(n.get("id"))).put("is_read", "1");
                return o;
            }
            case "users/remove-notifications": {
                Map<String, Object> me = user(r);
                Set<String> ids = new HashSet<>();
                for (String k : new String[]{"ids", "notification_ids", "notifications", "id"}) {
                    Object v = r.p.get(k);
                    if (v instanceof List<?> l) for (Object o : l) ids.add(str(o instanceof Map<?, ?> mm ? mm.get("id") : o));
                    else if (v != null) for (String x : str(v).replaceAll("[\\[\\]\" ]", "").split(",")) ids.add(x);
                }
                if (!r.arg(0).isEmpty()) ids.add(r.arg(0));
                ids.remove("");
                if (ids.isEmpty()) throw new Fail(422, "Choose the notifications to delete");
                notes.removeIf(n -> n.get("user_id").equals(me.get("id")) && ids.contains(str(n.get("id"))));
                return m("message", "Deleted");
            }
            default: return test(r);
        }
    }

    static String firstOf(Req r, String... keys) { for (String k : keys) if (!r.s(k).isEmpty()) return r.s(k); return ""; }
    static String ext(String name) { return name != null && name.matches(".*\\.[A-Za-z0-9]{1,5}") ? name.substring(name.lastIndexOf('.')).toLowerCase() : ".jpg"; }

    Map<String, Object> freezeState(Map<String, Object> u) {
        long left = 0;
        if ("1".equals(u.get("is_freez")) && u.get("freeze_start") != null)
            left = Math.max(0, num(config.get("freez_days"), 14) - ChronoUnit.DAYS.between((LocalDate) u.get("freeze_start"), LocalDate.now()));
        return m("freez_days", str(config.get("freez_days")), "is_freez", str(u.get("is_freez")), "freezed", str(u.get("freezed")), "remaining_days", str(left));
    }

    // ---------- readings ----------
    List<Map<String, Object>> waghs(Map<String, Object> x, boolean achieved) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> w : (List<Map<String, Object>>) x.getOrDefault("waghs", List.of())) if (Boolean.TRUE.equals(w.get("achieved")) == achieved) l.add(w);
        return l;
    }
    Map<String, Object> reading(Map<String, Object> u, String id) {
        Map<String, Object> x = find(readings, "id", id);
        if (x == null || !x.get("student_id").equals(u.get("id"))) throw new Fail(404, "Reading not found");
        return x;
    }
    static List<Map<String, Object>> objs(Object o) {
        List<Map<String, Object>> l = new ArrayList<>();
        if (o instanceof String s && s.startsWith("[")) o = GSON.fromJson(s, List.class);
        if (o instanceof List<?> list) for (Object e : list) if (e instanceof Map) l.add((Map<String, Object>) e);
        return l;
    }
    static int firstNum(Map<String, Object> x, String... keys) { for (String k : keys) { int n = num(x.get(k), 0); if (n > 0) return n; } return 0; }

    Map<String, Object> addReading(Map<String, Object> u, Req r) {
        String type = r.s("type");
        Map<String, Object> x = m("id", id(), "student_id", u.get("id"), "type", type, "achieved", false, "created_at", now(), "name", r.s("name"), "waghs", new ArrayList<>());
        List<Integer> surahIds = new ArrayList<>();
        for (Map<String, Object> s : objs(r.p.get("surah_ids"))) { int n = firstNum(s, "surah_id", "suras_id", "number", "id"); if (n >= 1 && n <= 114) surahIds.add(n); }
        List<Map<String, Object>> chapters = new ArrayList<>();
        for (Map<String, Object> c : objs(r.p.get("part_ids"))) {
            int n = firstNum(c, "chapter_id", "part_id", "number", "id");
            if (n < 1 || n > 30) continue;
            List<Map<String, Object>> qs = new ArrayList<>();
            for (Map<String, Object> q : objs(c.get("parts"))) {
                int qn = firstNum(q, "part_id", "number", "id");
                if (qn > 0) qs.add(m("number", str(qn), "name_ar", q.containsKey("name_ar") ? str(q.get("name_ar")) : "الربع " + qn, "name_en", q.containsKey("name_en") ? str(q.get("name_en")) : "Quarter " + qn));
            }
            chapters.add(m("number", n, "quarters", qs));
        }
        switch (type) {
            case "surah": if (surahIds.isEmpty()) throw new Fail(422, "Choose at least one surah"); break;
            case "aya": {
                int from = num(r.p.get("aya_from"), 0), to = num(r.p.get("aya_to"), 0);
                if (surahIds.size() != 1 || from < 1 || to < from) throw new Fail(422, "Choose the verses of one surah");
                x.put("aya_from", str(from)); x.put("aya_to", str(to));
                break;
            }
            case "part": if (chapters.isEmpty()) throw new Fail(422, "Choose at least one quarter"); break;
            case "learning_plan": {
                int per = num(r.p.get("wagh_numbers"), 0);
                if (r.s("name").isBlank()) throw new Fail(422, "Give the plan a name");
                if (per < 1) throw new Fail(422, "Choose the pages of each wagh");
                TreeSet<Integer> pages = new TreeSet<>();
                boolean parts = "part".equals(r.s("learning_plan_type"));
                if (parts) for (Map<String, Object> c : chapters) for (int p = partStart((int) c.get("number")); p <= partEnd((int) c.get("number")); p++) pages.add(p);
                else for (int s : surahIds) for (int p = num(surahs.get(s - 1)[2], 1); p <= surahEnd(s); p++) pages.add(p);
                if (pages.isEmpty()) throw new Fail(422, parts ? "Choose at least one part" : "Choose at least one surah");
                List<Map<String, Object>> ws = new ArrayList<>();
                List<Integer> pl = new ArrayList<>(pages);
                for (int i = 0; i < pl.size(); i += per)
                    ws.add(new LinkedHashMap<>(m("id", id(), "wagh_number", str(ws.size() + 1), "from", str(pl.get(i)), "to", str(pl.get(Math.min(pl.size(), i + per) - 1)), "achieved", false)));
                x.put("waghs", ws);
                x.put("plan_type", parts ? "part" : "surah");
                break;
            }
            default: throw new Fail(422, "Unknown reading type");
        }
        x.put("surahs", surahIds);
        x.put("chapters", chapters);
        readings.add(x);
        return m("message", "Added to your readings", "reading", readingJson(x, r.lang));
    }

    Map<String, Object> readingJson(Map<String, Object> x, String lang) {
        String rid = str(x.get("id"));
        List<Map<String, Object>> ss = new ArrayList<>(), cs = new ArrayList<>(), ayas = new ArrayList<>();
        for (int s : (List<Integer>) x.get("surahs")) ss.add(m("id", rid + "-" + s, "reading_id", rid, "surah_id", str(s), "surah", surah(s)));
        for (Map<String, Object> c : (List<Map<String, Object>>) x.get("chapters")) {
            int n = (int) c.get("number");
            List<Map<String, Object>> qs = new ArrayList<>();
            for (Map<String, Object> q : (List<Map<String, Object>>) c.get("quarters"))
                qs.add(m("id", rid + "-" + n + "-" + q.get("number"), "part_id", q.get("number"), "reading_chapter_id", rid + "-" + n, "part", q));
            cs.add(m("id", rid + "-" + n, "reading_id", rid, "chapter_id", str(n), "chapter", part(n), "parts", qs));
        }
        if (x.containsKey("aya_from")) ayas.add(m("id", rid, "reading_id", rid, "aya_from", x.get("aya_from"), "aya_to", x.get("aya_to")));
        boolean plan = "learning_plan".equals(x.get("type"));
        String name = str(x.get("name"));
        if (!plan) name = ss.isEmpty() ? (cs.isEmpty() ? "" : str(((Map<String, Object>) cs.get(0).get("chapter")).get("2".equals(lang) ? "name_en" : "name_ar")))
            : str(((Map<String, Object>) ss.get(0).get("surah")).get("2".equals(lang) ? "name_en" : "name_ar"));
        List<Map<String, Object>> open = new ArrayList<>(), done = new ArrayList<>();
        for (Map<String, Object> w : waghs(x, false)) { Map<String, Object> c = new LinkedHashMap<>(w); c.remove("achieved"); open.add(c); }
        for (Map<String, Object> w : waghs(x, true)) { Map<String, Object> c = new LinkedHashMap<>(w); c.remove("achieved"); done.add(c); }
        return m("id", rid, "student_id", str(x.get("student_id")), "type", x.get("type"), "name", name,
            "is_achieved", Boolean.TRUE.equals(x.get("achieved")) ? "1" : "0", "created_at", x.get("created_at"), "updated_at", x.get("created_at"),
            "surah_id", ss.isEmpty() ? "" : str(((List<?>) x.get("surahs")).get(0)), "part_id", cs.isEmpty() ? "" : str(((List<Map<String, Object>>) x.get("chapters")).get(0).get("number")),
            "aya_id", ayas.isEmpty() ? "" : rid, "surahs", ss, "ayas", ayas, "chapters", cs, "wagh", List.of(),
            "main_wagh", open, "main_achieved_wagh", done, "total_wagh_count", str(open.size() + done.size()), "achieved_wagh_count", str(done.size()));
    }

    // ---------- requests, sessions ----------
    Map<String, Object> createRequest(Map<String, Object> u, Req r) {
        if ("1".equals(u.get("is_freez"))) throw new Fail(422, "Your subscription is frozen");
        if (balance(u) <= 0) throw new Fail(422, "2".equals(r.lang) ? "Your balance is not enough, please subscribe" : "رصيدك غير كاف، يرجى الاشتراك");
        if (u.get("learning_path") == null) throw new Fail(422, "Choose a learning path first");
        boolean direct = Boolean.parseBoolean(r.s("is_direct")) || "1".equals(r.s("is_direct"));
        Map<String, Object> t = null;
        if (direct) {
            t = teacher(r.s("teacher_id"));
            if (!"1".equals(t.get("is_online"))) throw new Fail(422, "The teacher is not online");
            if ("1".equals(t.get("has_session"))) throw new Fail(422, "The teacher is in a session");
        }
        Map<String, Object> q = find(requests, "id", r.s("request_id"));
        if (q == null || !q.get("student_id").equals(u.get("id"))) {
            for (Map<String, Object> old : requests) if (old.get("student_id").equals(u.get("id")) && "pending".equals(old.get("status"))) old.put("status", "cancelled");
            q = new LinkedHashMap<>(m("id", id(), "student_id", str(u.get("id")), "created_at", now(), "teacher_request_numbers", "0"));
            q.put("request_id", q.get("id"));
            q.put("student_request_id", q.get("id"));
            // Nothing here passes the request to a teacher; it stays pending until
            // test/accept-request, test/reject-request, a cancel or a newer request changes its
            // status.
            requests.add(q);
        }
        q.put("status", "pending");
        q.put("teacher_id", t == null ? "" : str(t.get("id")));
        q.put("is_direct", direct ? "1" : "0");
        q.put("teacher_request_numbers", str(num(q.get("teacher_request_numbers"), 0) + 1));
        for (String k : new String[]{"learning_path", "learning_path_gender", "recitation_mode", "mushaf", "student_teacher_fav_language"}) q.put(k, str(u.get(k)));
        q.put("current_balance", str(balance(u)));
        q.put("updated_at", now());
        return m("message", "The request was sent", "student_request", q);
    }
    Map<String, Object> session(Map<String, Object> u, String id) {
        Map<String, Object> s = find(sessions, "id", id);
        if (s == null || !s.get("student_id").equals(u.get("id"))) throw new Fail(404, "Session not found");
        return s;
    }
    Map<String, Object> sessionJson(Map<String, Object> s, String lang) {
        Map<String, Object> o = new LinkedHashMap<>(s);
        o.put("student", userJson(users.get(str(s.get("student_id"))), lang));
        o.put("teacher", teacherJson(teacher(str(s.get("teacher_id"))), null, lang));
        o.put("rate_builder", path(str(s.get("learning_path")), lang));
        o.remove("student_answers");
        return o;
    }

    // ---------- chat ----------
    List<Map<String, Object>> roomMessages(String room) { return messages.stream().filter(x -> room.equals(x.get("chat_id"))).collect(Collectors.toList()); }
    Map<String, Object> person(String id) {
        Map<String, Object> u = users.get(id);
        if (u != null) return m("id", id, "name", u.get("name"), "avatar_url", str(u.get("avatar_url")), "gender", str(u.get("gender")));
        Map<String, Object> t = find(teachers, "id", id);
        if (t == null) t = management;
        return m("id", str(t.get("id")), "name", str(t.get("name")), "avatar_url", "", "gender", str(t.get("gender")));
    }
    Map<String, Object> msgJson(Map<String, Object> x) {
        Map<String, Object> o = new LinkedHashMap<>(x);
        o.put("read_at", x.get("read_at"));
        o.put("user", person(str(x.get("user_id"))));
        return o;
    }
    /** Who may talk in a room, and to whom a message there goes: admin_<student> or session_<id>. */
    String[] roomParties(String room) {
        if (room.startsWith("admin_") && users.containsKey(room.substring(6))) return new String[]{room.substring(6), str(management.get("id")), null};
        Map<String, Object> s = find(sessions, "room_id", room);
        return s == null ? null : new String[]{str(s.get("student_id")), str(s.get("teacher_id")), str(s.get("id"))};
    }
    boolean mayJoin(String userId, String room) {
        String[] p = roomParties(room);
        return p != null && (p[0].equals(userId) || p[1].equals(userId));
    }
    /** Stores a message from sender in room, sends it to the room's sockets and returns it as the app reads it. */
    synchronized Map<String, Object> relay(String sender, String room, String text, String fakeId) {
        String[] p = roomParties(room);
        if (p == null || !(p[0].equals(sender) || p[1].equals(sender))) throw new Fail(403, "Not a member of this chat");
        if (text == null || text.isBlank()) throw new Fail(422, "The message is empty");
        Map<String, Object> x = new LinkedHashMap<>(m("id", id(), "chat_id", room, "session_id", p[2], "user_id", sender,
            "user_recipient_id", p[0].equals(sender) ? p[1] : p[0], "chat_text", text, "created_at", now(), "updated_at", now(), "fake_id", fakeId == null ? "" : fakeId));
        x.put("read_at", null);
        messages.add(x);
        Map<String, Object> out = msgJson(x);
        if (chat != null) chat.send(room, p[2] == null ? "new_message" : "chat_new", m("chat_content", out));
        return out;
    }
    /** Marks messages read by reader; answers them grouped by room. */
    synchronized Map<String, List<Map<String, Object>>> seen(String reader, String ids) {
        Map<String, List<Map<String, Object>>> byRoom = new LinkedHashMap<>();
        for (String id : ids.split(",")) {
            Map<String, Object> x = find(messages, "id", id.trim());
            if (x == null || !reader.equals(x.get("user_recipient_id"))) continue;
            if (x.get("read_at") == null) x.put("read_at", now());
            byRoom.computeIfAbsent(str(x.get("chat_id")), k -> new ArrayList<>()).add(msgJson(x));
        }
        return byRoom;
    }

    // ---------- stand-in-only actions (what the teacher app, the management or a test does) ----------
    static Map<String, Object> push(String type, String title, Map<String, Object> body) {
        body.put("status", "true"); body.put("type", type); body.put("title", title);
        return m("type", type, "title", title, "notification", GSON.toJson(body), "status", "true");
    }
    Map<String, Object> student(Req r) {
        Map<String, Object> u = userOpt(r);
        if (u == null) u = users.get(Objects.toString(tokens.get(r.s("token")), r.s("user_id")));
        if (u == null && !r.s("phone").isEmpty()) u = byPhone(r.s("phone"));
        return need(u, "user");
    }
    Map<String, Object> test(Req r) {
        switch (r.route) {
            case "test/set-balance": {
                Map<String, Object> u = student(r);
                int min = num(r.p.get("minutes"), -1), days = num(r.p.get("days"), 30);
                if (min < 0) throw new Fail(422, "minutes is required");
                u.put("balance", min);
                u.put("valid_to", min > 0 ? LocalDate.now().plusDays(days) : null);
                u.put("freezed", "0"); u.put("is_freez", "0");
                if (!r.s("package_name").isEmpty())
                    subs.add(m("id", id(), "student_id", u.get("id"), "package_name", r.s("package_name"), "package_name_ar", r.s("package_name"),
                        "month_numbers", str(Math.max(1, days / 30)), "price", r.s("price").isEmpty() ? "0" : r.s("price"), "total_hours", str(min / 60),
                        "total_minutes", str(min), "subscription_start_date", LocalDate.now().toString(), "subscription_end_date", LocalDate.now().plusDays(days).toString(),
                        "is_active", "1", "is_free", "1".equals(r.s("free_trial")) ? "1" : "0", "created_at", now(), "updated_at", now()));
                if ("1".equals(r.s("free_trial"))) u.put("free_trial_pending", true);
                return m("user", userJson(u, r.lang));
            }
            case "test/min-version":
                // The management's part: app versions below this one get force_update on the splash.
                config.put("min_version", num(r.p.get("version"), 0));
                return m("min_version", config.get("min_version"));
            case "test/sms-code": {
                String code = sms.get(digits(r.s("phone")));
                if (code == null) throw new Fail(404, "No code for this phone");
                return m("phone", r.s("phone"), "code", code);
            }
            case "test/public-message": { // the management's public message (or link) to a student: stored, and its push
                Map<String, Object> n = notify(student(r), r.s("title"), r.s("body"), r.s("link"));
                n.put("image", r.s("image"));
                return push(r.s("link").isEmpty() ? "message" : "url", r.s("title"), m("message", n));
            }
            case "test/teacher-online": {
                Map<String, Object> t = teacher(r.s("teacher_id"));
                boolean on = !"0".equals(r.s("online"));
                t.put("is_online", on ? "1" : "0");
                if (!on) t.put("has_session", "0");
                Map<String, Object> n = null;
                for (Map<String, Object> f : favs) if (on && f.get("teacher_id").equals(t.get("id")))
                    n = notify(users.get(str(f.get("student_id"))), str(t.get("name")), str(t.get("name")) + " is online now", "");
                return push("message", str(t.get("name")), m("message", n == null ? m("id", "", "title", str(t.get("name")), "body", t.get("name") + (on ? " is online now" : " is offline")) : n));
            }
            case "test/accept-request": case "test/reject-request": {
                Map<String, Object> q = find(requests, "id", r.s("request_id"));
                if (q == null) for (Map<String, Object> x : requests) if ("pending".equals(x.get("status"))) q = x;
                if (q == null || !"pending".equals(q.get("status"))) throw new Fail(404, "No pending request");
                String tid = !r.s("teacher_id").isEmpty() ? r.s("teacher_id") : str(q.get("teacher_id"));
                if (tid.isEmpty()) for (Map<String, Object> t : teachers) if (tid.isEmpty() && "1".equals(t.get("is_online")) && !"1".equals(t.get("has_session"))) tid = str(t.get("id"));
                Map<String, Object> t = teacher(tid);
                if (!str(q.get("teacher_id")).isEmpty() && !q.get("teacher_id").equals(tid)) throw new Fail(422, "The request was sent to another teacher");
                q.put("updated_at", now());
                if (r.route.endsWith("reject-request")) {
                    q.put("status", "rejected");
                    return push("teacher reject", str(t.get("name")), m("request", q));
                }
                if (!"1".equals(t.get("is_online")) || "1".equals(t.get("has_session"))) throw new Fail(422, "The teacher is not free");
                q.put("status", "accepted"); q.put("teacher_id", tid);
                t.put("has_session", "1");
                String sid = id();
                Map<String, Object> s = new LinkedHashMap<>(m("id", sid, "session_id", "room-" + rand(12), "session_token", rand(32), "room_id", "session_" + sid,
                    "period", "00:00", "student_id", q.get("student_id"), "teacher_id", tid, "from_free_balance", "0", "rate", "0", "is_ended", "0",
                    "teacher_rating", "0", "student_rating", "0", "student_request_id", q.get("id"), "created_at", now(), "updated_at", now()));
                for (String k : new String[]{"learning_path", "learning_path_gender", "recitation_mode", "mushaf", "student_teacher_fav_language"}) s.put(k, q.get(k));
                sessions.add(s);
                return push("teacher accept request", str(t.get("name")), m("request", q, "session", sessionJson(s, r.lang)));
            }
            case "test/chat-message": {
                Map<String, Object> u = student(r);
                String room, sender;
                if (!r.s("session_id").isEmpty()) { Map<String, Object> s = session(u, r.s("session_id")); room = str(s.get("room_id")); sender = str(s.get("teacher_id")); }
                else { room = "admin_" + u.get("id"); sender = str(management.get("id")); }
                Map<String, Object> x = relay(sender, room, firstOf(r, "text", "chat_text"), "");
                return push("new message", str(x.get("user") instanceof Map<?, ?> p ? p.get("name") : ""), m("chat_content", x));
            }
            default: throw new Fail(404, "No such endpoint: " + r.route);
        }
    }
}
