/*
 * Lists the messages a doctor has sent to the signed-in patient. onCreate reads the patient's
 * session values and, if a network connection is present, starts GetContacts; otherwise it shows a
 * toast and leaves the list empty with no adapter set. GetContacts shows a blocking progress
 * dialog, calls the app service on a worker thread with the session values as query parameters,
 * and parses the "doctor_message" array into messageList. Back on the UI thread it dismisses the
 * dialog and binds the filled list to the RecyclerView.
 */
package com.obvobex.dianexus.patientActivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Toast;

import com.obvobex.dianexus.DoctorMassageRecevedAdapter;
import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.ConnectionDetector;
import com.obvobex.dianexus.services.Patient_Session;
import com.obvobex.dianexus.services.ServiceHandler;
import com.obvobex.dianexus.util.MessageSendBean;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DoctorMessageDisplayActivty extends AppCompatActivity {
    /**
     * Written only on the background thread and read only after onPostExecute starts, so the
     * adapter sees a finished list.
     */
    ArrayList<MessageSendBean> messageList;
    String pass, pcity, pname, ppin;
    ConnectionDetector cd;
    Boolean isInternetPresent = false;
    HashMap<String, String> map = new HashMap<>();
    /**
     * Holds the last parsed "doctor_message" array and is overwritten on each request.
     */
    JSONArray detail = null;
    private static final String TAG_MESSAGE = "doctor_message";
    ArrayList<HashMap<String, String>> contactList;
    private ProgressDialog pdialog;
    RecyclerView mRecyclerView;
    DoctorMassageRecevedAdapter doctorMassageRecevedAdapter;
    Context mContext;
    Patient_Session sessionn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doctor_message_receved_list);
        cd = new ConnectionDetector(getApplicationContext());
        sessionn = new Patient_Session(getApplicationContext());


        // These session values become the request's query parameters, so they must be loaded
        // before GetContacts runs.
        HashMap<String, String> user = sessionn.getUserDetails();
        pass = user.get("password");
        pcity = user.get("patient_city");
        pname = user.get("patient_name");
        ppin = user.get("patient_pin");
        getSupportActionBar().setTitle(sessionn.getDoctorName());
        messageList = new ArrayList<MessageSendBean>();
        mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));


        // Without a connection the request is never made, and the RecyclerView keeps no adapter.
        isInternetPresent = cd.isConnectingToInternet();
        if (isInternetPresent) {
            new GetContacts().execute();
        } else {
            Toast.makeText(getBaseContext(),
                    "Connect to internet to view Doctor's messages",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker thread,
     * in that order, which is why the dialog is opened before the request and closed after
     * parsing.
     */
    private class GetContacts extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            pdialog = new ProgressDialog(DoctorMessageDisplayActivty.this);
            pdialog.setMessage("please wait");
            // Not cancellable, so the user stays on this screen until onPostExecute dismisses the
            // dialog.
            pdialog.setCancelable(false);
            pdialog.show();

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            String BASE_URL = "https://secure.app-service.example/app/cpanel/appService.php?";
            // appendQueryParameter percent-encodes each value, so names or cities with spaces or
            // symbols reach the server intact.
            Uri builtUri = Uri.parse(BASE_URL).buildUpon()
                    .appendQueryParameter("id",
                            "patient_view_doctor_message")
                    .appendQueryParameter("password", pass)
                    .appendQueryParameter("patient_name", pname)
                    .appendQueryParameter("patient_city", pcity)
                    .appendQueryParameter("patient_pin", ppin)
                    .build();

            String uri_final = String.valueOf(builtUri);

            ServiceHandler sh = new ServiceHandler();

            // Making a request to url and getting response
            String jsonStr = sh.makeServiceCall(uri_final,
                    1);

            Log.d("response:", ">" + jsonStr);

            // A null response only logs, and onPostExecute then shows an empty list.
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    // A missing or non-array "doctor_message" key throws JSONException, and the
                    // list stays empty. If one item lacks "message" or "dateTime", the loop stops
                    // there and earlier items are kept. For example, if the third item lacks
                    // "dateTime", two messages are shown.
                    detail = jsonObj.getJSONArray(TAG_MESSAGE);

                    // looping through all messages
                    for (int i = 0; i < detail.length(); i++) {
                        JSONObject c = detail.getJSONObject(i);

                        MessageSendBean m = new MessageSendBean();
                        m.setMessage1(c.getString("message"));
                        m.setDateTime(c.getString("dateTime"));
                        messageList.add(m);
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
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismiss the progress dialog

            if (pdialog.isShowing()) {

            }
            // Dismissed on every path, including failed or empty responses.
            pdialog.dismiss();

            // The adapter is built only after parsing, and it shows messages in the order the
            // server sent them.
            doctorMassageRecevedAdapter = new DoctorMassageRecevedAdapter(mContext, mRecyclerView, messageList);
            mRecyclerView.setAdapter(doctorMassageRecevedAdapter);


        }
    }

}
