/*
 * Splits the patient_name extra into a name and a mobile number, shows the name, and starts
 * GetContacts. GetContacts asks the server for that patient's weights, sending the doctor's
 * unique_id together with both parts. Each detail entry adds its weight_date and weight to two
 * parallel lists at the same index. onPostExecute then either hands both lists to Weight_Adapter
 * or, when nothing came back, shows a toast. The dialog is not cancelable, so the screen waits for
 * the request to finish.
 */
package com.obvobex.dianexus.doctorActivity;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.ServiceHandler;
import com.obvobex.dianexus.services.SessionManager;
import com.obvobex.dianexus.services.Weight_Adapter;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists one patient's weights (date and weight) for the logged-in doctor. The extra
 * "patient_name" holds "name,mobile".
 */
public class Doctor_view_patient_weight_activity extends AppCompatActivity {

    private ProgressDialog pdialog;
    ListView patient_detail_lv;
    /**
     * Index i of this list pairs with index i of weight_list, because both are appended in the
     * same pass of the loop.
     */
    ArrayList<String> weight_date_list = new ArrayList<>();
    ArrayList<String> weight_list = new ArrayList<>();
    /**
     * Base address; Uri.Builder appends the query parameters and encodes the name and mobile
     * values.
     */
    private static String url = "https://secure.service.example/app/cpanel/appService.php?";
    String unique_id, namePart, mobilePart;
    SessionManager session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_view_patient_weight);

        patient_detail_lv = (ListView) findViewById(android.R.id.list);

        // StringTokenizer drops empty tokens and only the first two tokens are read: a,b,c gives
        // name a and mobile b. An extra without a second part makes the second nextToken call
        // throw NoSuchElementException.
        StringTokenizer tokens = new StringTokenizer(getIntent().getExtras().getString("patient_name"), ",");
        namePart = tokens.nextToken();
        mobilePart = tokens.nextToken();

        session = new SessionManager(getApplicationContext());
        unique_id = session.getUserDetails().get("unique_id");
        getSupportActionBar().setTitle(session.getDoctorName());

        ((TextView) findViewById(R.id.pat_name)).setText(namePart);

        new GetContacts().execute();
    }

    private class GetContacts extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pdialog = new ProgressDialog(Doctor_view_patient_weight_activity.this);
            pdialog.setMessage("please wait");
            pdialog.setCancelable(false);
            pdialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            Uri uri_final = Uri.parse(url).buildUpon()
                    .appendQueryParameter("id", "patient_weight_disp")
                    .appendQueryParameter("unique_id", unique_id)
                    .appendQueryParameter("patient_name", namePart)
                    .appendQueryParameter("patient_mobile", mobilePart)
                    .build();
            // A null reply skips parsing and leaves both lists empty, which leads to the toast
            // below.
            String str = new ServiceHandler().makeServiceCall(String.valueOf(uri_final), 1);
            if (str != null) {
                try {
                    // A JSONException, such as one from a missing key, ends the loop; entries
                    // added before it are kept.
                    JSONArray detail = new JSONObject(str).getJSONArray("detail");
                    for (int i = 0; i < detail.length(); i++) {
                        JSONObject c = detail.getJSONObject(i);
                        weight_date_list.add(c.getString("weight_date"));
                        weight_list.add(c.getString("weight"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            pdialog.dismiss();
            // Emptiness is judged by the date list alone.
            if (weight_date_list.isEmpty()) {
                Toast.makeText(Doctor_view_patient_weight_activity.this, "Patient's weight_date and other details not available.", Toast.LENGTH_SHORT).show();
            } else {
                patient_detail_lv.setAdapter(new Weight_Adapter(Doctor_view_patient_weight_activity.this, weight_date_list, weight_list));
            }
        }
    }
}
