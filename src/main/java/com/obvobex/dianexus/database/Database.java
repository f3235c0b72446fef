/*
 * Wraps a local SQLite database holding three tip tables: home tips, sub-tips linked to a home tip
 * by main_tid, and links tied to both by main_tid and sub_id. Every row stores one text per
 * language column plus a time stamp. Each public method opens the database, runs its SQL, and
 * closes it again, so no connection stays open between calls. The getters turn a 0-based language
 * index into a column position by skipping the leading key columns, which relies on the column
 * order in the CREATE statements.
 */
package com.obvobex.dianexus.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.obvobex.dianexus.object.PatientTipsHomeObject;
import com.obvobex.dianexus.object.PatientTipsLinksObject;
import com.obvobex.dianexus.object.PatientTipsSubObject;

import java.util.ArrayList;

public class Database {
	private static final String TAG = "Database.java";

	public static final String DATABASE_NAME = "dianexus";
	public static final int DATABASE_VERSION = 1;

	public static final String TBL_PATIENT_TIPS_HOME = "tbl_patient_tips_home";
	public static final String TBL_PATIENT_TIPS_SUB = "tbl_patient_tip_sub";
	public static final String TBL_PATIENT_TIPS_LINKS = "tbl_patient_tip_links";

	/**
	 * Column positions: id 0, english 1 through malayalam 11, time_stamp 12.
	 */
	public final static String QUERY_TBL_PATIENT_TIPS_HOME = "CREATE TABLE IF NOT EXISTS "
			+ TBL_PATIENT_TIPS_HOME
			+ " (id INTEGER PRIMARY KEY, english TXT, hindi TXT, bengali TXT, oriya TXT, punjabi TXT, "
			+ "gujarati TXT, marati TXT, tamil TXT, kannada TXT, telugu TXT, malayalam TXT"
			+ ", time_stamp TXT)";

	/**
	 * Column positions: id 0, main_tid 1, english 2 through malayalam 12, time_stamp 13.
	 */
	public final static String QUERY_TBL_PATIENT_TIPS_SUB = "CREATE TABLE IF NOT EXISTS "
			+ TBL_PATIENT_TIPS_SUB
			+ " (id INTEGER PRIMARY KEY, main_tid INTEGER, english TXT, hindi TXT, bengali TXT, oriya TXT, punjabi TXT, "
			+ "gujarati TXT, marati TXT, tamil TXT, kannada TXT, telugu TXT, malayalam TXT"
			+ ", time_stamp TXT)";

	/**
	 * Column positions: id 0, main_tid 1, sub_id 2, english 3 through malayalam 13, time_stamp 14.
	 */
	public final static String QUERY_TBL_PATIENT_TIPS_LINKS = "CREATE TABLE IF NOT EXISTS "
			+ TBL_PATIENT_TIPS_LINKS
			+ " (id INTEGER PRIMARY KEY, main_tid INTEGER, sub_id INTEGER, english TXT, hindi TXT, bengali TXT, oriya TXT, punjabi TXT, "
			+ "gujarati TXT, marati TXT, tamil TXT, kannada TXT, telugu TXT, malayalam TXT"
			+ ", time_stamp TXT)";

	private static class OpenHelper extends SQLiteOpenHelper {

		OpenHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);

		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int old_version, int new_version) {

		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// A failure is logged, not rethrown, so the database can be created without some of
			// its tables.
			try {

				db.execSQL(QUERY_TBL_PATIENT_TIPS_HOME);
				db.execSQL(QUERY_TBL_PATIENT_TIPS_SUB);
				db.execSQL(QUERY_TBL_PATIENT_TIPS_LINKS);

			} catch (Exception e) {
				Log.e("Database onCreate", e.getMessage().toString());
			}
		}
	}

	private Context mContext = null;
	private SQLiteDatabase db = null;

	public Database(Context ctx) {
		this.mContext = ctx;
	}

	/**
	 * Builds a new helper on every call; a failure is swallowed, so db keeps its earlier value and
	 * the next use of db fails instead.
	 */
	public void open() {
		try {
			OpenHelper oh = new OpenHelper(mContext);
			db = oh.getWritableDatabase();
		} catch (Exception e) {

		}
	}

	public void close() {
		try {
			if (db != null)
				db.close();

		} catch (Exception e) {
			Log.e(TAG, e.getMessage().toString());
		}
	}

	/**
	 * Runs the given query and returns true when it yields at least one row; the connection is
	 * closed before returning in both cases.
	 */
	public boolean check(String values) {

		open();
		Cursor handle;
		boolean isExist = false;
		int row = 0;
		handle = db.rawQuery(values, null);
		if (handle != null) {
			row = handle.getCount();
			if (row > 0) {
				handle.close();
				close();

				isExist = true;
			} else {
				handle.close();
				close();
			}
		}
		return isExist;
	}

	/**
	 * Returns the row id from executeInsert, or 0 when an exception is thrown, because k keeps its
	 * starting value.
	 */
	public long insert(String values) {
		Log.i(this.getClass().getName() + "insert", values);
		open();
		SQLiteStatement insertstmt;
		long k = 0;

		insertstmt = null;
		try {
			insertstmt = db.compileStatement(values);
			k = insertstmt.executeInsert();
			insertstmt.close();
			close();
		} catch (Exception e) {
			if (insertstmt != null)
				insertstmt.close();
			if (db != null)
				close();
			Log.e(this.getClass().getName() + " insert", e.getMessage().toString());
		}
		return k;
	}

	/**
	 * Runs any non-query SQL given; errors are logged and not passed to the caller.
	 */
	public void update(String values) {
		Log.i(this.getClass().getName() + " update", values);
		open();
		try {
			db.execSQL(values);
			close();
		} catch (Exception e) {
			if (db != null)
				close();
			Log.e(this.getClass().getName(), e.getMessage().toString());
		}
	}

	/**
	 * c_id is a 0-based language index: c_id 0 reads column 1 (english) and c_id 10 reads column
	 * 11 (malayalam); c_id 11 would read the time stamp instead.
	 */
	public ArrayList<PatientTipsHomeObject> getPatientTipsHome(int c_id) {
		ArrayList<PatientTipsHomeObject> homeList = new ArrayList<PatientTipsHomeObject>();
		String query = "SELECT * FROM " + TBL_PATIENT_TIPS_HOME;
		open();
		Cursor handle = db.rawQuery(query, null);
		if (handle != null) {
			int row = handle.getCount();
			if (row > 0) {
				// Calling moveToFirst then looping with do-while is valid only because row > 0
				// guarantees a first row.
				handle.moveToFirst();
				do {
					PatientTipsHomeObject homeObject = new PatientTipsHomeObject();
					homeObject.id = handle.getInt(0);
					// language columns start right after id
					homeObject.lan_caption = handle.getString(c_id + 1);
					homeObject.time_stamp = handle.getString(12);
					homeList.add(homeObject);
				} while (handle.moveToNext());
			}
			handle.close();
		}
		close();
		// All rows of the table are returned; c_id only selects which caption column is read.
		Log.e("Database", "Tips home size :" + homeList.size());
		return homeList;
	}

	/**
	 * Only sub-tips whose main_tid equals tab_id are read; c_id 1 maps to column 3, the hindi
	 * caption.
	 */
	public ArrayList<PatientTipsSubObject> getPatientTipsSub(int tab_id,
			int c_id) {
		ArrayList<PatientTipsSubObject> subList = new ArrayList<PatientTipsSubObject>();
		// tab_id is an int, so the concatenated filter can only ever hold a number.
		String query = "SELECT * FROM " + TBL_PATIENT_TIPS_SUB
				+ " WHERE main_tid =" + tab_id;
		open();
		Cursor handle = db.rawQuery(query, null);
		if (handle != null) {

			int row = handle.getCount();

			if (row > 0) {

				handle.moveToFirst();

				do {

					PatientTipsSubObject subObject = new PatientTipsSubObject();

					subObject.id = handle.getInt(0);
					subObject.main_tid = handle.getInt(1);
					// language columns start after id and main_tid
					subObject.lan_caption = handle.getString(c_id + 2);
					subObject.time_stamp = handle.getString(13);

					subList.add(subObject);

				} while (handle.moveToNext());

			}

			handle.close();

		}

		close();
		Log.e("Database", "Tips sub size : " + subList.size());

		return subList;
	}
	
	/**
	 * tab_pos is the same 0-based language index, shifted by three, so tab_pos 0 reads column 3
	 * (english); the time stamp column is not read here.
	 */
	public ArrayList<PatientTipsLinksObject> getPatientTipsLinks(int tab_id,
			int sub_id, int tab_pos) {
		ArrayList<PatientTipsLinksObject> linksList = new ArrayList<PatientTipsLinksObject>();
		
		// Both keys are ints concatenated into the query, so only rows matching both main_tid and
		// sub_id are returned.
		String query = "SELECT * FROM "
				+ TBL_PATIENT_TIPS_LINKS + " WHERE main_tid=" + tab_id
				+ " AND sub_id=" + sub_id;
		
		open();
		
		Cursor handle = db.rawQuery(query, null);
		
		if (handle != null) {
			
			int row = handle.getCount();
			
			if (row > 0) {

				handle.moveToFirst();

				do {

					PatientTipsLinksObject linksObject = new PatientTipsLinksObject();

					linksObject.id = handle.getInt(0);
					linksObject.main_tid = handle.getInt(1);
					linksObject.sub_id = handle.getInt(2);
					// language columns start after id, main_tid and sub_id
					linksObject.links = handle.getString(tab_pos + 3);
					
					linksList.add(linksObject);

				} while (handle.moveToNext());

			}

			handle.close();
		}
		
		close();
		
		Log.e("Database", "LinksSize : " + linksList.size());

		return linksList;
	}


}
