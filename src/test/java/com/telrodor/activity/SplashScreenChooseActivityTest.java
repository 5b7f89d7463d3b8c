/*
 * Drives the splash screen: its five-page picture pager with clickable dots, its links to
 * registration and login, and auto-login. Pressing Back on either linked screen restarts the
 * splash. Behaviour events for pager pages are checked on the local backend server.
 */
package com.telrodor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Process;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.api.android.GBApp.R;
import com.telrodor.Config;
import com.telrodor.common.SharedPreferencesMgr;
import com.telrodor.net.BackendRule;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenChooseActivityTest {

	private ImageView[] dots(SplashScreenChooseActivity activity) {
		// The dots sit in the first child row of dotLinearLayout. The current page's dot is
		// disabled and the others are enabled.
		LinearLayout bar = (LinearLayout) activity.findViewById(R.id.dotLinearLayout);
		ViewGroup row = (ViewGroup) bar.getChildAt(0);
		ImageView[] dots = new ImageView[5];
		for (int i = 0; i < 5; i++) {
			dots[i] = (ImageView) row.getChildAt(i);
		}
		return dots;
	}

	@Test
	public void startShowsPicturesAndDotsFollowThePage() throws Exception {
		// The server is stopped in finally, so it also stops when showPages fails.
		final BackendServer server = BackendRule.start();
		try {
			showPages();
			BackendRule.waitFor(() -> server.behaviorLog().size() == 2);
			// Pages are reported one-based: moving to index 2 logs page_3 and moving to index 3
			// logs page_4. The page shown first is not among these two events.
			assertEquals("page_3", server.behaviorLog().get(0).get("Event").getAsString());
			assertEquals("page_4", server.behaviorLog().get(1).get("Event").getAsString());
		} finally {
			server.stop();
		}
	}

	private void showPages() {
		// Behaviour events go to Config.BEHAVIORURL, which must point at the local server on port
		// 8686 for the log above to fill.
		assertEquals("http://127.0.0.1:8686/behavior", Config.BEHAVIORURL);
		SplashScreenChooseActivity activity = Robolectric.setupActivity(SplashScreenChooseActivity.class);
		ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
		assertEquals(5, pager.getAdapter().getCount());
		ImageView[] dots = dots(activity);
		assertFalse(dots[0].isEnabled());
		assertTrue(dots[1].isEnabled());

		// Clicking a dot moves the pager to that page and the disabled mark follows it; setting
		// the page directly does the same.
		dots[2].performClick();
		assertEquals(2, pager.getCurrentItem());
		assertFalse(dots[2].isEnabled());
		assertTrue(dots[0].isEnabled());

		pager.setCurrentItem(3);
		assertFalse(dots[3].isEnabled());
		assertTrue(dots[2].isEnabled());
		assertNotNull(((ImageView) pager.getChildAt(0)).getDrawable());
	}

	@Test
	public void registerAndLoginTextsOpenTheirScreens() {
		SplashScreenChooseActivity activity = Robolectric.setupActivity(SplashScreenChooseActivity.class);
		activity.findViewById(R.id.newUserTextView).performClick();
		Intent register = shadowOf(activity).getNextStartedActivity();
		assertEquals(Registration_accountActivity.class.getName(), register.getComponent().getClassName());
		// fromActy names the splash as the caller, and the splash finishes itself when it hands
		// over.
		assertEquals(SplashScreenChooseActivity.class.getName(), register.getStringExtra("fromActy"));
		assertTrue(activity.isFinishing());
		pressBack(Robolectric.buildActivity(Registration_accountActivity.class, register).setup().get());

		activity = Robolectric.setupActivity(SplashScreenChooseActivity.class);
		activity.findViewById(R.id.existUserTextView).performClick();
		Intent login = shadowOf(activity).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals(SplashScreenChooseActivity.class.getName(), login.getStringExtra("fromActy"));

		// Back from login shows the splash again, which then does not log in by itself.
		SharedPreferencesMgr.setIsAuto(true);
		SharedPreferencesMgr.setUserName("doctor");
		// With auto-login on and a user name set, a freshly started splash goes home, as
		// autoLoginGoesHomeAndBackQuits shows. Started from this Back intent, it stays.
		Intent back = pressBack(Robolectric.buildActivity(LoginActivity.class, login).setup().get());
		activity = Robolectric.buildActivity(SplashScreenChooseActivity.class, back).setup().get();
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());
	}

	/** Presses Back on screen, which must close and start the splash; returns that start. */
	private static Intent pressBack(BaseActivity screen) {
		// onKeyDown returns true when the screen handles Back itself instead of leaving it to the
		// default behaviour.
		assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(screen.isFinishing());
		Intent started = shadowOf(screen).getNextStartedActivity();
		assertEquals(SplashScreenChooseActivity.class.getName(), started.getComponent().getClassName());
		return started;
	}

	@Test
	public void autoLoginGoesHomeAndBackQuits() {
		SharedPreferencesMgr.setIsAuto(true);
		SharedPreferencesMgr.setUserName("doctor");
		SplashScreenChooseActivity activity = Robolectric.setupActivity(SplashScreenChooseActivity.class);
		assertEquals(HomePageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());

		// An empty user name stops auto-login even with the flag on, and Back on the splash then
		// kills the app's process.
		SharedPreferencesMgr.setUserName("");
		activity = Robolectric.setupActivity(SplashScreenChooseActivity.class);
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
