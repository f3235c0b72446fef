/*
 * Shows a doctor's tip heading and content, passed in through intent extras, as a bulleted list,
 * and on submit sends them to the server before going to the dashboard. The content is rewritten
 * once in onCreate, and the submit handler sends that rewritten text. The submit handler must set
 * the url field before doctorSendTips runs, because the background task builds its request from
 * that field.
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
import android.widget.TextView;
import android.widget.Toast;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.RegisterUserClass;
import com.obvobex.dianexus.services.SessionManager;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DoctorPreviewTipsActivity extends AppCompatActivity {
    TextView heading, contents;
    Button currentBack, currentSubmit;
    String url;
    String unique_id;
    SessionManager session;
    String doctorname, str;
    HashMap<String, String> map = new HashMap<String, String>();
    JSONArray jsonArray;
    JSONObject jsonobjectsend;
    String content_text="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.current_tips_preview);
        session = new SessionManager(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        unique_id = user.get("unique_id");
        getSupportActionBar().setTitle(session.getDoctorName());
        heading = (TextView) findViewById(R.id.currentPreviewTitle);
        contents = (TextView) findViewById(R.id.currentPreviewContent);
        currentSubmit = (Button) findViewById(R.id.currentSubmit);
        currentBack = (Button) findViewById(R.id.currentBack);

        Intent updateintent = getIntent();
        // The Heading and Content extras come from the starting activity; without a Content extra,
        // content_text is null and the loop below throws.
        final String heading_text = updateintent.getStringExtra("Heading");
        content_text= updateintent.getStringExtra("Content");
        System.out.println("Mira"+heading_text);
        System.out.println("Tomas"+content_text);

        Toast.makeText(getApplicationContext(), content_text, Toast.LENGTH_SHORT).show();
        heading.setText(heading_text);
        // Every period becomes a line break followed by a bullet marker, then one more marker is
        // put in front; the first pass replaces all periods, so later passes change nothing. For
        // example "Walk daily.Eat less." is shown as "*Walk daily", a line break, "*Eat less", a
        // line break and "*".
        for (int i = 0; i < content_text.length(); i++) {
            if (content_text.contains(".")) {
                content_text = content_text.replace(".", "\n*");

            }
        }
        // Only the display gets the leading bullet; content_text itself, which submit sends,
        // starts without it.
        contents.setText("*" + content_text);


        currentSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    jsonArray = new JSONArray();
                    jsonobjectsend = new JSONObject();
                    JSONObject jsonobject = new JSONObject();
                    jsonobject.put("heading", heading_text.toString());
                    jsonobject.put("points", content_text.toString());
                    jsonArray.put(jsonobject);

                } catch (JSONException e) {

                }

                System.out.println("hello" + jsonArray);
                // doInBackground builds its request from this field, so it has to be set before
                // doctorSendTips starts the task.
                url=" https://server.example/app/cpanel/index.php?id=doctor_send_tips";
                doctorSendTips(unique_id,heading_text,content_text);
                System.out.println("cccc"+url);


                // The dashboard opens right after the task starts, without waiting for the reply;
                // the result toast still appears when the task finishes.
                Intent updateintent = new Intent(getApplicationContext(), Doctor_dashboard_activity.class);
                startActivity(updateintent);


            }
        });
        currentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }

    public void doctorSendTips(String unique_id, String heading, String content) {

        // Local AsyncTask: a cancelable spinner shows while the request runs, then the reply's
        // message decides which toast appears.
        class DoctorSendMessage extends AsyncTask<String, Void, String> {
            ProgressDialog loading;



            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loading = ProgressDialog.show(DoctorPreviewTipsActivity.this, "Please Wait", null, true, true);
            }


            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                loading.dismiss();

                JSONObject jsonObject = null;

                try {
                    jsonObject = new JSONObject(s);
                    String str = jsonObject.optString("message");

                    // Any message other than "success" (case-insensitive) gets the failure toast;
                    // a reply that cannot be parsed only prints a stack trace.
                    if (str.equalsIgnoreCase("success")) {

                        Toast.makeText(getBaseContext(), "Tips Update Succesfully", Toast.LENGTH_SHORT).show();

                    } else {

                        Toast.makeText(getApplicationContext(), "Please check your username and password", Toast.LENGTH_SHORT).show();

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


            @Override
            protected String doInBackground(String... params) {

                // Appends unique_id, heading and points as encoded query parameters to the base
                // url, taking them in the order passed to execute.
                Uri uri = Uri.parse(url).buildUpon()
                        .appendQueryParameter("unique_id", params[0])
                        .appendQueryParameter("heading", params[1])
                        .appendQueryParameter("points", params[2])
                        .build();


                RegisterUserClass ruc = new RegisterUserClass();
                String result = "";
                try {
                    // The whole request travels in the url; a thrown exception is swallowed and
                    // the empty result goes to onPostExecute, which cannot parse it.
                    result = ruc.sendPostRequest(uri.toString());
                } catch (Exception e) {

                }
                Log.d("Result", result);
                return result;
            }
        }
        DoctorSendMessage ulc = new DoctorSendMessage();
        // Argument order must match params[0], params[1] and params[2] as read in doInBackground.
        ulc.execute(unique_id,heading,content);

    }
}
