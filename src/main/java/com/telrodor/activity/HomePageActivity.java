/*
 * Home screen whose buttons each start one module screen with a plain intent. Only News passes
 * data: two cached lists read from NewsSQLAdapter.
 */
package com.telrodor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.api.android.GBApp.R;
import com.telrodor.app.account.Validation;
import com.telrodor.app.manufacturer.ContactManufactureActivity;
import com.telrodor.app.news1.NewsListActivity;
import com.telrodor.app.news1.NewsSQLAdapter;

/** The hub: one button per module screen that opens without a selection. */
public class HomePageActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_page);
	}

	/**
	 * The public (View) signature is the one a layout's android:onClick needs; the other button
	 * methods follow it too.
	 */
	public void openManufacturers(View v) {
		startActivity(new Intent(this, ContactManufactureActivity.class));
	}

	/**
	 * The News button: the list starts with the cached latest news and top news, as the push start
	 * reads them, and then loads the newest itself.
	 */
	public void openNews(View v) {
		// Reads the database on the UI thread; with an empty cache, both extras are empty lists.
		NewsSQLAdapter cache = new NewsSQLAdapter(this);
		startActivity(new Intent(this, NewsListActivity.class)
				.putParcelableArrayListExtra("news_list", cache.getNewsByLocalDatabase(NewsListActivity.LATEST_CATEGORY))
				.putParcelableArrayListExtra("news_top_list", cache.getTopNewsByLocalDatabase(NewsListActivity.LATEST_CATEGORY)));
	}

	public void openValidation(View v) {
		startActivity(new Intent(this, Validation.class));
	}

	public void openVersionIntroduction(View v) {
		startActivity(new Intent(this, VersionIntroductionActivity.class));
	}
}
