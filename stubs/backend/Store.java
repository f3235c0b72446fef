// Stand-in (replacement) for the Dianexus app's PHP back end, for tests and local runs:
// the in-memory tables that the actions share, filled from seed.json.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Tables as plain collections; every row is a map of column name to text. Callers lock on the store. */
final class Store {
    /** The 26 profile keys that doctor_profile sends and update_doctor_profile takes (spellings as the app has them). */
    static final String[] PROFILE = {"clinic_name", "doctor_name", "qualification", "clinic_detail", "reg_no",
            "doctor_mobile", "doctor_landline", "doctor_address", "doctor_city", "doctor_state", "doctor_pin",
            "doctor_email", "doctor_website", "dietitian", "biabetic_foot_care", "pharamacy_shop",
            "blood_glucose_test", "lipid_profile", "kidney_function", "urine_analysis", "ecg", "radiology",
            "thyroid_profile", "liver_function_test", "other", "opd_time"};

    /** Reading kind -> the keys of its rows, date first (as the read actions send them). */
    static final Map<String, String[]> READING_KEYS = Map.of(
            "bp", new String[]{"bp_date", "systolic_bp", "diastolic_bp"},
            "sugar_fast", new String[]{"suger_date", "value"},
            "sugar_pp", new String[]{"suger_date", "value"},
            "lipid", new String[]{"lipid_date", "hdl_cholesterol", "ldl_cholesterol", "total_tholesterol",
                    "fasting_triglycerides", "non_hdl_cholesterol", "vldl_cholesterol"},
            "weight", new String[]{"weight_date", "weight"});

    final Map<String, Map<String, String>> doctors = new LinkedHashMap<>(); // by unique_id (doctor code)
    final List<Map<String, String>> patients = new ArrayList<>();  // doctor_uid name age mobile email address city postal_code password
    final List<Map<String, String>> labs = new ArrayList<>();      // lab_id doctor_uid lab_name lab_address lab_phone lab_pincode lab_time
    final List<Map<String, String>> pharmacies = new ArrayList<>(); // pharma_id doctor_uid pharma_name pharma_address pharma_phone pharma_pincode
    final List<Map<String, String>> messages = new ArrayList<>();  // doctor_uid message dateTime category (in sending order)
    final List<Map<String, String>> doctorTips = new ArrayList<>(); // tips_id doctor_uid heading points
    final Map<String, List<Map<String, String>>> readings = new HashMap<>(); // kind -> doctor_uid patient_name patient_mobile + READING_KEYS
    final List<Map<String, String>> contentTips = new ArrayList<>(); // kind category sn name Details Details1 Details2 Images language_name
    final Map<String, List<Map<String, String>>> board = new HashMap<>(); // tipsBoardHome/Sub/Links -> rows
    final Map<String, byte[]> photos = new HashMap<>(); // doctor unique_id -> JPEG bytes
    int labSeq, pharmaSeq, tipSeq;

    Store(Path seedFile) throws IOException {
        JsonObject seed = JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("doctors")) {
            Map<String, String> d = flat(e.getAsJsonObject());
            for (String k : PROFILE) d.putIfAbsent(k, "");
            doctors.put(d.get("unique_id"), d);
        }
        for (var kind : seed.getAsJsonObject("content_tips").entrySet())
            for (var cat : kind.getValue().getAsJsonObject().entrySet())
                for (JsonElement e : cat.getValue().getAsJsonArray()) {
                    Map<String, String> r = flat(e.getAsJsonObject());
                    r.put("kind", kind.getKey());
                    r.put("category", cat.getKey());
                    contentTips.add(r);
                }
        for (String level : List.of("tipsBoardHome", "tipsBoardSub", "tipsBoardLinks")) {
            List<Map<String, String>> rows = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray(level)) rows.add(flat(e.getAsJsonObject()));
            board.put(level, rows);
        }
        for (String kind : READING_KEYS.keySet()) readings.put(kind, new ArrayList<>());
    }

    /** A flat JSON object as a row: every value as text, JSON null as "". */
    static Map<String, String> flat(JsonObject o) {
        Map<String, String> m = new LinkedHashMap<>();
        for (var e : o.entrySet())
            m.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        return m;
    }

    Map<String, String> patientByEmail(String email) {
        for (Map<String, String> p : patients) if (p.get("email").equalsIgnoreCase(email)) return p;
        return null;
    }

    /**
     * A patient's readings of one kind: rows of this doctor code with this mobile, the name only breaking a
     * tie between patients sharing a mobile (or standing in when no mobile is given). Sorted by date, oldest first.
     */
    List<Map<String, String>> records(String kind, String doctor, String name, String mobile) {
        List<Map<String, String>> hit = new ArrayList<>();
        boolean noMobile = mobile.isEmpty() || mobile.equals("null");
        for (Map<String, String> r : readings.get(kind))
            if (r.get("doctor_uid").equals(doctor) && (noMobile ? r.get("patient_name").equalsIgnoreCase(name) : r.get("patient_mobile").equals(mobile)))
                hit.add(r);
        List<Map<String, String>> named = new ArrayList<>();
        for (Map<String, String> r : hit) if (r.get("patient_name").equalsIgnoreCase(name)) named.add(r);
        if (!named.isEmpty()) hit = named;
        String dateKey = READING_KEYS.get(kind)[0];
        hit.sort(Comparator.comparingLong(r -> time(r.get(dateKey)))); // stable: same day keeps upload order
        return hit;
    }

    /** Milliseconds of a dd-MM-yyyy date, Long.MAX_VALUE when it doesn't parse. */
    static long time(String date) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy");
            f.setLenient(false);
            return f.parse(date.trim()).getTime();
        } catch (ParseException | RuntimeException e) {
            return Long.MAX_VALUE;
        }
    }

    /** A date as dd-MM-yyyy when it reads as d-M-yyyy or yyyy-MM-dd; otherwise as given. */
    static String normalDate(String date) {
        for (String pattern : new String[]{"dd-MM-yyyy", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(pattern);
                f.setLenient(false);
                Date d = f.parse(date.trim());
                if (pattern.startsWith("yyyy") || date.trim().matches("\\d{1,2}-\\d{1,2}-\\d{4}"))
                    return new SimpleDateFormat("dd-MM-yyyy").format(d);
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return date;
    }
}
