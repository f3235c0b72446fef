/*
 * Shows the estimated average glucose and a diabetes category for an HbA1c percentage passed as
 * the string extra "percentage". The value is parsed once in onCreate, and a missing or
 * non-numeric extra makes Double.valueOf throw. The back button opens Patient_calculater_activity
 * as a new screen without finishing this one.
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

public class HbA1C_result_activity extends AppCompatActivity {

    Button back;
    Double res;
    TextView p_result,result_inter;
    String res1 = "";
    Patient_Session sessionn;
    String password;
    int eAG;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hba1c_result);

        sessionn = new Patient_Session(getApplicationContext());
        HashMap<String, String> user = sessionn.getUserDetails();

        password = user.get("password");

        getSupportActionBar().setTitle(sessionn.getDoctorName());

        res1 = getIntent().getStringExtra("percentage");
        res=Double.valueOf(res1);

        p_result = (TextView) findViewById(R.id.cal_4_result);
        result_inter = (TextView) findViewById(R.id.cal_3_result_inter);
        back = (Button) findViewById(R.id.hbA1c_res_back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HbA1C_result_activity.this, Patient_calculater_activity.class);
                startActivity(intent);
            }
        });

        // estimated average glucose from the HbA1c percentage
        eAG=(int)((28.7*res)-46.7);

        // The int cast truncates. For 7.0, 28.7*7.0-46.7 = 154.2, which shows as 154 mg/dL; for
        // 5.0, 96.8 shows as 96.
        p_result.setText(eAG+ " mg/dL");

        // The bands are: below 5.7 normal, 5.7 to 6.4 inclusive pre-diabetic, above 6.4 diabetic.
        // The last test is a separate if, but its range does not overlap the first two, so only
        // one message is set.
        if(res<5.7) {
            result_inter.setText("You are NORMAL");

        }
        else if(res>=5.7 && res<=6.4) {
            result_inter.setText("You are PRE-DIABETIC");
        }
        if(res>6.4) {
            result_inter.setText("You are DIABETIC");

        }
    }
}
