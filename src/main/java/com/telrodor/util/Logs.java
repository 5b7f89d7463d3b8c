/*
 * Writes to Android's log under the GBApp tag unless a non-empty tag is given, and writes a null
 * message as the text "null".
 */
package com.telrodor.util;

import android.content.Context;
import android.util.Log;

public class Logs {
	private static final String TAG = "GBApp";

	private static String text(String msg) {
		return msg == null ? "null" : msg;
	}

	public static void d(String msg) { Log.d(TAG, text(msg)); }

	public static void i(String msg) { Log.i(TAG, text(msg)); }

	public static void i(String tag, String msg) { Log.i(tag == null || tag.length() == 0 ? TAG : tag, text(msg)); }

	public static void e(String msg) { Log.e(TAG, text(msg)); }

	public static void e(String tag, String msg) { Log.e(tag == null || tag.length() == 0 ? TAG : tag, text(msg)); }

	/** Logs a failed POST; returns the text to show the user, or null for none. */
	public static String log(Exception e, Context context, String url, String json) {
		Log.e(TAG, "POST " + url + " failed with " + json, e);
		// The context only decides whether any text is returned. For example, an IOException with
		// the message "timeout" gives "IOException: timeout".
		return context == null ? null : e.getClass().getSimpleName() + ": " + text(e.getMessage());
	}
}
