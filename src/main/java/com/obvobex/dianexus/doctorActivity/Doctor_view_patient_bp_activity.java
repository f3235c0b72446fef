/*
 * Shows a patient's blood pressure records as a list and links to the graph screen. onCreate
 * splits the "name,mobile" extra, shows the name part and wires the graph button to pass the same
 * extra to Doctor_view_bp_record_graph_activity, which splits it again. It then starts
 * GetContacts. GetContacts shows a progress dialog, fetches the "patient_bp_disp" records in the
 * background and fills three parallel lists. onPostExecute dismisses the dialog and either binds
 * BP_Adapter over those lists or shows a toast when there are no rows.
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
import com.obvobex.dianexus.services.BP_Adapter;
import com.obvobex.dianexus.services.ServiceHandler;
import com.obvobex.dianexus.services.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Doctor_view_patient_bp_activity extends AppCompatActivity {
    private static final String TAG_CONTACTS = "detail";
    private static final String TAG_NAME = "patient_name";
    private static final String TAG_AGE = "patient_age";

    private static final String TAG_BPDATE = "bp_date";
    private static final String TAG_SYSTOLICBP = "systolic_bp";
    private static final String TAG_DISTOLICBP = "diastolic_bp";
    private static final String TAG_UNIQUEID = "unique_id";
    private static String url = "https://clinic-api.example/service/cpanel/appService.php?";
    SessionManager session;
    String unique_id, patient_name;
    ListView patient_detail_lv;
    private ProgressDialog pdialog;
    TextView t1,t4,t2,t3,t5;
    Button graph;
    String name;

    /**
     * The three lists stay in step: index i of each one holds the date, systolic and diastolic
     * values of the same record.
     */
    ArrayList<String> bp_date_list = new ArrayList<String>();
    ArrayList<String> systolic_list = new ArrayList<String>();
    ArrayList<String> diastolic_list = new ArrayList<String>();

    HashMap<String, String> map = new HashMap<String, String>();
    JSONArray detail = null;
    ArrayList<HashMap<String, String>> contactList;
    String namePart,mobilePart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_view_bp_record);
        patient_detail_lv = (ListView) findViewById(android.R.id.list);
        Intent intent = getIntent();
        patient_name = intent.getExtras().getString("patient_name");
        // The extra must contain a comma; StringTokenizer skips empty tokens, so "Name" alone or
        // ",12345" makes the second nextToken throw NoSuchElementException.
        StringTokenizer tokens = new StringTokenizer(patient_name, ",");
        namePart = tokens.nextToken();
        mobilePart = tokens.nextToken();
        Log.e("1",namePart);
        Log.e("2",mobilePart);
        session = new SessionManager(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        unique_id = user.get("unique_id");
        getSupportActionBar().setTitle(session.getDoctorName());

        name= session.getDoctorName();
        contactList = new ArrayList<HashMap<String, String>>();
        t4 =(TextView)findViewById(R.id.col_sys_bp);
        t1 =(TextView)findViewById(R.id.pat_name);
        t5 =(TextView)findViewById(R.id.col_dias_bp);
        // The header shows only the part before the first comma.
        t1.setText(namePart);
        graph= (Button) findViewById(R.id.graph_btn);
        graph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Doctor_view_patient_bp_activity.this, Doctor_view_bp_record_graph_activity.class);
                // patient_name still holds the full "name,mobile" extra, because this class never
                // reassigns it, so the graph screen can split it the same way.
                i.putExtra("patient_name", patient_name);
                startActivity(i);
            }
        });
        new GetContacts().execute();



    }

    private class GetContacts extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute(){
            super.onPreExecute();

            // The dialog is created and shown on the UI thread before the request starts, and it
            // cannot be cancelled.
            pdialog = new ProgressDialog(Doctor_view_patient_bp_activity.this);
            pdialog.setMessage("please wait");
            pdialog.setCancelable(false);
            pdialog.show();


        }

        @Override
        protected Void doInBackground(Void... arg0){

            // Same parameters as the graph screen, but with the "patient_bp_disp" action.
            Uri uri_final = Uri.parse(url).buildUpon()
                    .appendQueryParameter("id","patient_bp_disp")
                    .appendQueryParameter("unique_id",unique_id)
                    .appendQueryParameter("patient_name",namePart)

                    .appendQueryParameter("patient_mobile",mobilePart)
                    .build();

            String url = String.valueOf(uri_final);

            ServiceHandler servicehandler = new ServiceHandler();
            String jsonString = servicehandler.makeServiceCall(url,1);
            Log.d("response:", ">" + jsonString);
            // A null response skips parsing; the lists stay empty, which leads to the toast in
            // onPostExecute.
            if(jsonString!=null){
                try{
                    JSONObject jsonobj = new JSONObject(jsonString);
                    detail = jsonobj.getJSONArray(TAG_CONTACTS);

                    for (int i=0; i<detail.length(); i++){

                        JSONObject c= detail.getJSONObject(i);
                        String bp_date = c.getString(TAG_BPDATE);
                        String systolic_bp = c.getString(TAG_SYSTOLICBP);
                        String diastolic_bp = c.getString(TAG_DISTOLICBP);

                        // Values are kept as raw strings here, with no date or number parsing, so
                        // malformed readings still appear in the list.
                        bp_date_list.add(bp_date);
                        systolic_list.add(systolic_bp);
                        diastolic_list.add(diastolic_bp);

                        map.put(TAG_BPDATE, bp_date);
                        map.put(TAG_SYSTOLICBP, systolic_bp);
                        map.put(TAG_DISTOLICBP, diastolic_bp);
                        contactList.add(map);

                   }



                } catch (JSONException e) {
                    // A parse error partway through keeps the records already appended, and those
                    // are still shown.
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

            // The dialog is dismissed before either outcome so it never stays over the result.
            if (pdialog.isShowing())
                pdialog.dismiss();
            BP_Adapter adapter=new  BP_Adapter(Doctor_view_patient_bp_activity.this,bp_date_list,systolic_list, diastolic_list);
            // When the adapter reports no rows, a toast replaces the list and no adapter is bound.
            if (adapter.getCount() ==0) {
                Toast.makeText(Doctor_view_patient_bp_activity.this, "Patient's bp_date and other details not available.", Toast.LENGTH_SHORT).show();
            } else {
                // show listview
                patient_detail_lv.setAdapter(adapter);
            }



        }
    }
}
