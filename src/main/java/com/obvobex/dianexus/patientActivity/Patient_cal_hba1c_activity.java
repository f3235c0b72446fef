/*
 * Checks the number typed into one field and, if it is a plain decimal, opens
 * HbA1C_result_activity with the typed text as the "percentage" extra and closes this screen.
 * onCreate sets the action bar title from Patient_Session and wires the button. The click handler
 * reads the field, shows a toast for empty or badly formed text, and otherwise starts the result
 * screen.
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

public class Patient_cal_hba1c_activity extends AppCompatActivity {
    /**
     * Holds the field's text from the latest click; it is read again on each click, so no earlier
     * value carries over.
     */
    String p="";
    EditText hbA1c;
    Patient_Session sessionn;
    String password;
    Button cal_bhA1c;
    Double percent;
    /**
     * Accepts digits with at most one dot and at least one digit, such as "6", "6.", "6.5" or ".5";
     * "." and "1..2" fail this check.
     */
    String pattern  = "^([0-9]+\\.?[0-9]*|\\.[0-9]+)$";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_patient_cal_hba1c);
        sessionn = new Patient_Session(getApplicationContext());
        password = sessionn.getUserDetails().get("password");
        getSupportActionBar().setTitle(sessionn.getDoctorName());

        hbA1c=(EditText)findViewById(R.id.hba1c_edittext);
        cal_bhA1c=(Button)findViewById(R.id.hba1c_calculate);

        cal_bhA1c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                p=hbA1c.getText().toString();
                // Empty text gets its own message before the pattern check, although the pattern
                // would reject "" too because it needs at least one digit.
                if (p.equals("")){
                    Toast.makeText(getApplicationContext(), "Please fill data", Toast.LENGTH_LONG).show();
                }else if(!p.matches(pattern)){
                    Toast.makeText(getApplicationContext(), "Please fill correct data", Toast.LENGTH_LONG).show();
                }else {
                    // The pattern lets through only text that Double.valueOf parses. The parsed
                    // value is kept in percent but never sent.
                    percent=Double.valueOf(p);
                    Intent intn=new Intent(Patient_cal_hba1c_activity.this, HbA1C_result_activity.class);
                    // The raw typed text is sent, not the parsed Double, so "6.50" arrives as
                    // "6.50" rather than 6.5.
                    intn.putExtra("percentage",p);
                    startActivity(intn);
                    // Finishing here means Back from the result screen skips this input screen.
                    finish();
                }
            }
        });
    }
}
