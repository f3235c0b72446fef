/*
 * Shows the signed-in patient's blood-pressure readings in a list. The readings come from the
 * local Patients_Records store, and the web service is used only to fill that store when it holds
 * no BP rows. When the store is empty, GetContacts fetches in the background, inserts each record
 * and calls updateSyncStatus1, then reloads the store in onPostExecute. When the store has rows,
 * they are read at once on the main thread. Both paths turn the rows into JSON with Gson and pass
 * it to localDataDisplay, which builds beans and binds Local_Bp_Adapter to the list.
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
import com.obvobex.dianexus.services.Local_Bp_Adapter;
import com.obvobex.dianexus.services.Patient_Session;
import com.obvobex.dianexus.services.ServiceHandler;
import com.obvobex.dianexus.util.PatientBpRecordsBeen;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Patient_view_bp_record_activity extends AppCompatActivity {
    /**
     * doInBackground appends id, unique_id, patient_name and patient_mobile to this base, and
     * Uri.Builder encodes each value.
     */
    private static String url = "https://service.example/cpanel/appService.php?";
    ArrayList<HashMap<String, String>> contactList;

    HashMap<String, String> map = new HashMap<String, String>();

    JSONArray detail = null;

    private static final String TAG_CONTACTS = "detail";

    String unique_id, patient_name, patient_mobile;

    ListView patient_detail_lv;

    Patient_Session session;

    TextView t1, t3, t4, t5, t6, patient_bp,
            syst, date, dias;

    com.obvobex.dianexus.databases.Patients_Records loginAdapter;

    com.obvobex.dianexus.databases.Patients_Records patients_records;

    /**
     * onCreate creates this list empty before either load path runs; localDataDisplay appends to
     * it and returns it.
     */
    ArrayList<PatientBpRecordsBeen> patientsBpRecordsBeans;

    private ProgressDialog pdialog;

    String str, datainJson;

    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.view_bp_record);

        patient_detail_lv = (ListView) findViewById(android.R.id.list);


        session = new Patient_Session(getApplicationContext());

        HashMap<String, String> user = session.getUserDetails();

        // The session value stored under the key "password" is used as unique_id, both in the
        // query and in every stored row.
        unique_id = user.get("password");
        patient_name = user.get("patient_name");
        patient_mobile = user.get("patient_mobile");

        getSupportActionBar().setTitle(session.getDoctorName());

        contactList = new ArrayList<>();

        t3 = (TextView) findViewById(R.id.col_date);
        t4 = (TextView) findViewById(R.id.col_sys_bp);
        t1 = (TextView) findViewById(R.id.pat_name);
        t5 = (TextView) findViewById(R.id.col_dias_bp);
        t1.setText(patient_name);
        patient_bp = (TextView) findViewById(R.id.txt_sql);
        date = (TextView) findViewById(R.id.textView59);
        syst = (TextView) findViewById(R.id.textView60);
        dias = (TextView) findViewById(R.id.textView61);

        textView = (TextView) findViewById(android.R.id.empty);

        Button ViewGraph=(Button)findViewById(R.id.BPGraph);
        // Finishes this screen after starting the graph screen, so Back from the graph does not
        // return here.
        ViewGraph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(getApplicationContext(),Patient_bp_record_graph_activity.class);
                startActivity(i);
                finish();
            }
        });

        patients_records = new com.obvobex.dianexus.databases.Patients_Records(this);
        // Only the row count matters: zero stored BP rows means a server fetch, and any stored row
        // means the list is shown with no network call.
        ArrayList<HashMap<String, String>> contactList = patients_records.getAllPatientsBp();
        patientsBpRecordsBeans = new ArrayList<PatientBpRecordsBeen>();

        if (contactList.size() <= 0) {
            new GetContacts().execute();
        } else {
            // This GetContacts is never executed, so getDataFromLocalDataBase runs synchronously
            // on the main thread and no progress dialog is shown.
            new GetContacts().getDataFromLocalDataBase();
        }

    }

    private class GetContacts extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pdialog = new ProgressDialog(Patient_view_bp_record_activity.this);
            pdialog.setMessage("please wait");
            pdialog.setCancelable(false);
            pdialog.show();

        }

        @Override
        protected Void doInBackground(Void... arg0) {


            android.net.Uri uri_final = Uri.parse(url).buildUpon()
                    .appendQueryParameter("id", "patient_bp_disp")
                    .appendQueryParameter("unique_id", unique_id)
                    .appendQueryParameter("patient_name", patient_name)
                    .appendQueryParameter("patient_mobile", patient_mobile)
                    .build();


            String url1 = String.valueOf(uri_final);

            ServiceHandler sh = new ServiceHandler();

            // A null reply skips storing, so the list stays empty after onPostExecute.
            str = sh.makeServiceCall(url1, 1);


            Log.d("response:", ">" + url);
            Log.e("Re", "" + url);

            if (str != null) {

                ServerDataStoreInLocal();

                // This runs whenever a reply arrived, even if it could not be parsed, because
                // ServerDataStoreInLocal catches JSONException itself.
                patients_records.updateSyncStatus1();

            } else {

                Log.d("ServiceHandler:", "couldn't get data");

            }

            return null;
        }

        /**
         * Each entry of the "detail" array becomes one inserted row carrying the session id, name
         * and mobile. The server's "systolic_bp" value is stored under "systalic_bp", which is the
         * key localDataDisplay reads. A JSONException stops the loop, and rows inserted before it
         * stay.
         */
        private void ServerDataStoreInLocal() {

            try {
                JSONArray jsonArray = new JSONObject(str).getJSONArray(TAG_CONTACTS);
                for (int j = 0; j < jsonArray.length(); j++) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    final JSONObject Bpjson = jsonArray.getJSONObject(j);

                    map.put("password", unique_id);
                    map.put("patient_name", patient_name);
                    map.put("patient_mobile", patient_mobile);
                    map.put("bp_date", Bpjson.getString("bp_date"));
                    map.put("systalic_bp", Bpjson.getString("systolic_bp"));
                    map.put("diastolic_bp", Bpjson.getString("diastolic_bp"));

                    patients_records.insertBP(map);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        /**
         * Both load paths share this step. It turns the stored list of maps into a JSON array of
         * objects, one per row, and hands that array to localDataDisplay.
         */
        public void getDataFromLocalDataBase() {

            ArrayList<HashMap<String, String>> contactList = patients_records.getAllPatientsBp();
            GsonBuilder builder = new GsonBuilder();
            Gson gson = builder.create();
            datainJson = gson.toJson(contactList);

            localDataDisplay(datainJson);
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // The list is filled from the rows just written, and only then is the dialog
            // dismissed.
            if (pdialog.isShowing()) {
                getDataFromLocalDataBase();

                pdialog.dismiss();
            }

        }

    }

    /**
     * Each object in the array becomes a PatientBpRecordsBeen built from bp_date, systalic_bp and
     * diastolic_bp. After every append, a new Local_Bp_Adapter over the whole bean list is bound.
     * Every exception is caught and ignored.
     */
    public ArrayList<PatientBpRecordsBeen> localDataDisplay(String recordsJson) {

        System.out.println("ParseAddress" + recordsJson);

        try {

            JSONArray jsonArray = new JSONArray(recordsJson);
            System.out.println("jsondata" + jsonArray);

            System.out.println("Array" + patientsBpRecordsBeans.size());
            for (int j = 0; j <= jsonArray.length(); j++) {

                final JSONObject Bpjson = jsonArray.getJSONObject(j);

                PatientBpRecordsBeen patientsBpRecordsBeen = new PatientBpRecordsBeen();

                System.out.println("weightttttttt" + Bpjson);

                patientsBpRecordsBeen.setBp_date(Bpjson.getString("bp_date"));
                patientsBpRecordsBeen.setSystalic_bp(Bpjson.getString("systalic_bp"));
                patientsBpRecordsBeen.setDiastolic_bp(Bpjson.getString("diastolic_bp"));
                patientsBpRecordsBeans.add(patientsBpRecordsBeen);

                System.out.println("Array" + patientsBpRecordsBeans);

                Local_Bp_Adapter contactListAdapter = new Local_Bp_Adapter(this, patientsBpRecordsBeans);


                if (contactListAdapter.getCount() == 0) {

                    t1.setVisibility(View.GONE);
                    patient_detail_lv.setEmptyView(textView);

                } else {

                    patient_detail_lv.setAdapter(contactListAdapter);
                }


            }
        } catch (Exception e) {

        }
        return patientsBpRecordsBeans;
    }
}
