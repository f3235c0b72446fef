/*
 * Offers a doctor a menu of profile options, titled with the doctor's name from SessionManager.
 * The first button opens Doctor_profile_view_activity, the third opens the labs menu
 * Doctor_dash_labs_activity and the fourth opens the pharmacy menu Doctor_dash_pharmacy_activity.
 */
package com.obvobex.dianexus.doctorActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.SessionManager;

public class Doctor_edit_pd_activity extends AppCompatActivity {
	Button oprofile,visit,labs,pharmacies;
	SessionManager session;
    String id="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doc_edit_p);

        //Session
        session= new SessionManager(this);
        getSupportActionBar().setTitle(session.getDoctorName());
		
		oprofile = (Button) findViewById(R.id.btn_doc_edit_1);
		oprofile.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intn = new Intent(Doctor_edit_pd_activity.this,Doctor_profile_view_activity.class);
				startActivity(intn);
			}
		});
		visit = (Button) findViewById(R.id.btn_doc_edit_2);
		
		// No action for this button
		visit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		// Labs and pharmacies each go through their own dashboard menu, where the doctor chooses
		// to add or to view, rather than opening a list directly.
		labs = (Button) findViewById(R.id.btn_doc_edit_3);
		labs.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intn = new Intent(Doctor_edit_pd_activity.this,Doctor_dash_labs_activity.class);
				startActivity(intn);
			}
		});
		pharmacies = (Button) findViewById(R.id.btn_doc_edit_4);
		
		// Every click starts a new activity and leaves this menu on the back stack, so back
		// returns here.
		pharmacies.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intn = new Intent(Doctor_edit_pd_activity.this,Doctor_dash_pharmacy_activity.class);
				startActivity(intn);
			}
		});
	}

}
