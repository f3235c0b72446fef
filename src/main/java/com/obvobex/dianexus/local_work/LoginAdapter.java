/*
 * Wraps a SQLite database obtained from DataBaseHelper and gives insert and read helpers for five
 * tip tables that share one column layout, except DIET_TIPS, which has two detail columns. Callers
 * construct the adapter, call open() to get the writable handle, run inserts or queries, then call
 * close(); every data method uses the shared db field, so none work before open(). Each table has
 * an insert, an int reader for the SNO of the row with ID 1, a cursor reader filtered by L_NAME
 * and NAME, and a row counter. The CREATE_* strings hold the SQL definitions of those tables as
 * public constants.
 */
package com.obvobex.dianexus.local_work;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obvobex.dianexus.databases.DataBaseHelper;

public class LoginAdapter {
   DataBaseHelper dbHelper;
    Context con;
    /**
     * Null until open() assigns it. Each insert, query and close() dereferences it, so calling
     * them first throws NullPointerException.
     */
    SQLiteDatabase db;

    /**
     * ID is an autoincrement key, so the first row stored in a fresh table normally gets ID 1,
     * which the no-argument readers look up.
     */
    public static final String CREATE_DONT_DATABASE =  "create table DIABETES_DONT(" + " ID integer primary key autoincrement," +
            "SNO text," +
            "NAME  text," +
            "DETAILS text," +
            "IMAGE  blob," +
            "L_NAME text" +
            "); ";
    public static final String CREATE_DOS_DATABASE =  "create table DIABETES_DOS(" + " ID integer primary key autoincrement," +
            "SNO text," +
            "NAME  text," +
            "DETAILS text," +
            "IMAGE  blob," +
            "L_NAME text" +
            "); ";

    public static final String CREATE_EXERCISE_DATABASE =  "create table EXERCISE_TIPS(" + " ID integer primary key autoincrement," +
            "SNO text," +
            "NAME  text," +
            "DETAILS text," +
            "IMAGE  blob," +
            "L_NAME text" +
            "); ";

    public static final String CREATE_YOGA_DATABASE =  "create table YOGA_TIPS(" + " ID integer primary key autoincrement," +
            "SNO text," +
            "NAME  text," +
            "DETAILS text," +
            "IMAGE  blob," +
            "L_NAME text" +
            "); ";

    /**
     * Unlike the other four tables, detail text is split into DETAILS1 and DETAILS2, matching
     * insertDietTips.
     */
    public static final String CREATE_DIET_DATABASE =  "create table DIET_TIPS(" + " ID integer primary key autoincrement," +
            "SNO text," +
            "NAME  text," +
            "DETAILS1 text," +
            "DETAILS2 text," +
            "IMAGE  blob," +
            "L_NAME text" +
            "); ";
    /**
     * Database file name and schema version passed to DataBaseHelper when the adapter is built.
     */
    static final String DB_NAME = "myDB1.db";
    static final int DB_VERSION = 2;

    /**
     * Only builds the helper; no database handle exists until open() is called.
     */
    public LoginAdapter(Context c){
        con = c;
        dbHelper = new DataBaseHelper(c,DB_NAME, null, DB_VERSION);
    }

    /**
     * Returns this so a caller can chain construction and opening, e.g. new
     * LoginAdapter(ctx).open().
     */
    public LoginAdapter open() {
        this.db = dbHelper.getWritableDatabase();
        return this;
    }

    /**
     * Closes only the handle taken in open(); a later open() fetches it again from the helper.
     */
    public void close() {
        db.close();
    }

    /**
     * Exposes the raw handle for queries not covered here; it is null before open().
     */
    public SQLiteDatabase getDatabaseInstance(){
        return db;
    }

    /**
     * Stores one row with SQLite choosing the ID. The row id that insert() returns is not passed
     * back to the caller.
     */
    public void insertExerciseTips(String sno, String name, String details,byte[] image,String lname){
        ContentValues cv = new ContentValues();
        cv.put("SNO",sno);
        cv.put("NAME",name);
        cv.put("DETAILS",details);
        cv.put("IMAGE",image);
        cv.put("L_NAME",lname);
        db.insert("EXERCISE_TIPS",null,cv);

    }

    public void insertYogaTips(String sno, String name, String details,byte[] image,String lname){
        ContentValues cv = new ContentValues();
        cv.put("SNO",sno);
        cv.put("NAME",name);
        cv.put("DETAILS",details);
        cv.put("IMAGE",image);
        cv.put("L_NAME",lname);
        db.insert("YOGA_TIPS",null,cv);

    }

    public void insertDiabetesDos(String sno, String name, String details, byte[] image, String lname) {
        ContentValues cv = new ContentValues();
        cv.put("SNO",sno);
        cv.put("NAME",name);
        cv.put("DETAILS",details);
        cv.put("IMAGE",image);
        cv.put("L_NAME",lname);
        db.insert("DIABETES_DOS",null,cv);

    }

    public void insertDiabetesDont(String sno, String name, String details, byte[] image, String lname) {
        ContentValues cv = new ContentValues();
        cv.put("SNO",sno);
        cv.put("NAME",name);
        cv.put("DETAILS",details);
        cv.put("IMAGE",image);
        cv.put("L_NAME",lname);
        db.insert("DIABETES_DONT",null,cv);

    }

    /**
     * Same as the other inserts, but details1 and details2 go to the two diet detail columns.
     */
    public void insertDietTips(String sno, String name, String details1,String details2, byte[] image, String lname) {
        ContentValues cv = new ContentValues();
        cv.put("SNO",sno);
        cv.put("NAME",name);
        cv.put("DETAILS1",details1);
        cv.put("DETAILS2",details2);
        cv.put("IMAGE",image);
        cv.put("L_NAME",lname);
        db.insert("DIET_TIPS",null,cv);

    }

    /**
     * Returns SNO of the row with ID 1 as an int, or 0 when no such row exists; 0000 is an octal
     * literal equal to 0. A stored SNO of "12" yields 12. Text that is not a whole number, or a
     * null SNO, makes Integer.parseInt throw NumberFormatException.
     */
    public int getExerciceTips(){
        String [] columns = {"SNO"};
        int result =0000;
        String id="1";
        Cursor c = db.rawQuery("SELECT SNO FROM EXERCISE_TIPS WHERE ID=?",new String[]{id});
        // The cursor is closed on both branches, so each call releases it before returning.
        if(c.getCount() < 1){
            c.close();
        }else{
            if(c.moveToFirst()) {
                int columnIndex = c.getColumnIndex("SNO");
                result = Integer.parseInt(c.getString(columnIndex));
            }
            c.close();
        }
        return result;
    }


    /**
     * Returns every column of rows whose L_NAME and NAME equal the arguments, highest ID first.
     * The ? placeholders bind the values, so quotes in them need no escaping. The caller owns the
     * open cursor and must close it.
     */
    public Cursor getExerciceTips(String lname,String category) {
        String[] sno = {"NAME","DETAILS","IMAGE"};
        Cursor c = db.rawQuery("SELECT * FROM EXERCISE_TIPS WHERE L_NAME=? AND NAME=? ORDER BY ID DESC",new String[]{lname,category});
        System.out.println("query " +c);
        return c;
    }




    /**
     * Same lookup as getExerciceTips() but on YOGA_TIPS; returns 0 when there is no row with ID 1.
     */
    public int getYogaTips(){
        String [] columns = {"SNO"};
        int result =0000;
        String id="1";
        Cursor c = db.rawQuery("SELECT SNO FROM YOGA_TIPS WHERE ID=?",new String[]{id});
        if(c.getCount() < 1){
            c.close();
        }else{
            if(c.moveToFirst()) {
                result=Integer.parseInt(c.getString(c.getColumnIndex("SNO")));
            }
            c.close();
        }
        return result;
    }


    /**
     * Yoga rows matching L_NAME and NAME, newest ID first; the caller must close the cursor.
     */
    public Cursor getYogaTips(String lname,String category) {
        String[] sno = {"NAME","DETAILS","IMAGE"};
        Cursor c = db.rawQuery("SELECT * FROM YOGA_TIPS WHERE L_NAME=? AND NAME=? ORDER BY ID DESC",new String[]{lname,category});
        return c;
    }




    /**
     * SNO of row ID 1 in DIABETES_DOS, parsed as int, or 0 when absent.
     */
    public int getDiabetesDos(){
        String [] columns = {"SNO"};
        int result =0000;
        String id="1";
        Cursor c = db.rawQuery("SELECT SNO FROM DIABETES_DOS WHERE ID=?",new String[]{id});
        if(c.getCount() < 1){
            c.close();
        }else{
            if(c.moveToFirst()) {
                result=Integer.parseInt(c.getString(c.getColumnIndex("SNO")));
            }
            c.close();
        }
        return result;
    }


    /**
     * DIABETES_DOS rows matching L_NAME and NAME, newest first; the caller closes the cursor.
     */
    public Cursor getDiabetesDos(String lname,String category) {
        String[] sno = {"NAME","DETAILS","IMAGE"};
        Cursor c = db.rawQuery("SELECT * FROM DIABETES_DOS WHERE L_NAME=? AND NAME=? ORDER BY ID DESC",new String[]{lname,category});
        return c;
    }

    /**
     * SNO of row ID 1 in DIABETES_DONT, parsed as int, or 0 when absent.
     */
    public int getDiabetesDonts(){
        String [] columns = {"SNO"};
        int result =0000;
        String id="1";
        Cursor c = db.rawQuery("SELECT SNO FROM DIABETES_DONT WHERE ID=?",new String[]{id});
        if(c.getCount() < 1){
            c.close();
        }else{
            if(c.moveToFirst()) {
                result=Integer.parseInt(c.getString(c.getColumnIndex("SNO")));
            }
            c.close();
        }
        return result;
    }


    /**
     * DIABETES_DONT rows matching L_NAME and NAME, newest first; the caller closes the cursor.
     */
    public Cursor getDiabetesDonts(String lname,String category) {
        String[] sno = {"NAME","DETAILS","IMAGE"};
        Cursor c = db.rawQuery("SELECT * FROM DIABETES_DONT WHERE L_NAME=? AND NAME=? ORDER BY ID DESC",new String[]{lname,category});
        return c;
    }


    /**
     * DIET_TIPS rows matching L_NAME and NAME, newest first, with DETAILS1 and DETAILS2 in place
     * of DETAILS.
     */
    public Cursor getDietTips(String lname,String category) {
        String[] sno = {"NAME","DETAILS","IMAGE"};
        Cursor c = db.rawQuery("SELECT * FROM DIET_TIPS WHERE L_NAME=? AND NAME=? ORDER BY ID DESC",new String[]{lname,category});
        return c;
    }

    /**
     * SNO of row ID 1 in DIET_TIPS, parsed as int, or 0 when absent.
     */
    public int getDietTips(){
        String [] columns = {"SNO"};
        int result =0000;
        String id="1";
        Cursor c = db.rawQuery("SELECT SNO FROM DIET_TIPS WHERE ID=?",new String[]{id});
        if(c.getCount() < 1){
            c.close();
        }else{
            if(c.moveToFirst()) {
                result=Integer.parseInt(c.getString(c.getColumnIndex("SNO")));
            }
            c.close();
        }
        return result;
    }

    /**
     * Counts rows by selecting them all and reading the cursor's count; an empty table returns 0.
     * With 7 rows stored, the result is 7.
     */
    public int getDietTipsCount(){

        int result =0000;
        Cursor c = db.rawQuery("SELECT * FROM DIET_TIPS", null);
        if(c.getCount() < 1){
            c.close();
        }else{
            c.moveToFirst();
                result=c.getCount();

            c.close();
        }
        return result;
    }

    /**
     * Row count of DIABETES_DONT, found the same way; 0 when empty.
     */
    public int getDiabetesDontsCount(){

        int result =0000;
        Cursor c = db.rawQuery("SELECT * FROM DIABETES_DONT", null);
        if(c.getCount() < 1){
            c.close();
        }else{

            c.moveToFirst();
            result=c.getCount();
            c.close();
        }
        return result;
    }

    /**
     * Row count of DIABETES_DOS; 0 when empty.
     */
    public int getDiabetesDosCount(){

        int result =0000;
        Cursor c = db.rawQuery("SELECT * FROM DIABETES_DOS",  null);
        if(c.getCount() < 1){
            c.close();
        }else{

            c.moveToFirst();
            result=c.getCount();

            c.close();
        }
        return result;
    }

    /**
     * Row count of YOGA_TIPS; 0 when empty.
     */
    public int getYogaTipsCount(){

        int result =0000;
        Cursor c = db.rawQuery("SELECT * FROM YOGA_TIPS",  null);
        if(c.getCount() < 1){
            c.close();
        }else{

            c.moveToFirst();
            result=c.getCount();
            c.close();
        }
        return result;
    }

    /**
     * Row count of EXERCISE_TIPS; 0 when empty.
     */
    public int getExerciseTipsCount(){

        int result =0000;
        Cursor c = db.rawQuery("SELECT * FROM EXERCISE_TIPS",  null);
        if(c.getCount() < 1){
            c.close();
        }else{

            c.moveToFirst();
            result=c.getCount();
            c.close();
        }
        return result;
    }



}
