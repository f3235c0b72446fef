/*
 * Stores pill reminders in one SQLite table, with an integer key and eight text columns, and maps
 * each row to and from PillReminderModel. The helper creates the table on first open. Add, update
 * and delete write through a writable handle, while the two readers build models from cursors by
 * column position. Those positions follow the column order fixed in onCreate, so a column added or
 * moved there must be matched in getAllPillReminders and getPillReminderById. Update and delete
 * find rows by the model's id, so the model must carry the id a read gave it.
 */
package com.obvobex.dianexus.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obvobex.dianexus.util.PillReminderModel;

import java.util.ArrayList;
import java.util.List;

public class PillReminderDatabase extends SQLiteOpenHelper {

    //Database name and version
    private static final int DATABASE_VERSION = 1;
    /**
     * File name of the database on the device; version 1 is handed to the helper and compared
     * again in onUpgrade.
     */
    private static final String DATABASE_NAME = "pillReminderDatabase";
    //Table names
    private static final String TABLE_PILL_REMINDER = "pill_reminder_items";
    //Table columns(allowed fields)
    private static final String KEY_ID = "_id";
    /**
     * The order of these columns in onCreate (id, drug name, dose, three intervals, three numbers)
     * sets the cursor positions 0 to 8 that both readers rely on.
     */
    private static final String KEY_DRUG_NAME = "drugName";
    private static final String KEY_DOSE = "dose";
    private static final String KEY_REMINDER_INTERVAL = "reminderInterval";
    private static final String KEY_REMINDER_INTERVAL1 = "reminderInterval1";
    private static final String KEY_REMINDER_INTERVAL2 = "reminderInterval2";
    private static final String KEY_SET_RANDOM_NUMBRER1 = "number1";
    private static final String KEY_SET_RANDOM_NUMBRER2 = "number2";
    private static final String KEY_SET_RANDOM_NUMBRER3 = "number3";

    public PillReminderDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);


    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //Create the tables
        String CREATE_PILL_REMINDER_TABLE = "CREATE TABLE " + TABLE_PILL_REMINDER + "(" + KEY_ID + " INTEGER PRIMARY KEY," + KEY_DRUG_NAME + " TEXT," + KEY_DOSE +
                " TEXT," + KEY_REMINDER_INTERVAL + " TEXT," + KEY_REMINDER_INTERVAL1 + " TEXT," + KEY_REMINDER_INTERVAL2 + " TEXT," + KEY_SET_RANDOM_NUMBRER1 + " TEXT,"
                + KEY_SET_RANDOM_NUMBRER2 + " TEXT," + KEY_SET_RANDOM_NUMBRER3 + " TEXT" + ")";

        // The id column is declared INTEGER PRIMARY KEY and is never given a value on insert, so
        // it takes the row id SQLite assigns.
        db.execSQL(CREATE_PILL_REMINDER_TABLE); //Create table

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops and rebuilds only when the requested version equals DATABASE_VERSION, and the drop
        // discards every stored reminder.
        if (newVersion == DATABASE_VERSION) {
            // Drop the old table
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_PILL_REMINDER);
            onCreate(db); //Re-create table


        }

    }

    //-----------------Operations----------------------//

    //Insert Item
    public void addPillReminderItem(PillReminderModel pillReminderModel) {
        //Need a writable db.
        SQLiteDatabase db = this.getWritableDatabase();
        //Set values to inserted with the column names
        ContentValues values = new ContentValues();
        // The id is left out so SQLite picks it. The insert below uses insertOrThrow, so a failed
        // insert surfaces as an SQLException rather than a -1 return.
        values.put(KEY_DRUG_NAME, pillReminderModel.getDrugName());
        values.put(KEY_DOSE, pillReminderModel.getDoseQuantity());
        values.put(KEY_REMINDER_INTERVAL, pillReminderModel.getReminderInterval());
        values.put(KEY_REMINDER_INTERVAL1, pillReminderModel.getReminderInterval1());
        values.put(KEY_REMINDER_INTERVAL2, pillReminderModel.getReminderInterval2());
        values.put(KEY_SET_RANDOM_NUMBRER1, pillReminderModel.getRandomNumber1());
        values.put(KEY_SET_RANDOM_NUMBRER2, pillReminderModel.getRandomNumber2());
        values.put(KEY_SET_RANDOM_NUMBRER3,pillReminderModel.getRandomNumber3());
        System.out.println(" databaseinsert" + pillReminderModel.getRandomNumber1() + " " + pillReminderModel.getRandomNumber2() + " " + pillReminderModel.getRandomNumber3());

        //Do insert

        db.insertOrThrow(TABLE_PILL_REMINDER, null, values);


    }
    //Retrieve/select all(get)


    public List<PillReminderModel> getAllPillReminders() {
        List<PillReminderModel> list = new ArrayList<PillReminderModel>();
        // SELECT * returns columns in table order, so index 0 is the id and index 8 is number3.
        String selectQuery = "SELECT * FROM " + TABLE_PILL_REMINDER;
        //Need a readable database
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            // moveToFirst is false on an empty table, so the loop is skipped and an empty list,
            // never null, is returned.
            do {
                PillReminderModel pillReminderModel = new PillReminderModel();
                // The id is fetched as text and parsed back, since SQLite hands the integer key
                // over as its decimal string, e.g. 7 comes back as "7".
                pillReminderModel.setId(Integer.parseInt(cursor.getString(0)));
                pillReminderModel.setDrugName((cursor.getString(1)));
                pillReminderModel.setDoseQuantity(cursor.getString(2));
                pillReminderModel.setReminderInterval(cursor.getString(3));
                pillReminderModel.setReminderInterval1(cursor.getString(4));
                pillReminderModel.setReminderInterval2(cursor.getString(5));
                pillReminderModel.setRandomNumber1(cursor.getString(6));
                pillReminderModel.setRandomNumber2(cursor.getString(7));
                pillReminderModel.setRandomNumber3(cursor.getString(8));
                list.add(pillReminderModel);
            } while (cursor.moveToNext());
        }
        cursor.close();


        return list;


    }

    //Fetch a pill reminder by id, or null when no reminder has it
    public PillReminderModel getPillReminderById(int id) {


        SQLiteDatabase database = this.getReadableDatabase();
        // Selects only the row whose id matches, with the id bound as a string argument.
        Cursor cursor = database.query(TABLE_PILL_REMINDER, new String[]{KEY_ID,
                        KEY_DRUG_NAME, KEY_DOSE, KEY_REMINDER_INTERVAL, KEY_REMINDER_INTERVAL1, KEY_REMINDER_INTERVAL2, KEY_SET_RANDOM_NUMBRER1, KEY_SET_RANDOM_NUMBRER2,
                        KEY_SET_RANDOM_NUMBRER3
                }, KEY_ID + "= ?",
                new String[]{String.valueOf(id)}, null, null, null);

        // no row has this id, e.g. after it was deleted
        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        // Constructor arguments follow the query's column list from position 1 onward; the id is
        // set separately below.
        PillReminderModel pillReminderModel = new PillReminderModel(cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8));
        // Here the id column is found by name rather than by fixed position; for this query both
        // give index 0.
        int columnIndex = cursor.getColumnIndexOrThrow(KEY_ID);
        pillReminderModel.setId(cursor.getInt(columnIndex));

        if(cursor!=null){
        System.out.println(" databaseDisplayByID" + pillReminderModel.getRandomNumber1() + " " + pillReminderModel.getRandomNumber2() + " " + pillReminderModel.getRandomNumber3());

        }
        cursor.close();
        return pillReminderModel;
    }

    //Update a given set reminder entry
    public int updatePillReminder(PillReminderModel pillReminderModel) {
        //Writable db needed
        SQLiteDatabase db = this.getWritableDatabase();
        //Set values to inserted with the column names
        ContentValues values = new ContentValues();
        // Rewrites all eight data columns from the model, so any field left null in the model is
        // stored as NULL.
        values.put(KEY_DRUG_NAME, pillReminderModel.getDrugName());
        values.put(KEY_DOSE, pillReminderModel.getDoseQuantity());
        values.put(KEY_REMINDER_INTERVAL, pillReminderModel.getReminderInterval());
        values.put(KEY_REMINDER_INTERVAL1, pillReminderModel.getReminderInterval1());
        values.put(KEY_REMINDER_INTERVAL2, pillReminderModel.getReminderInterval2());
        values.put(KEY_SET_RANDOM_NUMBRER1, pillReminderModel.getRandomNumber1());
        values.put(KEY_SET_RANDOM_NUMBRER2, pillReminderModel.getRandomNumber2());
        values.put(KEY_SET_RANDOM_NUMBRER3,pillReminderModel.getRandomNumber3());
        //update row
        int update_status = db.update(TABLE_PILL_REMINDER, values, KEY_ID + " = ?",
                new String[]{String.valueOf(pillReminderModel.getId())});
        //close database
        db.close();
        System.out.println(" databaseUpdate" + pillReminderModel.getRandomNumber1() + " " + pillReminderModel.getRandomNumber2()+" "+pillReminderModel.getRandomNumber3() + "," + update_status);

        // Returns the number of rows changed: 1 when a row has the model's id and 0 when none
        // does, since ids are unique.
        return update_status;


    }
    //Delete a given Pill Reminder Entry

    public void deletePillReminderItem(PillReminderModel pillReminderModel) {

        // Deletes by the model's id alone and ignores its other fields; an id with no row leaves
        // the table unchanged.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_PILL_REMINDER, KEY_ID + " = ?",
                new String[]{String.valueOf(pillReminderModel.getId())});
        db.close();

    }


}
