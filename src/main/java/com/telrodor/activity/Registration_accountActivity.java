/*
 * Overrides Back on the registration screen so it restarts the screen named by the fromActy extra
 * and closes this one.
 */
package com.telrodor.activity;

import android.content.Intent;
import android.view.KeyEvent;

/** The registration screen; its content is not part of this program. */
public class Registration_accountActivity extends BaseActivity {
	/** Back returns to the screen named by "fromActy". */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Unlike LoginActivity, no loginBack flag is added here.
			startActivity(new Intent().setClassName(this, getIntent().getStringExtra("fromActy")));
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
