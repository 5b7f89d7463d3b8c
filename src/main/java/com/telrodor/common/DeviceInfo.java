/*
 * Answers network availability through Util, holding the application context when there is one, so
 * no activity is kept alive.
 */
package com.telrodor.common;

import android.content.Context;

public class DeviceInfo {
	public static DeviceInfo instance;
	private final Context context;

	public DeviceInfo(Context context) {
		this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
	}

	public boolean isNetWorkEnable() {
		return Util.isNetConnect(context);
	}
}
