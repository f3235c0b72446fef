/*
 * Holds a reply's status code and message; code stays 0 until a parser fills it.
 */
package com.obvobex.dianexus.server;

public class Response {
	public int code = 0;
	public String message = "";
}
