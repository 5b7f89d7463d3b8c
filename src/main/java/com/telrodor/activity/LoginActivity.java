/*
 * Overrides Back on the login screen so it reopens the screen that launched it, flagged with
 * loginBack, in place of the default back navigation.
 */
package com.telrodor.activity;

import android.content.Intent;
import android.view.KeyEvent;

/** The login screen; its content is not part of this program. */
public class LoginActivity extends BaseActivity {
	/** Back returns to the screen named by "fromActy", which then skips auto-login. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// fromActy must be a full class name; setClassName resolves it within this app's
			// package.
			startActivity(new Intent().setClassName(this, getIntent().getStringExtra("fromActy"))
					.putExtra("loginBack", true));
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
