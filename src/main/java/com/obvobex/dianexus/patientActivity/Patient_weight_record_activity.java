/*
 * Records a patient's weight for a chosen date in the local Patients_Records store and uploads
 * stored weights in the background. onCreate loads the patient's identity from the session, fills
 * the date with today as dd-MM-yyyy and wires a date picker and the enter button. Enter checks
 * both fields, inserts one row and moves on to Patient_utility_tools. Whenever the screen pauses
 * while connected, composeJSONweightfromSQLite builds the payload and SendWeightRecords posts it.
 * Only a reply whose message is "success" leads to updateSyncStatus.
 */
package com.obvobex.dianexus.patientActivity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * The patient records a weight, stored locally; the unsynced weights are sent when the screen
 * pauses.
 */
public class Patient_weight_record_activity extends AppCompatActivity {

    TextView txt1, edt3;
    EditText edt4;
    Button enter;
    ImageView date;
    String password, patient_mobile;
    Patient_Session session;
    Patients_Records patients_records;
    ConnectionDetector cd;
    /**
     * Base address of the POST; the operation id travels in the request body built in
     * SendWeightRecords.
     */
    String url = "https://service.example/cpanel/appService.php?";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_weight_record);

        patients_records = new Patients_Records(this);
        session = new Patient_Session(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        // The session keeps the patient's unique id under "password"; it goes into each local row
        // and into the POST body.
        password = user.get("password");
        patient_mobile = user.get("patient_mobile");
        getSupportActionBar().setTitle(session.getDoctorName());
        cd = new ConnectionDetector(getApplicationContext());

        txt1 = (TextView) findViewById(R.id.pat_name_text_view);
        edt3 = (TextView) findViewById(R.id.date_edit_text);
        edt4 = (EditText) findViewById(R.id.weight_edit_text);
        enter = (Button) findViewById(R.id.weight_enter_btn);
        date = (ImageView) findViewById(R.id.date);

        txt1.setText(user.get("patient_name"));
        // Uses the same dd-MM-yyyy form that the picker writes, so dates from either source look
        // alike in the store.
        edt3.setText(new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime()));

        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today, not on the date already shown in the field.
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(Patient_weight_record_activity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int yy, int mm, int dd) {
                        // DatePicker months are zero-based, hence mm + 1; picking day 5 of the
                        // third month writes "05-03-" followed by the year.
                        edt3.setText(String.format("%02d-%02d-%d", dd, mm + 1, yy));
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date field always holds text from onCreate or the picker, so in practice
                // this check catches an empty weight; the weight is stored as typed.
                if (edt3.getText().toString().equals("") || edt4.getText().toString().equals("")) {
                    Toast.makeText(Patient_weight_record_activity.this, "Fields cannot be left empty", Toast.LENGTH_SHORT).show();
                } else {
                    HashMap<String, String> queryValues = new HashMap<String, String>();
                    queryValues.put("password", password);
                    // The name comes from the label that onCreate filled from the session.
                    queryValues.put("patient_name", txt1.getText().toString());
                    queryValues.put("patient_mobile", patient_mobile);
                    queryValues.put("weight_date", edt3.getText().toString());
                    queryValues.put("weight", edt4.getText().toString());
                    // Saving here is local only; the upload happens in onPause, which runs as this
                    // activity finishes after starting the next screen.
                    patients_records.insertweight(queryValues);
                    Toast.makeText(Patient_weight_record_activity.this, "Data saved successfully ", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(Patient_weight_record_activity.this, Patient_utility_tools.class));
                    finish();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // With no connection nothing is sent, and the stored weights wait for a later pause.
        if (cd.isConnectingToInternet()) {
            // The payload is built on the main thread before the task starts and arrives as
            // params[0].
            new SendWeightRecords().execute(patients_records.composeJSONweightfromSQLite());
        }
    }

    private class SendWeightRecords extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            // Starts as "", so any failure while encoding or posting returns the empty string,
            // which the JSONObject parse in onPostExecute then rejects.
            String result = "";
            try {
                // Form-encoded body; both values are URL-encoded as UTF-8 because the JSON payload
                // contains characters such as quotes, braces and ampersands.
                String data = "id=patient_weight_local&password=" + URLEncoder.encode(password, "UTF-8")
                        + "&weight_data=" + URLEncoder.encode(params[0], "UTF-8");
                result = new RegisterUserClass().sendPostRequest1(url, data);
            } catch (Exception e) {
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                // optString gives "" when message is absent, so only an explicit "success", in any
                // letter case, leads to updateSyncStatus.
                if (new JSONObject(s).optString("message").equalsIgnoreCase("success")) {
                    patients_records.updateSyncStatus();
                }
            } catch (Exception e) {
                // Any other reply, or a parse error, leaves the local rows as they are, and they
                // are posted again on the next pause.
                e.printStackTrace();
            }
        }
    }
}
