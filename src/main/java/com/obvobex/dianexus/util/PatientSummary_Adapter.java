package com.obvobex.dianexus.util;

import android.app.Activity;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * List rows of the doctor's patient search, one "name,mobile" string each.
 */
public class PatientSummary_Adapter extends ArrayAdapter<String> {

    public PatientSummary_Adapter(Activity activity, ArrayList<String> patients) {
        // Each row shows its string as it is in the platform's one-text layout, so the comma stays
        // visible.
        super(activity, android.R.layout.simple_list_item_1, patients);
    }
}
