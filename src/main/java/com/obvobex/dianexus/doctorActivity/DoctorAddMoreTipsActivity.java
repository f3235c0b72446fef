/*
 * Offers two navigation buttons: one starts DoctorUpdateTipsActivity to add more tips, the other
 * starts Doctor_dashboard_activity. Neither handler finishes this activity, so it stays on the
 * back stack beneath whichever screen was started.
 */
package com.obvobex.dianexus.doctorActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.obvobex.dianexus.R;

public class DoctorAddMoreTipsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doctor_add_more_tips_activity);

        Button addMoreTips = (Button) findViewById(R.id.addMoreTips);

        Button back= (Button)findViewById(R.id.cancleaddTips);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the dashboard as a new activity from the application context rather than
                // returning to an existing one.
                Intent intentBack=new Intent(getApplicationContext(),Doctor_dashboard_activity.class);
                startActivity(intentBack);
            }
        });

        addMoreTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent addmore = new Intent(getApplicationContext(),DoctorUpdateTipsActivity.class);
                startActivity(addmore);
            }
        });

    }

}
