/*
 * Gives every screen the same lifecycle bookkeeping and request path. onCreate registers the
 * screen in ActivityPool under its class and uploads a START session record. onResume marks it as
 * on screen and reports it to AppListener, and onStop and onDestroy undo these steps, with
 * onDestroy uploading END. sendRequest checks the network through DeviceInfo.instance and passes
 * the request to the application's NetClient. Failures come back through onErrResponse into
 * onReqResponse, which subclasses override. The class also downloads and unpacks zip bundles and
 * copies a login reply into SharedPreferencesMgr.
 */
package com.telrodor.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.api.android.GBApp.R;
import com.telrodor.base.clazz.UnitHandler;
import com.telrodor.GBApplication;
import com.telrodor.app.userbehavior.AppListener;
import com.telrodor.app.userbehavior.SessionInstance;
import com.telrodor.common.Constant;
import com.telrodor.common.DeviceInfo;
import com.telrodor.common.SharedPreferencesMgr;
import com.telrodor.data.entity.LoginEntity;
import com.telrodor.net.AsyncSoapResponseHandler;
import com.telrodor.util.ActivityPool;
import com.telrodor.util.Logs;
import com.telrodor.util.ZipUtil;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Locale;
import java.util.Properties;

/**
 * Base of every screen: keeps the request count, the shared dialogs (100: no network, 103:
 * loading) and the pool of live screens. It sets no content, so subclasses may still call
 * requestWindowFeature after super.onCreate.
 */
public class BaseActivity extends Activity {
	public static final int DIALOG_NO_NETWORK = 100;
	public static final int DIALOG_LOADING = 103;

	protected Context context;
	/**
	 * Count of pending requests; BaseSearchActivity.cancelConnection resets it to 0.
	 */
	public int curReqTimes = 0;
	public int iCurState;
	/**
	 * The loading dialog, made once in onCreate and returned for DIALOG_LOADING, so every showing
	 * of that dialog reuses this object.
	 */
	public Dialog dialog;
	/**
	 * When true, onStop keeps the screen registered with AppListener; onResume clears it again.
	 */
	public boolean isFeedBack;
	/** Runs HandlerUnits sent from worker threads on the UI thread. */
	public UnitHandler hdler;
	/** The id of the last SOAP request sent, which a failure is reported under. */
	private int reqMethodId;
	/** The device's culture code (e.g. "en-US") that requests send. */
	protected String localLanguage = Locale.getDefault().toLanguageTag();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		hdler = new UnitHandler();
		dialog = createLoadingDialog();
		// Keyed by class, so a second instance of the same screen replaces the first in the pool.
		ActivityPool.getInstance().activityMap.put(getClass(), this);
		SessionInstance.getInstance(this, SessionInstance.START).upload();
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActivityPool.setActivityOnScreen(this);
		// Cleared on every return, so a feedback flag left from an earlier visit cannot make a
		// later onStop skip the removal.
		isFeedBack = false;
		AppListener.addInstance(this);
		AppListener.handleResume(this);
	}

	/** The feedback screen is not one of ours, so opening it does not count as leaving the app. */
	@Override
	protected void onStop() {
		super.onStop();
		if (!isFeedBack) {
			AppListener.removeInstance(this);
		}
	}

	@Override
	protected void onDestroy() {
		// The page that sent the app to the background has already sent its End.
		if (AppListener.activityOnKeyHome != this)
			SessionInstance.getInstance(this, SessionInstance.END).upload();
		// Removes the entry only if it is still this instance: when screen A was opened twice,
		// destroying the older A leaves the newer one pooled.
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
			// The dialog made in onCreate; showDialog caches it, and after removeDialog the next
			// showing asks here again and gets the same object back.
			return dialog;
		default:
			return super.onCreateDialog(id);
		}
	}

	/**
	 * Runs SOAP request methodId at url on the client's worker thread; the handler's callbacks
	 * come back to this thread. Without a network nothing is sent: dialog 100 shows and the
	 * request ends in onReqResponse(null, methodId).
	 */
	public void sendRequest(String url, int methodId, Properties props, AsyncSoapResponseHandler handler) {
		// Stored before the network check, so even the no-network failure is reported under this
		// id.
		reqMethodId = methodId;
		if (!DeviceInfo.instance.isNetWorkEnable()) {
			showDialog(DIALOG_NO_NETWORK);
			// Goes through the normal failure path, so the subclass gets its null reply at once,
			// just as for a failed send.
			onErrResponse(null, getString(R.string.networknotavailable), false);
			return;
		}
		GBApplication.getInstance().getClient().sendSoapReq(url, methodId, props, handler);
	}

	/** A request's parsed reply; null when it failed. */
	public void onReqResponse(Object content, int methodId) {
	}

	/** A failed request: logged, then handed on as a null reply to the last request sent. */
	public void onErrResponse(Throwable error, String content, boolean flag) {
		Logs.e("Request " + reqMethodId + " failed: " + content);
		onReqResponse(null, reqMethodId);
	}

	/**
	 * Downloads the zip at zipUrl on a worker thread into Constant.DATA_PATH_CONTACTMANUFACTURE under
	 * the url's file name and unpacks it there. A failed download leaves no zip behind.
	 */
	protected void sendZipFileQuest(final String zipUrl) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String dir = Constant.DATA_PATH_CONTACTMANUFACTURE;
				// The file name is everything after the last slash: for a url ending in a/b.zip
				// the file is DATA_PATH_CONTACTMANUFACTURE/b.zip; a url with no slash is used
				// whole.
				String path = dir + "/" + zipUrl.substring(zipUrl.lastIndexOf("/") + 1);
				try {
					// A malformed url throws MalformedURLException, which is an IOException and is
					// caught below; nothing reports the outcome back to the screen.
					ZipUtil.transferInputStream2File(new URL(zipUrl).openStream(), path);
					ZipUtil.unzip(path, dir);
				} catch (IOException e) {
					Logs.e("Download of " + zipUrl + " failed: " + e);
					// This also runs when only the unzip failed, so the downloaded zip is deleted
					// in that case too.
					new File(path).delete();
				}
			}
		}).start();
	}

	/** Stores the profile fields that d holds; a field d leaves null keeps its stored value. */
	public void saveLoginInfoToLocal(LoginEntity d) {
		// Several stored names differ from the entity's: the nickname goes to setGBName, the
		// hospital id to setHospitalThirdPartyId and the professional title to setProfile.
		if (d.getRegisteredName() != null) SharedPreferencesMgr.setUserName(d.getRegisteredName());
		if (d.getNickName() != null) SharedPreferencesMgr.setGBName(d.getNickName());
		if (d.getEmail() != null) SharedPreferencesMgr.setEmail(d.getEmail());
		if (d.getContactNumber() != null) SharedPreferencesMgr.setContactNb(d.getContactNumber());
		if (d.getGeokey() != null) SharedPreferencesMgr.setGeo(d.getGeokey());
		if (d.getCustomerId() != null) SharedPreferencesMgr.setUserID(d.getCustomerId());
		if (d.getBigDepartments() != null) SharedPreferencesMgr.setBigDepartments(d.getBigDepartments());
		if (d.getDepartment() != null) SharedPreferencesMgr.setDept(d.getDepartment());
		if (d.getHospitalID() != null) SharedPreferencesMgr.setHospitalThirdPartyId(d.getHospitalID());
		if (d.getHospitalName() != null) SharedPreferencesMgr.setHospitalName(d.getHospitalName());
		if (d.getHospitalRegion() != null) SharedPreferencesMgr.setRegion(d.getHospitalRegion());
		if (d.getHospitalCity() != null) SharedPreferencesMgr.setCity(d.getHospitalCity());
		if (d.getJob() != null) SharedPreferencesMgr.setJob(d.getJob());
		if (d.getExtension() != null) SharedPreferencesMgr.setExtension(d.getExtension());
		if (d.getProfessional_title() != null) SharedPreferencesMgr.setProfile(d.getProfessional_title());
		if (d.getLicenseNumber() != null) SharedPreferencesMgr.setLicenseNumber(d.getLicenseNumber());
		if (d.getInviteCode() != null) SharedPreferencesMgr.setInviteCode(d.getInviteCode());
	}
}
