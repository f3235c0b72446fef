/*
 * Shows a splash screen, waits six seconds on a background thread, then picks the next screen from
 * stored login state. A doctor session flag of "1" opens Doctor_splash, otherwise a patient
 * session flag of "2" opens the patient dashboard, and anything else opens the disclaimer. Every
 * branch finishes the splash so it cannot be returned to.
 */
package com.obvobex.dianexus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.obvobex.dianexus.doctorActivity.Doctor_splash;
import com.obvobex.dianexus.patientActivity.Patient_dashboard_activity;
import com.obvobex.dianexus.services.Patient_Session;
import com.obvobex.dianexus.services.SessionManager;

public class Splash_activity extends AppCompatActivity {

    SessionManager session;
    Patient_Session sessionn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Throws NullPointerException if the theme provides no action bar.
        getSupportActionBar().hide();

        session = new SessionManager(this);
        sessionn = new Patient_Session(this);


        // The six-second sleep runs off the UI thread so the splash keeps drawing while it waits.
        Thread background = new Thread() {
            @Override
            public void run() {
                // Any exception here, such as getLogginInfo returning null, is swallowed, and then
                // no next screen is started.
                try {
                    // Thread will sleep for 6 seconds
                    sleep(6000);
                    // The doctor session is checked first, so when both flags are set the doctor
                    // screen wins.
                    if (session.getLogginInfo().equals("1")) {
                        startActivity(new Intent(Splash_activity.this, Doctor_splash.class));
                        Splash_activity.this.finish();
                    } else if (sessionn.getLogginInfo().equals("2")) {
                        startActivity(new Intent(Splash_activity.this, Patient_dashboard_activity.class));
                        Splash_activity.this.finish();
                    } else {
                        Intent i = new Intent(getBaseContext(), Disclaimer_activity.class);
                        startActivity(i);
                        Splash_activity.this.finish();
                    }
                } catch (Exception e) {

                }
            }
        };
        // start thread
        background.start();
    }
}
