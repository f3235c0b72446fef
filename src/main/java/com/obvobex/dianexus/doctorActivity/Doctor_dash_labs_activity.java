/*
 * Shows a two-button menu for a doctor's labs. The add button opens Doctor_labs_activity and the
 * view button opens Doctor_view_labs_activity. The action bar title is the doctor's name read from
 * SessionManager, so a doctor's session should exist before this screen opens.
 */
package com.obvobex.dianexus.doctorActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.SessionManager;

public class Doctor_dash_labs_activity extends AppCompatActivity {

    Button addlab,viewlab;
    SessionManager session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_labs);

        //Session
        session= new SessionManager(this);
        // getSupportActionBar() is used without a null check, so the activity's theme must provide
        // an action bar.
        getSupportActionBar().setTitle(session.getDoctorName());

        addlab=(Button)findViewById(R.id.btn_add_pha);
        viewlab=(Button)findViewById(R.id.btn_view_lab);

        addlab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Doctor_dash_labs_activity.this,Doctor_labs_activity.class);
                startActivity(intent);
            }
        });
        viewlab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Doctor_dash_labs_activity.this,Doctor_view_labs_activity.class);
                startActivity(intent);
            }
        });

    }
}
