/*
 * Lets a doctor edit one lab's details and save them to the server. onCreate fills five text
 * fields from intent extras and takes the lab id from "position". The submit button copies the
 * fields back into the lab_* fields and refuses to send if any of them is empty. Otherwise it
 * calls Insert, which hands the values to userInsert. userInsert runs an AsyncTask that sends an
 * Update_Doctor_Lab request through RegisterUserClass in the background. When the reply's message
 * is "success", the task shows a toast and opens Doctor_view_labs_activity.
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
import android.widget.EditText;
import android.widget.Toast;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.RegisterUserClass;
import com.obvobex.dianexus.services.SessionManager;

import java.util.HashMap;

import org.json.JSONObject;

public class Doctor_edit_labs_activity extends AppCompatActivity {
	
	Button bInsert;
	EditText Docname,DocAddress,DocPhoneno,DocPincode,DocTime;
	/**
	 * Filled first from the intent extras, then overwritten from the text boxes on each submit.
	 * lab_id is only set from the intent and identifies the row being updated.
	 */
	String lab_name,lab_address,lab_phone,lab_pincode,lab_time,lab_id;
	
	private static final String INSERT_URL = "https://secure.example/Dianexus/cpanel/appService.php?";
    private static final String TAG_ID = "id";
    public static final String TAG_UNIQUEID = "unique_id";
    EditText labtime;
    
	SessionManager session;
	String unique_id;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_labs);

		//Session
		session= new SessionManager(getApplicationContext());
		HashMap<String, String> User = session.getUserDetails();	
	    unique_id = User.get("unique_id");	
	    getSupportActionBar().setTitle(session.getDoctorName());
		
		// value taken from bundle
	    Intent intent = getIntent();
		// getExtras() must not be null. A missing key yields null, and setText(null) shows an
		// empty field, which the empty check on submit then blocks until the user fills it in.
		lab_id = intent.getExtras().getString("position");
		lab_name= intent.getExtras().getString("Name");	
		lab_address= intent.getExtras().getString("Address");
		lab_pincode= intent.getExtras().getString("Pincode");
		lab_phone= intent.getExtras().getString("Phone");
		lab_time= intent.getExtras().getString("Timings");
	
		Docname = (EditText) findViewById(R.id.et_doc_lab_1);
		DocAddress = (EditText)findViewById(R.id.et_doc_lab_2);
		DocPhoneno = (EditText)findViewById(R.id.et_doc_lab_3);
		DocPincode = (EditText) findViewById(R.id.et_doc_lab_4);
		bInsert = (Button) findViewById(R.id.edit_labs_submit);
		
		labtime =  (EditText) findViewById(R.id.et_doc_lab_5);
		
		// set values
		Docname.setText(lab_name);
		DocAddress.setText(lab_address);
		DocPhoneno.setText(lab_phone);
		DocPincode.setText(lab_pincode);
		labtime.setText(lab_time);
		
		bInsert.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				lab_name = Docname.getText().toString();
				lab_address = DocAddress.getText().toString();
				lab_phone = DocPhoneno.getText().toString();
				lab_pincode = DocPincode.getText().toString();
				lab_time = labtime.getText().toString();

				// Only fields that are exactly empty are rejected. A field holding spaces passes
				// and is sent as it is.
				if (lab_name.equals("") || lab_address.equals("") || lab_phone.equals("") || lab_pincode.equals("") || lab_time.equals("")) {
					Toast.makeText(Doctor_edit_labs_activity.this,"Please fill all details", Toast.LENGTH_SHORT).show();
					Docname.setFocusable(true);
					} else {
					Insert();
				}
			}
		});
	}
	
	private void Insert() {
        System.out.println("timing"+lab_time);
		// The argument order must match the params indices in doInBackground: unique_id is
		// params[0], and lab_time is params[6].
		userInsert(unique_id, lab_name, lab_address, lab_phone, lab_pincode ,lab_id,lab_time);
	}

	private void userInsert(String unique_id, String lab_name, String lab_address, String lab_phone, String lab_pincode,String lab_id,String lab_time) {
		class UserInsertClass extends AsyncTask<String,Void,String>
		{
			ProgressDialog loading;
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				// The dialog is indeterminate and cancelable, so pressing back hides the spinner
				// while the request keeps running.
				loading = ProgressDialog.show(Doctor_edit_labs_activity.this,"Please Wait",null,true,true);
			}
			@Override
			protected void onPostExecute(String s) {
				super.onPostExecute(s);
				loading.dismiss();
				try {
					// If the request failed, s is the empty string and new JSONObject throws. The
					// catch only prints it, so neither toast appears.
					JSONObject json = new JSONObject(s);
					String msg = json.optString("message");
					// optString returns an empty string when "message" is absent, so only a
					// message equal to "success", ignoring case, counts as saved. This activity is
					// not finished and stays under the list.
					if(msg.equalsIgnoreCase("success")){
						Toast.makeText(Doctor_edit_labs_activity.this,"Data saved!!!", Toast.LENGTH_LONG).show();
						Intent i=new Intent(Doctor_edit_labs_activity.this, Doctor_view_labs_activity.class);
						startActivity(i);
					}
					else {
						Toast.makeText(Doctor_edit_labs_activity.this,"OOPS!! Something went wrong. Try again", Toast.LENGTH_LONG).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			@Override
			protected String doInBackground(String... params) {
				// Every value, including the lab_id that selects the lab to update, is encoded
				// into the query string of the URL given to sendPostRequest. For example, lab_id 7
				// adds lab_id=7.
				Uri uri = Uri.parse(INSERT_URL).buildUpon()
			             .appendQueryParameter(TAG_ID, "Update_Doctor_Lab")
						 .appendQueryParameter(TAG_UNIQUEID, params[0])
						 .appendQueryParameter("lab_name", params[1])
						 .appendQueryParameter("lab_address", params[2])
						 .appendQueryParameter("lab_phone", params[3])
						 .appendQueryParameter("lab_pincode", params[4])
						 .appendQueryParameter("lab_id", params[5])
                         .appendQueryParameter("lab_time",params[6])
						 .build();
				RegisterUserClass ruc = new RegisterUserClass();
				// result starts empty, so when sendPostRequest throws, the exception is dropped
				// and "" is logged and passed to onPostExecute.
				String result = "";
				try {
					result = ruc.sendPostRequest(uri.toString());
				} catch (Exception e) {

				}
				Log.d("Result",result);
				return result;
			}
		}
		UserInsertClass ulc = new UserInsertClass();
		ulc.execute(unique_id,lab_name,lab_address,lab_phone,lab_pincode,lab_id,lab_time);
	}
	
}
