// Stand-in (replacement) for the Dianexus app's PHP back end, for tests and local runs.
// It serves every action that the app sends
// from in-memory tables (Store.java) seeded from seed.json, on 127.0.0.1 port 443 (https).
// Start: java -cp <classes>:<gson.jar> backend.Backend <keystore.p12> <storepass> <seed.json>
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create(); // compact, UTF-8 text kept as is
    static final Set<String> NUMERIC = Set.of("sn", "id", "main_tid", "sub_id"); // sent as JSON numbers
    static Store store;
    static byte[] placeholderPng;

    public static void main(String[] args) throws Exception {
        if (args.length != 3) {
            System.err.println("usage: java -cp <classes>:<gson.jar> backend.Backend <keystore.p12> <storepass> <seed.json>");
            System.exit(2);
        }
        store = new Store(Path.of(args[2]));
        placeholderPng = png();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(args[0])) {
            ks.load(in, args[1].toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, args[1].toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 64);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        var pool = Executors.newFixedThreadPool(16);
        https.createContext("/", Backend::handle);
        https.setExecutor(pool);
        https.start();
        System.out.println("backend ready");
    }

    /** A 64x64 solid placeholder for the tips' Images URLs. */
    static byte[] png() throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, 0x4CAF50);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- routing

    static void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> p = new HashMap<>(); // PHP $_REQUEST: query first, form body wins
            form(ex.getRequestURI().getRawQuery(), p);
            form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
            List<String> seg = new ArrayList<>();
            for (String s : ex.getRequestURI().getRawPath().split("/")) if (!s.isEmpty()) seg.add(decode(s));
            String last = seg.isEmpty() ? "" : seg.get(seg.size() - 1);
            String prev = seg.size() < 2 ? "" : seg.get(seg.size() - 2);
            String path = ex.getRequestURI().getRawPath();

            if (Set.of("appService.php", "appService1.php", "index.php").contains(last)) {
                String id = p.getOrDefault("id", "").trim();
                System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " id=" + id);
                JsonObject reply;
                synchronized (store) {
                    reply = action(id, p);
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else if (last.equals("v15") && prev.equals("api")) {
                String method = p.getOrDefault("method", "").trim();
                System.out.println(ex.getRequestMethod() + " " + path + " method=" + method);
                JsonObject reply;
                synchronized (store) {
                    reply = tipsBoard(method);
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else if (prev.equals("image") && last.endsWith(".jpg")) {
                System.out.println(ex.getRequestMethod() + " " + path);
                byte[] jpg;
                synchronized (store) {
                    jpg = store.photos.get(last.substring(0, last.length() - 4));
                }
                if (jpg == null) send(ex, 404, "text/plain; charset=utf-8", "no photo".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "image/jpeg", jpg);
            } else if (prev.equals("tips") && last.endsWith(".png")) {
                System.out.println(ex.getRequestMethod() + " " + path);
                send(ex, 200, "image/png", placeholderPng);
            } else {
                System.out.println(ex.getRequestMethod() + " " + path + " (not found)");
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace(System.out);
            send(ex, 200, "application/json; charset=utf-8", "{\"message\":\"failure\"}".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(code, head ? -1 : body.length);
        if (!head) ex.getResponseBody().write(body);
    }

    /** Adds the pairs of an urlencoded string ('+' is a space) to p. */
    static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            p.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) { // a stray '%': keep the text as sent
            return s.replace('+', ' ');
        }
    }

    // ---------------------------------------------------------------- replies

    static JsonObject msg(Object message) {
        JsonObject o = new JsonObject();
        if (message instanceof Number) o.addProperty("message", (Number) message);
        else o.addProperty("message", message.toString());
        return o;
    }

    static final JsonObject FAILURE = msg("failure");
    static final JsonObject SUCCESS = msg("success");

    /** {"<key>":[rows projected on keys]}: every key in every row, "" for a missing value. */
    static JsonObject list(String key, List<Map<String, String>> rows, String... keys) {
        JsonArray a = new JsonArray();
        for (Map<String, String> r : rows) {
            JsonObject o = new JsonObject();
            for (String k : keys) {
                String v = r.getOrDefault(k, "");
                o.add(k, NUMERIC.contains(k) && v.matches("-?\\d+") ? new JsonPrimitive(Long.parseLong(v)) : new JsonPrimitive(v));
            }
            a.add(o);
        }
        JsonObject o = new JsonObject();
        o.add(key, a);
        return o;
    }

    static List<Map<String, String>> where(List<Map<String, String>> rows, Predicate<Map<String, String>> test) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : rows) if (test.test(r)) out.add(r);
        return out;
    }

    static Map<String, String> row(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    static final String[] LAB = {"lab_name", "lab_address", "lab_phone", "lab_pincode", "lab_time"};
    static final String[] PHARMA = {"pharma_name", "pharma_address", "pharma_phone", "pharma_pincode"};

    static JsonObject action(String id, Map<String, String> p) {
        Store s = store;
        // t(): a parameter trimmed, "" when absent; ids, codes and mobiles go through it. Passwords and texts don't.
        Function<String, String> t = k -> p.getOrDefault(k, "").trim();
        Function<String, String> v = k -> p.getOrDefault(k, "");
        String uid = t.apply("unique_id");
        Map<String, String> doctor = s.doctors.get(uid);

        switch (id) {
            // ---- doctor account
            case "login": {
                return doctor != null && doctor.get("password").equals(v.apply("password"))
                        ? obj("message", "success", "doctor_name", doctor.get("doctor_name")) : FAILURE;
            }
            case "forgot_password": {
                Map<String, String> d = s.doctors.get(t.apply("doctor_id"));
                if (d == null || d.get("doctor_mobile").isEmpty() || !d.get("doctor_mobile").equals(t.apply("mobile")))
                    return FAILURE;
                System.out.println("---- mail (not sent) ----\nTo: " + d.get("doctor_email") + "\nSubject: Your Dianexus password\n\n"
                        + "Dear " + d.get("doctor_name") + ",\nyour Dianexus doctor id is " + d.get("unique_id")
                        + " and your password is " + d.get("password") + "\n---- end of mail ----");
                return msg("Please Check Your Inbox or Spam.");
            }
            case "change_password": {
                Map<String, String> d = s.doctors.get(t.apply("doctor_id"));
                if (d == null || !d.get("password").equals(v.apply("old_password"))) return msg("Wrong Password");
                if (v.apply("new_password").isEmpty()) return FAILURE;
                d.put("password", v.apply("new_password"));
                return msg(" Password Update Sucessfully.");
            }
            case "doctor_profile": // doctor screens send their id, the patient screen its "password" (= doctor code)
                return list("detail", doctor == null ? List.of() : List.of(doctor), Store.PROFILE);
            case "update_doctor_profile": {
                if (doctor == null) return msg("Unknown doctor");
                for (String k : Store.PROFILE) if (p.containsKey(k)) doctor.put(k, v.apply(k).trim());
                return SUCCESS;
            }
            case "upload_doctor_image": {
                if (doctor == null) return msg("Unknown doctor");
                byte[] jpg;
                try { // android.util.Base64.DEFAULT wraps lines; a '+' sent unencoded arrives as a space
                    jpg = Base64.getMimeDecoder().decode(v.apply("image").replace(' ', '+'));
                } catch (IllegalArgumentException e) {
                    return FAILURE;
                }
                if (jpg.length == 0) return FAILURE;
                s.photos.put(uid, jpg);
                return SUCCESS;
            }

            // ---- labs and pharmacies
            case "Insert_Doctor_Lab": {
                if (doctor == null || t.apply("lab_name").isEmpty()) return FAILURE;
                Map<String, String> r = row("lab_id", String.valueOf(++s.labSeq), "doctor_uid", uid);
                for (String k : LAB) r.put(k, t.apply(k));
                s.labs.add(r);
                return SUCCESS;
            }
            case "Update_Doctor_Lab": {
                for (Map<String, String> r : s.labs)
                    if (r.get("doctor_uid").equals(uid) && r.get("lab_id").equals(t.apply("lab_id"))) {
                        for (String k : LAB) if (p.containsKey(k)) r.put(k, t.apply(k));
                        return SUCCESS;
                    }
                return FAILURE;
            }
            case "Delete_Doctor_Lab": // the app reads getInt("message"): 1 when the row was deleted
                return msg(s.labs.removeIf(r -> r.get("doctor_uid").equals(uid) && r.get("lab_id").equals(t.apply("lab_id"))) ? 1 : 0);
            case "doc_lab":
                return list("detail", where(s.labs, r -> r.get("doctor_uid").equals(uid)), "lab_name", "lab_address", "lab_phone", "lab_pincode", "lab_time", "lab_id");
            case "Insert_Doctor_Pharmacy": {
                if (doctor == null || t.apply("pharma_name").isEmpty()) return FAILURE;
                Map<String, String> r = row("pharma_id", String.valueOf(++s.pharmaSeq), "doctor_uid", uid);
                for (String k : PHARMA) r.put(k, t.apply(k));
                s.pharmacies.add(r);
                return SUCCESS;
            }
            case "Update_Pharmacy_Display": {
                for (Map<String, String> r : s.pharmacies)
                    if (r.get("doctor_uid").equals(uid) && r.get("pharma_id").equals(t.apply("pharma_id"))) {
                        for (String k : PHARMA) if (p.containsKey(k)) r.put(k, t.apply(k));
                        return SUCCESS;
                    }
                return FAILURE;
            }
            case "Delete_Doctor_Pharmacy":
                return msg(s.pharmacies.removeIf(r -> r.get("doctor_uid").equals(uid) && r.get("pharma_id").equals(t.apply("pharma_id"))) ? 1 : 0);
            case "doc_pharmacy":
                return list("detail", where(s.pharmacies, r -> r.get("doctor_uid").equals(uid)), "pharma_name", "pharma_address", "pharma_phone", "pharma_pincode", "pharma_id");

            // ---- doctor and his patients
            case "patient_autoSearch":
            case "patient_autoSearch_byMobile": {
                boolean byName = id.equals("patient_autoSearch");
                String q = t.apply(byName ? "patient_name" : "patient_mobile").toLowerCase(Locale.ROOT);
                List<Map<String, String>> hit = where(s.patients, r -> r.get("doctor_uid").equals(uid)
                        && r.get(byName ? "name" : "mobile").toLowerCase(Locale.ROOT).contains(q));
                if (hit.isEmpty()) return FAILURE; // compared as the whole body {"message":"failure"}
                List<Map<String, String>> rows = new ArrayList<>();
                for (Map<String, String> r : hit) rows.add(row("patient_name", r.get("name"), "patient_mobile", r.get("mobile")));
                return list("detail", rows, "patient_name", "patient_mobile");
            }
            case "get_patient_data": {
                String category = t.apply("category");
                String column = Map.of("patient_name", "name", "pincode", "postal_code", "locality", "city").get(category);
                if (column == null) return FAILURE;
                String key = category.equals("locality") ? "patient_city" : category;
                Set<String> values = new LinkedHashSet<>();
                for (Map<String, String> r : s.patients)
                    if (r.get("doctor_uid").equals(uid) && !r.get(column).isEmpty()) values.add(r.get(column));
                List<Map<String, String>> rows = new ArrayList<>();
                for (String value : values) rows.add(row(key, value));
                return list(key, rows, key);
            }
            case "send_doctor_message": {
                if (doctor == null || v.apply("message").trim().isEmpty()) return FAILURE;
                String when = t.apply("dateTime").isEmpty()
                        ? new SimpleDateFormat("dd-MMM-yyyy hh:mm aa", Locale.ENGLISH).format(new Date()) : t.apply("dateTime");
                String category = t.apply("category").isEmpty() ? "all" : t.apply("category");
                s.messages.add(row("doctor_uid", uid, "message", v.apply("message"), "dateTime", when, "category", category));
                return msg("Message Sent");
            }
            case "patient_view_doctor_message": { // "all", or the category matches the patient's city, pin or name
                String code = t.apply("password");
                List<Map<String, String>> rows = newestFirst(where(s.messages, r -> r.get("doctor_uid").equals(code)
                        && matches(r.get("category"), p)));
                return list("doctor_message", rows, "message", "dateTime");
            }
            case "doctor_view_message":
                return list("doctor_message", newestFirst(where(s.messages, r -> r.get("doctor_uid").equals(uid))), "message", "dateTime");

            // ---- patient account (the patient's "password" is his doctor's code)
            case "patient_register": {
                for (String k : new String[]{"name", "mobile", "email", "password"})
                    if (t.apply(k).isEmpty()) return msg("Please fill all fields");
                Map<String, String> d = s.doctors.get(t.apply("password"));
                if (d == null) return msg("Invalid doctor code");
                if (s.patientByEmail(t.apply("email")) != null) return msg("Email already registered");
                s.patients.add(row("doctor_uid", d.get("unique_id"), "name", t.apply("name"), "age", t.apply("age"),
                        "mobile", t.apply("mobile"), "email", t.apply("email"), "address", t.apply("address"),
                        "city", t.apply("city"), "postal_code", t.apply("postal_code"), "password", d.get("unique_id")));
                return obj("message", "success", "doctor_name", d.get("doctor_name"));
            }
            case "patient_login": {
                Map<String, String> pt = s.patientByEmail(t.apply("email"));
                if (pt == null || t.apply("email").isEmpty() || !pt.get("password").equals(t.apply("password"))) return FAILURE;
                Map<String, String> d = s.doctors.get(pt.get("doctor_uid"));
                return obj("message", "success", "patient_name", pt.get("name"), "patient_mobile", pt.get("mobile"),
                        "patient_city", pt.get("city"), "patient_pin", pt.get("postal_code"),
                        "doctor_name", d == null ? "" : d.get("doctor_name"));
            }

            // ---- health records: reads
            case "patient_bp_disp": return readings("bp", p, false, null);
            case "patient_bp_graph": return readings("bp", p, true, null);
            case "dianexus_blood_suger_fast_disp": return readings("sugar_fast", p, false, null);
            case "patient_bs_fast_graph": return readings("sugar_fast", p, true, msg("No Record Fnoud")); // doctor screen's "no data" literal
            case "dianexus_blood_suger_pp_disp": return readings("sugar_pp", p, false, null);
            case "patient_bs_pp_graph": return readings("sugar_pp", p, true, msg("No Record Fnoud")); // doctor screen's "no data" literal
            case "patient_lipid_profile_disp": return readings("lipid", p, false, null);
            case "patient_weight_disp": return readings("weight", p, false, null);
            case "patient_weight_graph": return readings("weight", p, true, null);

            // ---- health records: uploads
            case "patient_bp_local": return upload("bp", "bp_data", p);
            case "patient_bs_fast_local": return upload("sugar_fast", "fast_data", p);
            case "patient_bs_pp_local": return upload("sugar_pp", "pp_data", p);
            case "patient_lipid_profile_local": return upload("lipid", "lipid_data", p);
            case "patient_weight_local": return upload("weight", "weight_data", p);

            // ---- doctor's own tips (index.php)
            case "doctor_send_tips": {
                if (doctor == null || v.apply("heading").trim().isEmpty()) return FAILURE;
                s.doctorTips.add(row("tips_id", String.valueOf(++s.tipSeq), "doctor_uid", uid, "heading", v.apply("heading"), "points", v.apply("points")));
                return SUCCESS;
            }
            case "update_doctor_tips": {
                for (Map<String, String> r : s.doctorTips)
                    if (r.get("doctor_uid").equals(uid) && r.get("tips_id").equals(t.apply("tips_id"))) {
                        if (p.containsKey("heading")) r.put("heading", v.apply("heading"));
                        if (p.containsKey("points")) r.put("points", v.apply("points"));
                        return SUCCESS;
                    }
                return FAILURE;
            }
            case "delete_doctor_tips":
                return msg(s.doctorTips.removeIf(r -> r.get("doctor_uid").equals(uid) && r.get("tips_id").equals(t.apply("tips_id"))) ? 1 : 0);
            case "doctor_view_tips":
                return list("detail", where(s.doctorTips, r -> r.get("doctor_uid").equals(uid)), "tips_id", "heading", "points");

            // ---- health-tip content (appService1.php), by category = the localized button label
            case "exercise_tips": return content(id, "Exercise_tips", p);
            case "yoga_tips": return content(id, "yoga_tips", p);
            case "daibetes_do": return content(id, "daibetes_do", p);
            case "diabetes_dont": return content(id, "daibetes_dont", p);
            case "diet_tips": return content(id, "daibetes_dont", p); // sic: the diet screen reads the don'ts key

            default:
                return msg("Unknown action: " + id);
        }
    }

    static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    static List<Map<String, String>> newestFirst(List<Map<String, String>> rows) {
        List<Map<String, String>> out = new ArrayList<>(rows);
        Collections.reverse(out);
        return out;
    }

    /** A message category reaches a patient when it is "all" or equals his city, pin or name (any case). */
    static boolean matches(String category, Map<String, String> p) {
        String c = category.trim();
        if (c.equalsIgnoreCase("all")) return true;
        for (String k : new String[]{"patient_city", "patient_pin", "patient_name"}) {
            String mine = p.getOrDefault(k, "").trim();
            if (!mine.isEmpty() && !mine.equals("null") && mine.equalsIgnoreCase(c)) return true;
        }
        return false;
    }

    /** A patient's readings as {"detail":[...]}; graphs leave out rows whose date or values don't parse. */
    static JsonObject readings(String kind, Map<String, String> p, boolean graph, JsonObject whenEmpty) {
        String[] keys = Store.READING_KEYS.get(kind);
        List<Map<String, String>> rows = store.records(kind, p.getOrDefault("unique_id", "").trim(),
                p.getOrDefault("patient_name", "").trim(), p.getOrDefault("patient_mobile", "").trim());
        if (graph) rows = where(rows, r -> Store.time(r.get(keys[0])) != Long.MAX_VALUE && numeric(r, keys));
        if (rows.isEmpty() && whenEmpty != null) return whenEmpty;
        return list("detail", rows, keys);
    }

    static boolean numeric(Map<String, String> r, String[] keys) {
        try {
            for (int i = 1; i < keys.length; i++) Double.parseDouble(r.get(keys[i]).trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Spellings the uploads use for the reply keys. */
    static final Map<String, String> ALIAS = Map.of("systalic_bp", "systolic_bp", "fast_data", "value", "values", "value",
            "vldl_cholestrol", "vldl_cholesterol", "sugar_date", "suger_date");

    /**
     * An upload: JSON array of flat objects (or an object wrapping one). Rows fall back to the top-level password,
     * patient_name and patient_mobile; exact duplicates (resent on every onPause) are skipped; empty is success.
     */
    static JsonObject upload(String kind, String param, Map<String, String> p) {
        String text = p.getOrDefault(param, "").trim();
        if (text.isEmpty()) return SUCCESS;
        JsonArray array;
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) {
                array = null;
                for (var m : e.getAsJsonObject().entrySet()) if (m.getValue().isJsonArray()) array = m.getValue().getAsJsonArray();
                if (array == null) (array = new JsonArray()).add(e);
            } else array = e.getAsJsonArray();
        } catch (RuntimeException e) {
            return FAILURE;
        }
        String[] keys = Store.READING_KEYS.get(kind);
        List<Map<String, String>> rows = new ArrayList<>();
        for (JsonElement e : array) {
            if (!e.isJsonObject()) return FAILURE;
            Map<String, String> in = Store.flat(e.getAsJsonObject());
            String code = in.getOrDefault("password", "").trim();
            if (code.isEmpty() || code.equals("null")) code = p.getOrDefault("password", "").trim();
            if (!store.doctors.containsKey(code)) return msg("Invalid doctor code");
            Map<String, String> r = row("doctor_uid", code,
                    "patient_name", in.getOrDefault("patient_name", p.getOrDefault("patient_name", "")).trim(),
                    "patient_mobile", in.getOrDefault("patient_mobile", p.getOrDefault("patient_mobile", "")).trim());
            for (String k : keys) r.put(k, "");
            for (var m : in.entrySet()) {
                String k = ALIAS.getOrDefault(m.getKey(), m.getKey());
                if (List.of(keys).contains(k)) r.put(k, m.getValue().trim());
            }
            r.put(keys[0], Store.normalDate(r.get(keys[0])));
            rows.add(r);
        }
        List<Map<String, String>> table = store.readings.get(kind);
        for (Map<String, String> r : rows) if (!table.contains(r)) table.add(r);
        return SUCCESS;
    }

    static JsonObject content(String kind, String replyKey, Map<String, String> p) {
        String name = p.getOrDefault("name", "").trim();
        List<Map<String, String>> rows = where(store.contentTips, r -> r.get("kind").equals(kind) && r.get("category").trim().equals(name));
        return kind.equals("diet_tips")
                ? list(replyKey, rows, "sn", "name", "Details1", "Details2", "Images", "language_name")
                : list(replyKey, rows, "sn", "name", "Details", "Images", "language_name");
    }

    /** api/v15/?method=getPatientTipsHome|Sub|Links: the whole board level, with code 200. */
    static JsonObject tipsBoard(String method) {
        String[] langs = {"english", "hindi", "bengali", "oriya", "punjabi", "gujarati", "marati", "tamil", "kannada", "telugu", "malayalam"};
        String level;
        List<String> keys = new ArrayList<>(List.of("id"));
        switch (method) {
            case "getPatientTipsHome": level = "tipsBoardHome"; break;
            case "getPatientTipsSub": level = "tipsBoardSub"; keys.add("main_tid"); break;
            case "getPatientTipsLinks": level = "tipsBoardLinks"; keys.addAll(List.of("main_tid", "sub_id")); break;
            default: {
                JsonObject o = new JsonObject();
                o.addProperty("code", 404);
                o.addProperty("message", "Unknown method: " + method);
                return o;
            }
        }
        keys.addAll(List.of(langs));
        keys.addAll(List.of("time_stamp", "deleted"));
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("message", "success");
        o.add(level, list(level, store.board.get(level), keys.toArray(new String[0])).get(level));
        return o;
    }
}
