/*
 * Shows one patient's lipid-profile history to a signed-in doctor. onCreate splits the
 * "name,mobile" string passed in the intent, shows the name, and starts a background task that
 * queries the remote service for that patient under the doctor's unique_id. The task reads each
 * entry of the returned "detail" array into parallel lists, one per measure plus a computed
 * HDL/LDL ratio, so index i of every list describes the same test. On the main thread these lists
 * feed a Lipid_Adapter, or a toast appears when it has no rows.
 */
package com.obvobex.dianexus.doctorActivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.Lipid_Adapter;
import com.obvobex.dianexus.services.ServiceHandler;
import com.obvobex.dianexus.services.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Doctor_view_patient_lipid_activity extends AppCompatActivity {

    private static final String url = "https://api.example/app/cpanel/appService.php?";

    private static final String TAG_NAME = "patient_name";
    private static final String TAG_AGE = "patient_age";
    private static final String TAG_LIPIDDATE = "lipid_date";
    private static final String TAG_HDL = "hdl_cholesterol";
    private static final String TAG_LDL = "ldl_cholesterol";
    /**
     * The lookup uses this exact key text. getString throws on a missing key, which ends parsing
     * of that row and of every row after it.
     */
    private static final String TAG_TOTAL = "total_tholesterol";
    private static final String TAG_FASTING = "fasting_triglycerides";
    private static final String TAG_NONHDL = "non_hdl_cholesterol";
    private static final String TAG_VLDL = "vldl_cholesterol";
    private static final String TAG_CONTACTS = "detail";

    ListView patient_detail_lv;
    TextView edt1;
    TextView edt2;
    TextView edt3;
    TextView edt4;
    TextView edt5;
    TextView edt6;
    TextView edt7;
    TextView edt8;
    /**
     * Kept as a field, so it carries over between rows. A row whose values fail to parse reuses
     * the previous row's ratio, or 0.0 for the first row.
     */
    float ratio;
    ArrayList<String> ratio_list = new ArrayList<String>();

    SessionManager session;
    String patient_name;
    String unique_id;
    String namePart,mobilePart;
    String name;

    ArrayList<HashMap<String, String>> contactList;
    /**
     * Parallel lists filled in step for each "detail" entry, together with ratio_list. Equal
     * indices across all of them belong to the same test.
     */
    ArrayList<String> lipid_date_list = new ArrayList<String>();
    ArrayList<String> hdl_list = new ArrayList<String>();
    ArrayList<String> ldl_list = new ArrayList<String>();
    ArrayList<String> total_list = new ArrayList<String>();
    ArrayList<String> fasting_list = new ArrayList<String>();
    ArrayList<String> non_hdl_list = new ArrayList<String>();
    ArrayList<String> patient_vldl_list = new ArrayList<String>();
    HashMap<String, String> map = new HashMap<String, String>();
    private ProgressDialog pdialog;

    JSONArray detail = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_view_patient_lipid);
        contactList = new ArrayList<HashMap<String, String>>();
        patient_detail_lv = (ListView)findViewById(android.R.id.list);

        Intent itu = getIntent();
        // The intent must carry a "patient_name" extra in "name,mobile" form; the string is split
        // at commas.
        patient_name = itu.getExtras().getString("patient_name");
        StringTokenizer tokens = new StringTokenizer(patient_name,",");

        // nextToken throws NoSuchElementException when there are fewer than two tokens, such as
        // when there is no comma. For "X,555", namePart is "X" and mobilePart is "555"; any
        // further tokens are ignored.
        namePart = tokens.nextToken();
        mobilePart = tokens.nextToken();
        Log.e("1",namePart);
        Log.e("2",mobilePart);

        session = new SessionManager(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        unique_id = user.get("unique_id");
        getSupportActionBar().setTitle(session.getDoctorName());

        name = session.getDoctorName();

        edt1 = (TextView) findViewById(R.id.pat_name);
        edt4 = (TextView) findViewById(R.id.col_value);


        edt1.setText(namePart);



        // Started last, so the task reads unique_id, namePart and mobilePart only after they have
        // been set.
        new GetContacts().execute();
    }

    private class GetContacts extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pdialog = new ProgressDialog(Doctor_view_patient_lipid_activity.this);
            pdialog.setMessage("please wait");
            pdialog.setCancelable(false);
            // Shown as non-cancelable until onPostExecute dismisses it.
            pdialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // The service looks up the patient by name and mobile together, scoped to this
            // doctor's unique_id.
            Uri uri_final = Uri.parse("https://api.example/app/cpanel/appService.php?").buildUpon()
                    .appendQueryParameter("id", "patient_lipid_profile_disp")
                    .appendQueryParameter("unique_id", unique_id)
                    .appendQueryParameter(TAG_NAME, namePart)
                    .appendQueryParameter("patient_mobile", mobilePart)
                    .build();

            String url = String.valueOf(uri_final);
            ServiceHandler sh = new ServiceHandler();
            String jsonStr = sh.makeServiceCall(url, 1);
            System.out.println("uuuuu" + url);
            Log.d("response:", ">" + jsonStr);

            // A null response leaves every list empty, which leads to the "not available" toast.
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    detail = jsonObj.getJSONArray(TAG_CONTACTS);
                    // A JSONException on any row stops the loop. Rows already appended stay in
                    // place, so a partial history can still be shown.
                    for (int i = 0; i < detail.length(); i++) {
                        JSONObject c = detail.getJSONObject(i);

                        String lipid_date = c.getString(TAG_LIPIDDATE);
                        String hdl_cholesterol = c.getString(TAG_HDL);
                        String ldl_cholesterol = c.getString(TAG_LDL);
                        String total_tholesterol = c.getString(TAG_TOTAL);
                        String fasting_triglycerides = c.getString(TAG_FASTING);
                        String non_hdl_cholesterol = c.getString(TAG_NONHDL);
                        String vldl_cholesterol = c.getString(TAG_VLDL);
                        System.out.println("TAG_LDL" + vldl_cholesterol);




                       //ratio calculation
                        try {

                            String s1 = c.getString(TAG_HDL);
                            float hdlratio = Float.parseFloat(s1);
                            System.out.println("TAG_HDL"+c.getString(TAG_HDL));
                            String s2 = c.getString(TAG_LDL);
                            float ldlratio = Float.parseFloat(s2);

                            // Example: HDL "50" and LDL "100" give 0.5. LDL "0" gives Infinity
                            // under float division (NaN if HDL is also 0), with no exception.
                            ratio = hdlratio / ldlratio;

                            System.out.println("ratio"+ratio);
                        } catch (NumberFormatException nfe) {
                            System.out.println("Could not parse " + nfe);
                        }


                        // All eight lists are appended together so their sizes stay equal, since
                        // the adapter receives them as one set.
                        lipid_date_list.add(lipid_date);
                        hdl_list.add(hdl_cholesterol);
                        ldl_list.add(ldl_cholesterol);
                        total_list.add(total_tholesterol);
                        fasting_list .add(fasting_triglycerides);
                        non_hdl_list.add(non_hdl_cholesterol);
                        patient_vldl_list.add(vldl_cholesterol);
                        ratio_list.add(String.valueOf(ratio));

                        map.put(TAG_LIPIDDATE,lipid_date );
                        map.put(TAG_HDL,hdl_cholesterol);
                        map.put(TAG_LDL,ldl_cholesterol);
                        map.put(TAG_TOTAL,total_tholesterol);
                        map.put(TAG_FASTING,fasting_triglycerides);
                        map.put(TAG_NONHDL,non_hdl_cholesterol);
                        map.put(TAG_VLDL,vldl_cholesterol);
                        contactList.add(map);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Log.d("ServiceHandler:", "couldn't get data");
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (pdialog.isShowing());
            // Dismissed in every case, before the empty check.
            pdialog.dismiss();
            Lipid_Adapter adapter = new Lipid_Adapter(Doctor_view_patient_lipid_activity.this, lipid_date_list, hdl_list, ldl_list, total_list,fasting_list,non_hdl_list,patient_vldl_list,ratio_list);
            // No rows means nothing was parsed, for example after a null response or an empty
            // array. In that case the list gets no adapter.
            if (adapter.getCount() == 0) {
                Toast.makeText(Doctor_view_patient_lipid_activity.this, "Patient's lipid_date and other details not available.", Toast.LENGTH_SHORT).show();
            }
            else {
                patient_detail_lv.setAdapter(adapter);
            }
        }
    }
}
