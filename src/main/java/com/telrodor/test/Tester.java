/*
 * Copies a bundled zip asset to a folder on external storage, unzips it there and points the
 * hospital database path at the extracted file, all on a background thread. A handler unit is then
 * messaged twice: once inside the worker through the on-screen activity, and once after the worker
 * returns through the starting activity.
 */
package com.telrodor.test;

import android.os.Environment;
import android.os.Message;

import com.telrodor.GBApplication;
import com.telrodor.activity.BaseActivity;
import com.telrodor.base.clazz.HandlerUnit;
import com.telrodor.base.clazz.ThreadUnit;
import com.telrodor.dao.DBFactory;
import com.telrodor.util.ActivityPool;
import com.telrodor.util.ZipUtil;

public class Tester {

	public void test(final BaseActivity baseActivity) {
		final HandlerUnit handlerUnit = new HandlerUnit(baseActivity) {
			// This flag is true until the first message is handled, then false for every later
			// one.
			boolean start = true;

			@Override
			public void workon(Message msg) {
				try {
					BaseActivity activityOnScreen = (BaseActivity) ActivityPool.getActivityOnScreen();
					if (start) {
						start = false;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		};
		final ThreadUnit threadUnit = new ThreadUnit() {

			@Override
			public void workon(Runnable runnable) {
				super.workon(runnable);
				try {
					String jiboHome = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Jibo";
					ZipUtil.transferInputStream2File(GBApplication.getInstance().getAssets().open("hospital.zip"),
							jiboHome + "/hospital.zip");
					ZipUtil.unzip(jiboHome + "/hospital.zip", jiboHome);
					// This is set only after unzip returns, so a failure earlier leaves the
					// previous path in place.
					DBFactory.HOSPITAL_DB_NAME = jiboHome + "/hospital.db";
					BaseActivity activityOnScreen = (BaseActivity) ActivityPool.getActivityOnScreen();
					activityOnScreen.hdler.sendMess(1, handlerUnit);

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		};
		moveExtractPoint(handlerUnit, threadUnit, baseActivity);
	}

	/**
	 * Starts a new thread that runs threadUnit.workon and then posts handlerUnit through
	 * baseActivity's handler once workon has returned.
	 */
	public static void moveExtractPoint( final HandlerUnit handlerUnit, final ThreadUnit threadUnit,final BaseActivity baseActivity) {
		new Thread() {

			@Override
			public void run() {
				super.run();
				threadUnit.workon(this);
				baseActivity.hdler.sendMess( handlerUnit);
			}

		}.start();
	}

}
