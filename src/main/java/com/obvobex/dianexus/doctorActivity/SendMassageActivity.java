/*
 * Lets a signed-in doctor send a message to all patients, or to those matching a chosen locality,
 * pincode or patient name. Checking a radio button shows the matching AutoCompleteTextView and
 * starts one of three lookup tasks. Each task fetches that category's values for this doctor into
 * the shared responseList and attaches them as suggestions. The send button checks connectivity
 * and the message text, then picks the target from the checked button. It passes that target, the
 * doctor's unique_id and the timestamp taken in onCreate to doctorSendMessage, whose background
 * task sends the request and returns to the dashboard when the reply is the expected one.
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
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.ConnectionDetector;
import com.obvobex.dianexus.services.RegisterUserClass;
import com.obvobex.dianexus.services.ServiceHandler;
import com.obvobex.dianexus.services.SessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SendMassageActivity extends AppCompatActivity {

    Button sendMessage;
    EditText sendMessageText;
    RadioButton all, locality, pin, namee;
    RadioGroup rg;
    AutoCompleteTextView atv1,atv2,atv3;
    TextView displaymessage;
    String message,msg_locality,msg_pin,msg_namee;
    /**
     * Holds the array parsed by whichever lookup task ran last; all three tasks overwrite it.
     */
    JSONArray detail = null;
    /**
     * Each lookup's onPreExecute swaps in a new list, doInBackground fills it, and onPostExecute
     * wraps it in the adapter for that category's field.
     */
    List<String> responseList = new ArrayList<String>();
    /**
     * Shared by the three lookup tasks: each creates its own dialog here before fetching and
     * dismisses it after. The dialog is not cancelable, so it blocks the screen for the whole
     * fetch.
     */
    private ProgressDialog pdialog;
    Boolean isInternetPresent = false;
    ConnectionDetector cd;
    // url to make request
    private static String url = "https://service.example/cpanel/appService.php?";
    private static String url_category = "https://service.example/cpanel/appService.php?";
    // JSON Node names
    private static final String TAG_LOCALITY = "patient_city";
    private static final String TAG_PIN = "pincode";
    private static final String TAG_NAME = "patient_name";
    String entered_city,entered_pin,entered_name,category;
    SessionManager session;
    String unique_id,dateTime,doctor_name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doctor_sendmessage);
        session = new SessionManager(getApplicationContext());
        // The doctor's unique_id comes from the saved session and is sent with every lookup and
        // every message.
        HashMap<String, String> user = session.getUserDetails();
        unique_id = user.get("unique_id");
        getSupportActionBar().setTitle(session.getDoctorName());
        cd = new ConnectionDetector(getApplicationContext());
        Date dNow = new Date();
        // Locale.ENGLISH keeps the month abbreviation and the AM/PM marker in English whatever the
        // device language is.
        SimpleDateFormat ft = new SimpleDateFormat("dd-MMM-yyyy hh:mm aa", Locale.ENGLISH);
        // Formatted once when the screen opens, so every message sent from this instance carries
        // that time rather than the time of the click.
        dateTime= ft.format(dNow);
        all = (RadioButton) findViewById(R.id.all_radio_btn);
        locality = (RadioButton) findViewById(R.id.locality_radio_btn);
        pin = (RadioButton) findViewById(R.id.pin_radio_btn);
        namee = (RadioButton) findViewById(R.id.name_radio_btn);
        atv1 = (AutoCompleteTextView) findViewById(R.id.locality_msg_edit_text);
        atv2 = (AutoCompleteTextView) findViewById(R.id.pin_msg_edit_text);
        atv3 = (AutoCompleteTextView) findViewById(R.id.name_msg_edit_text);
        sendMessage = (Button) findViewById(R.id.sendMessage_button);
        sendMessageText = (EditText) findViewById(R.id.doctor_send_message_text);
        displaymessage = (TextView) findViewById(R.id.messageDisplay);
        rg = (RadioGroup) findViewById(R.id.rdg);

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group,int checkedId) {

                // Decides by the buttons' checked state rather than checkedId. Each time locality,
                // pin or name is chosen, a fresh lookup runs, so choosing it again fetches again.
                // INVISIBLE hides the other fields but keeps their layout space.
                if (locality.isChecked()) {
                    atv1.setVisibility(View.VISIBLE);
                    atv2.setVisibility(View.INVISIBLE);
                    atv3.setVisibility(View.INVISIBLE);
                    new getJsonLocality().execute();
                } else if (pin.isChecked()) {
                    atv2.setVisibility(View.VISIBLE);
                    atv1.setVisibility(View.INVISIBLE);
                    atv3.setVisibility(View.INVISIBLE);
                    new getJsonPin().execute();
                } else if (namee.isChecked()) {
                    atv3.setVisibility(View.VISIBLE);
                    atv1.setVisibility(View.INVISIBLE);
                    atv2.setVisibility(View.INVISIBLE);
                    new getJsonName().execute();
                } else if (all.isChecked()) {
                    atv1.setVisibility(View.INVISIBLE);
                    atv2.setVisibility(View.INVISIBLE);
                    atv3.setVisibility(View.INVISIBLE);


                }

            }
        });


        sendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked again on every click, before the message text is even
                // read.
                isInternetPresent = cd.isConnectingToInternet();

                if (isInternetPresent) {
                    message = sendMessageText.getText().toString();
                    // Only an empty message is refused here; whitespace counts as text.
                    if(message.equals("")){
                        Toast.makeText(getApplicationContext(), "Please Type Your Message", Toast.LENGTH_LONG).show();
                    }
                    else if (all.isChecked()) {
                        category="all";
                        doctorSendMessage(unique_id, message,dateTime,category);
                    }
                    else if (locality.isChecked()) {
                        category = atv1.getText().toString();
                        msg_locality = category;
                        doctorSendMessage(unique_id,message,dateTime,msg_locality);
                    }
                    else if (pin.isChecked()) {
                        category = atv2.getText().toString();
                        msg_pin = category;
                        doctorSendMessage(unique_id,message,dateTime, msg_pin);
                    }
                    else if (namee.isChecked()) {
                        category = atv3.getText().toString();
                        msg_namee = category;
                        doctorSendMessage(unique_id,message,dateTime, msg_namee);
                    }

                }

                else {
                    Toast.makeText(getBaseContext(), "Connect to internet to send message", Toast.LENGTH_SHORT).show();

                }

            }
        });
    }


    /**
     * The parameters shadow the activity fields of the same names. They are passed to execute in a
     * fixed order and read by index in doInBackground, so that order (unique_id, message,
     * dateTime, category) must stay in step on both sides.
     */
    public void doctorSendMessage(String unique_id, String message,String dateTime,String category) {
        class DoctorSendMessage extends AsyncTask<String, Void, String> {

            ProgressDialog loading;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Cancelable, so the user can dismiss the dialog without stopping the request.
                loading = ProgressDialog.show(SendMassageActivity.this, "Please Wait", null, true, true);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                loading.dismiss();
                try {
                    // An empty result from a failed request makes this constructor throw; the
                    // catch only prints the trace and no toast appears.
                    JSONObject jobj = new JSONObject(s);
                    String message = jobj.optString("message");

                    // Success is recognised only by this reply text, ignoring case. On success the
                    // dashboard is started and this activity finished, so Back does not return to
                    // the filled-in form.
                    if (message.equalsIgnoreCase("Message Sent")) {
                        Intent in = new Intent(SendMassageActivity.this, Doctor_dashboard_activity.class);
                        startActivity(in);
                        Toast.makeText(getBaseContext(), "Message send Succesfully", Toast.LENGTH_SHORT).show();
                        SendMassageActivity.this.finish();

                    } else {
                        Toast.makeText(getApplicationContext(), "Please check your username and password", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected String doInBackground(String... params) {
                // appendQueryParameter percent-encodes each value; for example, message "Hi there"
                // becomes message=Hi%20there. The whole request is carried in the query string of
                // the URL passed to sendPostRequest.
                Uri uri = Uri.parse(url).buildUpon()
                        .appendQueryParameter("id", "send_doctor_message")
                        .appendQueryParameter("unique_id", params[0])
                        .appendQueryParameter("message",params[1])
                        .appendQueryParameter("dateTime",params[2])
                        .appendQueryParameter("category", params[3])
                        .build();
                RegisterUserClass ruc = new RegisterUserClass();
                String result = "";
                try {
                    // Failures are swallowed, leaving result as "", which onPostExecute then fails
                    // to parse.
                    result = ruc.sendPostRequest(uri.toString());
                } catch (Exception e) {
                }
                Log.d("Result", result);
                return result;
            }
        }
        DoctorSendMessage ulc = new DoctorSendMessage();
        ulc.execute(unique_id, message,dateTime,category);
    }


    /**
     * Fetches this doctor's patient names as suggestions for the name field, using the shared
     * responseList, detail and pdialog fields.
     */
    private class getJsonName extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // fresh list so suggestions of other categories are not mixed in
            responseList = new ArrayList<String>();
            pdialog = new ProgressDialog(SendMassageActivity.this);
            pdialog.setMessage("please wait");
            pdialog.setCancelable(false);
            pdialog.show();
        }

        @Override
        protected Void doInBackground(Void... key) {
            // The request asks for category patient_name; the reply is expected to hold a
            // "patient_name" array whose elements each carry a "patient_name" string.
            Uri uri_final = Uri.parse(url_category).buildUpon()
                    .appendQueryParameter("id","get_patient_data")
                    .appendQueryParameter("unique_id", unique_id)
                    .appendQueryParameter("category", "patient_name")
                    .build();

            String url = String.valueOf(uri_final);
            System.out.println("uuu " + url);
            ServiceHandler sh = new ServiceHandler();
            // Making a request to url and getting response
            String str = sh.makeServiceCall(url, 1);
            Log.d("SERVER RESPONSE", String.valueOf(str));
            // A null response is only logged, so the list stays empty and the field gets an
            // adapter with no suggestions.
            if (str != null) {
                try {
                    JSONObject obj = new JSONObject(str);
                    // Getting JSON Array node
                    detail = obj.getJSONArray(TAG_NAME);

                    for (int i = 0; i < detail.length(); i++) {
                        JSONObject c = detail.getJSONObject(i);
                        entered_name = c.getString(TAG_NAME);
                        // arraylist add
                        responseList.add(entered_name);
                        Log.e("Name: ", entered_name);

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
            if (pdialog.isShowing()) ;
            pdialog.dismiss();
            ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(SendMassageActivity.this, android.R.layout.simple_dropdown_item_1line, responseList);
            // Threshold 1 makes suggestions drop down after the first typed character.
            atv3.setThreshold(1);
            atv3.setAdapter(adapter3);

        }
    }
    /**
     * Same flow as getJsonName, but for pincodes and the pin field atv2.
     */
    private class getJsonPin extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // fresh list so suggestions of other categories are not mixed in
            responseList = new ArrayList<String>();
            pdialog = new ProgressDialog(SendMassageActivity.this);
            pdialog.setMessage("please wait");
            pdialog.setCancelable(false);
            pdialog.show();
        }

        @Override
        protected Void doInBackground(Void... key) {
            // The request asks for category pincode, and the reply is read from a "pincode" array
            // whose elements each hold a "pincode" string.
            Uri uri_final = Uri.parse(url_category).buildUpon()
                    .appendQueryParameter("id","get_patient_data")
                    .appendQueryParameter("unique_id", unique_id)
                    .appendQueryParameter("category", "pincode")
                    .build();
            String url = String.valueOf(uri_final);
            ServiceHandler sh = new ServiceHandler();
            // Making a request to url and getting response
            String str = sh.makeServiceCall(url, 1);
            Log.d("SERVER RESPONSE", String.valueOf(str));
            if (str != null) {
                try {
                    JSONObject obj = new JSONObject(str);
                    // Getting JSON Array node
                    detail = obj.getJSONArray(TAG_PIN);

                    for (int i = 0; i < detail.length(); i++) {
                        JSONObject c = detail.getJSONObject(i);
                        entered_pin = c.getString(TAG_PIN);
                        // arraylist add
                        responseList.add(entered_pin);
                        Log.e("Pin: ", entered_pin);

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
            if (pdialog.isShowing()) ;
            pdialog.dismiss();
            ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(SendMassageActivity.this, android.R.layout.simple_dropdown_item_1line, responseList);
            atv2.setThreshold(1);
            atv2.setAdapter(adapter2);

        }
    }
    /**
     * Same flow as getJsonName, but for localities and the locality field atv1.
     */
    private class getJsonLocality extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // fresh list so suggestions of other categories are not mixed in
            responseList = new ArrayList<String>();
            pdialog = new ProgressDialog(SendMassageActivity.this);
            pdialog.setMessage("please wait");
            pdialog.setCancelable(false);
            pdialog.show();
        }

        @Override
        protected Void doInBackground(Void... key) {
            // The request asks for category "locality", while the reply is read from an array
            // under "patient_city", with each element's "patient_city" string as the suggestion.
            Uri uri_final = Uri.parse(url_category).buildUpon()
                    .appendQueryParameter("id","get_patient_data")
                    .appendQueryParameter("unique_id", unique_id)
                    .appendQueryParameter("category", "locality")
                    .build();

            String url = String.valueOf(uri_final);
            ServiceHandler sh = new ServiceHandler();
            // Making a request to url and getting response
            String str = sh.makeServiceCall(url, 1);
            Log.d("SERVER RESPONSE", String.valueOf(str));
            if (str != null) {
                try {
                    JSONObject obj = new JSONObject(str);
                    // Getting JSON Array node
                    detail = obj.getJSONArray(TAG_LOCALITY);

                    for (int i = 0; i < detail.length(); i++) {
                        JSONObject c = detail.getJSONObject(i);
                        entered_city = c.getString(TAG_LOCALITY);

                        // arraylist add
                        responseList.add(entered_city);
                        Log.e("City: ", entered_city);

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
            if (pdialog.isShowing()) ;
            pdialog.dismiss();

            // The adapter wraps the list just filled, which was freshly created in onPreExecute,
            // so suggestions from other categories do not appear here.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(SendMassageActivity.this, android.R.layout.simple_dropdown_item_1line, responseList);
            atv1.setThreshold(1);
            atv1.setAdapter(adapter);

        }

    }


}
