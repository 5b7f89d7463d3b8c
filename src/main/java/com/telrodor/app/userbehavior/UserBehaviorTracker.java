/*
 * Queues behaviour records on one static single-thread executor that runs BehaviorPost for each;
 * the longer sendPost only builds the entity and passes it to the short one.
 */
package com.telrodor.app.userbehavior;

import android.content.Context;

import com.telrodor.util.Logs;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Hands behaviour records to BehaviorPost on one serial worker, so they leave in the order they
 * were made and never block the caller.
 */
public class UserBehaviorTracker {
	private static final ExecutorService worker = Executors.newSingleThreadExecutor();

	/**
	 * The context is not used; entity is read later on the worker, so the caller should leave it
	 * unchanged after handing it over.
	 */
	public static void sendPost(Context context, final UserBehaviorEntity entity) {
		worker.execute(new Runnable() {
			@Override
			public void run() {
				try {
					new BehaviorPost().postBehavior(entity);
				} catch (Exception e) {
					Logs.e("UserBehavior", "post failed: " + e);
				}
			}
		});
	}

	/** A session record: activity is the page name, event "Open" or "End", sessionId ties the two. */
	public static void sendPost(Context context, String activity, String event, String requestData,
			String refer, String tag, String target, String sessionId) {
		UserBehaviorEntity entity = new UserBehaviorEntity(activity, event, requestData);
		entity.setRefer(refer);
		entity.setTag(tag);
		entity.setTarget(target);
		entity.setLoginSessionIdentity(sessionId);
		sendPost(context, entity);
	}
}
