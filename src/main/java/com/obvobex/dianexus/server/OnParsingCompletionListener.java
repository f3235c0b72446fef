/*
 * Receives the parsed Response, which may be null, together with the kind that was parsed.
 */
package com.obvobex.dianexus.server;

public interface OnParsingCompletionListener {
	public void onParsingCompletion(Response response,Json.JSON type);
}
