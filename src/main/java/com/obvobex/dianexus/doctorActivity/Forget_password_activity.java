/*
 * Lets a doctor request a password reset by doctor ID and mobile number. The click handler copies
 * both fields into uid and mn and starts a ForgetPassword task only when neither is empty. The
 * task shows a progress dialog, then builds a URL-encoded form body from those fields on a
 * background thread and posts it to the service endpoint. Back on the main thread it parses the
 * JSON reply; when its message matches the expected confirmation text, it opens the doctor login
 * screen and closes this one.
 */
package com.obvobex.dianexus.doctorActivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.RegisterUserClass;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

public class Forget_password_activity extends AppCompatActivity {
    EditText edt1,edt2;
    /**
     * Written by the click handler and read later by doInBackground, so each must be set before
     * the task is executed.
     */
    String uid,mn;
    Button send;
    private static final String URL = "https://service.example/cpanel/appService.php?";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        edt1 = (EditText)findViewById(R.id.editText1);
        edt2 = (EditText)findViewById(R.id.editText2);
        send = (Button)findViewById(R.id.pwd_send);

send.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {

        uid = edt1.getText().toString();
        mn = edt2.getText().toString();
        // Only the empty string is rejected; a value of spaces passes and is sent as typed.
        if (!uid.equals( "")&& !mn.equals("")){
            ForgetPassword forgetPassword =new ForgetPassword();
            forgetPassword.execute();
        }
        else{
            Toast.makeText(getBaseContext(),"Enter the credentials",Toast.LENGTH_SHORT).show();
        }
    }
});


    }

    class ForgetPassword extends AsyncTask<String, Void,String> {
        ProgressDialog loading;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The last argument makes the dialog cancelable, so the user can dismiss it while the
            // request is still running.
            loading = ProgressDialog.show(Forget_password_activity.this,"Please Wait",null,true,true);
        }
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            loading.dismiss();
            try {
                // If the request failed, s is the empty string, the constructor throws, and the
                // catch below only prints the trace, so no toast is shown.
                JSONObject jobj = new JSONObject(s);
                String message = jobj.optString("message");
                Log.d("messsageee ", message);
                // Success is recognised only by this exact confirmation text, ignoring case; any
                // other message, including a missing one, takes the else branch.
                if (message.equalsIgnoreCase("Please Check Your Inbox or Spam.")) {
                    Toast.makeText(Forget_password_activity.this, "Password has been sent to your email id. Please check your Inbox/Spam.", Toast.LENGTH_SHORT).show();
                    Intent in = new Intent(Forget_password_activity.this, Doctor_login_activity.class);
                    startActivity(in);
                    Forget_password_activity.this.finish();
                }
                else{
                        Toast.makeText(Forget_password_activity.this,"Please check your credentials", Toast.LENGTH_SHORT).show();
                        edt1.setFocusable(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        @Override
        protected String doInBackground(String... params) {
            String data = null;
            try {

                // For example, uid "D 12" and mn "98" give
                // "id=forgot_password&doctor_id=D+12&mobile=98", since URLEncoder turns a space
                // into '+'.
                data = URLEncoder.encode("id", "UTF-8") + "=" + URLEncoder.encode("forgot_password","UTF-8");
                data += "&" + URLEncoder.encode("doctor_id", "UTF-8") + "=" +
                        URLEncoder.encode(uid, "UTF-8");
                data += "&" + URLEncoder.encode("mobile", "UTF-8") + "=" +
                        URLEncoder.encode(mn, "UTF-8");


            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            RegisterUserClass ruc = new RegisterUserClass();

            String result = "";
            try {
                // Any exception from the request is swallowed, so result stays "" and reaches
                // onPostExecute as an empty string.
                result = ruc.sendPostRequest1(URL, data);
            } catch (Exception e) {
            }
            Log.d("uuurrrllll", URL+data);
            Log.d("Result", result);
            return result;
        }
    }
}
