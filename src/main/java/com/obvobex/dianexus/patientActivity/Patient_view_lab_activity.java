/*
 * Lists the labs the web service returns for the signed-in patient's unique_id, in a RecyclerView
 * through LabDisplayAdapter. onCreate checks connectivity first. Offline, it only shows a toast
 * and leaves the screen empty. Online, it shows a non-cancelable dialog, prepares the RecyclerView
 * and calls FetchData. FetchData issues a Volley GET: the success callback hands the reply to
 * parseJsonFeed, and the error callback only closes the dialog.
 */
package com.obvobex.dianexus.patientActivity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.obvobex.dianexus.LabDisplayAdapter;
import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.ConnectionDetector;
import com.obvobex.dianexus.services.Patient_Session;
import com.obvobex.dianexus.util.PatientViewLabsBean;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class Patient_view_lab_activity extends AppCompatActivity {


    private static final String TAG_CONTACTS = "detail";

    private static final String LAB_NAME = "lab_name";

    private static final String LAB_ADD = "lab_address";

    private static final String LAB_PHONE = "lab_phone";

    private static final String LAB_PINCODE = "lab_pincode";

    private static final String LAB_TIME = "lab_time";
    ConnectionDetector cd;
    RecyclerView mRecyclerView;
    LabDisplayAdapter labDisplayAdapter;
    HashMap<String, String> map = new HashMap<String, String>();
    JSONArray detail = null;
    /**
     * parseJsonFeed appends to this list and hands it to the adapter.
     */
    ArrayList<PatientViewLabsBean> contactList;
    String id;
    Patient_Session sessionn;
    /**
     * The dialog is created only on the online path, which is also the only path that sends a
     * request, so both Volley callbacks can dismiss it.
     */
    private ProgressDialog pdialog;

    Boolean isInternetPresent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lab_display_list);

        sessionn = new Patient_Session(getApplicationContext());
        cd = new ConnectionDetector(getApplicationContext());

        HashMap<String, String> user = sessionn.getUserDetails();


        getSupportActionBar().setTitle(sessionn.getDoctorName());

        // The session value under "password" is concatenated into the URL as unique_id without
        // encoding.
        id = user.get("password");

        contactList = new ArrayList<>();

        String url = "https://service.example/cpanel/appService.php?id=doc_lab&unique_id=" + id;

        isInternetPresent = cd.isConnectingToInternet();

        if (isInternetPresent) {
            pdialog = new ProgressDialog(this);
            pdialog.setMessage("please wait");
            pdialog.setCancelable(false);
            pdialog.show();

            // The layout manager is set before the request, since parseJsonFeed later attaches the
            // adapter to this same view.
            mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

            RequestQueue requestQueue = Volley.newRequestQueue(this);

            FetchData(url);

        } else {
            Toast.makeText(getBaseContext(), "Connect to internet to view Labs", Toast.LENGTH_SHORT).show();
        }


    }


    /**
     * Volley delivers both callbacks on the main thread, so views and the dialog are touched
     * directly. The dialog is dismissed after parsing on success and on any error, so the
     * non-cancelable dialog never stays up once a reply or failure arrives.
     */
    private void FetchData(String Url) {


        RequestQueue requestQueue = Volley.newRequestQueue(this);

        HashMap<String, String> params = new HashMap<>();

        System.out.println("hashmap" + params);

        com.android.volley.toolbox.JsonObjectRequest req = new com.android.volley.toolbox.JsonObjectRequest(
                Request.Method.GET, Url, (String) null, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                parseJsonFeed(response);
                pdialog.dismiss();
                System.out.println("sladdc" + response);

            }
        }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                pdialog.dismiss();
            }

        });
        requestQueue.add(req);
        System.out.println("newurl" + requestQueue);

    }


    /**
     * The reply must be an object with a "detail" array, and each entry needs lab_name,
     * lab_address, lab_phone, lab_pincode and lab_time. A missing key throws before the adapter is
     * set, so no labs are shown and only the stack trace is printed.
     */
    private void parseJsonFeed(JSONObject response) {
        try {
            JSONArray jsonArray = response.getJSONArray(TAG_CONTACTS);


            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                System.out.println("jsonarray" + jsonObject);

                PatientViewLabsBean labBean = new PatientViewLabsBean();
                labBean.setLab_name(jsonObject.getString(LAB_NAME));
                labBean.setLab_address(jsonObject.getString(LAB_ADD));
                labBean.setLab_phone(jsonObject.getString(LAB_PHONE));
                labBean.setLab_pincode(jsonObject.getString(LAB_PINCODE));
                labBean.setLab_time(jsonObject.getString(LAB_TIME));

                contactList.add(labBean);

                String labNames = jsonObject.getString(LAB_NAME);

                System.out.println("tester" + labNames);

            }

            // The adapter is built once, after the loop, over the complete list.
            labDisplayAdapter = new LabDisplayAdapter(this, mRecyclerView, contactList);
            mRecyclerView.setAdapter(labDisplayAdapter);

        } catch (Exception e) {

            e.printStackTrace();

        }
    }

}
