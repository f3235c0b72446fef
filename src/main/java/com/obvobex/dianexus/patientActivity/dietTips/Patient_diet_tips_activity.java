/*
 * Shows a list of diet tips for one category passed in by the caller, with the title styled for
 * the patient's language. onCreate loads the language typefaces, reads the category from the
 * intent and the language from the patient session, sets the title, and then starts one of two
 * background tasks. Both tasks request that category's tips from a web service and parse the JSON
 * array into DietBean objects in the shared tipList. Back on the UI thread, each task either
 * attaches a list adapter or shows a toast when nothing arrived. A progress dialog held in a field
 * covers the wait and is dismissed again in onDestroy.
 */
package com.obvobex.dianexus.patientActivity.dietTips;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.local_work.LoginAdapter;
import com.obvobex.dianexus.services.Patient_Session;
import com.obvobex.dianexus.services.ServiceHandler;
import com.obvobex.dianexus.util.DietAdapdter;
import com.obvobex.dianexus.util.DietAdapdter_2;
import com.obvobex.dianexus.util.DietBean;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Patient_diet_tips_activity extends AppCompatActivity {

    ArrayList<DietBean> diet_list = new ArrayList<DietBean>();

    JSONArray detail = null;

    /**
     * These lists are filled in step with tipList, one entry per parsed tip, so index i in each
     * list refers to the same tip.
     */
    ArrayList<String> name_list= new ArrayList<String>();
    ArrayList<String> detail_list1= new ArrayList<String>();
    ArrayList<String> detail_list2= new ArrayList<String>();
    ArrayList<String> lname_list= new ArrayList<String>();
    ArrayList<String> no_list= new ArrayList<String>();

    ArrayList<String> image_list= new ArrayList<String>();

    /**
     * JSON keys read from each element of the tips array; getString throws JSONException for any
     * key that is missing.
     */
    private static final String TAG_NO = "sn";
    private static final String TAG_NAME = "name";
    private static final String TAG_DETAIL1= "Details1";
    private static final String TAG_DETAIL2= "Details2";
    private static final String TAG_LNAME= "language_name";
    private static final String TAG_IMAGE= "Images";
    private static final String TAG_TIPS = "daibetes_dont";


    HashMap<String, String> map = new HashMap<String, String>();


    /**
     * Base endpoint; the tasks append the id and name query parameters to it with Uri.Builder.
     */
    private static final String url ="https://api.example/cpanel/appService1.php?";

    /**
     * Shared by both tasks and onDestroy; it is created in onPreExecute, which runs on the UI
     * thread before the background work starts.
     */
    ProgressDialog pdialog;

    TextView t3;

    TextView t4;

    Patient_Session sessionn;

    String h2;
    String text1;
    String text2;
    String lname1;
    String language;
    ListView listView;
    String cat;

    LoginAdapter loginAdapt;

    TextView title;

    Cursor tips;

    /**
     * Each face is loaded once in onCreate from the assets folder, and the title is drawn in the
     * face that matches the session language.
     */
    Typeface tamil,hindi,bengali,telugu,malyalam,oriya,punjabi,marathi,kannada,gujarati;

    /**
     * Written only in doInBackground and read in onPostExecute; AsyncTask makes background writes
     * visible to onPostExecute, so no extra locking is used.
     */
    ArrayList<DietBean> tipList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_diet_tips);

        tipList = new ArrayList<DietBean>();


        // createFromAsset fails if the named font file is not packaged under assets/fonts, so each
        // path must match an asset exactly.
        tamil= Typeface.createFromAsset(getAssets(),
                "fonts/brhtamrn_0.ttf");

        bengali= Typeface.createFromAsset(getAssets(),
                "fonts/WBAN7001.TTF");

        kannada= Typeface.createFromAsset(getAssets(),
                "fonts/Nudi 01 e--kannada fonts.ttf");

        telugu= Typeface.createFromAsset(getAssets(),
                "fonts/brhtelrn.ttf");

        malyalam= Typeface.createFromAsset(getAssets(),
                "fonts/Keralite.ttf");

        oriya= Typeface.createFromAsset(getAssets(),
                "fonts/BRHORI- oriya fonts.TTF");

        punjabi= Typeface.createFromAsset(getAssets(),
                "fonts/AnmolLipi.ttf");

        marathi= Typeface.createFromAsset(getAssets(),
                "fonts/k0100m--marathi fonts -.TTF");

        gujarati= Typeface.createFromAsset(getAssets(),
                "fonts/mfguj016-- gujarati fonts.TTF");

        hindi= Typeface.createFromAsset(getAssets(),
                "fonts/KRDV010___hindi_fonts.TTF");

        // The category string is sent as the name query parameter and also chooses which adapter
        // and task are used below.
        cat=getIntent().getStringExtra("category");

        loginAdapt=new LoginAdapter(this);
        // open() returns the adapter instance to use, so the result is assigned back to the field.
        loginAdapt=loginAdapt.open();

        listView = (ListView) findViewById(R.id.list);

        sessionn = new Patient_Session(getApplicationContext());
        // get user data from session
        HashMap<String, String> user = sessionn.getUserDetails();

        getSupportActionBar().setTitle(sessionn.getDoctorName());

        // This language value drives the branch chain below; "English" keeps the title text from
        // the layout.
        language=user.get("language");

        title=(TextView)findViewById(R.id.textView55);

        if (language.equals("English"))
        {
            // English sets an empty name and leaves the title unchanged; a language that matches
            // no branch leaves lname1 null.
            lname1="";
        }
        else if (language.equals("Hindi"))
        {
            // Each non-English branch sets a language name, a title string and the typeface loaded
            // for that language; the string is meant to be drawn in that face.
            lname1="KRDV010 hindi";

            title.setText("vkgkj ds Lkq\u00d6kko");
            title.setTypeface(hindi, Typeface.BOLD);
        }
        else if (language.equals("Punjabi"))
        {
            lname1="AnmolLipi";

            title.setText("Kurwk sb\u00b5DI suJwA");
            title.setTypeface(punjabi, Typeface.BOLD);
        }
        else if (language.equals("Gujarati"))
        {
            lname1="gujarati fonts";

            title.setText("0FI[8 l8%;");
            title.setTypeface(gujarati, Typeface.BOLD);
        }

        else if (language.equals("Tamil"))
        {
            lname1="BRH Tamil RN";

            title.setText("\u00ba\u00c3\u00a2\u00c5\u00a2\u00b8\u00a2\u00be \u00af\u00bd\u00d7\u00ec \u00cc\u00c8\u00a2\u00f4\u00d2\u00b8\u00fb");
            title.setTypeface(tamil, Typeface.BOLD);
        }

        else if (language.equals("Kannada"))
        {
            lname1="brhkndrn kannada fonts";

            title.setText("D\u00ba\u00c1g\u00c0\u00a8s\u00c1\u00e5\u00b8\u00c0z\u00c0 \u00b8\u00c0\u00ae\u00ba\u00c9U\u00c0\u00bc\u00c0\u00c4");
            title.setTypeface(kannada, Typeface.BOLD);
        }
        else if (language.equals("Telugu"))
        {
            lname1="BRH Telugu";

            title.setText("\u00cbf\u00c7d\u00b3 d\u00ba\u00b4p\u00f9");
            title.setTypeface(telugu, Typeface.BOLD);
        }

        else if (language.equals("Oriya"))
        {
            lname1="BRH oriya";

            title.setText("M\u00c7c\u00e8N\u00eatZ Df\u00d1l fl\u00c7iq\u00d4");
            title.setTypeface(oriya, Typeface.BOLD);
        }

        else if (language.equals("Bengali"))
        {
            lname1="Shree-Ban7-001";

            title.setText("\u0161\u00ec=\u00b8\u00b9 [i\u00a1\u0161\u00ce");
            title.setTypeface(bengali, Typeface.BOLD);
        }

        else if (language.equals("Marathi"))
        {
            lname1="marathi fonts";

            title.setText("vkgkj lYyk");
            title.setTypeface(marathi, Typeface.BOLD);
        }
        else if (language.equals("Malayalam"))
        {
            lname1="Keralite";

            title.setText("\u00a6\u00d9\u00de\u00f8\u00f8\u00e0\u00c4\u00df \u00a5\u00f9\u00df\u00e7\u00cfI \u00b5\u00de\u00f8cBZ");
            title.setTypeface(malyalam, Typeface.BOLD);
        }

      // these categories are listed with DietAdapdter, all others with DietAdapdter_2
      if (cat.equals("\u0917\u094d\u0932\u093e\u0907\u0938\u0947\u092e\u093f\u0915 \u0938\u0942\u091a\u0915\u093e\u0902\u0915")||cat.equals("SUgr dI mwqrw")||cat.equals("u,FI;[lDS >g0[S;")||cat.equals("\u00b8\u00a2\u00a8\u00c7\u00a6\u00ba\u00c1\u00a2\u00ec \u00cc\u00c8\u00a2\u00c2\u00a3\u00ce")
              ||cat.equals("U\u00c9\u00e8\u00f6\u00ca\u00b9\u00ab\u00c4P\u00ef \u00b8\u00c0\u00c6a")||cat.equals("\u00cbS\u00c7\u00fe\u00f4\u00bb\u00aa\u00a3\u00c0O\u00b3  EAf\u00baO\u00b3\u00f9")||cat.equals("N\u00f1\u00c7B\u00d1si\u00c8L\u00fc s\u00ccQL\u00c7z\u2013")
              ||cat.equals("N\u00c3\u00e0\u00d2\u00fc\u00ec\u00ce[\u00b3A\u00a1 \u00ce\u00e8[W\u00a1")||cat.equals("\u0917\u094d\u0932\u093e\u092f\u0938\u0947\u092e\u0940\u0915 \u0928\u093f\u0930\u094d\u0926\u0947\u0936\u093e\u0902\u0915")||cat.equals("\u00e8\u00b7\u00ef\u00d8\u00e0\u00ce\u00df\u00b5\u00ed \u00d8\u00e2\u00ba\u00b5\u00a2"))
      {
          // Only the adapter differs between the two tasks; the request and parsing are the same.
          new GetContacts().execute();
      }

        else
        {
            new GetContacts1().execute();
        }

    }

    @Override
    protected void onDestroy() {
        // A task still loading would leave its dialog on the window of this closed screen.
        pdialog.dismiss();
        super.onDestroy();
    }

    /**
     * Loads the tips and shows them with DietAdapdter.
     */
    private class GetContacts extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


            // Showing progress dialog
            pdialog = new ProgressDialog(Patient_diet_tips_activity.this);
            pdialog.setMessage("Please wait...");
            pdialog.show();

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // appendQueryParameter percent-encodes the category, so a space in "SUgr dI mwqrw"
            // becomes %20 in the name parameter.
            Uri uri = Uri.parse(url).buildUpon()
                    .appendQueryParameter("id", "diet_tips")
                    .appendQueryParameter("name", cat)
                    .build();

            final String url1= String.valueOf(uri);

            ServiceHandler jsonParse = new ServiceHandler();
            // A failed request gives null and returns below; a non-JSON response makes the
            // JSONObject constructor throw JSONException, caught below. Either leaves tipList empty.
            String jsonStr1 = jsonParse.makeServiceCall(url1,1);
            Log.d("response:", ">" + jsonStr1);

            Log.e("Re",url1);
            JSONObject jsonObj;
            if (jsonStr1 == null) {
                return null;
            }
            try {
                jsonObj = new JSONObject(jsonStr1);

                // A missing array key throws before any tip is added; a bad element part-way
                // through stops the loop and keeps the tips already added.
                detail = jsonObj.getJSONArray(TAG_TIPS);
                // looping through all tips
                for (int i = 0; i < detail.length(); i++) {
                    JSONObject c = detail.getJSONObject(i);

                    DietBean tipsBean = new DietBean();

                    // getString also returns non-string values as text, so a numeric sn arrives as
                    // its digits.
                    String no=c.getString(TAG_NO);
                    String name= c.getString(TAG_NAME);
                    String detail1= c.getString(TAG_DETAIL1);
                    String detail2= c.getString(TAG_DETAIL2);
                    String image= c.getString(TAG_IMAGE);
                    String lname= c.getString(TAG_LNAME);

                    tipsBean.setDetails1(detail1);
                    tipsBean.setDetails2(detail2);
                    tipsBean.setName(name);
                    tipsBean.setImage(image);

                    //saving values to Arraylist

                    no_list.add(no);
                    name_list.add(name);
                    detail_list1.add(detail1);
                    detail_list2.add(detail2);
                    lname_list.add(lname);
                    image_list.add(image);

                    // The bean carries name, both details and the image; the serial number and
                    // language name go only into the parallel lists.
                    tipList.add(tipsBean);
                    Log.d("exercise11 \n", String.valueOf(tipList));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismiss the progress dialog
            pdialog.dismiss();
            // Updating parsed JSON data into ListView

            DietAdapdter adapter=new DietAdapdter(Patient_diet_tips_activity.this,tipList);

            // The toast appears when the adapter reports no rows, for example after a null
            // response, a parse failure or an empty array.
            if (adapter.getCount() == 0) {
                Toast.makeText(Patient_diet_tips_activity.this, "Connect to internet to view the tips", Toast.LENGTH_SHORT).show();
            } else {
                listView.setAdapter(adapter);
            }
    }

    }

    /**
     * Same request and parsing as GetContacts, but it shows the tips with DietAdapdter_2 and uses
     * a slightly different toast text.
     */
    private class GetContacts1 extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


            // Showing progress dialog
            pdialog = new ProgressDialog(Patient_diet_tips_activity.this);
            pdialog.setMessage("Please wait...");
            pdialog.show();

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            Uri uri = Uri.parse(url).buildUpon()
                    .appendQueryParameter("id", "diet_tips")
                    .appendQueryParameter("name", cat)
                    .build();

            final String url1= String.valueOf(uri);

            ServiceHandler jsonParse = new ServiceHandler();
            // A null response returns below, and a non-JSON body is caught as JSONException; in
            // both cases tipList gets no new entries.
            String jsonStr1 = jsonParse.makeServiceCall(url1,1);
            Log.d("response:", ">" + jsonStr1);

            Log.e("Re",url1);
            JSONObject jsonObj;
            if (jsonStr1 == null) {
                return null;
            }
            try {
                jsonObj = new JSONObject(jsonStr1);

                // The same rule holds here as in GetContacts: an error stops the loop, and tips
                // parsed before it stay in tipList.
                detail = jsonObj.getJSONArray(TAG_TIPS);
                // looping through all tips
                for (int i = 0; i < detail.length(); i++) {
                    JSONObject c = detail.getJSONObject(i);

                    DietBean tipsBean = new DietBean();

                    String no=c.getString(TAG_NO);
                    String name= c.getString(TAG_NAME);
                    String detail1= c.getString(TAG_DETAIL1);
                    String detail2= c.getString(TAG_DETAIL2);
                    String image= c.getString(TAG_IMAGE);
                    String lname= c.getString(TAG_LNAME);

                    tipsBean.setDetails1(detail1);
                    tipsBean.setDetails2(detail2);
                    tipsBean.setName(name);
                    tipsBean.setImage(image);

                    //saving values to Arraylist

                    no_list.add(no);
                    name_list.add(name);
                    detail_list1.add(detail1);
                    detail_list2.add(detail2);
                    lname_list.add(lname);
                    image_list.add(image);

                    tipList.add(tipsBean);
                    Log.d("exercise11 \n", String.valueOf(tipList));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismiss the progress dialog
            pdialog.dismiss();
            // Updating parsed JSON data into ListView

            DietAdapdter_2 adapter=new DietAdapdter_2(Patient_diet_tips_activity.this,tipList);

            // No rows means no adapter is set, so the list keeps whatever it showed before, which
            // is nothing on a fresh screen.
            if (adapter.getCount() == 0) {
                Toast.makeText(Patient_diet_tips_activity.this, "Connect to internet to view the tips.", Toast.LENGTH_SHORT).show();
            } else {
                listView.setAdapter(adapter);
            }
        }

    }

}
