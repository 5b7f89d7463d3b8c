package com.telrodor.activity;

import android.os.Bundle;

import com.api.android.GBApp.R;

/** The hub: one button per module screen that opens without a selection. */
public class HomePageActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_page);
	}
}
