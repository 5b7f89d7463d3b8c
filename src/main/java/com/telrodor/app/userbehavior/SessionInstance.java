/*
 * Keeps one session object per screen code in stringid_sessioninstan and sends Open and End
 * records for it. getInstance maps a context's class, or a forced class, through BehaviorRegistry
 * to a code and an action string. It reuses the cached object for that code and overwrites its
 * action each time. upload timestamps the action, derives a user id on Open, and passes the record
 * to UserBehaviorTracker.sendPost. Cached objects keep the context of the call that created them,
 * even when later calls pass another instance of the same class.
 */
package com.telrodor.app.userbehavior;

import android.content.Context;

import com.telrodor.GBApplication;
import com.telrodor.activity.HomePageActivity;
import com.telrodor.common.SharedPreferencesMgr;
import com.telrodor.util.ActivityPool;
import com.telrodor.util.ComparatorRepo;

import java.util.Map;
import java.util.TreeMap;

public class SessionInstance {
	/**
	 * Only START and END resolve to a code in getInstance. STOP and RESUME yield an empty code, so
	 * upload sends nothing for them.
	 */
	public final static int START = 0;
	public final static int END = 1;
	public final static int STOP = 2;
	public final static int RESUME = 3;
	public final static String STR_START = "Open";
	public final static String STR_stop = "End";
	String strAction;
	private int action;
	/**
	 * Action string of the last App record sent. It starts matching neither Open nor End, so the
	 * first App record always goes out.
	 */
	public static String IS_APP_OPEN = "";
	public static Map<String, SessionInstance> stringid_sessioninstan = new TreeMap<String, SessionInstance>(ComparatorRepo.stringKey);

	Long enter, exit;
	private long resumetime, stoptime;
	String userid, stringid;
	public Context context;
	private Class clazz;

	/**
	 * Ends the HomePageActivity session found in ActivityPool, then the App session.
	 */
	public static void sendEndPost() {
		SessionInstance.getInstance(ActivityPool.getInstance().activityMap.get(HomePageActivity.class), SessionInstance.END).upload();
		SessionInstance.getInstance(GBApplication.getInstance(), SessionInstance.END).upload();
	}
	public String getStrAction() {
		return strAction;
	}
	public void setStrAction(String strAction) {
		this.strAction = strAction;
	}
	public int getAction() {
		return action;
	}
	public void setAction(int action) {
		this.action = action;
	}

	public static SessionInstance getInstance(Context activity, int action) {
		return getInstance(activity, action, null);
	}

	/**
	 * forceclazz replaces the context's class name as the lookup key. Example: a HomePageActivity
	 * with START gives code "Mainpage" and "Open"; an unlisted class gives code "" and a new,
	 * uncached object whose upload does nothing.
	 */
	public static SessionInstance getInstance(Context activity, int action, Class forceclazz) {
		String stringid;
		String stringidKey;
		if (forceclazz == null) {
			stringidKey = activity.getClass().getName();
		} else {
			stringidKey = forceclazz.getName();
		}
		String thisaction = "";
		switch (action) {
		case START:
			stringid = BehaviorRegistry.loginRegistry.get(stringidKey);
			thisaction = STR_START;
			break;
		case END:
			thisaction = STR_stop;
			stringid = BehaviorRegistry.onstopRegistry.get(stringidKey);
			break;
		default:
			stringid = null;
			break;
		}
		if (stringid == null)
			stringid = "";

		// START and END share one cached object whenever both tables give the same code.
		SessionInstance instance = stringid_sessioninstan.get(stringid);
		if (instance == null) {
			instance = new SessionInstance(activity, stringid, action);
			if (!stringid.equals(""))
				stringid_sessioninstan.put(stringid, instance);
		}
		// Overwritten on every call, so the latest caller's action is the one upload sends.
		instance.setStrAction(thisaction);
		instance.setAction(action);
		return instance;
	}

	public SessionInstance(Context context,String stringid, int action) {
		this.stringid = stringid;
		this.action = action;
		this.context = context;
	}

	/**
	 * The App record is skipped when the previous App record carried the same action string.
	 * Only START computes a new userid, as the MD5 of user name plus enter time. An End
	 * with no earlier Open sends "null".
	 */
	void upload(int isStart, Context context) {
		// 同一动作不重复上传App记录
		if (!(strAction.equals(IS_APP_OPEN) && "App".equals(stringid))) {
			if ("App".equals(stringid))
				IS_APP_OPEN=strAction;
			record(isStart);
			// Open only. The id is the MD5 of the stored user name joined with the Open time just
			// recorded. An End reuses the id left by the last Open of the same cached object.
			if (isStart == 0) {
				MD5Producer producer = new MD5Producer();
				SharedPreferencesMgr pre = new SharedPreferencesMgr(context);
				userid = producer.md5s(pre.getUserName() + enter);
			}  
			UserBehaviorTracker.sendPost(context, stringid, strAction, null, null, null, null, userid + "");
		}
	}

	/**
	 * Stores the current time in the field chosen by the action; any other value records nothing.
	 */
	void record(int isStart) {
		long time = System.currentTimeMillis();
		switch (isStart) {
		case START:
			enter = time;
			break;
		case END:
			exit = time;
			break;
		case STOP:
			stoptime = time;
			break;
		case RESUME:
			resumetime = time;
			break;
		}
	}

	/**
	 * Objects with an empty code are never sent.
	 */
	public void upload() {
		if (stringid != null && !stringid.equals(""))
			upload(action, context);
	}

	void record() {
		record(action);
	}
}
