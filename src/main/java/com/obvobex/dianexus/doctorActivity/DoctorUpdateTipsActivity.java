/*
 * Only checks and forwards the input: the two texts leave as the intent extras Heading and
 * Content, and this screen sends nothing itself.
 */
package com.obvobex.dianexus.doctorActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.SessionManager;

/**
 * The doctor writes a tip's heading and content, then previews it in DoctorPreviewTipsActivity,
 * which publishes it.
 */
public class DoctorUpdateTipsActivity extends AppCompatActivity {

    EditText heading, content;
    Button preview;
    SessionManager session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_update_tips);
        session = new SessionManager(getApplicationContext());
        getSupportActionBar().setTitle(session.getDoctorName());

        heading = (EditText) findViewById(R.id.tips_heading);
        content = (EditText) findViewById(R.id.tips_content);
        preview = (Button) findViewById(R.id.tips_preview_btn);
        preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must be non-empty. An exact empty string in either one shows a toast
                // and no preview opens, while whitespace still passes.
                if (heading.getText().toString().equals("") || content.getText().toString().equals("")) {
                    Toast.makeText(getBaseContext(), "Please fill all details", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(DoctorUpdateTipsActivity.this, DoctorPreviewTipsActivity.class);
                    // Extra keys are case-sensitive, so the receiving screen has to use Heading
                    // and Content exactly as written here.
                    intent.putExtra("Heading", heading.getText().toString());
                    intent.putExtra("Content", content.getText().toString());
                    // This screen is not finished, so back from the preview returns to the form
                    // with its text still in place.
                    startActivity(intent);
                }
            }
        });
    }
}
