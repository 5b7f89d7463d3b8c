/*
 * Checks that the app sends one behavior record to the backend each time the app or a page opens
 * or ends, for backgrounding, back, and screen off and on. One server serves the whole class and
 * keeps every record, so seen marks where the current test's records begin. records(count) waits
 * for that many new ones and reduces each to "Activity Event".
 */
package com.telrodor.app.userbehavior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.telrodor.GBApplication;
import com.telrodor.activity.HomePageActivity;
import com.telrodor.net.BackendRule;

import backend.BackendServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The session records of app and page. The graphics mode gives this class a sandbox of its own, so
 * the app's static session state starts as it does when the process starts; @After resets it as a
 * process end does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SessionRecordsTest {
	private static BackendServer server;
	/** Records of the tests before this one. */
	private static int seen;

	@BeforeClass
	public static void startBackend() throws Exception {
		server = BackendRule.start();
	}

	@AfterClass
	public static void stopBackend() {
		server.stop();
	}

	@After
	public void endProcess() throws Exception {
		// Waits for late records from this test before seen is read; otherwise they would appear
		// at the head of the next test's list.
		Thread.sleep(300);
		seen = server.behaviorLog().size();
		SessionInstance.IS_APP_OPEN = "";
		SessionInstance.stringid_sessioninstan.clear();
		AppListener.displayingActivitySum.clear();
		AppListener.activityOnKeyHome = null;
		ScreenBroadcast.screenSilence.clear();
		ScreenBroadcast.screencopy_HomeHandle.clear();
	}

	/** Waits until this test has sent count records and returns them as "Page Event". */
	private List<String> records(final int count) throws Exception {
		// Waits for at least count records but returns all of them after seen, so any extra record
		// fails the equality check.
		BackendRule.waitFor(() -> server.behaviorLog().size() >= seen + count);
		List<String> names = new ArrayList<String>();
		List<JsonObject> log = server.behaviorLog();
		for (JsonObject record : log.subList(seen, log.size())) {
			names.add(record.get("Activity").getAsString() + " " + record.get("Event").getAsString());
		}
		return names;
	}

	@Test
	public void backgroundAndReturnEndAndReopenTheSessions() throws Exception {
		ActivityController<HomePageActivity> home = Robolectric.buildActivity(HomePageActivity.class).setup();
		assertEquals(List.of("App Open", "Mainpage Open"), records(2));

		// Going to the background ends the page, then the app.
		home.pause().stop();
		assertEquals(List.of("App Open", "Mainpage Open", "Mainpage End", "App End"), records(4));

		// Coming back sends App Open and Mainpage Open again.
		home.restart().resume();
		assertEquals(List.of("App Open", "Mainpage Open", "Mainpage End", "App End", "App Open", "Mainpage Open"),
				records(6));
	}

	@Test
	public void backOnTheHubEndsItsPageAndTheAppOnce() throws Exception {
		ActivityController<HomePageActivity> home = Robolectric.buildActivity(HomePageActivity.class).setup();
		home.get().onBackPressed();
		home.pause().stop().destroy();
		// The wait lets a second end record arrive if one is sent; records would then return five
		// entries and the check would fail.
		Thread.sleep(300);
		assertEquals(List.of("App Open", "Mainpage Open", "Mainpage End", "App End"), records(4));
	}

	@Test
	public void screenOffEndsAndScreenOnReopensTheSessions() throws Exception {
		ActivityController<HomePageActivity> home = Robolectric.buildActivity(HomePageActivity.class).setup();
		// A fake running task with the hub as top and base activity, so a running-task query
		// reports the app in front while the screen turns off.
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(home.get(), HomePageActivity.class);
		task.baseActivity = task.topActivity;
		ActivityManager am = (ActivityManager) home.get().getSystemService(Context.ACTIVITY_SERVICE);
		shadowOf(am).setTasks(Collections.singletonList(task));
		assertEquals(List.of("App Open", "Mainpage Open"), records(2));

		// The idle delivers the broadcast before the records are counted.
		GBApplication.getInstance().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("App Open", "Mainpage Open", "Mainpage End", "App End"), records(4));

		GBApplication.getInstance().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("App Open", "Mainpage Open", "Mainpage End", "App End", "App Open", "Mainpage Open"), records(6));

		// A pause and resume after screen on must not send another pair: the count stays at seen +
		// 6, and the hub is no longer in screencopy_HomeHandle.
		home.pause().resume();
		assertFalse(ScreenBroadcast.screencopy_HomeHandle.contains(home.get()));
		Thread.sleep(300);
		assertEquals(seen + 6, server.behaviorLog().size());
	}
}
