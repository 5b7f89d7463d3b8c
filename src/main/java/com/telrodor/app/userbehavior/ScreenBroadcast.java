/*
 * Turns screen-off and screen-on broadcasts into session End and Open uploads, but only while
 * AppListener does not already consider the app backgrounded. On screen off, if an app task is
 * found, every cached session in START state is ended and its context stored in screenSilence, and
 * then the App session is ended. On screen on, the App session and each stored context that is
 * still a live activity are reopened. Those contexts are then handed to AppListener through
 * screencopy_HomeHandle.
 */
package com.telrodor.app.userbehavior;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telrodor.GBApplication;
import com.telrodor.util.Logs;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ScreenBroadcast extends BroadcastReceiver {
	
	/**
	 * Contexts whose sessions were ended by the last screen-off, waiting to be reopened.
	 */
	public static Set<Context> screenSilence = new HashSet<Context>();

	public static Set<Context> screencopy_HomeHandle = new HashSet<Context>();

	/**
	 * Checks at most 100 running tasks. Returns true on the first task whose top and base
	 * activities both belong to the fixed package name.
	 */
	private boolean isAppRunning(Context context) {
		boolean isAppRunning = false;
		String packageName = "com.api.android.GBApp";
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
		if (list != null && list.size() > 0) {
			for (ActivityManager.RunningTaskInfo info : list) {
				if (info.topActivity.getPackageName().equals(packageName) && info.baseActivity.getPackageName().equals(packageName)) {
					isAppRunning = true;
					// find it, break
					break;
				}
			}
		}
		return isAppRunning;
	}

	@Override
	public void onReceive(final Context context, Intent intent) {
		if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) { // 关闭屏幕
			if(isAppRunning(context) && AppListener.activityOnKeyHome==null){
				for (Map.Entry<String, SessionInstance> en : SessionInstance.stringid_sessioninstan.entrySet()) {
					// An entry's action reflects the last getInstance call for its code, because
					// START and END share one instance per code.
					if (en.getValue().getAction()==SessionInstance.START) {
						// 当前是启动状态且没有结束，咱记录最先前的ACTIVITY待以后者。
						if(!(en.getValue().context instanceof GBApplication)){
							SessionInstance.getInstance(en.getValue().context, SessionInstance.END).upload();
						}
						screenSilence.add(en.getValue().context);
					}
				}
				SessionInstance.getInstance(GBApplication.getInstance(), SessionInstance.END).upload();
			}
		} else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
			Logs.i("================ screen on");
			if(AppListener.activityOnKeyHome==null){
				// App is reopened only if the last screen-off stored at least one context.
				if (screenSilence.size()>0) {
					//重新开启App
					SessionInstance.getInstance(GBApplication.getInstance(), SessionInstance.START).upload();
				}
				for (Context contxt : screenSilence) {
					if(contxt==null){
						continue;
					}
					// Null entries, non-activity contexts, and activities already finishing are
					// not reopened.
					if(!(contxt instanceof Activity) || ((Activity)contxt).isFinishing()){ //避免已销毁的activity开启
						continue;
					}
						
					SessionInstance.getInstance(contxt, SessionInstance.START).upload();
				}
				// Moved before clearing so that AppListener.addInstance can recognise these
				// contexts; screenSilence starts empty for the next screen-off.
				screencopy_HomeHandle.addAll(screenSilence);
				screenSilence.clear();
			}
		}
	}
}
