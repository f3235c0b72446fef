/*
 * Lets a signed-in doctor change the account password. The screen reads the old password, the new
 * one and its repeat, checks them locally, then posts them to the server in a background task and
 * acts on the reply's message text. The doctor id comes from SessionManager when the screen is
 * created. The entered values are kept in fields so the background task reads what the click
 * stored. On a confirmed change the screen opens the doctor dashboard and finishes itself.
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
import com.obvobex.dianexus.services.SessionManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONObject;

public class Change_password extends AppCompatActivity {
    EditText edt1,edt2,edt3;
    String unique_id;
    String old,new1,re_new1;
    Button change;
    /**
     * Endpoint for the POST; the operation is picked by the id form field, not by the path.
     */
    private static final String URLL = "https://server.example/app/cpanel/appService.php?";
    SessionManager session;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        session = new SessionManager(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        getSupportActionBar().setTitle(session.getDoctorName());
        // Doctor id later sent as the doctor_id form field.
        unique_id = user.get("unique_id");
        edt1=(EditText)findViewById(R.id.old_pwd);
        edt2=(EditText)findViewById(R.id.new_pwd);
        edt3=(EditText)findViewById(R.id.re_new_pwd);
        change=(Button)findViewById(R.id.btn_change);
        change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                old=edt1.getText().toString();
                new1=edt2.getText().toString();
                re_new1=edt3.getText().toString();

                // Checks run in order: any empty field, then the new password's length, then its
                // match with the repeat. Only input that passes all three reaches the server; e.g.
                // "abc12345" with repeat "abc1234" passes the 8-character length check and fails
                // on the match.
                if(old.equals("") || new1.equals("") || re_new1.equals("")) {
                    Toast.makeText(getBaseContext(), "Fields can't be left empty", Toast.LENGTH_SHORT).show();

                }else {

                    if (new1.length() < 8) {

                        Toast.makeText(getBaseContext(), "Password must be of atleast 8 charachters", Toast.LENGTH_SHORT).show();
                    } else {

                        if (!new1.equals(re_new1)) {

                            Toast.makeText(getBaseContext(), "Passwords do not match", Toast.LENGTH_SHORT).show();

                        } else {

                            changePassword();

                        }

                    }
                }
            }});

    }

    public void changePassword(){
        // Local AsyncTask: onPreExecute shows a cancelable spinner, doInBackground posts the form,
        // and onPostExecute dismisses the spinner and handles the reply on the UI thread.
        class ChangePwdClass extends AsyncTask<String,Void,String> {
            ProgressDialog loading;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                loading = ProgressDialog.show(Change_password.this, "Please Wait", null, true, true);
            }


            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);

                loading.dismiss();



                try {
                    JSONObject jsonObject = new JSONObject(s);

                    String str =  jsonObject.optString("message");

                    // Compared case-insensitively against this exact text, including its leading
                    // space and trailing period; only that reply opens the dashboard.
                    if(str.equalsIgnoreCase(" Password Update Sucessfully."))
                    {Toast.makeText(getBaseContext(), "Password changed successfully", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(Change_password.this,Doctor_dashboard_activity.class);
                        startActivity(intent);
                        finish();
                        }
                        else if(str.equals("Wrong Password")){
                        // Shown only for the exact, case-sensitive reply "Wrong Password"; any
                        // other message gives no feedback and the screen stays open.
                        Toast.makeText(getBaseContext(), "Password not correct. RECHECK!!!", Toast.LENGTH_SHORT).show();

                    }



                } catch (Exception e) {
                    e.printStackTrace();
                    // Reached when the reply is not JSON, including the empty string left when the
                    // request failed.
                    Toast.makeText(getBaseContext(), "OOPS!! Something went wrong", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            protected String doInBackground(String... params) {

                String data = null;
                try {
                    // Builds a url-encoded form body: id=change_password, the doctor id, the old
                    // and new passwords, and status=1; the repeated password is not sent.
                    data = URLEncoder.encode("id", "UTF-8") + "=" + URLEncoder.encode("change_password", "UTF-8");
                    data += "&" + URLEncoder.encode("doctor_id", "UTF-8") + "=" + URLEncoder.encode(unique_id, "UTF-8");
                    data += "&" + URLEncoder.encode("old_password", "UTF-8") + "=" + URLEncoder.encode(old, "UTF-8");
                    data += "&" + URLEncoder.encode("new_password", "UTF-8") + "=" + URLEncoder.encode(new1, "UTF-8");
                    data += "&" + URLEncoder.encode("status", "UTF-8") + "=" + URLEncoder.encode("1", "UTF-8");

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                RegisterUserClass ruc = new RegisterUserClass();
                String result="";
                try{
                    // Any exception from the request is swallowed, leaving result empty, so
                    // onPostExecute shows the generic error toast.
                    result = ruc.sendPostRequest1(URLL,data);
                }catch (Exception e){

                }
                Log.d("Result",result);

                return result;
            }
        }
        ChangePwdClass cpc = new ChangePwdClass();
        cpc.execute();
    }
}
