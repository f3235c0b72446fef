/*
 * Shows a risk calculation result: a total score and its meaning, both received as intent extras.
 * A back button opens Patient_calculater_activity.
 */
package com.obvobex.dianexus.patientActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.Patient_Session;

public class Risk_result_activity extends AppCompatActivity {
    TextView txt1;
    TextView txt2;
    Button btn;
    String s1;
    String s2;
    String unique_id;
    Patient_Session sessionn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_risk_result);
        // The session supplies the doctor name used as the title and the "password" entry kept in
        // unique_id.
        sessionn = new Patient_Session(getApplicationContext());
        // get user data from session
        unique_id = sessionn.getUserDetails().get("password");
        getSupportActionBar().setTitle(sessionn.getDoctorName());

        Intent itu = getIntent();

        // getExtras() is used without a null check, so the launching intent must carry extras; a
        // missing key gives null, which the concatenation below shows as "null".
        s1 = itu.getExtras().getString("value");
        s2 = itu.getExtras().getString("percent");


        txt1 = (TextView) findViewById(R.id.cal_2_result);
        txt2 = (TextView) findViewById(R.id.res_risk_inter);

        txt1.setText("Your total score is " + s1);
        txt2.setText("This means you have: " + s2);


        btn = (Button) findViewById(R.id.cv_risk_res_back);


        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starts a new calculator activity rather than finishing this one, so this result
                // screen stays on the back stack.
                Intent iut = new Intent(Risk_result_activity.this, Patient_calculater_activity.class);
                startActivity(iut);
            }
        });


    }


}
