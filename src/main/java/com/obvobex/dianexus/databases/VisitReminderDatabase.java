/*
 * Keeps doctor-visit reminders in one SQLite table and converts its rows to and from
 * VisitReminderModel. Each row has an auto-incremented id, doctor name, date, time, a millisecond
 * timestamp and a reminds-before value. The helper creates the table on first open, and insert,
 * update and delete each use a writable handle and close it afterwards. The two readers build
 * models from cursor positions that follow the column order in onCreate. Update and delete match
 * rows by the model's id, so the model should come from one of the readers.
 */
package com.obvobex.dianexus.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obvobex.dianexus.util.VisitReminderModel;

import java.util.ArrayList;
import java.util.List;

public class VisitReminderDatabase extends SQLiteOpenHelper {

    //Database name and version
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "visitReminderDatabase";
    //Table names
    private static final String TABLE_VISIT_REMINDER = "visit_reminder_items";
    //Table columns(allowed fields)
    public static  final String KEY_ID = "id";
    public static final String KEY_DOCTOR_NAME = "doctorName";
    public static final String KEY_SET_DATE="set_date";
    public static final String KEY_SET_TIME="set_time";
    public static final String KEY_TIME_MILLISECONDS="time_in_milliseconds";
    public static final String KEY_REMINDS_BEFORE_TIME="reminds_before_time";





    public VisitReminderDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);


    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //Create the tables
        String CREATE_VISIT_REMINDER_TABLE = "CREATE TABLE " + TABLE_VISIT_REMINDER + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_DOCTOR_NAME + " TEXT,"+ KEY_SET_DATE+ " TEXT,"+ KEY_SET_TIME+ " TEXT,"+ KEY_TIME_MILLISECONDS+ " INTEGER,"+ KEY_REMINDS_BEFORE_TIME+ " TEXT"+")";
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row; the millisecond column
        // is the only other integer column.
        db.execSQL(CREATE_VISIT_REMINDER_TABLE); //Create table

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops and rebuilds only when the requested version equals DATABASE_VERSION, and in doing
        // so loses all stored visits.
        if (newVersion == DATABASE_VERSION) {
            // Drop the old table
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_VISIT_REMINDER);
            onCreate(db); //Re-create table


        }

    }

    //-----------------Operations----------------------//

    //Insert Item
    public void addVisitReminderItem(VisitReminderModel visitReminderModel){
        //Need a writable db.
        SQLiteDatabase db = this.getWritableDatabase();
        //Set values to inserted with the column names
        ContentValues values=new ContentValues();
        // The id is omitted so SQLite assigns the next one; insertOrThrow turns a failed insert
        // into an SQLException.
        values.put(KEY_DOCTOR_NAME,visitReminderModel.getDoctorName());
        values.put(KEY_SET_DATE, visitReminderModel.getDate());
        values.put(KEY_SET_TIME,visitReminderModel.getTime());
        values.put(KEY_TIME_MILLISECONDS,visitReminderModel.getTimeInMilliseconds());
        values.put(KEY_REMINDS_BEFORE_TIME,visitReminderModel.getRemindsBefore());
        //Do insert
        db.insertOrThrow(TABLE_VISIT_REMINDER, null, values);
        //Close the db.
        db.close();


    }
    //Retrieve/select all(get)


    public List<VisitReminderModel> getAllVisitReminders() {
        List<VisitReminderModel> list=new ArrayList<VisitReminderModel>();
        // SELECT * yields columns in table order, which matches the fixed indexes used below.
        String selectQuery = "SELECT * FROM " + TABLE_VISIT_REMINDER;
        //Need a readable database
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            // Runs once per row; an empty table skips the loop and returns an empty list.
            do {
                VisitReminderModel visitReminderModel = new VisitReminderModel();
                visitReminderModel.setId(Integer.parseInt(cursor.getString(0)));
                visitReminderModel.setDoctorName((cursor.getString(1)));
                visitReminderModel.setDate(cursor.getString(2));
                visitReminderModel.setTime(cursor.getString(3));
                // The timestamp is fetched as text and parsed back to a long, e.g. "90000" becomes
                // 90000L; a NULL in that column would make parseLong throw.
                visitReminderModel.setTimeInMilliseconds(Long.parseLong(cursor.getString(4)));
                visitReminderModel.setRemindsBefore(cursor.getString(5));


                list.add(visitReminderModel);
            } while (cursor.moveToNext());
        }

        if(cursor!=null)

        {
            cursor.close();
        }

        return list;


    }
    //Fetch a visit reminder by id



    public VisitReminderModel getVisitReminderById(int id ){

        VisitReminderModel visitReminderModel=null;
        SQLiteDatabase database=this.getReadableDatabase();


        // Asks for the row with this id, with the columns listed in the same order the constructor
        // below takes them.
        Cursor cursor = database.query(TABLE_VISIT_REMINDER,
                new String[]{ KEY_ID,KEY_DOCTOR_NAME,KEY_SET_DATE,
                        KEY_SET_TIME, KEY_TIME_MILLISECONDS,
                        KEY_REMINDS_BEFORE_TIME}, KEY_ID+ "= ?",
                new String[]{String.valueOf(id)},null,null,null,null);
        // Walks every returned row but builds the model only on the first. With a unique id there
        // is at most one row, and with none the method returns null.
        while(cursor.moveToNext())
        {
            if(cursor.isFirst()){
                visitReminderModel=new VisitReminderModel(Integer.parseInt(cursor.getString(0)),cursor.getString(1),cursor.getString(2),cursor.getString(3),Long.parseLong(cursor.getString(4)),cursor.getString(5));
            }
        }

        if(cursor!=null)

        {
            cursor.close();
        }
        return visitReminderModel;
    }
    //Update a given visit Reminder

    public int updateVisitReminders(VisitReminderModel visitReminderModel){

        //Writable db needed
        SQLiteDatabase db = this.getWritableDatabase();
        //Set values to inserted with the column names
        ContentValues values = new ContentValues();
        values.put(KEY_DOCTOR_NAME, visitReminderModel.getDoctorName());
        values.put(KEY_SET_DATE, visitReminderModel.getDate());
        values.put(KEY_SET_TIME,visitReminderModel.getTime());
        // These are the same five columns as the insert, only put in a different order, which
        // ContentValues does not care about.
        values.put(KEY_REMINDS_BEFORE_TIME,visitReminderModel.getRemindsBefore());
        values.put(KEY_TIME_MILLISECONDS,visitReminderModel.getTimeInMilliseconds());

        //update row
        int update_status = db.update(TABLE_VISIT_REMINDER, values, KEY_ID + " = ?",
                new String[]{String.valueOf(visitReminderModel.getId())});
        //close database
        db.close();
        // Returns 1 when a row with the model's id was changed and 0 when no such row exists.
        return update_status;


    }
    //Delete a given Visit Reminder Entry

    public void deleteVisitReminderItem(VisitReminderModel visitReminderModel){

        SQLiteDatabase db = this.getWritableDatabase();
        // Matches on the model's id alone; an unknown id deletes nothing.
        db.delete(TABLE_VISIT_REMINDER, KEY_ID + " = ?",
                new String[]{String.valueOf(visitReminderModel.getId())});
        db.close();

    }


}
