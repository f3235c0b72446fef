/*
 * Adds a lab for the signed-in doctor. onCreate sets up the session, a connectivity checker and
 * five EditTexts. On submit, if the device reports a connection, the listener copies all five
 * fields into the activity's fields, checks four of them and calls Insert, which passes them with
 * unique_id to userInsert. userInsert runs an AsyncTask that sends an "Insert_Doctor_Lab" request
 * and opens the labs dashboard when the JSON reply's message is "success". Lab time is sent even
 * when it is blank, because only name, address, phone and pincode are required.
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
import android.widget.EditText;
import android.widget.Toast;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.ConnectionDetector;
import com.obvobex.dianexus.services.RegisterUserClass;
import com.obvobex.dianexus.services.SessionManager;

import java.util.HashMap;

import org.json.JSONObject;

public class Doctor_labs_activity extends AppCompatActivity{

        /**
         * Name of the query parameter whose value tells the server which action to run.
         */
        private static final String TAG_ID = "id";
        private static final String TAG_DNAME = "lab_name";
        private static final String TAG_DADDRESS = "lab_address";
        private static final String TAG_DPincode = "lab_pincode";
        private static final String TAG_DPHONENO = "lab_phone";
        public static final String TAG_UNIQUEID = "unique_id";
        private static final String INSERT_URL = "https://secure.clinic-portal.example/cpanel/appService.php?";

        EditText DocAddress,DocPhoneno,DocPincode,Docname,DocTime;
        /**
         * These are written by the click listener and read by Insert, so they always hold the text
         * from the most recent submit.
         */
        String lab_name,lab_address,lab_phone,lab_pincode,lab_time;
        Button bInsert;
        SessionManager session;
        ConnectionDetector cd;
        /**
         * The flag is refreshed on every click, so it reflects connectivity at submit time rather
         * than at launch.
         */
        Boolean isInternetPresent = false;
        String unique_id;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_doc_labs);
                session = new SessionManager(getApplicationContext());
                HashMap<String, String> user = session.getUserDetails();
                // The doctor's unique_id from the session identifies whose lab list the new entry
                // joins on the server.
                unique_id = user.get("unique_id");
                getSupportActionBar().setTitle(session.getDoctorName());
                cd = new ConnectionDetector(getApplicationContext());

                Docname = (EditText) findViewById(R.id.et_doc_lab_1);
                DocAddress = (EditText) findViewById(R.id.et_doc_lab_2);
                DocPhoneno = (EditText) findViewById(R.id.et_doc_lab_3);
                DocPincode = (EditText) findViewById(R.id.et_doc_lab_4);
                DocTime = (EditText) findViewById(R.id.et_doc_lab_5);

                bInsert = (Button) findViewById(R.id.labs_submit);

                bInsert.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                                // Connectivity is checked before any field is read. When offline,
                                // a click shows a toast and sends nothing.
                                isInternetPresent = cd.isConnectingToInternet();
                                if (isInternetPresent) {

                                        lab_name = Docname.getText().toString();
                                        lab_address = DocAddress.getText().toString();
                                        lab_phone = DocPhoneno.getText().toString();
                                        lab_pincode = DocPincode.getText().toString();
                                        // Lab time is read but not validated, so it may be empty.
                                        lab_time= DocTime.getText().toString();

                                        // Example: name "X", address "Y", phone "1", pincode "2"
                                        // and an empty time pass this check and send lab_time="".
                                        // Untrimmed spaces also count as filled.
                                        if (!lab_name.equals("") && !lab_address.equals("") && !lab_phone.equals("") && !lab_pincode.equals("")) {


                                                Insert();
                                        } else {
                                                Toast.makeText(Doctor_labs_activity.this, "Please fill all details", Toast.LENGTH_SHORT).show();
                                                // This only lets the name field take focus; it does
                                                // not request focus.
                                                Docname.setFocusable(true);
                                        }
                                }else{
                                        // The toast uses the base context; the message tells the
                                        // user to reconnect before adding a lab.
                                        Toast.makeText(getBaseContext(), "Connect to internet to add lab details", Toast.LENGTH_SHORT).show();
                                }
                        }

                });
        }
        private void Insert() {

                // Argument order must match the params indexes that doInBackground reads, with
                // lab_time last as params[5].
                userInsert(unique_id,lab_name,lab_address, lab_phone, lab_pincode,lab_time);
        }

        private void userInsert(final String unique_id, final String lab_name, final String lab_address, final String lab_phone, final String lab_pincode, final String lab_time) {

                class UserInsertClass extends AsyncTask<String, Void, String> {

                        ProgressDialog loading;

                        @Override
                        protected void onPreExecute() {
                                super.onPreExecute();
                                // An indeterminate, cancelable dialog is shown before the request.
                                // Cancelling it only hides the dialog and does not stop the
                                // background work.
                                loading = ProgressDialog.show(Doctor_labs_activity.this, "Please Wait", null, true, true);
                        }

                        @Override
                        protected void onPostExecute(String s) {
                                super.onPostExecute(s);
                                loading.dismiss();
                                try {
                                        // A failed request yields "", which makes this constructor
                                        // throw. The catch then prints a stack trace and no toast
                                        // appears.
                                        JSONObject jo = new JSONObject(s);
                                        String msg = jo.optString("message");

                                        // The comparison ignores case, so "SUCCESS" is also
                                        // accepted. A missing message becomes "" through optString
                                        // and shows the error toast.
                                        if (msg.equalsIgnoreCase("success")) {
                                                Toast.makeText(Doctor_labs_activity.this, "Data saved!!!", Toast.LENGTH_LONG).show();
                                                // The dashboard is started without finishing this
                                                // activity, so it stays on the back stack.
                                                Intent i = new Intent(Doctor_labs_activity.this,Doctor_dash_labs_activity.class);
                                                startActivity(i);

                                        } else {
                                                Toast.makeText(Doctor_labs_activity.this, "OOPS!! Something went wrong. Try again" , Toast.LENGTH_LONG).show();
                                        }
                                } catch (Exception e) {

                                        e.printStackTrace();
                                }

                        }

                        @Override
                        protected String doInBackground(String... params) {

                                // The action value selects the server's insert handler. Each field
                                // is percent-encoded into the query string in params order.
                                Uri next = Uri.parse(INSERT_URL).buildUpon()
                                        .appendQueryParameter(TAG_ID, "Insert_Doctor_Lab")
                                        .appendQueryParameter("unique_id", params[0])
                                        .appendQueryParameter("lab_name", params[1])
                                        .appendQueryParameter("lab_address", params[2])
                                        .appendQueryParameter("lab_phone", params[3])
                                        .appendQueryParameter("lab_pincode", params[4])
                                        .appendQueryParameter("lab_time", params[5])
                                        .build();

                                RegisterUserClass ruc = new RegisterUserClass();
                                String result = "";

                                try {

                                        // Exceptions are swallowed, so result stays "" on any
                                        // failure.
                                        result = ruc.sendPostRequest(next.toString());
                                } catch (Exception e) {
                                }

                                Log.d("Result", result);
                                return result;
                        }
                }

                UserInsertClass ulc = new UserInsertClass();
                // execute runs onPreExecute and onPostExecute on the UI thread and doInBackground
                // on a worker thread, passing these six strings as params.
                ulc.execute(unique_id,lab_name,lab_address,lab_phone,lab_pincode,lab_time);

        }
}
