/*
 * Shows the pharmacies returned by the clinic server for the signed-in patient in a RecyclerView.
 * onCreate reads the session's "password" entry as the id and checks connectivity. When online, it
 * shows a blocking progress dialog and calls FetchData, which sends one Volley GET request. The
 * success callback passes the JSON to parseJsonFeed, which builds PharmaciesBean objects and
 * attaches a PharmacyListAdapter. Both callbacks dismiss the dialog.
 */
package com.obvobex.dianexus.patientActivity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.obvobex.dianexus.PharmacyListAdapter;
import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.ConnectionDetector;
import com.obvobex.dianexus.services.Patient_Session;
import com.obvobex.dianexus.util.PharmaciesBean;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class Patient_view_pharmacy_activity extends AppCompatActivity {
    /**
     * Created only in onCreate's online branch, so parseJsonFeed can only append to it after that
     * branch has run.
     */
    ArrayList<PharmaciesBean> pharmaciesBeanArrayList;
    private ProgressDialog pdialog;
    TextView txt1, txt2, txt3, txt4;
    HashMap<String, String> map = new HashMap<>();
    JSONArray detail = null;
    private static final String TAG_CONTACTS = "detail";
    private static final String PHARMA_NAME = "pharma_name";
    private static final String PHARMA_ADD = "pharma_address";
    private static final String PHARMA_PHONE = "pharma_phone";
    private static final String PHARMA_PINCODE = "pharma_pincode";
    /**
     * Holds the session's "password" entry and is sent as the unique_id query parameter.
     */
    String id = "";
    PharmacyListAdapter pharmacyListAdapter;
    RecyclerView mRecyclerView;
    Patient_Session sessionn;
    Boolean isInternetPresent = false;
    ConnectionDetector cd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.patient_phormacies_list);
        sessionn = new Patient_Session(getApplicationContext());
        cd = new ConnectionDetector(getApplicationContext());

        HashMap<String, String> user = sessionn.getUserDetails();
        id = user.get("password");
        // The action bar shows the doctor name stored in the session, not the screen's own title.
        this.getSupportActionBar().setTitle(sessionn.getDoctorName());

        txt1=(TextView)findViewById(R.id.pharmacy_name_tv);
        txt2=(TextView)findViewById(R.id.pharmacy_add_tv);
        txt3=(TextView)findViewById(R.id.pharmacy_city_tv);
        txt4=(TextView)findViewById(R.id.pharmacy_pcode_tv);

        // When offline the screen only shows a toast, and no request, adapter or dialog is
        // created, so the list stays blank.
        isInternetPresent=cd.isConnectingToInternet();
        if(isInternetPresent) {
            pharmaciesBeanArrayList = new ArrayList<>();
            mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

            Volley.newRequestQueue(this);
            // The id is concatenated as-is, so an id of 42 produces a URL ending in
            // "unique_id=42".
            String url = "https://api.clinic-portal.example/cpanel/appService.php?id=doc_pharmacy&unique_id=" + id;
            pdialog = new ProgressDialog(this);
            pdialog.setMessage("please wait");
            pdialog.setCancelable(false);
            // The dialog cannot be cancelled, so the screen stays blocked until one of FetchData's
            // callbacks dismisses it.
            pdialog.show();
            FetchData(url);
        }
        else {
            Toast.makeText(getBaseContext(), "Connect to internet to view Pharmacies", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Volley delivers both callbacks on the main thread, which is why parseJsonFeed can set the
     * adapter directly without posting to the UI thread.
     */
    private void FetchData(final String Url) {
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // The cast tells the compiler which constructor overload a bare null argument belongs to,
        // and the request is sent with no body.
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, Url, (String) null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        // Parsing runs before the dismiss, so the list is already filled when the
                        // dialog goes away.
                        parseJsonFeed(response);
                        pdialog.dismiss();
                        System.out.println("sladdc"+response);

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the dialog is closed without any message, leaving an empty list.
                pdialog.dismiss();
            }
        });
        requestQueue.add(req);
    }
    /**
     * Reads the "detail" array and copies four string fields from each entry into a bean, then
     * attaches one adapter after the loop. If any entry lacks a field, getString throws and the
     * catch skips the adapter step. Beans added before that entry stay in the list, but nothing is
     * shown.
     */
    private void parseJsonFeed(JSONObject response) {
        try {

            JSONArray jsonArray = response.getJSONArray("detail");
            System.out.println("hmmmmmmmm"+jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                System.out.println("jsonarray"+jsonObject);
                PharmaciesBean pharmacyBean=new PharmaciesBean();
                pharmacyBean.setPharma_name(jsonObject.getString("pharma_name"));
                pharmacyBean.setPharma_address(jsonObject.getString("pharma_address"));
                pharmacyBean.setPharma_phone(jsonObject.getString("pharma_phone"));
                pharmacyBean.setPharma_pincode(jsonObject.getString("pharma_pincode"));

                  pharmaciesBeanArrayList.add(pharmacyBean);
            }
            // The adapter is built once, after the whole list is filled, so the RecyclerView
            // receives every pharmacy at once.
            pharmacyListAdapter = new PharmacyListAdapter(Patient_view_pharmacy_activity.this, mRecyclerView, pharmaciesBeanArrayList);
            mRecyclerView.setAdapter(pharmacyListAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
