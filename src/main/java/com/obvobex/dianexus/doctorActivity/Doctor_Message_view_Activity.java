/*
 * Checks connectivity first; when offline, only a toast shows and no adapter is set. When online,
 * GetContacts fetches the doctor's messages by unique_id through ServiceHandler while a
 * non-cancelable dialog blocks the screen. It turns each doctor_message entry into a
 * MessageSendBean holding the message and dateTime, and hands the list to
 * DoctorMassageRecevedAdapter once it is back on the main thread.
 */
package com.obvobex.dianexus.doctorActivity;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.obvobex.dianexus.DoctorMassageRecevedAdapter;
import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.ConnectionDetector;
import com.obvobex.dianexus.services.ServiceHandler;
import com.obvobex.dianexus.services.SessionManager;
import com.obvobex.dianexus.util.MessageSendBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the messages that the doctor has sent to his patients, with their times.
 */
public class Doctor_Message_view_Activity extends AppCompatActivity {

    /**
     * Filled in doInBackground and read in onPostExecute; AsyncTask makes the background writes
     * visible to the main thread. The task runs once per onCreate, and each new activity instance
     * starts with an empty list.
     */
    ArrayList<MessageSendBean> messageList = new ArrayList<MessageSendBean>();
    RecyclerView mRecyclerView;
    SessionManager session;
    ConnectionDetector cd;
    String unique_id;
    /**
     * Kept as a field so that onPostExecute can dismiss the dialog that onPreExecute built.
     */
    private ProgressDialog pdialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_message_view);
        session = new SessionManager(getApplicationContext());
        unique_id = session.getUserDetails().get("unique_id");
        getSupportActionBar().setTitle(session.getDoctorName());
        cd = new ConnectionDetector(getApplicationContext());

        mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        if (cd.isConnectingToInternet()) {
            new GetContacts().execute();
        } else {
            Toast.makeText(getBaseContext(), "Connect to internet to view messages", Toast.LENGTH_SHORT).show();
        }
    }

    private class GetContacts extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pdialog = new ProgressDialog(Doctor_Message_view_Activity.this);
            pdialog.setMessage("please wait");
            pdialog.setCancelable(false);
            pdialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            Uri builtUri = Uri.parse("https://service.example/cpanel/appService.php?").buildUpon()
                    .appendQueryParameter("id", "doctor_view_message")
                    .appendQueryParameter("unique_id", unique_id)
                    .build();
            // A null reply skips parsing and leaves the list empty; the adapter is still set and
            // shows an empty list.
            String jsonStr = new ServiceHandler().makeServiceCall(String.valueOf(builtUri), 1);
            if (jsonStr != null) {
                try {
                    // A missing key or a bad entry throws and ends the loop; entries parsed before
                    // it stay in the list.
                    JSONArray detail = new JSONObject(jsonStr).getJSONArray("doctor_message");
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
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pdialog.dismiss();
            // The adapter is created only here, after the dialog closes, because views may be
            // touched only on the main thread.
            mRecyclerView.setAdapter(new DoctorMassageRecevedAdapter(Doctor_Message_view_Activity.this, mRecyclerView, messageList));
        }
    }
}
