/*
 * Lists the labs returned for the session's unique_id. onCreate checks connectivity first and only
 * shows a toast when offline. Online, it prepares the RecyclerView and contactList and calls
 * FetchData, which queues a Volley request. Volley delivers the response on the main thread to
 * parseJsonFeed, which turns each "detail" entry into a DoctorViewLabBean and then attaches one
 * DoctorLabDisplayAdapter over the list. contactList and mRecyclerView are created only on the
 * online path, and only that path fetches.
 */
package com.obvobex.dianexus.doctorActivity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.ConnectionDetector;
import com.obvobex.dianexus.services.SessionManager;
import com.obvobex.dianexus.util.DoctorLabDisplayAdapter;
import com.obvobex.dianexus.util.DoctorViewLabBean;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class Doctor_view_labs_activity extends AppCompatActivity {

    private static final String TAG_CONTACTS = "detail";

    public static final String TAG_UNIQUEID = "unique_id";
    private static final String LAB_NAME = "lab_name";
    private static final String LAB_ADD = "lab_address";
    private static final String LAB_PHONE = "lab_phone";
    private static final String LAB_PINCODE = "lab_pincode";
    private static final String LAB_TIME = "lab_time";
    private static final String LAB_ID= "lab_id";



    private static final String INSERT_URL = "https://clinic-api.example/service/cpanel/index.php?id=";

    SessionManager session;

    ConnectionDetector cd;

    TextView Docname, DocAddress, DocPhoneno,DocPincode, delete, edit;
    String  id, ss;

    RecyclerView mRecyclerView;

    ArrayList<DoctorViewLabBean> contactList;


    DoctorLabDisplayAdapter dlabDisplayAdapter;


    HashMap<String, String> map = new HashMap<String, String>();
    JSONArray detail = null;

    Boolean isInternetPresent = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_view_lab_list);
        session = new SessionManager(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        id = user.get("unique_id");
        getSupportActionBar().setTitle(session.getDoctorName());
        cd = new ConnectionDetector(getApplicationContext());
        isInternetPresent = cd.isConnectingToInternet();


        if(isInternetPresent){

            contactList = new ArrayList<DoctorViewLabBean>();

            // unique_id is concatenated into the query without URL encoding.
            String url = "https://clinic-api.example/service/cpanel/appService.php?id=doc_lab&unique_id="+id;
            // The RecyclerView and contactList must exist before FetchData runs, because the
            // response callback uses both.
            mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

            RequestQueue queue = Volley.newRequestQueue(this);
            FetchData(url);

        }else{
            Toast.makeText(getBaseContext(),"Connect to internet to view labs",Toast.LENGTH_SHORT).show();
        }



    }

    private void FetchData(String Url) {
        // Each call creates a new request queue for its single request.
        RequestQueue requestQueue = Volley.newRequestQueue(this);

        HashMap<String, String> params = new HashMap<String, String>();
        System.out.println("hashmap" + params);

        // With a null request body, JsonObjectRequest sends a GET and parses the reply as a JSON
        // object before calling onResponse.
        JsonObjectRequest req = new JsonObjectRequest(Url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                parseJsonFeed(response);
            }
        }, new Response.ErrorListener() {

            // Errors are not handled, so a failed request leaves the screen empty and shows no
            // message.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        requestQueue.add(req);
        System.out.println("newurl" + requestQueue);
    }

    private void parseJsonFeed(JSONObject response) {

        try {

            JSONArray jsonArray = response.getJSONArray("detail");
            // Each getString throws when its key is missing. That jumps to the catch before the
            // adapter is set, so rows already added to contactList are never shown.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                System.out.println("jsonarray" + jsonObject);
                DoctorViewLabBean doctorViewLabBean = new DoctorViewLabBean();
                doctorViewLabBean.setLab_name(jsonObject.getString(LAB_NAME));
                doctorViewLabBean.setLab_address(jsonObject.getString(LAB_ADD));
                doctorViewLabBean.setLab_phone(jsonObject.getString(LAB_PHONE));
                doctorViewLabBean.setLab_pincode(jsonObject.getString(LAB_PINCODE));
                doctorViewLabBean.setLab_time(jsonObject.getString(LAB_TIME));
                doctorViewLabBean.setLab_id(jsonObject.getString(LAB_ID));
                contactList.add(doctorViewLabBean);
                String string = jsonObject.getString(LAB_NAME);
                System.out.println("meera" + string);
            }
            // The adapter is built once, after all entries have been added, rather than updated
            // per row.
            dlabDisplayAdapter = new DoctorLabDisplayAdapter(this, mRecyclerView,
                    contactList);
            mRecyclerView.setAdapter(dlabDisplayAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
