/*
 * The default callbacks do nothing and handleFailureMessage forwards to onFailure, so subclasses
 * override only the callbacks they need.
 */
package com.telrodor.base.src.request.impl.soap;

import android.os.Message;

/** Callbacks of one asynchronous request; subclasses decide on which thread they run. */
public abstract class AsyncResponseHandler {
	public void onSuccess(Object content) {
	}

	public void onFailure(Throwable error, String content) {
	}

	protected void handleFailureMessage(Throwable e, String responseBody) {
		onFailure(e, responseBody);
	}

	protected void handleMessage(Message msg) {
	}
}
