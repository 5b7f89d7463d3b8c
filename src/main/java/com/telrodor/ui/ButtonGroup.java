/*
 * Passes every click, with its view, to the single listener it was built with; that listener must
 * be non-null.
 */
package com.telrodor.ui;

import android.view.View;

/** A group of buttons that share one click handler. */
public class ButtonGroup implements View.OnClickListener {
	private final View.OnClickListener listener;

	public ButtonGroup(View.OnClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		listener.onClick(v);
	}
}
