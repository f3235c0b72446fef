/*
 * Shows an expandable list of regional meal groups in the patient's language and opens a tips
 * screen for each region. onCreate picks the group-to-items map for the session language from
 * Data_provider. It turns the map's keys into the ordered group list and hands both to
 * ZoneAdapter. A child-click listener then maps group positions 0 to 3 to the North, South, East
 * and West tips screens.
 */
package com.obvobex.dianexus.patientActivity.dietTips;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.Patient_Session;
import com.obvobex.dianexus.util.ZoneAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class Patient_meal_advisor extends AppCompatActivity {
    ExpandableListView ellist;
    List<String> llist;
    ZoneAdapter adapter;
    /**
     * A LinkedHashMap keeps insertion order, so the group positions seen by the click listener
     * follow the order in which Data_provider added the keys.
     */
    LinkedHashMap<String, List<String>> zone_list;
    Patient_Session sessionn;
    String language, eng, hindi;
    Button north,south,east,west;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_meal_advisor);

        sessionn = new Patient_Session(getApplicationContext());
        getSupportActionBar().setTitle(sessionn.getDoctorName());
        HashMap<String, String> user = sessionn.getUserDetails();
        // Same session language key as the diet tips screen; each spelling below selects one
        // Data_provider map.
        language = user.get("language");

        ellist = (ExpandableListView) findViewById(R.id.expandableListView);
        Data_provider dp = new Data_provider();
        if (language.equals("English")) {
            zone_list = dp.getInfo();
            System.out.println("teeext " + zone_list);
        }
        else if(language.equals("Hindi"))
            zone_list=dp.getInfo_h();
        else if(language.equals("Punjabi"))
            zone_list=dp.getInfo_p();
        else if(language.equals("Marathi"))
            zone_list=dp.getInfo_ma();
        else if(language.equals("Gujarati"))
            zone_list=dp.getInfo_g();
        else if(language.equals("Bengali"))
            zone_list=dp.getInfo_b();
        else if(language.equals("Tamil"))
            zone_list=dp.getInfo_ta();
        else if(language.equals("Telugu"))
            zone_list=dp.getInfo_te();
        else if(language.equals("Kannada"))
            zone_list=dp.getInfo_k();
        else if(language.equals("Malayalam"))
            zone_list=dp.getInfo_mm();
        else if(language.equals("Oriya"))
            zone_list=dp.getInfo_o();
        // Built from keySet in insertion order, so llist.get(0) is group position 0 in the list.
        llist = new ArrayList<String>(zone_list.keySet());
        adapter = new ZoneAdapter(this, zone_list, llist);
        ellist.setAdapter(adapter);
        // Only child 0 of groups 0 to 3 starts an activity; any other group or child position is
        // ignored.
        ellist.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Intent i;
                if (groupPosition == 0) {
                    switch (childPosition) {
                        case 0:
                            i = new Intent(Patient_meal_advisor.this, North_tips.class);
                            startActivity(i);
                            break;
                    }
                }
                else if (groupPosition == 1) {
                    switch (childPosition) {
                        case 0:
                            i = new Intent(Patient_meal_advisor.this, South_tips.class);
                            startActivity(i);
                            break;
                    }
                }
                else if (groupPosition == 2) {
                    switch (childPosition) {
                        case 0:
                            i = new Intent(Patient_meal_advisor.this, East_tips.class);
                            startActivity(i);
                            break;
                    }
                }
                else if (groupPosition == 3) {
                    switch (childPosition) {
                        case 0:
                            i = new Intent(Patient_meal_advisor.this, West_tips.class);
                            startActivity(i);
                            break;
                    }
                }

                // Returning false reports the click as not handled, so the list view's default
                // child-click handling still runs.
                return false;
            }
        });
    }
}
