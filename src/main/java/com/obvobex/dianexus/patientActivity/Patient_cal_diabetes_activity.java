/*
 * Scores diabetes risk from four radio-button groups (age, waist, activity, history) and opens
 * Diabetes_result_activity with the total as "result" and the chosen waist label as "waist". Each
 * helper maps the checked button of its group to points and stores them in a field. The calculate
 * button sums the four helpers and finishes this screen.
 */
package com.obvobex.dianexus.patientActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.Patient_Session;

import java.util.HashMap;

public class Patient_cal_diabetes_activity extends AppCompatActivity {
    Patient_Session sessionn;
    String password;
    String ss,ss1,ss2,ss3;
    TextView txt;

    RadioButton age_rb1, age_rb2,age_rb3;
    RadioButton waist_rb1, waist_rb2,waist_rb3;
    RadioButton act_rb1,act_rb2,act_rb3,act_rb4;
    RadioButton hist_rb1,hist_rb2,hist_rb3;
    Button calc;

    /**
     * These start at 0. A helper whose group has no checked button returns its field unchanged, so
     * an unanswered group scores 0, since the screen finishes after one calculation.
     */
    int value1,value2,value3,value4;
    int result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_cal_diabetes);

        sessionn = new Patient_Session(getApplicationContext());
        HashMap<String, String> user = sessionn.getUserDetails();
        password = user.get("password");
        getSupportActionBar().setTitle(sessionn.getDoctorName());

        age_rb1 = (RadioButton) findViewById(R.id.rb_age_1);
        age_rb2 = (RadioButton) findViewById(R.id.rb_age_2);
        age_rb3 = (RadioButton) findViewById(R.id.rb_age_3);

        waist_rb1 = (RadioButton) findViewById(R.id.rb_waist_1);
        waist_rb2 = (RadioButton) findViewById(R.id.rb_waist_2);
        waist_rb3 = (RadioButton) findViewById(R.id.rb_waist_3);

        act_rb1 =(RadioButton) findViewById(R.id.rb_act_1);
        act_rb2 =(RadioButton) findViewById(R.id.rb_act_2);
        act_rb3 =(RadioButton) findViewById(R.id.rb_act_3);
        act_rb4 =(RadioButton) findViewById(R.id.rb_act_4);

        hist_rb1 =(RadioButton) findViewById(R.id.rb_hist_1);
        hist_rb2 =(RadioButton) findViewById(R.id.rb_hist_2);
        hist_rb3 =(RadioButton) findViewById(R.id.rb_hist_3);

        calc = (Button) findViewById(R.id.pat_cal_dibtes_risk_submit);
        calc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ss is set as a side effect of waist(), so waist() must run before the intent is
                // built. If no waist button is checked, ss stays null and so does the "waist"
                // extra.
                int v1= ages();
                int v2= waist();
                int v3= activity();
                int v4= history();

                // Totals range from 0 to 100. For example, the second age, third waist, first
                // activity and second history buttons give 20 + 20 + 0 + 10 = 50.
                result=v1+v2+v3+v4;

                Intent inttt = new Intent(Patient_cal_diabetes_activity.this, Diabetes_result_activity.class);
                inttt.putExtra("result", result);
                inttt.putExtra("waist", ss);
                startActivity(inttt);
                finish();

            }

        });

    }


    /**
     * Gives 0, 20 or 30 points for the first, second or third age button. The checks run in order,
     * so if more than one were checked the earliest would win.
     */
    int ages()
    {
        if(age_rb1.isChecked())
            value1=0;
        else if(age_rb2.isChecked())
            value1=20;
        else if(age_rb3.isChecked())
            value1=30;

        return value1;
    }

    /**
     * Gives 0, 10 or 20 points and also stores the checked button's visible text in ss for the
     * result screen.
     */
    int waist()
    {
        if(waist_rb1.isChecked())
        {
            value2=0;
            ss = waist_rb1.getText().toString();
            System.out.println("jjjj"+ss);
        }
        else if (waist_rb2.isChecked()) {
            value2 = 10;
            ss = waist_rb2.getText().toString();
        }
        else if (waist_rb3.isChecked()) {
            value2 = 20;
            ss = waist_rb3.getText().toString();
        }
        return value2;
    }

    /**
     * Four levels worth 0, 10, 20 or 30 points.
     */
    int activity()
    {
        if(act_rb1.isChecked())
            value3=0;
        else if(act_rb2.isChecked())
            value3=10;
        else if(act_rb3.isChecked())
            value3=20;
        else if(act_rb4.isChecked())
            value3=30;
        return value3;
    }

    /**
     * Gives 0, 10 or 20 points for the first, second or third history button.
     */
    int history()
    {
        if(hist_rb1.isChecked())
            value4=0;
        else if(hist_rb2.isChecked())
            value4=10;
        else if(hist_rb3.isChecked())
            value4=20;
        return value4;
    }
}
