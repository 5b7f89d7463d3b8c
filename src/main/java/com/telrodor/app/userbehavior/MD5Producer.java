/*
 * Produces the MD5 digest of a text as hex.
 */
package com.telrodor.app.userbehavior;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Producer {
	/** The MD5 digest of the text as 32 lower-case hex characters. */
	public String md5s(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// & 0xff maps the signed byte to 0 to 255 and %02x pads it, so byte 10 gives 0a.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
