/*
 * Builds the doctor's home screen: a custom action bar holding a logout image, and a set of
 * buttons that each start one doctor screen. The logout image clears the session through
 * SessionManager, opens Doctor_login_activity and finishes this activity. Every other button
 * starts its screen and keeps the dashboard underneath it. The doctor's name is read from the
 * session, so a logged-in doctor's data must already be stored there.
 */
package com.obvobex.dianexus.doctorActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.SessionManager;

public class Doctor_dashboard_activity extends AppCompatActivity {
Button edit,message,patient_dashboard,contact, updateTips, viewTips, viewMesssage;
	SessionManager session;
	Button change;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doctor_dashboard);
		
		// Session class instance
		session = new SessionManager(this);
		// Custom action bar view holding the logout button
		ActionBar actionBar = getSupportActionBar();
		// Passing only DISPLAY_SHOW_CUSTOM replaces all display options, so the standard title and
		// home views are switched off and the custom view set below is what the bar draws.
		actionBar.setDisplayOptions(actionBar.DISPLAY_SHOW_CUSTOM);

		TextView txtview=new TextView(actionBar.getThemedContext());

		ImageView imageview = new ImageView(actionBar.getThemedContext());
		imageview.setScaleType(ImageView.ScaleType.CENTER);
		imageview.setImageResource(R.drawable.logout_button);
		imageview.setClickable(true);


		// RIGHT | CENTER_VERTICAL places the logout image at the right end of the bar, centred
		// vertically, and the rightMargin of 20 pixels set below keeps it away from the edge.
		ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
				ActionBar.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);

		ActionBar.LayoutParams layoutParams2 = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
				ActionBar.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);


		layoutParams.rightMargin = 20;


		layoutParams2.leftMargin = 20;
		actionBar.show();

        // The params are attached before the image becomes the custom view, so the gravity and
        // margin above take effect when the image is added to the bar.
        imageview.setLayoutParams(layoutParams);
		actionBar.setCustomView(imageview);

		imageview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Log out and return to the login screen
				Intent myIntent = new Intent(Doctor_dashboard_activity.this,Doctor_login_activity.class);
				// The session is cleared before the login screen starts, and finish() removes the
				// dashboard from the back stack so pressing back from login does not reopen it.
				session.removeData();
				startActivity(myIntent);
				finish();
			}
		});


		// Doctor name in title
		getSupportActionBar().setTitle(session.getDoctorName());
		// The ids btn_doc_1 through btn_doc_6 are bound, in order, to edit, message, patient
		// dashboard, update tips, view tips and contact. Each listener below depends on this
		// mapping.
		edit=(Button)findViewById(R.id.btn_doc_1);
		message=(Button)findViewById(R.id.btn_doc_2);
		patient_dashboard=(Button)findViewById(R.id.btn_doc_3);
		updateTips = (Button) findViewById(R.id.btn_doc_4);
		viewTips = (Button) findViewById(R.id.btn_doc_5);
		contact=(Button)findViewById(R.id.btn_doc_6);
		change = (Button)findViewById(R.id.btn_cpd);
		change.setOnClickListener(new View.OnClickListener(){
		@Override
			public void onClick(View v){
				startActivity(new Intent(Doctor_dashboard_activity.this, Change_password.class));

			}
		});
		// This button opens the screen for reading messages, while the message button below opens
		// SendMassageActivity for composing one.
		viewMesssage = (Button)findViewById(R.id.view_doc_message);

		viewMesssage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent=new Intent(Doctor_dashboard_activity.this,Doctor_Message_view_Activity.class);
				startActivity(intent);

			}
		});

		//Button Clicks

		edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Doctor_dashboard_activity.this,Doctor_edit_pd_activity.class);
				startActivity(intent);
			}
		});

		patient_dashboard.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Doctor_dashboard_activity.this,Doctor_view_patient_data_activity.class);
				startActivity(intent);
			}
		});

		// updateTips opens DoctorUpdateTipsActivity, where tips are changed. viewTips below opens
		// DoctorupdatePreviewDashBoard instead.
		updateTips.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Doctor_dashboard_activity.this, DoctorUpdateTipsActivity.class);
				startActivity(intent);

			}
		});

		viewTips.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Doctor_dashboard_activity.this, DoctorupdatePreviewDashBoard.class);
				startActivity(intent);
			}
		});


		message.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent sendMessageIntent = new Intent(Doctor_dashboard_activity.this, SendMassageActivity.class);
				startActivity(sendMessageIntent);

			}
		});
		contact.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent sendMessageIntent = new Intent(Doctor_dashboard_activity.this, Contact_us_acrivity.class);
				startActivity(sendMessageIntent);

			}
		});
	}
}
