/*
 * Adds the header search box's submit handling, the pending-request reset and a share dialog on
 * top of BaseActivity. Submitting depends on popupWindowType, which subclasses set through
 * setPopupWindowType.
 */
package com.telrodor.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.api.android.GBApp.R;
import com.telrodor.app.news1.NewsSearchActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * A screen with the header search box. Subclasses set their content before calling onCreate, so
 * the box is looked up in their layout (screens without one leave it null). Submitting the box on a
 * screen that set a popup type opens the news search for its text.
 */
public class BaseSearchActivity extends BaseActivity {
	protected AutoCompleteTextView mSearchEdit;
	protected int popupWindowType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mSearchEdit = (AutoCompleteTextView) findViewById(R.id.actv_searchEdit);
		if (mSearchEdit != null) {
			mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				@Override
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
					// IME actions arrive with a null event, so the search action counts by itself.
					// A hardware Enter counts only on key down, so one press does not submit twice
					// (down and up).
					boolean submit = actionId == EditorInfo.IME_ACTION_SEARCH || event != null
							&& event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN;
					if (!submit || popupWindowType == 0) {
						// Returning false leaves the event to the default handling.
						return false;
					}
					startActivity(new Intent(BaseSearchActivity.this, NewsSearchActivity.class)
							.putExtra("search_value", v.getText().toString()));
					return true;
				}
			});
		}
	}

	/** Which search suggestion list this screen uses; 0 means the screen has no search. */
	public void setPopupWindowType(int type) {
		popupWindowType = type;
	}

	/** Gives up the screen's pending requests: the request count and the loading dialog reset. */
	public void cancelConnection() {
		curReqTimes = 0;
		// removeDialog drops the cached dialog; the next showDialog(DIALOG_LOADING) goes through
		// onCreateDialog and gets BaseActivity's same dialog object again.
		removeDialog(DIALOG_LOADING);
	}

	/**
	 * Offers the share channels of the string array (item which preselected); the chosen one gets
	 * a chooser for sending the screen's title, and eventId is logged with the channel.
	 */
	public void newSharing(int arrayRes, int which, final String eventId) {
		final String[] channels = getResources().getStringArray(arrayRes);
		new AlertDialog.Builder(this)
				.setSingleChoiceItems(channels, which, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int item) {
						dialog.dismiss();
						// The event is logged with the chosen channel's label as its value before
						// the chooser opens; that label is also the chooser's title.
						MobclickAgent.onEvent(BaseSearchActivity.this, eventId, channels[item]);
						Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
								.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
								.putExtra(Intent.EXTRA_TEXT, String.valueOf(getTitle()));
						startActivity(Intent.createChooser(send, channels[item]));
					}
				}).show();
	}
}
