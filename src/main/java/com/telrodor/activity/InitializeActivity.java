/*
 * Routes an outside launch to the right first screen, then finishes itself so it stays out of the
 * back stack.
 */
package com.telrodor.activity;

import android.content.Intent;
import android.os.Bundle;

import com.telrodor.PushEnv;
import com.telrodor.app.news1.NewsListActivity;

/**
 * Entry from outside (a push notification): an opened news push goes to the news list's push
 * entry, anything else to the launcher screen; then it steps aside.
 */
public class InitializeActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both must hold: the intent is marked as a notification, and the push type equals
		// News_MODULE as text.
		if (getIntent().getBooleanExtra("isNotification", false)
				&& String.valueOf(PushEnv.News_MODULE).equals(PushEnv.pType)) {
			startActivity(new Intent(this, NewsListActivity.class).putExtra("news_is_push", true));
		} else {
			startActivity(new Intent(this, SplashScreenChooseActivity.class));
		}
		finish();
	}
}
