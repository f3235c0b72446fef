/*
 * Receives the raw response text, which is empty on failure, together with the request's kind.
 */
package com.obvobex.dianexus.server;

public interface OnServerTaskCompletionListener {

	public void onServerTaskCompletion(String result,Json.JSON type);
	
}
