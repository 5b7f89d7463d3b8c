/*
 * Sends push broadcasts to the app as the push library would and checks the receiver. A received
 * notification fills PushEnv and logs a "receive" event. An opened one starts InitializeActivity
 * with the payload and logs "open". InitializeActivity then routes by the payload's pType.
 */
package com.telrodor.app.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telrodor.GBApplication;
import com.telrodor.PushEnv;
import com.telrodor.activity.InitializeActivity;
import com.telrodor.activity.SplashScreenChooseActivity;
import com.telrodor.app.news1.NewsListActivity;
import com.telrodor.app.news1.NewsSQLAdapter;
import com.telrodor.net.BackendRule;

import cn.jpush.android.api.JPushInterface;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JpushReceiverTest {
	/**
	 * Payload fields as used below: pType "0" is a news push, nID becomes PushEnv.id and msgId is
	 * logged as CustomizedField3.
	 */
	private static final String PUSH = "{\"pType\":\"0\",\"nType\":\"1\",\"nID\":\"42\",\"msgId\":\"m-7\"}";
	@Rule
	public final BackendRule backend = new BackendRule();

	private void broadcast(String action, String key, String extra) {
		// The category and package make the broadcast reach this app's receiver, and idling the
		// main looper delivers it before the asserts run.
		Intent intent = new Intent(action).addCategory("com.api.android.GBApp")
				.setPackage(GBApplication.getInstance().getPackageName()).putExtra(key, extra);
		GBApplication.getInstance().sendBroadcast(intent);
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	@Test
	public void receivedPushFillsPushEnvAndIsRecorded() throws Exception {
		broadcast(JPushInterface.ACTION_NOTIFICATION_RECEIVED, JPushInterface.EXTRA_EXTRA, PUSH);
		assertEquals("0", PushEnv.pType);
		assertEquals("42", PushEnv.id);
		BackendRule.waitFor(() -> backend.server.behaviorLog().size() == 1);
		assertEquals("receive", backend.server.behaviorLog().get(0).get("Event").getAsString());
		assertEquals("m-7", backend.server.behaviorLog().get(0).get("CustomizedField3").getAsString());
		// A received notification is only recorded; nothing is started until it is opened.
		assertEquals(null, shadowOf(GBApplication.getInstance()).getNextStartedActivity());
	}

	@Test
	public void openedPushStartsTheAppWithItsContent() throws Exception {
		// A registration carries its id but no push payload.
		broadcast(JPushInterface.ACTION_REGISTRATION_ID, "cn.jpush.android.REGISTRATION_ID", "r-1");
		broadcast(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA, PUSH);
		Intent started = shadowOf(GBApplication.getInstance()).getNextStartedActivity();
		assertEquals(InitializeActivity.class.getName(), started.getComponent().getClassName());
		// The start comes from the application context, which needs FLAG_ACTIVITY_NEW_TASK, and
		// the raw JSON goes along as pushContent.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		assertEquals(PUSH, started.getStringExtra("pushContent"));
		assertTrue(started.getBooleanExtra("isNotification", false));
		assertTrue(PushEnv.isOpened);
		BackendRule.waitFor(() -> backend.server.behaviorLog().size() == 1);
		assertEquals("open", backend.server.behaviorLog().get(0).get("Event").getAsString());

		// A news push opens the news list, which loads the latest news; another module's push the splash.
		Intent list = shadowOf(Robolectric.buildActivity(InitializeActivity.class, started).setup().get()).getNextStartedActivity();
		assertEquals(NewsListActivity.class.getName(), list.getComponent().getClassName());
		Robolectric.buildActivity(NewsListActivity.class, list).setup();
		final NewsSQLAdapter cache = new NewsSQLAdapter(GBApplication.getInstance());
		BackendRule.waitFor(() -> cache.getNewsByLocalDatabase(NewsListActivity.LATEST_CATEGORY).size() == 20);
		// Only pType holds a quoted "0" in PUSH, so the replace turns it into "1" and leaves nType
		// as it was; such a push opens the splash.
		broadcast(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA, PUSH.replace("\"0\"", "\"1\""));
		started = shadowOf(GBApplication.getInstance()).getNextStartedActivity();
		Intent splash = shadowOf(Robolectric.buildActivity(InitializeActivity.class, started).setup().get()).getNextStartedActivity();
		assertEquals(SplashScreenChooseActivity.class.getName(), splash.getComponent().getClassName());
	}
}
