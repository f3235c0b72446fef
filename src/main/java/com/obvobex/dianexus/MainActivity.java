package com.obvobex.dianexus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.obvobex.dianexus.doctorActivity.Doctor_login_activity;
import com.obvobex.dianexus.patientActivity.Patient_register_activity;

/**
 * The way in after the disclaimer: the user goes on as a doctor, to the doctor's login, or as a
 * patient, to the registration screen, which links to the patient's login.
 */
public class MainActivity extends AppCompatActivity {

    Button doctor, patient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        doctor = (Button) findViewById(R.id.btn_main_doctor);
        doctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No finish() here, so Back from the doctor's login comes back to this choice.
                startActivity(new Intent(MainActivity.this, Doctor_login_activity.class));
            }
        });

        patient = (Button) findViewById(R.id.btn_main_patient);
        patient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Patients start at registration rather than login; this screen stays on the back
                // stack as well.
                startActivity(new Intent(MainActivity.this, Patient_register_activity.class));
            }
        });
    }
}
