/*
 * Computes body mass index from a weight and a height in centimetres and shows it on
 * BMI_result_activity. The calculate button checks both fields against the number pattern,
 * converts the height to metres and calls bmi_calculate. bmi_calculate passes the float result as
 * the "res" extra and finishes this screen. Reset clears both fields.
 */
package com.obvobex.dianexus.patientActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.Patient_Session;

import java.util.HashMap;

public class Patient_cal_bmi_activity extends AppCompatActivity {

    Patient_Session sessionn;
    String password;
    Button calc, reset;

    EditText edt1,edt2;
    /** Digits with at most one dot and at least one digit, which Float.parseFloat always reads. */
    String number = "^([0-9]+\\.?[0-9]*|\\.[0-9]+)$";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_cal_bmi);

        sessionn = new Patient_Session(getApplicationContext());
        HashMap<String, String> user = sessionn.getUserDetails();
        password = user.get("password");
        getSupportActionBar().setTitle(sessionn.getDoctorName());

        edt1 = (EditText)findViewById(R.id.bmi_weight);
        edt2 = (EditText)findViewById(R.id.bmi_height);

        calc = (Button) findViewById(R.id.bmi_btn_1);
        calc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String weight = edt1.getText().toString();
                String height = edt2.getText().toString();

                // Weight is checked first, so when both fields are invalid only the weight toast
                // appears. Input such as "1e3" or "-5" fails the pattern and is rejected here.
                if(!weight.matches(number)){
                    Toast.makeText(getBaseContext(), "Please enter your weight", Toast.LENGTH_SHORT).show();
                }else if(!height.matches(number)){
                    Toast.makeText(getBaseContext(), "Please enter your height", Toast.LENGTH_SHORT).show();
                }else{
                    float wt = Float.parseFloat(weight);
                    float ht = Float.parseFloat(height);
                    // height is entered in centimetres, converted to metres
                    float h1 = ht/100;
                    bmi_calculate(wt, h1);
                }
            }
        });

        reset = (Button) findViewById(R.id.btn_bmi_2);
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edt1.setText("");
                edt2.setText("");
            }
        });
    }

    /**
     * Divides weight by the square of height in metres: 70 kg and 175 cm give 70 / (1.75 × 1.75) =
     * 70 / 3.0625 ≈ 22.86. A height of 0 passes the pattern, and the float division then gives
     * Infinity, or NaN when the weight is also 0.
     */
    public void bmi_calculate(float weight, float height) {

        float res = weight/(height * height);
        Intent intt = new Intent(this, BMI_result_activity.class);
        intt.putExtra("res", res);
        startActivity(intt);
        finish();
    }
}
