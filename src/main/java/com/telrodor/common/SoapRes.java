/*
 * The method table is fixed, filled once in the static block; the three URLs stay null until
 * setBaseUrl runs, and each call replaces all three.
 */
package com.telrodor.common;

import java.util.HashMap;
import java.util.Map;

/**
 * The SOAP service addresses, built from Config.URL once it is loaded, and the SOAP method that
 * each request id calls.
 */
public class SoapRes {
	public static final String NAMESPACE = "http://tempuri.org/";
	public static String URLNews;
	public static String URLValidation;
	public static String URLCustomer;

	private static final Map<Integer, String> METHODS = new HashMap<Integer, String>();
	static {
		// Ids 507 and 511 share one method name.
		METHODS.put(203, "GetCategoriesByBigCategory");
		METHODS.put(210, "GetNewsInfoSource");
		METHODS.put(507, "getImageNewsList");
		METHODS.put(508, "getNewStick");
		METHODS.put(511, "getImageNewsList");
		METHODS.put(705, "GetContactManufactures");
		METHODS.put(708, "SubmitDoctorServeHospital");
		METHODS.put(709, "GetUserLicenseValidations");
	}

	public static void setBaseUrl(String base) {
		// Example: base "B" gives "B/news", "B/validation" and "B/customer"; a base ending in a
		// slash gives a doubled slash.
		URLNews = base + "/news";
		URLValidation = base + "/validation";
		URLCustomer = base + "/customer";
	}

	/** The method name for a request id, or null when the id has none. */
	public static String methodName(int methodId) {
		return METHODS.get(methodId);
	}
}
