/*
 * Fills a single text view from the contact_us string resource and titles the action bar with the
 * doctor's name read from the session.
 */
package com.obvobex.dianexus.doctorActivity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.SessionManager;

/**
 * Shows how to contact the app's team.
 */
public class Contact_us_acrivity extends AppCompatActivity {

    SessionManager session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        session = new SessionManager(getApplicationContext());
        // getSupportActionBar is used without a null check, so this screen's theme must supply an
        // action bar.
        getSupportActionBar().setTitle(session.getDoctorName());

        TextView contact = (TextView) findViewById(R.id.contact_us_text);
        contact.setText(R.string.contact_us);
    }
}
