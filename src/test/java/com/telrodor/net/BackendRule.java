/*
 * Starts the local backend server on PORT with its JSON data before each test and stops it
 * afterwards, and lets tests pump the Robolectric main looper until a condition holds. A test that
 * stops the server partway must start a new one and store it in server, so that after() has a
 * running instance to stop.
 */
package com.telrodor.net;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import org.junit.rules.ExternalResource;

import java.util.concurrent.Callable;

/**
 * Test helpers: the backend stand-in on the port config-test.txt names (as a rule: started before
 * each test, stopped after it), and waiting on the main looper.
 */
public final class BackendRule extends ExternalResource {
	public static final int PORT = 8686;

	public BackendServer server;

	@Override
	protected void before() throws Throwable {
		server = start();
	}

	@Override
	protected void after() {
		server.stop();
	}

	public static BackendServer start() throws Exception {
		return BackendServer.start(PORT, "stubs/backend/backend-data.json");
	}

	/** Runs the main looper until the condition holds (10 s at most). */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		// Between checks the loop sleeps briefly and then idles the main looper, so work posted
		// back to the main thread can run; fail throws and ends the loop once the time is up.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
