/*
 * Runs the app's launcher screen against the local backend server and dumps what it shows. The
 * screen's class name and visible texts go to standard output. The view tree is then laid out at
 * 480 by 800 pixels, drawn into a bitmap and saved as a PNG.
 */
package com.telrodor;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;

/**
 * The start command (see README): starts the backend stand-in, launches the launcher screen under Robolectric, prints the texts
 * on screen and writes a picture of it to target/start.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		BackendServer.start(8686, "stubs/backend/backend-data.json");
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(GBApplication.getInstance().getPackageName());
		// The launcher activity is resolved from the manifest rather than named in code, and the
		// first match is used.
		List<ResolveInfo> launchers = GBApplication.getInstance().getPackageManager().queryIntentActivities(main, 0);
		@SuppressWarnings("unchecked")
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launchers.get(0).activityInfo.name);
		// setup drives the activity through create, start and resume, so its views exist before
		// they are read.
		Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
		View root = activity.getWindow().getDecorView();
		System.out.println("Screen: " + activity.getClass().getName());
		printTexts(root);
		// The decor view gets an exact 480 by 800 size and layout before drawing, so the picture
		// matches the bitmap's size.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture: target/start.png");
	}

	private void printTexts(View view) {
		// Walks the tree depth first and checks only the TextView's own visibility, so a visible
		// one inside a hidden parent is still printed.
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			System.out.println("  text: " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
