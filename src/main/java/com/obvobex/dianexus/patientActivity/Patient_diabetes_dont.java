/*
 * Shows two tip categories, foot care and hypoglycemia, labelled in the patient's chosen language,
 * and opens DontActivity for the one tapped. onCreate reads the language from the Patient_Session
 * user details and loads a set of script typefaces from assets. It then runs one if/else chain per
 * button to pick that button's label and, for some languages, its typeface. The label chosen for
 * each button is kept in category or category1 and later sent as the "category" extra, so the text
 * shown is also the value passed on. Each tap checks connectivity first; without it the screen
 * shows a toast and closes.
 */
package com.obvobex.dianexus.patientActivity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.ConnectionDetector;
import com.obvobex.dianexus.services.Patient_Session;

import java.util.HashMap;

public class Patient_diabetes_dont extends AppCompatActivity {

    /**
     * foot opens foot care tips and hypo opens hypoglycemia tips; both are bound in onCreate
     * before their labels are set.
     */
    Button foot,hypo;
    /**
     * Labels in the chosen language: category belongs to foot and category1 to hypo, and each is
     * reused unchanged as the intent extra.
     */
    String  category,category1;
    String language, lname1;
    Patient_Session sessionn;
    int count;
    /**
     * Holds the latest connectivity result; each tap overwrites it before reading it, so no
     * earlier value decides a later tap.
     */
    Boolean isInternetPresent = false;
    ConnectionDetector cd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_diabetes_dont);
        // ConnectionDetector is created here; connectivity is read at each tap.
        cd=new ConnectionDetector(this);

        sessionn=new Patient_Session(getApplicationContext());
        // The "language" entry of this map decides every label and typeface below; a value
        // matching none of the listed names leaves both labels unset.
        HashMap<String, String> user = sessionn.getUserDetails();

        getSupportActionBar().setTitle(sessionn.getDoctorName());

        language = user.get("language");


        language = user.get("language");
        // Every typeface is loaded on each onCreate, whatever the language; createFromAsset throws
        // if a path is not found in assets, so renaming a font file means updating its path here.
        Typeface tamil = Typeface.createFromAsset(getAssets(),"fonts/brhtamrn_0.ttf");
        Typeface bengali = Typeface.createFromAsset(getAssets(), "fonts/WBAN7001.TTF");
        Typeface kannada = Typeface.createFromAsset(getAssets(), "fonts/Nudi 01 e--kannada fonts.ttf");
        Typeface telugu = Typeface.createFromAsset(getAssets(), "fonts/brhtelrn.ttf");
        Typeface malyalam = Typeface.createFromAsset(getAssets(),"fonts/Keralite.ttf");
        Typeface mal1 = Typeface.createFromAsset(getAssets(),"fonts/Kartika.ttf");
        Typeface oriya = Typeface.createFromAsset(getAssets(),"fonts/BRHORI- oriya fonts.TTF");
        Typeface oriya1 = Typeface.createFromAsset(getAssets(), "fonts/kalinga.ttf");
        Typeface punjabi = Typeface.createFromAsset(getAssets(), "fonts/AnmolLipi.ttf");
        Typeface punjabi1 = Typeface.createFromAsset(getAssets(), "fonts/Raavi.ttf");
        Typeface marathi = Typeface.createFromAsset(getAssets(), "fonts/k0100m--marathi fonts -.TTF");
        Typeface gujarati = Typeface.createFromAsset(getAssets(), "fonts/mfguj016-- gujarati fonts.TTF");
        Typeface gujarati1 = Typeface.createFromAsset(getAssets(), "fonts/shruti-gujarati_fonts.ttf");
        Typeface hindi = Typeface.createFromAsset(getAssets(), "fonts/KRDV010___hindi_fonts.TTF");


        if (language.equals("English")) {
            lname1 = "";
        } else if (language.equals("Hindi")) {
            lname1 = "KRDV010 hindi";
        } else if (language.equals("Punjabi")) {
            lname1 = "AnmolLipi";
        } else if (language.equals("Gujarati")) {
            lname1 = "gujarati fonts";

        } else if (language.equals("Tamil")) {
            lname1 = "brhtamrn 0";
        } else if (language.equals("Kannada")) {
            lname1 = "brhkndrn kannada fonts";
        } else if (language.equals("Telugu")) {
            lname1 = "BRH Telugu";

        } else if (language.equals("Oriya")) {
            lname1 = "BRH oriya";
        } else if (language.equals("Bengali")) {
            lname1 = "WBAN7001";

        } else if (language.equals("Marathi")) {
            lname1 = "marathi fonts";
        } else if (language.equals("Malayalam")) {
            lname1 = "Keralite";
        }


        // Within each branch the string and the typeface go together: changing one without the
        // other can garble the label, since some strings only read correctly in the font set
        // beside them.
        foot=(Button)findViewById(R.id.btn_dont_1);

        // English, Hindi and Marathi set only the text and keep the typeface from the layout;
        // every other listed language also sets its font in bold.
        if (language.equals("English")) {
            category = "Foot care";
            foot.setText(category);
        } else if (language.equals("Hindi")) {
            category = "पैरों की देखभाल";
            foot.setText(category);
        } else if (language.equals("Punjabi")) {
            category = "pYrW dI dyKBwl";
            foot.setTypeface(punjabi, Typeface.BOLD);
            foot.setText(category);
        } else if (language.equals("Gujarati")) {
            category = "5UGL SF/\u201c";
            foot.setTypeface(gujarati, Typeface.BOLD);
            foot.setText(category);
        } else if (language.equals("Tamil")) {
            category = "\u00c0\u00a1\u00be \u00c0\u00a1\u00d0\u00b8\u00a1\u00f4\u00d2";
            foot.setTypeface(tamil, Typeface.BOLD);
            foot.setText(category);
        } else if (language.equals("Kannada")) {
            category = "\u00a5\u00c1z\u00c0z\u00c0 Dg\u00c9\u00caP\u00c9";
            foot.setTypeface(kannada, Typeface.BOLD);
            foot.setText(category);
        } else if (language.equals("Telugu")) {
            category = "q\u00b8l\u00b8v \u00b6\u00aaA\u00b1\u00b5\u00b0\u00b5g";
            foot.setTypeface(telugu, Typeface.BOLD);
            foot.setText(category);

        } else if (language.equals("Oriya")) {
            category = "f\u00c7cl j\u00ede";
            foot.setTypeface(oriya, Typeface.BOLD);
            foot.setText(category);
        } else if (language.equals("Bengali")) {
            category = "\u0161\u00e0\u00ec\u00da\u00b9 \u2122\u00e2\u00a5";
            foot.setTypeface(bengali, Typeface.BOLD);
            foot.setText(category);
        } else if (language.equals("Marathi")) {
            category = "पायांची काळजी";
            foot.setText(category);
        } else if (language.equals("Malayalam")) {
            category = "\u00c9\u00de\u00c6 \u00c9\u00f8\u00df\u00ba\u00f8\u00c3\u00a2";
            foot.setTypeface(malyalam, Typeface.BOLD);
            foot.setText(category);
        }
        // For hypo, English, Hindi, Marathi and Malayalam set only the text; Tamil, Kannada,
        // Telugu and Bengali use the system font, and Punjabi, Gujarati and Oriya use their own
        // typefaces.
        hypo=(Button)findViewById(R.id.btn_dont_2);

        if (language.equals("English")) {
            category1 = "Hypoglycemia";
            hypo.setText(category1);
        } else if (language.equals("Hindi")) {
            category1 = "हाइपोग्लाइसीमिया";
            hypo.setText(category1);
        } else if (language.equals("Punjabi")) {
            // Unlike the foot care labels, these are real Unicode script, so they get a Unicode
            // font of their script, such as punjabi1, or the system font.
            category1 = "ਹਾਈਪੋਗਲਿਸੇਮਿਆ";
            hypo.setTypeface(punjabi1, Typeface.BOLD);
            hypo.setText(category1);
        } else if (language.equals("Gujarati")) {
            category1 = "હાઈપોગ્લાયસેમિયામાં";
            hypo.setTypeface(gujarati1, Typeface.BOLD);
            hypo.setText(category1);
        } else if (language.equals("Tamil")) {
            category1 = "ஹைப்போகிளைசீமியா";
            // Typeface.DEFAULT with BOLD replaces any typeface the layout gave the button while
            // still making the label bold.
            hypo.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            hypo.setText(category1);
        } else if (language.equals("Kannada")) {
            category1 = "ಹೈಪೋಗ್ಲೈಸಿಮಿಯಾ";
            hypo.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            hypo.setText(category1);
        } else if (language.equals("Telugu")) {
            category1 = "హైపోగ్లైసీమియా";
            hypo.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            hypo.setText(category1);
        } else if (language.equals("Oriya")) {
            category1 = "ହାଇପୋଗ୍ଲାଇସେମିଆ";
            hypo.setTypeface(oriya1, Typeface.BOLD);
            hypo.setText(category1);
        } else if (language.equals("Bengali")) {
            // The escaped form is plain Unicode Bengali and equals the literal text. It is shown
            // with the system font set below.
            category1 = "\u09b9\u09be\u0987\u09aa\u09cb\u0997\u09cd\u09b2\u09be\u0987\u09b8\u09c7\u09ae\u09bf\u09df\u09be\u09b0";
            hypo.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            hypo.setText(category1);
        } else if (language.equals("Marathi")) {
            // This label ends with a space, and because the label is also the extra, that trailing
            // space is part of the value DontActivity receives.
            category1 = "अल्पशर्करा स्थिती ";
            hypo.setText(category1);
        } else if (language.equals("Malayalam")) {
            category1 = "ഹൈപ്പോഗ്ലൈസീമിയ";
            hypo.setText(category1);
        }


        // Connectivity is sampled by each click handler below, so a connection gained or lost
        // after the screen opened is seen.
        foot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isInternetPresent=cd.isConnectingToInternet();

                // On success the label of this button goes out as the "category" extra; for
                // example, with language "English" a tap sends "Foot care".
                if (isInternetPresent) {
                    Intent inn = new Intent(Patient_diabetes_dont.this, DontActivity.class);
                    // category is read when the tap happens, so it holds whatever the chain above
                    // assigned; if the language matched no branch it is null and null is sent.
                    inn.putExtra("category", category);
                    startActivity(inn);
                } else {
                    // The message text is fixed English, whatever language the labels use.
                    Toast.makeText(getApplicationContext(), "Connect to internet to view the tips", Toast.LENGTH_SHORT).show();
                    // finish() returns to the previous screen, so retrying after reconnecting
                    // means opening this screen again.
                    finish();
                }
            }
        });
        hypo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isInternetPresent=cd.isConnectingToInternet();
                if(isInternetPresent){
                    Intent inn = new Intent(Patient_diabetes_dont.this, DontActivity.class);
                    // Same check and fallback as foot, but sends category1; for example, with
                    // language "English" a tap sends "Hypoglycemia".
                    inn.putExtra("category", category1);
                    startActivity(inn);
                } else {
                    // As with foot, the toast is shown and the screen closed, so a retry means
                    // opening this screen again.
                    Toast.makeText(getApplicationContext(), "Connect to internet to view the tips", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
    }
}
