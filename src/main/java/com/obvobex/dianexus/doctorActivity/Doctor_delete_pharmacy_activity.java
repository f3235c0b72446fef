/*
 * Deletes one pharmacy of the logged-in doctor as soon as the screen opens, then goes back to the
 * pharmacy list. onCreate takes unique_id from the session and the pharmacy id from the "position"
 * extra, then starts DeleteContacts. The task blocks the screen with a progress dialog that cannot
 * be cancelled, sends a Delete_Doctor_Pharmacy request in the background and, on completion, opens
 * Doctor_view_pharmacy_activity, finishes itself and reports the result in a toast.
 */
package com.obvobex.dianexus.doctorActivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.ServiceHandler;
import com.obvobex.dianexus.services.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Doctor_delete_pharmacy_activity extends AppCompatActivity  {
	
	String pharma_id;
	private static String url = "https://secure.example/Dianexus/cpanel/appService.php?";
	private ProgressDialog pdialog;
	ArrayList<HashMap<String, String>> contactList;
	HashMap<String,String> map=new HashMap<String, String>();

	private static final String TAG_SUCCESS = "message";

	SessionManager session;
	String unique_id;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_delete_pharmacy);
		
		//Session
		session= new SessionManager(getApplicationContext());
		HashMap<String, String> User = session.getUserDetails();	
	    unique_id = User.get("unique_id");	
	    getSupportActionBar().setTitle(session.getDoctorName());
				
		Intent intent = getIntent();
		// A missing extras bundle makes getExtras() return null and this line throw. Callers must
		// pass the pharmacy id under "position".
		pharma_id = intent.getExtras().getString("position");
	

			new DeleteContacts().execute();
			
	}
	private class DeleteContacts extends AsyncTask<Void, Void, Void> {
		/**
		 * Set by doInBackground and read by onPostExecute. It is true only if the reply parses as
		 * JSON and its "message" field is the integer 1.
		 */
		boolean deleted;
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Showing progress dialog
			pdialog = new ProgressDialog(Doctor_delete_pharmacy_activity.this);
			pdialog.setMessage("please wait");
			pdialog.setCancelable(false);
			pdialog.show();

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// Creating service handler class instance
			Uri uri_final = Uri.parse(url).buildUpon()
					.appendQueryParameter("id", "Delete_Doctor_Pharmacy")
					.appendQueryParameter("unique_id", unique_id)
					.appendQueryParameter("pharma_id", pharma_id)
					.build();
			// For example, unique_id 42 and pharma_id 9 produce the query
			// id=Delete_Doctor_Pharmacy&unique_id=42&pharma_id=9.
			String URL = String.valueOf(uri_final);
			
			ServiceHandler sh = new ServiceHandler();

			// Making a request to url and getting response
			String jsonStr = sh.makeServiceCall(URL, 1);

			Log.e("msg",URL);
			Log.d("response:", ">" + jsonStr);

			if (jsonStr != null) {
				try {
					JSONObject json = new JSONObject(jsonStr);				
					Log.d("Delete Product", json.toString());
					// A missing or non-numeric "message" makes getInt throw. The exception is
					// caught, so deleted keeps its default false and the user sees the failure
					// message.
					deleted = json.getInt(TAG_SUCCESS) == 1;	
				} catch (JSONException e) {
					e.printStackTrace();
				}

			} else {
				// With no reply there is nothing to parse, and deleted stays false.
				Log.d("ServiceHandler:", "couldn't get data");
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			super.onPostExecute(aVoid);
			// Dismiss the progress dialog
			if (pdialog.isShowing())
				;
			pdialog.dismiss();
			// The list screen is opened anew and this activity ends, so the back stack holds no
			// screen that would repeat the delete.
			Intent i = new Intent(Doctor_delete_pharmacy_activity.this,Doctor_view_pharmacy_activity.class);
			startActivity(i);
			finish();
			// The application context keeps the toast valid even though finish() has already been
			// called on this activity.
			Toast.makeText(getApplicationContext(), deleted ? "Pharmacy Details deleted successfully" : "OOPS!! Something went wrong", Toast.LENGTH_LONG).show();
		}
	}

}
