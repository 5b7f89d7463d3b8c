/*
 * Subclasses put UI-thread work in workon, which UnitHandler calls with the message that carried
 * the unit.
 */
package com.telrodor.base.clazz;

import android.os.Message;

import com.telrodor.activity.BaseActivity;

/** Work that a UnitHandler runs on the UI thread for a screen. */
public abstract class HandlerUnit {
	protected final BaseActivity activity;

	public HandlerUnit(BaseActivity activity) {
		this.activity = activity;
	}

	public abstract void workon(Message msg);
}
