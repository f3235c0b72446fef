/*
 * Shows two buttons naming yoga poses in the patient's chosen language and opens YogaActivity for
 * the one tapped. onCreate reads the language from the session, loads the font assets, and then
 * runs separate if-else chains on that language to set a font label, the first button and the
 * second button. The text put on each button is also stored in category or category1 and sent as
 * the "category" extra, so YogaActivity receives the localised pose name itself rather than a
 * fixed key. Each tap rechecks connectivity; without a connection it shows a toast and closes this
 * screen.
 */
package com.obvobex.dianexus.patientActivity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.ConnectionDetector;
import com.obvobex.dianexus.services.Patient_Session;

import java.util.HashMap;

public class Patient_yoga_tips extends AppCompatActivity {

    int count;
    public static final int progress_bar_type = 0;
    Button vriksh,pasch;
    ConnectionDetector cd;
    Boolean isInternetPresent = false;
    /**
     * category and category1 are set in onCreate and read later by the click listeners; they stay
     * null when the language matches no branch.
     */
    String category,category1,lname1,language;
    Patient_Session sessionn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_yoga_tips);
        cd = new ConnectionDetector(this);
        sessionn = new Patient_Session(getApplicationContext());
        HashMap<String, String> user = sessionn.getUserDetails();
        getSupportActionBar().setTitle(sessionn.getDoctorName());
        // The session must hold a language value, because every chain below calls equals on it
        // directly.
        language = user.get("language");

        // All fifteen typefaces are loaded on every creation whatever the language;
        // createFromAsset throws if a named asset file is not packaged.
        Typeface Tamil =Typeface.createFromAsset(getAssets(),"fonts/brhtamrn_0.ttf");
        Typeface Bengali =Typeface.createFromAsset(getAssets(),"fonts/WBAN7001.TTF");
        Typeface kannada =Typeface.createFromAsset(getAssets(),"fonts/Nudi 01 e--kannada fonts.ttf");
        Typeface telugu =Typeface.createFromAsset(getAssets(),"fonts/brhtelrn.ttf");
        Typeface telugu1 =Typeface.createFromAsset(getAssets(),"fonts/gautami.ttf");
        Typeface Malayalam =Typeface.createFromAsset(getAssets(),"fonts/Keralite.ttf");
        Typeface malayalam1 =Typeface.createFromAsset(getAssets(),"fonts/Kartika.ttf");
        Typeface oriya1=Typeface.createFromAsset(getAssets(),"fonts/BRHORI- oriya fonts.TTF");
        Typeface oriya2=Typeface.createFromAsset(getAssets(),"fonts/kalinga.ttf");
        Typeface punjabi1=Typeface.createFromAsset(getAssets(),"fonts/AnmolLipi.ttf");
        Typeface punjabi2=Typeface.createFromAsset(getAssets(),"fonts/Raavi.ttf");
        Typeface malathi=Typeface.createFromAsset(getAssets(),"fonts/k0100m--marathi fonts -.TTF");
        Typeface gujarati1=Typeface.createFromAsset(getAssets(),"fonts/mfguj016-- gujarati fonts.TTF");
        Typeface gujarati2=Typeface.createFromAsset(getAssets(),"fonts/shruti-gujarati_fonts.ttf");
        Typeface hindi1=Typeface.createFromAsset(getAssets(),"fonts/KRDV010___hindi_fonts.TTF");

        // The label chosen here has no effect on either button below; an unlisted language leaves
        // lname1 null.
        if (language.equals("English")) {
            lname1 = "";
        }  else if (language.equals("Hindi")) {
            lname1 = "KRDV010 hindi";
        } else if (language.equals("Punjabi")) {
            lname1 = "AnmolLipi";
        } else if (language.equals("Gujarati")) {
            lname1 = "gujarati fonts";
        } else if (language.equals("Tamil")) {
            lname1 = "brhtamrn 0";
        }  else if (language.equals("Kannada")) {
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
        // In this chain the branches that set an asset typeface pair the escaped text with that
        // typeface, so edit the string and the typeface together; English, Hindi and Marathi keep
        // the button's layout typeface.
        vriksh = (Button) findViewById(R.id.btn_yoga_1);
        if(language.equals("English")) {
            category="Vrikshasana";
            vriksh.setText(category);
        }
        else if (language.equals("Hindi")) {
            category="वृक्षासन";
            vriksh.setText(category);
        }
        else if (language.equals("Punjabi")) {
            category="ivRkS Awsn";
            vriksh.setTypeface(punjabi1, Typeface.BOLD);
            vriksh.setText(category);
        }
        else if (language.equals("Gujarati")) {
            category="વૃક્ષાસન";
            vriksh.setTypeface(gujarati2, Typeface.BOLD);
            vriksh.setText(category);
        }

        else if (language.equals("Tamil")) {
            category ="\u00f9\u00d5\u00ec\u201e\u00a1\u00ba\u00c9\u00a1";
            vriksh.setTypeface(Tamil, Typeface.BOLD);
            vriksh.setText(category);
        }
        else if (language.equals("Kannada")) {
            category ="\u00aa\u00c0\u00c8P\u00c1\u00eb\u00b8\u00c0\u00a3\u00c0";
            vriksh.setTypeface(kannada, Typeface.BOLD);
            vriksh.setText(category);
        }
        else if(language.equals("Telugu")) {
            category="\u00b6\u00a2\u00c5\u00a6\u00dbO\u00b8\u00b6\u00aa\u00b6mA";
            vriksh.setTypeface(telugu, Typeface.BOLD);
            vriksh.setText(category);
        }
        else if (language.equals("Oriya")) {
            category="g\u00ceL\u00c7se";
            vriksh.setTypeface(oriya1, Typeface.BOLD);
            vriksh.setText(category);
        }
        else if (language.equals("Bengali")) {
            category="\u00a4\u00f5\u00db\u00a1\u00e0\u00ce>\u00e0";
            vriksh.setTypeface(Bengali, Typeface.BOLD);
            vriksh.setText(category);
        }
        else if (language.equals("Marathi")) {
            // The trailing period is part of the value sent to YogaActivity.
            category="वृक्षासन.";
            vriksh.setText(category);
        }
        else if (language.equals("Malayalam")){
            category="\u00d5\u00e3f\u00de\u00d8\u00c8";
            vriksh.setTypeface(Malayalam, Typeface.BOLD);
            vriksh.setText(category);
        }
        // The second button uses different fonts from the first for several languages (punjabi2,
        // telugu1, oriya2), and some branches fall back to Typeface.DEFAULT in bold.
        pasch = (Button) findViewById(R.id.btn_yoga_2);
        if(language.equals("English")) {
            category1="Paschimottanasana";
            pasch.setText(category1);
        }
        else if (language.equals("Hindi")) {
            category1="पश्चिमोत्तनासन";
            pasch.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            pasch.setText(category1);
        }
        else if (language.equals("Punjabi")) {
            category1="ਪਸਚਿਮੋਤਾਸਨ";
            pasch.setTypeface(punjabi2, Typeface.BOLD);
            pasch.setText(category1);
        }
        else if (language.equals("Gujarati")) {
            // The trailing space is kept in the extra, so YogaActivity gets the name with it.
            category1="પશ્ચિમોત્તાનાસન ";
            pasch.setTypeface(gujarati2, Typeface.BOLD);
            pasch.setText(category1);
        }

        else if (language.equals("Tamil")) {
            category1="பஸ்சிமோத்தானாசனம்";
            pasch.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            pasch.setText(category1);
        }
        else if (language.equals("Kannada")) {
            category1="ಪಶ್ಚಿಮೋತ್ತಾಸನ";
            pasch.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            pasch.setText(category1);
        }
        else if(language.equals("Telugu")) {
            category1="పశ్చిమోత్తానాసనము ";
            pasch.setTypeface(telugu1, Typeface.BOLD);
            pasch.setText(category1);
        }
        else if (language.equals("Oriya")) {
            category1="ପଶ୍ଚିମୋତ୍ତାନାସନ";
            pasch.setTypeface(oriya2, Typeface.BOLD);
            pasch.setText(category1);
        }
        else if (language.equals("Bengali")) {
            category1="পশ্চিমোত্তনাসন";
            pasch.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            pasch.setText(category1);
        }
        else if (language.equals("Marathi")) {
            category1="पश्चिमोत्तानासन";
            pasch.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            pasch.setText(category1);
        }
        else if (language.equals("Malayalam")){
            category1="പശ്ചിമോത്താനാസനം";
            pasch.setText(category1);
        }

        // The listener reads category1 when tapped, so it sends whatever onCreate stored for the
        // language in use.
        pasch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked again at tap time, because it may have changed since the
                // screen opened.
                isInternetPresent = cd.isConnectingToInternet();
                if(isInternetPresent) {
                    Intent inn = new Intent(Patient_yoga_tips.this, YogaActivity.class);
                    inn.putExtra("category", category1);
                    startActivity(inn);

                }
                else{
                    Toast.makeText(getApplicationContext(), "Connect to internet to view the tips", Toast.LENGTH_SHORT).show();
                // Closing the screen returns the user to the previous one instead of leaving the
                // buttons active offline.
                finish();
                }
            }
        });

        vriksh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isInternetPresent = cd.isConnectingToInternet();
                if(isInternetPresent){
                    Intent inn = new Intent(Patient_yoga_tips.this, YogaActivity.class);
                    Log.d("cat...",category);
                    // YogaActivity gets the same localised string shown on this button under the
                    // "category" key.
                    inn.putExtra("category", category);
                    startActivity(inn);

                }
                else{
                    Toast.makeText(getApplicationContext(), "Connect to internet to view the tips", Toast.LENGTH_SHORT).show();
                    finish();
                }

            }

        });
    }

}
