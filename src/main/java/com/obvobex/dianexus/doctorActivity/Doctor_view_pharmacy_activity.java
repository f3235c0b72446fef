/*
 * Issues one Volley GET for the doctor's pharmacies, with unique_id appended to the URL text, but
 * only when ConnectionDetector reports a connection; when offline, a toast replaces the request.
 * Volley calls the listener on the main thread, so parseJsonFeed can set the adapter directly. It
 * turns each detail entry into a DoctorViewPharmacyBean holding the id, name, address, phone and
 * pincode.
 */
package com.obvobex.dianexus.doctorActivity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.ConnectionDetector;
import com.obvobex.dianexus.services.SessionManager;
import com.obvobex.dianexus.util.DoctorPharmacyDisplayadapter;
import com.obvobex.dianexus.util.DoctorViewPharmacyBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the doctor's pharmacies; each row leads to its edit and delete screens.
 */
public class Doctor_view_pharmacy_activity extends AppCompatActivity {

    SessionManager session;
    ConnectionDetector cd;
    String id;
    RecyclerView mRecyclerView;
    /**
     * Only parseJsonFeed appends to this list, and there is one request per onCreate.
     */
    ArrayList<DoctorViewPharmacyBean> contactList = new ArrayList<DoctorViewPharmacyBean>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_view_pharmacy_list);
        session = new SessionManager(getApplicationContext());
        id = session.getUserDetails().get("unique_id");
        getSupportActionBar().setTitle(session.getDoctorName());
        cd = new ConnectionDetector(getApplicationContext());

        mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        if (cd.isConnectingToInternet()) {
            String url = "https://clinic-api.example/service/cpanel/appService.php?id=doc_pharmacy&unique_id=" + id;
            // With a null request body, this JsonObjectRequest constructor sends a GET.
            JsonObjectRequest req = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    parseJsonFeed(response);
                }
            }, new Response.ErrorListener() {
                // A failed request is ignored: no toast is shown and no adapter is ever set, so
                // the list stays blank.
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
            // A new request queue is created for this single request on each onCreate.
            Volley.newRequestQueue(this).add(req);
        } else {
            Toast.makeText(getBaseContext(), "Connect to internet to view pharmacies", Toast.LENGTH_SHORT).show();
        }
    }

    private void parseJsonFeed(JSONObject response) {
        try {
            JSONArray jsonArray = response.getJSONArray("detail");
            // Any entry missing one of the five keys throws and ends the loop; beans added before
            // it stay in the list.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                DoctorViewPharmacyBean bean = new DoctorViewPharmacyBean();
                bean.setPharma_id(jsonObject.getString("pharma_id"));
                bean.setPhar_name(jsonObject.getString("pharma_name"));
                bean.setPhar_address(jsonObject.getString("pharma_address"));
                bean.setPhar_phone(jsonObject.getString("pharma_phone"));
                bean.setPhar_pincode(jsonObject.getString("pharma_pincode"));
                contactList.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even after a parse failure, so the list shows whatever was collected, which may be
        // nothing.
        mRecyclerView.setAdapter(new DoctorPharmacyDisplayadapter(this, mRecyclerView, contactList));
    }
}
