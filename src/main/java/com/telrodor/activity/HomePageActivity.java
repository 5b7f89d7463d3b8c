package com.telrodor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.api.android.GBApp.R;
import com.telrodor.app.account.Validation;
import com.telrodor.app.manufacturer.ContactManufactureActivity;
import com.telrodor.app.news1.NewsEntity;
import com.telrodor.app.news1.NewsListActivity;

import java.util.ArrayList;

/** The hub: one button per module screen that opens without a selection. */
public class HomePageActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_page);
	}

	public void openManufacturers(View v) {
		startActivity(new Intent(this, ContactManufactureActivity.class));
	}

	/** The News button: the list starts with no items of its own and loads them itself. */
	public void openNews(View v) {
		startActivity(new Intent(this, NewsListActivity.class)
				.putParcelableArrayListExtra("news_list", new ArrayList<NewsEntity>())
				.putParcelableArrayListExtra("news_top_list", new ArrayList<NewsEntity>()));
	}

	public void openValidation(View v) {
		startActivity(new Intent(this, Validation.class));
	}

	public void openVersionIntroduction(View v) {
		startActivity(new Intent(this, VersionIntroductionActivity.class));
	}
}
