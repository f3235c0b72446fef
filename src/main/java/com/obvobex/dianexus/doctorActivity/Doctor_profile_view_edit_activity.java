/*
 * Loads a doctor's saved profile from the clinic web service, shows it in editable fields, and
 * lets the doctor either save the edits back to the server or open a preview screen. On creation,
 * the activity reads the doctor's id from the session, loads the profile photo and starts
 * GetContacts. That background task fetches the JSON profile and fills the shared map and the
 * ttime field, and only after it finishes are the save and preview buttons given their click
 * handlers. Saving checks that every field is filled and that the mobile number has at least ten
 * characters. It then passes the id and the 26 field values, in a fixed order, to userInsert,
 * which sends them as query parameters and opens the read-only profile screen on a "success"
 * reply.
 */
package com.obvobex.dianexus.doctorActivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.Patient_Session;
import com.obvobex.dianexus.services.RegisterUserClass;
import com.obvobex.dianexus.services.ServiceHandler;
import com.obvobex.dianexus.services.SessionManager;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for viewing and editing the logged-in doctor's profile; its text fields are populated
 * once from the server and read again on each button press.
 */
public class Doctor_profile_view_edit_activity extends AppCompatActivity {
    /**
     * Sent as the value of the "id" query parameter when fetching, which selects the profile
     * lookup on the service rather than a JSON key.
     */
    private static final String TAG_ID = "doctor_profile";
    /**
     * Each of these names is used twice: as the key read from each JSON object in the response,
     * and as the key under which the value is stored in map for onPostExecute.
     */
    private static final String TAG_CLINICNAME = "clinic_name";
    private static final String TAG_DOCNAME = "doctor_name";
    private static final String TAG_QUALIFICATION = "qualification";
    private static final String TAG_CLINICDETAIL = "clinic_detail";
    private static final String TAG_REGNO = "reg_no";
    private static final String TAG_MOBILE = "doctor_mobile";
    private static final String TAG_LANDLINE = "doctor_landline";
    private static final String TAG_ADDRESS = "doctor_address";
    private static final String TAG_CITY = "doctor_city";
    private static final String TAG_STATE = "doctor_state";
    private static final String TAG_PIN = "doctor_pin";
    private static final String TAG_EMAIL = "doctor_email";
    private static final String TAG_WEBSITE = "doctor_website";
    private static final String TAG_DITICIAN = "dietitian";
    private static final String TAG_DIABETICFOOTCARE = "biabetic_foot_care";
    private static final String TAG_PHARMACY = "pharamacy_shop";
    private static final String TAG_BLOODG_TEST = "blood_glucose_test";
    private static final String TAG_LIPIDPROFILE = "lipid_profile";
    private static final String TAG_KIDNEY = "kidney_function";
    private static final String TAG_URINE = "urine_analysis";
    private static final String TAG_LEVER = "liver_function_test";
    private static final String TAG_ECG = "ecg";
    private static final String TAG_RADIO = "radiology";
    private static final String TAG_THYRID = "thyroid_profile";
    private static final String TAG_OTHER = "other";
    /**
     * Read from the response like the other keys, but its value goes into the ttime field rather
     * than into map.
     */
    private static final String TAG_OPD_TIME = "opd_time";
    /**
     * Name of the JSON array in the response that holds the profile objects.
     */
    private static final String TAG_CONTACTS = "detail";
    private static final String url_update = "https://clinic-portal.example/cpanel/appService.php?";
    // service endpoint for the doctor profile
    private static String urlp = "https://clinic-portal.example/cpanel/appService.php?";
    public static final int MEDIA_TYPE_IMAGE = 1;
    private static final int PICK_IMAGE = 1;
    private static final int PICK_Camera_IMAGE = 2;
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    /**
     * Holds the last parsed "detail" array; it is written on the background thread and not read
     * anywhere else in this class.
     */
    JSONArray detail = null;

    // profile entries read from the server
    ArrayList<HashMap<String, String>> contactList;
/**
 * Editable views for every profile value; each one is looked up in onCreate, filled in
 * onPostExecute and read back by the click handlers and Next.
 */
EditText docname,quali,cdetail,regn,mob,lan,add,city,state,pin,email,website,dict,diabtic,phar,bloodg,lipid,kidney,urine,eccg,radio,thyridt,liver,cname,other1,time;
    /**
     * Doctor id taken from the login session; it names the profile image and is sent with both the
     * fetch and the update request.
     */
    String unique_id;
    /**
     * String copies of the field contents, refreshed from the EditTexts on each click; ttime is
     * also set by the fetch to hold the loaded OPD time.
     */
    String clinic_name,doctor_name,qualification,clinic_detail,reg_no,doctor_mobile,
            doctor_landline,doctor_address,doctor_city,doctor_state,doctor_pin,doctor_email,doctor_website,dietitian,biabetic_foot_care,pharamacy_shop,
            blood_glucose_test,lipid_profile,kidney_function,urine_analysis,ecg,radiology,thyroid_profile,
            liver_function_test,other,ttime;
    private Button upload, cancel;
    private Bitmap bitmap;
    private ProgressDialog dialog;
    private Uri fileUri;
    String image;
    Uri imageUri;
    private ImageView imgView;
    String imagePath = "";
    private int PICK_IMAGE_REQUEST = 1;
    int REQUEST_CAMERA = 0;
    int SELECT_FILE = 1;
    String encodedImage = "";

    /**
     * session supplies the id and title and, like sessionn, is updated with the id and doctor name
     * when a save request is sent.
     */
    SessionManager session;
    Patient_Session sessionn;
    Button bNext, preview;
    CircularImageView imagee;
    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_profile_view_edit);
        session = new SessionManager(getApplicationContext());
        sessionn = new Patient_Session(getApplicationContext());
        // Must run before the Picasso load and GetContacts, since both build their URLs from
        // unique_id.
        unique_id = session.getUserDetails().get("unique_id");
        getSupportActionBar().setTitle(session.getDoctorName());
        contactList = new ArrayList<>();

        cname = (EditText) findViewById(R.id.doc_clinic_name_edit);
        docname = (EditText) findViewById(R.id.doc_name_edit);
        quali = (EditText) findViewById(R.id.doc_qualification_edit);
        cdetail = (EditText) findViewById(R.id.doc_clinic_details_edit);
        regn = (EditText) findViewById(R.id.doc_reg_edit);
        mob = (EditText) findViewById(R.id.doc_mobile_edit);
        lan = (EditText) findViewById(R.id.doc_landline_edit);
        add = (EditText) findViewById(R.id.doc_add_edit1);
        city = (EditText) findViewById(R.id.doc_add_edit2);
        state = (EditText) findViewById(R.id.doc_add_edit3);
        pin = (EditText) findViewById(R.id.doc_add_edit4);
        email = (EditText) findViewById(R.id.doc_email_edit);
        website = (EditText) findViewById(R.id.doc_website_edit);
        dict = (EditText) findViewById(R.id.doc_services_edit1);
        diabtic = (EditText) findViewById(R.id.doc_services_edit3);
        phar = (EditText) findViewById(R.id.doc_services_edit2);
        bloodg = (EditText) findViewById(R.id.doc_tes_edit1);
        lipid = (EditText) findViewById(R.id.doc_tes_edit2);
        kidney = (EditText) findViewById(R.id.doc_tes_edit3);
        urine = (EditText) findViewById(R.id.doc_tes_edit4);
        eccg = (EditText) findViewById(R.id.doc_tes_edit5);
        radio = (EditText) findViewById(R.id.doc_tes_edit6);
        thyridt = (EditText) findViewById(R.id.doc_tes_edit7);
        liver = (EditText) findViewById(R.id.doc_tes_edit8);
        other1 = (EditText) findViewById(R.id.doc_tes_other_edit1);
        bNext = (Button) findViewById(R.id.doc_submit_profile_btn);
        preview = (Button) findViewById(R.id.doc_preview_profile_btn);
        imagee = (CircularImageView) findViewById(R.id.doc_image_edit);
        time = (EditText) findViewById(R.id.doc_opd_time_edit);

        // Tapping the photo opens the separate upload screen; this activity stays open behind it.
        imagee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), Doctor_upload_image_activity.class);
                startActivity(i);
            }
        });
        // The image URL is the id plus ".jpg", e.g. id D12 gives ".../image/D12.jpg". Both caches
        // are disabled, so the picture is fetched from the network each time onCreate runs instead
        // of reusing an earlier copy, and the placeholder shows until it arrives or if it fails.
        Picasso.with(this)
                .load("https://clinic-portal.example/cpanel/image/" + unique_id + ".jpg")
                .placeholder(R.drawable.placeholder)
                .resize(250, 200)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .into(imagee);

        // Starts the fetch; the text fields and button handlers are filled in by its onPostExecute
        // on the UI thread.
        new GetContacts().execute();
    }
    /**
     * Async task class to get json by making HTTP call
     */
    private class GetContacts extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            pdialog = new ProgressDialog(Doctor_profile_view_edit_activity.this);
            pdialog.setMessage("please wait");
            // Not cancelable, so the dialog blocks the screen until onPostExecute dismisses it,
            // whether the fetch succeeded or not.
            pdialog.setCancelable(false);
            pdialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Builds the request URL with encoded parameters; for example, an id of D12 produces
            // ...appService.php?id=doctor_profile&unique_id=D12.
            Uri uri_final = Uri.parse(urlp).buildUpon()
                    .appendQueryParameter("id", TAG_ID)
                    .appendQueryParameter("unique_id", unique_id)
                    .build();
            String url = String.valueOf(uri_final);

            ServiceHandler sh = new ServiceHandler();

            // Making a request to url and getting response
            String jsonStr = sh.makeServiceCall(url, 2);

            // The raw response is logged before any parsing, including when it is null.
            Log.d("response:", ">" + jsonStr);

            // A null response skips parsing entirely, leaving map empty so the fields later show
            // blank text.
            if (jsonStr != null) {
                try {
                    // Expects an object with a "detail" array; if that array is missing or any key
                    // below is absent, getString throws. The exception is caught below, and map
                    // keeps whatever was put into it before the failure.
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    // Getting JSON Array node
                    detail = jsonObj.getJSONArray(TAG_CONTACTS);

                    // looping through all entries
                    for (int i = 0; i < detail.length(); i++) {
                        JSONObject c = detail.getJSONObject(i);

                        String clnima = c.getString(TAG_CLINICNAME);
                        String docnima = c.getString(TAG_DOCNAME);
                        String quli = c.getString(TAG_QUALIFICATION);
                        String cdet = c.getString(TAG_CLINICDETAIL);
                        String regnul = c.getString(TAG_REGNO);
                        String mobl = c.getString(TAG_MOBILE);
                        String landl = c.getString(TAG_LANDLINE);
                        String addres = c.getString(TAG_ADDRESS);
                        String cit = c.getString(TAG_CITY);
                        String stat = c.getString(TAG_STATE);
                        String ping = c.getString(TAG_PIN);
                        String emai = c.getString(TAG_EMAIL);
                        String website = c.getString(TAG_WEBSITE);
                        String ditiv = c.getString(TAG_DITICIAN);
                        String footcarev = c.getString(TAG_DIABETICFOOTCARE);
                        String pharv = c.getString(TAG_PHARMACY);
                        String bloodv = c.getString(TAG_BLOODG_TEST);
                        String lipiv = c.getString(TAG_LIPIDPROFILE);
                        String kidneyv = c.getString(TAG_KIDNEY);
                        String urineyv = c.getString(TAG_URINE);
                        String ecgv = c.getString(TAG_ECG);
                        String radioyv = c.getString(TAG_RADIO);
                        String thyridv = c.getString(TAG_THYRID);
                        String liverv = c.getString(TAG_LEVER);
                        String other = c.getString(TAG_OTHER);
                        // Kept outside map; onPostExecute shows it through the ttime field.
                        ttime = c.getString(TAG_OPD_TIME);
                        // adding each child node to HashMap key => value
                        map.put(TAG_CLINICNAME, clnima);
                        map.put(TAG_DOCNAME, docnima);
                        map.put(TAG_QUALIFICATION, quli);
                        map.put(TAG_CLINICDETAIL, cdet);
                        map.put(TAG_REGNO, regnul);
                        map.put(TAG_MOBILE, mobl);
                        map.put(TAG_LANDLINE, landl);
                        map.put(TAG_ADDRESS, addres);
                        map.put(TAG_CITY, cit);
                        map.put(TAG_STATE, stat);
                        map.put(TAG_PIN, ping);
                        map.put(TAG_EMAIL, emai);
                        map.put(TAG_WEBSITE, website);
                        map.put(TAG_DITICIAN, ditiv);
                        map.put(TAG_DIABETICFOOTCARE, footcarev);
                        map.put(TAG_PHARMACY, pharv);
                        map.put(TAG_BLOODG_TEST, bloodv);
                        map.put(TAG_LIPIDPROFILE, lipiv);
                        map.put(TAG_KIDNEY, kidneyv);
                        map.put(TAG_URINE, urineyv);
                        map.put(TAG_ECG, ecgv);
                        map.put(TAG_RADIO, radioyv);
                        map.put(TAG_THYRID, thyridv);
                        map.put(TAG_LEVER, liverv);
                        map.put(TAG_OTHER, other);
                        // adding entry to the list
                        contactList.add(map);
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
            if (pdialog.isShowing())
                pdialog.dismiss();
            // A key that was never stored returns null, and TextView shows null as empty text, so
            // a failed fetch leaves these fields blank rather than crashing.
            cname.setText(map.get(TAG_CLINICNAME));
            docname.setText(map.get(TAG_DOCNAME));
            quali.setText(map.get(TAG_QUALIFICATION));
            cdetail.setText(map.get(TAG_CLINICDETAIL));
            regn.setText(map.get(TAG_REGNO));
            mob.setText(map.get(TAG_MOBILE));
            lan.setText(map.get(TAG_LANDLINE));
            add.setText(map.get(TAG_ADDRESS));
            city.setText(map.get(TAG_CITY));
            state.setText(map.get(TAG_STATE));
            pin.setText(map.get(TAG_PIN));
            email.setText(map.get(TAG_EMAIL));
            website.setText(map.get(TAG_WEBSITE));
            dict.setText(map.get(TAG_DITICIAN));
            diabtic.setText(map.get(TAG_DIABETICFOOTCARE));
            phar.setText(map.get(TAG_PHARMACY));
            bloodg.setText(map.get(TAG_BLOODG_TEST));
            lipid.setText(map.get(TAG_LIPIDPROFILE));
            kidney.setText(map.get(TAG_KIDNEY));
            urine.setText(map.get(TAG_URINE));
            eccg.setText(map.get(TAG_ECG));
            radio.setText(map.get(TAG_RADIO));
            thyridt.setText(map.get(TAG_THYRID));
            liver.setText(map.get(TAG_LEVER));
            other1.setText(map.get(TAG_OTHER));
            time.setText(ttime);
            // Attached only here, after the load finishes, so pressing Save before the data
            // arrives does nothing.
            bNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // validating service text fields
                    if (v == bNext)
                        clinic_name = cname.getText().toString();

                    doctor_name = docname.getText().toString();
                    qualification = quali.getText().toString();
                    clinic_detail = cdetail.getText().toString();
                    reg_no = regn.getText().toString();
                    doctor_mobile = mob.getText().toString();
                    doctor_landline = lan.getText().toString();
                    doctor_address = add.getText().toString();
                    doctor_city = city.getText().toString();
                    doctor_state = state.getText().toString();
                    doctor_pin = pin.getText().toString();
                    doctor_website = website.getText().toString();
                    dietitian = dict.getText().toString();
                    biabetic_foot_care = diabtic.getText().toString();
                    doctor_email = email.getText().toString();
                    pharamacy_shop = phar.getText().toString();
                    blood_glucose_test = bloodg.getText().toString();
                    lipid_profile = lipid.getText().toString();
                    urine_analysis = urine.getText().toString();
                    kidney_function = kidney.getText().toString();
                    ecg = eccg.getText().toString();
                    radiology = radio.getText().toString();
                    thyroid_profile = thyridt.getText().toString();
                    liver_function_test = liver.getText().toString();
                    other = other1.getText().toString();
                    ttime = time.getText().toString();


                    // All 26 values must be non-empty for a save; the check uses equals(""), so a
                    // field holding only a space counts as filled. If any field is empty, the
                    // toast in the else branch is shown and nothing is sent.
                    if (!clinic_name.equals("") && !doctor_name.equals("") && !qualification.equals("") && !clinic_detail.equals("") && !reg_no.equals("") && !doctor_mobile.equals("") && !doctor_landline.equals("") && !doctor_address.equals("")
                            && !doctor_city.equals("") && !doctor_state.equals("") && !doctor_pin.equals("") && !doctor_email.equals("") && !doctor_website.equals("")
                            && !dietitian.equals("") && !biabetic_foot_care.equals("") && !pharamacy_shop.equals("") && !blood_glucose_test.equals("") && !lipid_profile.equals("") && !kidney_function.equals("")
                            && !urine_analysis.equals("") && !ecg.equals("") && !radiology.equals("") && !thyroid_profile.equals("") && !liver_function_test.equals("") && !other.equals("") && !ttime.equals("")) {
                        // Only a minimum length is enforced: a 9-character entry shows the toast,
                        // and any entry of 10 or more characters proceeds to Next.
                        if (mob.getText().length() < 10) {
                            Toast.makeText(Doctor_profile_view_edit_activity.this, "Enter valid mobile number", Toast.LENGTH_SHORT).show();
                        }

                        else {
                            Next();
                        }
                    }

                    else {
                        Toast.makeText(Doctor_profile_view_edit_activity.this, "Feilds can not be left empty. RECHECK!!!!", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Preview skips all validation and forwards the current field contents, including
            // empty ones, to the preview screen.
            preview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clinic_name = cname.getText().toString();
                    doctor_name = docname.getText().toString();
                    qualification = quali.getText().toString();
                    clinic_detail = cdetail.getText().toString();
                    reg_no = regn.getText().toString();
                    doctor_mobile = mob.getText().toString();
                    doctor_landline = lan.getText().toString();
                    doctor_address = add.getText().toString();
                    doctor_city = city.getText().toString();
                    doctor_state = state.getText().toString();
                    doctor_pin = pin.getText().toString();
                    doctor_website = website.getText().toString();
                    dietitian = dict.getText().toString();
                    biabetic_foot_care = diabtic.getText().toString();
                    doctor_email = email.getText().toString();
                    pharamacy_shop = phar.getText().toString();
                    blood_glucose_test = bloodg.getText().toString();
                    lipid_profile = lipid.getText().toString();
                    urine_analysis = urine.getText().toString();
                    kidney_function = kidney.getText().toString();
                    ecg = eccg.getText().toString();
                    radiology = radio.getText().toString();
                    thyroid_profile = thyridt.getText().toString();
                    liver_function_test = liver.getText().toString();
                    other = other1.getText().toString();
                    ttime = time.getText().toString();

                    // The extra keys differ from the JSON and query names (mostly a doubled final
                    // letter), so the preview activity must read exactly these keys.
                    Intent itt = new Intent(Doctor_profile_view_edit_activity.this, Doctor_profile_preview_activity.class);
                    itt.putExtra("cliniccc_name", clinic_name);
                    itt.putExtra("doctor_namee", doctor_name);
                    itt.putExtra("qualificationn", qualification);
                    itt.putExtra("clinic_detaill", clinic_detail);
                    itt.putExtra("reg_noo", reg_no);
                    itt.putExtra("doctor_mobilee", doctor_mobile);
                    itt.putExtra("doctor_landlinee", doctor_landline);
                    itt.putExtra("doctor_addresss", doctor_address);
                    itt.putExtra("doctor_cityy", doctor_city);
                    itt.putExtra("doctor_statee", doctor_state);
                    itt.putExtra("doctor_pinn", doctor_pin);
                    itt.putExtra("doctor_emaill", doctor_email);
                    itt.putExtra("doctor_websitee", doctor_website);
                    itt.putExtra("pharamacy_shopp", pharamacy_shop);
                    itt.putExtra("dietitiann", dietitian);
                    itt.putExtra("biabetic_foot_caree", biabetic_foot_care);
                    itt.putExtra("blood_glucose_testt", blood_glucose_test);
                    itt.putExtra("lipid_profilee", lipid_profile);
                    itt.putExtra("kidney_functionn", kidney_function);
                    itt.putExtra("urine_analysiss", urine_analysis);
                    itt.putExtra("ecgg", ecg);
                    itt.putExtra("radiologyy", radiology);
                    itt.putExtra("thyroid_profilee", thyroid_profile);
                    itt.putExtra("liver_function_testt", liver_function_test);
                    itt.putExtra("otherr", other);
                    itt.putExtra("tttime", ttime);
                    startActivity(itt);
                   // Closing this activity means leaving the preview does not return to this edit
                   // screen.
                   finish();
                }
            });
        }

        /**
         * Reads every field again and hands the id plus the 26 values to userInsert in the order
         * its parameters and the request builder expect.
         */
        private void Next() {
            clinic_name = cname.getText().toString();
            doctor_name = docname.getText().toString();
            qualification = quali.getText().toString();
            clinic_detail = cdetail.getText().toString();
            reg_no = regn.getText().toString();
            doctor_mobile = mob.getText().toString();
            doctor_landline = lan.getText().toString();
            doctor_address = add.getText().toString();
            doctor_city = city.getText().toString();
            doctor_state = state.getText().toString();
            doctor_pin = pin.getText().toString();
            doctor_website = website.getText().toString();
            dietitian = dict.getText().toString();
            biabetic_foot_care = diabtic.getText().toString();
            doctor_email = email.getText().toString();
            pharamacy_shop = phar.getText().toString();
            blood_glucose_test = bloodg.getText().toString();
            lipid_profile = lipid.getText().toString();
            urine_analysis = urine.getText().toString();
            kidney_function = kidney.getText().toString();
            ecg = eccg.getText().toString();
            radiology = radio.getText().toString();
            thyroid_profile = thyridt.getText().toString();
            liver_function_test = liver.getText().toString();
            other = other1.getText().toString();
            ttime = time.getText().toString();

            userInsert(unique_id ,clinic_name,doctor_name
                    ,qualification,clinic_detail,reg_no,doctor_mobile,
                    doctor_landline,doctor_address,doctor_city,doctor_state,doctor_pin,doctor_email
                    ,doctor_website,dietitian,biabetic_foot_care,pharamacy_shop,
                    blood_glucose_test,lipid_profile,kidney_function,urine_analysis,ecg,radiology,thyroid_profile,
                    liver_function_test,other,ttime);
        }
        /**
         * Wraps the save request in a local AsyncTask; the values reach the task through execute,
         * whose varargs become params in the same order as this parameter list.
         */
        private void userInsert(final String unique_id,final String clinic_name, final String doctor_name , final String qualification,final String clinic_detail,final String reg_no,
                                final String doctor_mobile,final String doctor_landline,final String doctor_address ,final String doctor_city,final String doctor_state,
                                final String doctor_pin,final String doctor_email,final String doctor_website,
                                final String dietitian,final String biabetic_foot_care,final String pharamacy_shop,final String blood_glucose_test,final String lipid_profile,
                                final String kidney_function,final String urine_analysis,final String ecg,final String radiology,
                                final String thyroid_profile,final String liver_function_test,final String other,final String ttime){
            // Sends the update in the background, then on the UI thread either opens the profile
            // view on success or shows the server's message.
            class UserInsertClass extends AsyncTask<String, Void, String> {

                ProgressDialog loading;
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // Indeterminate and cancelable; cancelling hides the dialog only, and the
                    // request and onPostExecute still run.
                    loading = ProgressDialog.show(Doctor_profile_view_edit_activity.this, "Please Wait", null, true, true);
                }
                @Override
                protected void onPostExecute(String json) {
                    super.onPostExecute(json);
                    // The dialog is closed before parsing, so it is gone even when the reply
                    // cannot be parsed.
                    loading.dismiss();
                    String message = null;
                    try {
                        // An empty reply (the value returned when the POST threw) makes the
                        // JSONObject constructor throw, which lands in the catch with no message
                        // shown.
                        JSONObject object = new JSONObject(json);
                        // optString gives "" when the key is absent, so a reply without "message"
                        // falls to the else branch and shows an empty toast.
                        message = object.optString("message");
                        // The match ignores case, so "Success" or "SUCCESS" also count as a save.
                        if (message.equalsIgnoreCase("success")){
                            Toast.makeText(Doctor_profile_view_edit_activity.this , "Profile Saved"  , Toast.LENGTH_SHORT).show();
                            Intent i = new Intent(getApplicationContext() , Doctor_profile_view_activity.class);
                            startActivity(i);
                            // The edit screen is closed so the profile view replaces it.
                            finish();
                        }
                        else {
                            Toast.makeText(Doctor_profile_view_edit_activity.this , message  , Toast.LENGTH_LONG).show();
                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                protected String doInBackground(String... params) {

                    // Each parameter comes from a fixed index: 0 is the id, 1 through 25 follow
                    // userInsert's argument order, and 26 is the OPD time sent as "opd_time".
                    // Reordering the execute call or this chain would send values under the wrong
                    // names.
                    Uri uri = Uri.parse("https://clinic-portal.example/cpanel/appService.php?").buildUpon()
                            .appendQueryParameter("id", "update_doctor_profile")
                            .appendQueryParameter("unique_id", params[0])
                            .appendQueryParameter("clinic_name", params[1])
                            .appendQueryParameter("doctor_name", params[2])
                            .appendQueryParameter("qualification", params[3])
                            .appendQueryParameter("clinic_detail", params[4])
                            .appendQueryParameter("reg_no", params[5])
                            .appendQueryParameter("doctor_mobile", params[6])
                            .appendQueryParameter("doctor_landline", params[7])
                            .appendQueryParameter("doctor_address", params[8])
                            .appendQueryParameter("doctor_city", params[9])
                            .appendQueryParameter("doctor_state", params[10])
                            .appendQueryParameter("doctor_pin", params[11])
                            .appendQueryParameter("doctor_email", params[12])
                            .appendQueryParameter("doctor_website", params[13])
                            .appendQueryParameter("dietitian", params[14])
                            .appendQueryParameter("biabetic_foot_care", params[15])
                            .appendQueryParameter("pharamacy_shop", params[16])
                            .appendQueryParameter("blood_glucose_test", params[17])
                            .appendQueryParameter("lipid_profile", params[18])
                            .appendQueryParameter("kidney_function", params[19])
                            .appendQueryParameter("urine_analysis", params[20])
                            .appendQueryParameter("ecg", params[21])
                            .appendQueryParameter("radiology", params[22])
                            .appendQueryParameter("thyroid_profile", params[23])
                            .appendQueryParameter("liver_function_test", params[24])
                            .appendQueryParameter("other", params[25])
                            .appendQueryParameter("opd_time", params[26])
                            .build();
                    Log.e("tttaaa ",params[16]);
                    // Both sessions are updated with the id and the edited doctor name here,
                    // before the request is sent.
                    session.UserLogin(params[0], params[2]);
                    sessionn.UserLogin(params[0], params[2]);
                    // The whole profile travels in the URL query of the POST; if sending throws,
                    // result stays "" and is passed on to onPostExecute.
                    RegisterUserClass ruc = new RegisterUserClass();
                    String result="";
                    try {
                         result = ruc.sendPostRequest(uri.toString());
                    }
                    catch (Exception e)
                    {

                    }
                    Log.d("Result",result);
                    return result;
                }
            }
            // Argument order here must match the params indices used in doInBackground.
            UserInsertClass ulc = new UserInsertClass();
            ulc.execute(unique_id,clinic_name, doctor_name , qualification,clinic_detail,reg_no,doctor_mobile,
                    doctor_landline,doctor_address,doctor_city,doctor_state,doctor_pin,doctor_email,doctor_website,
                    dietitian,biabetic_foot_care,pharamacy_shop,blood_glucose_test,lipid_profile,kidney_function,
                    urine_analysis,ecg,radiology,thyroid_profile,liver_function_test,other,ttime);
        }

    }
        /**
         * Shared between GetContacts' doInBackground, which fills it, and onPostExecute, which
         * reads it; it is created once per activity instance and is never cleared.
         */
        HashMap<String, String> map = new HashMap<>();
    /**
     * Created in GetContacts.onPreExecute and dismissed in its onPostExecute.
     */
    private ProgressDialog pdialog;
}
