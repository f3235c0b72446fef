/*
 * Shows a BMI value received in the intent extra "res", rounded for display, and a weight category
 * taken from the unrounded value. The title comes from the session's doctor name, and the back
 * button opens Patient_calculater_activity.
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

public class BMI_result_activity extends AppCompatActivity {
    TextView txt1;
    TextView txt2;
    Button btn;
    float re;
    String text;
    String password;
    Patient_Session sessionn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bmi_result);
        sessionn = new Patient_Session(getApplicationContext());
        HashMap<String, String> user1 = sessionn.getUserDetails();

        password=user1.get("password");
        getSupportActionBar().setTitle(sessionn.getDoctorName());

        Intent itss=getIntent();
        // getExtras() is null when the activity is started without extras, which would throw here;
        // a missing "res" key gives 0.
        re=itss.getExtras().getFloat("res");
        // Math.round on a float yields an int. For example, 24.6 shows as 25 but is still labelled
        // NORMAL, because the checks below use re.
        int bmi_res =Math.round(re);
        text=String.valueOf(bmi_res);
        txt1=(TextView) findViewById(R.id.cal_1_result);
        txt1.setText(text);
        txt2=(TextView) findViewById(R.id.res_bmi_inter);

        // Bands: below 18.5, 18.5 up to 25, 25 up to 30, and 30 or more. A NaN value matches none,
        // so the label text is left unchanged.
        if(re<18.5){
            txt2.setText("You are UNDERWEIGHT");
        }else if(re>=18.5 && re<25){
            txt2.setText("You are NORMAL");

        }else if(re<30f && re>=25){
            txt2.setText("You are OVERWEIGHT");
        }else if(re>=30){
            txt2.setText("You are OBESE");
        }

        btn=(Button) findViewById(R.id.bmi_res_back);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent its= new Intent(BMI_result_activity.this,Patient_calculater_activity.class);
                startActivity(its);
            }
        });

    }


}
