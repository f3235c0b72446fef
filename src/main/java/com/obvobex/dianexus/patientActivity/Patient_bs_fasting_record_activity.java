/*
 * Lets the patient enter a fasting blood sugar reading with a date, stores it through
 * Patients_Records, and pushes stored records to the remote service. onCreate loads the patient
 * identifiers from Patient_Session, pre-fills today's date and wires up the date picker and Enter
 * button. Enter saves a row, opens Patient_utility_tools and finishes this screen. Each onPause
 * with a connection composes JSON from the stored records and posts it, and a "success" reply
 * makes Patients_Records update its sync status. SelectDateFragment returns the picked date
 * through populateSetDate.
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

public class Patient_bs_fasting_record_activity extends AppCompatActivity {

    /**
     * Base address that the sync task posts its form body to.
     */
    String url = "https://app-service.example/cpanel/appService.php?";


    ImageView date;
    TextView edt3, txt1, txt2;
    EditText edt4;
    Button enter;
    /**
     * suger_date and value are read again on every Enter tap; password and patient_mobile come
     * from the session once.
     */
    String patient_name, suger_date, password,value,patient_mobile;


    com.obvobex.dianexus.databases.Patients_Records patients_records;


    // Session Manager Class
    Patient_Session session;

    // Check Connection
    ConnectionDetector cd;

    /**
     * Holds the JSON built on the most recent onPause and is passed to the sync task.
     */
    String jsonRecords;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_bs_fasting_record);
        patients_records = new com.obvobex.dianexus.databases.Patients_Records(this);

        // Session class instance
        session = new Patient_Session(getApplicationContext());


        // get user data from session
        HashMap<String, String> user = session.getUserDetails();

        // get password
        password = user.get("password");
        getSupportActionBar().setTitle(session.getDoctorName());

        // get patient_name
         patient_name = user.get("patient_name");
         // patient_mobile is stored with every saved row.
         patient_mobile = user.get("patient_mobile");

        // Check Internet
        cd = new ConnectionDetector(getApplicationContext());

        // views
        enter = (Button) findViewById(R.id.bs_f_enter_btn);
        txt1 = (TextView) findViewById(R.id.pat_name_text_view);
        txt2 = (TextView) findViewById(R.id.pat_age_text_view);
        // The date field is a TextView, so it changes only through the pre-fill below or
        // populateSetDate.
        edt3 = (TextView) findViewById(R.id.date_edit_text);
        edt4 = (EditText) findViewById(R.id.bs_f_edit_text);

        // Set Name
        txt1.setText(patient_name);

        // Get date from Datepicker
        date = (ImageView) findViewById(R.id.date);
        // Tapping the calendar icon opens SelectDateFragment.
        date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectDate(v);
            }
        });

        //set current date
        Calendar c3 = Calendar.getInstance();
        // Today's date is pre-filled in the same dd-MM-yyyy form populateSetDate writes, so the
        // reading can be saved without opening the picker.
        SimpleDateFormat sdf3 = new SimpleDateFormat("dd-MM-yyyy");
        String strdate3 = sdf3.format(c3.getTime());
        edt3.setText(strdate3);


        // Saves only when both the date and the reading are non-empty strings.
        enter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // get all input data
                patient_name = txt1.getText().toString();
                suger_date = edt3.getText().toString();
                value = edt4.getText().toString();

                // check all fields
                if ((!suger_date.equals("")) && (!value.equals(""))) {

                    //send data to sqlite
                    HashMap<String, String> queryValues = new HashMap<String, String>();
                    // These keys are the column names insertSugar_fasting reads; the reading goes
                    // under "fast_data".
                    queryValues.put("password", password);
                    queryValues.put("patient_name", txt1.getText().toString());
                    queryValues.put("patient_mobile", patient_mobile);
                    queryValues.put("suger_date", edt3.getText().toString());
                    queryValues.put("fast_data", edt4.getText().toString());


                    if ((edt3.getText().toString() == null) && (txt1.getText().toString().trim().length() == 0) && (password.toString() == null) && (patient_mobile.toString() == null)&& (edt4.getText().toString() == null)) {
                        // Tell the user to enter patient_name
                        Toast.makeText(getApplicationContext(),
                                "Please enter User name", Toast.LENGTH_LONG)
                                .show();
                    } else {
                        // send data to sqlite
                        patients_records.insertSugar_fasting(queryValues);

                        // Finishing stops Back from returning to the filled form. It also triggers
                        // onPause, so the new row is synced right after saving when a connection
                        // exists.
                        Intent intent = new Intent(Patient_bs_fasting_record_activity.this, Patient_utility_tools.class);
                        startActivity(intent);
                        Patient_bs_fasting_record_activity.this.finish();
                        Toast.makeText(Patient_bs_fasting_record_activity.this, "Data saved successfully ", Toast.LENGTH_SHORT).show();
                    }


                } else {
                    // Nothing is stored when either field is empty.
                    Toast.makeText(Patient_bs_fasting_record_activity.this, "Fields cannot be left empty",
                            Toast.LENGTH_SHORT).show();


                }

            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        // The sync runs on every pause, not only after a save, so records left over from an
        // earlier failed sync are retried.
        if (cd.isConnectingToInternet()) {

            // Patients_Records decides which stored rows go into this JSON.
            jsonRecords = patients_records.composeJSONSugar_fastingfromSQLite();
            patientSendbs_fasting_recordRecords(jsonRecords,password);

        }

    }

    /**
     * The inner task reads the captured final jsonRecords and password rather than its execute
     * arguments.
     */
    public void patientSendbs_fasting_recordRecords(final String jsonRecords, final String password) {
        class patientbs_fasting_recordRecords extends AsyncTask<String, Void, String> {


            @Override
            protected void onPreExecute() {

                super.onPreExecute();

            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                try {
                    // An empty result from a failed post makes JSONObject throw; the catch leaves
                    // the sync status unchanged, so the rows are sent again on a later pause.
                    JSONObject jObj = new JSONObject(s);
                    String message = jObj.optString("message");


                    // The match ignores case, so "Success" also counts.
                    if (message.equalsIgnoreCase("success")) {

                        // Update Sync_status to sync complete

                        patients_records.updateSyncStatus2();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected String doInBackground(String... params) {
                String data = null;
                try {

                    // Builds an url-encoded body
                    // id=patient_bs_fast_local&password=...&fast_data=..., with each part encoded.
                    // For example, the JSON characters { and " become %7B and %22.
                    data = URLEncoder.encode("id", "UTF-8")
                            + "=" + URLEncoder.encode("patient_bs_fast_local", "UTF-8");

                    data += "&" + URLEncoder.encode("password", "UTF-8") + "="
                            + URLEncoder.encode(password, "UTF-8");

                    data += "&" + URLEncoder.encode("fast_data", "UTF-8")
                            + "=" + URLEncoder.encode(jsonRecords, "UTF-8");

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // result starts empty, so an exception from the post hands "" to onPostExecute.
                RegisterUserClass ruc = new RegisterUserClass();

                String result = "";
                try {

                    result = ruc.sendPostRequest1(url, data);
                } catch (Exception e) {
                }

                Log.d("uuurrrllll", url);
                Log.d("Result", result);

                return result;
            }
        }

        patientbs_fasting_recordRecords ulc = new patientbs_fasting_recordRecords();
        ulc.execute(jsonRecords,password);
    }


    public void selectDate(View v) {
        DialogFragment newFragment = new SelectDateFragment();
        newFragment.show(getFragmentManager(), "Date Picker");
    }

    // Date code
    public void populateSetDate(int year, int month, int day) {


        // month arrives already 1-based. Day and month are padded to two digits: day 7, month 3
        // gives "07-03-" plus the year, while day 12, month 11 needs no padding.
        if (month < 10) {
            if (day < 10) {

                edt3.setText("0" + day + "-0" + month + "-" + year);

            } else {
                edt3.setText(day + "-0" + month + "-" + year);
            }
        } else {
            if (day < 10) {
                edt3.setText("0" + day + "-" + month + "-" + year);

            } else {
                edt3.setText(day + "-" + month + "-" + year);
            }

        }

    }

    /**
     * The static class can be recreated by the framework. It reaches the activity by casting
     * getActivity, so it works only when hosted by this activity.
     */
    public static class SelectDateFragment extends DialogFragment implements
            DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The picker opens on today's date.
            final Calendar calendar = Calendar.getInstance();
            int yy = calendar.get(Calendar.YEAR);
            int mm = calendar.get(Calendar.MONTH);
            int dd = calendar.get(Calendar.DAY_OF_MONTH);

            return new DatePickerDialog(getActivity(), this, yy, mm, dd);
        }

        /**
         * Calendar months run from 0 to 11, so one is added before calling populateSetDate.
         */
        @Override
        public void onDateSet(DatePicker view, int yy, int mm, int dd) {

            ((Patient_bs_fasting_record_activity) getActivity()).populateSetDate(yy, mm + 1, dd);
        }
    }


}
