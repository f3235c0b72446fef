/*
 * Shows two diet-tip buttons whose labels and fonts follow the patient's saved language, and opens
 * the tips screen for the chosen one. onCreate reads the language and doctor name from
 * Patient_Session, loads the bundled fonts, and then gives each button its text, typeface and the
 * category string it will send. It attaches the click handlers last. Each handler checks
 * connectivity when tapped. When online it starts Patient_diet_tips_activity with that button's
 * string as the "category" extra; when offline it shows a toast and closes this screen.
 */
package com.obvobex.dianexus.patientActivity.dietTips;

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

/**
 * All state is set once in onCreate and read later by the two click handlers, which are anonymous
 * inner classes that read these fields when tapped.
 */
public class Patient_diet_selection extends AppCompatActivity {

    /**
     * Created in onCreate and queried on every tap rather than once, so the handlers see the
     * connection state at the moment of the click.
     */
    ConnectionDetector cd;
    /**
     * Sampled at each tap, so its starting value of false is never read.
     */
    Boolean isInternetPresent = false;
    /**
     * Source of both the language that picks every label and font below and the doctor name shown
     * as the title.
     */
    Patient_Session sessionn;
    /**
     * category is sent by btn1 and category1 by btn2. Each stays null when the language matches
     * none of the eleven names handled below.
     */
    String category, category1;
    int count;
    public static final int progress_bar_type = 0;
    Button btn1, btn2;
    /**
     * language selects the branch in each chain below by exact, case-sensitive equals.
     */
    String lname1, language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated here, before the findViewById calls further down, or those
        // lookups find no buttons.
        setContentView(R.layout.activity_patient_diet_selection);

        cd = new ConnectionDetector(this);
        sessionn = new Patient_Session(getApplicationContext());

        // The "language" entry of this map drives every branch below.
        HashMap<String, String> user = sessionn.getUserDetails();

        // The action bar shows the doctor's name from the session, not a fixed screen title.
        getSupportActionBar().setTitle(sessionn.getDoctorName());

        // Must be non-null, because equals is called on it in the first chain. A value outside the
        // eleven handled names leaves both buttons with their layout text and both category
        // strings null.
        language = user.get("language");

        // Every font loads on each onCreate whatever the language, so each listed asset path, with
        // its spaces and case, must exist under assets/fonts. createFromAsset throws when it
        // cannot build a typeface, which would stop this screen from opening in any language.
        Typeface tamil = Typeface.createFromAsset(getAssets(),
                "fonts/brhtamrn_0.ttf");
        Typeface bengali = Typeface.createFromAsset(getAssets(),
                "fonts/WBAN7001.TTF");
        Typeface kannada = Typeface.createFromAsset(getAssets(),
                "fonts/Nudi 01 e--kannada fonts.ttf");

        Typeface kannada1 = Typeface.createFromAsset(getAssets(),
                "fonts/BRHKND.TTF");

        Typeface telugu = Typeface.createFromAsset(getAssets(),
                "fonts/brhtelrn.ttf");
        Typeface malyalam = Typeface.createFromAsset(getAssets(),
                "fonts/Keralite.ttf");
        Typeface.createFromAsset(getAssets(),
                "fonts/Kartika.ttf");
        Typeface oriya = Typeface.createFromAsset(getAssets(),
                "fonts/BRHORI- oriya fonts.TTF");

        Typeface oriya1 = Typeface.createFromAsset(getAssets(),
                "fonts/kalinga.ttf");

        Typeface punjabi = Typeface.createFromAsset(getAssets(),
                "fonts/AnmolLipi.ttf");

        Typeface punjabi1 = Typeface.createFromAsset(getAssets(),
                "fonts/Raavi.ttf");
        Typeface marathi = Typeface.createFromAsset(getAssets(),
                "fonts/k0100m--marathi fonts -.TTF");
        Typeface gujarati = Typeface.createFromAsset(getAssets(),
                "fonts/mfguj016-- gujarati fonts.TTF");
        Typeface gujarati1 = Typeface.createFromAsset(getAssets(),
                "fonts/shruti-gujarati_fonts.ttf");

        Typeface hindi = Typeface.createFromAsset(getAssets(),
                "fonts/KRDV010___hindi_fonts.TTF");

        if (language.equals("English"))
            lname1 = "";
        else if (language.equals("Hindi"))
            lname1 = "KRDV010 hindi";
        else if (language.equals("Punjabi"))
            lname1 = "AnmolLipi";
        else if (language.equals("Gujarati"))
            lname1 = "gujarati fonts";
        else if (language.equals("Tamil"))
            lname1 = "brhtamrn 0";
        else if (language.equals("Kannada"))
            lname1 = "brhkndrn kannada fonts";
        else if (language.equals("Telugu"))
            lname1 = "BRH Telugu";
        else if (language.equals("Oriya"))
            lname1 = "BRH oriya";
        else if (language.equals("Bengali"))
            lname1 = "WBAN7001";
        else if (language.equals("Marathi"))
            lname1 = "marathi fonts";
        else if (language.equals("Malayalam"))
            lname1 = "Keralite";

        // Non-Unicode labels are encoded for the legacy font set on the button
        btn1 = (Button) findViewById(R.id.btn_diet_1);
        // category is both btn1's label and the extra sent on tap. Editing a label therefore also
        // changes what the tips screen receives, and the text must stay in the encoding of the
        // font set beside it.
        if (language.equals("English"))
        {
            // English keeps the layout's typeface, so only the text changes. Label and extra are
            // the same string here.
            category = "Glycemic Index";
            btn1.setText(category);
        }
        else if (language.equals("Hindi"))
        {
            category = "\u0917\u094d\u0932\u093e\u0907\u0938\u0947\u092e\u093f\u0915 \u0938\u0942\u091a\u0915\u093e\u0902\u0915";
            // Hindi and Marathi labels are Unicode Devanagari, so they get the system font.
            btn1.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            btn1.setText(category);
        }
        else if (language.equals("Punjabi"))
        {
            category = "SUgr dI mwqrw";
            // setTypeface with BOLD makes the text bold even when the font file has no bold face,
            // because TextView then draws a synthetic bold.
            btn1.setTypeface(punjabi, Typeface.BOLD);
            btn1.setText(category);
        }
        else if (language.equals("Gujarati"))
        {
            category = "u,FI;[lDS >g0[S;";
            btn1.setTypeface(gujarati, Typeface.BOLD);
            btn1.setText(category);
        }
        else if (language.equals("Tamil"))
        {
            category = "\u00b8\u00a2\u00a8\u00c7\u00a6\u00ba\u00c1\u00a2\u00ec \u00cc\u00c8\u00a2\u00c2\u00a3\u00ce";
            btn1.setTypeface(tamil, Typeface.BOLD);
            btn1.setText(category);
        }
        else if (language.equals("Kannada"))
        {
            category = "U\u00c9\u00e8\u00f6\u00ca\u00b9\u00ab\u00c4P\u00ef \u00b8\u00c0\u00c6a";
            // btn1 uses the kannada typeface (Nudi file), while btn2 below uses kannada1
            // (BRHKND.TTF). The two buttons in one language need not share a font.
            btn1.setTypeface(kannada, Typeface.BOLD);
            btn1.setText(category);
        }
        else if (language.equals("Telugu"))
        {
            category = "\u00cbS\u00c7\u00fe\u00f4\u00bb\u00aa\u00a3\u00c0O\u00b3  EAf\u00baO\u00b3\u00f9";
            btn1.setTypeface(telugu, Typeface.BOLD);
            btn1.setText(category);
        }
        else if (language.equals("Oriya"))
        {
            category = "N\u00f1\u00c7B\u00d1si\u00c8L\u00fc s\u00ccQL\u00c7z\u2013";
            btn1.setTypeface(oriya, Typeface.BOLD);
            btn1.setText(category);
        }
        else if (language.equals("Bengali"))
        {
            category = "N\u00c3\u00e0\u00d2\u00fc\u00ec\u00ce[\u00b3A\u00a1 \u00ce\u00e8[W\u00a1";
            btn1.setTypeface(bengali, Typeface.BOLD);
            btn1.setText(category);
        }
        else if (language.equals("Marathi"))
        {
            category = "\u0917\u094d\u0932\u093e\u092f\u0938\u0947\u092e\u0940\u0915 \u0928\u093f\u0930\u094d\u0926\u0947\u0936\u093e\u0902\u0915";
            btn1.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            btn1.setText(category);
        }
        else if (language.equals("Malayalam"))
        {
            category = "\u00e8\u00b7\u00ef\u00d8\u00e0\u00ce\u00df\u00b5\u00ed \u00d8\u00e2\u00ba\u00b5\u00a2";
            btn1.setTypeface(malyalam, Typeface.BOLD);
            btn1.setText(category);
        }

        // Unlike btn1, btn2 shows one string and sends another. setText gets a short label while
        // category1 is what the tap sends.
        btn2 = (Button) findViewById(R.id.btn_diet_2);
        if (language.equals("English"))
        {
            // Sent as written, trailing space included. Pressing the English button sends this
            // question, not "High Fiber Food".
            category1 = "How Does Fiber Affect Blood Glucose Levels? ";
            btn2.setText("High Fiber Food");
        }
        else if (language.equals("Hindi"))
        {
            // No setTypeface call, so the Hindi btn2 label keeps the layout's typeface.
            category1 = "\u092b\u093e\u0907\u092c\u0930 \u0930\u0915\u094d\u0924 \u0936\u0930\u094d\u0915\u0930\u093e \u0915\u0947 \u0938\u094d\u0924\u0930 \u0915\u094b \u0915\u0948\u0938\u0947 \u092a\u094d\u0930\u092d\u093e\u0935\u093f\u0924 \u0915\u0930\u0924\u093e \u0939\u0948?";
            btn2.setText("\u0909\u091a\u094d\u091a \u092b\u093e\u0907\u092c\u0930 \u0935\u093e\u0932\u0940 \u0916\u093e\u0928\u0947 \u0915\u0940 \u091a\u0940\u091c\u0947\u0902");
        }
        else if (language.equals("Punjabi"))
        {
            category1 = "\u0a2b\u0a3e\u0a08\u0a2c\u0a30 \u0a2c\u0a32\u0a71\u0a21 \u0a17\u0a32\u0a42\u0a15\u0a4b\u0a5b \u0a2a\u0a71\u0a27\u0a30 \u0a28\u0a42\u0a70 \u0a15\u0a3f\u0a35\u0a47\u0a02 \u0a2a\u0a4d\u0a30\u0a2d\u0a3e\u0a35\u0a3f\u0a24 \u0a15\u0a30\u0a26\u0a3e \u0a39\u0a48?";
            // Punjabi btn2 uses punjabi1 (Raavi.ttf), a different file from the punjabi typeface
            // on btn1.
            btn2.setTypeface(punjabi1, Typeface.BOLD);
            btn2.setText("\u0a09\u0a71\u0a1a \u0a2b\u0a3e\u0a08\u0a2c\u0a30 \u0a35\u0a3e\u0a32\u0a47 \u0a2d\u0a4b\u0a1c\u0a28");
        }
        else if (language.equals("Gujarati"))
        {
            category1 = "\u0aab\u0abe\u0a87\u0aac\u0ab0 \u0ab2\u0acb\u0ab9\u0ac0\u0aae\u0abe\u0a82 \u0ab6\u0ab0\u0acd\u0a95\u0ab0\u0abe\u0aa8\u0abe \u0ab8\u0acd\u0aa4\u0ab0 \u0aaa\u0ab0 \u0a95\u0ac7\u0ab5\u0ac0 \u0ab0\u0ac0\u0aa4\u0ac7 \u0a85\u0ab8\u0ab0 \u0a95\u0ab0\u0ac7 \u0a9b\u0ac7?";
            btn2.setTypeface(gujarati1, Typeface.BOLD);
            btn2.setText("\u0ab5\u0aa7\u0ac1 \u0ab0\u0ac7\u0ab8\u0abe\u0aaf\u0ac1\u0a95\u0acd\u0aa4 \u0a96\u0acb\u0ab0\u0abe\u0a95");
        }
        else if (language.equals("Tamil"))
        {
            category1 = "\u0b83\u0baa\u0bc8\u0baa\u0bb0\u0bcd (\u0ba8\u0bbe\u0bb0\u0bcd \u0b9a\u0ba4\u0bcd\u0ba4\u0bc1\u0baa\u0bcd \u0baa\u0bca\u0bb0\u0bc1\u0bb3\u0bcd) \u0b8e\u0baa\u0bcd\u0baa\u0b9f\u0bbf \u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0b87\u0bb0\u0ba4\u0bcd\u0ba4 \u0b95\u0bc1\u0bb3\u0bc1\u0b95\u0bcd\u0b95\u0bc7\u0bbe\u0bb8\u0bcd \u0b85\u0bb3\u0bb5\u0bc1\u0b95\u0bb3\u0bc8 \u0baa\u0bbe\u0ba4\u0bbf\u0b95\u0bcd\u0b95\u0bbf\u0bb1\u0ba4\u0bc1 ?";
            // Tamil btn2 uses the system font. btn1 for Tamil uses the tamil asset font.
            btn2.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
            btn2.setText("\u0b85\u0ba4\u0bbf\u0b95 \u0ba8\u0bbe\u0bb0\u0bcd\u0b9a\u0bcd\u0b9a\u0ba4\u0bcd\u0ba4\u0bc1 \u0ba8\u0bbf\u0bb1\u0bc8\u0ba8\u0bcd\u0ba4 \u0b89\u0ba3\u0bb5\u0bc1");
            // setTextSize(float) is in scaled pixels and overrides the layout size for this button
            // only. Telugu does the same, so these two longer labels get a smaller size.
            btn2.setTextSize(14);
        }
        else if (language.equals("Kannada"))
        {
            category1 = "\u0cb0\u0c95\u0ccd\u0ca4\u0ca6\u0cb2\u0ccd\u0cb2\u0cbf\u0cb0\u0cc1\u0cb5 \u0cb8\u0c95\u0ccd\u0c95\u0cb0\u0cc6 \u0caa\u0ccd\u0cb0\u0cae\u0cbe\u0ca3\u0ca6 \u0cae\u0cc7\u0cb2\u0cc6 \u0ca8\u0cbe\u0cb0\u0cbf\u0ca8\u0c82\u0cb6 \u0cb9\u0cc7\u0c97\u0cc6 \u0caa\u0cb0\u0cbf\u0ca3\u0cbe\u0cae\u0c95\u0cbe\u0cb0\u0cbf\u0caf\u0cbe\u0c97\u0cbf\u0ca6\u0cc6?";
            // kannada1 here is the same BRHKND.TTF asset noted at btn1, chosen separately from
            // btn1's kannada.
            btn2.setTypeface(kannada1,Typeface.BOLD);
            btn2.setText("\u00ba\u00c9Z\u00c0\u00c4\u00d1 \u00a5s\u00c9\u00ca\u00a7g\u00ef Eg\u00c0\u00c4\u00aa\u00c0 D\u00ba\u00c1g\u00c0");
        }
        else if (language.equals("Telugu"))
        {
            category1 = "\u0c2c\u0c4d\u0c32\u0c21\u0c4d \u0c17\u0c4d\u0c32\u0c42\u0c15\u0c4b\u0c1c\u0c4d \u0c38\u0c4d\u0c25\u0c3e\u0c2f\u0c3f\u0c32\u0c28\u0c41 \u0c2a\u0c40\u0c1a\u0c41\u0c2a\u0c26\u0c3e\u0c30\u0c4d\u0c25\u0c3e\u0c32\u0c41 \u0c0e\u0c32\u0c3e \u0c2a\u0c4d\u0c30\u0c2d\u0c3e\u0c35\u0c3f\u0c24\u0c02 \u0c1a\u0c47\u0c38\u0c4d\u0c24\u0c3e\u0c2f\u0c3f?";
            btn2.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
            btn2.setText("\u0c2a\u0c40\u0c1a\u0c41 \u0c2a\u0c26\u0c3e\u0c30\u0c4d\u0c25\u0c3e\u0c32\u0c41 \u0c0e\u0c15\u0c4d\u0c15\u0c41\u0c35\u0c17\u0c3e \u0c32\u0c2d\u0c3f\u0c02\u0c1a\u0c41 \u0c06\u0c39\u0c3e\u0c30\u0c02 ");
            btn2.setTextSize(14);
        }
        else if (language.equals("Oriya"))
        {
            category1 = "\u0b16\u0b3e\u0b26\u0b4d\u0b5f\u0b24\u0b28\u0b4d\u0b24\u0b41 \u0b15\u0b3f\u0b2a\u0b30\u0b3f \u0b2d\u0b3e\u0b2c\u0b30\u0b47 \u0b30\u0b15\u0b4d\u0b24 \u0b36\u0b30\u0b4d\u0b15\u0b30\u0b3e \u0b38\u0b4d\u0b24\u0b30\u0b15\u0b41 \u0b2a\u0b4d\u0b30\u0b2d\u0b3e\u0b2c\u0b3f\u0b24 \u0b15\u0b30\u0b3f\u0b25\u0b3e\u0b0f? ";
            // Oriya btn2 uses oriya1 (kalinga.ttf), while btn1 uses oriya. Both come from the font
            // loading above.
            btn2.setTypeface(oriya1,Typeface.BOLD);
            btn2.setText("\u0b05\u0b27\u0b3f\u0b15 \u0b24\u0b28\u0b4d\u0b24\u0b41\u0b2f\u0b41\u0b15\u0b4d\u0b24 \u0b16\u0b3e\u0b26\u0b4d\u0b5f");
        }
        else if (language.equals("Bengali"))
        {
            category1 = "\u09ab\u09be\u0987\u09ac\u09be\u09b0 \u0995\u09c0\u09ad\u09be\u09ac\u09c7 \u09b0\u0995\u09cd\u09a4\u09c7\u09b0 \u0997\u09cd\u09b2\u09c1\u0995\u09cb\u099c\u09c7\u09b0 \u09ae\u09be\u09a4\u09cd\u09b0\u09be\u0995\u09c7 \u09aa\u09cd\u09b0\u09ad\u09be\u09ac\u09bf\u09a4 \u0995\u09b0\u09c7?";
            btn2.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
            btn2.setText("\u0985\u09a7\u09bf\u0995 \u09ab\u09be\u0987\u09ac\u09be\u09b0\u09af\u09c1\u0995\u09cd\u09a4 \u0996\u09be\u09a6\u09cd\u09af");
        }
        else if (language.equals("Marathi"))
        {
            category1 = "\u0924\u0902\u0924\u0941\u092e\u092f \u092a\u0926\u093e\u0930\u094d\u0925 \u0930\u0915\u094d\u0924\u093e\u0924\u0940\u0932 \u0938\u093e\u0916\u0930\u0947\u091a\u094d\u092f\u093e \u092a\u093e\u0924\u0933\u0940\u0935\u0930 \u0915\u0938\u093e \u092a\u0930\u093f\u0923\u093e\u092e \u0915\u0930\u0924\u093e\u0924?";
            btn2.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
            btn2.setText("\u0909\u091a\u094d\u091a \u092b\u093e\u092f\u092c\u0930\u091a\u0947 \u0905\u0928\u094d\u0928 \u092a\u0926\u093e\u0930\u094d\u0925");
        }
        else if (language.equals("Malayalam"))
        {
            category1 = "\u0d0e\u0d19\u0d4d\u0d19\u0d28\u0d46\u0d2f\u0d3e\u0d23\u0d4d \u0d2c\u0d4d\u0d32\u0d21\u0d4d \u0d17\u0d4d\u0d32\u0d42\u0d15\u0d4d\u0d15\u0d4b\u0d38\u0d4d \u0d05\u0d33\u0d35\u0d41\u0d15\u0d33\u0d46 \u0d2b\u0d48\u0d2c\u0d7c \u0d38\u0d4d\u0d35\u0d3e\u0d27\u0d40\u0d28\u0d3f\u0d15\u0d4d\u0d15\u0d41\u0d28\u0d4d\u0d28\u0d24\u0d4d?";
            // As with Hindi, no typeface or size is set, so the Malayalam btn2 label uses the
            // layout defaults.
            btn2.setText("\u0d2b\u0d48\u0d2c\u0d30\u0d4d\u200d \u0d09\u0d2f\u0d30\u0d4d\u0d28\u0d4d\u0d28\u0d35 \u0d05\u0d33\u0d35\u0d3f\u0d32\u0d41\u0d33\u0d4d\u0d33 \u0d2d\u0d15\u0d4d\u0d37\u0d23\u0d02");
        }

        // Connectivity is sampled by each click handler below.

        btn1.setOnClickListener(new View.OnClickListener() {
            // Reads category when clicked. Because onCreate assigns it exactly once before this
            // listener is attached, each tap sends the same value.
            @Override
            public void onClick(View v) {
                // Stored in the field, then read on the next line. The handler acts on this fresh
                // sample, not on any earlier value.
                isInternetPresent = cd.isConnectingToInternet();
                if (isInternetPresent) {
                    Intent intn = new Intent(Patient_diet_selection.this, Patient_diet_tips_activity.class);
                    // Both buttons use the same key "category", so the tips screen can tell them
                    // apart only by the string's value.
                    intn.putExtra("category", category);
                    startActivity(intn);
                } else {
                    // The toast uses the application context, so it stays visible after finish()
                    // below closes this activity.
                    Toast.makeText(getApplicationContext(), "Connect to internet to view the tips", Toast.LENGTH_SHORT).show();
                    // Closing the screen when offline means the user reopens it after reconnecting.
                    finish();
                }
            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as btn1's handler: sample connectivity, then branch. Only the extra
                // sent differs.
                isInternetPresent = cd.isConnectingToInternet();
                if (isInternetPresent) {
                    Intent intn = new Intent(Patient_diet_selection.this, Patient_diet_tips_activity.class);
                    // Sends category1, not btn2's visible label. For English the receiver gets the
                    // fiber question string.
                    intn.putExtra("category", category1);
                    startActivity(intn);
                } else {
                    Toast.makeText(getApplicationContext(), "Connect to internet to view the tips", Toast.LENGTH_SHORT).show();
                    // Closes the screen just as btn1's offline branch does. Either button
                    // therefore ends this activity when there is no connection.
                    finish();
                }
            }
        });
    }
}
