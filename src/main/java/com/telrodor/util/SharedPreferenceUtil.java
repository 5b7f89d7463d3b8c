/*
 * Reads and writes single values in a named private preferences file, and values written here come
 * back only as Long or String.
 */
package com.telrodor.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceUtil {
	/** The stored value when it is of the given type, else null (an absent key gives null). */
	public static Object getValue(Context context, String prefsName, String key, Class<?> type) {
		Object value = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getAll().get(key);
		return type.isInstance(value) ? value : null;
	}

	/** Stores a Long as a long and anything else as its text. */
	public static void putValue(Context context, String prefsName, String key, Object value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
		if (value instanceof Long) {
			editor.putLong(key, (Long) value);
		} else {
			// Anything but a Long becomes text, so an Integer 5 is stored as "5" and reading it
			// back with Integer.class gives null; a null value is stored as the text "null".
			editor.putString(key, String.valueOf(value));
		}
		editor.commit();
	}
}
