/*
 * Records a lipid profile for the logged-in patient in local storage and uploads stored lipid data
 * to a server whenever the screen pauses with a connection. The Enter button copies the form
 * fields into a map with the session password and mobile number and hands it to
 * Patients_Records.insertlipidrecords. It then opens Patient_utility_tools and finishes, and that
 * pause triggers the upload. onPause asks Patients_Records for a JSON of lipid records and posts
 * it form-encoded from an AsyncTask. A reply whose "message" is "success" calls updateSyncStatus4.
 * The date field starts at today in dd-MM-yyyy form and changes only through the date-picker
 * fragment, which calls populateSetDate.
 */
package com.obvobex.dianexus.patientActivity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.databases.Patients_Records;
import com.obvobex.dianexus.services.ConnectionDetector;
import com.obvobex.dianexus.services.Patient_Session;
import com.obvobex.dianexus.services.RegisterUserClass;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;

public class Patient_lipid_record_activity extends AppCompatActivity {
    EditText edt2,edt4,edt5,edt6,edt7,edt8;
    TextView edt3;
    Button enter;
    ConnectionDetector cd;
    TextView txt1,txt2;
    /**
     * Scratch copies of the form and session values; each Enter tap overwrites the form ones.
     */
    String lipid_date,patient_name,ldl_cholesterol,hdl_cholesterol,total_tholesterol,non_hdl_cholesterol,fasting_triglycerides,vldl_cholestrol,patient_mobile,password;
    ImageView date;
    Patient_Session session;
    Patients_Records patients_records;
    /**
     * Base endpoint for the upload; the request data goes in the POST body built in
     * doInBackground, not in this query string.
     */
    String url="https://portal.example/cpanel/appService.php?";
    String jsonRecords;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_patient_lipid_record);

        patients_records = new Patients_Records(this);
        session = new Patient_Session(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        password = user.get("password");
        getSupportActionBar().setTitle(session.getDoctorName());
        patient_name = user.get("patient_name");
        patient_mobile = user.get("patient_mobile");

        txt1=(TextView)findViewById(R.id.pat_name_text_view);
        txt2=(TextView)findViewById(R.id.pat_age_text_view);
        // A TextView rather than an EditText, so the date can only be the initial value or a
        // picked one.
        edt3=(TextView)findViewById(R.id.date_edit_text);
        edt2=(EditText)findViewById(R.id.vldl_edit_text);
        edt4=(EditText)findViewById(R.id.ldl_edit_text);
        edt5=(EditText)findViewById(R.id.hdl_edit_text);
        edt6=(EditText)findViewById(R.id.total_edit_text);
        edt7=(EditText)findViewById(R.id.non_hdl_edit_text);
        edt8=(EditText)findViewById(R.id.fast_try_edit_text);
        enter=(Button)findViewById(R.id.btn_lipid_enter);
        date=(ImageView)findViewById(R.id.date);
        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDate(v);
            }
        });

        txt1.setText(patient_name);

        // Uses the same dd-MM-yyyy shape that populateSetDate produces, so the stored date has one
        // format whichever way it was set.
        Calendar c3 = Calendar.getInstance();
        SimpleDateFormat sdf3 = new SimpleDateFormat("dd-MM-yyyy");
        String strdate3 = sdf3.format(c3.getTime());
        edt3.setText(strdate3);

        cd=new ConnectionDetector(getApplicationContext());

        enter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                patient_name = txt1.getText().toString();
                lipid_date = edt3.getText().toString();
                ldl_cholesterol = edt4.getText().toString();
                hdl_cholesterol = edt5.getText().toString();
                total_tholesterol = edt6.getText().toString();
                non_hdl_cholesterol = edt7.getText().toString();
                fasting_triglycerides = edt8.getText().toString();
                vldl_cholestrol = edt2.getText().toString();

                // Keys, including spellings such as "total_tholesterol" and "vldl_cholestrol",
                // must match what insertlipidrecords reads. Values are not checked, so an empty
                // field is stored as an empty string.
                HashMap<String, String> queryValues = new HashMap<String, String>();
                queryValues.put("password",password);
                queryValues.put("patient_name", txt1.getText().toString());
                queryValues.put("patient_mobile",patient_mobile);
                queryValues.put("lipid_date", edt3.getText().toString());
                queryValues.put("ldl_cholesterol", edt4.getText().toString());
                queryValues.put("hdl_cholesterol", edt5.getText().toString());
                queryValues.put("total_tholesterol", edt6.getText().toString());
                queryValues.put("non_hdl_cholesterol", edt7.getText().toString());
                queryValues.put("fasting_triglycerides", edt8.getText().toString());
                queryValues.put("vldl_cholestrol",vldl_cholestrol);

                patients_records.insertlipidrecords(queryValues);
                Toast.makeText(getBaseContext(),"Data Saved Successfully",Toast.LENGTH_SHORT).show();

                Intent i1 = new Intent(Patient_lipid_record_activity.this, Patient_utility_tools.class);
                startActivity(i1);
                // finish() keeps Back on Patient_utility_tools from returning to the filled form.
                // The pause it causes runs onPause, which uploads the row just inserted.
                finish();
            }
        });
    }
    @Override
    public void onPause(){
        super.onPause();
        // With no connection nothing is sent and the rows stay local until a later pause finds
        // one.
        if(cd.isConnectingToInternet()) {
            jsonRecords = patients_records.composeJSONlipidfromSQLite();
            System.out.println("lipidsync" + jsonRecords);
            patientSendlipidRecords(jsonRecords, password);
        }
    }
    /**
     * The arguments passed to execute are not read; doInBackground uses the captured final
     * parameters instead.
     */
    public void patientSendlipidRecords(final String jsonRecords,final String password) {
        class patientlipidRecords extends AsyncTask<String, Void, String> {


            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                try{
                    JSONObject jsonObject = new JSONObject(s);
                    // optString gives "" for a missing key, so any other reply leaves sync status
                    // unchanged. An unparseable reply, such as the empty string from a failed
                    // request, throws inside the try and is only printed.
                    if(jsonObject.optString("message").equalsIgnoreCase("success")) {
                        patients_records.updateSyncStatus4();
                    }
                }
                catch(Exception e){
                    e.printStackTrace();
               }
            }


            @Override
            protected String doInBackground(String... params) {

                String data = null;
                try {
                    // Builds the body as id=patient_lipid_profile_local&password=…&lipid_data=…,
                    // encoding each name and value as UTF-8.
                    data = URLEncoder.encode("id", "UTF-8") + "=" + URLEncoder.encode("patient_lipid_profile_local", "UTF-8");
                    data += "&" + URLEncoder.encode("password", "UTF-8") + "=" + URLEncoder.encode(password, "UTF-8");
                    data += "&" + URLEncoder.encode("lipid_data", "UTF-8") + "=" + URLEncoder.encode(jsonRecords, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                RegisterUserClass ruc = new RegisterUserClass();
                String result = "";
                try {
                    // Any exception leaves result as "", which onPostExecute fails to parse, so
                    // nothing is marked synced.
                    result = ruc.sendPostRequest1(url,data);
                } catch (Exception e) {
                }
                Log.d("lipidsync", result);
                return result;
            }
        }
        patientlipidRecords ulc = new patientlipidRecords();
        ulc.execute(jsonRecords, password);
    }
    public void selectDate(View view) {
        // A new fragment is shown on each tap under the tag "Date Picker".
        DialogFragment newFragment = new SelectDateFragment();
        newFragment.show(getFragmentManager(), "Date Picker");
    }

    /**
     * A static fragment, so that the system can re-create it, for example on rotation. onDateSet
     * writes into the date field of the activity that it is attached to.
     */
    public static class SelectDateFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener{
        /**
         * Builds the DatePicker dialog shown by selectDate(View) in the parent class
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar calendar = Calendar.getInstance();
            // Calendar.MONTH is zero-based, which is why onDateSet passes mm + 1.
            int yy = calendar.get(Calendar.YEAR);
            int mm = calendar.get(Calendar.MONTH);
            int dd = calendar.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(getActivity(), this, yy, mm, dd);
        }
        /**
         * Called when a date is picked; displays it in the parent class' date field
         */
        @Override
        public void onDateSet(DatePicker view, int yy, int mm, int dd) {

            ((Patient_lipid_record_activity) getActivity()).populateSetDate(yy, mm + 1, dd);
        }
    }

    /**
     * This method is called from SelectDateFragment
     */
    public void populateSetDate(int year, int month, int day) {

        // Pads day and month separately to two digits. For example, day 7 of month 11 gives
        // "07-11-" followed by the year, and day 12 of month 3 gives "12-03-" followed by the
        // year.
        if (month < 10) {
            if (day < 10) {
                edt3.setText("0" + day + "-" + "0" + month + "-" + year);
            } else {
                edt3.setText(day + "-" + "0" + month + "-" + year);
            }
        } else {
            if (day < 10) {
                edt3.setText("0" + day + "-" + month + "-" + year);
            } else {
                edt3.setText(day + "-" + month + "-" + year);
            }
        }
    }
}
