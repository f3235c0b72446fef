/*
 * Parses a JSON reply for one of three tips tables on a background thread and mirrors its items
 * into the local database through Database. It then reports the reply's code and message to a
 * listener on the main thread. The three-argument constructor fixes the JSON text and the
 * Json.JSON kind. start queues the task, doInBackground picks the parser for that kind, and
 * onPostExecute hands the result and kind to the listener. Each parser reads code and message, and
 * only when code is 200 does it walk the item array: it deletes rows flagged as deleted and
 * otherwise updates or inserts each item by id.
 */
package com.obvobex.dianexus.server;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.obvobex.dianexus.database.Database;
import com.obvobex.dianexus.object.PatientTipsHomeObject;
import com.obvobex.dianexus.object.PatientTipsLinksObject;
import com.obvobex.dianexus.object.PatientTipsSubObject;
import com.obvobex.dianexus.utils.Preferences;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonParser extends AsyncTask<String, Void, Response> {

	Context ctx;
	public OnParsingCompletionListener listener;
	/**
	 * Selects the parser in doInBackground; only the three-argument constructor sets it.
	 */
	private Json.JSON type;
	private String json = "";

	/**
	 * Created only by the three-argument constructor, so tasks built any other way cannot reach
	 * the database.
	 */
	private Database db;
	private Preferences prfs;

	/**
	 * Leaves the kind unset; switching on a null enum throws inside doInBackground, the exception
	 * is caught, and the listener receives a null response.
	 */
	public JsonParser() {
	}

	public JsonParser(Context ctx) {
		this.ctx = ctx;
	}

	public JsonParser(Context ctx, Json.JSON type, String json) {
		this.ctx = ctx;
		this.type = type;
		this.json = json;
		this.db = new Database(this.ctx);
		this.prfs = new Preferences(this.ctx);
	}

	/**
	 * Runs on the thread pool rather than the default serial executor, so several parses can
	 * proceed side by side; an AsyncTask may be started only once.
	 */
	public void start() {
		this.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * A cancelled AsyncTask skips onPostExecute, so the listener is never told about a stopped
	 * parse.
	 */
	public void stop() {
		this.cancel(true);
	}

	public void setOnParsingCompletionListener(
			OnParsingCompletionListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected Response doInBackground(String... params) {
		Response response = null;
		try {
			switch (type) {
			case PATIENT_TIPS_HOME:
				response = this.parsePatientTipsHome();
				break;
			case PATIENT_TIPS_SUB:
				response = this.parsePatientTipsSub();
				break;
			case PATIENT_TIPS_LINKS:
				response = this.parsePatientTipsLinks();
				break;
			default:
				break;
			}
		} catch (Exception e) {
			Log.e("JSON PARSER - doInBack", e + " " + type);
		}
		return response;
	}

	@Override
	protected void onPostExecute(Response response) {
		super.onPostExecute(response);
		// Runs on the main thread; the listener must be set before the task finishes, and it must
		// accept a null response.
		listener.onParsingCompletion(response, this.type);
	}

	// doubles single quotes so text values stay inside their SQL literals
	private static String escape(String value) {
		// For example, the text it's becomes it''s, which SQL reads back as it's; null is returned
		// unchanged.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Code and message are read first, so they are returned even when code is not 200 and no rows
	 * change. Every key is required: getInt and getString throw on a missing key, which aborts the
	 * whole run.
	 */
	private Response parsePatientTipsHome() throws Exception {

		JSONObject jobj = new JSONObject(json);
		Response response = new Response();
		response.code = jobj.getInt("code");
		response.message = jobj.getString("message");

		if (response.code == 200) {

			// The tipsBoardHome array must be present whenever code is 200, or the parse fails.
			JSONArray jsonArray = jobj.getJSONArray("tipsBoardHome");
			if (jsonArray.length() > 0) {

				for (int i = 0; i < jsonArray.length(); i++) {

					JSONObject jo = jsonArray.getJSONObject(i);

					PatientTipsHomeObject homeObject = new PatientTipsHomeObject();
					homeObject.id = jo.getInt("id");
					homeObject.english = jo.getString("english");
					homeObject.hindi = jo.getString("hindi");
					homeObject.bengali = jo.getString("bengali");
					homeObject.oriya = jo.getString("oriya");
					homeObject.punjabi = jo.getString("punjabi");
					homeObject.gujarati = jo.getString("gujarati");
					homeObject.marati = jo.getString("marati");
					homeObject.tamil = jo.getString("tamil");
					homeObject.kannada = jo.getString("kannada");
					homeObject.telugu = jo.getString("telugu");
					homeObject.malayalam = jo.getString("malayalam");
					homeObject.time_stamp = jo.getString("time_stamp");
					// parseBoolean is true only for the text true in any letter case; values such
					// as 1 or yes count as not deleted, and the item is kept.
					homeObject.deleted = Boolean.parseBoolean(jo
							.getString("deleted"));

					if (homeObject.deleted) {

						// The delete goes through db.update as a general statement. The id is
						// numeric, so it needs no quotes. Deleting an id that is not stored
						// matches no row.
						String qDelete = "DELETE FROM tbl_patient_tips_home WHERE id="+homeObject.id+"";
						db.update(qDelete);

					} else {
						// check for current record
						String qCheck = "SELECT * FROM tbl_patient_tips_home WHERE id="+homeObject.id+"";
						// Checking first makes repeated syncs idempotent: item id 7 is inserted
						// the first time it arrives and updated on every later arrival, never
						// duplicated.
						if (db.check(qCheck)) {
							// update query for current data 
							String qUpdate = "UPDATE tbl_patient_tips_home "
									+ "SET english='"+escape(homeObject.english)+"',"
									+ "hindi='"+escape(homeObject.hindi)+"',"
									+ "bengali='"+escape(homeObject.bengali)+"',"
									+ "oriya='"+escape(homeObject.oriya)+"',"
									+ "punjabi='"+escape(homeObject.punjabi)+"',"
									+ "gujarati='"+escape(homeObject.gujarati)+"',"
									+ "marati='"+escape(homeObject.marati)+"',"
									+ "tamil='"+escape(homeObject.tamil)+"',"
									+ "kannada='"+escape(homeObject.kannada)+"',"
									+ "telugu='"+escape(homeObject.telugu)+"',"
									+ "malayalam='"+escape(homeObject.malayalam)+"',"
									+ "time_stamp='"+escape(homeObject.time_stamp)+"'"
									+ " WHERE id="+homeObject.id+"";
							
							db.update(qUpdate);
						} else {
							// insert query
							String qInsert = "INSERT INTO tbl_patient_tips_home(id,english,hindi,bengali,oriya,punjabi,gujarati,marati,tamil,kannada,telugu,malayalam,time_stamp) VALUES("
									+ homeObject.id
									+ ",'"
									+ escape(homeObject.english)
									+ "','"
									+ escape(homeObject.hindi)
									+ "','"
									+ escape(homeObject.bengali)
									+ "','"
									+ escape(homeObject.oriya)
									+ "','"
									+ escape(homeObject.punjabi)
									+ "','"
									+ escape(homeObject.gujarati)
									+ "','"
									+ escape(homeObject.marati)
									+ "','"
									+ escape(homeObject.tamil)
									+ "','"
									+ escape(homeObject.kannada)
									+ "','"
									+ escape(homeObject.telugu)
									+ "','"
									+ escape(homeObject.malayalam)
									+ "','"
									+ escape(homeObject.time_stamp) + "')";
							// The thirteen columns listed must stay in the same order as the
							// thirteen values appended.
							db.insert(qInsert);
						}
					}

				}

			}

		}

		return response;
	}

	/**
	 * Works like the home parser but also stores main_tid. An empty tipsBoardSub array simply runs
	 * the loop zero times.
	 */
	private Response parsePatientTipsSub() throws Exception {

		JSONObject jobj = new JSONObject(json);
		Response response = new Response();
		response.code = jobj.getInt("code");
		response.message = jobj.getString("message");

		if (response.code == 200) {

			JSONArray jsonArray = jobj.getJSONArray("tipsBoardSub");

			for (int i = 0; i < jsonArray.length(); i++) {

				JSONObject jo = jsonArray.getJSONObject(i);

				PatientTipsSubObject subObject = new PatientTipsSubObject();
				subObject.id = jo.getInt("id");
				// main_tid is written unquoted in both statements, so it must be an integer.
				subObject.main_tid = jo.getInt("main_tid");
				subObject.english = jo.getString("english");
				subObject.hindi = jo.getString("hindi");
				subObject.bengali = jo.getString("bengali");
				subObject.oriya = jo.getString("oriya");
				subObject.punjabi = jo.getString("punjabi");
				subObject.gujarati = jo.getString("gujarati");
				subObject.marati = jo.getString("marati");
				subObject.tamil = jo.getString("tamil");
				subObject.kannada = jo.getString("kannada");
				subObject.telugu = jo.getString("telugu");
				subObject.malayalam = jo.getString("malayalam");
				subObject.time_stamp = jo.getString("time_stamp");
				subObject.deleted = Boolean.parseBoolean(jo.getString("deleted"));

				// The flag is parsed again from the JSON rather than read from subObject.deleted;
				// both give the same result.
				if (Boolean.parseBoolean(jo.getString("deleted"))) {

					String qDelete = "DELETE FROM tbl_patient_tip_sub WHERE id="+subObject.id+"";
					db.update(qDelete);

				} else {

					// insert or update query
					// check for current record
					String qCheck = "SELECT * FROM tbl_patient_tip_sub WHERE id="+subObject.id+"";
					// Same check-then-write rule as the home table, keyed on id.
					if (db.check(qCheck)) {
						// update query
						String qUpdate = "UPDATE tbl_patient_tip_sub "
								+ "SET main_tid="+subObject.main_tid+", "
								+ "english='"+escape(subObject.english)+"', "
								+ "hindi='"+escape(subObject.hindi)+"', "
								+ "bengali='"+escape(subObject.bengali)+"',"
								+ "oriya='"+escape(subObject.oriya)+"', "
								+ "punjabi='"+escape(subObject.punjabi)+"', "
								+ "gujarati='"+escape(subObject.gujarati)+"', "
								+ "marati='"+escape(subObject.marati)+"', "
								+ "tamil='"+escape(subObject.tamil)+"', "
								+ "kannada='"+escape(subObject.kannada)+"', "
								+ "telugu='"+escape(subObject.telugu)+"', "
								+ "malayalam='"+escape(subObject.malayalam)+"', "
								+ "time_stamp='"+escape(subObject.time_stamp)+"'"
								+ " WHERE id="+subObject.id+"";
								
							db.update(qUpdate);
					} else {
						// insert query
						String qInsert = "INSERT INTO tbl_patient_tip_sub(id,main_tid,english, hindi,bengali,oriya,punjabi,gujarati,marati,tamil,kannada,telugu,malayalam,time_stamp) VALUES("
								+ subObject.id
								+ ","
								+ subObject.main_tid
								+ ",'"
								+ escape(subObject.english)
								+ "','"
								+ escape(subObject.hindi)
								+ "','"
								+ escape(subObject.bengali)
								+ "','"
								+ escape(subObject.oriya)
								+ "','"
								+ escape(subObject.punjabi)
								+ "','"
								+ escape(subObject.gujarati)
								+ "','"
								+ escape(subObject.marati)
								+ "','"
								+ escape(subObject.tamil)
								+ "','"
								+ escape(subObject.kannada)
								+ "','"
								+ escape(subObject.telugu)
								+ "','"
								+ escape(subObject.malayalam)
								+ "','"
								+ escape(subObject.time_stamp) + "')";
						// Fourteen columns, with main_tid written as an unquoted number in the
						// second position.
						db.insert(qInsert);
					}
				}
			}
		}

		return response;
	}

	/**
	 * Works like the sub parser and adds sub_id, so each link row carries both a main_tid and a
	 * sub_id.
	 */
	private Response parsePatientTipsLinks() throws Exception {

		JSONObject jobj = new JSONObject(json);
		Response response = new Response();
		response.code = jobj.getInt("code");
		response.message = jobj.getString("message");

		if (response.code == 200) {

			JSONArray jsonArray = jobj.getJSONArray("tipsBoardLinks");

			for (int i = 0; i < jsonArray.length(); i++) {

				JSONObject jo = jsonArray.getJSONObject(i);

				PatientTipsLinksObject linksObject = new PatientTipsLinksObject();
				linksObject.id = jo.getInt("id");
				linksObject.main_tid = jo.getInt("main_tid");
				linksObject.sub_id = jo.getInt("sub_id");
				linksObject.english = jo.getString("english");
				linksObject.hindi = jo.getString("hindi");
				linksObject.bengali = jo.getString("bengali");
				linksObject.oriya = jo.getString("oriya");
				linksObject.punjabi = jo.getString("punjabi");
				linksObject.gujarati = jo.getString("gujarati");
				linksObject.marati = jo.getString("marati");
				linksObject.tamil = jo.getString("tamil");
				linksObject.kannada = jo.getString("kannada");
				linksObject.telugu = jo.getString("telugu");
				linksObject.malayalam = jo.getString("malayalam");
				linksObject.time_stamp = jo.getString("time_stamp");
				linksObject.deleted = Boolean.parseBoolean(jo.getString("deleted"));

				if (Boolean.parseBoolean(jo.getString("deleted"))) {

					String qDelete = "DELETE FROM tbl_patient_tip_links WHERE id="+linksObject.id+"";
					db.update(qDelete);

				} else {
					// An existing row with this id is updated; otherwise a new row is inserted.
					String qCheck = "SELECT * FROM tbl_patient_tip_links WHERE id="+linksObject.id+"";
					if (db.check(qCheck)) {
						
						// main_tid and sub_id are numeric and left unquoted, while every text
						// field is escaped.
						String qUpdate = "UPDATE tbl_patient_tip_links "
								+ "SET main_tid="+linksObject.main_tid+", "
								+ "sub_id="+linksObject.sub_id+", "
								+ "english='"+escape(linksObject.english)+"', "
								+ "hindi='"+escape(linksObject.hindi)+"', "
								+ "bengali='"+escape(linksObject.bengali)+"',"
								+ "oriya='"+escape(linksObject.oriya)+"', "
								+ "punjabi='"+escape(linksObject.punjabi)+"', "
								+ "gujarati='"+escape(linksObject.gujarati)+"', "
								+ "marati='"+escape(linksObject.marati)+"', "
								+ "tamil='"+escape(linksObject.tamil)+"', "
								+ "kannada='"+escape(linksObject.kannada)+"', "
								+ "telugu='"+escape(linksObject.telugu)+"', "
								+ "malayalam='"+escape(linksObject.malayalam)+"', "
								+ "time_stamp='"+escape(linksObject.time_stamp)+"'"
								+ " WHERE id="+linksObject.id+"";
						db.update(qUpdate);
					}

					else {
						// Fifteen columns; the three integers come first, then the eleven language
						// texts and the time stamp.
						String qInsert = "INSERT INTO tbl_patient_tip_links(id,main_tid,sub_id,english, hindi,bengali,oriya,punjabi,gujarati,marati,tamil,kannada,telugu,malayalam,time_stamp) VALUES("
								+ linksObject.id
								+ ","
								+ linksObject.main_tid
								+ ","
								+ linksObject.sub_id
								+ ",'"
								+ escape(linksObject.english)
								+ "','"
								+ escape(linksObject.hindi)
								+ "','"
								+ escape(linksObject.bengali)
								+ "','"
								+ escape(linksObject.oriya)
								+ "','"
								+ escape(linksObject.punjabi)
								+ "','"
								+ escape(linksObject.gujarati)
								+ "','"
								+ escape(linksObject.marati)
								+ "','"
								+ escape(linksObject.tamil)
								+ "','"
								+ escape(linksObject.kannada)
								+ "','"
								+ escape(linksObject.telugu)
								+ "','"
								+ escape(linksObject.malayalam)
								+ "','"
								+ escape(linksObject.time_stamp)
								+ "')";
						db.insert(qInsert);
					}

				}
			}

		}

		return response;
	}
}
