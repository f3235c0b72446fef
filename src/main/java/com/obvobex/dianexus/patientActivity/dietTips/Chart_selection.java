/*
 * Shows two buttons that each open DietChart_activity, passing the extra "zones" as "n" for the
 * north button and "s" for the south button. The patient's language, read from Patient_Session,
 * decides whether the button labels are replaced by a fixed string drawn in one of the bundled
 * typefaces. DietChart_activity reads the same session language again to pick its chart image, so
 * the two screens agree only as long as both see the same session value.
 */
package com.obvobex.dianexus.patientActivity.dietTips;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.Patient_Session;

public class Chart_selection extends AppCompatActivity {

    Button northButton, southButton;
    Patient_Session sessionn;
    /**
     * Language name from the session's user details; it is compared case-sensitively against fixed
     * names such as "Bengali" and "Hindi", so any other spelling or case matches no branch.
     */
    String language;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart_selection);

        // The session supplies both the action bar title and the user details map.
        // getSupportActionBar is dereferenced directly, so the activity's theme has to provide an
        // action bar.
        sessionn = new Patient_Session(this);
        getSupportActionBar().setTitle(sessionn.getDoctorName());
        // The branches below call language.equals, so the user details must hold a "language"
        // entry; a missing entry would make the first comparison throw.
        language=sessionn.getUserDetails().get("language");

        // All eleven typefaces are loaded from assets on every creation, whatever the language, so
        // each listed font path has to exist in assets even though at most one of them is applied.
        Typeface tamil = Typeface.createFromAsset(getAssets(),"fonts/brhtamrn_0.ttf");
        Typeface bengali = Typeface.createFromAsset(getAssets(),"fonts/WBAN7001.TTF");
        Typeface kannada = Typeface.createFromAsset(getAssets(),"fonts/Nudi 01 e--kannada fonts.ttf");
        Typeface telugu = Typeface.createFromAsset(getAssets(),"fonts/brhtelrn.ttf");
        Typeface malyalam = Typeface.createFromAsset(getAssets(),"fonts/Keralite.ttf");
        Typeface oriya = Typeface.createFromAsset(getAssets(),"fonts/BRHORI- oriya fonts.TTF");
        Typeface assami = Typeface.createFromAsset(getAssets(),"fonts/kalinga.ttf");
        Typeface punjabi = Typeface.createFromAsset(getAssets(),"fonts/AnmolLipi.ttf");
        Typeface marathi = Typeface.createFromAsset(getAssets(),"fonts/k0100m--marathi fonts -.TTF");
        Typeface gujarati = Typeface.createFromAsset(getAssets(),"fonts/mfguj016-- gujarati fonts.TTF");
        Typeface hindi = Typeface.createFromAsset(getAssets(),"fonts/KRDV010___hindi_fonts.TTF");


        northButton =(Button) findViewById(R.id.north_chart_btn);
        southButton =(Button) findViewById(R.id.south_chart_btn);

        // Each branch pairs a label literal with one typeface and gives both buttons BOLD style;
        // keep each literal together with its typeface when editing. For a language matched by no
        // branch, such as "English", the buttons keep the text and font given by the layout.
        if (language.equals("Bengali"))
        {
            northButton.setText("l\u00a1\u00fcv\u00a1\u00b9");
            northButton.setTypeface(bengali,Typeface.BOLD);
            southButton.setText("\u0192[\u00db\u00a1o");
            southButton.setTypeface(bengali,Typeface.BOLD);
        }else if (language.equals("Gujarati"))
        {
            northButton.setText("GMY\"sp\u00f8Zf");
            northButton.setTypeface(gujarati,Typeface.BOLD);
            southButton.setText(";FpYsNl1F6f");
            southButton.setTypeface(gujarati,Typeface.BOLD);
        }else if (language.equals("Kannada"))
        {
            northButton.setText("Gv\u00c0\u00dbg\u00c0   \u00a8s\u00c1g\u00c0w\u00c3Ai\u00c0\u00c4");
            northButton.setTypeface(kannada,Typeface.BOLD);
            southButton.setText("z\u00c0Q\u00ebt   \u00a8s\u00c1g\u00c0w\u00c3Ai\u00c0\u00c4");
            southButton.setTypeface(kannada,Typeface.BOLD);
        }else if (language.equals("Tamil"))
        {
            northButton.setText("\u00c5\u00bc\u00ec\u00cc");
            northButton.setTypeface(tamil,Typeface.BOLD);
            southButton.setText("\u00a6\u00be\u00fc\u00cc");
            southButton.setTypeface(tamil,Typeface.BOLD);
        }else if (language.equals("Telugu"))
        {
            northButton.setText("Gh\u00b5\u00e5\u00b1\u00b5A");
            northButton.setTypeface(telugu,Typeface.BOLD);
            southButton.setText("l\u00b5\u00b0\u00bagA");
            southButton.setTypeface(telugu,Typeface.BOLD);
        }else if (language.equals("Malayalam"))
        {
            northButton.setText("\u00d5\u00bfA\u00ed");
            northButton.setTypeface(malyalam,Typeface.BOLD);
            southButton.setText("\u00e6\u00c4A\u00ed");
            southButton.setTypeface(malyalam,Typeface.BOLD);
        }else if (language.equals("Oriya"))
        {
            northButton.setText("D\u0153l");
            northButton.setTypeface(oriya,Typeface.BOLD);
            southButton.setText("cx\u00c8Z");
            southButton.setTypeface(oriya,Typeface.BOLD);
        }else if (language.equals("Marathi"))
        {
            northButton.setText("m\u00d9kj");
            northButton.setTypeface(marathi,Typeface.BOLD);
            southButton.setText("nf{k.k");
            southButton.setTypeface(marathi,Typeface.BOLD);
        }else if (language.equals("Punjabi"))
        {
            northButton.setText("au~qr");
            northButton.setTypeface(punjabi,Typeface.BOLD);
            southButton.setText("d~Kx");
            southButton.setTypeface(punjabi,Typeface.BOLD);
        }else if(language.equals("Hindi")){
            northButton.setText("m\u00d9kj");
            northButton.setTypeface(hindi,Typeface.BOLD);
            southButton.setText("nf{k.k");
            southButton.setTypeface(hindi,Typeface.BOLD);
        }

        // Both listeners start the same activity and differ only in the "zones" value.
        // DietChart_activity matches only "n" and "s", so any other value would leave its chart
        // unset.
        northButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent inn1=new Intent(Chart_selection.this,DietChart_activity.class);
                inn1.putExtra("zones","n");
                startActivity(inn1);
            }
        });

        southButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent inn2=new Intent(Chart_selection.this,DietChart_activity.class);
                inn2.putExtra("zones","s");
                startActivity(inn2);
            }
        });




    }
}
