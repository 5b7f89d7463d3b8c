/*
 * Maps the incoming calculator id onto the formula_id extra of its parent screen.
 */
package com.telrodor.activity;

import android.os.Bundle;

/** A calculator's instructions (extra "id", the formula id): that formula's references. */
public class TabCalcInfo_html_instruction extends TabCalcInfoActivity3 {
	@Override
	public void onCreate(Bundle icicle) {
		// Put before super.onCreate so formula_id is already in the intent when the parent's
		// onCreate runs; a missing id becomes 0.
		getIntent().putExtra("formula_id", getIntent().getIntExtra("id", 0));
		super.onCreate(icicle);
	}
}
