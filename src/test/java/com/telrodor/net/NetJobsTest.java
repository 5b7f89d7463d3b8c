/*
 * Drives the app's network jobs against the local backend that BackendRule starts for each test:
 * SOAP requests sent from a screen, the doctor-info update, JSON posts through HttpInvoker and
 * AsyncHttpRequest, login parsing, BaseTask with its handler, behaviour logging and translation.
 * Replies are awaited with waitFor, which idles the main looper so that handlers posted to it run.
 * Each test also covers a failure path, such as a stopped server, no active network or bad input,
 * and checks that the caller gets null, a failure, an alert or a toast.
 */
package com.telrodor.net;

import static com.telrodor.net.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.api.android.GBApp.R;
import com.google.gson.JsonObject;
import com.telrodor.Config;
import com.telrodor.activity.BaseActivity;
import com.telrodor.activity.Registration_updateActivity;
import com.telrodor.app.news1.NewsImgListPaser;
import com.telrodor.app.translate.main.Translate;
import com.telrodor.app.userbehavior.UserBehaviorTracker;
import com.telrodor.common.Constant;
import com.telrodor.common.SharedPreferencesMgr;
import com.telrodor.common.SoapRes;
import com.telrodor.common.Util;
import com.telrodor.data.entity.LoginEntity;
import com.telrodor.net.async.BaseHandler;
import com.telrodor.net.async.BaseTask;
import com.telrodor.net.async.DataCallback;
import com.telrodor.net.async.FavoriteParser;
import com.telrodor.net.async.LoginParser;
import com.telrodor.net.async.RequestVo;
import com.telrodor.net.invoke.IntfInvoker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetJobsTest {
	/** A screen that records the replies it gets and whether they came on the main thread. */
	public static class RecordingActivity extends BaseActivity {
		/**
		 * Synchronized because replies may be added on one thread while waitFor reads the list on
		 * the test thread; each entry holds the content, the method id and whether it ran on the
		 * main looper.
		 */
		final List<Object[]> replies = Collections.synchronizedList(new ArrayList<Object[]>());

		@Override
		public void onReqResponse(Object content, int methodId) {
			replies.add(new Object[] { content, methodId, Looper.myLooper() == Looper.getMainLooper() });
		}
	}

	@Rule
	public final BackendRule backend = new BackendRule();

	/**
	 * Builds the post URL for a method of the Jibo service from Config.URL.
	 */
	private static String jibo(String method) {
		return Util.postUrl(Config.URL, Constant.JiboService, method);
	}

	@Test
	public void soapRequestFromScreenArrivesParsedOnMainThreadAndFailuresGiveNull() throws Exception {
		final RecordingActivity act = Robolectric.setupActivity(RecordingActivity.class);
		Properties props = new Properties();
		props.put("since_id", "");
		props.put("max_id", "110");
		props.put("count", "5");
		props.put("category", "Academic");
		props.put("searchValue", "");
		// With max_id 110 and count 5 the reply holds five items from 109 down to 105, so the item
		// with id 110 itself is not included.
		act.sendRequest(SoapRes.URLNews, 511, props, new BaseResponseHandler(act));
		// Also waits for curReqTimes to return to 0, so the screen's request count is settled
		// before the next request.
		waitFor(() -> act.replies.size() == 1 && act.curReqTimes == 0);
		Object[] reply = act.replies.get(0);
		List<com.telrodor.app.news1.NewsEntity> list = ((NewsImgListPaser) reply[0]).getList();
		assertEquals(511, reply[1]);
		assertEquals(true, reply[2]);
		assertEquals(5, list.size());
		assertEquals("109", list.get(0).getId());
		assertEquals("105", list.get(4).getId());
		assertEquals("http://127.0.0.1:8686/files/news/heart.png", list.get(2).getImgUrl());

		// With the server stopped the request fails, but the screen still gets a reply, with null
		// content and its own method id.
		backend.server.stop();
		act.sendRequest(SoapRes.URLNews, 507, props, new BaseResponseHandler(act));
		waitFor(() -> act.replies.size() == 2);
		assertNull(act.replies.get(1)[0]);
		assertEquals(507, act.replies.get(1)[1]);

		// Without an active network nothing is sent: the null reply is already there when the
		// count is checked without waiting, and an alert shows the no-network message.
		shadowOf((ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		act.sendRequest(SoapRes.URLNews, 508, props, new BaseResponseHandler(act));
		assertEquals(3, act.replies.size());
		assertNull(act.replies.get(2)[0]);
		assertEquals(act.getString(R.string.networknotavailable),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// The new server is stored in the rule so its after() stops a running instance.
		backend.server = BackendRule.start();
	}

	@Test
	public void updateDoctorInfoSavesTheReplyOnBothPaths() throws Exception {
		SharedPreferencesMgr.setUserName("doctor1");
		SharedPreferencesMgr.setGBName("Dr. Wang");
		SharedPreferencesMgr.setCity("Suzhou");
		SharedPreferencesMgr.setEmail("dr.nullah@example.com");
		Registration_updateActivity update = Robolectric.setupActivity(Registration_updateActivity.class);
		// With a null callback the reply's fields are saved to preferences; the wait ends once
		// user id and department hold the reply's values, while the name, city and email set above
		// stay as they were.
		IntfInvoker.intf_updateDoctorInfo(update, null);
		waitFor(() -> "c-1".equals(SharedPreferencesMgr.getUserID()) && "Cardiology".equals(SharedPreferencesMgr.getDept()));
		assertEquals("g-1", SharedPreferencesMgr.getGeo());
		assertEquals("Dr. Wang", SharedPreferencesMgr.getGBName());
		assertEquals("Suzhou", SharedPreferencesMgr.getCity());
		assertEquals("dr.nullah@example.com", SharedPreferencesMgr.getEmail());

		// An array element, so the anonymous callback can set it.
		final boolean[] called = new boolean[1];
		SharedPreferencesMgr.setGBName("Dr. Zhao");
		SharedPreferencesMgr.setProfile("Chief physician");
		SharedPreferencesMgr.setUserID("");
		// Second path: a different screen and a callback, after the user id was cleared; by the
		// time the callback runs the reply has restored the id.
		IntfInvoker.intf_updateDoctorInfo(Robolectric.setupActivity(RecordingActivity.class),
				new IntfInvoker.CallBackInvoker() {
					@Override
					public void call() {
						called[0] = true;
					}
				});
		waitFor(() -> called[0]);
		assertEquals("c-1", SharedPreferencesMgr.getUserID());

		// An empty user name makes the server refuse; its message appears as a toast and the name
		// set earlier is not overwritten.
		SharedPreferencesMgr.setUserName("");
		IntfInvoker.intf_updateDoctorInfo(update, null);
		waitFor(() -> "AccountName is required".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("Dr. Zhao", SharedPreferencesMgr.getGBName());
	}

	@Test
	public void jsonCallFiresStartSuccessFinishAndNeedsNetwork() throws Exception {
		final List<String> events = Collections.synchronizedList(new ArrayList<String>());
		// Request id 7 comes back in onSuccess, and the event records it with the number of
		// favorites parsed from the reply.
		HttpInvoker invoker = new HttpInvoker(7, "\"UserId\":\"doctor1\",\"IncludeDeleted\":true", jibo("QueryUserPreference")) {
			@Override
			public void onStart() {
				events.add("start");
			}

			@Override
			public void onSuccess(int reqid, String reqRoot, String content) {
				events.add(reqid + ":" + new FavoriteParser().parseJSONList(content).size());
			}

			@Override
			public void onFinish() {
				events.add("finish");
			}
		};
		assertTrue(HttpInvoker.requestHttp(invoker, null));
		waitFor(() -> events.contains("finish"));
		// The events must come in the order start, success with two favorites, finish.
		assertEquals("[start, 7:2, finish]", events.toString());

		RecordingActivity act = Robolectric.setupActivity(RecordingActivity.class);
		shadowOf((ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// With a screen given and no active network, requestHttp returns false and shows the
		// no-network alert instead.
		assertFalse(HttpInvoker.requestHttp(invoker, act));
		assertEquals(act.getString(R.string.networknotavailable),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void formattedPostsSendMapDataAndNullDataFailsCleanly() throws Exception {
		Map<String, Object> detail = new HashMap<String, Object>();
		detail.put("UserId", "doctor1");
		detail.put("IncludeDeleted", true);
		// Posting the map directly gets the same two favorites as the JSON call.
		assertEquals(2, new FavoriteParser().parseJSONList(
				AsyncHttpRequest.postRequest(jibo("QueryUserPreference"), detail, true)).size());

		final List<String> events = Collections.synchronizedList(new ArrayList<String>());
		// Null request data makes the call fail; onFailure is reported and onFinish still runs
		// after it.
		HttpInvoker invoker = new HttpInvoker(8, null, jibo("QueryUserPreference")) {
			@Override
			public void onFailure(int statusCode, Throwable error, Map map) {
				events.add("failure");
			}

			@Override
			public void onFinish() {
				events.add("finish");
			}
		};
		assertTrue(HttpInvoker.requestHttp(invoker, null));
		waitFor(() -> events.contains("finish"));
		assertEquals("[failure, finish]", events.toString());
	}

	@Test
	public void loginParserFailsOnABrokenReplyAndNeedsNoTags() {
		LoginParser parser = new LoginParser();
		assertEquals("Dr. Li", parser.parseJSON("{\"IsSuccess\":\"true\",\"Data\":{\"UserName\":\"Dr. Li\"}}").getNickName());
		// The first reply carries no PushTags and still parses; this one, with a Sponsors list and
		// an empty PushTags array, makes parseJSON return null.
		assertNull(parser.parseJSON("{\"IsSuccess\":\"true\",\"Data\":{\"UserName\":\"Dr. Wu\","
				+ "\"Sponsors\":[{\"Key\":\"s-1\"}]},\"PushTags\":[]}"));
	}

	@Test
	public void baseTaskHandsParsedLoginToCallbackAndNullGivesRetryToastAndFailure() throws Exception {
		RecordingActivity act = Robolectric.setupActivity(RecordingActivity.class);
		final List<Object> got = Collections.synchronizedList(new ArrayList<Object>());
		DataCallback<LoginEntity> callback = new DataCallback<LoginEntity>() {
			@Override
			public void processData(LoginEntity object, boolean isSuccess) {
				// Failures are recorded as Boolean.FALSE, so the list shows both the order and the
				// outcome of each call.
				got.add(isSuccess ? object : Boolean.FALSE);
			}
		};
		RequestVo vo = new RequestVo(act, jibo("UpdateDoctorInfo"));
		vo.requestDataMap = new HashMap<String, Object>();
		vo.requestDataMap.put("AccountName", "doctor1");
		vo.jsonParser = new LoginParser();
		// BaseTask runs the request on its own thread and hands the parsed result to BaseHandler,
		// which calls the callback.
		new Thread(new BaseTask(vo, new BaseHandler(callback, vo))).start();
		waitFor(() -> got.size() == 1);
		LoginEntity login = (LoginEntity) got.get(0);
		assertEquals("Dr. Li", login.getNickName());
		assertEquals("hos-1", login.getHospitalID());

		// An unknown method makes the call fail; the handler then shows the retry toast and
		// reports a failure to the callback.
		RequestVo bad = new RequestVo(act, jibo("NoSuchMethod"));
		bad.requestDataMap = vo.requestDataMap;
		bad.jsonParser = new LoginParser();
		new Thread(new BaseTask(bad, new BaseHandler(callback, bad))).start();
		waitFor(() -> act.getString(R.string.retryweb).equals(ShadowToast.getTextOfLatestToast()));
		// Exactly two calls: the parsed login and then one failure.
		assertEquals(Arrays.asList(login, Boolean.FALSE), got);
	}

	@Test
	public void behaviourRecordsReachTheLog() throws Exception {
		// The activity, event, request data and final session argument appear in the logged
		// record, while Application and Type come back as the fixed values 50 and 16.
		UserBehaviorTracker.sendPost(Robolectric.setupActivity(RecordingActivity.class), "HomePageActivity", "Open",
				"from splash", "SplashScreenChooseActivity", "home", "news", "s-1");
		waitFor(() -> backend.server.behaviorLog().size() == 1);
		JsonObject record = backend.server.behaviorLog().get(0);
		assertEquals("HomePageActivity", record.get("Activity").getAsString());
		assertEquals("Open", record.get("Event").getAsString());
		assertEquals("from splash", record.get("RequestData").getAsString());
		assertEquals("s-1", record.get("LoginSessionIdentity").getAsString());
		assertEquals("50", record.get("Application").getAsString());
		assertEquals("16", record.get("Type").getAsString());

		// Quotes and a backslash in the request data must arrive unchanged, and null middle
		// arguments are accepted.
		UserBehaviorTracker.sendPost(Robolectric.setupActivity(RecordingActivity.class), "Calc", "Favorite",
				"Apgar \"quick\" C:\\x", null, null, null, "s-1");
		waitFor(() -> backend.server.behaviorLog().size() == 2);
		assertEquals("Apgar \"quick\" C:\\x", backend.server.behaviorLog().get(1).get("RequestData").getAsString());
	}

	@Test
	public void translateReturnsTheTranslationOrEmptyOnError() throws Exception {
		// The proxy properties send Translate's HTTP traffic to the local server, which answers in
		// place of an outside service.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + BackendRule.PORT);
		try {
			assertEquals("\u5fc3\u810f", new Translate().sendRequest("heart"));
			// A word the server has no translation for gives an empty string.
			assertEquals("", new Translate().sendRequest("spleen"));
			// Unreachable, the failure comes out as the connection's IOException.
			backend.server.stop();
			try {
				new Translate().sendRequest("heart");
				fail();
			} catch (IOException e) {
			}
			backend.server = BackendRule.start();
		} finally {
			// Cleared in finally so later tests never go through the proxy.
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
		}
	}
}
