/*
 * Queues HandlerUnits on the main looper and calls their workon there on arrival.
 */
package com.telrodor.base.clazz;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Hands HandlerUnits from any thread to the UI thread (BaseActivity.hdler). */
public class UnitHandler extends Handler {

	public UnitHandler() {
		super(Looper.getMainLooper());
	}

	/**
	 * The unit travels as msg.obj; false means the message was not queued.
	 */
	public boolean sendMess(int what, HandlerUnit unit) {
		return sendMessage(obtainMessage(what, unit));
	}

	public boolean sendMess(HandlerUnit unit) {
		return sendMess(0, unit);
	}

	@Override
	public void handleMessage(Message msg) {
		((HandlerUnit) msg.obj).workon(msg);
	}
}
