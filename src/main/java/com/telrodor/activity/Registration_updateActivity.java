/*
 * Applies a profile-update reply: success writes it to preferences through BaseActivity, and
 * failure shows the error.
 */
package com.telrodor.activity;

import android.widget.Toast;

import com.telrodor.data.entity.LoginEntity;

/** The profile editing screen. */
public class Registration_updateActivity extends BaseActivity {

	/** Saves the profile the server returned, or shows its error. May run off the UI thread. */
	public void updateUserInfoLocally(LoginEntity d, boolean isSuccess, String message, final String error) {
		if (isSuccess) {
			saveLoginInfoToLocal(d);
		} else {
			// The toast is posted to the UI thread because the caller may be a worker thread; the
			// save above runs on the caller's thread.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(Registration_updateActivity.this, error, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
