/*
 * Sets up the process at start and takes it down on quit. onCreate stores the single instance for
 * the static getter. It then copies the server URLs from the release or debug properties asset
 * into Config and SoapRes, creates the shared DeviceInfo, listens for the screen turning on and
 * off, and uploads a START session record. Screens reach the lazily made NetClient through
 * getInstance().getClient(), so onCreate must have run before any request is sent. quit sends the
 * End record, finishes every screen held in ActivityPool and kills the process.
 */
package com.telrodor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Process;

import com.telrodor.activity.HomePageActivity;
import com.telrodor.app.userbehavior.ScreenBroadcast;
import com.telrodor.app.userbehavior.SessionInstance;
import com.telrodor.common.DeviceInfo;
import com.telrodor.common.SoapRes;
import com.telrodor.net.NetClient;
import com.telrodor.util.ActivityPool;
import com.telrodor.util.Logs;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Properties;

public class GBApplication extends Application {
	private static GBApplication instance;
	private NetClient client;

	public static GBApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first, so everything started below can already reach the application through
		// getInstance.
		instance = this;
		loadConfig();
		DeviceInfo.instance = new DeviceInfo(this);
		// Screen on and off broadcasts reach only receivers registered at runtime, which is why
		// this receiver is registered in code.
		IntentFilter screen = new IntentFilter(Intent.ACTION_SCREEN_ON);
		screen.addAction(Intent.ACTION_SCREEN_OFF);
		registerReceiver(new ScreenBroadcast(), screen);
		SessionInstance.getInstance(this, SessionInstance.START).upload();
	}

	/** Reads the server addresses from the environment's config asset into Config. */
	private void loadConfig() {
		String file = Config.ENV_FILES.get(Config.IS_RELEASE_VERSION ? 1 : 0);
		Properties props = new Properties();
		try (InputStream in = getAssets().open(file)) {
			props.load(in);
		} catch (IOException e) {
			Logs.e("Config", "cannot read " + file + ": " + e.getMessage());
		}
		// When the asset is missing or unreadable, props stays empty and each getProperty falls
		// back to the value Config already holds.
		Config.URL = props.getProperty("URL", Config.URL);
		Config.JOURANLURL = props.getProperty("JOURANLURL", Config.JOURANLURL);
		Config.BEHAVIORURL = props.getProperty("BEHAVIORURL", Config.BEHAVIORURL);
		Config.HEALTHSERVICEURL = props.getProperty("HEALTHSERVICEURL", Config.HEALTHSERVICEURL);
		SoapRes.setBaseUrl(Config.URL);
	}

	/** The client that runs the app's requests on its worker thread, made on first use. */
	public synchronized NetClient getClient() {
		// The method is synchronized, so two threads asking at the same moment still share one
		// client.
		if (client == null) {
			client = new NetClient();
		}
		return client;
	}

	/** Leaves the app: sends the End records, finishes every live screen and ends the process. */
	public void quit() {
		// With the home screen still pooled, the End record goes through sendEndPost; otherwise it
		// goes through an END session upload for this context.
		if (ActivityPool.getInstance().activityMap.get(HomePageActivity.class) != null) {
			SessionInstance.sendEndPost();
		} else {
			SessionInstance.getInstance(this, SessionInstance.END).upload();
		}
		// The loop runs over a copy of the pool, so the map may change while screens finish
		// without disturbing the iteration.
		for (Activity activity : new ArrayList<Activity>(ActivityPool.getInstance().activityMap.values())) {
			activity.finish();
		}
		Process.killProcess(Process.myPid());
	}
}
