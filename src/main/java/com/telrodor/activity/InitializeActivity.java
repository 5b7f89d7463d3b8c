package com.telrodor.activity;

import android.content.Intent;
import android.os.Bundle;

/** Entry from outside (a push notification): opens the launcher screen and steps aside. */
public class InitializeActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(this, SplashScreenChooseActivity.class));
		finish();
	}
}
