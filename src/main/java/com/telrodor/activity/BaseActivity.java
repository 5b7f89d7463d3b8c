package com.telrodor.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.api.android.GBApp.R;
import com.telrodor.base.clazz.UnitHandler;
import com.telrodor.util.ActivityPool;

/**
 * Base of every screen: keeps the request count, the shared dialogs (100: no network, 103:
 * loading) and the pool of live screens. It sets no content, so subclasses may still call
 * requestWindowFeature after super.onCreate.
 */
public class BaseActivity extends Activity {
	public static final int DIALOG_NO_NETWORK = 100;
	public static final int DIALOG_LOADING = 103;

	protected Context context;
	public int curReqTimes = 0;
	public int iCurState;
	public Dialog dialog;
	public boolean isFeedBack;
	/** Runs HandlerUnits sent from worker threads on the UI thread. */
	public UnitHandler hdler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		hdler = new UnitHandler();
		dialog = createLoadingDialog();
		ActivityPool.getInstance().activityMap.put(getClass(), this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActivityPool.setActivityOnScreen(this);
	}

	@Override
	protected void onDestroy() {
		if (ActivityPool.getInstance().activityMap.get(getClass()) == this) {
			ActivityPool.getInstance().activityMap.remove(getClass());
		}
		if (ActivityPool.getActivityOnScreen() == this) {
			ActivityPool.setActivityOnScreen(null);
		}
		super.onDestroy();
	}

	private Dialog createLoadingDialog() {
		ProgressDialog progress = new ProgressDialog(this);
		progress.setIndeterminate(true);
		progress.setMessage(getString(R.string.waiting));
		return progress;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DIALOG_NO_NETWORK:
			return new AlertDialog.Builder(this)
					.setTitle(R.string.app_name)
					.setMessage(R.string.networknotavailable)
					.setPositiveButton(android.R.string.ok, null)
					.create();
		case DIALOG_LOADING:
			return dialog;
		default:
			return super.onCreateDialog(id);
		}
	}
}
