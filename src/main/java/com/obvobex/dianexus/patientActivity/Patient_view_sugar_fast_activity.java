/*
 * Shows the patient's fasting blood sugar readings from the local Patients_Records store, seeding
 * that store from the server when it has none. onCreate reads the patient's identity from the
 * session and checks how many readings are stored locally. An empty store starts GetContacts,
 * which downloads the readings, inserts each as a local row and then calls updateSyncStatus2. A
 * non-empty store is shown at once. Both paths end in showLocalRecords, so the list always shows
 * the stored rows rather than the raw reply.
 */
package com.obvobex.dianexus.patientActivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.databases.Patients_Records;
import com.obvobex.dianexus.services.Local_BloodSugar_Adapter;
import com.obvobex.dianexus.services.Patient_Session;
import com.obvobex.dianexus.services.ServiceHandler;
import com.obvobex.dianexus.util.PatientsBloodSugarFastingRecordsBeen;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The patient's fasting sugar history. It shows the local readings; with none stored, it first
 * copies the server's readings into the local store.
 */
public class Patient_view_sugar_fast_activity extends AppCompatActivity {

    ListView patient_detail_lv;
    TextView empty;
    String unique_id, patient_name, patient_mobile;
    /**
     * The id parameter that picks the server operation is appended per request in GetContacts.
     */
    private static String url = "https://api.clinic-portal.example/cpanel/appService.php?";
    private ProgressDialog pdialog;
    Patient_Session session;
    Patients_Records patients_records;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_view_sugar_fast);

        patient_detail_lv = (ListView) findViewById(android.R.id.list);
        empty = (TextView) findViewById(android.R.id.empty);
        session = new Patient_Session(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        // The session keeps the patient's unique id under the key "password"; it is sent as
        // unique_id and also written into every local row under "password".
        unique_id = user.get("password");
        patient_name = user.get("patient_name");
        patient_mobile = user.get("patient_mobile");
        getSupportActionBar().setTitle(session.getDoctorName());
        ((TextView) findViewById(R.id.pat_name)).setText(patient_name);

        Button viewGraph = (Button) findViewById(R.id.fastGraph);
        viewGraph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), Patient_bs_fasting_record_graph_activity.class));
                // finish removes this screen, so leaving the graph does not come back here.
                finish();
            }
        });

        patients_records = new Patients_Records(this);
        // Only an empty store triggers a download; once any reading is stored, this screen shows
        // the stored rows and does not fetch again.
        if (patients_records.getAllPatientsSugar_fasting().size() <= 0) {
            new GetContacts().execute();
        } else {
            showLocalRecords();
        }
    }

    /**
     * Builds one bean per stored row, copying only suger_date and fast_data; the empty view is set
     * so a store with no rows shows the empty text instead of a blank list.
     */
    private void showLocalRecords() {
        ArrayList<PatientsBloodSugarFastingRecordsBeen> records = new ArrayList<>();
        for (HashMap<String, String> row : patients_records.getAllPatientsSugar_fasting()) {
            PatientsBloodSugarFastingRecordsBeen record = new PatientsBloodSugarFastingRecordsBeen();
            record.setSuger_date(row.get("suger_date"));
            record.setFast_data(row.get("fast_data"));
            records.add(record);
        }
        patient_detail_lv.setEmptyView(empty);
        patient_detail_lv.setAdapter(new Local_BloodSugar_Adapter(this, records));
    }

    private class GetContacts extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Kept in the activity field so onPostExecute can dismiss it; not cancelable, so the
            // user waits for the download.
            pdialog = new ProgressDialog(Patient_view_sugar_fast_activity.this);
            pdialog.setMessage("please wait");
            pdialog.setCancelable(false);
            pdialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            Uri uri_final = Uri.parse(url).buildUpon()
                    .appendQueryParameter("id", "dianexus_blood_suger_fast_disp")
                    .appendQueryParameter("unique_id", unique_id)
                    .appendQueryParameter("patient_name", patient_name)
                    .appendQueryParameter("patient_mobile", patient_mobile)
                    .build();
            // A null reply skips both the inserts and updateSyncStatus2, and onPostExecute then
            // shows the still-empty store.
            String str = new ServiceHandler().makeServiceCall(String.valueOf(uri_final), 1);
            if (str != null) {
                try {
                    JSONArray detail = new JSONObject(str).getJSONArray("detail");
                    for (int j = 0; j < detail.length(); j++) {
                        // Each server entry becomes one local row carrying the session's identity;
                        // the server's "value" field is stored under the local key "fast_data".
                        HashMap<String, String> map = new HashMap<>();
                        map.put("password", unique_id);
                        map.put("patient_name", patient_name);
                        map.put("patient_mobile", patient_mobile);
                        map.put("suger_date", detail.getJSONObject(j).getString("suger_date"));
                        map.put("fast_data", detail.getJSONObject(j).getString("value"));
                        patients_records.insertSugar_fasting(map);
                    }
                } catch (JSONException e) {
                    // A parse error stops the inserts part way; rows already inserted stay in the
                    // store.
                    e.printStackTrace();
                }
                // Sits outside the try, so it runs once after the loop even when parsing failed;
                // it is skipped only when no reply arrived.
                patients_records.updateSyncStatus2();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            pdialog.dismiss();
            // Reads the store again instead of reusing the reply, so the list shows what
            // insertSugar_fasting actually saved.
            showLocalRecords();
        }
    }
}
