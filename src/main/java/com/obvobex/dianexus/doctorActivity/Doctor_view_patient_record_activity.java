/*
 * Shows a doctor a menu of five buttons, each opening one kind of record for the patient named in
 * the launching intent. onCreate sets the action bar title from the session, reads unique_id,
 * takes the "p_name" extra into patient_name, then wires each button to start its own activity
 * with that value. The click listeners read the field when clicked, so they forward whatever
 * onCreate stored.
 */
package com.obvobex.dianexus.doctorActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.SessionManager;

import java.util.HashMap;

public class Doctor_view_patient_record_activity extends AppCompatActivity {

    Button bt1, bt2,bt3, bt4, bt5;
    SessionManager session;
    String unique_id, patient_mobile;

    String patient_name;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_view_patient_record);

        // The session supplies both the action bar title and the user map; getUserDetails is read
        // by key, here only "unique_id".
        session = new SessionManager(getApplicationContext());
        getSupportActionBar().setTitle(session.getDoctorName());
        HashMap<String, String> user = session.getUserDetails();
        unique_id = user.get("unique_id");


        Intent i = getIntent();

        // getExtras() returns null when the intent carries no extras, so this screen must be
        // started with a "p_name" extra; if only the key is absent, getString yields null and that
        // null is forwarded unchanged.
        patient_name = i.getExtras().getString("p_name");

        System.out.println("Jordan"+patient_name);


        bt1 = (Button) findViewById(R.id.button_view_weight);
        // Each anonymous listener declares its own Intent named i, which shadows the launch intent
        // above without affecting it.
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(Doctor_view_patient_record_activity.this, Doctor_view_patient_weight_activity.class);
                // The value is forwarded under the key "patient_name", not the "p_name" key it
                // arrived under.
                i.putExtra("patient_name", patient_name);
                startActivity(i);
            }
        });


        // The remaining buttons repeat the same pattern and differ only in the view id and the
        // target activity class.
        bt2 = (Button) findViewById(R.id.button_view_bp);
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(Doctor_view_patient_record_activity.this, Doctor_view_patient_bp_activity.class);
                i.putExtra("patient_name", patient_name);
                startActivity(i);
            }
        });


        bt3 = (Button) findViewById(R.id.button_view_bs_fasting);
        bt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(Doctor_view_patient_record_activity.this, Doctor_view_patient_bs_f_activity.class);
                i.putExtra("patient_name", patient_name);
                startActivity(i);
            }
        });



        bt4 = (Button) findViewById(R.id.button_view_bs_pp);
        bt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(Doctor_view_patient_record_activity.this, Doctor_view_patient_bs_pp_activity.class);
                i.putExtra("patient_name", patient_name);
                startActivity(i);
            }
        });


        bt5 = (Button) findViewById(R.id.button_view_lipid);
        bt5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(Doctor_view_patient_record_activity.this, Doctor_view_patient_lipid_activity.class);
                i.putExtra("patient_name", patient_name);
                startActivity(i);
            }
        });
    }
}
