/*
 * Shows the tips for one category, chosen by the "category" extra of the starting intent, in the
 * language stored in the patient session. onCreate sets the heading text and the typefaces of the
 * two text views for that language, shows the category as the footer, then starts one of two
 * background tasks depending on the category. Both tasks send the same query, turn the returned
 * array into TipsBean rows in tipList plus five parallel string lists, and then bind them to the
 * list view. They differ only in the adapter class used. The progress dialog field is shared by
 * the running task and onDestroy.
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

public class DosActivity extends AppCompatActivity {

    LoginAdapter loginAdapt;
    /**
     * Holds the array from the last parsed response. Inside each loop body a local String named
     * detail shadows it after its declaration, so the loop condition and getJSONObject still read
     * this array.
     */
    JSONArray detail = null;

    /**
     * The five lists below grow in step with tipList, one entry per parsed row, so the same index
     * refers to the same row in every list.
     */
    ArrayList<String> name_list = new ArrayList<>();
    ArrayList<String> detail_list = new ArrayList<>();
    ArrayList<String> lname_list = new ArrayList<>();
    ArrayList<String> no_list = new ArrayList<>();
    ArrayList<String> image_list = new ArrayList<>();
    HashMap<String, String> map = new HashMap<String, String>();

    /**
     * The base ends in "?" with an empty query, so the Uri builder adds the first parameter
     * directly after it, with no leading "&".
     */
    private static final String url = "https://secure.example/app/cpanel/appService1.php?";
    /**
     * Used both as the "id" query value and as the key of the array read from the response.
     */
    private static final String TAG_TIPS = "daibetes_do";
    private static final String TAG_NAME = "name";
    private static final String TAG_DETAIL = "Details";
    private static final String TAG_LNAME = "language_name";
    private static final String TAG_NO = "sn";
    private static final String TAG_IMAGE = "Images";
    ProgressDialog pdialog;
    ListView listView;
    Patient_Session sessionn;
    String language;
    String cat;
    ArrayList<TipsBean> tipList;
    TextView txt1, txt2;
    String lname1;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dos_activity);

        tipList = new ArrayList<TipsBean>();

        // cat is compared with equals below and sent as the "name" query value, so the extra must
        // be present.
        cat = getIntent().getStringExtra("category");
        Log.d("cate...",cat);
        sessionn = new Patient_Session(getApplicationContext());
        HashMap<String, String> user = sessionn.getUserDetails();
        getSupportActionBar().setTitle(sessionn.getDoctorName());
        // language is also compared with equals, so the session must hold a "language" entry. A
        // value matching no branch keeps the layout's default heading text and typefaces.
        language = user.get("language");
        listView = (ListView) findViewById(R.id.list);
        txt1 = (TextView) findViewById(R.id.textView55);
        txt2 = (TextView) findViewById(R.id.foot_text);
        // English keeps the layout's heading text and default typefaces and only clears lname1.
        if (language.equals("English")) {
            lname1="";
        }
        else if (language.equals("Hindi")) {
            lname1="KRDV010 hindi";
            txt1.setText("D;k djs");
            txt1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/KRDV010___hindi_fonts.TTF"));
            // Both Hindi and both Marathi categories are Unicode, which the legacy fonts don't draw.
            txt2.setTypeface(Typeface.DEFAULT);
        } else if (language.equals("Punjabi")) {
            lname1="AnmolLipi";
            txt1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/AnmolLipi.ttf"));
            txt1.setText("kI krnw cwhIdw");
            // Only this category string gets the same font as the heading. Every other Punjabi
            // category uses the Raavi font for the footer.
            if(cat.equals("pYrW dI dyKBwl")){
                txt2.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/AnmolLipi.ttf"));
            }
            else
            {
                txt2.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/Raavi.ttf"));
            }

        } else if (language.equals("Gujarati")) {
            lname1="gujarati fonts";
            txt1.setText("SZJF H[J]\\\\\\\\");
            txt1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/mfguj016-- gujarati fonts.TTF"));
            // Same split as Punjabi: this category string uses the heading's font, and any other
            // category uses the shruti font.
            if(cat.equals("5UGL SF/\u201c"))
            {
                txt2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/mfguj016-- gujarati fonts.TTF"));
            }
            else{
                txt2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/shruti-gujarati_fonts.ttf"));
            }
        } else if (language.equals("Tamil")) {
            lname1="brhtamrn 0";
            txt1.setText("\u00a6\u00ba\u00f6\u00c2 \u00a7\u00c5\u00f1\u00ca\u00c2\u00a8\u00c5");
            txt1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/brhtamrn_0.ttf"));
            // Only the foot care category is in the legacy font's glyph codes; the hypoglycemia
            // one is Unicode and keeps the system font. The same holds for the languages below.
            if(cat.equals("\u00c0\u00a1\u00be \u00c0\u00a1\u00d0\u00b8\u00a1\u00f4\u00d2")) {
                txt2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/brhtamrn_0.ttf"));
            }
        } else if (language.equals("Kannada")) {
            lname1="brhkndrn kannada fonts";
            txt1.setText("\u00aa\u00c0i\u00c1q\u00c0\u00a8\u00c9\u00c3P\u00c1z\u00c0z\u00c0\u00c4\u00dd");
            txt1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Nudi 01 e--kannada fonts.ttf"));
            if(cat.equals("\u00a5\u00c1z\u00c0z\u00c0 Dg\u00c9\u00caP\u00c9")) {
                txt2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Nudi 01 e--kannada fonts.ttf"));
            }
        } else if (language.equals("Telugu")) {
            lname1="BRH Telugu";
            txt1.setText("V\u00c9\u00b1\u00c0\u00b5\u00c0l\u00b5S\u00bc\u00b6m\u00a3");
            txt1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/brhtelrn.ttf"));
            if(cat.equals("q\u00b8l\u00b8v \u00b6\u00aaA\u00b1\u00b5\u00b0\u00b5g")) {
                txt2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/brhtelrn.ttf"));
            }
        } else if (language.equals("Oriya")) {
            lname1="BRH oriya";
            txt1.setText("LlZ\u00c9k\u2013");
            txt1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BRHORI- oriya fonts.TTF"));
            if(cat.equals("f\u00c7cl j\u00ede")) {
                txt2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BRHORI- oriya fonts.TTF"));
            }
        } else if (language.equals("Bengali")) {
            lname1="Shree-Ban7-001";
            txt1.setText("A\u00a1\u00e3 A\u00a1\u00b9\u00ec\u00a4>");
            txt1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/WBAN7001.TTF"));
            if(cat.equals("\u0161\u00e0\u00ec\u00da\u00b9 \u2122\u00e2\u00a5")) {
                txt2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/WBAN7001.TTF"));
            }
        } else if (language.equals("Marathi")) {
            lname1="marathi fonts";
            txt1.setText("djk");
            txt1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/k0100m--marathi fonts -.TTF"));
            txt2.setTypeface(Typeface.DEFAULT);
        } else if (language.equals("Malayalam")) {
            lname1="Keralite";
            txt1.setText("\u00e6\u00ba\u00e7\u00cf\u00eeI\u00c4\u00ed");
            txt1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Keralite.ttf"));
            if(cat.equals("\u00c9\u00de\u00c6 \u00c9\u00f8\u00df\u00ba\u00f8\u00c3\u00a2")) {
                txt2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Keralite.ttf"));
            }
        }
        // The text is set after the typeface, whatever branch ran. For a language with no branch,
        // or a category that doesn't match, txt2 keeps the font it had.
        txt2.setText(cat);

        // These categories are listed with Tips_adapter, all others with Tips_adapter2
        if (cat.equals("पैरों की देखभाल") || cat.equals("pYrW dI dyKBwl") || cat.equals("5UGL SF/\u201c") || cat.equals("\u00c0\u00a1\u00be \u00c0\u00a1\u00d0\u00b8\u00a1\u00f4\u00d2") || cat.equals("\u00a5\u00c1z\u00c0z\u00c0 Dg\u00c9\u00caP\u00c9") | cat.equals("q\u00b8l\u00b8v \u00b6\u00aaA\u00b1\u00b5\u00b0\u00b5g") | cat.equals("f\u00c7cl j\u00ede") | cat.equals("\u0161\u00e0\u00ec\u00da\u00b9 \u2122\u00e2\u00a5") | cat.equals("पायांची काळजी") | cat.equals("\u00c9\u00de\u00c6 \u00c9\u00f8\u00df\u00ba\u00f8\u00c3\u00a2")) {
            // Both tasks send the same request and parse it the same way. Only the adapter bound
            // in onPostExecute differs.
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

    /**
     * Loads the tips for cat and binds them with Tips_adapter2. onPreExecute and onPostExecute run
     * on the main thread, and doInBackground runs on a worker thread between them.
     */
    private class GetContacts1 extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Overwrites the shared field, so onDestroy dismisses the dialog of the task started
            // last.
            pdialog = new ProgressDialog(DosActivity.this);
            pdialog.setMessage("Please wait...");
            pdialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            // For a category "foot", the query becomes "?id=daibetes_do&name=foot". Spaces and
            // non-ASCII characters in cat are percent-encoded by appendQueryParameter.
            Uri uri_final = Uri.parse(url).buildUpon()
                    .appendQueryParameter("id", TAG_TIPS)
                    .appendQueryParameter("name",cat)
                    .build();
            String url1 = String.valueOf(uri_final);
            ServiceHandler sh = new ServiceHandler();
            // The value 1 is passed as the request-method argument of makeServiceCall.
            int GET=1;
            String jsonStr = sh.makeServiceCall(url1, GET);
            Log.d("response:", ">" + jsonStr);
            Log.e("Re", url1);

            if (jsonStr == null) {
                return null;
            }
            try {

                // A non-JSON response, or a missing array, throws JSONException. It is caught
                // below, so tipList keeps the rows added before the failure, which may be none. A
                // failed request (null) has returned above with tipList empty.
                JSONObject jsonObj = new JSONObject(jsonStr);

                // Each element must carry sn, name, Details, Images and language_name. getString
                // throws JSONException for a missing key, which ends the loop at that row.
                detail = jsonObj.getJSONArray(TAG_TIPS);

                for (int i = 0; i < detail.length(); i++) {

                    JSONObject c = detail.getJSONObject(i);

                    TipsBean tipsBean = new TipsBean();

                    String no = c.getString(TAG_NO);
                    String name = c.getString(TAG_NAME);
                    String detail = c.getString(TAG_DETAIL);
                    String image = c.getString(TAG_IMAGE);
                    String lname = c.getString(TAG_LNAME);

                    // sn is sent as a string and parsed here as a decimal integer; for example
                    // "12" becomes 12.
                    tipsBean.setNo(Integer.parseInt(no));
                    // The Details field goes into setDesc, and the name field goes into
                    // setDetails.
                    tipsBean.setDesc(detail);
                    tipsBean.setDetails(name);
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

            // The dialog is dismissed before binding, on both the empty path and the filled path.
            pdialog.dismiss();

            Tips_adapter2 adapter = new Tips_adapter2(DosActivity.this, tipList);

            // A count of 0 covers a null response, a parse failure before the first row and an
            // empty array. All three show the same internet toast, and the list keeps any adapter
            // it had.
            if (adapter.getCount() == 0) {
                Toast.makeText(DosActivity.this, "Connect to internet to view the tips", Toast.LENGTH_SHORT).show();
            } else {
                listView.setAdapter(adapter);
            }
        }
    }

    /**
     * Identical to GetContacts1 in request and parsing. It binds the rows with Tips_adapter and is
     * chosen in onCreate for the categories listed there.
     */
    private class GetContacts extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Replaces any earlier dialog reference in the shared field.
            pdialog = new ProgressDialog(DosActivity.this);
            pdialog.setMessage("Please wait...");
            pdialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            Uri uri_final = Uri.parse(url).buildUpon()
                    .appendQueryParameter("id", TAG_TIPS)
                    .appendQueryParameter("name",cat)
                    .build();
            String url1 = String.valueOf(uri_final);
            ServiceHandler sh = new ServiceHandler();
            int GET=1;
            String jsonStr = sh.makeServiceCall(url1, GET);
            Log.d("response:", ">" + jsonStr);
            Log.e("Re", url1);

            // A null response skips parsing, so tipList stays empty and onPostExecute shows the
            // toast.
            if (jsonStr == null) {
                return null;
            }
            try {

                JSONObject jsonObj = new JSONObject(jsonStr);

                // A missing or non-array daibetes_do key throws here, before any row is added.
                detail = jsonObj.getJSONArray(TAG_TIPS);

                for (int i = 0; i < detail.length(); i++) {

                    JSONObject c = detail.getJSONObject(i);

                    TipsBean tipsBean = new TipsBean();

                    String no = c.getString(TAG_NO);
                    String name = c.getString(TAG_NAME);
                    String detail = c.getString(TAG_DETAIL);
                    String image = c.getString(TAG_IMAGE);
                    String lname = c.getString(TAG_LNAME);

                    // setNo receives the parsed sn, so "3" becomes 3. The other four values are
                    // stored as strings.
                    tipsBean.setNo(Integer.parseInt(no));
                    tipsBean.setDesc(detail);
                    tipsBean.setDetails(name);
                    tipsBean.setImage(image);
                    tipsBean.setLname(lname);
                    // These appends keep the parallel lists aligned with tipList, because each row
                    // is added to all of them before the next getString call can throw.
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

            // The adapter wraps tipList as filled by doInBackground. Its count decides between
            // binding the list and showing the toast.
            Tips_adapter adapter = new Tips_adapter(DosActivity.this, tipList);

            if (adapter.getCount() == 0) {
                Toast.makeText(DosActivity.this, "Connect to internet to view the tips", Toast.LENGTH_SHORT).show();
            } else {
                listView.setAdapter(adapter);
            }
        }
    }
}
