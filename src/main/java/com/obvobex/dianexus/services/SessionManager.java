package com.obvobex.dianexus.services;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Stores the doctor's session in one private preferences file. Every write goes through the single
 * editor created in the constructor.
 */
public class SessionManager {

	// Shared Preferences
	SharedPreferences pref;

	// Editor for Shared preferences
	SharedPreferences.Editor editor;

	// Context
	Context _context;

	// Shared pref mode
	int PRIVATE_MODE = Context.MODE_PRIVATE;

	// Sharedpref file name
	private static final String PREF_NAME = "Dianexus";

	// All Shared Preferences Keys
	private static final String KEY_IS_LOGGEDIN = "isLoggedIn";

	// Doctor name (make variable public to access from outside)
	public static final String TAG_DNAME = "doctor_name";

	// Doctor mobile number (make variable public to access from outside)
	public static final String TAG_DMOBILE = "doctor_mobile";
	
	public static final String TAG_DCITY = "doctor_city";

	// Unique id (make variable public to access from outside)
	public static final String TAG_UNIQUEID = "unique_id";


	// Constructor
	public SessionManager(Context context) {
		this._context = context;
		pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
		editor = pref.edit();
	}

	/**
	 * Store doctor details
	 * */
	public void UserDetails(String unique_id,String doctor_name,String doctor_mobile,String doctor_city) {
		// Storing details in pref
		editor.putString(TAG_UNIQUEID, unique_id);
		editor.putString(TAG_DNAME, doctor_name);
		editor.putString(TAG_DMOBILE, doctor_mobile);
		editor.putString(TAG_DCITY, doctor_city);

		// commit changes
		editor.commit();
	}

	public String getDoctorName()
	{
		String doctor_name=pref.getString(TAG_DNAME,"");
		return doctor_name;
	}
	
	public String getDoctorMobile()
	{
		String doctor_mobile=pref.getString(TAG_DMOBILE,"");
		return doctor_mobile;
	}
	
	public String getDoctorCity()
	{
		String doctor_city=pref.getString(TAG_DCITY,"");
		return doctor_city;
	}
	
	
	public String getLogginInfo()
	{
		// The login flag is kept as the string "1" and is never stored as a boolean. With no login
		// stored this returns "0".
		String login_info=pref.getString(KEY_IS_LOGGEDIN,"0");
		return login_info;
	}
	
	/**
	 * Create login session
	 * */
	public void UserLogin(String unique_id,String doctor_name) {
		// Storing login value as TRUE
		editor.putString(KEY_IS_LOGGEDIN, "1");

		// Storing id and name in pref
		editor.putString(TAG_UNIQUEID, unique_id);
		editor.putString(TAG_DNAME, doctor_name);

		// commit changes
		editor.commit();
	}


	/**
	 * Get stored session data
	 * */
	public HashMap<String, String> getUserDetails(){
		HashMap<String, String> user = new HashMap<String, String>();
		user.put(TAG_UNIQUEID, pref.getString(TAG_UNIQUEID, null));
		user.put(TAG_DNAME, pref.getString(TAG_DNAME, null));

		// return user
		return user;
	}


	/**
	 * Clear session details
	 * */
	public void removeData()
	{
		// Only the id, name and login flag are cleared here. Mobile and city stay in the file
		// after logout.
		editor.remove(TAG_UNIQUEID);
		editor.remove(KEY_IS_LOGGEDIN);
		editor.remove(TAG_DNAME);
		// commit changes
		editor.commit();
	}

}
