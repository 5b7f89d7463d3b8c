/*
 * Records the address each view wants, answers from the static cache when it can, otherwise
 * downloads on a two-thread pool and posts the bitmap back to the main thread.
 */
package com.telrodor.base.syncImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.telrodor.util.Logs;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads list pictures off the UI thread and keeps them in memory. Rows are recycled, so a
 * picture is only set when its view still waits for that address; a view without one is hidden.
 */
public class ImageLoader {
	/**
	 * Shared by every ImageLoader; this class never removes entries.
	 */
	private static final Map<String, Bitmap> cache = Collections.synchronizedMap(new HashMap<String, Bitmap>());
	private static final ExecutorService pool = Executors.newFixedThreadPool(2);
	/**
	 * Weak keys let discarded views be collected; the value is the last address asked for that
	 * view.
	 */
	private final Map<ImageView, String> wanted = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
	private final Handler handler = new Handler(Looper.getMainLooper());

	public ImageLoader(Context context) {
	}

	public void DisplayImage(final String url, final ImageView view) {
		wanted.put(view, url);
		// Clearing first keeps a recycled row from showing the previous row's picture while this
		// one loads.
		view.setImageDrawable(null);
		if (TextUtils.isEmpty(url)) {
			view.setVisibility(View.GONE);
			return;
		}
		view.setVisibility(View.VISIBLE);
		Bitmap cached = cache.get(url);
		if (cached != null) {
			view.setImageBitmap(cached);
			return;
		}
		pool.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = download(url);
				if (bitmap == null) {
					return;
				}
				cache.put(url, bitmap);
				handler.post(new Runnable() {
					@Override
					public void run() {
						// Example: a row asks for a, is recycled and asks for b; when a arrives,
						// wanted holds b, so a is only cached, not shown.
						if (url.equals(wanted.get(view))) {
							view.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}

	private static Bitmap download(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// Ten seconds each for connecting and for reading; a failure or undecodable data gives
			// null, and the view stays empty.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			try (InputStream in = conn.getInputStream()) {
				return BitmapFactory.decodeStream(in);
			} finally {
				conn.disconnect();
			}
		} catch (Exception e) {
			Logs.e("ImageLoader: " + url + ": " + e.getMessage());
			return null;
		}
	}
}
