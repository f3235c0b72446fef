/*
 * Shows a list of exercise tips for one category passed in the launching intent under "category".
 * onCreate reads the patient session, titles the action bar with the doctor name and writes the
 * category into the header. It then starts one of two background tasks that request the tips for
 * that category from the service and turn each JSON entry into a TipsBean in the shared tipList.
 * The two tasks are identical except for which adapter later fills the list. While a task runs,
 * onCreate picks a header typeface and an lname1 label from the session language and the category,
 * and the progress dialog field is shared by both tasks and onDestroy.
 */
package com.obvobex.dianexus.patientActivity;

import android.app.ProgressDialog;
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

public class ExerciseActivity extends AppCompatActivity {
    /**
     * cat comes from the intent and language from the session. lname1 gets one fixed label per
     * language in onCreate.
     */
    String cat,lname1,language;
    TextView txt1;
    /**
     * Each task's onPreExecute creates a new dialog here. execute() runs onPreExecute on the
     * calling thread, so the field is set before onCreate returns.
     */
    ProgressDialog pdialog;
    Patient_Session sessionn;

    /**
     * Holds the Exercise_tips array of the last parsed response.
     */
    JSONArray detail = null;
    /**
     * Each parsed entry appends one value to each of these five lists and one bean to tipList, so
     * index i refers to the same tip in all six.
     */
    ArrayList<String> name_list = new ArrayList<String>();
    ArrayList<String> detail_list = new ArrayList<String>();
    ArrayList<String> lname_list = new ArrayList<String>();
    ArrayList<String> no_list = new ArrayList<String>();
    ArrayList<String> image_list = new ArrayList<String>();

    ListView listView;
    /**
     * Created in onCreate before a task starts. It is filled on the background thread and given to
     * an adapter only in onPostExecute, after that work has ended.
     */
    ArrayList<TipsBean> tipList;

    HashMap<String, String> map = new HashMap<String, String>();
    /**
     * Base endpoint. The tasks append id=exercise_tips and the category as the name parameter.
     */
    private static final String url = "https://service.example/cpanel/appService1.php?";
    /**
     * The response object must hold the Exercise_tips array, and every element needs all five keys
     * below, each read as a string.
     */
    private static final String TAG_TIPS = "Exercise_tips";
    private static final String TAG_NO = "sn";
    private static final String TAG_NAME = "name";
    private static final String TAG_IMAGE = "Images";
    private static final String TAG_LNAME = "language_name";
    private static final String TAG_DETAIL = "Details";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exercise_main_activity);

        tipList = new ArrayList<>();

        // The launching intent must supply this extra, because the category tests below call
        // equals on cat.
        cat = getIntent().getStringExtra("category");
        System.out.println("llll "+cat);

        sessionn = new Patient_Session(getApplicationContext());
        HashMap<String, String> user = sessionn.getUserDetails();
        getSupportActionBar().setTitle(sessionn.getDoctorName());

        // The session must hold a language, because the branch chain below calls equals on it.
        language = user.get("language");

        txt1 = (TextView) findViewById(R.id.textView55);
        txt1.setText(cat);

        listView = (ListView) findViewById(R.id.list);

        // these categories are shown with Tips_adapter, all others with Tips_adapter2
        if(cat.equals("टहलना") || cat.equals("clnw") || cat.equals("RF,JFYL") || cat.equals("\u00bf\u00a8\u00bc\u00f4\u00c0\u00c2\u00a2\u00fc\u00ba\u00a2") || cat.equals("\u00a3\u00c0rU\u00c9") || cat.equals("\u00b6mf\u00b5\u00b6\u00a2f\u00b5A") | cat.equals("Q\u00c7m\u00c8g\u00c7")| cat.equals("\u00d2\u00f2\u00e0i\u00a1\u00e0") |cat.equals("pky.ks")|cat.equals("\u00c8\u00bfJ\u00e1\u00a2"))
        {
            // The task's result reaches the list only in onPostExecute on the main thread, after
            // onCreate has finished setting the header typeface.
            new GetContacts().execute();

        }else {
            new GetContacts1().execute();
        }

        // Only one branch runs. An unlisted language, such as English, sets no typeface, so the
        // header keeps the font from the layout. Where a branch has no else, other categories in
        // that language also keep that font.
        if (language.equals("English")) {
            lname1 = "";
        } else if(language.equals("Hindi")){
            lname1 = "KRDV010 hindi";
            // Both Hindi labels are Unicode, which the legacy Hindi font doesn't draw.
            txt1.setTypeface(Typeface.DEFAULT_BOLD);

        } else if(language.equals("Punjabi")){
            lname1 = "AnmolLipi";
            if(cat.equals("clnw")) {

                // In Punjabi, "clnw" gets AnmolLipi and every other category gets Raavi.
                txt1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/AnmolLipi.ttf"));
            }
            else {
                txt1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Raavi.ttf"));
            }

        } else if(language.equals("Gujarati")){
            lname1 = "gujarati fonts";
            if(cat.equals("RF,JFYL")) {
                // Asset paths are matched literally, including spaces, dashes and upper-case
                // extensions. Renaming a font file in assets means changing the string here as
                // well.
                txt1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/mfguj016-- gujarati fonts.TTF"));
            }else {
                txt1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/shruti-gujarati_fonts.ttf"));
            }

        }  else if(language.equals("Tamil")){
            lname1 = "brhtamrn 0";
            // Only the walking label is in the legacy font's glyph codes; the cycling label is
            // Unicode and keeps the system font. The same holds for the languages below.
            if(cat.equals("\u00bf\u00a8\u00bc\u00f4\u00c0\u00c2\u00a2\u00fc\u00ba\u00a2")) {
                txt1.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/brhtamrn_0.ttf"));
            }

        } else if(language.equals("Kannada")){
            lname1 = "brhkndrn kannada fonts";
            if(cat.equals("\u00a3\u00c0rU\u00c9")) {
                txt1.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/Nudi 01 e--kannada fonts.ttf"));
            }

        } else if(language.equals("Telugu")){
            lname1 = "BRH Telugu";
            if(cat.equals("\u00b6mf\u00b5\u00b6\u00a2f\u00b5A")) {
                txt1.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/brhtelrn.ttf"));
            }

        } else if(language.equals("Oriya")){
            lname1 = "BRH oriya";
            if(cat.equals("Q\u00c7m\u00c8g\u00c7")) {
                txt1.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/BRHORI- oriya fonts.TTF"));
            }

        } else if(language.equals("Bengali")) {
            lname1 = "Shree-Ban7-001";
            if(cat.equals("\u00d2\u00f2\u00e0i\u00a1\u00e0")) {
                txt1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/WBAN7001.TTF"));
            }

        } else if(language.equals("Marathi")) {
            lname1 = "marathi fonts";
            if(cat.equals("pky.ks")) {
                txt1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/k0100m--marathi fonts -.TTF"));
            }

        } else if(language.equals("Malayalam")) {
            lname1 = "Keralite";
            if(cat.equals("\u00c8\u00bfJ\u00e1\u00a2")) {

                txt1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Keralite.ttf"));
            }else {
                txt1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/kalinga.ttf"));
            }
        }
    }


    @Override
    protected void onDestroy() {
        // A task still loading would leave its dialog on the window of this closed screen.
        pdialog.dismiss();
        super.onDestroy();
    }

    /**
     * Fetches the tips for cat on a background thread and shows them through Tips_adapter.
     */
    private class GetContacts extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pdialog = new ProgressDialog(ExerciseActivity.this);
            pdialog.setMessage("Please wait...");
            pdialog.show();
        }
        @Override
        protected Void doInBackground(Void... arg0) {
            // appendQueryParameter percent-encodes the category, so non-ASCII text or commas
            // travel intact as the name value.
            Uri uri_final = Uri.parse(url).buildUpon()
                    .appendQueryParameter("id", "exercise_tips")
                    .appendQueryParameter("name", cat)
                    .build();
            String url1 = String.valueOf(uri_final);
            ServiceHandler sh = new ServiceHandler();
            String jsonStr = sh.makeServiceCall(url1, 1);
            Log.d("response:", ">" + jsonStr);
            Log.e("Re", url1);
            // With no response body, parsing is skipped and tipList stays empty. onPostExecute
            // reports that as a connection problem.
            if (jsonStr == null) {
                return null;
            }
            try {
                // A body that is not a JSON object or lacks Exercise_tips throws JSONException,
                // which is caught below. An element missing a key stops the loop there, and
                // entries parsed before it stay in the lists.
                JSONObject jsonObj = new JSONObject(jsonStr);
                detail = jsonObj.getJSONArray(TAG_TIPS);
                // The loop condition uses the JSONArray field, because the String named detail
                // declared inside the body is not in scope there.
                for (int i = 0; i < detail.length(); i++) {
                    JSONObject c = detail.getJSONObject(i);
                    TipsBean tipsBean=new TipsBean();
                    // All five getString calls run before any add, so an element that lacks a key
                    // adds nothing to any list.
                    String no = c.getString(TAG_NO);
                    String name = c.getString(TAG_NAME);
                    String detail = c.getString(TAG_DETAIL);
                    String image = c.getString(TAG_IMAGE);
                    String lname = c.getString(TAG_LNAME);
                    // sn must be a decimal integer string; for example "3" sets no to 3.
                    // setDetails receives the name and setDesc receives the Details text.
                    tipsBean.setNo(Integer.parseInt(no));
                    tipsBean.setDetails(name);
                    tipsBean.setDesc(detail);
                    tipsBean.setImage(image);
                    tipsBean.setLname(lname);
                    no_list.add(no);
                    name_list.add(name);
                    detail_list.add(detail);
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
            // Dismissed before the count check, so the dialog closes whatever the outcome.
            pdialog.dismiss();

            Tips_adapter adapter = new Tips_adapter(ExerciseActivity.this, tipList);
            // A count of zero covers no response, a parse failure on the first element and an
            // empty array alike. All of these show the same toast and leave the list without an
            // adapter.
            if (adapter.getCount()==0)
            {
                Toast.makeText(ExerciseActivity.this, "Connect to internet to view the tips", Toast.LENGTH_SHORT).show();
            }
            else
            {
                listView.setAdapter(adapter);

            }

        }
    }

    /**
     * Sends the same request and does the same parsing as GetContacts; only the adapter built in
     * onPostExecute differs. A change to the query or the JSON handling must be made in both
     * tasks.
     */
    private class GetContacts1 extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pdialog = new ProgressDialog(ExerciseActivity.this);
            pdialog.setMessage("Please wait...");
            pdialog.show();
        }
        @Override
        protected Void doInBackground(Void... arg0) {
            Uri uri_final = Uri.parse(url).buildUpon()
                    .appendQueryParameter("id", "exercise_tips")
                    .appendQueryParameter("name", cat)
                    .build();
            String url1 = String.valueOf(uri_final);
            ServiceHandler sh = new ServiceHandler();
            String jsonStr = sh.makeServiceCall(url1, 1);
            Log.d("response:", ">" + jsonStr);
            Log.e("Re", url1);
            if (jsonStr == null) {
                return null;
            }
            try {
                JSONObject jsonObj = new JSONObject(jsonStr);
                detail = jsonObj.getJSONArray(TAG_TIPS);
                for (int i = 0; i < detail.length(); i++) {
                    JSONObject c = detail.getJSONObject(i);
                    TipsBean tipsBean=new TipsBean();
                    String no = c.getString(TAG_NO);
                    String name = c.getString(TAG_NAME);
                    String detail = c.getString(TAG_DETAIL);
                    String image = c.getString(TAG_IMAGE);
                    String lname = c.getString(TAG_LNAME);
                    tipsBean.setNo(Integer.parseInt(no));
                    tipsBean.setDetails(name);
                    tipsBean.setDesc(detail);
                    tipsBean.setImage(image);
                    tipsBean.setLname(lname);
                    no_list.add(no);
                    name_list.add(name);
                    detail_list.add(detail);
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
            pdialog.dismiss();

            // Receives the same shared tipList that GetContacts would hand to Tips_adapter.
            Tips_adapter2 adapter = new Tips_adapter2(ExerciseActivity.this, tipList);
            if (adapter.getCount()==0)
            {
                Toast.makeText(ExerciseActivity.this, "Connect to internet to view the tips", Toast.LENGTH_SHORT).show();
            }
            else
            {
                listView.setAdapter(adapter);

            }

        }
    }
}
