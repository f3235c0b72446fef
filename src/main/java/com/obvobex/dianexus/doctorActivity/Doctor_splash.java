/*
 * Splash screen that shows the doctor's name, then opens the doctor dashboard after a two-second
 * pause on a background thread.
 */
package com.obvobex.dianexus.doctorActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.SessionManager;

public class Doctor_splash extends AppCompatActivity {
    SessionManager session;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_splash);
        session=new SessionManager(this);
        getSupportActionBar().setTitle(session.getDoctorName());
        Thread background=new Thread(){

            @Override
            public void run() {
            try {
                // The wait runs on a separate thread so the UI thread stays free. Any exception,
                // including an interrupt, skips navigation.
                sleep(2*1000);
                startActivity(new Intent(Doctor_splash.this, Doctor_dashboard_activity.class));
                }
                catch (Exception e){}
            }
        };
        background.start();
    }
}
