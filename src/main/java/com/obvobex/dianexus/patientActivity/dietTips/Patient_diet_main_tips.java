/*
 * Shows a diet-tips menu of three buttons under a heading, each button opening its own follow-up
 * screen. onCreate reads the patient session twice: once for the action bar title and once for the
 * user-details map, whose "language" entry picks one branch of an if/else chain. That branch sets
 * typefaces loaded from the app's font assets, label text and text sizes on the heading and the
 * three buttons. The click listeners are attached after the chain, so the buttons navigate the
 * same way whatever language matched.
 */
package com.obvobex.dianexus.patientActivity.dietTips;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.Patient_Session;

import java.util.HashMap;

/**
 * Keeps no state between calls beyond the view and session fields assigned once in onCreate.
 */
public class Patient_diet_main_tips extends AppCompatActivity {

    /**
     * The three menu buttons, each bound to a separate target activity in onCreate.
     */
    Button general,meal,charts;
    TextView head;
    /**
     * Read from the session's user-details map; onCreate calls equals on it, so the map must hold
     * a non-null "language" entry.
     */
    String language;
    Patient_Session sessionn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, or those lookups find no
        // views.
        setContentView(R.layout.activity_patient_diet_main_tips);

        head = (TextView) findViewById(R.id.textView222);

        sessionn = new Patient_Session(this);
        // The session is created before this line because the action bar title comes from it.
        getSupportActionBar().setTitle(sessionn.getDoctorName());

        HashMap<String, String> user = sessionn.getUserDetails();
        language = user.get("language");

        general = (Button) findViewById(R.id.diet_tips_1);
        meal = (Button) findViewById(R.id.diet_tips_2);
        charts = (Button) findViewById(R.id.diet_tips_3);

        // Each branch compares the exact stored string, so case or spelling must match. If no
        // branch matches, the views keep their layout text and fonts but the listeners are still
        // attached.
        if(language.equals("Hindi")) {
            // Every createFromAsset call loads the named file from the APK assets folder, so each
            // path must match a bundled file exactly, spaces and case included.
            Typeface hindi = Typeface.createFromAsset(getAssets(), "fonts/KRDV010___hindi_fonts.TTF");
            head.setTypeface(hindi, Typeface.BOLD);
            head.setText("LoLFk \u00d2\u00aeTku");
            // setTextSize with one argument is in scaled pixels. Hindi, Gujarati and Marathi use
            // 28 for the heading and 18 for two buttons, while later branches drop to 20 or less.
            head.setTextSize(28);

            general.setTypeface(hindi, Typeface.BOLD);
            general.setText("le>nkjh ls [kk,\u00a1");
            general.setTextSize(18);

            meal.setTypeface(hindi, Typeface.BOLD);
            meal.setText("\u00d2\u00aeTku LkYkkgdkj");
            meal.setTextSize(18);

            // The charts label is real Unicode Devanagari and gets no custom typeface, so it is
            // drawn with the system font. Applying hindi here would garble it.
            charts.setText("\u0906\u0939\u093e\u0930 \u091a\u093e\u0930\u094d\u091f");
            charts.setTextSize(16);
        }else if(language.equals("Gujarati")) {
            // Two typefaces are loaded here: gujarati for the heading and first two buttons,
            // gujarati1 only for the charts button.
            Typeface gujarati = Typeface.createFromAsset(getAssets(), "fonts/mfguj016-- gujarati fonts.TTF");
            Typeface gujarati1 = Typeface.createFromAsset(getAssets(), "fonts/shruti-gujarati_fonts.ttf");
            head.setTypeface(gujarati, Typeface.BOLD);
            head.setText("VFZMuI\u203aN EMHG");
            head.setTextSize(28);

            general.setTypeface(gujarati, Typeface.BOLD);
            general.setText("S]X/TF5}J\"S BFJ]\\");
            general.setTextSize(18);

            meal.setTypeface(gujarati, Typeface.BOLD);
            meal.setText("EMHG ;,FCSFZ");
            meal.setTextSize(18);

            // The charts text uses Unicode escapes in the Gujarati block (U+0A80 to U+0AFF),
            // unlike the three labels above, and is paired with the second typeface set below.
            charts.setText("\u0a86\u0ab9\u0abe\u0ab0 \u0a9a\u0abe\u0ab0\u0acd\u0a9f ");
            charts.setTextSize(16);
            // Setting the typeface after the text does not change the result; TextView applies
            // both whenever it draws.
            charts.setTypeface(gujarati1, Typeface.BOLD);
        }else if(language.equals("Marathi")) {
            Typeface marathi = Typeface.createFromAsset(getAssets(), "fonts/k0100m--marathi fonts -.TTF");
            head.setTypeface(marathi, Typeface.BOLD);
            head.setText("vkjksX;nk;h [kk.ks");
            head.setTextSize(28);

            general.setTypeface(marathi, Typeface.BOLD);
            general.setText(";\u00a8X; i)rhus [kk.ks");
            general.setTextSize(18);

            meal.setTypeface(marathi, Typeface.BOLD);
            meal.setText("tso.k lYykxkj");
            meal.setTextSize(18);

            // As in the Hindi branch, the charts label is Unicode Devanagari with no custom
            // typeface, so it keeps the layout's font.
            charts.setText("\u0906\u0939\u093e\u0930 \u0924\u0915\u094d\u0924\u0947");
            charts.setTextSize(16);
        }else if(language.equals("Punjabi")) {
            Typeface punjabi = Typeface.createFromAsset(getAssets(), "fonts/AnmolLipi.ttf");
            // punjabi1 is used only for the charts button, whose text is in the Gurmukhi Unicode
            // block.
            Typeface punjabi1 = Typeface.createFromAsset(getAssets(), "fonts/Raavi.ttf");
            head.setTypeface(punjabi, Typeface.BOLD);
            head.setText("ishqm\u00b5d Bojn");
            // The heading uses 20 and the buttons 14 here, smaller than in the first three
            // branches.
            head.setTextSize(20);

            general.setTypeface(punjabi, Typeface.BOLD);
            general.setText("smJdwrI nwl Kwa");
            general.setTextSize(14);

            meal.setTypeface(punjabi, Typeface.BOLD);
            meal.setText("Bojn slwhkwr");
            meal.setTextSize(14);

            charts.setText("\u0a16\u0a41\u0a30\u0a3e\u0a15 \u0a26\u0a3e \u0a1a\u0a3e\u0a30\u0a1f");
            charts.setTypeface(punjabi1, Typeface.BOLD);
            charts.setTextSize(14);
        }else if(language.equals("Oriya")) {
            Typeface oriya = Typeface.createFromAsset(getAssets(), "fonts/BRHORI- oriya fonts.TTF");
            // oriya1 is used only for the charts label, which is written in the Oriya Unicode
            // block.
            Typeface oriya1 = Typeface.createFromAsset(getAssets(), "fonts/kalinga.ttf");
            head.setTypeface(oriya, Typeface.BOLD);
            head.setText("s\u00f3\u00c7\u00c4\u00e8Ll \u00d1h\u00c7Se");
            head.setTextSize(20);

            general.setTypeface(oriya, Typeface.BOLD);
            general.setText("D\u0153i h\u00c7\u00d1g g\u00c8Q\u00c7l Ll\u00c8 M\u00c7c\u00e8 M\u00c7A\u00c7\u00a5\u00cb");
            // This button gets 12 rather than the 14 used by the other two buttons in this branch.
            general.setTextSize(12);

            meal.setTypeface(oriya, Typeface.BOLD);
            meal.setText("M\u00c7c\u00e8 fl\u00c7iq\u00d4c\u00c7a\u00c7");
            meal.setTextSize(14);

            charts.setText("\u0b16\u0b3e\u0b26\u0b4d\u0b5f\u0b3e\u0b2d\u0b4d\u0b5f\u0b3e\u0b38 \u0b1a\u0b3e\u0b30\u0b4d\u0b1f");
            charts.setTypeface(oriya1, Typeface.BOLD);
            charts.setTextSize(14);
        }else if(language.equals("Malayalam")) {
            Typeface malayalam = Typeface.createFromAsset(getAssets(), "fonts/Keralite.ttf");
            // malayalam1 is loaded but never applied in this branch; the charts label below uses
            // the layout's font.
            Typeface malayalam1 = Typeface.createFromAsset(getAssets(), "fonts/Kartika.ttf");
            head.setTypeface(malayalam, Typeface.BOLD);
            head.setText("\u00a6\u00e7\u00f8\u00de\u2219c\u00b5\u00f8\u00ce\u00de\u00cf \u00cdf\u00c3 \u00f8\u00e0\u00c4\u00df\u00b5Z ");
            head.setTextSize(20);

            general.setTypeface(malayalam, Typeface.BOLD);
            general.setText("\u00d5\u00df\u00e7\u00d5\u00b5\u00e7J\u00de\u00e6\u00bf \u00c4\u00dfK\u00e1\u00b5");
            general.setTextSize(14);

            meal.setTypeface(malayalam, Typeface.BOLD);
            meal.setText("\u00cdf\u00c3 \u00a9\u00c9\u00e7\u00c6\u00d6\u00b5X");
            meal.setTextSize(14);

            // The Malayalam code points include U+200D, the zero-width joiner, which changes how
            // the neighbouring letters are joined.
            charts.setText("\u0d21\u0d2f\u0d31\u0d4d\u0d31\u0d4d \u0d1a\u0d3e\u0d30\u0d4d\u200d\u0d1f\u0d4d\u0d1f\u0d41\u0d15\u0d33\u0d4d\u200d");
            charts.setTextSize(14);
        }else if(language.equals("Telugu")) {
            // Only one typeface is loaded here, so the Unicode Telugu charts label keeps the
            // layout's font.
            Typeface telugu = Typeface.createFromAsset(getAssets(), "fonts/brhtel.ttf");
            head.setTypeface(telugu, Typeface.BOLD);
            head.setText("D\u00b1\u00d0S\u00b5\u00ef\u00b6\u00a2Ah\u00b5AS\u00b8 i\u00b6mf\u00b5A");
            head.setTextSize(20);

            general.setTypeface(telugu, Typeface.BOLD);
            general.setText("\u00a3W\u00b0\u00b5gh\u00d0 i\u00b6mAf\u00ba");
            general.setTextSize(14);

            meal.setTypeface(telugu, Typeface.BOLD);
            meal.setText("\u00a4\u00c0v\u00b3\u00f9 C\u00cbf\u00c7\u00fe\u00f6Y\u00b1\u00b3");
            meal.setTextSize(14);

            charts.setText("\u0c06\u0c39\u0c3e\u0c30\u0c2a\u0c41 \u0c1b\u0c3e\u0c30\u0c4d\u0c1f\u0c41\u0c32\u0c41 ");
            charts.setTextSize(14);
        }else if(language.equals("Kannada")) {
            Typeface kannada = Typeface.createFromAsset(getAssets(), "fonts/Nudi 01 e--kannada fonts.ttf");
            // kannada1 is applied only to the charts button.
            Typeface kannada1 = Typeface.createFromAsset(getAssets(), "fonts/BRHKND.TTF");
            head.setTypeface(kannada, Typeface.BOLD);
            head.setText("Dg\u00c9\u00c6\u00c3U\u00c0\u00e5P\u00c0g\u00c0 \u00b8\u00c9\u00c3\u00aa\u00c0\u00a3\u00c9U\u00c0\u00bc\u00c0\u00c4");
            head.setTextSize(20);

            general.setTypeface(kannada, Typeface.BOLD);
            general.setText("e\u00c1tv\u00c0\u00a3\u00c0z\u00c0 D0\u00c4\u00c2\u00c4\u00ccU\u00c0\u00bc\u00c0\u00c4");
            general.setTextSize(14);

            meal.setTypeface(kannada, Typeface.BOLD);
            meal.setText("D\u00ba\u00c1g\u00c1\u00a8s\u00c1\u00e5\u00b8\u00c0z\u00c0 \u00b8\u00c0\u00ae\u00ba\u00c9U\u00c1g\u00c0");
            meal.setTextSize(14);

            // Unlike the other branches, the charts text here uses the same Latin-range characters
            // as the heading and buttons, not a Kannada Unicode block, and is drawn with kannada1.
            charts.setText("D\u00ba\u00c1g\u00c0 P\u00c0\u00e6\u00aa\u00c0\u00c4z\u00c0 Z\u00c1m\u00ef\u00f0U\u00c0\u00bc\u00c0\u00c4");
            charts.setTypeface(kannada1, Typeface.BOLD);
            charts.setTextSize(14);
        }else if(language.equals("Bengali")) {
            Typeface bengali = Typeface.createFromAsset(getAssets(), "fonts/WBAN7001.TTF");
            head.setTypeface(bengali, Typeface.BOLD);
            head.setText("\u0161\u00e5[\u00ca\u00a1A\u00a1\u00b9 J\u00e0\u0192\u00b8");
            head.setTextSize(20);

            general.setTypeface(bengali, Typeface.BOLD);
            general.setText("3[i\u00a1 \u00d2\u00fcl\u00a1[\u00ba");
            general.setTextSize(14);

            meal.setTypeface(bengali, Typeface.BOLD);
            meal.setText("J\u00e0\u0192\u00b8 l\u00a1\u00fc\u0161\u00ec\u0192\u00ca\u00a1\u00e0");
            meal.setTextSize(14);

            // The charts label is in the Bengali Unicode block and, with no setTypeface call,
            // keeps the layout's font.
            charts.setText("\u0996\u09be\u09a6\u09cd\u09af \u099a\u09be\u09b0\u09cd\u099f\u09b8\u09ae\u09c2\u09b9");
            charts.setTextSize(14);
        }else if(language.equals("Tamil")) {
            Typeface tamil = Typeface.createFromAsset(getAssets(), "fonts/brhtamrn_0.ttf");
            head.setTypeface(tamil, Typeface.BOLD);
            head.setText("\u00ac\u00a7\u00c3\u00a1\u00ec\u00b8\u00a2\u00c2\u00c1\u00a1\u00c9\u00a8\u00be \u00ba\u00a1\u00f4\u00c0\u00a2\u00ce\u00be\u00f8 ");
            // The Tamil heading uses 18, between the 28 and 20 of other branches.
            head.setTextSize(18);

            general.setTypeface(tamil, Typeface.BOLD);
            general.setText("\u00af\u00bd\u00c5\u00a2\u00fd \u00be\u00fd\u00a8\u00c1 \u00ab\u00c8\u00a2\u00f3\u00d0 \u00af\u00f1\u00cf\u00ed\u00b8\u00fb;");
            // The general button drops to 12 here, as in the Oriya branch.
            general.setTextSize(12);

            meal.setTypeface(tamil, Typeface.BOLD);
            meal.setText("\u00ba\u00a1\u00f4\u00c0\u00a1\u00ce \u00ac\u00a7\u00c4\u00a1\u00ba\u00b8\u00f7");
            meal.setTextSize(14);

            charts.setText("\u0b89\u0ba3\u0bb5\u0bc1 \u0bae\u0bc1\u0bb1\u0bc8 \u0b85\u0b9f\u0bcd\u0b9f\u0bb5\u0ba3\u0bc8");
            charts.setTextSize(14);
        }
        // Each listener builds an explicit Intent with no extras and starts the target on top of
        // this activity, so Back returns to this menu.
        general.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Patient_diet_main_tips.this, Patient_diet_selection.class);
                startActivity(intent);
            }
        });

        // Opens the meal screen; like the other buttons, it works the same for every language,
        // including an unmatched one.
        meal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Patient_diet_main_tips.this, Patient_meal_advisor.class);
                startActivity(intent);
            }
        });

        // Opens the chart picker. The listeners are set only once, so each tap starts a new
        // instance of the target.
        charts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Patient_diet_main_tips.this, Chart_selection.class);
                startActivity(intent);
            }
        });
    }

}
