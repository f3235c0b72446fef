/*
 * Shows a patient's after-food blood sugar readings, with a local table acting as a cache.
 * onCreate counts the stored rows. With none, GetContacts fetches the readings from the server in
 * the background, inserts each one, updates the sync status and then reads the table back on the
 * UI thread. With rows present, it reads the table directly. The rows go through Gson to JSON, and
 * localDataDisplay parses that JSON into PatientsRecordsAfterFood beans for a
 * Local_Sugar_afterfoodAdapter. The fields str, datainJson, pdialog and patientsRecordsBeans are
 * shared between the activity and its inner task.
 */
package com.obvobex.dianexus.patientActivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.Local_Sugar_afterfoodAdapter;
import com.obvobex.dianexus.services.Patient_Session;
import com.obvobex.dianexus.services.ServiceHandler;
import com.obvobex.dianexus.util.PatientsRecordsAfterFood;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Patient_view_sugar_after_food_activity extends AppCompatActivity {
    ListView patient_detail_lv;
    ArrayList<PatientsRecordsAfterFood> patientsRecordsBeans;
    /**
     * str carries the server reply from doInBackground to ServerDataStoreInLocal, and datainJson
     * the Gson form of the table rows.
     */
    String str, datainJson, unique_id, patient_mobile, patient_name;
    /**
     * The base URL ends in "?" so that Uri.buildUpon can append the encoded parameters after it.
     */
    private static String url = "https://api.clinic-portal.example/cpanel/appService.php?";
    private ProgressDialog pdialog;
    HashMap<String, String> map = new HashMap<>();
    JSONArray detail = null;
    private static final String TAG_CONTACTS = "detail";
    Patient_Session session;
    com.obvobex.dianexus.databases.Patients_Records patients_records;
    TextView t1, t3, t4, textView;
    TextView patient_sugar;
    String ssss;
    com.obvobex.dianexus.databases.Patients_Records loginAdapter;
    TextView date;
    TextView sugar;
    ArrayList<HashMap<String, String>> contactList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_view_sugar_pp);


        patient_detail_lv = (ListView) findViewById(android.R.id.list);
        Button viewGraph = (Button) findViewById(R.id.BPAfterGraph);
        session = new Patient_Session(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        // The session's "password" entry serves as the unique_id for both the request and the
        // stored rows.
        unique_id = user.get("password");
        patient_name = user.get("patient_name");
        patient_mobile=user.get("patient_mobile");
        this.getSupportActionBar().setTitle(session.getDoctorName());

        t1 = (TextView) findViewById(R.id.pat_name);
        t1.setText(patient_name);
        patients_records = new com.obvobex.dianexus.databases.Patients_Records(this);
        // Whether this local list is empty is the only check that chooses between a server fetch
        // and a local read, so stored rows are never refreshed on open.
        ArrayList<HashMap<String, String>> contactList = patients_records.getAllPatientsSugar_fastingafter();

        patientsRecordsBeans = new ArrayList<>();

        patient_sugar = (TextView) findViewById(R.id.txt_sql);
        textView = (TextView) findViewById(android.R.id.empty);
        date = (TextView) findViewById(R.id.textView59);
        sugar = (TextView) findViewById(R.id.textView60);

        viewGraph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Patient_bs_after_food_record_graph_activity.class);
                startActivity(i);
                // finish() drops this screen from the back stack when the graph opens.
                finish();
            }
        });
        if (contactList.size() <= 0) {
            new GetContacts().execute();
        } else {
            // Runs synchronously on the main thread, without execute(), so no dialog appears and
            // no network call is made.
            new GetContacts().getDataFromLocalDataBase();
        }
    }

    /**
     * Reads "suger_date" and "value" from each array element into a bean and appends it,
     * rebuilding the adapter after every append. The view keeps the adapter from the last
     * processed element. Exceptions are swallowed, and the list is returned as it stands.
     */
    public ArrayList<PatientsRecordsAfterFood> localDataDisplay(String recordsJson) {

        System.out.println("ParseAddress" + recordsJson);
        try {
            JSONArray jsonArray = new JSONArray(recordsJson);
            System.out.println("jsondata" + jsonArray);
            System.out.println("Array" + patientsRecordsBeans.size());
            for (int j = 0; j <= jsonArray.length(); j++) {

                JSONObject sugarjson = jsonArray.getJSONObject(j);
                PatientsRecordsAfterFood sugarRecord = new PatientsRecordsAfterFood();
                sugarRecord.setSuger_date(sugarjson.getString("suger_date"));
                sugarRecord.setValues(sugarjson.getString("value"));
                patientsRecordsBeans.add(sugarRecord);
                System.out.println("Array" + patientsRecordsBeans.size());
                Local_Sugar_afterfoodAdapter adapter = new Local_Sugar_afterfoodAdapter(this, patientsRecordsBeans);
                if (adapter.getCount() == 0) {
                    t1.setVisibility(View.GONE);
                    t4.setVisibility(View.GONE);
                    patient_detail_lv.setEmptyView(textView);
                } else {
                    patient_detail_lv.setAdapter(adapter);
                }
            }
        } catch (Exception e) {
        }
        return patientsRecordsBeans;
    }

    /**
     * onPreExecute shows the dialog, doInBackground downloads and stores the readings off the UI
     * thread, and onPostExecute reads them back and displays them on the UI thread.
     */
    private class GetContacts extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pdialog = new ProgressDialog(Patient_view_sugar_after_food_activity.this);
            pdialog.setMessage("please wait");
            pdialog.setCancelable(false);
            pdialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // The "id" parameter selects the after-food sugar listing, and the other three values
            // identify the patient. Each value is percent-encoded by appendQueryParameter.
            Uri uri_final = Uri.parse(url).buildUpon().appendQueryParameter("id", "dianexus_blood_suger_pp_disp").appendQueryParameter("unique_id", unique_id).appendQueryParameter("patient_name", patient_name).appendQueryParameter("patient_mobile", patient_mobile)
                    .build();
            String url = String.valueOf(uri_final);
            ServiceHandler sh = new ServiceHandler();
            str = sh.makeServiceCall(url, 1);

            Log.d("response:", ">" + url);
            Log.e("Re", url);

            // When the call returns null, nothing is inserted and the sync status is left
            // untouched.
            if (str != null) {

                ServerDataStoreInLocal();
                // This sync update belongs to the after-food table, and it runs even if parsing
                // fails, because ServerDataStoreInLocal catches its own JSONException.
                patients_records.updateSyncStatus3();
            } else {

                Log.d("ServiceHandler:", "couldn't get data");
            }
            return null;
        }

        private void ServerDataStoreInLocal() {

            try {

                // The reply must be an object holding a "detail" array. An entry missing
                // "suger_date" or "value" ends the loop, and the rows inserted before it remain.
                JSONObject jsonObject = new JSONObject(str);
                JSONArray jsonArray = jsonObject.getJSONArray(TAG_CONTACTS);


                for (int j = 0; j < jsonArray.length(); j++) {
                    HashMap<String, String> map = new HashMap<>();

                    JSONObject sugarjson = jsonArray.getJSONObject(j);

                    map.put("password", unique_id);

                    map.put("patient_name", patient_name);

                    map.put("patient_mobile", patient_mobile);

                    // The key is spelled exactly as the server sends it and as localDataDisplay
                    // reads it back, so all three must stay in step.
                    map.put("suger_date", sugarjson.getString("suger_date"));


                    map.put("value", sugarjson.getString("value"));

                    patients_records.insertSugar_fastingafter(map);

                }

            } catch (JSONException e) {

                e.printStackTrace();

            }
        }

        /**
         * Gson writes each row map as a JSON object keyed by its map keys, and localDataDisplay
         * then reads "suger_date" and "value" from those objects.
         */
        public void getDataFromLocalDataBase() {
            ArrayList<HashMap<String, String>> contactList = patients_records.getAllPatientsSugar_fastingafter();

            System.out.println("hmmmmmmm" + contactList);

            Gson gson = new GsonBuilder().create();
            System.out.println("jsonrecordsss" + gson.toJson(contactList));
            datainJson = gson.toJson(contactList);

            localDataDisplay(datainJson);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The table is read back and shown only while the dialog is still up, and since it
            // cannot be cancelled it normally is.
            if (pdialog.isShowing()) {
                getDataFromLocalDataBase();
                pdialog.dismiss();
            }
        }
    }
}
