/*
 * Records which screen each category belongs to and runs that screen's load either at once or on
 * the main looper's next turn.
 */
package com.telrodor.base.src;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Issues the floor requests of research screens. atymap holds, per category, the screen its rows
 * are for; a request whose screen has left it (the map cleared) is dropped.
 */
public class RequestController {
	/** The screens are still being set up when their floors start, so their rows load a turn later. */
	public boolean dynActivity;
	public Map<String, FloorActivity> atymap = new HashMap<String, FloorActivity>();
	private final Handler handler = new Handler(Looper.getMainLooper());

	/** parent: the controller or page this one serves (none for a screen on its own). */
	public RequestController(Object parent, FloorActivity act) {
	}

	/**
	 * Example: screen A requests "drug" with dynActivity set; if atymap is cleared, or screen B
	 * requests "drug", before that turn, A's load is skipped, since the check compares identity.
	 */
	void request(final String category, final FloorActivity act, final Runnable load) {
		atymap.put(category, act);
		if (!dynActivity) {
			load.run();
			return;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (atymap.get(category) == act)
					load.run();
			}
		});
	}
}
