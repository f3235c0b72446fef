/*
 * Each of the five tables starts with the same id, password, patient name and mobile columns, then
 * adds its own reading columns and the sync flag. Callers insert a map of column name to value,
 * read rows back as maps of column name to string, and ask for the unsynced rows as a Gson JSON
 * array. Once that array has been sent, the matching updateSyncStatus method sets flags to yes up
 * to the last id that composeJSON handed out. Compose and mark for a table must therefore go
 * through the same instance, because only that instance holds the bound.
 */
package com.obvobex.dianexus.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The patient's readings kept on the device: weight, BP, fasting sugar, after-food sugar and
 * lipids. Each row carries a sync flag, "no" until the row has been sent to the server.
 */
public class Patients_Records extends SQLiteOpenHelper {

    /**
     * Raising this makes onUpgrade drop all five tables, which loses every stored reading.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "patientsRecords";

    private static final String TABLE_WEIGHT = "weight_records";
    private static final String TABLE_BP = "bp_records";
    private static final String TABLE_SUGAR_FASTING = "sugar_fasting_records";
    private static final String TABLE_SUGAR_AFTER_FOOD = "sugar_after_food_records";
    private static final String TABLE_LIPID = "lipid_records";

    /**
     * Its values are the strings no and yes; getRows and markSynced both filter on it by binding
     * the value as a query parameter.
     */
    private static final String KEY_SYNC = "updateStatus";
    /**
     * Shared start of every table; it ends with a comma and a space so each CREATE can append its
     * own columns. AUTOINCREMENT keeps ids rising and never reuses them, and the id bound in
     * composedUpTo depends on that.
     */
    private static final String PATIENT_COLUMNS = "id INTEGER PRIMARY KEY AUTOINCREMENT, password TEXT, patient_name TEXT, patient_mobile TEXT, ";

    /**
     * The last row id that each table's composeJSON gave out, so that updateSyncStatus marks just
     * the rows that were sent, and not one saved while they were on their way.
     */
    private final HashMap<String, String> composedUpTo = new HashMap<String, String>();

    public Patients_Records(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // These column names are the keys that callers' insert maps must use and the keys that
        // getRows hands back.
        db.execSQL("CREATE TABLE " + TABLE_WEIGHT + "(" + PATIENT_COLUMNS + "weight_date TEXT, weight TEXT, " + KEY_SYNC + " TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_BP + "(" + PATIENT_COLUMNS + "bp_date TEXT, systalic_bp TEXT, diastolic_bp TEXT, " + KEY_SYNC + " TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_SUGAR_FASTING + "(" + PATIENT_COLUMNS + "suger_date TEXT, fast_data TEXT, " + KEY_SYNC + " TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_SUGAR_AFTER_FOOD + "(" + PATIENT_COLUMNS + "suger_date TEXT, value TEXT, " + KEY_SYNC + " TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_LIPID + "(" + PATIENT_COLUMNS + "lipid_date TEXT, ldl_cholesterol TEXT, hdl_cholesterol TEXT, total_tholesterol TEXT, "
                + "non_hdl_cholesterol TEXT, fasting_triglycerides TEXT, vldl_cholestrol TEXT, " + KEY_SYNC + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String table : new String[]{TABLE_WEIGHT, TABLE_BP, TABLE_SUGAR_FASTING, TABLE_SUGAR_AFTER_FOOD, TABLE_LIPID}) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }

    //-----------------Inserts: the map's values under the map's keys----------------------//

    public void insertweight(HashMap<String, String> queryValues) {
        insert(TABLE_WEIGHT, queryValues);
    }

    public void insertBP(HashMap<String, String> queryValues) {
        insert(TABLE_BP, queryValues);
    }

    public void insertSugar_fasting(HashMap<String, String> queryValues) {
        insert(TABLE_SUGAR_FASTING, queryValues);
    }

    public void insertSugar_fastingafter(HashMap<String, String> queryValues) {
        insert(TABLE_SUGAR_AFTER_FOOD, queryValues);
    }

    public void insertlipidrecords(HashMap<String, String> queryValues) {
        insert(TABLE_LIPID, queryValues);
    }

    /**
     * Every map key must be a column of the table. SQLiteDatabase.insert returns -1 instead of
     * throwing when the row cannot be written, and that result is not passed on to the caller.
     */
    private void insert(String table, HashMap<String, String> queryValues) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        for (Map.Entry<String, String> entry : queryValues.entrySet()) {
            values.put(entry.getKey(), entry.getValue());
        }
        // Set after the loop so the flag always starts as no, even if the map carried an
        // updateStatus key.
        values.put(KEY_SYNC, "no");
        db.insert(table, null, values);
        // Each call opens and closes the database; the next call opens it again.
        db.close();
    }

    //-----------------Every row, under the keys that the history screens read----------------------//

    public ArrayList<HashMap<String, String>> getAllPatients() {
        return getRows(TABLE_WEIGHT, null);
    }

    public ArrayList<HashMap<String, String>> getAllPatientsBp() {
        return getRows(TABLE_BP, null);
    }

    public ArrayList<HashMap<String, String>> getAllPatientsSugar_fasting() {
        return getRows(TABLE_SUGAR_FASTING, null);
    }

    public ArrayList<HashMap<String, String>> getAllPatientsSugar_fastingafter() {
        return getRows(TABLE_SUGAR_AFTER_FOOD, null);
    }

    public ArrayList<HashMap<String, String>> getAllPatientsLipid() {
        return getRows(TABLE_LIPID, null);
    }

    //-----------------The rows not yet synced, as a JSON array----------------------//

    public String composeJSONweightfromSQLite() {
        return composeJSON(TABLE_WEIGHT);
    }

    public String composeJSONBpfromSQLite() {
        return composeJSON(TABLE_BP);
    }

    public String composeJSONSugar_fastingfromSQLite() {
        return composeJSON(TABLE_SUGAR_FASTING);
    }

    public String composeJSONSugar_fastingafterfromSQLite() {
        return composeJSON(TABLE_SUGAR_AFTER_FOOD);
    }

    public String composeJSONlipidfromSQLite() {
        return composeJSON(TABLE_LIPID);
    }

    private String composeJSON(String table) {
        ArrayList<HashMap<String, String>> rows = getRows(table, "no");
        if (!rows.isEmpty()) {
            // With unsynced ids 3, 5 and 7, the bound becomes "7", so a row 8 saved during the
            // upload stays no after markSynced. An empty result leaves any earlier bound in place.
            composedUpTo.put(table, rows.get(rows.size() - 1).get("id"));
        }
        // Gson writes each row map as a JSON object, and gives [] when no row is unsynced.
        return new Gson().toJson(rows);
    }

    private ArrayList<HashMap<String, String>> getRows(String table, String syncStatus) {
        ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
        SQLiteDatabase db = this.getReadableDatabase();
        // A null syncStatus reads the whole table. Rows come ordered by id ascending, and
        // composeJSON relies on that to find the highest id in the last row.
        Cursor cursor = syncStatus == null
                ? db.query(table, null, null, null, null, null, "id")
                : db.query(table, null, KEY_SYNC + " = ?", new String[]{syncStatus}, null, null, "id");
        while (cursor.moveToNext()) {
            HashMap<String, String> map = new HashMap<String, String>();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                // Every column is read as text, so ids come back as strings such as "12" and empty
                // columns come back as null.
                map.put(cursor.getColumnName(i), cursor.getString(i));
            }
            rows.add(map);
        }
        cursor.close();
        db.close();
        return rows;
    }

    //-----------------Sync flags: weight, then BP, fasting, after-food and lipids----------------------//

    public void updateSyncStatus() {
        // Must run on the same instance that composed the weight JSON; otherwise there is no bound
        // and the update falls back to all unsynced rows.
        markSynced(TABLE_WEIGHT);
    }

    public void updateSyncStatus1() {
        markSynced(TABLE_BP);
    }

    public void updateSyncStatus2() {
        markSynced(TABLE_SUGAR_FASTING);
    }

    public void updateSyncStatus3() {
        markSynced(TABLE_SUGAR_AFTER_FOOD);
    }

    public void updateSyncStatus4() {
        markSynced(TABLE_LIPID);
    }

    private void markSynced(String table) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_SYNC, "yes");
        // The bound comes from this instance's last composeJSON for the table; without one, every
        // row still flagged no is marked.
        if (composedUpTo.containsKey(table)) {
            db.update(table, values, KEY_SYNC + " = ? AND id <= ?", new String[]{"no", composedUpTo.get(table)});
        } else {
            db.update(table, values, KEY_SYNC + " = ?", new String[]{"no"});
        }
        db.close();
    }
}
