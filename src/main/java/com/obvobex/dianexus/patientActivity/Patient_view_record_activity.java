/*
 * Menu screen for a patient's records, with five buttons that each open a separate viewer: weight,
 * blood pressure, fasting sugar, after-food sugar and lipid. No data goes into the intents, and
 * the weight and after-food sugar screens shown here read the patient's identity from
 * Patient_Session themselves.
 */
package com.obvobex.dianexus.patientActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.Patient_Session;

import java.util.HashMap;

public class Patient_view_record_activity extends AppCompatActivity {
    Button weight,bp,fast,pp,lipid,weight_graph,bp_graph,sugar_fast,sugar_pp;
    String password;
    Patient_Session sessionn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_view_record);
        sessionn = new Patient_Session(getApplicationContext());
        HashMap<String, String> user=sessionn.getUserDetails();
        password = user.get("password");
        // The title comes from the doctor name stored in the session.
        this.getSupportActionBar().setTitle(sessionn.getDoctorName());

        weight = (Button) findViewById(R.id.view_weight);
        // The intent carries no extras, so the target screen must find the patient on its own.
        weight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Patient_view_record_activity.this,Patient_view_record_weight_activity.class);
                startActivity(intent);
            }
        });

        bp = (Button) findViewById(R.id.view_bp);
        bp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Patient_view_record_activity.this,Patient_view_bp_record_activity.class);
                startActivity(intent);
            }
        });

        // The fasting and after-food buttons open different activities, so the layout ids must
        // stay paired with the right classes.
        fast = (Button) findViewById(R.id.view_sugar_fast);       //sugar fasting
        fast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Patient_view_record_activity.this,Patient_view_sugar_fast_activity.class);
                startActivity(intent);
            }
        });

        // "pp" is the after-food sugar reading, shown by Patient_view_sugar_after_food_activity.
        pp = (Button) findViewById(R.id.view_sugar_pp);
        pp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Patient_view_record_activity.this,Patient_view_sugar_after_food_activity.class);
                startActivity(intent);
            }
        });

        lipid = (Button) findViewById(R.id.view_lipid);
        lipid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Patient_view_record_activity.this,Patient_view_lipid_activity.class);
                startActivity(intent);
            }
        });


    }
}
