/*
 * Shows two buttons labelled in the patient's saved language and, when one is tapped, opens
 * DosActivity with that button's label as its "category" extra. onCreate reads the language from
 * Patient_Session's user details and sets the action bar title to the stored doctor name. It then
 * loads the bundled fonts and sets each button's text and, for some languages, a bold custom
 * typeface. The labels are kept in the category and category1 fields, which the click listeners
 * read later, so the value sent is the text chosen here. Each tap checks connectivity first;
 * without a connection the screen shows a toast and closes.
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

public class Patient_diabetes_dos extends AppCompatActivity {

    /**
     * Created in onCreate and queried by both click listeners at tap time.
     */
    ConnectionDetector cd;
    /**
     * Each listener assigns this before reading it, so the initial false is never what decides a
     * tap.
     */
    Boolean isInternetPresent = false;
    /**
     * Supplies the language and the doctor name read in onCreate.
     */
    Patient_Session sessionn;
    /**
     * Label of the first button, sent unchanged as the "category" extra; it stays null for a
     * language that none of the branches match.
     */
    String category;
    /**
     * Same role as category, for the second button.
     */
    String category1;
    Button foot,hypo;
    String language,lname1;
    int count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_diabetes_dos);
        cd = new ConnectionDetector(this);
        sessionn=new Patient_Session(getApplicationContext());
        HashMap<String, String> user;
        // The language comes from the "language" key of this map; if that key is missing, language
        // is null and the first equals call below throws a NullPointerException.
        user=sessionn.getUserDetails();
        getSupportActionBar().setTitle(sessionn.getDoctorName());
        language=user.get("language");
        // Every font is loaded on each onCreate, whatever the language; createFromAsset throws if
        // a path doesn't exist under assets, so these file names, spaces and case included, must
        // match the bundled files exactly.
        Typeface tamil = Typeface.createFromAsset(this.getAssets(), "fonts/brhtamrn_0.ttf");
        Typeface bengali = Typeface.createFromAsset(this.getAssets(), "fonts/WBAN7001.TTF");
        Typeface kannada = Typeface.createFromAsset(this.getAssets(), "fonts/Nudi 01 e--kannada fonts.ttf");
        Typeface telugu=Typeface.createFromAsset(this.getAssets(),"fonts/brhtelrn.ttf");
        Typeface malyalam=Typeface.createFromAsset(this.getAssets(),"fonts/Keralite.ttf");
        Typeface kannada1=Typeface.createFromAsset(this.getAssets(),"fonts/Kartika.ttf");
        Typeface oriya=Typeface.createFromAsset(this.getAssets(),"fonts/BRHORI- oriya fonts.TTF");
        Typeface oriya1=Typeface.createFromAsset(this.getAssets(),"fonts/kalinga.ttf");
        Typeface punjabi=Typeface.createFromAsset(this.getAssets(),"fonts/AnmolLipi.ttf");
        Typeface punjabi1=Typeface.createFromAsset(this.getAssets(),"fonts/Raavi.ttf");
        Typeface marathi=Typeface.createFromAsset(this.getAssets(),"fonts/k0100m--marathi fonts -.TTF");
        Typeface gujarati=Typeface.createFromAsset(this.getAssets(),"fonts/mfguj016-- gujarati fonts.TTF");
        Typeface gujarati1=Typeface.createFromAsset(this.getAssets(),"fonts/shruti-gujarati_fonts.ttf");
        Typeface hindi=Typeface.createFromAsset(this.getAssets(),"fonts/KRDV010___hindi_fonts.TTF");
        // Language matching here and below uses exact, case-sensitive equals, so a value such as
        // "english" falls through every branch.
        if(language.equals("English")){
            lname1="";
        }
        else if(language.equals("Hindi")){
            lname1="KRDV010 hindi";
        }
        else if(language.equals("Punjabi")){
            lname1="AnmolLipi";
        }
        else if(language.equals("Gujarati")) {
            lname1 = "gujarati fonts";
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
        else if(language.equals("Malayalam")){
            lname1="Keralite";
        }
        // Hindi and Marathi get Unicode text in the button's existing typeface, and English gets
        // plain text. Every other branch pairs a string with the specific font it is set in, so
        // the string and its typeface must be changed together.
        foot=(Button)findViewById(R.id.btn_dos_1);
        if(language.equals("English")){
            category="Foot care";
            foot.setText(category);
        }
        else if(language.equals("Hindi")){
            category="पैरों की देखभाल";
            foot.setText(category);
        }
        else if(language.equals("Punjabi")){
            category="pYrW dI dyKBwl";
            // Typeface.BOLD requests bold on top of the custom typeface.
            foot.setTypeface(punjabi, Typeface.BOLD);
            foot.setText(category);
        }
        else if(language.equals("Gujarati")){
            category="5UGL SF/\u201c";
            foot.setTypeface(gujarati, Typeface.BOLD);
            foot.setText(category);
        }
        else if(language.equals("Tamil")){
            category="\u00c0\u00a1\u00be \u00c0\u00a1\u00d0\u00b8\u00a1\u00f4\u00d2";
            foot.setTypeface(tamil, Typeface.BOLD);
            foot.setText(category);
        }
        else if(language.equals("Kannada")){
            category="\u00a5\u00c1z\u00c0z\u00c0 Dg\u00c9\u00caP\u00c9";
            foot.setTypeface(kannada, Typeface.BOLD);
            foot.setText(category);
        }
        else if(language.equals("Telugu")){
                category="q\u00b8l\u00b8v \u00b6\u00aaA\u00b1\u00b5\u00b0\u00b5g";
            foot.setTypeface(telugu, Typeface.BOLD);
            foot.setText(category);
        }
        else if(language.equals("Oriya")){
            category="f\u00c7cl j\u00ede";
            foot.setTypeface(oriya, Typeface.BOLD);
            foot.setText(category);
        }
        else if(language.equals("Bengali")){
            category="\u0161\u00e0\u00ec\u00da\u00b9 \u2122\u00e2\u00a5";
            foot.setTypeface(bengali, Typeface.BOLD);
            foot.setText(category);
        }
        else if(language.equals("Marathi")){
            category="पायांची काळजी";
            foot.setText(category);
        }
        else if(language.equals("Malayalam")){
            category="\u00c9\u00de\u00c6 \u00c9\u00f8\u00df\u00ba\u00f8\u00c3\u00a2";
            foot.setTypeface(malyalam, Typeface.BOLD);
            foot.setText(category);
        }
        // The second button uses a different font set from the first. Punjabi, Gujarati and Oriya
        // use punjabi1, gujarati1 and oriya1. Hindi, Marathi and Malayalam set no typeface, so the
        // layout's stays in effect.
        hypo=(Button)findViewById(R.id.btn_dos_2);
        if(language.equals("English")){
            category1="Hypoglycemia";
            hypo.setText(category1);
        }
        else if(language.equals("Hindi")){
            category1="हाइपोग्लाइसीमिया";
            hypo.setText(category1);
        }
        else if(language.equals("Punjabi")){
            category1="ਹਾਈਪੋਗਲਿਸੇਮਿਆ";
            hypo.setTypeface(punjabi1,Typeface.BOLD);
            hypo.setText(category1);
        }
        else if(language.equals("Gujarati")){
            category1="હાઈપોગ્લાયસેમિયામાં";
            hypo.setTypeface(gujarati1,Typeface.BOLD);
            hypo.setText(category1);
        }
        else if(language.equals("Tamil")){
            category1="ஹைப்போகிளைசீமியா";
            // Typeface.DEFAULT with Typeface.BOLD draws this Unicode label in the system font, in
            // bold.
            hypo.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
            hypo.setText(category1);
        }
        else if(language.equals("Kannada")){
            // Kannada, like Tamil, Telugu and Bengali, uses Unicode here, which the legacy font of
            // its first-button label doesn't draw, so it keeps the system font.
            category1="\u0cb9\u0cc8\u0caa\u0ccb\u0c97\u0ccd\u0cb2\u0cc8\u0cb8\u0cbf\u0cae\u0cbf\u0caf\u0cbe";
            hypo.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
            hypo.setText(category1);
        }
        else if(language.equals("Telugu")){
            category1="హైపోగ్లైసీమియా";
            hypo.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
            hypo.setText(category1);
        }
        else if(language.equals("Oriya")){
            category1="ହାଇପୋଗ୍ଲାଇସେମିଆ";
            hypo.setTypeface(oriya1,Typeface.BOLD);
            hypo.setText(category1);
        }
        else if(language.equals("Bengali")){
            category1="\u09b9\u09be\u0987\u09aa\u09cb\u0997\u09cd\u09b2\u09be\u0987\u09b8\u09c7\u09ae\u09bf\u09df\u09be\u09b0";
            hypo.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
            hypo.setText(category1);
        }
        else if(language.equals("Marathi")){
            // The trailing space is part of the label, so it is also part of the extra DosActivity
            // receives.
            category1="अल्पशर्करा स्थिती ";
            hypo.setText(category1);
        }
        else if(language.equals("Malayalam")){
            category1="ഹൈപ്പോഗ്ലൈസീമിയ";
            hypo.setText(category1);
        }
        // Connectivity is checked on each tap, so a connection that drops or returns after the
        // screen opened is noticed.
        foot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, if the connection drops after the screen opened, this returns false
                // on the next tap and the else branch runs.
                isInternetPresent = cd.isConnectingToInternet();
                if(isInternetPresent){
                    // The extra is the translated label itself, not a language-independent key.
                    // Editing a label's text therefore changes the value DosActivity is given.
                    Intent inn = new Intent(Patient_diabetes_dos.this, DosActivity.class);
                    inn.putExtra("category", category);
                    startActivity(inn);
                }
                else{
                    Toast.makeText(getApplicationContext(),"Connect to internet to view the tips",Toast.LENGTH_SHORT).show();
                    // After the toast, finish closes this screen and returns to the activity
                    // beneath it, so the user has to come back here to retry.
                    finish();
                }
            }
        });
        hypo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same connectivity gate as the first button; both listeners read the shared
                // isInternetPresent field.
                isInternetPresent = cd.isConnectingToInternet();
                if(isInternetPresent){
                    Intent inn = new Intent(Patient_diabetes_dos.this, DosActivity.class);
                    // category1 is read when the tap happens, so it carries whatever onCreate
                    // stored, or null for an unmatched language.
                    inn.putExtra("category", category1);
                    startActivity(inn);
                }
                else{
                    Toast.makeText(getApplicationContext(),"Connect to internet to view the tips",Toast.LENGTH_SHORT).show();
                    // As with the first button, a tap while offline closes this screen instead of
                    // leaving it open.
                    finish();
                }
            }
        });
    }
}
