/*
 * Encodes with NO_WRAP, so the output has no line breaks, and decodes with the DEFAULT flags into
 * the raw bytes.
 */
package com.telrodor.util;

import android.util.Base64;

/** Standard Base64 (RFC 4648, padded, no line breaks), as the server's .NET side writes it. */
public class Base64New {

	public static byte[] encode(byte[] data) {
		return Base64.encode(data, Base64.NO_WRAP);
	}

	public static byte[] decode(String text) {
		return Base64.decode(text, Base64.DEFAULT);
	}
}
