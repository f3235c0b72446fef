/*
 * Shows two exercise buttons, walking and cycling, whose labels and typefaces follow the language
 * stored in the patient session, and opens ExerciseActivity with the tapped button's label when a
 * connection is present. onCreate reads the session, loads every bundled typeface from assets,
 * then runs three if-else chains keyed on the same language string: one fills lname1, one sets the
 * walking label, one sets the cycling label. The labels are kept in the fields category and
 * category1, and the click listeners send those same strings as the "category" extra. The text the
 * patient sees is therefore exactly the value ExerciseActivity receives. Without a connection a
 * tap shows a toast and closes this screen.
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
import com.obvobex.dianexus.util.Exercise_adapter;

import java.util.HashMap;

public class Patient_exercise_tips extends AppCompatActivity{

    Button walk,cycle;
    /**
     * Boxed flag that each tap overwrites with a fresh connectivity result; it is false only until
     * the first tap.
     */
    Boolean isInternetPresent=false;
    /**
     * category and category1 hold the walking and cycling labels set below and double as the
     * extras sent on tap; they stay null if the language matches none of the chains.
     */
    String category,category1,lname1;
    String language;
    Patient_Session sessionn;
    ConnectionDetector cd;
    Exercise_adapter adapter;
    int count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_patient_exercise_tips);

        sessionn = new Patient_Session(getApplicationContext());
        HashMap<String, String> user = sessionn.getUserDetails();
        getSupportActionBar().setTitle(sessionn.getDoctorName());
        // Each chain below compares this value against the same eleven language names. Any other
        // value sets nothing, so the buttons keep their layout text and a tap sends a null
        // category.
        language = user.get("language");
        cd=new ConnectionDetector(this);

        // All fourteen typefaces are built on every onCreate whatever the language, though at most
        // one per button is applied. Each asset path must match the bundled file name exactly,
        // spaces and case included, or createFromAsset fails and the screen cannot open.
        Typeface tamil = Typeface.createFromAsset(getAssets(), "fonts/brhtamrn_0.ttf");
        Typeface bengali = Typeface.createFromAsset(getAssets(), "fonts/WBAN7001.TTF");
        Typeface kannada= Typeface.createFromAsset(getAssets(), "fonts/Nudi 01 e--kannada fonts.ttf");
        Typeface telugu= Typeface.createFromAsset(getAssets(), "fonts/brhtelrn.ttf");
        Typeface malyalam= Typeface.createFromAsset(getAssets(), "fonts/Keralite.ttf");
        Typeface lotus = Typeface.createFromAsset(getAssets(), "fonts/Kartika.ttf");
        Typeface oriya = Typeface.createFromAsset(getAssets(), "fonts/BRHORI- oriya fonts.TTF");
        Typeface oriya1= Typeface.createFromAsset(getAssets(), "fonts/kalinga.ttf");
        Typeface punjabi = Typeface.createFromAsset(getAssets(), "fonts/AnmolLipi.ttf");
        Typeface punjabi1 = Typeface.createFromAsset(getAssets(), "fonts/Raavi.ttf");
        Typeface marathi = Typeface.createFromAsset(getAssets(), "fonts/k0100m--marathi fonts -.TTF");
        Typeface gujarati = Typeface.createFromAsset(getAssets(), "fonts/mfguj016-- gujarati fonts.TTF");
        Typeface gujarati1 = Typeface.createFromAsset(getAssets(), "fonts/shruti-gujarati_fonts.ttf");
        Typeface hindi = Typeface.createFromAsset(getAssets(), "fonts/MANGAL.TTF");

        walk=(Button)findViewById(R.id.btn_exercise_1);
        cycle=(Button)findViewById(R.id.btn_exercise_2);

        // Stores a per-language name string in lname1; English gets the empty string.
        if (language.equals("English")) {
            lname1= "";
        }
        else if(language.equals("Hindi")){
            lname1="KRDV010 hindi";
        }
        else if(language.equals("Punjabi")){
            lname1="AnmolLipi";
        }
        else if(language.equals("Gujarati")){
            lname1="gujarati fonts";
        }
        else if(language.equals("Tamil")){
            lname1="brhtamrn 0";
        }
        else if(language.equals("Kannada")){
            lname1="brhkndrn kannada fonts";
        }
        else if(language.equals("Telugu")){
            lname1="BRH Telugu";
        }
        else if(language.equals("Oriya")){
            lname1="BRH oriya";
        }
        else if(language.equals("Bengali")){
            lname1="WBAN7001";
        }
        else if(language.equals("Marathi")){
            lname1="marathi fonts";
        }
        else if(language.equals("Malayalam")) {
            lname1="Keralite";
        }

        // English and Hindi keep the button's layout typeface, since their labels are plain
        // Unicode. The other nine labels only render as intended in the bundled font set alongside
        // them, so a string and its setTypeface call must be changed together.
        if(language.equals("English")) {
            category="Walking";
            walk.setText(category);
        }
        else if (language.equals("Hindi")) {
            category="टहलना";
            walk.setText(category);
        }
        else if (language.equals("Punjabi")) {
            category="clnw";
            walk.setTypeface(punjabi,Typeface.BOLD);
            walk.setText(category);
        }
        else if (language.equals("Gujarati")) {
            category="RF,JFYL";
            walk.setTypeface(gujarati,Typeface.BOLD);
            walk.setText(category);
        }
        else if (language.equals("Tamil")) {
            // The escapes are code points meant for the tamil typeface's own glyph layout.
            // Retyping them as readable text would change what the font draws.
            category="\u00bf\u00a8\u00bc\u00f4\u00c0\u00c2\u00a2\u00fc\u00ba\u00a2";
            walk.setTypeface(tamil,Typeface.BOLD);
            walk.setText(category);
        }
        else if (language.equals("Kannada")) {
            category="\u00a3\u00c0rU\u00c9";
            walk.setTypeface(kannada,Typeface.BOLD);
            walk.setText(category);
        }
        else if (language.equals("Telugu")) {
            category="\u00b6mf\u00b5\u00b6\u00a2f\u00b5A";
            walk.setTypeface(telugu,Typeface.BOLD);
            walk.setText(category);
        }
        else if (language.equals("Oriya")) {
            category="Q\u00c7m\u00c8g\u00c7";
            walk.setTypeface(oriya,Typeface.BOLD);
            walk.setText(category);
        }
        else if (language.equals("Bengali")) {
            category="\u00d2\u00f2\u00e0i\u00a1\u00e0";
            walk.setTypeface(bengali,Typeface.BOLD);
            walk.setText(category);
        }
        else if(language.equals("Marathi")) {
            category="pky.ks";
            walk.setTypeface(marathi, Typeface.BOLD);
            walk.setText(category);
        }
        else if(language.equals("Malayalam")) {
            category="\u00c8\u00bfJ\u00e1\u00a2";
            walk.setTypeface(malyalam, Typeface.BOLD);
            walk.setText(category);
        }

        // The cycling labels are mostly real Unicode text, which the legacy glyph fonts of the
        // walking labels don't draw, so they get a Unicode font of their script or the system font.
        if(language.equals("English")) {
            category1="Cycling";
            cycle.setText(category1);
        }
        else if (language.equals("Hindi")) {
            category1="साइकिल चलाना";
            cycle.setText(category1);
        }
        else if (language.equals("Punjabi")) {
            // The trailing space is part of category1, so it is also sent in the extra to
            // ExerciseActivity.
            category1="ਸਾਇਕਲ ਚਲਾਉਣਾ ";
            cycle.setTypeface(punjabi1,Typeface.BOLD);
            cycle.setText(category1);
        }
        else if (language.equals("Gujarati")) {
            category1="સાયકલિંગ";
            cycle.setTypeface(gujarati1,Typeface.BOLD);
            cycle.setText(category1);
        }
        else if (language.equals("Tamil")) {
            category1="சைக்கிள் ஓட்டுதல்";
            // Tamil, Kannada, Telugu, Bengali and Marathi use Typeface.DEFAULT in bold. Without
            // this the button would keep whatever typeface the layout set.
            cycle.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
            cycle.setText(category1);
        }
        else if (language.equals("Kannada")) {
            category1="ಸೈಕ್ಲಿಂಗ್";
            cycle.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
            cycle.setText(category1);
        }
        else if (language.equals("Telugu")) {
            category1="సైక్లింగ్";
            cycle.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
            cycle.setText(category1);
        }
        else if (language.equals("Oriya")) {
            category1="\u0b38\u0b3e\u0b07\u0b15\u0b47\u0b32\u0b4d \u0b1a\u0b32\u0b3e\u0b07\u0b2c\u0b3e";
            cycle.setTypeface(oriya1,Typeface.BOLD);
            cycle.setText(category1);
        }
        else if(language.equals("Bengali")) {
            category1="সাইকেল চালানো";
            cycle.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
            cycle.setText(category1);
        }
        else if(language.equals("Marathi")) {
            category1="सायकलिंग";
            cycle.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            cycle.setText(category1);
        }
        else if(language.equals("Malayalam")) {
            // Malayalam sets no typeface here, so the layout's typeface draws this Unicode label.
            category1="സൈക്കിളിങ്";
            cycle.setText(category1);
        }

        // Connectivity is sampled on each tap, so a connection that comes up or drops after the
        // screen opened is seen.

        walk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isInternetPresent = cd.isConnectingToInternet();

                if (isInternetPresent) {
                    Intent inn = new Intent(Patient_exercise_tips.this, ExerciseActivity.class);
                    // The extra is the localized label itself, for example "Walking" in English or
                    // the Hindi text otherwise, not a language-neutral key.
                    inn.putExtra("category",category);
                    startActivity(inn);
                } else {
                    Toast.makeText(getApplicationContext(),
                            "Connect to internet to view the tips", Toast.LENGTH_SHORT).show();
                    // The toast uses the application context, so it stays visible after finish()
                    // closes this screen and returns the user to the previous one.
                    finish();
                }
            }
        });

        cycle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same check as the walking button; only the extra differs, carrying category1.
                isInternetPresent = cd.isConnectingToInternet();
                if (isInternetPresent) {

                    Intent inn = new Intent(Patient_exercise_tips.this, ExerciseActivity.class);
                    inn.putExtra("category",category1);
                    startActivity(inn);
                } else {
                    Toast.makeText(getApplicationContext(),
                            "Connect to internet to view the tips", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
    }
}
