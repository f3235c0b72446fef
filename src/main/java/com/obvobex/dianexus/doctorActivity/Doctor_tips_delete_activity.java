/*
 * Deletes one doctor tip on the server as soon as the screen opens. onCreate reads the tip id from
 * the "position" extra, adds a title field and a content field to the layout, then starts
 * DeleteContacts. That task sends unique_id and tips_id to the delete endpoint and reads the
 * "message" field as a success flag. On the UI thread it then opens DoctorupdatePreviewDashBoard,
 * finishes this activity and shows a toast with the result.
 */
package com.obvobex.dianexus.doctorActivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.ServiceHandler;
import com.obvobex.dianexus.services.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Doctor_tips_delete_activity extends AppCompatActivity {
    private ProgressDialog pdialog;
    ArrayList<HashMap<String, String>> contactList;
    HashMap<String, String> map = new HashMap<>();
    EditText tipsedittext, contentedittext;
    /**
     * Counters for the ids given to the dynamic EditTexts; each is incremented after it is used.
     */
    int tipsedittextid = 0,contentedittextid = 0;
    List<EditText> tipsedittextarray = new ArrayList<> ();
    List<EditText> contentedittextarray = new ArrayList<> ();
    LinearLayout linearLayout;
    Button back;
    String tips_id;
    private static final String TAG_SUCCESS = "message";
    private static final String TAG_TIPSID = "tips_id";
    /**
     * The delete action is fixed in the URL, and doInBackground appends the doctor and tip ids.
     */
    private static String url = "https://service.example/clinic/cpanel/index.php?id=delete_doctor_tips";
    SessionManager session;
    String unique_id;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView (R.layout.activity_tips_delete_activity);
        contactList = new ArrayList<>();
        session=new SessionManager(getApplicationContext());
        unique_id= session.getUserDetails().get("unique_id");
        getSupportActionBar().setTitle(session.getDoctorName());
        Intent intent = getIntent();
        Bundle bd = intent.getExtras();
        // The launching intent must carry extras containing "position"; if it has no extras, bd is
        // null and this line throws.
        tips_id = bd.getString("position");
        System.out.println("hmmmmmm" + tips_id);
        linearLayout = (LinearLayout)findViewById(R.id.increaseedit);
        System.out.println("Kavya"+unique_id);
        // One params object is handed to both views. Because a view keeps a reference to the
        // params it is given, the margins set further down apply to both.
        LinearLayout.LayoutParams mRparams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        tipsedittext=new EditText(this);
        tipsedittext.setId(tipsedittextid);
        tipsedittext.setBackgroundResource(R.drawable.edit_box);
        tipsedittext.setGravity(Gravity.CENTER);
        tipsedittext.setSingleLine(true);
        tipsedittextid++;
        tipsedittext.setLayoutParams(mRparams);
        tipsedittext.setHint("please enter Tips title");
        tipsedittextarray.add(tipsedittext);
        linearLayout.addView(tipsedittext);
        contentedittext=new EditText(this);
        contentedittext.setLayoutParams(mRparams);
        tipsedittext.setId(contentedittextid);
        contentedittext.setBackgroundResource(R.drawable.tipscontents);
        contentedittext.setGravity(Gravity.CENTER);
        contentedittextid++;
        contentedittextarray.add(contentedittext);
        mRparams.setMargins(10, 10, 10, 10);
        linearLayout.addView(contentedittext);

        // Deletion starts as soon as the screen is created, with no confirmation step.
        new Doctor_tips_delete_activity.DeleteContacts().execute();

    }
    private class DeleteContacts extends AsyncTask<Void, Void, Void> {
        /**
         * Starts false and stays false on a null response or a parse error, so in those cases the
         * toast reports failure.
         */
        boolean deleted;

        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            pdialog = new ProgressDialog(Doctor_tips_delete_activity.this);
            pdialog.setMessage("please wait");
            pdialog.setCancelable(false);
            pdialog.show();

        }

        @Override
        protected Void doInBackground(Void... arg0) {

            Uri uri_final = Uri.parse(url).buildUpon()
                    .appendQueryParameter("unique_id", unique_id)
                    .appendQueryParameter("tips_id",tips_id).build();

            String url=String.valueOf(uri_final);
            ServiceHandler sh = new ServiceHandler();
            // Making a request to url and getting response
            String jsonStr = sh.makeServiceCall(url, 1);
            Log.e("deleteeeee",url);
            Log.d("response:", ">" + jsonStr);

            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    Log.d("Delete Product", jsonObj.toString());
                    // Success only when "message" reads as the integer 1. For example,
                    // {"message":1} gives true and {"message":0} gives false, while a non-numeric
                    // value throws and leaves deleted false.
                    deleted = jsonObj.getInt(TAG_SUCCESS) == 1;
                } catch (JSONException e) {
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
            if (pdialog.isShowing()) ;
            pdialog.dismiss();
            // Navigation and finish happen whether or not the delete succeeded.
            Intent i= new Intent(getApplicationContext(),DoctorupdatePreviewDashBoard.class);
            startActivity(i);
            finish();

            // The application context lets the toast appear even though this activity has just
            // been finished.
            Toast.makeText(getApplicationContext(), deleted ? "Tips deleted successfully" : "OOPS!! Something went wrong", Toast.LENGTH_LONG).show();
        }
    }

}
