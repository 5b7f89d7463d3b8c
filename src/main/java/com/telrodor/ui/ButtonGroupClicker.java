/*
 * Forwards each click to the ButtonGroup it was constructed with.
 */
package com.telrodor.ui;

import android.view.View;

public class ButtonGroupClicker implements View.OnClickListener {
	public ButtonGroup bg;

	public ButtonGroupClicker(ButtonGroup bg) {
		this.bg = bg;
	}



	@Override
	public void onClick(View v) {
		bg.onClick(v);
	}

	

}
