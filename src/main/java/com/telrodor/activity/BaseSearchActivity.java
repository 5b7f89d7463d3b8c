package com.telrodor.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.AutoCompleteTextView;

import com.api.android.GBApp.R;
import com.umeng.analytics.MobclickAgent;

/**
 * A screen with the header search box. Subclasses set their content before calling onCreate, so
 * the box is looked up in their layout (screens without one leave it null).
 */
public class BaseSearchActivity extends BaseActivity {
	protected AutoCompleteTextView mSearchEdit;
	protected int popupWindowType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mSearchEdit = (AutoCompleteTextView) findViewById(R.id.actv_searchEdit);
	}

	/** Which search suggestion list this screen uses; 0 means the screen has no search. */
	public void setPopupWindowType(int type) {
		popupWindowType = type;
	}

	/** Gives up the screen's pending requests: the request count and the loading dialog reset. */
	public void cancelConnection() {
		curReqTimes = 0;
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
						MobclickAgent.onEvent(BaseSearchActivity.this, eventId, channels[item]);
						Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
								.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
								.putExtra(Intent.EXTRA_TEXT, String.valueOf(getTitle()));
						startActivity(Intent.createChooser(send, channels[item]));
					}
				}).show();
	}
}
