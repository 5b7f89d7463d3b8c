/*
 * Tests the manufacturer contact list and its detail page against the local backend server. The
 * list loads rows from the server and stores them in ContactManufactureAdapter. It fetches each
 * row's zip and unpacks it as an .htm page in DATA_PATH_CONTACTMANUFACTURE, and it falls back to
 * stored rows when offline. The detail screen shows that page in a WebView whose gbi::myweb/ links
 * dial, mail, open a drug or go home.
 */
package com.telrodor.app.manufacturer;

import static com.telrodor.net.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import com.api.android.GBApp.R;
import com.telrodor.activity.HomePageActivity;
import com.telrodor.activity.NewDrugReferenceActivity;
import com.telrodor.common.Constant;
import com.telrodor.dao.DBFactory;
import com.telrodor.dao.DBHelper;
import com.telrodor.data.entity.ContactManufactureEntity;
import com.telrodor.dbhelper.ContactManufactureAdapter;
import com.telrodor.net.BackendRule;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactManufactureTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Pages are kept in this folder; cardiopril.htm is the page unpacked from cardiopril.zip.
	 */
	private final File dir = new File(Constant.DATA_PATH_CONTACTMANUFACTURE);
	private final File page = new File(dir, "cardiopril.htm");
	@Rule
	public final BackendRule backend = new BackendRule();
	private ContactManufactureAdapter cache;

	@Before
	public void setUp() throws Exception {
		cache = new ContactManufactureAdapter(app);
		cache.delData(null);
		// listFiles gives null when the folder does not exist yet, which the loop guard covers.
		// Only files directly in the folder are removed.
		File[] old = dir.listFiles();
		for (int i = 0; old != null && i < old.length; i++) {
			old[i].delete();
		}
	}

	private void cacheRow(String name, String phone, String email, String url, String md5) {
		ContactManufactureEntity e = new ContactManufactureEntity();
		e.setBrandName(name);
		e.setTelephone(phone);
		e.setEmail(email);
		e.setZipDownloadUrl(url);
		e.setZipMd5(md5);
		cache.insertData(e);
	}

	private ContactManufactureActivity openList() {
		HomePageActivity home = Robolectric.setupActivity(HomePageActivity.class);
		home.findViewById(R.id.btn_manufacturers).performClick();
		Intent start = shadowOf(home).getNextStartedActivity();
		return Robolectric.buildActivity(ContactManufactureActivity.class, start).setup().get();
	}

	private static String rowName(ListView list, int i) {
		// A fresh row view is made without a recycled one, so its text reflects the adapter's
		// current data.
		View row = list.getAdapter().getView(i, null, list);
		return ((TextView) row.findViewById(R.id.listText)).getText().toString();
	}

	private void offline() {
		// With no active network, the screens use their stored rows instead of asking the server.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	@Test
	public void listShowsServerRowsCachesThemFetchesChangedPageAndShowsCacheOffline() throws Exception {
		String url = "http://127.0.0.1:" + BackendRule.PORT + "/files/manufacturer/cardiopril.zip";
		// A stored row with a stale checksum, plus an empty zip on disk, makes the screen fetch
		// the page again. The new checksum replaces "stale" after the load.
		cacheRow("Cardiopril (old)", "", "", url, "stale");
		dir.mkdirs();
		new FileOutputStream(new File(dir, "cardiopril.zip")).close();

		final ContactManufactureActivity act = openList();
		final ListView list = (ListView) act.findViewById(R.id.list_item);
		final View spinner = act.findViewById(R.id.progress_layout);
		// The load is done when the spinner hides and the unpacked page exists.
		waitFor(() -> spinner.getVisibility() == View.GONE && page.exists());
		assertEquals(2, list.getAdapter().getCount());
		// The server's two rows replace the old stored one, so the "(old)" name is gone.
		assertEquals("Cardiopril", rowName(list, 0));
		assertEquals("Oncovex", rowName(list, 1));
		List<ContactManufactureEntity> stored = cache.selectData(null);
		assertEquals(2, stored.size());
		assertEquals(url, stored.get(0).getZipDownloadUrl());
		assertFalse("stale".equals(stored.get(0).getZipMd5()));

		offline();
		ContactManufactureActivity again = openList();
		ListView cached = (ListView) again.findViewById(R.id.list_item);
		// Offline, the cached rows show at once, without the spinner.
		assertEquals(View.GONE, again.findViewById(R.id.progress_layout).getVisibility());
		assertEquals(2, cached.getAdapter().getCount());
		assertEquals("Oncovex", rowName(cached, 1));
	}

	@Test
	public void rowIconsCallAndMailOnlyWhenTheRowHasThem() {
		cacheRow("Cardiopril", "021-5550100", "info@cardiopril.example", "", "");
		// The second row has neither phone nor email, so its icons must start nothing.
		cacheRow("Nocontact", null, null, "", "");
		offline();
		ContactManufactureActivity act = openList();
		ListView list = (ListView) act.findViewById(R.id.list_item);

		View row = list.getAdapter().getView(0, null, list);
		row.findViewById(R.id.icon1).performClick();
		Intent call = shadowOf(act).getNextStartedActivity();
		// The list icon places the call directly with ACTION_CALL, unlike the page link further
		// down, which only dials.
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:021-5550100", call.getDataString());
		row.findViewById(R.id.icon2).performClick();
		// The mail icon starts an intent wrapping the ACTION_SEND one, which sits in EXTRA_INTENT.
		Intent send = shadowOf(act).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("info@cardiopril.example", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

		View bare = list.getAdapter().getView(1, null, list);
		bare.findViewById(R.id.icon1).performClick();
		bare.findViewById(R.id.icon2).performClick();
		assertNull(shadowOf(act).getNextStartedActivity());
	}

	@Test
	public void rowOpensDownloadedPageWhoseLinksCallMailOpenDrugAndHome() throws Exception {
		// Maps product d1 to brand brand-of-d1 in the SD-card database (helper version 7), which
		// the drug link looks up.
		new DBHelper(app, DBFactory.SDCard_DB_NAME, 7, true).getWritableDatabase().execSQL(
				"INSERT INTO manufucture_brand_info (brand_id, product_id) VALUES ('brand-of-d1', 'd1')");
		final ContactManufactureActivity act = openList();
		final ListView list = (ListView) act.findViewById(R.id.list_item);
		waitFor(() -> list.getAdapter().getCount() == 2 && page.exists());
		list.performItemClick(null, 0, 0);
		Intent open = shadowOf(act).getNextStartedActivity();
		assertEquals("cardiopril", open.getStringExtra("pageName"));
		// The page name is the row's file name without its extension, and brandId b1 comes from
		// the server's row.
		assertEquals("b1", open.getStringExtra("brandId"));

		ContactManufactureDetail detail = Robolectric.buildActivity(ContactManufactureDetail.class, open).setup().get();
		WebView web = (WebView) detail.findViewById(R.id.webView);
		assertEquals("file://" + page.getPath(), shadowOf(web).getLastLoadedUrl());
		WebViewClient client = shadowOf(web).getWebViewClient();
		// onPageFinished is called by hand. It hides the spinner and then loads a further URL
		// containing .btn.viewFunc.
		client.onPageFinished(web, shadowOf(web).getLastLoadedUrl());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, detail.findViewById(R.id.progress_layout).getVisibility());
		assertTrue(shadowOf(web).getLastLoadedUrl().contains(".btn.viewFunc"));

		// Link URLs have the form gbi::myweb/<action>/<argument>, and returning true means the
		// WebView does not load them itself.
		assertTrue(client.shouldOverrideUrlLoading(web, "gbi::myweb/tel/0215550100"));
		// The page's number goes to the dialer, where the user places the call.
		Intent call = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, call.getAction());
		assertEquals("tel:0215550100", call.getDataString());
		client.shouldOverrideUrlLoading(web, "gbi::myweb/mailto/info@cardiopril.example");
		Intent send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("info@cardiopril.example", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		client.shouldOverrideUrlLoading(web, "gbi::myweb/drug/d1");
		Intent drug = shadowOf(detail).getNextStartedActivity();
		assertEquals(NewDrugReferenceActivity.class.getName(), drug.getComponent().getClassName());
		// The drug link turns product d1 into brand-of-d1 through manufucture_brand_info and opens
		// the drug screen in mode 2 with the page name.
		assertEquals("brand-of-d1", drug.getStringExtra("brandId"));
		assertEquals("cardiopril", drug.getStringExtra("pageName"));
		assertEquals(2, drug.getIntExtra("mode", 0));

		detail.findViewById(R.id.imgbtn_home).performClick();
		Intent home = shadowOf(detail).getNextStartedActivity();
		assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
		// Home returns to the existing home screen through FLAG_ACTIVITY_CLEAR_TOP.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}
}
