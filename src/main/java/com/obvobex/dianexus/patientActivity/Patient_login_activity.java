/*
 * Signs a patient in: the login button checks connectivity, hides the keyboard and calls login(),
 * which checks the email and password fields and passes them to userrLogin(). That method runs a
 * nested AsyncTask whose background step posts an id=patient_login request through
 * RegisterUserClass and whose UI-thread step parses the JSON reply. On a "success" message the
 * returned patient details are written to Patient_Session and the dashboard opens with the doctor
 * name as an extra. Any other reply, or a failure while parsing, only shows a toast. The public
 * static context and doctor_name fields are set only on a successful login.
 */
package com.obvobex.dianexus.patientActivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.local_work.LoginAdapter;
import com.obvobex.dianexus.services.ConnectionDetector;
import com.obvobex.dianexus.services.Patient_Session;
import com.obvobex.dianexus.services.RegisterUserClass;

import org.json.JSONObject;

public class Patient_login_activity
        extends AppCompatActivity {
    LoginAdapter loginAdapter;

    TextView tv_reg;
    Button login;
    TextView pat_name;
    TextView pat_age;
    EditText pat_email;
    EditText pass;
    String patient_name;
    String patient_mob;
    String emailPattern = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
    String email;
    String password;
    ConnectionDetector cd;
    /**
     * Refreshed on every login click rather than once at start-up, so a connection that drops
     * after the screen opens is still caught.
     */
    Boolean isInternetPresent = false;
    Patient_Session session;
    /**
     * Assigned this activity only after a successful login reply; until then it keeps whatever
     * value it last had, since it is static.
     */
    public static Context context;
    private static final String LOGINN_URL = "https://service.example/app/appService.php?";
    /**
     * Static, so the doctor name from the last successful login outlives this activity instance.
     */
    public static String doctor_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_login);

        loginAdapter = new LoginAdapter(this);
        // open() returns the adapter to keep, so the field is reassigned with its result.
        loginAdapter = loginAdapter.open();

        cd = new ConnectionDetector(getApplicationContext());
        session = new Patient_Session(getApplicationContext());

        pat_email = (EditText) findViewById(R.id.patient_login_username);
        pass = (EditText) findViewById(R.id.patient_login_password);
        pat_name = (TextView) findViewById(R.id.pat_name);
        pat_age = (TextView) findViewById(R.id.pat_age);

        tv_reg = (TextView) findViewById(R.id.register_tv_click);
        tv_reg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // here we open register activity on Tv click
                Intent registerIntent = new Intent(Patient_login_activity.this,
                        Patient_register_activity.class);
                startActivity(registerIntent);
            }
        });

        login = (Button) findViewById(R.id.patient_login_btn);
        login.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // here we check the internet connection before logging in
                isInternetPresent = cd.isConnectingToInternet();
                if (isInternetPresent) {
                    // The keyboard is hidden using the clicked button's window token before the
                    // request starts.
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    login();

                } else {
                    Toast.makeText(getBaseContext(),
                            "Connect to internet to login", Toast.LENGTH_SHORT).show();

                }
            }
        });

    }

    private void login() {
        email = pat_email.getText().toString();
        // The format check runs only when something was typed; an empty email goes straight on to
        // the password check and is sent as an empty string.
        if (email.length() > 0) {
            if (!email.matches(emailPattern)) {
                pat_email.setError("Please Enter correct Email");
                return;
            }
            if (TextUtils.isEmpty(email)) {
                pat_email.setError("Email cannot be empty");
                return;
            }
        }

        password = pass.getText().toString();
        // An empty password stops here with an error shown on the field, and no request is made.
        if (password.length() == 0) {

            pass.setError("Please Enter PassWord");
            return;
        }

        // These view texts are passed on to userrLogin, but the request built in doInBackground
        // sends only the email and password.
        patient_name = pat_name.getText().toString();
        patient_mob = pat_age.getText().toString();

        userrLogin(email, password,patient_name,patient_mob);

    }

    private void userrLogin(final String email, final String password, final String patient_name, final String patient_mobile)  {
        class UserLoginnClass extends AsyncTask<String,Void,String> {
            ProgressDialog loading;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The dialog is indeterminate and cancelable, and it is shown on the UI thread
                // before doInBackground starts.
                loading = ProgressDialog.show(Patient_login_activity.this,"Please Wait",null,true,true);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                // Dismissed before parsing, so the dialog closes on the success, failure and
                // exception paths alike.
                loading.dismiss();

                try {
                    // If the request failed, s is "", the JSONObject constructor throws, and the
                    // catch below shows the generic error toast.
                    JSONObject jsonObject = new JSONObject(s);
                    // optString gives "" when "message" is absent, so a reply without it takes the
                    // else branch rather than throwing.
                    if(jsonObject.optString("message").equalsIgnoreCase("success")){
                        // getString throws if any of these five keys is missing, which skips the
                        // session write and navigation and lands in the catch.
                        String pat_name = jsonObject.getString("patient_name");
                        String pat_mob = jsonObject.getString("patient_mobile");
                        String pat_city = jsonObject.getString("patient_city");
                        String pat_pin = jsonObject.getString("patient_pin");
                        doctor_name = jsonObject.getString("doctor_name");
                        context = Patient_login_activity.this;
                        Log.e("Values :", "patient details received");
                        // The arguments are the typed email and password plus the name, mobile,
                        // doctor name, city and pin from the reply, in the order UserLogin takes
                        // them.
                        session.UserLogin(email, password, pat_name, pat_mob,doctor_name,pat_city,pat_pin);
                        Intent inn =new Intent(Patient_login_activity.this,Patient_dashboard_activity.class);
                        inn.putExtra("doctor_name",doctor_name);
                        startActivity(inn);

                    }else{
                        Toast.makeText(Patient_login_activity.this, "Please check email id and password again.", Toast.LENGTH_LONG).show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(Patient_login_activity.this, "OOPS!! Something went wrong", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            protected String doInBackground(String... param) {
                // Uri.Builder URL-encodes each value, giving a URL of the form
                // ...?id=patient_login&email=...&password=...; of the four strings passed to
                // execute, only param[0] and param[1] are read.
                Uri.Builder builder = Uri.parse(LOGINN_URL).buildUpon()
                        .appendQueryParameter("id","patient_login")
                        .appendQueryParameter("email",param[0])
                        .appendQueryParameter("password",param[1]);
                RegisterUserClass ruc = new RegisterUserClass();
                String result = "";
                // Any exception from the POST leaves result as "", which onPostExecute turns into
                // the generic error toast.
                try {
                    result =  ruc.sendPostRequest(builder.build().toString());
                }catch (Exception e){
                }
                // Logs only whether a reply arrived, not its contents.
                Log.d("Result", result.isEmpty() ? "no reply" : "reply received");
                return result;
            }
        }

        UserLoginnClass ulc = new UserLoginnClass();
        ulc.execute(email,password,patient_name,patient_mobile);
    }

}
