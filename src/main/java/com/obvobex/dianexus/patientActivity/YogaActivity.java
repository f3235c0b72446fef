/*
 * Shows the yoga tips for one category, which comes from the launching intent, in the patient's
 * chosen language. onCreate reads the language from Patient_Session and sets typefaces on the
 * category title (txt1) and the heading (head) to suit it. For one category per language it also
 * shows a heading line drawn in that script's font. onCreate then starts one of two AsyncTasks,
 * which send the category to the service as the "name" parameter and parse the JSON "yoga_tips"
 * array into TipsBean objects on a background thread. Back on the UI thread, the task binds
 * tipList to the ListView through Tips_adapter or Tips_adapter2. The tasks share tipList, the
 * parallel lists and pdialog with the activity, so they rely on onCreate having set cat and
 * listView first.
 */
package com.obvobex.dianexus.patientActivity;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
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

public class YogaActivity extends AppCompatActivity{
    /**
     * Supplies the user-details map, whose "language" entry drives every font choice below, and
     * the doctor name used as the action bar title.
     */
    Patient_Session sessionn;
    /**
     * Shared by whichever task runs: it is created in onPreExecute and dismissed in onPostExecute
     * and again in onDestroy.
     */
    ProgressDialog pdialog;
    HashMap<String, String> map = new HashMap<>();
    /**
     * Holds the array from the last parsed response and is overwritten by each background run.
     */
    JSONArray detail= null;
    /**
     * Parallel lists in which index i of each holds one field of the i-th parsed record; the same
     * values also go into the matching TipsBean in tipList.
     */
    ArrayList<String>name_list = new ArrayList<>(),detail_list = new ArrayList<>(),lname_list = new ArrayList<>(),no_list = new ArrayList<>(),image_list = new ArrayList<>();
    /**
     * Loaded once in onCreate and later applied with Typeface.BOLD to the heading line for the
     * matching language.
     */
    Typeface bengali,tamil,kannada,gujarati,malyalam,marathi,oriya,punjabi,telugu,hindi;
    /**
     * Keys read from each object of the "yoga_tips" array; all five are read with getString, so
     * all are required.
     */
    private static final String TAG_NO="sn";
    private static final String TAG_NAME="name";
    private static final String TAG_DETAIL="Details";
    private static final String TAG_IMAGE="Images";
    private static final String TAG_LNAME="language_name";
    private static final String url= "https://service.example/cpanel/appService1.php?";
    /**
     * cat is sent to the service unchanged, shown in txt1 and compared against exact literals to
     * choose fonts, heading and adapter, so even a trailing period changes the outcome.
     */
    String language,lname1,cat;
    ListView listView;
    /**
     * Filled on the background thread and read in onPostExecute; AsyncTask runs onPostExecute only
     * after doInBackground returns, so the list is complete by then.
     */
    ArrayList<TipsBean> tipList;
    TextView head,txt1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yoga_mainactivity);
        tamil= Typeface.createFromAsset(getAssets(), "fonts/brhtamrn_0.ttf");
        bengali=Typeface.createFromAsset(getAssets(), "fonts/WBAN7001.TTF");
        kannada=Typeface.createFromAsset(getAssets(), "fonts/Nudi 01 e--kannada fonts.ttf");
        telugu=Typeface.createFromAsset(getAssets(), "fonts/brhtelrn.ttf");
        malyalam=Typeface.createFromAsset(getAssets(), "fonts/Keralite.ttf");
        oriya=Typeface.createFromAsset(getAssets(), "fonts/BRHORI- oriya fonts.TTF");
        punjabi=Typeface.createFromAsset(getAssets(), "fonts/AnmolLipi.ttf");
        marathi=Typeface.createFromAsset(getAssets(), "fonts/k0100m--marathi fonts -.TTF");
        gujarati=Typeface.createFromAsset(getAssets(), "fonts/mfguj016-- gujarati fonts.TTF");
        hindi=Typeface.createFromAsset(getAssets(), "fonts/KRDV010___hindi_fonts.TTF");

        tipList=new ArrayList<TipsBean>();
        // The intent must carry a "category" string, because every branch below calls cat.equals
        // on it.
        cat=getIntent().getStringExtra("category");
        sessionn = new Patient_Session(getApplicationContext());
        HashMap<String, String> user = sessionn.getUserDetails();
        getSupportActionBar().setTitle(sessionn.getDoctorName());
        // language must be present in the session map; the chain below compares it against exact
        // names such as "English" and "Hindi".
        language = user.get("language");
        head=(TextView)findViewById(R.id.exetipsheading);
        txt1=(TextView)findViewById(R.id.textView55);
        listView= (ListView) findViewById(R.id.list);

        // Sets lname1 and the txt1/head typefaces per language. English keeps the layout fonts,
        // and a language matching no branch keeps them too and leaves lname1 null.
        if(language.equals("English")){
            lname1="";
        }else if(language.equals("Hindi")){
            lname1="KRDV010 hindi";
            // Both Hindi and both Marathi categories are Unicode, which the legacy fonts don't draw.
            txt1.setTypeface(Typeface.DEFAULT_BOLD);
            head.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/KRDV010___hindi_fonts.TTF"));
        }else if(language.equals("Punjabi")){
            lname1="AnmolLipi";

            // For Punjabi, both views switch together: the AnmolLipi font for this one category
            // and Raavi for any other.
            if(cat.equals("ivRkS Awsn")){
                txt1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/AnmolLipi.ttf"));
                head.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/AnmolLipi.ttf"));;
            }else{
                txt1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Raavi.ttf"));
                head.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Raavi.ttf"));

            }
        }else if(language.equals("Gujarati")) {
            lname1="gujarati fonts";
            // For Gujarati, both views switch together as well: the mfguj font for this category
            // and the shruti font otherwise.
            if(cat.equals("J'1FF;G")){
                txt1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/mfguj016-- gujarati fonts.TTF"));
                head.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/mfguj016-- gujarati fonts.TTF"));
            } else {
                txt1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/shruti-gujarati_fonts.ttf"));
                head.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/shruti-gujarati_fonts.ttf"));
            }
        }else if(language.equals("Tamil")){
            lname1="brhtamrn 0";
            // Only the Vrikshasana category is in the legacy font's glyph codes; the other one is
            // Unicode and keeps the system font. The same holds for the languages below.
            if(cat.equals("\u00f9\u00d5\u00ec\u201e\u00a1\u00ba\u00c9\u00a1")) {
                txt1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/brhtamrn_0.ttf"));
            }
            // For Tamil, head always gets the legacy font whatever the category; only txt1 depends
            // on the match above. The Kannada, Telugu, Oriya and Bengali branches follow the same
            // pattern.
            head.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/brhtamrn_0.ttf"));
        }else if(language.equals("Kannada")){
            lname1="brhkndrn kannada fonts";
            if(cat.equals("\u00aa\u00c0\u00c8P\u00c1\u00eb\u00b8\u00c0\u00a3\u00c0")) {
                txt1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Nudi 01 e--kannada fonts.ttf"));
            }
            head.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Nudi 01 e--kannada fonts.ttf"));
        }else if(language.equals("Telugu")){
            lname1="BRH Telugu";
            if(cat.equals("\u00b6\u00a2\u00c5\u00a6\u00dbO\u00b8\u00b6\u00aa\u00b6mA")) {
                txt1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/brhtelrn.ttf"));
            }
            head.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/brhtelrn.ttf"));
        }else if(language.equals("Oriya")){
            lname1="BRH oriya";
            if(cat.equals("g\u00ceL\u00c7se")) {
                txt1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BRHORI- oriya fonts.TTF"));
            }
            head.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BRHORI- oriya fonts.TTF"));
        }else if(language.equals("Bengali")){
            lname1="Shree-Ban7-001";
            if(cat.equals("\u00a4\u00f5\u00db\u00a1\u00e0\u00ce>\u00e0")) {
                txt1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/WBAN7001.TTF"));
            }
            head.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/WBAN7001.TTF"));
        }else if(language.equals("Marathi")){
            lname1="marathi fonts";
            txt1.setTypeface(Typeface.DEFAULT_BOLD);
            head.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/k0100m--marathi fonts -.TTF"));
        }else if(language.equals("Malayalam")){
            lname1="Keralite";
            // For Malayalam, both views switch together: Keralite for this category and kalinga
            // for any other.
            if(cat.equals("\u00d5\u00e3f\u00de\u00d8\u00c8"))
            {  txt1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Keralite.ttf"));
                head.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Keralite.ttf"));}
            else{
                txt1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/kalinga.ttf"));
                head.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/kalinga.ttf"));
            }
        }
        // Looks up the same view as in the earlier findViewById call, so listView keeps the same
        // reference.
        listView=(ListView) findViewById(R.id.list);

        // The heading stays at its layout visibility unless both cat and language match one pair.
        // The English branch only makes it visible and keeps the layout's text, while the regional
        // branches also set text and a bold typeface.
        if(cat.equals("Vrikshasana") && language.equals("English") ) {

            head.setVisibility(View.VISIBLE);

        }else if(cat.equals("वृक्षासन")&& language.equals("Hindi") ) {

            head.setVisibility(View.VISIBLE);
            // This replaces the typeface set in the language chain above with the bold style of
            // the same Hindi font. Each branch below does the same for its own script, but for
            // Marathi, whose heading is Unicode and takes the bold system font.
            head.setTypeface(hindi, Typeface.BOLD);
            // The text is written in the glyph codes of the Hindi font, so it reads correctly only
            // with the typeface set just above.
            head.setText("iSaf\u00d8;kt ;k vXuk'k; gkeksZu ds lzko dks rst djus ds fy, tkuk tkrk gS");
        }else if(cat.equals("ivRkS Awsn")&& language.equals("Punjabi" )) {

            head.setVisibility(View.VISIBLE);
            head.setTypeface(punjabi, Typeface.BOLD);
            head.setText("pwck dy hwrmon dRv \u0192 a\u00fcqyijq krn leI jwixAw jWdw hY[");
        }else if(cat.equals("IMUF")&& language.equals("Gujarati") ) {

            head.setVisibility(View.VISIBLE);
            head.setTypeface(gujarati, Typeface.BOLD);
            head.setText(":JFN]l5\\0GF CMDM\"G ;A\\WL :+FJG[ p\u00a4L%T SZJF DF8[ HFl6T]\\ K");
        }else if(cat.equals("\u00f9\u00d5\u00ec\u201e\u00a1\u00ba\u00c9\u00a1")&& language.equals("Tamil") ) {

            head.setVisibility(View.VISIBLE);
            head.setTypeface(tamil, Typeface.BOLD);
            head.setText("\u00b8\u00a8\u00bd\u00c2\u00f2\u00be\u00a2\u00fd \u2020\u00a1\u00f7\u00a7\u00c1\u00a1\u00fd \u00cd\u00c3\u00f4\u00d2\u00b8\u00a8\u00c7\u00f2 \u00e0\u00f1\u00ce\u00c5\u00be\u00a1\u00b8 \u00ab\u00c8\u00a2\u00c2\u00f4\u00c0\u00ce\u00b8\u00a2\u00c8\u00d0");
        }else if(cat.equals("\u00aa\u00c0\u00c8P\u00c1\u00eb\u00b8\u00c0\u00a3\u00c0")&& language.equals("Kannada") ) {

            head.setVisibility(View.VISIBLE);
            head.setTypeface(kannada, Typeface.BOLD);
            head.setText("\u00aa\u00c9\u00c4\u00c3z\u00c9\u00c6\u00c3fg\u00c0P\u00c0 \u00ba\u00c1\u00aa\u00c9\u00c6\u00c3\u00f0\u00a3\u00c0\u00c4U\u00c0\u00bc\u00c0 \u00b8\u00c1\u00e6\u00aa\u00c0\u00aa\u00c0\u00a3\u00c0\u00c4\u00df Gv\u00c9\u00db\u00c3f\u00b8\u00c0\u00c4v\u00c0\u00dbz\u00c9.");
        }else if(cat.equals("\u00b6\u00a2\u00c5\u00a6\u00dbO\u00b8\u00b6\u00aa\u00b6mA")&& language.equals("Telugu") ) {

            head.setVisibility(View.VISIBLE);
            head.setTypeface(telugu, Typeface.BOLD);
            head.setText("q\u00b8AO\u00bd\u00f1\u00b1\u00c0\u00b5\u00c3\u00b4\u00aa \u00b6m\u00c0AW \u00b6\u00ae\u00b1\u00d0\u00ee\u00b6m\u00c0v \u00ab\u00b8\u00f1\u00a2\u00b8n\u00e9  \u00cap\u00f1\u00b1\u00c9\u00bbpA\u00b6p  V\u00c9\u00b6\u00aa\u00c0\u00e5Al\u00bc");
        }else if(cat.equals("g\u00ceL\u00c7se")&& language.equals("Oriya") ) {

            head.setVisibility(View.VISIBLE);
            head.setTypeface(oriya, Typeface.BOLD);
            head.setText("AN\u00ef\u00c7qk\u2013l\u00ca tl\u00fc\u00d1i\u00c7e\u00fc xlZL\u00ca \u00d1f\u00ea\u00c7\u00eds\u00c7t\u00c8a Ll\u00c8b\u00c7H");
        }else if(cat.equals("\u00a4\u00f5\u00db\u00a1\u00e0\u00ce>\u00e0")&& language.equals("Bengali") ) {

            head.setVisibility(View.VISIBLE);
            head.setTypeface(bengali, Typeface.BOLD);
            head.setText("N\u00a5\u00b8\u00e0\u00c5\u00ec\u00da \u00d2\u00b9\u00ec\u00b3\u00e0> [>\u2013\u00ce\u00b9o \u00a4\u00e0\u00d8l\u00a1\u00e0\u00ect\u00a1 \u00ce\u00e0\u00d2\u00e0\u2122\u00b8 A\u00a1\u00ec\u00b9");
        }else if(cat.equals("वृक्षासन.")&& language.equals("Marathi") ) {
            head.setVisibility(View.VISIBLE);
            head.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            head.setText("स्वादूपिंड संप्रेरक स्त्राव उत्तेजित होतो");
        }else if(cat.equals("\u00d5\u00e3f\u00de\u00d8\u00c8")&& language.equals("Malayalam") ) {

            head.setVisibility(View.VISIBLE);
            head.setTypeface(malyalam, Typeface.BOLD);
            head.setText("\u00a6\u00e7o\u00cfd\u00b7s\u00df\u00cf\u00dfW \u00e7\u00d9\u00deV\u00e7\u00ce\u00de\u00c3\u00e1\u00b5{\u00e1\u00e6\u00bf \u00a9W\u00c9\u00de\u00c6\u00c8\u00a2 \u00a9\u00e7J\u00bc\u00dfM\u00dfA\u00e1K\u00c4\u00dfW \u00a5\u00f9\u00df\u00cf\u00e6MG\u00c4\u00ed");
        }
        // Shows the raw category string; how it renders depends on the typeface chosen for txt1 in
        // the language chain.
        txt1.setText(cat);
        // Vrikshasana in the regional scripts uses Tips_adapter, every other category Tips_adapter2
        if(cat.equals("वृक्षासन")||cat.equals("ivRkS Awsn")||cat.equals("વૃક્ષાસન")||cat.equals("\u00f9\u00d5\u00ec\u201e\u00a1\u00ba\u00c9\u00a1")||cat.equals("\u00aa\u00c0\u00c8P\u00c1\u00eb\u00b8\u00c0\u00a3\u00c0")||cat.equals("\u00b6\u00a2\u00c5\u00a6\u00dbO\u00b8\u00b6\u00aa\u00b6mA")|cat.equals("g\u00ceL\u00c7se")|cat.equals("\u00a4\u00f5\u00db\u00a1\u00e0\u00ce>\u00e0")|cat.equals("वृक्षासन.")|cat.equals("\u00d5\u00e3f\u00de\u00d8\u00c8") )
        {
            // Which task runs depends on cat alone, not on language. For example, cat
            // "Vrikshasana" matches none of the literals, so GetContacts1 and Tips_adapter2 handle
            // it. Both tasks send the same request.
            new GetContacts().execute();}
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
     * Fetches and parses the tips for cat, then binds them through Tips_adapter2; only the adapter
     * class sets it apart from GetContacts.
     */
    private class GetContacts1 extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pdialog = new ProgressDialog(YogaActivity.this);
            pdialog.setMessage("Please wait...");
            pdialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // The Uri builder percent-encodes cat, so non-ASCII and punctuation characters in
            // category strings reach the server intact.
            Uri uri_final = Uri.parse(url).buildUpon()
                    .appendQueryParameter("id","yoga_tips")
                    .appendQueryParameter("name",cat)
                    .build();
            String url1 = String.valueOf(uri_final);

            ServiceHandler p = new ServiceHandler();
            String jsonStr = p.makeServiceCall(url1, 1);

            Log.d("response:", ">" + jsonStr);
            Log.e("Re",url1);
            // A null response returns at once and leaves tipList empty, which onPostExecute
            // reports with the toast.
            if (jsonStr == null) {
                return null;
            }
            try{
                // Expects an object holding a "yoga_tips" array of objects. If a key is missing,
                // getString throws JSONException, the catch ends the loop, and the records already
                // added stay in tipList and are still shown.
                JSONObject obj = new JSONObject(jsonStr);
                detail= obj.getJSONArray("yoga_tips");
                for(int i=0;i<detail.length();i++){
                    JSONObject c= detail.getJSONObject(i);
                    TipsBean tipsBean=new TipsBean();
                    String no=(c.getString(TAG_NO));
                    String name=(c.getString(TAG_NAME));
                    // This local detail hides the detail field only inside the loop body; the loop
                    // condition still reads the field holding the array.
                    String detail=(c.getString(TAG_DETAIL));
                    String image=(c.getString(TAG_IMAGE));
                    String lname=(c.getString(TAG_LNAME));
                    // sn must be a decimal integer string for parseInt. Note the crosswise
                    // mapping: the server's "Details" goes to setDesc and its "name" goes to
                    // setDetails.
                    tipsBean.setNo(Integer.parseInt(no));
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

                    // Logs the whole accumulated list on every pass, so the log output grows with
                    // each record.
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
            // The dialog is dismissed whether or not any tips arrived.
            pdialog.dismiss();
            Tips_adapter2 adapter2 = new Tips_adapter2(YogaActivity.this,  tipList);
            // A count of zero covers a null response, a parse failure before the first record and
            // an empty array; all three show the same internet message.
            if(adapter2.getCount()==0)
            {
                Toast.makeText(YogaActivity.this,"Connect to internet to view the tips",Toast.LENGTH_SHORT).show();
            }
            else
            {
                // The adapter is set only when there is at least one tip, so an empty result
                // leaves the list without an adapter.
                listView.setAdapter(adapter2);
            }

        }
    }

    /**
     * Same request and parsing as GetContacts1, but it binds through Tips_adapter. Only one of the
     * two tasks is started per onCreate, so they never fill tipList at the same time.
     */
    private class GetContacts extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pdialog = new ProgressDialog(YogaActivity.this);
            pdialog.setMessage("Please wait...");
            pdialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            Uri uri_final = Uri.parse(url).buildUpon()
                    .appendQueryParameter("id","yoga_tips")
                    .appendQueryParameter("name",cat)
                    .build();
            String url1 = String.valueOf(uri_final);

            ServiceHandler p = new ServiceHandler();
            // A null response skips parsing, and the toast in onPostExecute reports the empty
            // list.
            String jsonStr = p.makeServiceCall(url1, 1);

            Log.d("response:", ">" + jsonStr);
            Log.e("Reeeee",url1);
            if (jsonStr == null) {
                return null;
            }
            try{
                JSONObject obj = new JSONObject(jsonStr);
                // Parsing follows the same rules as in GetContacts1: a missing key stops the loop
                // and keeps the earlier records.
                detail= obj.getJSONArray("yoga_tips");
                for(int i=0;i<detail.length();i++){
                    JSONObject c= detail.getJSONObject(i);
                    TipsBean tipsBean=new TipsBean();
                    String no=(c.getString(TAG_NO));
                    String name=(c.getString(TAG_NAME));
                    String detail=(c.getString(TAG_DETAIL));
                    String image=(c.getString(TAG_IMAGE));
                    String lname=(c.getString(TAG_LNAME));
                    // A fractional or non-numeric sn makes parseInt throw; the mapping of name and
                    // Details onto the bean matches GetContacts1.
                    tipsBean.setNo(Integer.parseInt(no));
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
            // Dismissed before the adapter is built, so the dialog closes even when no tips are
            // shown.
            pdialog.dismiss();
            Tips_adapter adapter1 = new Tips_adapter(YogaActivity.this,  tipList);
            // An empty tipList means nothing was parsed; the list view then stays without an
            // adapter and the user sees only the toast.
            if(adapter1.getCount()==0)
            {
                Toast.makeText(YogaActivity.this,"Connect to internet to view the tips",Toast.LENGTH_SHORT).show();
            }
            else
            {
                listView.setAdapter(adapter1);
            }

        }
    }

}
