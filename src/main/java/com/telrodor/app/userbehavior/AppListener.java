/*
 * Tracks which activities are on screen so the app can tell when it goes to the background and
 * when it comes back. addInstance and removeInstance keep displayingActivitySum up to date. When
 * the set empties, removeInstance remembers the last activity and uploads End sessions.
 * handleResume uploads Open sessions when that same activity returns. Activities that
 * ScreenBroadcast already restarted after screen-on are taken from its screencopy_HomeHandle set
 * instead of being counted.
 */
package com.telrodor.app.userbehavior;

import com.telrodor.GBApplication;
import com.telrodor.activity.BaseActivity;
import com.telrodor.activity.HomePageActivity;
import com.telrodor.app.umengfb.UmengFB;
import com.telrodor.v4.pagerui.PageActivity;

import java.util.HashSet;
import java.util.Set;

public class AppListener {
	/**
	 * Non-null only while the app is treated as backgrounded. ScreenBroadcast also reads it and
	 * skips its own uploads while it is set.
	 */
	public static BaseActivity activityOnKeyHome;	//记录最后一个销毁的ACTIVITY,如果ONRESUME时遇到该activity则重新上传开启记录, 并设置为null
	public static Set<BaseActivity> displayingActivitySum = new HashSet<BaseActivity>();

	public static void addInstance(BaseActivity acty) {
		// PageActivity instances are never counted.
		if (AppListener.displayingActivitySum == null || acty instanceof PageActivity) {
			return;
		}

		// A context restarted by ScreenBroadcast is removed from that set once and is not added
		// here on this call.
		if (ScreenBroadcast.screencopy_HomeHandle.contains(acty)) {
			ScreenBroadcast.screencopy_HomeHandle.remove(acty);
		} else
			AppListener.displayingActivitySum.add(acty);

	}

	public static void handleResume(BaseActivity acty) {
		/* 发送反馈 */
		if (UmengFB.umengPopup && acty.getClass() == HomePageActivity.class) {
			UmengFB.popFeedBack("", "Other", acty);
			UmengFB.umengPopup = false;
		}
		/**
		 * 后台运行重新回到前台,激活发送确信息
		 */
		if (AppListener.activityOnKeyHome != null && AppListener.activityOnKeyHome == acty) {
			//发出所有的onresume
			SessionInstance.getInstance(GBApplication.getInstance(),SessionInstance.START).upload();
			
			// The application-level Open is sent before the activity's own Open.
			SessionInstance.getInstance(acty, SessionInstance.START).upload();

			// Cleared so that later resumes of the same activity send nothing.
			AppListener.activityOnKeyHome = null;
		}
	}

	/**
	 * 管理缓存界面
	 * 
	 * @param acty
	 */
	public static void removeInstance(BaseActivity acty) {
		if (AppListener.displayingActivitySum != null) {
			AppListener.displayingActivitySum.remove(acty);
			/**
			 * 
			 * 当没有缓存界面，就认为是程序放到后台执行
			 */
			if (AppListener.displayingActivitySum.size() == 0) {
				activityOnKeyHome = acty;
				
				// The activity's End is sent before the application's End, which reverses the
				// order used in handleResume.
				SessionInstance.getInstance(acty,SessionInstance.END).upload();
				
				SessionInstance.getInstance(GBApplication.getInstance(),SessionInstance.END).upload();
				
			}
		}
	}
}
