/*
 * Lets a signed-in doctor search their patients by name or by mobile number and open one patient's
 * record. Choosing a radio button shows the matching input field and attaches a text watcher to
 * it. Every finished edit starts a new background task, which queries the remote service with the
 * doctor's unique_id and the typed text. The task parses the returned "detail" array into
 * "name,mobile" strings and, back on the main thread, replaces the list adapter with them. Tapping
 * a row sends that row's value to the record screen. The radio and row listeners are attached only
 * if a connection was present when the screen was created.
 */
package com.obvobex.dianexus.doctorActivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.ConnectionDetector;
import com.obvobex.dianexus.services.ServiceHandler;
import com.obvobex.dianexus.services.SessionManager;
import com.obvobex.dianexus.util.PatientSummary_Adapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Doctor_view_patient_data_activity extends AppCompatActivity {

    /**
     * Base endpoint for both searches; each task appends id, unique_id and the search text as
     * query parameters through Uri.Builder, which encodes them.
     */
    private static String url = "https://api.example/app/cpanel/appService.php?";

    private ProgressDialog pdialog;
    private ProgressDialog pdialog1;

    //JSON Node Names
    private static final String TAG_NAME = "patient_name";
    /**
     * Keys read from each entry of the "detail" array. The same strings also name the query
     * parameter carrying the typed text: TAG_MOBILE for the number search and TAG_NAME for the
     * name search.
     */
    private static final String TAG_MOBILE = "patient_mobile";

    JSONArray detail = null;

    private  getJsonByNumber gnnn;
    private  getJsonByName gnm;
    ArrayList<HashMap<String, String>> contactList;
    ArrayList<String> patient_mobile_list = new ArrayList<String>();
    TextWatcher nameWatcher, numberWatcher;

    HashMap<String, String> map = new HashMap<String, String>();

    String name;
    /**
     * Read from the session in onCreate and sent with every search. It is set before any search
     * can start, because searches begin only from user edits, which come after onCreate returns.
     */
    String unique_id;
    SessionManager session;
    PatientSummary_Adapter adapter;
    ConnectionDetector cd;
    Boolean isInternetPresent = false;

    EditText inputName, inputNumber;
    ListView patientlist;
    RadioGroup rg2;
    RadioButton byname, bynumber;

    /**
     * enter_name and enter_number are written on the main thread just before a task is executed,
     * and read later by that task's doInBackground.
     */
    String enter_number,patient_name,enter_name;

    private static final String TAG_CONTACTS = "detail";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_view_patient_data);

        gnm = new getJsonByName();
        gnnn = new getJsonByNumber();

        patientlist = (ListView) findViewById(R.id.patientlist);
        inputName = (EditText) findViewById(R.id.filterText);
        inputNumber = (EditText) findViewById(R.id.filterNumber);

        rg2 = (RadioGroup) findViewById(R.id.radioGrp);
        byname = (RadioButton) findViewById(R.id.radioname);
        bynumber = (RadioButton) findViewById(R.id.radionumber);

        cd = new ConnectionDetector(getApplicationContext());
        // Connectivity is checked once here. When offline, no listeners are attached, so the
        // screen stays inert until it is created again.
        isInternetPresent = cd.isConnectingToInternet();

        if (isInternetPresent){
        rg2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The branch is chosen from the buttons' checked states, not from checkedId.
                if (byname.isChecked()) {
                    inputNumber.setVisibility(View.GONE);
                    inputName.setFocusable(true);
                    inputName.setHint("Enter the name");
                    inputName.setVisibility(View.VISIBLE);

                    // Removing the previous watcher before adding a new one keeps at most one
                    // watcher per field. Without it, each toggle back to this option would add
                    // another watcher, and each edit would launch several requests.
                    inputName.removeTextChangedListener(nameWatcher);
                    inputName.addTextChangedListener(nameWatcher = new TextWatcher() {

                        // Runs after every edit, deletions included, so clearing the field still
                        // sends a request with an empty name.
                        public void afterTextChanged(Editable s) {
                            patientlist.setVisibility(View.VISIBLE);
                            enter_name = inputName.getText().toString();
                            SearchByName();
                        }

                        // The list is hidden while text is changing and shown again in
                        // afterTextChanged.
                        public void beforeTextChanged(CharSequence s, int start,
                                                      int count, int after) {
                            patientlist.setVisibility(View.GONE);
                        }

                        public void onTextChanged(CharSequence s, int start,
                                                  int before, int count) {
                            patientlist.setVisibility(View.GONE);
                        }
                    });

                }
                else if (bynumber.isChecked()){
                    inputName.setVisibility(View.GONE);
                    inputNumber.setFocusable(true);
                    inputNumber.setHint("Enter the number");
                    inputNumber.setVisibility(View.VISIBLE);

                    inputNumber.removeTextChangedListener(numberWatcher);
                    inputNumber.addTextChangedListener(numberWatcher = new TextWatcher() {

                        public void afterTextChanged(Editable s) {
                            new getJsonByName().cancel(true);
                            patientlist.setVisibility(View.VISIBLE);
                            enter_number = inputNumber.getText().toString();
                            SearchByNumber();
                        }

                        public void beforeTextChanged(CharSequence s, int start,
                                                      int count, int after) {
                            patientlist.setVisibility(View.GONE);
                        }

                        public void onTextChanged(CharSequence s, int start,
                                                  int before, int count) {
                            patientlist.setVisibility(View.GONE);
                        }
                    });
                }

            }
        });

        contactList = new ArrayList<HashMap<String, String>>();

        session = new SessionManager(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        unique_id = user.get("unique_id");
        // The action bar shows the doctor's name stored in the session.
        getSupportActionBar().setTitle(session.getDoctorName());

        patientlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The row value is whatever the adapter returns for that position, turned into a
                // string; it is forwarded under the "p_name" extra.
                String p_name = String.valueOf(parent.getItemAtPosition(position));
                Intent i = new Intent(getApplicationContext(), Doctor_view_patient_record_activity.class);
                i.putExtra("p_name", p_name);
                startActivity(i);
            }
        });
        }
        else {
            Toast.makeText(getBaseContext(), "Connect to internet to view patient's details", Toast.LENGTH_SHORT).show();
        }

    }

    public void SearchByName(){
        // A fresh task is created per call because an AsyncTask instance can be executed only
        // once. On the platform's default serial executor, searches run one after another in the
        // order started, and each one replaces the shown list when it finishes.
        new getJsonByName().execute();
    }

    public void SearchByNumber(){
        new getJsonByNumber().execute();
    }

    private class getJsonByNumber extends AsyncTask<Void,Void,String> {
        // each search keeps its own results, so a search still running changes no list that is shown
        ArrayList<String> found = new ArrayList<String>();

        protected void onPreExecute() {
            super.onPreExecute();
            pdialog1 = new ProgressDialog(Doctor_view_patient_data_activity.this);
            pdialog1.setMessage("please wait");
            pdialog1.setCancelable(false);
        }

        @Override
        protected String doInBackground(Void... params) {
            // Example query for typed "555": id=patient_autoSearch_byMobile&unique_id=<session
            // id>&patient_mobile=555.
            Uri uri_final = Uri.parse(url).buildUpon()
                    .appendQueryParameter("id", "patient_autoSearch_byMobile")
                    .appendQueryParameter("unique_id",unique_id)
                    .appendQueryParameter(TAG_MOBILE,enter_number)
                    .build();
            String url1 = String.valueOf(uri_final);
            ServiceHandler sh = new ServiceHandler();
            String jsonStr = sh.makeServiceCall(url1, 1);
            Log.d("SERVER RESPONSE", ">" + jsonStr);
            // No response (null) or exactly the failure message, compared ignoring case, gives
            // "failure". Any other text is parsed as JSON.
            if (jsonStr == null || jsonStr.equalsIgnoreCase("{\"message\":\"failure\"}"))
                return "failure";
            else {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    // getJSONArray throws if "detail" is missing or not an array, and getString
                    // throws if an entry lacks either key; both go to the catch and return
                    // "error". An empty array returns "success" with no rows, so the list is
                    // cleared and no toast appears.
                    detail = jsonObj.getJSONArray(TAG_CONTACTS);
                    for (int i = 0; i < detail.length(); i++) {
                        JSONObject c = detail.getJSONObject(i);

                        String patient_name = c.getString(TAG_NAME);
                        String patient_mobile = c.getString(TAG_MOBILE);

                        // Each row is stored as "name,mobile", for example name "A" and mobile
                        // "555" become "A,555". This comma form is what the adapter receives.
                        found.add(patient_name + "," + patient_mobile);
                        patient_mobile_list.add(patient_mobile);

                        map.put(TAG_NAME, patient_name);
                        map.put(TAG_MOBILE, patient_mobile);
                        contactList.add(map);
                    }
                    return "success";
                } catch (JSONException e) {
                    e.printStackTrace();
                    return "error";
                }
            }
        }

        /**
         * Runs on the main thread and builds a new adapter over this task's own results each time.
         */
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (pdialog1.isShowing()) ;
            super.onPostExecute(result);
            // "failure" and "error" both lead to the same toast, and the adapter set by an earlier
            // search stays in place.
            if (result.equals("success")) {
                adapter = new PatientSummary_Adapter(Doctor_view_patient_data_activity.this, found);
                patientlist.setAdapter(adapter);

                adapter.notifyDataSetChanged();
            } else {
                Toast.makeText(getBaseContext(), "No patients found", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private class getJsonByName extends AsyncTask<Void,Void,String> {
        ArrayList<String> found = new ArrayList<String>();

        protected void onPreExecute() {
            super.onPreExecute();
            pdialog = new ProgressDialog(Doctor_view_patient_data_activity.this);
            pdialog.setMessage("please wait");
            pdialog.setCancelable(false);
            }
            @Override
            protected String doInBackground(Void... params) {
                // Same steps as the number search, but with id patient_autoSearch and the typed
                // name sent under patient_name.
                Uri uri_final1 = Uri.parse(url).buildUpon()
                    .appendQueryParameter("id", "patient_autoSearch")
                    .appendQueryParameter("unique_id",unique_id)
                    .appendQueryParameter(TAG_NAME,enter_name)
                    .build();
            String url = String.valueOf(uri_final1);
            ServiceHandler sh = new ServiceHandler();
            String jsonStr = sh.makeServiceCall(url, 1);
            Log.d("SERVER RESPONSE", ">" + jsonStr);
                if (jsonStr == null || jsonStr.equalsIgnoreCase("{\"message\":\"failure\"}"))
                    return "failure";
                else {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    detail = jsonObj.getJSONArray(TAG_CONTACTS);
                    for (int i = 0; i < detail.length(); i++) {
                        JSONObject c = detail.getJSONObject(i);

                        String patient_name = c.getString(TAG_NAME);
                        String patient_mobile = c.getString(TAG_MOBILE);

                        found.add(patient_name + "," + patient_mobile);
                        patient_mobile_list.add(patient_mobile);

                        map.put(TAG_NAME, patient_name);
                        map.put(TAG_MOBILE, patient_mobile);
                        contactList.add(map);
                    }
                    return "success";
                } catch (JSONException e) {
                    e.printStackTrace();
                    return "error";
                }
            }
        }

        /**
         * Handles results exactly as the number search does: it swaps in this task's rows on
         * success and shows a toast otherwise.
         */
        protected void onPostExecute(String result) {
            if (pdialog.isShowing()) ;
            super.onPostExecute(result);
            if (result.equals("success")) {
                adapter = new PatientSummary_Adapter(Doctor_view_patient_data_activity.this, found);
                patientlist.setAdapter(adapter);

                adapter.notifyDataSetChanged();
            } else {
                Toast.makeText(getBaseContext(), "No patients found", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
