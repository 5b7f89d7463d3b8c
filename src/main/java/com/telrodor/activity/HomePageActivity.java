package com.telrodor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.api.android.GBApp.R;
import com.telrodor.app.account.Validation;

/** The hub: one button per module screen that opens without a selection. */
public class HomePageActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_page);
	}

	public void openValidation(View v) {
		startActivity(new Intent(this, Validation.class));
	}

	public void openVersionIntroduction(View v) {
		startActivity(new Intent(this, VersionIntroductionActivity.class));
	}
}
