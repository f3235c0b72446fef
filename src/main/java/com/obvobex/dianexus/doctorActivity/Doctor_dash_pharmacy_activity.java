/*
 * Shows a two-button menu for a doctor's pharmacies, titled with the doctor's name from
 * SessionManager. The add button opens Doctor_pharmacies_activity and the view button opens
 * Doctor_view_pharmacy_activity. Each click starts a new screen and keeps this menu underneath it
 * on the back stack.
 */
package com.obvobex.dianexus.doctorActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.SessionManager;

public class Doctor_dash_pharmacy_activity extends AppCompatActivity {
	Button addpharmacy, viewpharmacy;
	SessionManager session;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doctor_dash_pharmacy);

		//Session
		 session = new SessionManager(this);
		getSupportActionBar().setTitle(session.getDoctorName());

		// Both ids must exist in activity_doctor_dash_pharmacy, or findViewById returns null and
		// setting the listeners below throws.
		addpharmacy = (Button) findViewById(R.id.btn_add_pha);
		viewpharmacy = (Button) findViewById(R.id.btn_view_pha);

		addpharmacy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(Doctor_dash_pharmacy_activity.this,
										 Doctor_pharmacies_activity.class);
				startActivity(intent);
			}
		});

		viewpharmacy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(Doctor_dash_pharmacy_activity.this,
										Doctor_view_pharmacy_activity.class);
				startActivity(intent);
			}
		});
	}

}
