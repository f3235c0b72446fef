/*
 * Records one blood-pressure reading for the logged-in patient in a local database and posts
 * database contents to the service. onCreate shows the session name and today's date as
 * dd-MM-yyyy. The date icon opens SelectDateFragment, whose choice comes back through
 * populateSetDate. The enter button checks the date and both pressures, stores them with insertBP,
 * opens Patient_utility_tools and finishes. Every onPause with a connection composes JSON from the
 * local database and posts it through patientSendBpRecords, so finishing after a save triggers an
 * upload straight away.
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
import com.obvobex.dianexus.services.ConnectionDetector;
import com.obvobex.dianexus.services.Patient_Session;
import com.obvobex.dianexus.services.RegisterUserClass;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;

public class Patient_bp_record_activity extends AppCompatActivity {

    EditText  edt1,edt2,edt4,edt5;
    /**
     * edt3 is a TextView rather than an input. Its date comes from today's date or the picker,
     * never from typing.
     */
    TextView txt1,txt2,edt3;
    Button enter;
    String patient_name,bp_date,systalic_bp,diastolic_bp;
    String patient_mobile;
    String password;
    Patient_Session session;
    /**
     * Local database helper, used for the insert, for composing the upload JSON and for
     * updateSyncStatus1.
     */
    com.obvobex.dianexus.databases.Patients_Records patients_records;
    String jsonRecords;
    String email3, pass3;
    /**
     * Endpoint that receives the blood-pressure POST.
     */
    String url = "https://service.example/cpanel/appService.php?";
    ConnectionDetector cd;
    ImageView date;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_bp_record_activity);

        patients_records = new com.obvobex.dianexus.databases.Patients_Records(this);
        session = new Patient_Session(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();

        password = user.get("password");
        patient_name = user.get("patient_name");
        patient_mobile = user.get("patient_mobile");

        getSupportActionBar().setTitle(session.getDoctorName());


        cd = new ConnectionDetector(getApplicationContext());

        txt1 = (TextView) findViewById(R.id.pat_name_text_view);
        txt2 = (TextView) findViewById(R.id.pat_age_text_view);
        edt3 = (TextView) findViewById(R.id.date_edit_text);
        edt4 = (EditText) findViewById(R.id.sys_bp_edit_text);
        edt5 = (EditText) findViewById(R.id.di_bp_edit_text);
        enter = (Button) findViewById(R.id.bp_enter_btn);

        date = (ImageView) findViewById(R.id.date);
        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDate(v);
            }
        });

        // setting the name
        txt1.setText(patient_name);

        //Date will be the current date
        Calendar c3 = Calendar.getInstance();
        // This is the same dd-MM-yyyy shape that populateSetDate builds, so the field looks the
        // same whether or not the picker is used.
        SimpleDateFormat sdf3 = new SimpleDateFormat("dd-MM-yyyy");
        String strdate3 = sdf3.format(c3.getTime());
        edt3.setText(strdate3);


        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                patient_name = txt1.getText().toString();
                bp_date = edt3.getText().toString();
                systalic_bp = edt4.getText().toString();
                diastolic_bp = edt5.getText().toString();


                // Only empty strings are rejected; a value made of spaces passes. The name is not
                // part of this check.
                if(!bp_date.equals("") && !systalic_bp.equals("") && !diastolic_bp.equals("")){

                    // password and patient_mobile come from the session, and the other values are
                    // read from the screen.
                    HashMap<String, String> queryValues = new HashMap<String, String>();
                    queryValues.put("password", password);
                    queryValues.put("patient_name", txt1.getText().toString());
                    queryValues.put("patient_mobile", patient_mobile.toString());
                    queryValues.put("bp_date", edt3.getText().toString());
                    queryValues.put("systalic_bp", edt4.getText().toString());
                    queryValues.put("diastolic_bp", edt5.getText().toString());


                    if (edt3.getText().toString() == null && txt1.getText().toString().trim().length() == 0 && password.toString() == null && patient_mobile.toString() == null && edt4.getText().toString() == null && edt5.getText() == null ) {
                        Toast.makeText(getApplicationContext(), "Please enter complete data" ,Toast.LENGTH_LONG).show();

                    }else{

                        // The reading is stored locally first. The upload happens in onPause,
                        // which the finish() call below brings about.
                        patients_records.insertBP(queryValues);
                        Intent i1 = new Intent(Patient_bp_record_activity.this,Patient_utility_tools.class);
                        startActivity(i1);
                        // Removes this form from the back stack, so leaving Patient_utility_tools
                        // does not return to it.
                        finish();
                        Toast.makeText(Patient_bp_record_activity.this, "Data saved successfully ", Toast.LENGTH_SHORT).show();

                    }



                }
                else
                {
                    Toast.makeText(Patient_bp_record_activity.this, "Fields cannot be left empty" , Toast.LENGTH_SHORT).show();
                }


            }
        });

    }

    @Override
    public void onPause()
    {
        super.onPause();

        // Without a connection nothing is sent, and the reading stays only in the local database
        // until a later pause with a connection.
        if (cd.isConnectingToInternet()){
            jsonRecords=patients_records.composeJSONBpfromSQLite();
            patientSendBpRecords(jsonRecords, password);
        }
    }

    /**
     * Posts a form body with id=patient_bp_local, the password and the JSON as bp_data to url on a
     * background thread. It calls updateSyncStatus1 only when the reply's message field equals
     * "success", ignoring case.
     */
    public void patientSendBpRecords(final String jsonRecords, final String password) {
        class patientBpRecords extends AsyncTask<String, Void, String> {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                try {
                    // An empty result from a failed request, or a reply that is not JSON, throws
                    // here and is caught, so updateSyncStatus1 is not called.
                    JSONObject jsonResponse = new JSONObject(s);
                    if (jsonResponse.optString("message").equalsIgnoreCase("success")) {
                        patients_records.updateSyncStatus1();
                    }
                } catch (Exception exp) {
                    exp.printStackTrace();
                }
            }
            @Override
            protected String doInBackground(String... params) {
                String data = null;
                try {
                    // Every key and value is URL-encoded as UTF-8, so ampersands, braces and
                    // quotes inside the JSON do not split the form fields.
                    data = URLEncoder.encode("id", "UTF-8") + "=" + URLEncoder.encode("patient_bp_local", "UTF-8");
                    data += "&" + URLEncoder.encode("password", "UTF-8") + "=" + URLEncoder.encode(password, "UTF-8");
                    data += "&" + URLEncoder.encode("bp_data", "UTF-8") + "=" + URLEncoder.encode(jsonRecords, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                RegisterUserClass ruc = new RegisterUserClass();
                String result="";
                try {
                    // Any exception from the request is swallowed, which leaves result as an empty
                    // string.
                    result = ruc.sendPostRequest1(url, data);
                }catch(Exception e)
                {}
                Log.d("uuurrrllll", url);
                Log.d("Result", result);
                return result;
            }
        }
        patientBpRecords ulc = new patientBpRecords();
        // The arguments passed to execute are not read; doInBackground uses the captured final
        // parameters.
        ulc.execute(jsonRecords,password);
    }



    /**
     * Uses the framework fragment manager, which matches the android.app DialogFragment base
     * class.
     */
    public void selectDate(View view) {
        DialogFragment newFragment = new SelectDateFragment();
        newFragment.show(getFragmentManager(), "Date Picker");
    }

    /**
     * month arrives 1-based. A day or month below 10 gets a leading zero; for example day 5 and
     * month 3 give "05-03-" plus the year, and day 12 and month 11 give "12-11-" plus the year.
     */
    public void populateSetDate(int year, int month, int day) {

        if(month < 10){
            if(day< 10){
                String date2 = "0" + day +"-" + "0"+ month +"-" + year ;
                edt3.setText(date2);
            }
            else{
                String date3 = day +"-" + "0"+ month +"-" + year ;
                edt3.setText(date3);
            }
        }
        else if(day < 10){
            String date6 = "0" + day +"-" + month +"-" + year ;
            edt3.setText(date6);

        }else{
            String date4 = day +"-" + month +"-" + year ;
            edt3.setText(date4);

        }


    }

    /**
     * Static and public so the framework can recreate the fragment itself, for example after a
     * rotation.
     */
    public static class SelectDateFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState){
            // The picker opens on today's date, not on the date the field already shows.
            final Calendar calendar = Calendar.getInstance();
            int yy = calendar.get(Calendar.YEAR);
            int mm = calendar.get(Calendar.MONTH);
            int dd = calendar.get(Calendar.DAY_OF_MONTH);
            return new DatePickerDialog(getActivity(), this, yy, mm, dd);

        }

        /**
         * DatePicker reports months starting at 0, hence mm+1. The cast requires the host activity
         * to be Patient_bp_record_activity.
         */
        @Override
        public void onDateSet(DatePicker view, int yy, int mm, int dd){
            ((Patient_bp_record_activity) getActivity()).populateSetDate(yy, mm+1, dd);
        }

    }

}
