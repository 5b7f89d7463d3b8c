/*
 * A click handler whose onClick does nothing, so any view given it ignores clicks.
 */
package com.telrodor;

import android.view.View;

public class HomeOnClickListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
	}
}
