/*
 * Shows a menu of four buttons, each of which opens its own calculator screen: risk, BMI, diabetes
 * or the HbA1c entry screen. onCreate binds the buttons, sets the action bar title from
 * Patient_Session's doctor name, and attaches one click listener per button.
 */
package com.obvobex.dianexus.patientActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.Patient_Session;

public class Patient_calculater_activity extends AppCompatActivity {
    Button cv_risk,bmi,glucose,diabetes;
    Patient_Session sessionn;
    String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_patient_calculator);
        cv_risk=(Button)findViewById(R.id.patient_cal_2);
        bmi=(Button)findViewById(R.id.patient_cal_1);
        glucose=(Button)findViewById(R.id.patient_cal_3);
        diabetes=(Button)findViewById(R.id.patient_cal_4);
        sessionn = new Patient_Session(getApplicationContext());
        password = sessionn.getUserDetails().get("password");
        getSupportActionBar().setTitle(sessionn.getDoctorName());

        // This screen is not finished when a calculator opens, so Back from a calculator input
        // screen returns here. The risk and HbA1c screens finish themselves when they open their
        // result screens, so Back from a result also lands here.
        cv_risk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Patient_calculater_activity.this, Patient_cal_risk_activity.class));
            }
        });
        bmi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Patient_calculater_activity.this, Patient_cal_bmi_activity.class));
            }
        });
        diabetes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Patient_calculater_activity.this, Patient_cal_diabetes_activity.class));
            }
        });
        glucose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Patient_calculater_activity.this, Patient_cal_hba1c_activity.class));
            }
        });
    }
}
