/*
 * Adds a pharmacy for the signed-in doctor. On submit, the click listener checks connectivity,
 * copies four EditTexts into the activity's fields and, if name, address and phone are non-empty,
 * calls Insert. Insert passes the fields with the session's unique_id to userInsert, whose
 * AsyncTask sends an "Insert_Doctor_Pharmacy" request. A "success" message in the JSON reply opens
 * the pharmacy dashboard; any other reply shows an error toast.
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

public class Doctor_pharmacies_activity extends AppCompatActivity {

    /**
     * Name of the query parameter whose value tells the server which action to run.
     */
    private static final String TAG_ID = "id";
    private static final String TAG_DNAME = "pharma_name";
    private static final String TAG_DADDRESS = "pharma_address";
    private static final String TAG_DPincode = "pharma_pincode";
    private static final String TAG_DPHONENO = "pharma_phone";
    private static final String INSERT_URL = "https://secure.clinic-portal.example/cpanel/appService.php?";

    EditText DocAddress,DocPhoneno,DocPincode,Docname;
    /**
     * These are written by the click listener and read by Insert, so they carry the text from the
     * latest submit.
     */
    String pharma_name,pharma_address,pharma_phone,pharma_pincode;
    Button bInsert;
    SessionManager session;
    ConnectionDetector cd;
    Boolean isInternetPresent = false;
    String unique_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_pharmacies);
        session = new SessionManager(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        // The doctor's unique_id from the session is sent with the new pharmacy so the server can
        // link the two.
        unique_id = user.get("unique_id");
        getSupportActionBar().setTitle(session.getDoctorName());
        cd = new ConnectionDetector(getApplicationContext());
        Docname = (EditText) findViewById(R.id.et_doc_pha_1);
        DocAddress = (EditText) findViewById(R.id.et_doc_pha_2);
        DocPhoneno = (EditText) findViewById(R.id.et_doc_pha_3);
        DocPincode = (EditText) findViewById(R.id.et_doc_pha_4);
        bInsert = (Button) findViewById(R.id.pha_submit);




        bInsert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Connectivity is checked at click time; when offline, a toast shows and no fields
                // are read.
                isInternetPresent = cd.isConnectingToInternet();
                if (isInternetPresent) {

                    pharma_name = Docname.getText().toString();
                    pharma_address = DocAddress.getText().toString();
                    pharma_phone = DocPhoneno.getText().toString();
                    pharma_pincode = DocPincode.getText().toString();
                    // Pincode is not part of this check. Example: name "A", address "B", phone "1"
                    // and an empty pincode pass and send pharma_pincode="". Untrimmed spaces also
                    // count as filled.
                    if (!pharma_name.equals("") && !pharma_address.equals("") && !pharma_phone.equals("")) {

                        Insert();
                    } else {
                        Toast.makeText(Doctor_pharmacies_activity.this, "Please fill all details", Toast.LENGTH_SHORT).show();
                        // This only allows the name field to take focus; it does not move focus to
                        // it.
                        Docname.setFocusable(true);
                    }
                }else{
                    Toast.makeText(getBaseContext(), "Connect to internet to add pharmacy details", Toast.LENGTH_SHORT).show();
                }
            }

        });
    }
    private void Insert() {

                // Argument order matches the params[0] to params[4] order that doInBackground
                // reads.
                userInsert(unique_id,pharma_name,pharma_address, pharma_phone, pharma_pincode);
    }

    private void userInsert(final String unique_id, final String pharma_name, final String pharma_address, final String pharma_phone, final String pharma_pincode) {

        class UserInsertClass extends AsyncTask<String, Void, String> {

            ProgressDialog loading;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // An indeterminate, cancelable dialog is shown first. Cancelling it does not stop
                // the request.
                loading = ProgressDialog.show(Doctor_pharmacies_activity.this, "Please Wait", null, true, true);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                loading.dismiss();
                try {
                    // A failed request gives "", and this constructor throws on it. The catch only
                    // prints a stack trace, so the user sees no toast.
                    JSONObject jo = new JSONObject(s);
                    String msg = jo.optString("message");

                    // The comparison ignores case. A missing message becomes "" through optString
                    // and leads to the error toast.
                    if (msg.equalsIgnoreCase("success")) {
                        Toast.makeText(Doctor_pharmacies_activity.this, "Data saved!!!", Toast.LENGTH_SHORT).show();
                        // The dashboard starts on top of this screen, which is not finished.
                        Intent i = new Intent(Doctor_pharmacies_activity.this,Doctor_dash_pharmacy_activity.class);
                        startActivity(i);
                    } else {
                        Toast.makeText(Doctor_pharmacies_activity.this, "OOPS!! Something went wrong. Try again" , Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }

            }

            @Override
            protected String doInBackground(String... params) {

                // The action value selects the server's insert handler, and each field becomes a
                // percent-encoded query parameter.
                Uri next = Uri.parse(INSERT_URL).buildUpon()
                        .appendQueryParameter(TAG_ID, "Insert_Doctor_Pharmacy")
                        .appendQueryParameter("unique_id", params[0])
                        .appendQueryParameter("pharma_name", params[1])
                        .appendQueryParameter("pharma_address", params[2])
                        .appendQueryParameter("pharma_phone", params[3])
                        .appendQueryParameter("pharma_pincode", params[4])
                        .build();

                RegisterUserClass ruc = new RegisterUserClass();
                String result = "";

                try {

                    // Any exception is swallowed, leaving result as "".
                    result = ruc.sendPostRequest(next.toString());
                } catch (Exception e) {
                }

                Log.d("Result", result);
                return result;
            }
        }

        UserInsertClass ulc = new UserInsertClass();
        // These five strings become doInBackground's params, in this order.
        ulc.execute(unique_id,pharma_name,pharma_address,pharma_phone,pharma_pincode);

    }
}
