/*
 * Shows a diabetes risk score from the intent extra "result" and a waist value from "waist", both
 * as received, and labels the score LOW, MODERATE or HIGH. The title comes from the session's
 * doctor name, and the back button returns to Patient_calculater_activity.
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

import java.util.HashMap;

public class Diabetes_result_activity extends AppCompatActivity {
    TextView txt1;
    TextView txt2;
    int ess;
    TextView waits_result;
    String waits;
    String es="";
     String password;
    String waitss;
    Patient_Session sessionn;

    Button bk;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diabetes_result);

        sessionn = new Patient_Session(getApplicationContext());
        HashMap<String, String> user1 = sessionn.getUserDetails();

        password=user1.get("password");
        getSupportActionBar().setTitle(sessionn.getDoctorName());
        waits_result= (TextView) findViewById(R.id.cal_3_waits_result);
        Intent its=getIntent();
        // getInt returns 0 when "result" is absent, and that shows as a LOW score; getExtras()
        // itself is null when no extras were sent.
        ess=its.getExtras().getInt("result");
        // The waist value stays a string and is displayed unchanged, with no parsing or units.
        waits=its.getExtras().getString("waist");
        es=String.valueOf(ess);
        System.out.println("tester"+waits);

        txt1=(TextView) findViewById(R.id.cal_3_result);

        txt1.setText(es);
        waits_result.setText(waits);
        txt2=(TextView) findViewById(R.id.res_diabetes_inter);

        // Bands are inclusive at their upper end: 30 gives LOW, 31 gives MODERATE, 50 gives
        // MODERATE and 51 gives HIGH. A negative score matches no band and sets no label.
        if (ess>=0 && ess<=30){
            txt2.setText("(LOW)");
        }
        else if (ess>30 && ess<=50){
            txt2.setText("(MODERATE)");
        }
        else if(ess>50){
            txt2.setText("(HIGH)");
        }

        bk=(Button) findViewById(R.id.diab_res_back);
        bk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent its= new Intent(Diabetes_result_activity.this,Patient_calculater_activity.class);
                startActivity(its);
            }
        });
    }
}
