/*
 * Shows one patient's blood sugar readings for the logged-in doctor, using the request id
 * dianexus_blood_suger_fast_disp. onCreate splits the "patient_name" extra into a name and a
 * mobile number, reads the doctor's unique_id from SessionManager, wires the graph button and then
 * starts GetContacts. GetContacts builds a query URL in the background and parses the "detail"
 * array of the JSON reply into two parallel lists of dates and values. Back on the UI thread it
 * hands both lists to S_Fast_Adapter, or shows a toast when the adapter reports no rows.
 */
package com.obvobex.dianexus.doctorActivity;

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
import android.widget.Toast;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.S_Fast_Adapter;
import com.obvobex.dianexus.services.ServiceHandler;
import com.obvobex.dianexus.services.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Doctor_view_patient_bs_f_activity extends AppCompatActivity {

    private ProgressDialog pdialog;

    TextView t1, t2, t3, t4;
    Button graph;
    ListView patient_detail_lv;
    /**
     * Parallel lists filled by GetContacts: entry i of the date list and entry i of the value list
     * come from the same JSON object, and both lists are passed together to the adapter.
     */
    ArrayList<String> bs_suger_date_list = new ArrayList<>();
    ArrayList<String> bs_value_list = new ArrayList<>();

    /**
     * Base endpoint; doInBackground appends the request id and the doctor and patient values to it
     * as query parameters.
     */
    private static String url = "https://secure.service.example/app/cpanel/appService.php?";
    String unique_id,patient_name,namePart,mobilePart;
    private static final String TAG_CONTACTS = "detail";
    private static final String TAG_UNIQUEID = "unique_id";
    private static final String TAG_NAME = "patient_name";
    private static final String TAG_AGE = "patient_age";
    private static final String TAG_SUGERDATE = "suger_date";
    private static final String TAG_VALUE = "value";
    ArrayList<HashMap<String, String>> contactList;
    HashMap<String, String> map = new HashMap<>();
    SessionManager session;
    String name;

    JSONArray detail = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_view_patient_bs_f);

        patient_detail_lv = (ListView) findViewById(android.R.id.list);

        Intent itu= getIntent();
        // Requires the launching intent to carry a "patient_name" extra; if it is missing,
        // patient_name is null and the StringTokenizer constructor below throws.
        patient_name=itu.getExtras().getString("patient_name");

        // Extra holds "name,mobile"
        StringTokenizer tokens = new StringTokenizer(patient_name,",");
        // nextToken throws NoSuchElementException if the extra holds no comma, so both parts are
        // required. Example: "Asha,9876543210" gives namePart "Asha" and mobilePart "9876543210".
        namePart = tokens.nextToken();
        mobilePart = tokens.nextToken();

        Log.e("1",namePart);
        Log.e("2",mobilePart);

        session = new SessionManager(getApplicationContext());
        // The doctor id comes from the stored session rather than from the intent, so the request
        // carries the logged-in doctor's id.
        unique_id = session.getUserDetails().get("unique_id");

        getSupportActionBar().setTitle(session.getDoctorName());

        name = session.getDoctorName();
        contactList = new ArrayList<>();

        t4 = (TextView) findViewById(R.id.col_value);
        t1 = (TextView) findViewById(R.id.pat_name);
        // Only the name part is displayed; the mobile part is logged and sent with the request.
        t1.setText(namePart);


   // graph

        graph=(Button)findViewById(R.id.graph_btn);


        graph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i=new Intent(Doctor_view_patient_bs_f_activity.this,Doctor_view_patient_sugar_fasting_graph_activity.class);
                // Forwards the whole unsplit "name,mobile" value, so the graph screen gets the
                // same combined extra this screen was given.
                i.putExtra("patient_name",patient_name);
                startActivity(i);

            }
        });

        // Started once per onCreate; the lists it fills are fields created with the activity, so a
        // recreated activity starts with empty lists and fetches again.
        new GetContacts().execute();
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread around doInBackground, so the lists
     * written in the background are read only after the worker has finished with them.
     */
    private class GetContacts extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            pdialog = new ProgressDialog(Doctor_view_patient_bs_f_activity.this);
            pdialog.setMessage("please wait");
            pdialog.setCancelable(false);
            // The user cannot dismiss the dialog; it stays until onPostExecute, which runs whether
            // the reply was null, failed to parse or parsed fully.
            pdialog.show();

        }

        @Override
        protected Void doInBackground(Void... arg0) {

            //URL
            Uri uri_final = Uri.parse(url).buildUpon()
                    .appendQueryParameter("id", "dianexus_blood_suger_fast_disp")
                    .appendQueryParameter("unique_id", unique_id)
                    .appendQueryParameter("patient_name", namePart)
                    .appendQueryParameter("patient_mobile", mobilePart)
                    .build();
            // Uri.Builder percent-encodes each parameter value, so a name containing spaces or
            // reserved characters reaches the server intact.
            String urlf = String.valueOf(uri_final);


            ServiceHandler sh = new ServiceHandler();

            // Making a request to url and getting response
            String str = sh.makeServiceCall(urlf, 1);

            Log.d("response:", ">" + str);

            // A null reply skips parsing and leaves both lists empty, so onPostExecute builds the
            // adapter from empty lists.
            if (str != null) {
                try {
                    JSONObject obj = new JSONObject(str);

                    // Getting JSON Array node
                    detail  = obj.getJSONArray(TAG_CONTACTS);

                    // Each element needs both "suger_date" and "value"; otherwise getString throws
                    // JSONException, which ends the loop but keeps the readings already added.
                    for (int i = 0; i < detail.length(); i++) {



                        JSONObject c = detail.getJSONObject(i);
                        String suger_date = c.getString(TAG_SUGERDATE);
                        String value = c.getString(TAG_VALUE);

                        bs_suger_date_list.add(suger_date);
                        bs_value_list.add(value);
                        //Adding value HashMap key => value
                        map.put(TAG_SUGERDATE, suger_date);
                        map.put(TAG_VALUE, value);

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

            // Dismiss the progress dialog
            pdialog.dismiss();

            // Updating parsed JSON data into ListView
            S_Fast_Adapter adapter =  new S_Fast_Adapter(Doctor_view_patient_bs_f_activity.this,bs_suger_date_list,bs_value_list);



            // Example: a reply of {"detail":[]} adds nothing to either list, so when the adapter
            // reports zero rows the toast is shown and the ListView is left without an adapter.
            if (adapter.getCount() == 0)
            {
                Toast.makeText(Doctor_view_patient_bs_f_activity.this, "Patient's suger_date and other details not available.", Toast.LENGTH_SHORT).show();
            }
            else
            {
                patient_detail_lv.setAdapter(adapter);

            }
        }
    }

}
