/*
 * Shows articles in a FlipViewController, one page per NewsEntity from the intent's list, through
 * NewsDetailAdapter. Each page shown adds its id to the view history in the database. The adapter
 * may hand back a new list through setCurrentList. The page listener reads the field rather than a
 * local copy, so it always marks ids from the latest list.
 */
package com.telrodor.app.news1;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.aphidmobile.flip.FlipViewController;
import com.api.android.GBApp.R;
import com.telrodor.activity.BaseActivity;
import com.telrodor.dbhelper.HistoryAdapter;
import com.telrodor.dbhelper.MySqlLiteHelper;

import java.util.ArrayList;

/**
 * The article screen: the articles of the list it was opened from ("news_list"), one page each,
 * starting at "news_position". Every article shown is marked as read.
 */
public class NewsDetailActivity extends BaseActivity {
	private ArrayList<NewsEntity> newsList;
	private HistoryAdapter history;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, which is why it sits between
		// super.onCreate and the content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		View rootView = getLayoutInflater().inflate(R.layout.newsdetail, null);
		setContentView(rootView);
		newsList = getIntent().getParcelableArrayListExtra("news_list");
		history = new HistoryAdapter(this, MySqlLiteHelper.VERSION, MySqlLiteHelper.DB_NAME);
		FlipViewController flip = (FlipViewController) rootView.findViewById(R.id.flip);
		flip.setOnPageShownListener(new FlipViewController.OnPageShownListener() {
			@Override
			public void onPageShown(int position) {
				// Runs for every page shown, so flipping back to an article records it again.
				history.addViewHistory(newsList.get(position).getId());
			}
		});
		flip.setSelection(getIntent().getIntExtra("news_position", 0));
		flip.setAdapter(new NewsDetailAdapter(newsList, this, flip, rootView));
	}

	/** The adapter's list after it replaced an entry with the full article. */
	void setCurrentList(ArrayList<NewsEntity> list) {
		newsList = list;
	}
}
