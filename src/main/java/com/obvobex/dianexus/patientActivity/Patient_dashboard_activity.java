/*
 * Shows the patient's home screen: eight buttons that each open one patient screen, plus a logout
 * icon placed in the action bar. onCreate builds a Patient_Session for this activity, uses it for
 * the action bar title, and keeps it in a field so the logout handler can clear it later. Each
 * button handler only starts another activity. None passes extras, and only the tips button sets
 * its own transition. Logout starts the register screen, removes the session data and then
 * finishes this activity.
 */
package com.obvobex.dianexus.patientActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.patient_tipsboard.PatientTipsHome;
import com.obvobex.dianexus.services.Patient_Session;

public class Patient_dashboard_activity extends AppCompatActivity {
    /**
     * Session used for the title and cleared on logout; it is created in onCreate, so it is null
     * before that runs.
     */
    Patient_Session sessionn;
    /**
     * One field per dashboard button; each is bound by id in onCreate and used only to attach its
     * click handler.
     */
    Button doc_p,calc,tips, tools,msg,lab,pharma,data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_dashboard);

        sessionn = new Patient_Session(Patient_dashboard_activity.this);
        getSupportActionBar().setTitle(sessionn.getDoctorName());

        ActionBar actionBar = getSupportActionBar();
        // Passing only DISPLAY_SHOW_CUSTOM replaces every other display flag, so the action bar is
        // set up to show the custom view attached below.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        // The themed context makes the icon follow the action bar's theme rather than the
        // activity's.
        ImageView imageView = new ImageView(actionBar.getThemedContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setImageResource(R.drawable.logout_button);
        imageView.setClickable(true);

        // WRAP_CONTENT with RIGHT | CENTER_VERTICAL pins the icon to the right end of the bar,
        // centred in its height.
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT,
                Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        // The margin field takes raw pixels, so the gap from the right edge is 20 pixels and not
        // density-scaled.
        layoutParams.rightMargin = 20;
        imageView.setLayoutParams(layoutParams);
        actionBar.setCustomView(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The register screen is started first, then the session data is removed and this
                // activity finished, so the register screen is left on top with this dashboard
                // gone from the back stack.
                Intent myIntent = new Intent(Patient_dashboard_activity.this, Patient_register_activity.class);
                Patient_dashboard_activity.this.startActivity(myIntent);
                sessionn.removeData();
                finish();
            }
        });

        getSupportActionBar().setTitle(sessionn.getDoctorName());

        // Each lookup casts the view bound to this id in activity_patient_dashboard to Button, so
        // every id must exist in that layout as a Button or the cast or the listener call fails.
        doc_p= (Button) findViewById(R.id.view_doc_profile);
        doc_p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent uet = new Intent(Patient_dashboard_activity.this, Patient_doctor_name_activity.class);
                startActivity(uet);
            }
        });
        calc= (Button) findViewById(R.id.patient__calculator);
        calc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Patient_dashboard_activity.this,Patient_calculater_activity.class));

            }
        });

        tips = (Button)findViewById(R.id.patient_tipsboard);
        tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Patient_dashboard_activity.this, PatientTipsHome.class));
                // Called right after startActivity so that in_from_right and out_to_left apply to
                // this one transition; the other buttons keep the default animation.
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);

            }
        });

        tools = (Button)findViewById(R.id.patient_utilitytools);
        tools.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent b=new Intent(Patient_dashboard_activity.this,Patient_utility_tools.class);
                startActivity(b);

            }
        });

        msg=(Button)findViewById(R.id.patient_dmessage);
        msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Intent intent = new Intent( getApplicationContext(), DoctorMessageDisplayActivty.class);
                startActivity(intent);
            }
        });

        lab=(Button)findViewById(R.id.patient_view_lab);
        lab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent b=new Intent(Patient_dashboard_activity.this,Patient_view_lab_activity.class);
                startActivity(b);
            }
        });

        pharma=(Button)findViewById(R.id.patient_view_pharma);
        pharma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent b=new Intent(Patient_dashboard_activity.this,Patient_view_pharmacy_activity.class);
                startActivity(b);

            }
        });

        data=(Button)findViewById(R.id.patient_view_data);
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent b=new Intent(Patient_dashboard_activity.this,Patient_view_record_activity.class);
                startActivity(b);

            }
        });


    }

    }
