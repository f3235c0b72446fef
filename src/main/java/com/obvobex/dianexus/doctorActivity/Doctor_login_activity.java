/*
 * Signs a doctor in. The login button checks connectivity and that username and password are
 * non-empty; userLogin then runs an AsyncTask that sends a "login" request with unique_id and
 * password. On a "success" message, the reply's doctor_name goes into a static field and, together
 * with the typed unique_id, is stored through SessionManager.UserLogin. After that Doctor_splash
 * starts and this activity finishes. The forgot-password text opens Forget_password_activity.
 */
package com.obvobex.dianexus.doctorActivity;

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
import com.obvobex.dianexus.services.RegisterUserClass;
import com.obvobex.dianexus.services.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class Doctor_login_activity extends AppCompatActivity {

    EditText Inputusername, Inputpassword;
    Button blogin;
    /**
     * Name of the query parameter whose value tells the server which action to run.
     */
    private static final String TAG_ID = "id";
    private static final String TAG_DNAME = "doctor_name";
    private static final String TAG_UNIQUEID = "unique_id";
    private static final String TAG_PASSWORD = "PASSWORD";
    private static final String LOGIN_URL = "https://secure.clinic-portal.example/cpanel/appService.php?";

    String unique_id, password ,status;
    ProgressDialog pdialog;
    SessionManager session;
    /**
     * Because this field is static, it keeps the last signed-in name for as long as the class
     * stays loaded, across instances of this activity.
     */
    public static String doctor_name;
    public static Context c;
    ArrayList<HashMap<String, String>> contactList;
    HashMap<String, String> map = new HashMap<String, String>();
    ConnectionDetector cd;
    Boolean isInternetPresent = false;
    JSONArray detail = null;
    TextView d_pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_login);
        cd = new ConnectionDetector(getApplicationContext());

        session = new SessionManager(getApplicationContext());

        Inputusername = (EditText) findViewById(R.id.et_doc_username);
        Inputpassword = (EditText) findViewById(R.id.et_doc_password);
        blogin = (Button) findViewById(R.id.doc_login_submit_btn);

        d_pwd = (TextView) findViewById(R.id.fgt_tv);
        d_pwd.setOnClickListener(
                new Button.OnClickListener() {
                    public void onClick(View v) {
                        startActivity(new Intent(Doctor_login_activity.this, Forget_password_activity.class));
                    }
                });

        blogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Connectivity is checked on each click; when offline, nothing is validated or
                // sent.
                isInternetPresent = cd.isConnectingToInternet();
                if (isInternetPresent) {

                    unique_id = Inputusername.getText().toString();
                    password = Inputpassword.getText().toString();

                    // The username is checked first, so when both fields are empty only the
                    // username toast shows.
                    if (unique_id.equals("")) {
                        Toast.makeText(Doctor_login_activity.this, "Please enter the username", Toast.LENGTH_SHORT).show();
                        Inputusername.setFocusable(true);
                    } else if (password.equals("")) {
                        Toast.makeText(Doctor_login_activity.this, "Please enter the password", Toast.LENGTH_SHORT).show();
                        Inputpassword.setFocusable(true);
                    }else if (!unique_id.equals("") && !password.equals("")) {
                        login();
                    }
                } else {
                    Toast.makeText(getBaseContext(), "Connect to internet to login", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void login() {

        userLogin(unique_id, password);
    }

    public void userLogin(final String unique_id, final String password) {
        class UserLoginClass extends AsyncTask<String, Void, String> {
            ProgressDialog loading;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loading = ProgressDialog.show(Doctor_login_activity.this, "Please Wait", null, true, true);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                loading.dismiss();

                try {
                    JSONObject jo = new JSONObject(s);
                    String msg = jo.optString("message");
                    if (msg.equalsIgnoreCase("success")) {


                        // getString throws when doctor_name is missing, so a "success" reply
                        // without it falls into the catch and shows "Something went wrong".
                        doctor_name = jo.getString(TAG_DNAME);

                        Log.e("Values :", "unique_id : " + unique_id+"\ndoctor_name : "+doctor_name);

                        // The session is written before the splash starts, so later screens can
                        // read the unique_id and the doctor name from it.
                        session.UserLogin(unique_id, doctor_name);


                            Intent i = new Intent(Doctor_login_activity.this, Doctor_splash.class);
                            startActivity(i);
                            // Finishing removes the login screen from the back stack, so pressing
                            // back after login does not return here.
                            finish();

                    } else {
                        // Any message other than "success", including a missing one that optString
                        // turns into "", is reported as wrong credentials.
                        Toast.makeText(Doctor_login_activity.this, "Please check your username and password", Toast.LENGTH_SHORT).show();
                        Inputpassword.setFocusable(true);
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                    // This branch is also reached when the request failed, because s is then ""
                    // and new JSONObject("") throws.
                    Toast.makeText(Doctor_login_activity.this, "OOPS!! Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected String doInBackground(String... params) {

                // The "login" action sends unique_id and password as percent-encoded query
                // parameters.
                Uri next = Uri.parse(LOGIN_URL).buildUpon()
                        .appendQueryParameter(TAG_ID, "login")
                        .appendQueryParameter(TAG_UNIQUEID, params[0])
                        .appendQueryParameter("password", params[1])
                        .build();
                RegisterUserClass ruc = new RegisterUserClass();
                String result = "";

                try {

                    // Exceptions are swallowed, which leaves result as "" for onPostExecute to
                    // handle.
                    result = ruc.sendPostRequest(next.toString());
                } catch (Exception e) {
                }

                Log.d("Result", result);
                return result;
            }
        }

        UserLoginClass ulc = new UserLoginClass();
        // doInBackground reads only params[0] as unique_id and params[1] as password.
        ulc.execute(unique_id, password,doctor_name);

    }
}
