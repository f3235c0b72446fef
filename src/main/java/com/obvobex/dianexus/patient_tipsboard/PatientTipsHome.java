/*
 * Drives the patient's tips board from a local Database that is refreshed from the server.
 * onCreate sets up the language spinner, restoring the saved choice, five buttons to fixed tips
 * screens and, when online, three ServerTask syncs plus the doctor's tips fetch. Each ServerTask
 * reply reaches onServerTaskCompletion, which passes it to a JsonParser with the same type;
 * finishing the home captions redraws the board. Clicking a caption lists its sub-topics in a
 * dialog and a sub-topic shows its texts, each read from the database with the spinner's position
 * as the language index.
 */
package com.obvobex.dianexus.patient_tipsboard;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.database.Database;
import com.obvobex.dianexus.object.PatientTipsHomeObject;
import com.obvobex.dianexus.object.PatientTipsLinksObject;
import com.obvobex.dianexus.object.PatientTipsSubObject;
import com.obvobex.dianexus.patientActivity.Patient_diabetes_dont;
import com.obvobex.dianexus.patientActivity.Patient_diabetes_dos;
import com.obvobex.dianexus.patientActivity.Patient_exercise_tips;
import com.obvobex.dianexus.patientActivity.Patient_yoga_tips;
import com.obvobex.dianexus.patientActivity.dietTips.Patient_diet_main_tips;
import com.obvobex.dianexus.server.Json;
import com.obvobex.dianexus.server.JsonParser;
import com.obvobex.dianexus.server.OnParsingCompletionListener;
import com.obvobex.dianexus.server.OnServerTaskCompletionListener;
import com.obvobex.dianexus.server.Response;
import com.obvobex.dianexus.server.ServerMethod;
import com.obvobex.dianexus.server.ServerTask;
import com.obvobex.dianexus.services.ConnectionDetector;
import com.obvobex.dianexus.services.Patient_Session;
import com.obvobex.dianexus.services.ServiceHandler;
import com.obvobex.dianexus.util.Patient_view_tips_adapter;
import com.obvobex.dianexus.util.Patient_view_tips_bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The patient's tips board: the patient picks the tips language, sees the board's captions in it,
 * their sub-topics and texts, and the doctor's own tips, and opens the tips screens.
 */
public class PatientTipsHome extends AppCompatActivity implements OnServerTaskCompletionListener, OnParsingCompletionListener {

    /**
     * The names that the tips screens compare, in the order of the board's language columns.
     */
    static final String[] LANGUAGES = {"English", "Hindi", "Bengali", "Oriya", "Punjabi", "Gujarati",
            "Marathi", "Tamil", "Kannada", "Telugu", "Malayalam"};

    Patient_Session sessionn;
    ConnectionDetector cd;
    Spinner language;
    ListView board;
    /**
     * Replaced on each showBoard; the click listener indexes it by row position, so it must stay
     * the list the adapter was built from.
     */
    ArrayList<PatientTipsHomeObject> homes = new ArrayList<PatientTipsHomeObject>();
    RecyclerView mRecyclerView;
    /**
     * The session's patient id, sent as unique_id when fetching the doctor's tips.
     */
    String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_tips_home);
        sessionn = new Patient_Session(getApplicationContext());
        HashMap<String, String> user = sessionn.getUserDetails();
        password = user.get("password");
        getSupportActionBar().setTitle(sessionn.getDoctorName());
        cd = new ConnectionDetector(getApplicationContext());

        board = (ListView) findViewById(R.id.tips_board_list);
        board.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions match homes because showBoard builds the adapter from homes in the
                // same order.
                showSub(homes.get(position));
            }
        });
        mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        language = (Spinner) findViewById(R.id.tips_language);
        // Entries follow LANGUAGES, so spinner position i stands for LANGUAGES[i].
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, LANGUAGES);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        language.setAdapter(adapter);
        // indexOf returns -1 for a saved language that is missing or not in LANGUAGES; the spinner
        // then keeps its first entry.
        int saved = Arrays.asList(LANGUAGES).indexOf(user.get("language"));
        if (saved >= 0) {
            language.setSelection(saved);
        }
        // Spinner reports its initial selection to this listener after layout, so the board is
        // also drawn at start-up from what the database already holds.
        language.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Saved on every selection so onCreate restores the same language on the next
                // visit.
                sessionn.saveLocale(LANGUAGES[position]);
                showBoard();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Each button opens its screen; the spinner's choice reaches those screens only through
        // the language saved in the session.
        open(R.id.tips_dos, Patient_diabetes_dos.class);
        open(R.id.tips_dont, Patient_diabetes_dont.class);
        open(R.id.tips_exercise, Patient_exercise_tips.class);
        open(R.id.tips_yoga, Patient_yoga_tips.class);
        open(R.id.tips_diet, Patient_diet_main_tips.class);

        // Offline, no sync and no doctor tips fetch run; the board shows only what the database
        // already holds and the recycler gets no adapter.
        if (cd.isConnectingToInternet()) {
            // Only the home captions' completion redraws the board; sub-topics and texts are read
            // from the database when a dialog opens, so their syncs need no redraw.
            sync(ServerMethod.METHOD_PATIENT_TIPS_HOME, Json.JSON.PATIENT_TIPS_HOME);
            sync(ServerMethod.METHOD_PATIENT_TIPS_SUB, Json.JSON.PATIENT_TIPS_SUB);
            sync(ServerMethod.METHOD_PATIENT_TIPS_LINKS, Json.JSON.PATIENT_TIPS_LINKS);
            new GetDoctorTips().execute();
        }
    }

    /**
     * screen is final so the anonymous listener can use it.
     */
    private void open(int buttonId, final Class<?> screen) {
        ((Button) findViewById(buttonId)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PatientTipsHome.this, screen));
            }
        });
    }

    private void sync(String url, Json.JSON type) {
        // The Json.JSON type travels with the task and comes back in its completion callback,
        // telling the parser what kind of reply it holds.
        ServerTask task = new ServerTask(this, url, type);
        task.setOnServerTaskCompletionListener(this);
        task.start();
    }

    @Override
    public void onServerTaskCompletion(String result, Json.JSON type) {
        // The type is passed on again so onParsingCompletion can tell which sync has finished.
        JsonParser parser = new JsonParser(this, type, result);
        parser.setOnParsingCompletionListener(this);
        parser.start();
    }

    @Override
    public void onParsingCompletion(Response response, Json.JSON type) {
        // Other types need no screen update here.
        if (type == Json.JSON.PATIENT_TIPS_HOME) {
            showBoard();
        }
    }

    /**
     * Lists the board's home captions in the picked language.
     */
    private void showBoard() {
        ArrayList<String> captions = new ArrayList<String>();
        // The spinner position is the language index, so the database's language columns must
        // follow the order of LANGUAGES.
        homes = new Database(this).getPatientTipsHome(language.getSelectedItemPosition());
        for (PatientTipsHomeObject home : homes) {
            captions.add(home.lan_caption);
        }
        board.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, captions));
    }

    /**
     * Lists a caption's sub-topics in the picked language.
     */
    private void showSub(final PatientTipsHomeObject home) {
        // A caption with no sub-topics gives a dialog with an empty list.
        final ArrayList<PatientTipsSubObject> subs = new Database(this).getPatientTipsSub(home.id, language.getSelectedItemPosition());
        String[] captions = new String[subs.size()];
        for (int i = 0; i < subs.size(); i++) {
            captions[i] = subs.get(i).lan_caption;
        }
        new AlertDialog.Builder(this).setTitle(home.lan_caption).setItems(captions, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which indexes subs, since captions was built from subs in the same order.
                showLinks(home.id, subs.get(which));
            }
        }).show();
    }

    /**
     * Shows a sub-topic's texts in the picked language.
     */
    private void showLinks(int tabId, PatientTipsSubObject sub) {
        StringBuilder texts = new StringBuilder();
        for (PatientTipsLinksObject link : new Database(this).getPatientTipsLinks(tabId, sub.id, language.getSelectedItemPosition())) {
            // Texts are joined with a blank line between them; the separator is added only once
            // the builder holds text, so links "A" and "B" give "A\n\nB".
            texts.append(texts.length() > 0 ? "\n\n" : "").append(link.links);
        }
        // A null listener lets OK simply close the dialog.
        new AlertDialog.Builder(this).setTitle(sub.lan_caption).setMessage(texts).setPositiveButton("OK", null).show();
    }

    /**
     * Fetches the tips that the patient's doctor has published.
     */
    private class GetDoctorTips extends AsyncTask<Void, Void, ArrayList<Patient_view_tips_bean>> {

        @Override
        protected ArrayList<Patient_view_tips_bean> doInBackground(Void... params) {
            // Starts empty, so any failure returns an empty list and the recycler shows no rows.
            ArrayList<Patient_view_tips_bean> tips = new ArrayList<Patient_view_tips_bean>();
            // The same endpoint as the doctor's own tips list, queried with the patient's id as
            // unique_id.
            Uri uri = Uri.parse("https://service.example/clinic/cpanel/index.php?id=doctor_view_tips").buildUpon()
                    .appendQueryParameter("unique_id", password)
                    .build();
            // A null or malformed reply throws inside the try and is caught by the broad catch
            // below.
            String jsonStr = new ServiceHandler().makeServiceCall(uri.toString(), 1);
            try {
                JSONArray detail = new JSONObject(jsonStr).getJSONArray("detail");
                for (int i = 0; i < detail.length(); i++) {
                    Patient_view_tips_bean bean = new Patient_view_tips_bean();
                    bean.setTips_id(detail.getJSONObject(i).getString("tips_id"));
                    bean.setHeading(detail.getJSONObject(i).getString("heading"));
                    bean.setPoints(detail.getJSONObject(i).getString("points"));
                    tips.add(bean);
                }
            } catch (Exception e) {
                // Beans added before the error are kept and still shown.
                e.printStackTrace();
            }
            return tips;
        }

        @Override
        protected void onPostExecute(ArrayList<Patient_view_tips_bean> tips) {
            super.onPostExecute(tips);
            // Runs on the main thread, where setting the adapter is allowed.
            mRecyclerView.setAdapter(new Patient_view_tips_adapter(PatientTipsHome.this, mRecyclerView, tips));
        }
    }
}
