/*
 * Names the three tips data kinds that tag each server request and each parse.
 */
package com.obvobex.dianexus.server;

public class Json {
	public enum JSON {
		PATIENT_TIPS_HOME,
		PATIENT_TIPS_SUB,
		PATIENT_TIPS_LINKS,
	}
}
