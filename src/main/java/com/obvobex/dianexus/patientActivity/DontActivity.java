/*
 * Shows a screen of diabetes "don't" tips that are fetched from a web service and listed in the
 * patient's chosen language. onCreate reads the language from the patient session and sets the
 * heading text and font to match. It then checks the "category" extra against a fixed list of
 * strings and starts one of two nearly identical AsyncTasks. Each task shows the shared progress
 * dialog and requests the tips for that category in the background. It parses the response into
 * tipList and the parallel string lists, then fills the ListView through its own adapter, or shows
 * a toast when nothing came back.
 */
package com.obvobex.dianexus.patientActivity;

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
import com.obvobex.dianexus.util.TipsBean;
import com.obvobex.dianexus.util.Tips_adapter;
import com.obvobex.dianexus.util.Tips_adapter2;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DontActivity extends AppCompatActivity {

    /**
     * Keys read from each tip object in the response; TAG_TIPS names the array that holds those
     * objects.
     */
    private static final String TAG_NAME = "name";
    private static final String TAG_NO = "sn";
    private static final String TAG_DETAIL ="Details";
    private static final String TAG_IMAGE ="Images";
    private static final String TAG_LNAME ="language_name";
    private static final String TAG_TIPS = "daibetes_dont";
    private static final String url = "https://secure.tips-service.example/cpanel" +
            "/appService1.php?";

    /**
     * Holds the last parsed tip array; either task overwrites it on its background thread.
     */
    JSONArray detail = null;

    /**
     * These five lists grow in step with tipList, one entry per parsed tip, so index i refers to
     * the same tip in each.
     */
    ArrayList<String> name_list=new ArrayList<>();
    ArrayList<String> detail_list=new ArrayList<>();
    ArrayList<String> lname_list=new ArrayList<>();
    ArrayList<String> no_list=new ArrayList<>();
    ArrayList<String> image_list=new ArrayList<>();

    String heading, language, lname1;
    HashMap<String, String> map=new HashMap<>();
    ArrayList<TipsBean> tipList;
    Cursor tips;
    LoginAdapter loginAdapt;
    /**
     * Category from the launching intent; it is sent as the "name" query parameter and also
     * selects which task runs.
     */
    String cat;
    /**
     * Shared by both tasks: created and shown in onPreExecute, and dismissed in onPostExecute and
     * onDestroy.
     */
    ProgressDialog pdialog;
    Patient_Session sessionn;
    ListView listView;
    TextView txt1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dont_activity);

        txt1 = (TextView) findViewById(R.id.textView55);
        tipList = new ArrayList<>();

        // The intent must carry "category", because a missing extra leaves cat null and the equals
        // chain below throws.
        cat = getIntent().getStringExtra("category");
        sessionn=new Patient_Session(getApplicationContext());
        HashMap<String, String> user = sessionn.getUserDetails();
        getSupportActionBar().setTitle(sessionn.getDoctorName());
        // The session must hold a "language" entry, or the comparisons below throw on null.
        language = user.get("language");
        txt1 = (TextView) findViewById(R.id.textView55);
        listView=(ListView)findViewById(R.id.list);

        // Each non-English branch pairs heading text with a font loaded from assets, and the text
        // only renders correctly in that font. English and any unlisted language keep the layout's
        // text and default typeface.
        if (language.equals("English")) {
            lname1 = "";
        } else if (language.equals("Hindi")) {
            lname1 = "KRDV010 hindi";
            txt1.setText("D;k u djs");
            txt1.setTypeface(Typeface.createFromAsset(getAssets(),
                    "fonts/KRDV010___hindi_fonts.TTF"));
        } else if (language.equals("Punjabi")) {
            lname1 = "AnmolLipi";
            txt1.setText("kI nhIN krnw cwhIdw");
            txt1.setTypeface(Typeface.createFromAsset(getAssets(),
                    "fonts/AnmolLipi.ttf"));
        } else if (language.equals("Gujarati")) {
            lname1 = "gujarati fonts";
            txt1.setText("G SZJF H[J]\\\\");
            txt1.setTypeface(Typeface.createFromAsset(getAssets(),
                    "fonts/mfguj016-- gujarati fonts.TTF"));
        } else if (language.equals("Tamil")) {
            lname1 = "brhtamrn 0";
            txt1.setText("\u00a6\u00ba\u00f6\u00c2\u00ec\u00dc\u00bc\u00a1\u00be\u00a8\u00c5");
            txt1.setTypeface(Typeface.createFromAsset(getAssets(),
                    "fonts/brhtamrn_0.ttf"));
        } else if (language.equals("Kannada")) {
            lname1 = "brhkndrn kannada fonts";
            txt1.setText("ªÀiÁqÀ¨ÁgÀzÀÄÝ");
            txt1.setTypeface(Typeface.createFromAsset(getAssets(),
                    "fonts/Nudi 01 e--kannada fonts.ttf"));
        } else if (language.equals("Telugu")) {
            lname1 = "BRH Telugu";
            txt1.setText("V\u00c9\u00b1\u00c0\u00b5\u00c0O\u00b5\u00c3f\u00b5n\u00a3");
            txt1.setTypeface(Typeface.createFromAsset(getAssets(),
                    "fonts/brhtelrn.ttf"));
        } else if (language.equals("Oriya")) {
            lname1 = "BRH oriya";
            txt1.setText("LlZÉk– eÊÑtø");
            txt1.setTypeface(Typeface.createFromAsset(getAssets(),
                    "fonts/BRHORI- oriya fonts.TTF"));
        } else if (language.equals("Bengali")) {
            lname1 = "Shree-Ban7-001";
            txt1.setText("A¡ã A¡¹ì¤> >à");
            txt1.setTypeface(Typeface.createFromAsset(getAssets(),
                    "fonts/WBAN7001.TTF"));
        } else if (language.equals("Marathi")) {
            lname1 = "marathi fonts";
            txt1.setText("d: udk");
            txt1.setTypeface(Typeface.createFromAsset(getAssets(),
                    "fonts/k0100m--marathi fonts -.TTF"));
        } else if (language.equals("Malayalam")) {
            lname1 = "Keralite";
            txt1.setText("æºÏîøáÄí");
            txt1.setTypeface(Typeface.createFromAsset(getAssets(),
                    "fonts/Keralite.ttf"));
        }

        // A category equal to any string in this list gets GetContacts and Tips_adapter; every
        // other value gets GetContacts1 and Tips_adapter2.
        if (cat.equals("\u092a\u0948\u0930\u094b\u0902 \u0915\u0940 \u0926\u0947\u0916\u092d\u093e\u0932") || cat.equals("pYrW dI dyKBwl") || cat.equals("5UGL SF/\u201c") || cat.equals("\u00c0\u00a1\u00be \u00c0\u00a1\u00d0\u00b8\u00a1\u00f4\u00d2") ||
                cat.equals("\u00a5\u00c1z\u00c0z\u00c0 Dg\u00c9\u00caP\u00c9") || cat.equals("q\u00b8l\u00b8v \u00b6\u00aaA\u00b1\u00b5\u00b0\u00b5g") | cat.equals("f\u00c7cl j\u00ede") | cat.equals("\u0161\u00e0\u00ec\u00da\u00b9 \u2122\u00e2\u00a5") |
                cat.equals("\u092a\u093e\u092f\u093e\u0902\u091a\u0940 \u0915\u093e\u0933\u091c\u0940") | cat.equals("\u00c9\u00de\u00c6 \u00c9\u00f8\u00df\u00ba\u00f8\u00c3\u00a2")) {

            // An AsyncTask instance can execute only once, so a new one is created on each
            // onCreate.
            new GetContacts().execute();

        } else {
            new GetContacts1().execute();
        }
    }


    @Override
    protected void onDestroy() {
        // A task still loading would leave its dialog on the window of this closed screen.
        pdialog.dismiss();
        super.onDestroy();
    }

    /** Async task class to get json by making HTTP call **/
    private class GetContacts1 extends AsyncTask<Void, Void, Void>
    {
        /**
         * Runs on the UI thread before doInBackground, so pdialog exists before any later dismiss.
         */
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            // Create a progress dialog
            pdialog = new ProgressDialog(DontActivity.this);
            pdialog.setMessage("Please wait...");
            // Show progress dialog
            pdialog.show();
        }


        @Override
        protected Void doInBackground(Void... arg0)
        {


            // appendQueryParameter percent-encodes cat, so non-ASCII category text is sent safely;
            // the request ends up as the base URL plus id=diabetes_dont and name set to the
            // encoded category.
            Uri uri_final = Uri.parse(url).buildUpon()
                    .appendQueryParameter("id", "diabetes_dont")
                    .appendQueryParameter("name", cat).build();

            String url1 = String.valueOf(uri_final);
            ServiceHandler sh = new ServiceHandler();

            // Making a request to url and getting response
            String jsonStr = sh.makeServiceCall(url1, 1);
            Log.d("response:",">" + jsonStr);
            Log.e("Re", url1);
            if (jsonStr == null) {
                return null;
            }
            try {
                // A JSONException anywhere ends the loop, but tips added before it stay. For
                // example, if the third object lacks "Images", the first two are still listed.
                JSONObject jsonObj = new JSONObject(jsonStr);

                // Getting JSON Array node
                detail = jsonObj.getJSONArray(TAG_TIPS);

                // looping through all tips
                for (int i = 0; i < detail.length(); i++) {

                    JSONObject c = detail.getJSONObject(i);

                    TipsBean tipsBean=new TipsBean();
                    String sno = c.getString(TAG_NO);
                    String name = c.getString(TAG_NAME);
                    String desc = c.getString(TAG_DETAIL);
                    String image = c.getString(TAG_IMAGE);
                    String lname = c.getString(TAG_LNAME);

                    // sn must be a decimal integer string, because the NumberFormatException from
                    // parseInt is not caught by the JSONException handler below.
                    tipsBean.setNo(Integer.parseInt(sno));
                    tipsBean.setDesc(desc);
                    // The bean's details take the "name" field, while desc takes the "Details"
                    // field.
                    tipsBean.setDetails(name);
                    tipsBean.setImage(image);
                    tipsBean.setLname(lname);
                    no_list.add(sno);
                    name_list.add(name);
                    detail_list.add(desc);
                    lname_list.add(lname);
                    image_list.add(image);
                    tipList.add(tipsBean);
                    // Logs the whole list on every pass, so the log grows with each tip.
                    Log.d("exercise11 \n", String.valueOf(tipList));


                }
            }
            catch (final JSONException e) {

                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            // Runs on the UI thread after doInBackground returns, so every tip added in the
            // background is visible here.
            super.onPostExecute(result);

            // Dismiss the progress dialog
            pdialog.dismiss();
            /**
             * Updating parsed JSON data into ListView
             * */

            Tips_adapter2 ta = new Tips_adapter2(DontActivity.this, tipList);

            // When the adapter reports no rows, the screen shows a toast and the ListView keeps no
            // adapter. This happens after a null reply, a parse failure before the first tip, or
            // an empty array alike.
            if(ta.getCount()==0){

                Toast.makeText(DontActivity.this, "Connect to internet to view the tips", Toast.LENGTH_SHORT).show();
            }else {
                listView.setAdapter(ta);

            }

        }

    }


    /** Async task class to get json by making HTTP call **/
    private class GetContacts extends AsyncTask<Void, Void, Void>
    {
        /**
         * Same flow as GetContacts1, except that onPostExecute uses Tips_adapter and a toast
         * ending in a period.
         */
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            // Create a progress dialog
            pdialog = new ProgressDialog(DontActivity.this);
            pdialog.setMessage("Please wait...");
            // Show progress dialog
            pdialog.show();
        }


        @Override
        protected Void doInBackground(Void... arg0)
        {


            // The query matches GetContacts1's: id=diabetes_dont plus the encoded category.
            Uri uri_final = Uri.parse(url).buildUpon()
                    .appendQueryParameter("id", "diabetes_dont")
                    .appendQueryParameter("name", cat).build();

            String url1 = String.valueOf(uri_final);
            ServiceHandler sh = new ServiceHandler();

            // Making a request to url and getting response
            String jsonStr = sh.makeServiceCall(url1, 1);
            Log.d("response:",">" + jsonStr);
            Log.e("Re", url1);
            // A null reply skips parsing, so this screen's adapter reports an empty tipList.
            if (jsonStr == null) {
                return null;
            }
            try {
                // Parsing and partial results on a JSONException behave as in GetContacts1.
                JSONObject jsonObj = new JSONObject(jsonStr);

                // Getting JSON Array node
                detail = jsonObj.getJSONArray(TAG_TIPS);

                // looping through all tips
                for (int i = 0; i < detail.length(); i++) {

                    JSONObject c = detail.getJSONObject(i);

                    TipsBean tipsBean=new TipsBean();
                    String sno = c.getString(TAG_NO);
                    String name = c.getString(TAG_NAME);
                    String desc = c.getString(TAG_DETAIL);
                    String image = c.getString(TAG_IMAGE);
                    String lname = c.getString(TAG_LNAME);

                    // A non-numeric sn throws out of doInBackground, since only JSONException is
                    // caught here.
                    tipsBean.setNo(Integer.parseInt(sno));
                    tipsBean.setDesc(desc);
                    tipsBean.setDetails(name);
                    tipsBean.setImage(image);
                    tipsBean.setLname(lname);
                    // Appended in the same order as tipList, which keeps the parallel lists
                    // aligned by index.
                    no_list.add(sno);
                    name_list.add(name);
                    detail_list.add(desc);
                    lname_list.add(lname);
                    image_list.add(image);
                    tipList.add(tipsBean);
                    Log.d("exercise11 \n", String.valueOf(tipList));


                }
            }
            catch (final JSONException e) {

                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            // Dismissing here as well as in onDestroy covers both finishing the task and closing
            // the screen.
            super.onPostExecute(result);

            // Dismiss the progress dialog
            pdialog.dismiss();
            /**
             * Updating parsed JSON data into ListView
             * */

            Tips_adapter ta = new Tips_adapter(DontActivity.this, tipList);

            // An empty result shows the toast instead of setting Tips_adapter on the list.
            if(ta.getCount()==0){

                Toast.makeText(DontActivity.this, "Connect to internet to view the tips.", Toast.LENGTH_SHORT).show();
            }else {
                listView.setAdapter(ta);

            }

        }

    }

}
