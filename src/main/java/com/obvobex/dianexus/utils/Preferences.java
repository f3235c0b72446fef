package com.obvobex.dianexus.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences file, as the tips-board parser opens it.
 */
public class Preferences {

    private SharedPreferences pref;

    public Preferences(Context context) {
        // Any other code that opens "Dianexus" in this app reads and writes the same file.
        pref = context.getSharedPreferences("Dianexus", Context.MODE_PRIVATE);
    }
}
