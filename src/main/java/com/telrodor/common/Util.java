/*
 * Small static helpers for text, request URLs, service time stamps and network state.
 */
package com.telrodor.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.ParseException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Util {
	private static final Pattern STAMP = Pattern.compile("^(?:/Date\\()?(-?\\d+)([+-]\\d{4})?(?:\\)/)?$");

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static String postUrl(String base, String service, String method) {
		// Joins the parts as given with no encoding, so ("B", "S", "M") gives
		// "B?service=S&method=M".
		return base + "?service=" + service + "&method=" + method;
	}

	/** Epoch milliseconds, as text, of a stamp written "/Date(ms)/", "/Date(ms+hhmm)/" or "ms". */
	public static String getTimeStamp(String stamp) throws ParseException {
		// A null stamp becomes "", which fails the match; trimming lets surrounding spaces
		// through.
		Matcher m = STAMP.matcher(stamp == null ? "" : stamp.trim());
		if (!m.matches()) {
			throw new ParseException("Not a time stamp: " + stamp, 0);
		}
		// Only the milliseconds are returned; the offset group is dropped, so "/Date(1500+0800)/"
		// gives "1500".
		return m.group(1);
	}

	public static boolean isNetConnect(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
