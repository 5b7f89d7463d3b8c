/*
 * Every accessor is static and goes straight to one private preferences file of the application,
 * writing each change synchronously; the instance constructor keeps nothing. Some pairs of methods
 * share a key, and a few values are only ever written here.
 */
package com.telrodor.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.telrodor.GBApplication;

/**
 * The signed-in user's profile, login choices and licence validation states, kept in the app's
 * preferences. The String getters answer "" for a value never stored.
 */
public class SharedPreferencesMgr {
	/**
	 * Name of the private preferences file; renaming it would strand every value already stored.
	 */
	private static final String PREFS = "GBAppUser";
	/**
	 * Key strings as stored on the device; changing one makes its stored value unreachable.
	 */
	private static final String USER_NAME = "userName";
	private static final String GB_NAME = "gbName";
	private static final String CONTACT_NB = "contactNb";
	private static final String GEO = "geo";
	private static final String USER_ID = "userId";
	private static final String BIG_DEPARTMENTS = "bigDepartments";
	private static final String DEPT = "dept";
	private static final String EMAIL = "email";
	private static final String HOSPITAL_THIRD_PARTY_ID = "hospitalThirdPartyId";
	private static final String JOB = "job";
	private static final String HOSPITAL_NAME = "hospitalName";
	private static final String OFFICE_TEL = "officeTel";
	private static final String PROFILE = "profile";
	private static final String REGION = "region";
	private static final String CITY = "city";
	private static final String LICENSE_NUMBER = "licenseNumber";
	private static final String INVITE_CODE = "inviteCode";
	/**
	 * These three keys hold booleans, not strings, and must be read with getBoolean.
	 */
	private static final String IS_AUTO = "isAuto";
	private static final String FIRST_LAUNCH = "firstLaunch";
	private static final String FAVORITOR_LOG = "favoritorLog";
	/**
	 * Validation states and their keys, each stored as a string.
	 */
	private static final String CHECKED_PHONE = "checkedPhone";
	private static final String CHECKED_CERTIFICATE = "checkedCertificate";
	private static final String CHECKED_LICENCE = "checkedLicence";
	private static final String CHECKED_PHONE_KEY = "checkedPhoneKey";
	private static final String CHECKED_CERTIFICATE_KEY = "checkedCertificateKey";
	private static final String CHECKED_LICENCE_KEY = "checkedLicenceKey";

	/** The values are the application's, whichever context asks. */
	public SharedPreferencesMgr(Context context) {
	}

	/**
	 * Reads through GBApplication.getInstance(), so the application must exist before any accessor
	 * runs; the context given to the constructor plays no part.
	 */
	private static SharedPreferences prefs() {
		return GBApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/**
	 * A missing key comes back as the default "", and the null check covers a stored null, so
	 * callers never get null.
	 */
	private static String get(String key) {
		String value = prefs().getString(key, "");
		return value == null ? "" : value;
	}

	private static void put(String key, String value) {
		// A null value is stored as "", so a getter cannot tell a cleared value from one never
		// set; commit writes to disk before returning, on the calling thread.
		prefs().edit().putString(key, value == null ? "" : value).commit();
	}

	private static void put(String key, boolean value) {
		// Booleans also commit synchronously, one edit per call, so setting several values writes
		// several times.
		prefs().edit().putBoolean(key, value).commit();
	}

	/**
	 * Example: setUserName(null) then getUserName() gives "", as does getUserName() on a fresh
	 * install.
	 */
	public static String getUserName() { return get(USER_NAME); }
	public static void setUserName(String v) { put(USER_NAME, v); }
	public static String getGBName() { return get(GB_NAME); }
	public static void setGBName(String v) { put(GB_NAME, v); }
	public static String getContactNb() { return get(CONTACT_NB); }
	public static void setContactNb(String v) { put(CONTACT_NB, v); }
	public static String getGeo() { return get(GEO); }
	public static void setGeo(String v) { put(GEO, v); }
	public static String getUserID() { return get(USER_ID); }
	public static void setUserID(String v) { put(USER_ID, v); }
	public static String getBigDepartments() { return get(BIG_DEPARTMENTS); }
	public static void setBigDepartments(String v) { put(BIG_DEPARTMENTS, v); }
	public static String getDept() { return get(DEPT); }
	public static void setDept(String v) { put(DEPT, v); }
	public static String getEmail() { return get(EMAIL); }
	public static void setEmail(String v) { put(EMAIL, v); }
	public static String getHospitalThirdPartyId() { return get(HOSPITAL_THIRD_PARTY_ID); }
	public static void setHospitalThirdPartyId(String v) { put(HOSPITAL_THIRD_PARTY_ID, v); }
	public static String getJob() { return get(JOB); }
	public static void setJob(String v) { put(JOB, v); }
	public static String getHospitalName() { return get(HOSPITAL_NAME); }
	public static void setHospitalName(String v) { put(HOSPITAL_NAME, v); }
	/** The office telephone; getExtension reads the same value. */
	public static String getOfficeTel() { return get(OFFICE_TEL); }
	/**
	 * getExtension and setExtension use OFFICE_TEL, so setting the extension replaces the office
	 * telephone.
	 */
	public static String getExtension() { return get(OFFICE_TEL); }
	public static void setExtension(String v) { put(OFFICE_TEL, v); }
	public static String getProfile() { return get(PROFILE); }
	public static void setProfile(String v) { put(PROFILE, v); }
	/** The hospital's region; getHospitalRegion reads the same value. */
	public static String getRegion() { return get(REGION); }
	/**
	 * There is no setHospitalRegion; setRegion sets both.
	 */
	public static String getHospitalRegion() { return get(REGION); }
	public static void setRegion(String v) { put(REGION, v); }
	public static String getCity() { return get(CITY); }
	public static void setCity(String v) { put(CITY, v); }
	public static String getLicenseNumber() { return get(LICENSE_NUMBER); }
	public static void setLicenseNumber(String v) { put(LICENSE_NUMBER, v); }
	public static String getInviteCode() { return get(INVITE_CODE); }
	public static void setInviteCode(String v) { put(INVITE_CODE, v); }

	/**
	 * False when never set.
	 */
	public static boolean getIsAuto() { return prefs().getBoolean(IS_AUTO, false); }
	public static void setIsAuto(boolean v) { put(IS_AUTO, v); }
	/**
	 * The first-launch and favourite-log flags are written here, but this class has no getter for
	 * them.
	 */
	public static void setFirstLaunch(boolean v) { put(FIRST_LAUNCH, v); }
	public static void setFavoritorLog(boolean v) { put(FAVORITOR_LOG, v); }

	/**
	 * Stored as strings like the profile fields, with "" when unset.
	 */
	public static String getCheckedPhone() { return get(CHECKED_PHONE); }
	public static void setCheckedPhone(String v) { put(CHECKED_PHONE, v); }
	public static String getCheckedCertificate() { return get(CHECKED_CERTIFICATE); }
	public static void setCheckedCertificate(String v) { put(CHECKED_CERTIFICATE, v); }
	public static String getCheckedLicence() { return get(CHECKED_LICENCE); }
	public static void setCheckedLicence(String v) { put(CHECKED_LICENCE, v); }
	public static String getCheckedPhoneKey() { return get(CHECKED_PHONE_KEY); }
	public static void setCheckedPhoneKey(String v) { put(CHECKED_PHONE_KEY, v); }
	/**
	 * Only written here; getCheckedPhoneKey is the only key getter.
	 */
	public static void setCheckedCertificateKey(String v) { put(CHECKED_CERTIFICATE_KEY, v); }
	public static void setCheckedLicenceKey(String v) { put(CHECKED_LICENCE_KEY, v); }
}
