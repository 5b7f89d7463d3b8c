/*
 * Keeps one shared instance that holds a class-to-activity map, plus a static front-screen
 * reference that is set and read directly. Callers put and remove map entries themselves; nothing
 * here clears the map or the front-screen reference.
 */
package com.telrodor.util;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** The latest live screen of each class, and the screen now in front. */
public class ActivityPool {
	private static final ActivityPool instance = new ActivityPool();
	private static Activity activityOnScreen;
	public Map<Class<?>, Activity> activityMap = new HashMap<Class<?>, Activity>();

	public static ActivityPool getInstance() {
		return instance;
	}

	public static Activity getActivityOnScreen() {
		return activityOnScreen;
	}

	public static void setActivityOnScreen(Activity activity) {
		activityOnScreen = activity;
	}
}
