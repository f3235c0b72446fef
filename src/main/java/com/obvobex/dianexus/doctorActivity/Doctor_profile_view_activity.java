/*
 * Shows the logged-in doctor's profile, which it fetches from a remote service. onCreate binds
 * every text view from the layout. When ConnectionDetector reports a connection, it loads the
 * doctor's photo with Picasso and starts GetContacts; otherwise it hides the scroll view and shows
 * a toast. GetContacts downloads JSON off the UI thread and copies each field of the "detail"
 * array into the shared map field and ttime. onPostExecute then writes those values into the views
 * on the UI thread. The edit and back buttons open the edit screen and the dashboard.
 */
package com.obvobex.dianexus.doctorActivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.ConnectionDetector;
import com.obvobex.dianexus.services.ServiceHandler;
import com.obvobex.dianexus.services.SessionManager;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Doctor_profile_view_activity extends AppCompatActivity {

	private ProgressDialog pdialog;

	ConnectionDetector cd;
	Button edit,back1;
	CircularImageView image;
	/**
	 * Each of these views is filled in onPostExecute from one map key, and each key matches one
	 * JSON field read in doInBackground.
	 */
	TextView cname, docname, quali, cdetail, regn, mob, lan, add, email,bloodg,
			website, city, state, pin, phar, diabtic, lipid, urine, ecg,
			dict,other1,time,
			radio,thyridt,liver,
			kidney;
	String imageData;
	ScrollView scv;
	/**
	 * Opening-hours text, written in doInBackground and read in onPostExecute. AsyncTask runs the
	 * background step before the post step, so the read sees the value already written.
	 */
	String ttime;
	private static final String TAG_OPD_TIME = "opd_time";
	/**
	 * Unlike the other TAG_ constants, this one is not a JSON key. It is sent as the "id" query
	 * parameter and selects the profile action on the service.
	 */
	private static final String TAG_ID = "doctor_profile";
	/**
	 * Name of the JSON array that holds the profile rows. The other TAG_ constants except TAG_ID
	 * are keys inside each row.
	 */
	private static final String TAG_CONTACTS = "detail";
	private static final String TAG_CLINICNAME = "clinic_name";
	private static final String TAG_DOCNAME = "doctor_name";
	private static final String TAG_QUALIFICATION = "qualification";
	private static final String TAG_CLINICDETAIL = "clinic_detail";
	private static final String TAG_REGNO = "reg_no";
	private static final String TAG_MOBILE = "doctor_mobile";
	private static final String TAG_LANDLINE = "doctor_landline";
	private static final String TAG_ADDRESS = "doctor_address";
	private static final String TAG_CITY = "doctor_city";
	private static final String TAG_STATE = "doctor_state";
	private static final String TAG_PIN = "doctor_pin";
	private static final String TAG_EMAIL = "doctor_email";
	private static final String TAG_WEBSITE = "doctor_website";
	private static final String TAG_DITICIAN = "dietitian";
	private static final String TAG_DIABETICFOOTCARE = "biabetic_foot_care";
	private static final String TAG_PHARMACY = "pharamacy_shop";
	private static final String TAG_BLOODG_TEST = "blood_glucose_test";
	private static final String TAG_LIPIDPROFILE = "lipid_profile";
	private static final String TAG_KIDNEY = "kidney_function";
	private static final String TAG_URINE = "urine_analysis";
	private static final String TAG_ECG = "ecg";
	private static final String TAG_RADIO = "radiology";
	private static final String TAG_OTHER = "other";
	private static final String TAG_LEVER = "liver_function_test";
	private static final String TAG_THYRID = "thyroid_profile";

	// contacts JSONArray
	JSONArray detail = null;
	/**
	 * One map instance is reused for every row, so a later row overwrites the keys of an earlier
	 * one. The screen therefore shows the last row, and contactList ends up holding several
	 * references to this same map.
	 */
	HashMap<String, String> map = new HashMap<>();
	ArrayList<HashMap<String, String>> contactList;
	// URL of the app service
	private static String url = "https://service.example/clinic/cpanel/appService.php?";
	SessionManager session;
	String unique_id;
	Boolean isInternetPresent = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doctor_profile_view);
		contactList = new ArrayList<>();
		session=new SessionManager(getApplicationContext());
		// The same unique_id names the photo file and identifies the doctor in the profile query.
		unique_id= session.getUserDetails().get("unique_id");
		getSupportActionBar().setTitle(session.getDoctorName());

		cd = new ConnectionDetector(getApplicationContext());
		contactList = new ArrayList<>();

		scv=(ScrollView)findViewById(R.id.scroll_labs);
		cname = (TextView) findViewById(R.id.doc_clinic_name_view1);
		docname = (TextView) findViewById(R.id.doc_name_view_1);
		quali = (TextView) findViewById(R.id.doc_qualification_view_1);
		cdetail = (TextView) findViewById(R.id.doc_clinic_details_view1);
		regn = (TextView) findViewById(R.id.doc_reg_view_1);
		mob = (TextView) findViewById(R.id.doc_mobile_view_1);
		lan = (TextView) findViewById(R.id.doc_landline_view_1);
		add = (TextView) findViewById(R.id.doc_add_view_1);
		city = (TextView) findViewById(R.id.doc_add_view_2);
		state = (TextView) findViewById(R.id.doc_add_view_3);
		pin = (TextView) findViewById(R.id.doc_add_view_4);
		email = (TextView) findViewById(R.id.doc_email_view_1);
		website = (TextView) findViewById(R.id.doc_website_view_1);
		dict = (TextView) findViewById(R.id.doc_services_view1);
		diabtic = (TextView) findViewById(R.id.doc_services_view_3_1);
		phar = (TextView) findViewById(R.id.doc_services_view_2_1);
		bloodg = (TextView) findViewById(R.id.doc_tes_view1);
		lipid = (TextView) findViewById(R.id.doc_tes_view_1_1);
		kidney = (TextView) findViewById(R.id.doc_tes_view_2_1);
		urine = (TextView) findViewById(R.id.doc_tes_view_3_1);
		ecg = (TextView) findViewById(R.id.doc_tes_view_4_1);
		radio = (TextView) findViewById(R.id.textView54);
		thyridt = (TextView) findViewById(R.id.textView49);
		liver = (TextView) findViewById(R.id.textView50);
		other1 = (TextView) findViewById(R.id.doc_tes_view_other_1);
		image = (CircularImageView) findViewById(R.id.doc_image);
		time=(TextView)findViewById(R.id.doc_opd_time);

		// Connectivity is checked only once, at creation; nothing retries the fetch later.
		isInternetPresent = cd.isConnectingToInternet();
		if (isInternetPresent) {

			// The photo URL is built as image/<unique_id>.jpg. With both Picasso caches bypassed,
			// the picture is downloaded again each time the screen opens, and the placeholder
			// shows until it arrives.
			Picasso.with(this)
					.load("https://service.example/clinic/cpanel/image/"+unique_id+".jpg")
					.placeholder(R.drawable.placeholder).resize(250, 200).networkPolicy(NetworkPolicy.NO_CACHE)
					.memoryPolicy(MemoryPolicy.NO_CACHE)
					.into(image);


			// The fetch runs only on this connected branch, so offline the views keep their layout
			// defaults.
			new GetContacts().execute();
		}
		else {
			scv.setVisibility(View.GONE);
			Toast.makeText(getBaseContext(), "Connect to internet to view and edit profile", Toast.LENGTH_SHORT).show();

		}


		// The buttons are wired whether or not the profile loaded, so the edit screen can be
		// opened even while offline.
		edit=(Button)findViewById(R.id.doc_edit_profile_btn);
		edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i= new Intent(Doctor_profile_view_activity.this, Doctor_profile_view_edit_activity.class);
				startActivity(i);
			}
		});

		back1=(Button)findViewById(R.id.doc_back_profile_btn);
		back1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This starts the dashboard as a new activity without finishing this one, so the
				// profile screen stays on the back stack.
				Intent i1=new Intent(Doctor_profile_view_activity.this,Doctor_dashboard_activity.class);
				startActivity(i1);

			}
		});
	}

	/**
	 * Fetches and parses the profile on a worker thread, then fills the views back on the UI
	 * thread.
	 */
	private class GetContacts extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Showing progress dialog
			pdialog = new ProgressDialog(Doctor_profile_view_activity.this);
			pdialog.setMessage("please wait");
			pdialog.setCancelable(false);
			pdialog.show();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// For example, this builds appService.php?id=doctor_profile&unique_id=<value>. Uri
			// escapes the values as it appends them.
			Uri uri_final = Uri.parse(url).buildUpon()
					.appendQueryParameter("id", TAG_ID)
					.appendQueryParameter("unique_id", unique_id).build();
			String url=String.valueOf(uri_final);
			Log.d("uuuu ", url);
			ServiceHandler sh = new ServiceHandler();
			// Making a request to url and getting response
			String jsonStr = sh.makeServiceCall(url, 1);

			Log.d("response:", ">" + jsonStr);
			// On a null response the map stays empty, so every map.get in onPostExecute returns
			// null.
			if (jsonStr != null) {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					// Getting JSON Array node
					detail = jsonObj.getJSONArray(TAG_CONTACTS);
					for (int i = 0; i < detail.length(); i++) {
						JSONObject c = detail.getJSONObject(i);
						String clinic_name = c.getString(TAG_CLINICNAME);
						String doctor_name = c.getString(TAG_DOCNAME);
						String qualification = c.getString(TAG_QUALIFICATION);
						String clinic_detail = c.getString(TAG_CLINICDETAIL);
						String reg_no = c.getString(TAG_REGNO);
						String doctor_mobile= c.getString(TAG_MOBILE);
						String doctor_landline= c.getString(TAG_LANDLINE);
						String doctor_address= c.getString(TAG_ADDRESS);
						String doctor_city= c.getString(TAG_CITY);
						String doctor_state= c.getString(TAG_STATE);
						String doctor_pin= c.getString(TAG_PIN);
						String doctor_email= c.getString(TAG_EMAIL);
						String doctor_website= c.getString(TAG_WEBSITE);
						String dietitian= c.getString(TAG_DITICIAN);
						String biabetic_foot_care= c.getString(TAG_DIABETICFOOTCARE);
						String pharamacy_shop= c.getString(TAG_PHARMACY);
						String blood_glucose_test= c.getString(TAG_BLOODG_TEST);
						String lipid_profile= c.getString(TAG_LIPIDPROFILE);
						String kidney_function= c.getString(TAG_KIDNEY);
						String urine_analysis= c.getString(TAG_URINE);
						String ecg= c.getString(TAG_ECG);
						String radiology= c.getString(TAG_RADIO);
						String thyroid_profile= c.getString(TAG_THYRID);
						String liver_function_test= c.getString(TAG_LEVER);
						String other= c.getString(TAG_OTHER);
						// Opening time is kept in the ttime field as well as in the map;
						// onPostExecute reads the field.
						ttime= c.getString(TAG_OPD_TIME);
						Log.d("tttaav ", biabetic_foot_care);


						// hash map for single contact
						map.put(TAG_CLINICNAME, clinic_name);
						map.put(TAG_DOCNAME, doctor_name);
						map.put(TAG_QUALIFICATION, qualification);
						map.put(TAG_CLINICDETAIL,clinic_detail);
						map.put(TAG_REGNO, reg_no);
						map.put(TAG_MOBILE, doctor_mobile);
						map.put(TAG_LANDLINE, doctor_landline);
						map.put(TAG_ADDRESS, doctor_address);
						map.put(TAG_CITY, doctor_city);
						map.put(TAG_STATE, doctor_state);
						map.put(TAG_PIN, doctor_pin);
						map.put(TAG_EMAIL, doctor_email);
						map.put(TAG_WEBSITE, doctor_website);
						map.put(TAG_DITICIAN, dietitian);
						map.put(TAG_DIABETICFOOTCARE, biabetic_foot_care);
						map.put(TAG_PHARMACY, pharamacy_shop);
						map.put(TAG_BLOODG_TEST, blood_glucose_test);
						map.put(TAG_LIPIDPROFILE, lipid_profile);
						map.put(TAG_KIDNEY, kidney_function);
						map.put(TAG_URINE, urine_analysis);
						map.put(TAG_ECG, ecg);
						map.put(TAG_RADIO, radiology);
						map.put(TAG_THYRID, thyroid_profile);
						map.put(TAG_LEVER, liver_function_test);
						map.put(TAG_OTHER, other);
						map.put(TAG_OPD_TIME, ttime);

						// adding contact to contact list
						contactList.add(map);
					}
				} catch (final JSONException e) {
					// After a parse error the map keeps whatever earlier, complete rows put into
					// it, and the views show those values.
					e.printStackTrace();
				}

			} else {
				Log.d("ServiceHandler:", "couldn't get data");

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Dismiss the progress dialog
			if (pdialog.isShowing())
				;
			// The dialog is dismissed on every path, including after failed or empty responses.
			pdialog.dismiss();
			/**
			 * Showing the parsed profile
			 * */
			cname.setText(map.get("clinic_name"));
			docname.setText(map.get("doctor_name"));
			quali.setText(map.get("qualification"));
			cdetail.setText(map.get("clinic_detail"));
			regn.setText(map.get("reg_no"));
			mob.setText(map.get("doctor_mobile"));
			lan.setText(map.get("doctor_landline"));
			add.setText(map.get("doctor_address"));
			city.setText(map.get("doctor_city"));
			state.setText(map.get("doctor_state"));
			pin.setText(map.get("doctor_pin"));
			email.setText(map.get("doctor_email"));
			website.setText(map.get("doctor_website"));
			dict.setText(map.get("dietitian"));
			diabtic.setText(map.get("biabetic_foot_care"));
			Log.d("tttaad ", String.valueOf(map.get("biabetic_foot_care")));
			phar.setText(map.get("pharamacy_shop"));
			bloodg.setText(map.get("blood_glucose_test"));
			lipid.setText(map.get("lipid_profile"));
			kidney.setText(map.get("kidney_function"));
			urine.setText(map.get("urine_analysis"));
			ecg.setText(map.get("ecg"));
			radio.setText(map.get("radiology"));
			thyridt.setText(map.get("thyroid_profile"));
			liver.setText(map.get("liver_function_test"));
			other1.setText(map.get("other"));
			// Opening time comes from the field rather than the map; both hold the last row's
			// value.
			time.setText(ttime);


		}
	}
}
