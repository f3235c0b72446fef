/*
 * Builds full request addresses by joining a root address, an API version path and a method query
 * parameter. Each constant is a complete address for one tips kind.
 */
package com.obvobex.dianexus.server;

public class ServerMethod {
	
	// root
	public static final String ROOT_URL = "https://secure.tipsserver.example/client/Dianexus/";
	public static final String WEB_API="api/v15/";
		
	public static final String METHOD_PATIENT_TIPS_HOME = ROOT_URL + WEB_API+"?method=getPatientTipsHome";
	public static final String METHOD_PATIENT_TIPS_SUB = ROOT_URL + WEB_API+"?method=getPatientTipsSub";
	public static final String METHOD_PATIENT_TIPS_LINKS = ROOT_URL + WEB_API+"?method=getPatientTipsLinks";

}
