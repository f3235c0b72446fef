/*
 * Shows the diet chart whose drawable id comes in the "image" extra, titled with the session's
 * doctor name.
 */
package com.obvobex.dianexus.patientActivity.dietTips;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.Patient_Session;

/**
 * Shows the diet chart passed as the drawable id extra "image", full size.
 */
public class ImageZoomActivity extends AppCompatActivity {

    Patient_Session sessionn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_zoom);
        sessionn = new Patient_Session(getApplicationContext());
        getSupportActionBar().setTitle(sessionn.getDoctorName());

        ImageView image = (ImageView) findViewById(R.id.zoom_image);
        // Without the extra, the default 0 is passed, which is not a resource id.
        image.setImageResource(getIntent().getIntExtra("image", 0));
    }
}
