/*
 * Registers a new patient: the submit button checks connectivity and calls register(), which reads
 * eight fields, requires all of them to be non-empty, checks the email against emailPattern and
 * requires a 10-character mobile before calling userRegister(). That method runs a nested
 * AsyncTask that posts an id=patient_register request through RegisterUserClass in the background
 * and parses the JSON reply on the UI thread. On success the doctor name from the reply and the
 * entered details are saved through Patient_Session, the dashboard opens and this activity
 * finishes. Otherwise the server's message, or a generic error, is shown as a toast.
 */
package com.obvobex.dianexus.patientActivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.ConnectionDetector;
import com.obvobex.dianexus.services.Patient_Session;
import com.obvobex.dianexus.services.RegisterUserClass;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class Patient_register_activity
        extends AppCompatActivity {
    Patient_Session session;
    EditText edt1;
    EditText edt8;
    EditText edt2;
    EditText edt3;
    EditText edt4;
    EditText edt5;
    EditText edt6;
    EditText edt7;
    TextView login_tv;
    Button go;
    String emailPattern = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$";
    ConnectionDetector cd;
    Boolean isInternetPresent = false;
    /**
     * Static, and assigned this activity only when registration succeeds.
     */
    public static Context rContext;
    private static final String REG_URL = "https://service.example/app/appService.php?";
    /**
     * These hold the last submitted form values; onPostExecute reads reg_name, reg_mob, reg_city
     * and reg_pcode back from here when it saves the session.
     */
    String reg_name;
    String reg_age;
    String reg_mob;
    String reg_emal;
    String reg_add;
    String reg_city;
    String reg_pcode;
    String reg_pass;
    String password;
    /**
     * Filled from the "doctor_name" key of a successful reply.
     */
    String doctor_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_register);

        cd = new ConnectionDetector(getApplicationContext());
        session = new Patient_Session(getApplicationContext());
        password = session.getUserDetails().get("password");

        // The field numbers don't follow the form order: edt8 is bound to the age view, while edt2
        // to edt7 cover mobile through password.
        edt1 = (EditText) findViewById(R.id.name);
        edt8 = (EditText) findViewById(R.id.age);
        edt2 = (EditText) findViewById (R.id.mobile);
        edt3 = (EditText) findViewById(R.id.email);
        edt4 = (EditText) findViewById(R.id.area);
        edt5 = (EditText) findViewById(R.id.city);
        edt6 = (EditText) findViewById(R.id.pcode);
        edt7 = (EditText) findViewById(R.id.password);

        login_tv = (TextView) findViewById(R.id.login_click_tv);
        login_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // here we open login activity on Tv click
                Intent loginIntent = new Intent(Patient_register_activity.this,
                        Patient_login_activity.class);
                startActivity(loginIntent);
                // Finishing here takes the register screen off the back stack, so Back from the
                // login screen does not return to it.
                finish();
            }
        });

        go = (Button) findViewById(R.id.patient_login_btn_submit);
        go.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // here we check the internet connection before registering
                isInternetPresent = cd.isConnectingToInternet();
                if (isInternetPresent) {
                    register();
                } else {
                    Toast.makeText(getBaseContext(),
                            "Connect to internet to register", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    private void register(){
        reg_name = edt1.getText().toString();
        reg_age = edt8.getText().toString();
        reg_mob = edt2.getText().toString();
        reg_emal= edt3.getText().toString();
        reg_add = edt4.getText().toString();
        reg_city = edt5.getText().toString();
        reg_pcode = edt6.getText().toString();
        reg_pass = edt7.getText().toString();

        // Only an exact empty string counts as missing, so a field holding just spaces passes this
        // check.
        if(!reg_name.equals("") && !reg_age.equals("") && !reg_mob.equals("") && !reg_emal.equals("") &&
                !reg_add.equals("") && !reg_city.equals("") && !reg_pcode.equals("") && !reg_pass.equals("")){

            // Checks run in order, email first and then mobile, so only the first failing one is
            // reported.
            if(validateEmail(reg_emal)){
                // Only the character count is checked here: any 10-character string passes, and 9
                // or 11 characters fail.
                if(reg_mob.length() == 10){
                    userRegister(reg_name,reg_age,reg_mob,reg_emal,reg_add,reg_city,reg_pcode,reg_pass);
                }else{
                    Toast.makeText(this,"Enter valid mobile no.",Toast.LENGTH_SHORT).show();
                    edt2.setFocusable(true);
                }
            }else {
                Toast.makeText(this,"Enter valid email address",Toast.LENGTH_SHORT).show();
                edt3.setFocusable(true);
            }

        }else{
            Toast.makeText(this,"Enter all fields",Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * The pattern is compiled on every call, and matches() needs the whole string to fit, not just
     * a part of it.
     */
    private boolean validateEmail(String reg_emal) {
        Pattern pattern = Pattern.compile(emailPattern);
        Matcher matcher = pattern.matcher(reg_emal);
        return matcher.matches();
    }


    private void userRegister(final String name, final String age, final String mobile, final String email, final String address, final String city, final String postal_code, final String password) {
        class UserLoginClass extends AsyncTask<String, Void, String> {
            ProgressDialog loading;
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The dialog is cancelable and shown before the background request begins.
                loading = ProgressDialog.show(Patient_register_activity.this, "Please Wait", null, true, true);
            }
            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                loading.dismiss();
                try {
                   // An empty result from a failed request makes this constructor throw, and the
                   // catch then shows the generic error toast.
                   JSONObject jsonObject = new JSONObject(s);
                    String message = jsonObject.optString("message");
                    // Prints the whole reply object to standard output.
                    System.out.println("doctor" + jsonObject);
                    if(message.equalsIgnoreCase("success")){
                        // If "doctor_name" is missing, getString throws, so the session isn't
                        // written and the catch handles it.
                        doctor_name = jsonObject.getString("doctor_name");
                        System.out.println("doctorName"+doctor_name);
                        rContext = Patient_register_activity.this;
                        Toast.makeText(Patient_register_activity.this.getBaseContext(),"Registered Successfuly",Toast.LENGTH_SHORT).show();
                        Intent intent= new Intent(Patient_register_activity.this,Patient_dashboard_activity.class);
                        // Email and password come from this method's parameters, while the name,
                        // mobile, city and postal code are read from the activity fields that
                        // register() set from the same submission.
                        session.UserLogin(email, password, reg_name, reg_mob, doctor_name ,reg_city,reg_pcode);
                        startActivity(intent);
                        // Finishing removes the register screen, so Back from the dashboard does
                        // not return to the form.
                        finish();
                    }else {
                        // Shows the server's message as is; if the reply has no "message" key,
                        // optString gives "" and the toast is empty.
                        Toast.makeText(Patient_register_activity.this, message, Toast.LENGTH_LONG).show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(Patient_register_activity.this, "OOPS!! Something went wrong", Toast.LENGTH_LONG).show();
                }
            }
            @Override
            protected String doInBackground(String... param) {
                // The param indexes must follow the argument order of execute below: name, age,
                // mobile, email, address, city, postal_code, password.
                Uri.Builder builder = Uri.parse(REG_URL).buildUpon().appendQueryParameter("id", "patient_register")
                        .appendQueryParameter("name", param[0])
                        .appendQueryParameter("age",param[1])
                        .appendQueryParameter("mobile", param[2])
                        .appendQueryParameter("email",param[3])
                        .appendQueryParameter("address",param[4])
                        .appendQueryParameter("city",param[5])
                        .appendQueryParameter("postal_code",param[6])
                        .appendQueryParameter("password", param[7]);
                String nm = param[0];
                RegisterUserClass ruc = new RegisterUserClass();
                String result = "";
                // Any exception from the POST leaves result as "", and onPostExecute turns that
                // into the generic error toast.
                try {
                    result = ruc.sendPostRequest(builder.build().toString());
                } catch (Exception e) {
                }
                Log.d("name", nm);
                Log.d("Result", result);
                return result;
            }
        }
        UserLoginClass ulc = new UserLoginClass();
        // The eight values are passed positionally and read back by index in doInBackground.
        ulc.execute(name, age, mobile, email, address, city, postal_code, password);
    }
}
