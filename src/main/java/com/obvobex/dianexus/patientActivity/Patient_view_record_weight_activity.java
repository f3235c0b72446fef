/*
 * Shows a patient's weight history as a list, with the local database as the source of truth.
 * onCreate counts the stored rows. If there are none, GetContacts downloads the records in the
 * background, inserts each one and updates the sync status, then reads them back on the UI thread.
 * If rows exist, they are read straight from the database. In both cases the rows are serialized
 * to JSON with Gson, and localDataDisplay parses that JSON into PatientsWeightRecordsBean objects
 * for a Local_Weight_Adapter.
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
import com.obvobex.dianexus.services.Local_Weight_Adapter;
import com.obvobex.dianexus.services.Patient_Session;
import com.obvobex.dianexus.services.ServiceHandler;
import com.obvobex.dianexus.util.PatientsWeightRecordsBean;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Patient_view_record_weight_activity extends AppCompatActivity {
    ListView patient_detail_lv;
    Button viewGraph;
    PatientsWeightRecordsBean patientsRecordsBean;
    ArrayList<PatientsWeightRecordsBean> patientsRecordsBeans;
    /**
     * str holds the raw server reply, written in doInBackground and parsed by
     * ServerDataStoreInLocal. datainJson holds the last Gson snapshot of the database rows.
     */
    private String str, datainJson, unique_id, patient_name,patient_mobile;
    /**
     * The base ends in "?", and Uri.buildUpon appends each query parameter after it.
     */
    private static String url = "https://api.clinic-portal.example/cpanel/appService.php?";
    private ProgressDialog pdialog;
    ArrayList<String> date_list = new ArrayList<>();
    ArrayList<String> weight_list = new ArrayList<>();
    JSONArray detail = null;
    private static final String TAG_CONTACTS = "detail";
    Patient_Session session;
    com.obvobex.dianexus.databases.Patients_Records patients_records;
    private TextView textView,t1,t2,t4,t5;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_patient_weight);
        patient_detail_lv = (ListView) findViewById(android.R.id.list);
        patientsRecordsBean = new PatientsWeightRecordsBean();
        session = new Patient_Session(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        // The session's "password" entry is used as the unique_id sent to the server and stored
        // with every row.
        unique_id = user.get("password");
        patient_name = user.get("patient_name");
        patient_mobile=user.get("patient_mobile");
        this.getSupportActionBar().setTitle(session.getDoctorName());

        patients_records = new com.obvobex.dianexus.databases.Patients_Records(this);
        // Only this row count decides where data comes from: any stored row means the server is
        // not contacted when the screen opens.
        ArrayList<HashMap<String, String>> contactList = patients_records.getAllPatients();

        patientsRecordsBeans = new ArrayList<>();

        viewGraph = (Button) findViewById(R.id.weightGraph);
        t1 = (TextView) findViewById(R.id.col_date);
        t2 = (TextView) findViewById(R.id.col_weight);
        textView = (TextView) findViewById(android.R.id.empty);
        t4 = (TextView) findViewById(R.id.pat_name);
        t4.setText(patient_name);

        viewGraph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Patient_weight_record_graph_activity.class);
                startActivity(i);
                // finish() removes this screen, so pressing back on the graph does not return to
                // the list.
                finish();
            }
        });
        if(contactList.size() <= 0) {
            new GetContacts().execute();
        }
        else {
            // Called directly rather than through execute(), so the read runs on the main thread
            // with no dialog.
            new GetContacts().getDataFromLocalDataBase();
        }
    }

    /**
     * Parses a JSON array of row objects, reading "weight_date" and "weight" from each one into a
     * bean that is appended to patientsRecordsBeans. A new adapter is built and checked after
     * every append, so the list view ends up holding the adapter from the last processed row. Any
     * exception is swallowed, and the method returns whatever the list holds at that point.
     */
    public ArrayList<PatientsWeightRecordsBean> localDataDisplay(String recordsJson) {

        System.out.println("ParseAddress" + recordsJson);
        try {
            JSONArray jsonArray = new JSONArray(recordsJson);
            for (int j = 0; j <= jsonArray.length(); j++) {

                JSONObject weightjson = jsonArray.getJSONObject(j);
                PatientsWeightRecordsBean weightRecord = new PatientsWeightRecordsBean();
                weightRecord.setWeight_Date(weightjson.getString("weight_date"));
                weightRecord.setWeight_value(weightjson.getString("weight"));
                patientsRecordsBeans.add(weightRecord);
                System.out.println("Array" + patientsRecordsBeans.size());
                Local_Weight_Adapter adapter = new Local_Weight_Adapter(this, patientsRecordsBeans);
                // A zero count hides the column headers and the patient name and shows the empty
                // view instead of attaching the adapter.
                if (adapter.getCount() == 0) {
                    t1.setVisibility(View.GONE);
                    t2.setVisibility(View.GONE);
                    t4.setVisibility(View.GONE);
                    patient_detail_lv.setEmptyView(textView);
                } else {
                    patient_detail_lv.setAdapter(adapter);
                }
            }
        } catch (Exception e) {}
        return patientsRecordsBeans;
    }
    /**
     * The dialog is shown on the UI thread in onPreExecute, the network call and inserts run off
     * the UI thread in doInBackground, and the read-back and display happen on the UI thread in
     * onPostExecute.
     */
    private class GetContacts extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pdialog = new ProgressDialog(Patient_view_record_weight_activity.this);
            pdialog.setMessage("please wait");
            pdialog.setCancelable(false);
            pdialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // appendQueryParameter percent-encodes each value, so spaces or symbols in the patient
            // name do not break the query.
            Uri uri_final = Uri.parse(url).buildUpon().appendQueryParameter("id", "patient_weight_disp").appendQueryParameter("unique_id", unique_id).appendQueryParameter("patient_name",patient_name).appendQueryParameter("patient_mobile",patient_mobile)
                    .build();
            String url = String.valueOf(uri_final);
            ServiceHandler sh = new ServiceHandler();
            str = sh.makeServiceCall(url, 1);

            Log.d("response:", ">" + str);
            Log.e("Re",url);

            // A null reply skips both the inserts and the sync update, and onPostExecute then
            // shows an empty result.
            if (str != null) {

                ServerDataStoreInLocal();
                // This runs even when parsing failed, because ServerDataStoreInLocal catches its
                // own JSONException.
                patients_records.updateSyncStatus();
            } else {

                Log.d("ServiceHandler:", "couldn't get data");
            }
            return null;
        }

        private void ServerDataStoreInLocal() {

            try {

                // The reply must be an object with a "detail" array whose entries have "weight"
                // and "weight_date". The first entry missing either key stops the loop, and rows
                // already inserted stay in the database.
                JSONObject jsonObject = new JSONObject(str);
                JSONArray jsonArray = jsonObject.getJSONArray(TAG_CONTACTS);


                for (int j = 0; j < jsonArray.length(); j++) {
                    HashMap<String, String> map = new HashMap<>();

                    JSONObject weightjson = jsonArray.getJSONObject(j);

                    // Every row is tagged with the session's identity values along with the
                    // reading.
                    map.put("password", unique_id);

                    map.put("patient_name", patient_name);
                    map.put("patient_mobile", patient_mobile);

                    String weight = weightjson.getString("weight");
                    String weight_date = weightjson.getString("weight_date");

                    map.put("weight_date", weight_date);

                    map.put("weight", weight);

                    patients_records.insertweight(map);

                }

            } catch (JSONException e) {

                e.printStackTrace();

            }
        }
        /**
         * Gson turns the list of row maps into a JSON array of objects keyed by the map keys,
         * which must include "weight_date" and "weight" for localDataDisplay to read them.
         */
        public void getDataFromLocalDataBase() {
            ArrayList<HashMap<String, String>> contactList = patients_records.getAllPatients();

            Gson gson = new GsonBuilder().create();
            Log.d("jsonrecordsss", gson.toJson(contactList));
            datainJson = gson.toJson(contactList);

            localDataDisplay(datainJson);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Display and dismiss run only while the dialog is still showing, and because it
            // cannot be cancelled that is normally the case.
            if (pdialog.isShowing()) {
                getDataFromLocalDataBase();
                pdialog.dismiss();

            }
        }
    }
}
