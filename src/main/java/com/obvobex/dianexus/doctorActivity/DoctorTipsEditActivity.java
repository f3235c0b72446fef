/*
 * Finds the tip to edit in the JSON text held in DoctorupdatePreviewDashBoard.ss by matching its
 * detail entries on tips_id, then fills the form from the heading and points. Saving checks both
 * fields; UpdateTips then sends unique_id, tips_id and the two texts as query parameters through
 * RegisterUserClass.sendPostRequest on a background thread. A reply whose message is success, in
 * any letter case, opens the dashboard and closes this screen. Any other outcome leaves the form
 * open and shows an error toast.
 */
package com.obvobex.dianexus.doctorActivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.RegisterUserClass;
import com.obvobex.dianexus.services.SessionManager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Edits one published tip, whose tips_id comes as the extra "position", then returns to the list.
 */
public class DoctorTipsEditActivity extends AppCompatActivity {

    EditText heading, content;
    Button save;
    SessionManager session;
    String unique_id, tips_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_tips_edit);
        session = new SessionManager(getApplicationContext());
        // Read once when the screen is created; the background task sends this value and does not
        // read the session again.
        unique_id = session.getUserDetails().get("unique_id");
        getSupportActionBar().setTitle(session.getDoctorName());
        tips_id = getIntent().getStringExtra("position");

        heading = (EditText) findViewById(R.id.edit_tips_heading);
        content = (EditText) findViewById(R.id.edit_tips_content);
        // Every matching entry overwrites the fields, so with a duplicated tips_id the last entry
        // shows. With no match, or with text that fails to parse, the fields stay empty and the
        // exception is only logged.
        try {
            JSONArray detail = new JSONObject(DoctorupdatePreviewDashBoard.ss).getJSONArray("detail");
            for (int i = 0; i < detail.length(); i++) {
                if (detail.getJSONObject(i).getString("tips_id").equals(tips_id)) {
                    heading.setText(detail.getJSONObject(i).getString("heading"));
                    content.setText(detail.getJSONObject(i).getString("points"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        save = (Button) findViewById(R.id.edit_tips_save_btn);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact empty string is refused, so a heading made only of spaces passes.
                if (heading.getText().toString().equals("") || content.getText().toString().equals("")) {
                    Toast.makeText(getBaseContext(), "Please fill all details", Toast.LENGTH_SHORT).show();
                } else {
                    new UpdateTips().execute(heading.getText().toString(), content.getText().toString());
                }
            }
        });
    }

    private class UpdateTips extends AsyncTask<String, Void, String> {
        ProgressDialog loading;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is indeterminate and cancelable; dismissing it does not stop the request,
            // and the result still arrives in onPostExecute.
            loading = ProgressDialog.show(DoctorTipsEditActivity.this, "Please Wait", null, true, true);
        }

        @Override
        protected String doInBackground(String... params) {
            Uri uri = Uri.parse("https://service.example/clinic/cpanel/index.php?id=update_doctor_tips").buildUpon()
                    .appendQueryParameter("unique_id", unique_id)
                    .appendQueryParameter("tips_id", tips_id)
                    .appendQueryParameter("heading", params[0])
                    .appendQueryParameter("points", params[1])
                    .build();
            // A failed request leaves the result empty. new JSONObject then throws in
            // onPostExecute, and that path ends in the error toast.
            String result = "";
            try {
                result = new RegisterUserClass().sendPostRequest(uri.toString());
            } catch (Exception e) {
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            loading.dismiss();
            try {
                // optString gives an empty string when message is absent, so a reply without a
                // message counts as a failure.
                if (new JSONObject(s).optString("message").equalsIgnoreCase("success")) {
                    Toast.makeText(getBaseContext(), "Tips Update Succesfully", Toast.LENGTH_SHORT).show();
                    // A new dashboard instance is started and this screen is finished, so pressing
                    // back does not return to the edited form.
                    startActivity(new Intent(getApplicationContext(), DoctorupdatePreviewDashBoard.class));
                    finish();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Toast.makeText(getBaseContext(), "OOPS!! Something went wrong. Try again", Toast.LENGTH_SHORT).show();
        }
    }
}
