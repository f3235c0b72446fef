/*
 * Shows a menu screen titled with the doctor name held in Patient_Session, whose seven buttons
 * each start one activity: the weight, BP, sugar fasting, sugar PP and lipid record screens, then
 * the pill reminder and visit reminder screens. Each click builds an explicit intent with no
 * extras and calls startActivity without finishing, so this screen stays on the back stack.
 */
package com.obvobex.dianexus.patientActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.Patient_Session;

public class Patient_utility_tools
        extends AppCompatActivity
{
    Button btn_weight;
    Button btn_bp;
    Button btn_sugar_fasting;
    Button btn_sugar_pp;
    /**
     * Declares three buttons on one line: the lipid, pill reminder and visit reminder buttons.
     */
    Button btn_lipid,pill,visit;
    Patient_Session sessionn;
    String email2="";
    String pass2 ="";
    String password;



    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_patient_utility_tools);

        sessionn = new Patient_Session(getApplicationContext());

        password = sessionn.getUserDetails().get("password");


        // The title is the doctor name read from the session, not a fixed string.
        getSupportActionBar().setTitle(sessionn.getDoctorName());


        // Views patient_tools_1 to patient_tools_7 are bound in order to weight, BP, sugar
        // fasting, sugar PP, lipid, pill and visit.
        btn_weight = ((Button)findViewById(R.id.patient_tools_1));

        btn_weight.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Intent c = new Intent(Patient_utility_tools.this, Patient_weight_record_activity.class);
                startActivity(c);
            }
        });
        this.btn_bp = ((Button)findViewById(R.id.patient_tools_2));
        this.btn_bp.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Intent c1 = new Intent(Patient_utility_tools.this, Patient_bp_record_activity.class);
                startActivity(c1);
            }
        });
        this.btn_sugar_fasting = ((Button)findViewById(R.id.patient_tools_3));
        this.btn_sugar_fasting.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Intent c2 = new Intent(Patient_utility_tools.this, Patient_bs_fasting_record_activity.class);
                startActivity(c2);
            }
        });
        this.btn_sugar_pp = ((Button)findViewById(R.id.patient_tools_4));
        this.btn_sugar_pp.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Intent c3 = new Intent(Patient_utility_tools.this, Patient_bs_pp_record_activity.class);
                startActivity(c3);
            }
        });
        this.btn_lipid = ((Button)findViewById(R.id.patient_tools_5));
        this.btn_lipid.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Intent c4 = new Intent(Patient_utility_tools.this, Patient_lipid_record_activity.class);
                startActivity(c4);
            }
        });
        this.pill = ((Button)findViewById(R.id.patient_tools_6));
        this.pill.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Reuses the local name c4, which is fine because each listener's onClick has its
                // own scope.
                Intent c4 = new Intent(Patient_utility_tools.this, PillReminderActivityss.class);
                startActivity(c4);
            }
        });
        this.visit = ((Button)findViewById(R.id.patient_tools_7));
        this.visit.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Intent c4 = new Intent(Patient_utility_tools.this, VisitReminderActivity.class);
                startActivity(c4);
            }
        });
    }
}
