/*
 * Shows a doctor's profile, received as Intent extras, for a last check before saving it. onCreate
 * copies each extra into a String field and a TextView, reads the doctor's unique_id from the
 * session, and loads the profile photo. The save button checks that no field is empty and that the
 * mobile number has at least 10 characters, then calls Next, which hands the fields to userInsert.
 * userInsert runs a background task that sends the values as query parameters to the update
 * service. If the reply's message is "success", the task opens the profile view screen; the back
 * button returns to the edit screen.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.Patient_Session;
import com.obvobex.dianexus.services.RegisterUserClass;
import com.obvobex.dianexus.services.SessionManager;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class Doctor_profile_preview_activity extends AppCompatActivity {

    /**
     * Each TextView is bound to one layout id in onCreate and shows the String field of the same
     * topic; the displayed text is never read back except for the mobile length check.
     */
    TextView cname, docname, quali, cdetail, regn, mob, lan, dict, phar, diabtic, bloodg, lipid, kidney, urine, eccg, add, city,
            state, pin, email, website, radio, thyridt, liver, other1, time;
    ImageView image;
    Button save, back;

    private static final String TAG_ID = "doctor_profile";
    private static final String TAG_CONTACTS = "detail";

    private static final String TAG_UNIQUEID = "unique_id";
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
    private static final String TAG_BLOODG_TEST = "blood_glucose_test";
    private static final String TAG_LIPIDPROFILE = "lipid_profile";
    private static final String TAG_KIDNEY = "kidney_function";
    private static final String TAG_PHARMACY = "pharamacy_shop";
    private static final String TAG_URINE = "urine_analysis";
    private static final String TAG_ECG = "ecg";
    private static final String TAG_RADIO = "radiology";
    private static final String TAG_THYRID = "thyroid_profile";
    private static final String TAG_LEVER = "liver_function_test";
    private static final String TAG_OTHER = "other";

    JSONArray detail = null;
    ArrayList<HashMap<String, String>> contactList;

    HashMap<String, String> map = new HashMap<String, String>();

    private ProgressDialog pdialog;
    SessionManager session;
    Patient_Session sessionn;

    /**
     * Comes from the session's user details, not from the Intent; it is sent as the first request
     * parameter and also names the profile image file.
     */
    String unique_id;

    /**
     * Base address of the update service; doInBackground extends it with Uri.Builder, which
     * encodes each value as it appends it to the query.
     */
    private static final String url_update = "https://service.example/app/cpanel/appService.php?";

    /**
     * Each String field from here down is set once in onCreate from an Intent extra; these fields,
     * not the TextViews, are what the save check tests and what Next sends.
     */
    String clinic_name;

    String doctor_name;

    String qualification;

    String clinic_detail;

    String reg_no;

    String doctor_mobile;

    String doctor_landline;

    String doctor_address;

    String doctor_city;

    String doctor_state;

    String doctor_pin;

    String doctor_email;

    String doctor_website;

    String dietitian;

    String biabetic_foot_care;

    String pharamacy_shop;

    String blood_glucose_test;

    String lipid_profile;

    String kidney_function;

    String urine_analysis;

    String ecg;

    String radiology;

    String thyroid_profile;

    String liver_function_test;

    String other;

    String ttime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_profile_preview);

        Intent itu = getIntent();

        // The extra keys carry a repeated last letter ("cliniccc_name", "doctor_namee", ...) and
        // must match exactly what the launching screen put in; a key that is not found gives null
        // from getString.
        clinic_name=itu.getExtras().getString("cliniccc_name");

            doctor_name=itu.getExtras().getString("doctor_namee");

            qualification=itu.getExtras().getString("qualificationn");

            clinic_detail=itu.getExtras().getString("clinic_detaill");

            reg_no=itu.getExtras().getString("reg_noo");

            doctor_mobile=itu.getExtras().getString("doctor_mobilee");

            doctor_landline=itu.getExtras().getString("doctor_landlinee");

            doctor_address=itu.getExtras().getString("doctor_addresss");

            doctor_city=itu.getExtras().getString("doctor_cityy");

            doctor_state=itu.getExtras().getString("doctor_statee");

            doctor_pin=itu.getExtras().getString("doctor_pinn");

            doctor_email=itu.getExtras().getString("doctor_emaill");

            doctor_website=itu.getExtras().getString("doctor_websitee");

            pharamacy_shop=itu.getExtras().getString("pharamacy_shopp");

            dietitian=itu.getExtras().getString("dietitiann");

            biabetic_foot_care=itu.getExtras().getString("biabetic_foot_caree");

            blood_glucose_test=itu.getExtras().getString("blood_glucose_testt");

            lipid_profile=itu.getExtras().getString("lipid_profilee");

            kidney_function=itu.getExtras().getString("kidney_functionn");

            urine_analysis=itu.getExtras().getString("urine_analysiss");

            ecg=itu.getExtras().getString("ecgg");

            radiology=itu.getExtras().getString("radiologyy");

            thyroid_profile=itu.getExtras().getString("thyroid_profilee");

            liver_function_test=itu.getExtras().getString("liver_function_testt");

            other=itu.getExtras().getString("otherr");

            ttime=itu.getExtras().getString("tttime");


        session = new SessionManager(getApplicationContext());

        sessionn = new Patient_Session(getApplicationContext());

        // The session supplies the logged-in doctor's details as a map keyed by name; only
        // "unique_id" is used here.
        HashMap<String, String> user = session.getUserDetails();

         unique_id = user.get("unique_id");
        // The action bar title comes from the session's stored doctor name, not from the
        // doctor_name extra, so it shows the name saved before this update.
        getSupportActionBar().setTitle(session.getDoctorName());

        cname = (TextView) findViewById(R.id.doc_clinic_name_view1);

        docname = (TextView) findViewById(R.id.doc_name_view_1);

        quali = (TextView) findViewById(R.id.doc_qualification_view_1);

        cdetail = (TextView) findViewById(R.id.doc_clinic_details_view1);

        regn = (TextView) findViewById(R.id.doc_reg_view_1);

        mob = (TextView) findViewById(R.id.doc_mobile_view_1);

        lan = (TextView) findViewById(R.id.doc_landline_view_1);

        add = (TextView) findViewById(R.id.doc_add_view_1);

        city = (TextView) findViewById(R.id.doc_add_view_2);

        state = (TextView) findViewById(R.id.doc_add_view_3);

        pin = (TextView) findViewById(R.id.doc_add_view_4);

        email = (TextView) findViewById(R.id.doc_email_view_1);

        website = (TextView) findViewById(R.id.doc_website_view_1);

        dict = (TextView) findViewById(R.id.doc_services_view1);

        diabtic = (TextView) findViewById(R.id.doc_services_view_3_1);

        phar = (TextView) findViewById(R.id.doc_services_view_2_1);

        bloodg = (TextView) findViewById(R.id.doc_tes_view1);

        lipid = (TextView) findViewById(R.id.doc_tes_view_1_1);

        kidney = (TextView) findViewById(R.id.doc_tes_view_2_1);

        urine = (TextView) findViewById(R.id.doc_tes_view_3_1);

        eccg = (TextView) findViewById(R.id.doc_tes_view_4_1);

        // Radiology, thyroid and liver use generic layout ids, so a layout change to those views
        // has to keep these ids.
        radio = (TextView) findViewById(R.id.textView54);

        thyridt = (TextView) findViewById(R.id.textView49);

        liver = (TextView) findViewById(R.id.textView50);

        other1 = (TextView) findViewById(R.id.doc_tes_view_other_1);

        image = (ImageView) findViewById(R.id.doc_image);

        time= (TextView) findViewById(R.id.doc_opd_time);

        // The views are filled in the same order the extras were read; mob gets doctor_mobile, so
        // the later length check on mob's text is in effect a check on that extra.
        cname.setText(clinic_name);

        docname.setText(doctor_name);

        quali.setText(qualification);

        cdetail.setText(clinic_detail);

        regn.setText(reg_no);

        mob.setText(doctor_mobile);

        lan.setText(doctor_landline);

        add.setText(doctor_address);

        city.setText(doctor_city);

        state.setText(doctor_state);

        pin.setText(doctor_pin);

        email.setText(doctor_email);

        website.setText(doctor_website);

        phar.setText(pharamacy_shop);

        dict.setText(dietitian);

        diabtic.setText(biabetic_foot_care);

        bloodg.setText(blood_glucose_test);

        lipid.setText(lipid_profile);

        kidney.setText(kidney_function);

        urine.setText(urine_analysis);

        eccg.setText(ecg);

        radio.setText(radiology);

        thyridt.setText(thyroid_profile);

        liver.setText(liver_function_test);

        other1.setText(other);

        time.setText(ttime);

        save = (Button) findViewById(R.id.doc_save_prview_profile_btn);

        // The save flow makes two checks in turn, emptiness first and then mobile length, and only
        // a profile that passes both reaches Next and the network request.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Compares 26 fields with ""; unique_id is not among them, since it comes from the
                // session. If any one field is empty, for example doctor_landline, the whole
                // condition is false and the "can not be left empty" toast appears.
                if (!(clinic_name.equals("") || doctor_name.equals("") || qualification.equals("") || clinic_detail.equals("") || reg_no.equals("") || doctor_mobile.equals("") || doctor_landline.equals("")
                        || doctor_address.equals("") || doctor_city.equals("") || doctor_state.equals("") || doctor_pin.equals("") || doctor_email.equals("") || doctor_website.equals("")
                        ||  dietitian.equals("")|| biabetic_foot_care.equals("")|| pharamacy_shop.equals("")|| blood_glucose_test.equals("")|| lipid_profile.equals("")||
                        kidney_function.equals("")|| urine_analysis.equals("")|| ecg.equals("")|| radiology.equals("")|| thyroid_profile.equals("")|| liver_function_test.equals("")|| other.equals("")|| ttime.equals("")))
                {


                    // Only a minimum length is enforced: "98765" (length 5) is rejected, while a
                    // 10-character or longer value passes. The characters themselves are not
                    // checked.
                    if (mob.getText().length() < 10) {

                        Toast.makeText(Doctor_profile_preview_activity.this, "Enter valid mobile number", Toast.LENGTH_SHORT).show();
                    } else {
                        Next();
                    }

                }
                else {


                    Toast.makeText(Doctor_profile_preview_activity.this, "Feilds can not be left empty. RECHECK!!!!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        back = (Button) findViewById(R.id.doc_back_prview_profile_btn);

      // Opens the edit screen and finishes this preview, so pressing system back from the edit
      // screen does not return here.
      back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent itt = new Intent(Doctor_profile_preview_activity.this,
                        Doctor_profile_view_edit_activity.class);
                startActivity(itt);
                finish();

            }
        });

        // The image file is named by unique_id plus ".jpg". Both network and memory caching are
        // turned off so a photo just replaced under the same name is fetched again. The
        // placeholder shows until the download completes.
        Picasso.with(this).
                load("https://service.example/app/cpanel/image/" + unique_id + ".jpg")
                .placeholder(R.drawable.placeholder).
                networkPolicy(NetworkPolicy.NO_CACHE).
                memoryPolicy(MemoryPolicy.NO_CACHE).
                into(image);

    }

    /**
     * Copies each field into a local and passes all 27 to userInsert in a fixed order.
     * doInBackground reads them by position, so this order has to match the param indexes there.
     */
    private void Next() {



        String unique_id1 = unique_id;
        String clinic_name1 = clinic_name;
        String doctor_name1 =  doctor_name;
        String qualification1 =  qualification;
        String clinic_detail1 =  clinic_detail;
        String reg_no1 =  reg_no;
        String doctor_mobile1 =  doctor_mobile;
        String doctor_landline1 =  doctor_landline;
        String doctor_address1 =  doctor_address;
        String doctor_city1 =  doctor_city;
        String doctor_state1 =  doctor_state;
        String doctor_pin1 =  doctor_pin;
        String doctor_email1 =  doctor_email;
        String doctor_website1 =  doctor_website;
        String dietitian1 =  dietitian;
        String biabetic_foot_care1 =  biabetic_foot_care;
        String pharamacy_shop1 =  pharamacy_shop;
        String blood_glucose_test1 =  blood_glucose_test;
        String lipid_profile1 =  lipid_profile;
        String kidney_function1 =  kidney_function;
        String urine_analysis1 =  urine_analysis;
        String ecg1 =  ecg;
        String radiology1 =  radiology;
        String thyroid_profile1 =  thyroid_profile;
        String liver_function_test1 =  liver_function_test;
        String other1 =  other;
        String ttime1 =  ttime;

        userInsert(unique_id1, clinic_name1, doctor_name1, qualification1, clinic_detail1, reg_no1, doctor_mobile1,
                doctor_landline1, doctor_address1, doctor_city1, doctor_state1, doctor_pin1, doctor_email1, doctor_website1, dietitian1,
                biabetic_foot_care1, pharamacy_shop1, blood_glucose_test1, lipid_profile1, kidney_function1, urine_analysis1, ecg1, radiology1,
                thyroid_profile1, liver_function_test1, other1, ttime1);

    }
    /**
     * Takes the profile values as positional arguments and starts a background task that sends
     * them. Only one task is created per call, so each save press sends one request.
     */
    private void userInsert(String uid, String ccname,String dname, String quali, String cdetail, String reg, String mob, String lan, String add, String city,
                            String state, String pin, String email, String web, String dietitian, String diatbticfoot, String pharamcy, String bloodg,
                            String lipid, String kidney, String urine, String ecg, String radio, String thyroid, String livver,
                            String other, String time) {

        // Local AsyncTask: onPreExecute and onPostExecute run on the UI thread around
        // doInBackground, which runs on a worker thread. Because it is an inner class, it can use
        // the activity's session objects and start activities.
        class UserInsertClass extends AsyncTask<String, Void, String> {
            ProgressDialog loading;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The arguments are a title, no message, an indeterminate spinner and cancelable
                // true, so the user can dismiss it with back while the request is still running.
                loading = ProgressDialog.show(Doctor_profile_preview_activity.this, "Please Wait", null, true, true);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                // The dialog is dismissed before parsing, so it closes whether the reply turns out
                // to be success, an error message or unparseable text.
                loading.dismiss();


                try {
                    String message;
                    // An empty or non-JSON reply, which doInBackground returns when the request
                    // fails, throws here. The catch only prints the stack trace, and no toast or
                    // navigation follows.
                    JSONObject jsonObj = new JSONObject(s);
                    // optString gives "" when "message" is missing, so such a reply falls into the
                    // else branch and shows an empty toast.
                    message = jsonObj.optString("message");

                    // The comparison ignores case, so "Success" or "SUCCESS" also counts as
                    // success; any other text is shown to the user as the server's message.
                    if (message.equalsIgnoreCase("success")) {
                        // Starts the profile view screen without finishing this one, so this
                        // preview stays on the back stack under it.
                        Intent i = new Intent(getApplicationContext(), Doctor_profile_view_activity.class);
                        startActivity(i);
                    } else {
                       Toast.makeText(Doctor_profile_preview_activity.this, message, Toast.LENGTH_LONG).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            protected String doInBackground(String... param) {
                // "id" selects the server action, and each later parameter takes the param slot
                // given by the call order in Next. For example, param[26] carries ttime under the
                // name "opd_time", whereas every other parameter reuses its field's name.
                Uri uri = Uri.parse(url_update).buildUpon()
                        .appendQueryParameter("id", "update_doctor_profile")
                        .appendQueryParameter("unique_id", param[0])
                        .appendQueryParameter("clinic_name", param[1])
                        .appendQueryParameter("doctor_name", param[2])
                        .appendQueryParameter("qualification", param[3])
                        .appendQueryParameter("clinic_detail", param[4])
                        .appendQueryParameter("reg_no", param[5])
                        .appendQueryParameter("doctor_mobile", param[6])
                        .appendQueryParameter("doctor_landline", param[7])
                        .appendQueryParameter("doctor_address", param[8])
                        .appendQueryParameter("doctor_city", param[9])
                        .appendQueryParameter("doctor_state", param[10])
                        .appendQueryParameter("doctor_pin", param[11])
                        .appendQueryParameter("doctor_email", param[12])
                        .appendQueryParameter("doctor_website", param[13])
                        .appendQueryParameter("dietitian", param[14])
                        .appendQueryParameter("biabetic_foot_care", param[15])
                        .appendQueryParameter("pharamacy_shop", param[16])
                        .appendQueryParameter("blood_glucose_test", param[17])
                        .appendQueryParameter("lipid_profile", param[18])
                        .appendQueryParameter("kidney_function", param[19])
                        .appendQueryParameter("urine_analysis", param[20])
                        .appendQueryParameter("ecg", param[21])
                        .appendQueryParameter("radiology", param[22])
                        .appendQueryParameter("thyroid_profile", param[23])
                        .appendQueryParameter("liver_function_test", param[24])
                        .appendQueryParameter("other", param[25])
                        .appendQueryParameter("opd_time", param[26])
                        .build();

                RegisterUserClass ruc = new RegisterUserClass();

                // Both sessions are updated with the id and new doctor name before the request is
                // sent, so they change whatever the server later replies.
                session.UserLogin(param[0], param[2]);
                sessionn.UserLogin(param[0],param[2]);

                String s = "";
                try {
                    // The whole profile travels in the query string of the URL passed here. An
                    // exception leaves s as "", which onPostExecute then fails to parse.
                    s = ruc.sendPostRequest(uri.toString());
                } catch (Exception e) {

                }
                // Logs the raw reply, or "" after a failed request, under the tag "Result".
                Log.d("Result", s);

                return s;
            }
        }

        // execute passes the arguments as the varargs array that doInBackground receives as param,
        // with indexes 0 to 26 in the order written here.
        UserInsertClass ulc = new UserInsertClass();
        ulc.execute(uid, ccname, dname, quali, cdetail, reg, mob, lan, add, city, state, pin, email, web, dietitian, diatbticfoot, pharamcy, bloodg,
                lipid, kidney, urine, ecg, radio, thyroid, livver, other, time);
    }
}
