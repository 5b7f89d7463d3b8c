/*
 * Loads pictures bundled in the app's assets.
 */
package com.telrodor.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.telrodor.util.Logs;

import java.io.IOException;
import java.io.InputStream;

public class FileManager {
	/** The asset decoded as a picture, or null when it cannot be read. */
	public static Bitmap getImageFromAssetFile(Context context, String fileName) {
		// Try-with-resources closes the stream; a missing asset is logged and gives null, and data
		// BitmapFactory cannot decode also gives null.
		try (InputStream in = context.getAssets().open(fileName)) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			Logs.e(e.getMessage());
			return null;
		}
	}
}
