/*
 * Sends one HTTP POST to a fixed address on a background thread, optionally with a URL-encoded
 * form body. It hands the response text and the caller's Json.JSON kind to a listener on the main
 * thread. The body is returned only for status 200. Any other status, a missing entity or any
 * exception yields an empty string, so the listener cannot tell these cases apart.
 */
package com.obvobex.dianexus.server;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class ServerTask extends AsyncTask<String, Void, String> {

	Context ctx;
	public OnServerTaskCompletionListener listener;
	private UrlEncodedFormEntity multientity;
	private String url;
	private Json.JSON type;

	/**
	 * Both values are in milliseconds, so each limit is 60 seconds: one for opening the connection
	 * and one for waiting on data.
	 */
	public static final int CONNECTION_TIMEOUT = 60000;
	public static final int SOCKET_TIMEOUT = 60000;

	public ServerTask() {

	}

	public ServerTask(Context ctx) {
	}

	public ServerTask(Context ctx, String url, Json.JSON type) {
		this.ctx = ctx;
		this.url = url;
		this.type = type;
	}

	public ServerTask(Context ctx, String url,
			UrlEncodedFormEntity multientity, Json.JSON type) {
		this.ctx = ctx;
		this.type = type;
		this.url = url;
		this.multientity = multientity;
	}

	/**
	 * This constructor leaves type null, so the listener receives null as the kind.
	 */
	public ServerTask(Context ctx, String url, UrlEncodedFormEntity multientity) {
		this.ctx = ctx;
		this.type = type;
		this.url = url;
		this.multientity = multientity;
	}

	public void start() {
		// doInBackground reads the url field rather than the passed argument; the task can be
		// started only once.
		this.execute(url);
	}

	public void stop() {
		this.cancel(true);
	}

	public void setOnServerTaskCompletionListener(
			OnServerTaskCompletionListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

	}

	@Override
	protected String doInBackground(String... params) {
		String response = "";
		try {

			HttpParams httpParams = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParams,CONNECTION_TIMEOUT);
			HttpConnectionParams.setSoTimeout(httpParams,SOCKET_TIMEOUT);
			HttpClient httpClient = new DefaultHttpClient(httpParams);
			HttpPost httpPost = new HttpPost(url);

			if (multientity != null)
				httpPost.setEntity(multientity);
			HttpResponse httpResponse = httpClient.execute(httpPost);
			
			
			if (httpResponse != null
					&& httpResponse.getStatusLine().getStatusCode() == 200) {
				HttpEntity httpEntity = httpResponse.getEntity();
				if (httpEntity != null) {
					response = EntityUtils.toString(httpEntity);
					Log.e("Server task response", response+"Empty");
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// The listener must be set before start; it is not called if stop cancelled the task.
		listener.onServerTaskCompletion(result, this.type);
	}

}
