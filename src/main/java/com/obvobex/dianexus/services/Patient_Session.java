package com.obvobex.dianexus.services;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Keeps the login state and patient details in the "Dianexus" SharedPreferences file.
 */
public class Patient_Session {

    public static final String TAG_EMAILID = "email";
    public static final String TAG_PATIENTNAME = "patient_name";
    public static final String TAG_MOBILE = "patient_mobile";
    public static final String TAG_PASSWORD = "password";
    public static final String TAG_DNAME = "doctor_name";
    public static final String TAG_CITY = "patient_city";
    public static final String TAG_PIN = "patient_pin";
   public static final String TAG_LANG = "language";
    public static final String TAG_AGE = "patient_age";

    // Shared Preferences reference
    SharedPreferences pref;

    // Editor reference for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    // Sharedpref file name
    private static final String PREF_NAME = "Dianexus";

    // All Shared Preferences Keys
    private static final String KEY_IS_LOGGEDIN = "isLoggedIn";



    // Constructor
    public Patient_Session(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // One editor is shared by every method. Each write ends with commit(), which saves
        // synchronously before returning.
        editor = pref.edit();
    }

 //Create login session   ----------------------------------
    public void UserLogin(String unique_id,String doctor_name ) {
        // Storing login state "1"
        editor.putString(KEY_IS_LOGGEDIN, "1");



        // Storing id and doctor name in pref
        editor.putString(TAG_PASSWORD, unique_id);
        // Only the state, id and doctor name are written here. Patient fields left from an earlier
        // "2" login stay stored.
        editor.putString(TAG_DNAME,doctor_name);

        // commit changes
        editor.commit();

    }

    /**
     * Returns "" when no doctor name is stored. removeData never clears this key, so the last name
     * survives a logout.
     */
    public  String getDoctorName(){
        return  pref.getString(TAG_DNAME,"");
    }

   // patient data after Patient Registered--
    public void UserLogin(String email, String unique_id,String patient_name,
                           String patient_mobile,String doctor_name,String patient_city,String patient_pin) {
        // Storing login state "2"
        editor.putString(KEY_IS_LOGGEDIN, "2");

        // Storing email in pref
        editor.putString(TAG_EMAILID, email);

        // Storing id in pref
        editor.putString(TAG_PASSWORD, unique_id);

        // Storing name in pref
        editor.putString(TAG_PATIENTNAME, patient_name);

        // Storing mobile, doctor and address in pref
        editor.putString(TAG_MOBILE, patient_mobile);
        // Calling this overload overwrites every key that the first UserLogin wrote.
        editor.putString(TAG_DNAME,doctor_name);
        editor.putString(TAG_CITY,patient_city);
        editor.putString(TAG_PIN,patient_pin);





        // commit changes
        editor.commit();
    }


    public void saveLocale(String locale){
        // Storing language in pref
        editor.putString(TAG_LANG, locale);
        editor.commit();

    }




    /**
     * Returns "0" when nothing is stored, otherwise "1" or "2" as written by the two UserLogin
     * overloads.
     */
    public String getLogginInfo(){
        return pref.getString(KEY_IS_LOGGEDIN,"0");
    }
    // Get stored patient data----------------------------------------
    public HashMap<String, String> getUserDetails(){
        // Each missing key maps to null. The doctor name is not included; read it through
        // getDoctorName.
        HashMap<String, String> user = new HashMap<String, String>();
        // user email
        user.put(TAG_EMAILID, pref.getString(TAG_EMAILID, null));

        // user name
        user.put(TAG_PATIENTNAME, pref.getString(TAG_PATIENTNAME, null));

        // user mobile
        user.put(TAG_MOBILE, pref.getString(TAG_MOBILE, null));

        // This key holds the unique_id passed to UserLogin.
        user.put(TAG_PASSWORD, pref.getString(TAG_PASSWORD, null));

        user.put(TAG_CITY,pref.getString(TAG_CITY,null));
        user.put(TAG_PIN,pref.getString(TAG_PIN,null));

        user.put(TAG_LANG,pref.getString(TAG_LANG,null));

        // return user
        return user;
    }



    // Clear session details------------------------------------------
    public void removeData(){
        // Clearing session data from Shared Preferences
        editor.remove(TAG_EMAILID);
        // The doctor name key is not removed, so getDoctorName still returns it after this.
        editor.remove(KEY_IS_LOGGEDIN);
        editor.remove(TAG_PATIENTNAME);
        editor.remove(TAG_MOBILE);
        editor.remove(TAG_PASSWORD);
        editor.remove(KEY_IS_LOGGEDIN);
        editor.remove(TAG_CITY);
        editor.remove(TAG_PIN); 
        // The language saved by saveLocale is cleared here together with the login data.
        editor.remove(TAG_LANG);
        editor.commit();

    }
}
