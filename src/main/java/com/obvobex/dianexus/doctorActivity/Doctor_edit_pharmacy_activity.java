/*
 * Lets the signed-in doctor edit one pharmacy record. onCreate reads the record's id, name,
 * address, pincode and phone from the launching Intent's extras and prefills four EditTexts. On
 * submit, the click listener copies the edited text back into the activity's fields, and Insert
 * hands them with the session's unique_id to userInsert. userInsert runs an AsyncTask that sends
 * an "Update_Pharmacy_Display" request, and the JSON reply decides whether the pharmacy list
 * screen opens or an error toast shows.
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
import com.obvobex.dianexus.services.RegisterUserClass;
import com.obvobex.dianexus.services.SessionManager;

import java.util.HashMap;

import org.json.JSONObject;

public class Doctor_edit_pharmacy_activity extends AppCompatActivity{

    /**
     * Name of the query parameter whose value tells the server which action to run.
     */
    private static final String TAG_ID = "id";
    private static final String TAG_DNAME = "pharma_name";
    private static final String TAG_DADDRESS = "pharma_address";
    private static final String TAG_DPincode = "pharma_pincode";
    private static final String TAG_DPHONENO = "pharma_phone";
    public static final String TAG_UNIQUEID = "unique_id";
    private static final String INSERT_URL = "https://secure.clinic-portal.example/cpanel/appService.php?";

    EditText DocAddress,DocPhoneno,DocPincode,Docname;
    /**
     * These fields are shared by onCreate, the click listener and Insert. pharma_id is set once
     * from the Intent and has no input field, so the update always targets the record the screen
     * was opened for.
     */
    String pharma_name,pharma_address,pharma_phone,pharma_pincode,pharma_id;
    Button bInsert;
    SessionManager session;
    String unique_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_pharmacy);
        session = new SessionManager(getApplicationContext());
        // The doctor's unique_id from the session is sent with the update along with the pharmacy
        // fields.
        HashMap<String, String> user = session.getUserDetails();
        unique_id = user.get("unique_id");
        getSupportActionBar().setTitle(session.getDoctorName());

        Intent intent = getIntent();
        // getExtras() returns null when the Intent carries no extras, so this screen must be
        // started with all five extras. The "position" value is sent back unchanged as pharma_id.
        pharma_id = intent.getExtras().getString("position");
        System.out.println("pharmId"+pharma_id);

        pharma_name = intent.getExtras().getString("Name");
        pharma_address = intent.getExtras().getString("Address");
        pharma_pincode =intent.getExtras().getString("Pincode");
        pharma_phone = intent.getExtras().getString("Phone");


        Docname = (EditText) findViewById(R.id.et_doc_pha_1);
        DocAddress = (EditText) findViewById(R.id.et_doc_pha_2);
        DocPhoneno = (EditText) findViewById(R.id.et_doc_pha_3);
        DocPincode = (EditText) findViewById(R.id.et_doc_pha_4);
        // Prefilling means that submitting without changes resends the original values.
        Docname.setText(pharma_name);
        DocAddress.setText(pharma_address);
        DocPhoneno.setText(pharma_phone);
        DocPincode.setText(pharma_pincode);

        bInsert = (Button) findViewById(R.id.edit_pha_submit);

        bInsert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reading the fields again at click time replaces the values from the Intent, so
                // the request carries exactly what is on screen.
                pharma_name = Docname.getText().toString();
                pharma_address = DocAddress.getText().toString();
                pharma_phone = DocPhoneno.getText().toString();
                pharma_pincode = DocPincode.getText().toString();

                // All four fields must be non-empty. The text is not trimmed, so an address of " "
                // counts as filled and passes.
                if (!pharma_name.equals("") && !pharma_address.equals("") && !pharma_phone.equals("") && !pharma_pincode.equals("")) {

                    Insert();
                } else {
                    Toast.makeText(Doctor_edit_pharmacy_activity.this, "Please fill all details", Toast.LENGTH_SHORT).show();
                    // setFocusable(true) only allows the name field to take focus; it does not
                    // move the cursor there.
                    Docname.setFocusable(true);
                }
            }

        });
    }
    private void Insert() {

        // Passes the current field values in the same order that doInBackground later reads as
        // params[0] to params[5].
        userInsert(unique_id,pharma_name,pharma_address, pharma_phone, pharma_pincode,pharma_id);
    }

    private void userInsert(final String unique_id, final String pharma_name, final String pharma_address, final String pharma_phone, final String pharma_pincode, final String pharma_id) {

        class UserInsertClass extends AsyncTask<String, Void, String> {

            ProgressDialog loading;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // An indeterminate, cancelable dialog is shown on the UI thread before the
                // background work starts. Cancelling it hides the dialog but does not stop the
                // request.
                loading = ProgressDialog.show(Doctor_edit_pharmacy_activity.this, "Please Wait", null, true, true);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                loading.dismiss();
                try {
                    // If the request failed, s is "", and new JSONObject("") throws. The catch
                    // then only prints a stack trace, so the user sees no message.
                    JSONObject jo = new JSONObject(s);
                    // optString gives "" when "message" is missing, which sends the reply to the
                    // error toast.
                    String msg = jo.optString("message");

                    if (msg.equalsIgnoreCase("success")) {
                        Toast.makeText(Doctor_edit_pharmacy_activity.this, "Data saved!!!", Toast.LENGTH_LONG).show();

                        // The list screen is started without finishing this one, so pressing back
                        // returns to the edit form.
                        Intent i = new Intent(Doctor_edit_pharmacy_activity.this,Doctor_view_pharmacy_activity.class);
                        startActivity(i);


                    } else {
                        Toast.makeText(Doctor_edit_pharmacy_activity.this, "OOPS!! Something went wrong. Try again" , Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }

            }

            @Override
            protected String doInBackground(String... params) {

                // Every value travels as a percent-encoded query parameter; the action name
                // selects the server's update handler.
                Uri next = Uri.parse(INSERT_URL).buildUpon()
                        .appendQueryParameter(TAG_ID, "Update_Pharmacy_Display")
                        .appendQueryParameter("unique_id", params[0])
                        .appendQueryParameter("pharma_name", params[1])
                        .appendQueryParameter("pharma_address", params[2])
                        .appendQueryParameter("pharma_phone", params[3])
                        .appendQueryParameter("pharma_pincode", params[4])
                        .appendQueryParameter("pharma_id", params[5])
                        .build();

                RegisterUserClass ruc = new RegisterUserClass();
                String result = "";

                try {

                    // Any exception is swallowed here, which leaves result as "". onPostExecute
                    // then handles that empty reply.
                    result = ruc.sendPostRequest(next.toString());
                } catch (Exception e) {
                }

                Log.d("Result", result);
                return result;
            }
        }

        UserInsertClass ulc = new UserInsertClass();
        ulc.execute(unique_id,pharma_name,pharma_address,pharma_phone,pharma_pincode,pharma_id);

    }
}
