/*
 * Fetches the logged-in doctor's published tips from the clinic service on a background thread and
 * lists them. onCreate reads the doctor's unique id from the session, wires the add button and
 * starts GetTips. GetTips shows a blocking progress dialog, requests the list, keeps the raw reply
 * in the static ss and parses each entry of its "detail" array into a bean in tipsList. Back on
 * the main thread it dismisses the dialog and attaches the adapter.
 */
package com.obvobex.dianexus.doctorActivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.ServiceHandler;
import com.obvobex.dianexus.services.SessionManager;
import com.obvobex.dianexus.util.DoctorPreveiwUpdateTipsBean;
import com.obvobex.dianexus.util.Doctor_Preview_TipsAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the tips that the doctor has published; each row leads to its edit and delete screens.
 */
public class DoctorupdatePreviewDashBoard extends AppCompatActivity {

    /**
     * The last reply of the tips list, from which DoctorTipsEditActivity takes the tip it edits.
     */
    public static String ss;

    /**
     * Filled only inside doInBackground and handed to the adapter only in onPostExecute, which
     * runs after it, so the two threads never use the list at once.
     */
    ArrayList<DoctorPreveiwUpdateTipsBean> tipsList = new ArrayList<DoctorPreveiwUpdateTipsBean>();
    RecyclerView mRecyclerView;
    SessionManager session;
    String unique_id;
    private ProgressDialog pdialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_tips_list);
        session = new SessionManager(getApplicationContext());
        // Read before GetTips starts, because doInBackground appends this id to the request.
        unique_id = session.getUserDetails().get("unique_id");
        getSupportActionBar().setTitle(session.getDoctorName());

        mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        Button addMore = (Button) findViewById(R.id.add_more_tips_btn);
        addMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DoctorupdatePreviewDashBoard.this, DoctorAddMoreTipsActivity.class));
            }
        });

        // Runs once per instance; a recreated activity starts with a new empty list and fetches
        // again.
        new GetTips().execute();
    }

    private class GetTips extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Kept in the activity field so onPostExecute can dismiss it; setCancelable(false)
            // stops the back key from closing it while the request runs.
            pdialog = new ProgressDialog(DoctorupdatePreviewDashBoard.this);
            pdialog.setMessage("please wait");
            pdialog.setCancelable(false);
            pdialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // appendQueryParameter encodes the id and adds it after the fixed id=doctor_view_tips
            // parameter, giving a query of the form id=doctor_view_tips&unique_id=<id>.
            Uri uri_final = Uri.parse("https://service.example/clinic/cpanel/index.php?id=doctor_view_tips").buildUpon()
                    .appendQueryParameter("unique_id", unique_id)
                    .build();
            // The raw reply is stored in ss before parsing, so it is kept even when parsing fails;
            // a null reply skips parsing and leaves the list empty.
            ss = new ServiceHandler().makeServiceCall(String.valueOf(uri_final), 1);
            if (ss != null) {
                try {
                    // The reply must be an object with a "detail" array whose elements each hold
                    // tips_id, heading and points; getString throws JSONException when one is
                    // missing.
                    JSONArray detail = new JSONObject(ss).getJSONArray("detail");
                    for (int i = 0; i < detail.length(); i++) {
                        JSONObject c = detail.getJSONObject(i);
                        DoctorPreveiwUpdateTipsBean bean = new DoctorPreveiwUpdateTipsBean();
                        bean.setTips_id(c.getString("tips_id"));
                        bean.setHeading(c.getString("heading"));
                        bean.setPoints(c.getString("points"));
                        tipsList.add(bean);
                    }
                } catch (JSONException e) {
                    // A parse error ends the loop, but beans added before it stay in tipsList and
                    // are still shown.
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismissed whether or not the fetch succeeded.
            pdialog.dismiss();
            // An empty tipsList gives an empty list with no message.
            mRecyclerView.setAdapter(new Doctor_Preview_TipsAdapter(DoctorupdatePreviewDashBoard.this, mRecyclerView, tipsList));
        }
    }
}
