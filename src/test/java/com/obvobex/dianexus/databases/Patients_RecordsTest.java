/*
 * Tests the sync bookkeeping of the local patient records store. insertBP and insertlipidrecords
 * save readings, composeJSON...fromSQLite gives the not-yet-synced rows as a JSON array string,
 * and updateSyncStatus1 and updateSyncStatus4 mark the BP and lipid rows as synced. Together the
 * three tests check that a reading saved after a compose stays unsynced and that each kind of
 * record keeps its own flag.
 */
package com.obvobex.dianexus.databases;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Patients_RecordsTest {

    /**
     * JUnit creates a new test instance, and so a new store, for each test method.
     */
    private final Patients_Records records = new Patients_Records(RuntimeEnvironment.getApplication());

    /**
     * Builds one BP reading, using the same keys that the tests read back from the composed JSON.
     */
    private static HashMap<String, String> bp(String date, String systolic) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("password", "DOC1001");
        map.put("patient_name", "Ravi");
        map.put("patient_mobile", "9000000001");
        map.put("bp_date", date);
        map.put("systalic_bp", systolic);
        map.put("diastolic_bp", "80");
        return map;
    }

    @Test
    public void unsyncedReadingsAreSentUntilMarkedSynced() throws Exception {
        records.insertBP(bp("01-03-2024", "120"));
        JSONArray unsynced = new JSONArray(records.composeJSONBpfromSQLite());
        assertEquals(1, unsynced.length());
        assertEquals("120", unsynced.getJSONObject(0).getString("systalic_bp"));
        assertEquals("01-03-2024", unsynced.getJSONObject(0).getString("bp_date"));

        // Marks the sent BP rows as synced, so the next compose returns none.
        records.updateSyncStatus1();
        assertEquals(0, new JSONArray(records.composeJSONBpfromSQLite()).length());

        records.insertBP(bp("02-03-2024", "130"));
        unsynced = new JSONArray(records.composeJSONBpfromSQLite());
        assertEquals(1, unsynced.length());
        assertEquals("130", unsynced.getJSONObject(0).getString("systalic_bp"));
        // The full list keeps synced rows, so both readings are still counted.
        assertEquals(2, records.getAllPatientsBp().size());
    }

    @Test
    public void aReadingSavedWhileOthersAreSentStaysUnsynced() throws Exception {
        records.insertBP(bp("01-03-2024", "120"));
        // The JSON is discarded. The compose call comes before the second insert.
        records.composeJSONBpfromSQLite();
        records.insertBP(bp("02-03-2024", "130"));
        records.updateSyncStatus1();
        JSONArray unsynced = new JSONArray(records.composeJSONBpfromSQLite());
        assertEquals(1, unsynced.length());
        assertEquals("02-03-2024", unsynced.getJSONObject(0).getString("bp_date"));
    }

    @Test
    public void eachKindKeepsItsOwnSyncFlag() throws Exception {
        records.insertBP(bp("01-03-2024", "120"));
        HashMap<String, String> lipid = new HashMap<String, String>();
        lipid.put("lipid_date", "01-03-2024");
        lipid.put("hdl_cholesterol", "50");
        records.insertlipidrecords(lipid);

        // Marks only the lipid rows. The BP reading stays unsynced.
        records.updateSyncStatus4();
        assertEquals(0, new JSONArray(records.composeJSONlipidfromSQLite()).length());
        assertEquals(1, new JSONArray(records.composeJSONBpfromSQLite()).length());
        assertEquals("50", records.getAllPatientsLipid().get(0).get("hdl_cholesterol"));
    }
}
