/*
 * Shows the signed-in patient's lipid-profile records in a list, each with a ratio of HDL to LDL.
 * The records come from the local Patients_Records store, and the web service is used only to fill
 * it when the store has no lipid rows. When the store is empty, GetContacts fetches in the
 * background, inserts each record and calls updateSyncStatus4, then redisplays from the store in
 * onPostExecute. When it has rows, they are read straight away on the main thread. Either way the
 * rows go through Gson to JSON and into localDataDisplay, which builds beans and binds
 * Local_Lipid_Adapter.
 */
package com.obvobex.dianexus.patientActivity;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.Local_Lipid_Adapter;
import com.obvobex.dianexus.services.Patient_Session;
import com.obvobex.dianexus.services.ServiceHandler;
import com.obvobex.dianexus.util.PatientsLipidRecordsBean;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Patient_view_lipid_activity extends AppCompatActivity {
    /**
     * Most of these keys are shared by the server reply and the local rows. VLDL differs: it is
     * read from "vldl_cholesterol" and is both stored and read back as "vldl_cholestrol".
     */
    private static final String TAG_CONTACTS = "detail";
    private static final String TAG_NAME = "patient_name";
    private static final String TAG_AGE = "patient_age";
    private static final String TAG_LIPIDDATE = "lipid_date";
    private static final String TAG_TOTAL = "total_tholesterol";
    private static final String TAG_LDL = "ldl_cholesterol";
    private static final String TAG_FASTING = "fasting_triglycerides";
    private static final String TAG_NONHDL = "non_hdl_cholesterol";
    private static final String TAG_HDL = "hdl_cholesterol";
    /**
     * doInBackground appends id, unique_id, patient_name and patient_mobile to this base, with
     * each value encoded by Uri.Builder.
     */
    private static final String url = "https://service.example/cpanel/appService.php?";
    ArrayList<HashMap<String, String>> contactList;

    HashMap<String, String> map = new HashMap<String, String>();

    JSONArray detail = null;

    String unique_id, patient_name, patient_mobile;

    ListView patient_detail_lv;

    Patient_Session session;

    TextView t1, t3, t4, patient_lipid;

    com.obvobex.dianexus.databases.Patients_Records loginAdapter;

    com.obvobex.dianexus.databases.Patients_Records patients_records;

    ArrayList<PatientsLipidRecordsBean> patientsLipidRecordsBeans;

    private ProgressDialog pdialog;

    String str, datainJson;
    String p1, p2;
    TextView textView;
    /**
     * localDataDisplay writes the HDL/LDL result here, then copies it into that record's bean as a
     * string.
     */
    float ratio;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_patient_view_lipid);

        contactList = new ArrayList<>();

        patient_detail_lv = (ListView) findViewById(android.R.id.list);

        session = new Patient_Session(getApplicationContext());

        HashMap<String, String> user = session.getUserDetails();

        // The session value under "password" serves as unique_id in the query and in every stored
        // row.
        unique_id = user.get("password");

        patient_name = user.get("patient_name");
        patient_mobile = user.get("patient_mobile");

        getSupportActionBar().setTitle(session.getDoctorName());

        patients_records = new com.obvobex.dianexus.databases.Patients_Records(this);
        // Zero stored lipid rows triggers the server fetch; any stored row means the store is
        // shown without a network call.
        ArrayList<HashMap<String, String>> contactList = patients_records.getAllPatientsLipid();
        patientsLipidRecordsBeans = new ArrayList<PatientsLipidRecordsBean>();
        t4 = (TextView) findViewById(R.id.pat_name);
        t4.setText(patient_name);
        patient_lipid = (TextView) findViewById(R.id.txt_sql);
        textView = (TextView) findViewById(android.R.id.empty);

        if (contactList.size() <= 0) {
            new GetContacts().execute();
        } else {
            // This GetContacts is never executed, so the read and display run synchronously on the
            // main thread and no dialog is shown.
            new GetContacts().getDataFromLocalDataBase();
        }
    }

    /**
     * The dialog is shown on the main thread before the fetch. The HTTP call and database inserts
     * run in the background, and display plus dismissal happen back on the main thread.
     */
    private class GetContacts extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pdialog = new ProgressDialog(Patient_view_lipid_activity.this);
            pdialog.setMessage("please wait");
            pdialog.setCancelable(false);
            pdialog.show();

        }

        @Override
        protected Void doInBackground(Void... arg0) {


            android.net.Uri uri_final = Uri.parse(url).buildUpon()
                    .appendQueryParameter("id", "patient_lipid_profile_disp")
                    .appendQueryParameter("unique_id", unique_id)
                    .appendQueryParameter("patient_name", patient_name)
                    .appendQueryParameter("patient_mobile", patient_mobile)
                    .build();


            String url1 = String.valueOf(uri_final);

            ServiceHandler sh = new ServiceHandler();

            // A null reply skips storing, so onPostExecute later finds no rows to display.
            str = sh.makeServiceCall(url1, 1);


            Log.d("response:", ">" + url);
            Log.e("Re", "" + url);

            if (str != null) {

                ServerDataStoreInLocal();

                // This runs whenever a reply arrived, even an unparsable one, since
                // ServerDataStoreInLocal catches JSONException itself.
                patients_records.updateSyncStatus4();

            } else {

                Log.d("ServiceHandler:", "couldn't get data");

            }


            return null;
        }

        /**
         * Each "detail" entry becomes a map holding the session id, name and mobile plus the seven
         * lipid values, and is inserted. A JSONException, such as one from a missing key, stops
         * the loop, and rows inserted before it remain.
         */
        private void ServerDataStoreInLocal() {
            try {
                JSONArray jsonArray = new JSONObject(str).getJSONArray(TAG_CONTACTS);

                for (int j = 0; j < jsonArray.length(); j++) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    final JSONObject lipidjson = jsonArray.getJSONObject(j);

                    System.out.println("helllo" + jsonArray);

                    map.put("password", unique_id);
                    map.put(TAG_NAME, patient_name);
                    map.put("patient_mobile", patient_mobile);
                    map.put(TAG_LIPIDDATE, lipidjson.getString(TAG_LIPIDDATE));
                    map.put(TAG_TOTAL, lipidjson.getString(TAG_TOTAL));
                    map.put(TAG_LDL, lipidjson.getString(TAG_LDL));
                    map.put(TAG_FASTING, lipidjson.getString(TAG_FASTING));
                    map.put("vldl_cholestrol", lipidjson.getString("vldl_cholesterol"));
                    map.put(TAG_HDL, lipidjson.getString(TAG_HDL));
                    map.put(TAG_NONHDL, lipidjson.getString(TAG_NONHDL));
                    patients_records.insertlipidrecords(map);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        /**
         * Both load paths share this step: the stored list of maps becomes a JSON array of objects
         * for localDataDisplay.
         */
        public void getDataFromLocalDataBase() {

            ArrayList<HashMap<String, String>> contactList = patients_records.getAllPatientsLipid();
            System.out.println("hdf" + contactList);
            GsonBuilder builder = new GsonBuilder();
            Gson gson = builder.create();
            datainJson = gson.toJson(contactList);
            localDataDisplay(datainJson);
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // The list is filled from the freshly inserted rows before the dialog is dismissed.
            if (pdialog.isShowing()) {
                getDataFromLocalDataBase();

                pdialog.dismiss();
            }

        }

    }

    /**
     * Each stored object becomes a PatientsLipidRecordsBean holding the date, total, LDL,
     * triglycerides, VLDL, HDL and non-HDL values plus a computed ratio. After every append, a new
     * adapter over the whole list is bound. Every exception from parsing or binding is caught and
     * ignored, and the bean list is returned.
     */
    public ArrayList<PatientsLipidRecordsBean> localDataDisplay(String recordsJson) {

        System.out.println("ParseAddress" + recordsJson);

        try {

            JSONArray jsonArray = new JSONArray(recordsJson);
            System.out.println("jsondata" + jsonArray);

            System.out.println("Array" + patientsLipidRecordsBeans.size());
            for (int j = 0; j <= jsonArray.length(); j++) {
                final JSONObject lipidjson = jsonArray.getJSONObject(j);
                PatientsLipidRecordsBean lipidRecord = new PatientsLipidRecordsBean();
                lipidRecord.setDate(lipidjson.getString(TAG_LIPIDDATE));
                lipidRecord.setTotalCholesterol((lipidjson.getString(TAG_TOTAL)));
                lipidRecord.setLDLCholesterol(lipidjson.getString(TAG_LDL));
                lipidRecord.setTriglycerides(lipidjson.getString(TAG_FASTING));
                lipidRecord.setVLDLCholesterol(lipidjson.getString("vldl_cholestrol"));
                lipidRecord.setHDLCholesterol(lipidjson.getString(TAG_HDL));
                lipidRecord.setNonHDLCholesterol(lipidjson.getString(TAG_NONHDL));
                // The ratio is HDL divided by LDL as floats. For example, an HDL of "50" and an
                // LDL of "125" give 50 / 125 = 0.4, stored as "0.4". An LDL of "0" yields Infinity
                // rather than an exception. Non-numeric text raises NumberFormatException, which
                // is only printed, and the record is still added.
                try {
                    float hdlratio = Float.parseFloat((lipidjson.getString(TAG_HDL)));

                    System.out.println("TAG_HDL" + ((lipidjson.getString(TAG_HDL))));
                    float ldlratio = Float.parseFloat((lipidjson.getString(TAG_LDL)));


                    ratio = hdlratio / ldlratio;

                    System.out.println("ratio" + ratio);


                } catch (NumberFormatException nfe) {
                    System.out.println("Could not parse " + nfe);

                }
                lipidRecord.setHdlLdlRatio(String.valueOf(ratio));
                patientsLipidRecordsBeans.add(lipidRecord);

                System.out.println("Array" + patientsLipidRecordsBeans);

                // The adapter is rebuilt over the growing list after each record, so the list
                // shows every bean parsed so far.
                Local_Lipid_Adapter contactListAdapter = new Local_Lipid_Adapter(this, patientsLipidRecordsBeans);

                if (contactListAdapter.getCount() == 0) {

                    t1.setVisibility(View.GONE);
                    patient_detail_lv.setEmptyView(textView);

                } else {

                    patient_detail_lv.setAdapter(contactListAdapter);
                }


            }
        } catch (Exception e) {

        }
        return patientsLipidRecordsBeans;
    }

}
