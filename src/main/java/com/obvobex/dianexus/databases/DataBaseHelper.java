/*
 * Schema owner for the tips tables: creation runs the five CREATE statements held as constants in
 * LoginAdapter, and any version change drops those five tables and builds them again, discarding
 * their rows.
 */
package com.obvobex.dianexus.databases;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obvobex.dianexus.local_work.LoginAdapter;

/**
 * Opens LoginAdapter's database and creates its tips tables.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    /**
     * The database file name and version come from the caller; a version higher than the stored
     * one triggers onUpgrade.
     */
    public DataBaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(LoginAdapter.CREATE_DONT_DATABASE);
        db.execSQL(LoginAdapter.CREATE_DOS_DATABASE);
        db.execSQL(LoginAdapter.CREATE_EXERCISE_DATABASE);
        db.execSQL(LoginAdapter.CREATE_YOGA_DATABASE);
        db.execSQL(LoginAdapter.CREATE_DIET_DATABASE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String table : new String[]{"DIABETES_DONT", "DIABETES_DOS", "EXERCISE_TIPS", "YOGA_TIPS", "DIET_TIPS"}) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }
}
