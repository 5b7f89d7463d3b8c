/*
 * Drives the news screens under Robolectric against the backend that BackendRule starts: the hub's
 * News button opens the list, the tabs load and page, search opens results, and the detail view
 * flips between articles. The helpers follow one path. openFromHub starts the list the way a tap
 * would, tab reads the activity's private list array by reflection, and row and text bind a single
 * adapter row. scrollToEnd fakes the scroll stop that asks for the next page, and touch and swipe
 * send gestures. Loading runs off the test thread, so every assertion about loaded data waits with
 * waitFor first. Tests that stop the server put a newly started one back into backend.server
 * before they end.
 */
package com.telrodor.app.news1;

import static com.telrodor.net.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.aphidmobile.flip.FlipViewController;
import com.api.android.GBApp.R;
import com.telrodor.activity.HomePageActivity;
import com.telrodor.net.BackendRule;
import com.telrodor.ui.NavigateView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {
	/**
	 * Owns the backend server for each test; a test that stops it must assign BackendRule.start()
	 * back so later steps still have a server to reach.
	 */
	@Rule
	public final BackendRule backend = new BackendRule();

	/**
	 * Clicks the hub's News button and builds the list from the Intent the hub started, so the
	 * list gets the same extras a real tap gives; setup runs create, start and resume. Each call
	 * opens a new list activity, which the offline checks rely on to see what a fresh start reads.
	 */
	private static ActivityController<NewsListActivity> openFromHub() {
		HomePageActivity home = Robolectric.setupActivity(HomePageActivity.class);
		home.findViewById(R.id.btn_news).performClick();
		return Robolectric.buildActivity(NewsListActivity.class, shadowOf(home).getNextStartedActivity()).setup();
	}

	/**
	 * Reads the private "lists" array by reflection, because the test needs the ListView of one
	 * tab. As the tests use it, index 0 is the latest tab, 1 specialty and 2 industry. A renamed
	 * field makes this throw.
	 */
	private static ListView tab(NewsListActivity act, int index) throws Exception {
		Field lists = NewsListActivity.class.getDeclaredField("lists");
		lists.setAccessible(true);
		return ((ListView[]) lists.get(act))[index];
	}

	/**
	 * Passes a null convertView, so the adapter binds a new row from its current state; this is
	 * how the greyed text of a viewed item becomes visible to the test.
	 */
	private static TextView row(ListView list, int position, int id) {
		return (TextView) list.getAdapter().getView(position, null, list).findViewById(id);
	}

	private static String text(ListView list, int position, int id) {
		return row(list, position, id).getText().toString();
	}

	/** Scrolls to the last row and lets the list report that it stopped there. */
	private static void scrollToEnd(ListView list, AbsListView.OnScrollListener listener) {
		// Measuring and laying out at a fixed 480 by 800 makes the selection of the last row take
		// effect before the listener hears that scrolling stopped.
		list.setSelection(list.getCount() - 1);
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		// The activity itself is passed as the listener, and calling it directly stands in for the
		// idle state that a finished fling would report.
		listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	private static void touch(View v, int action, float x, float y) {
		touch(v, action, x, y, SystemClock.uptimeMillis(), 0);
	}

	/**
	 * Every event in a gesture shares downTime, and later adds milliseconds to the event time. A
	 * sequence with growing offsets therefore reads as one drag with a speed, which the fling
	 * check in the detail test needs.
	 */
	private static void touch(View v, int action, float x, float y, long downTime, int later) {
		MotionEvent e = MotionEvent.obtain(downTime, downTime + later, action, x, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	/**
	 * Down, a midpoint move and up at y 100. For fromX 400 and toX 50 the move lands at 225, a
	 * leftward drag that the detail test sees move the flip view forward one page; 50 to 400 moves
	 * it back.
	 */
	private static void swipe(View v, float fromX, float toX) {
		touch(v, MotionEvent.ACTION_DOWN, fromX, 100);
		touch(v, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100);
		touch(v, MotionEvent.ACTION_UP, toX, 100);
	}

	/**
	 * Returns the HTML last loaded into the WebView with id 100 on the selected page, or "" before
	 * any load, so callers can call contains without a null check.
	 */
	private static String page(FlipViewController flip) {
		WebView web = (WebView) flip.getSelectedView().findViewById(100);
		return shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void latestTabShowsTopThenNewsCachesPagesAndGreysViewedNews() throws Exception {
		ActivityController<NewsListActivity> controller = openFromHub();
		final NewsListActivity act = controller.get();
		final ListView list = tab(act, 0);
		waitFor(() -> list.getAdapter() != null);
		// Four top items, the 20 news of the first page and one footer row.
		assertEquals(4 + 20 + 1, list.getCount());
		assertEquals("Obesity and cardiac risk", text(list, 0, R.id.name));
		assertEquals("Generic market grows", text(list, 4, R.id.name));
		// The first load also fills the local database: 20 news and 4 top items under the latest
		// category.
		NewsSQLAdapter cache = new NewsSQLAdapter(act);
		assertEquals(20, cache.getNewsByLocalDatabase(NewsListActivity.LATEST_CATEGORY).size());
		assertEquals(4, cache.getTopNewsByLocalDatabase(NewsListActivity.LATEST_CATEGORY).size());

		// Reaching the end fetches a second page of 7 news: the list grows to 4 + 27 and the cache
		// to 27. Row 30 is 4 + 26, the last news item.
		scrollToEnd(list, act);
		waitFor(() -> list.getCount() == 4 + 27);
		assertEquals("Statins after heart attack", text(list, 30, R.id.name));
		assertEquals(27, cache.getNewsByLocalDatabase(NewsListActivity.LATEST_CATEGORY).size());

		// Position 5 is the second news row after the four top rows; the Intent carries that same
		// list position as news_position.
		list.performItemClick(null, 5, 5);
		Intent article = shadowOf(act).getNextStartedActivity();
		assertEquals(5, article.getIntExtra("news_position", -1));
		Robolectric.buildActivity(NewsDetailActivity.class, article).setup();
		// Opening the detail marks the item as viewed; pausing and resuming the list makes it
		// rebind, so row 5 turns grey and row 6 does not.
		controller.pause().resume();
		int gray = act.getResources().getColor(R.color.gray);
		assertEquals(gray, row(list, 5, R.id.name).getCurrentTextColor());
		assertFalse(gray == row(list, 6, R.id.name).getCurrentTextColor());

		// Offline, the hub's News button shows the cache; online, the reply replaces it.
		ConnectivityManager cm = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Kept so the network can be restored after the offline check.
		NetworkInfo network = cm.getActiveNetworkInfo();
		// With no active network, a new list shows the cache, including the second page: 4 + 27 +
		// 1 rows.
		shadowOf(cm).setActiveNetworkInfo(null);
		ListView cached = tab(openFromHub().get(), 0);
		assertEquals(4 + 27 + 1, cached.getCount());
		assertEquals("Statins after heart attack", text(cached, 30, R.id.name));
		shadowOf(cm).setActiveNetworkInfo(network);
		// Back online, the server's first page replaces the cached rows, so the count drops to 4 +
		// 20 + 1.
		final ListView replaced = tab(openFromHub().get(), 0);
		waitFor(() -> replaced.getCount() == 4 + 20 + 1);
	}

	@Test
	public void specialtyAndIndustryTabsListCategoriesThenTheirNewsAndBackReturns() throws Exception {
		final NewsListActivity act = openFromHub().get();
		NavigateView tabs = (NavigateView) act.findViewById(R.id.navigateView);
		waitFor(() -> tab(act, 0).getAdapter() != null);

		// The NavigateView children are the tab buttons; child 1 switches to the specialty tab.
		tabs.getChildAt(1).performClick();
		final ListView specialty = tab(act, 1);
		// The tests read curReqTimes == 0 as "no request still running", so the count is checked
		// only after every reply has arrived.
		waitFor(() -> specialty.getAdapter() != null && act.curReqTimes == 0);
		// Two category rows and no footer; each row shows a name and its news count.
		assertEquals(2, specialty.getCount());
		assertEquals("Cardiology", text(specialty, 0, R.id.category_name));
		assertEquals("22", text(specialty, 0, R.id.category_count));
		assertEquals("Oncology", text(specialty, 1, R.id.category_name));

		// Clicking a category fills the same list with its news: two rows, then 20 news from
		// position 2, then the footer. The category header above the list is shown with the name.
		specialty.performItemClick(null, 0, 0);
		waitFor(() -> specialty.getCount() == 2 + 20 + 1);
		TextView header = (TextView) ((View) specialty.getParent()).findViewById(R.id.category);
		assertEquals(View.VISIBLE, header.getVisibility());
		assertEquals("Cardiology", header.getText().toString());
		assertEquals("Lipid drug costs", text(specialty, 2, R.id.name));

		// Back is consumed (onKeyDown returns true) and returns to the category list, hiding the
		// header, instead of finishing the activity.
		assertTrue(act.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		waitFor(() -> specialty.getCount() == 2 && act.curReqTimes == 0);
		assertEquals(View.GONE, header.getVisibility());
		assertFalse(act.isFinishing());

		tabs.getChildAt(2).performClick();
		final ListView industry = tab(act, 2);
		waitFor(() -> industry.getAdapter() != null && act.curReqTimes == 0);
		assertEquals("Policy", text(industry, 0, R.id.category_name));
		assertEquals("Market", text(industry, 1, R.id.category_name));

		// The categories come back from the cache when the server does not answer.
		backend.server.stop();
		final NewsListActivity again = openFromHub().get();
		((NavigateView) again.findViewById(R.id.navigateView)).getChildAt(2).performClick();
		waitFor(() -> tab(again, 2).getAdapter() != null);
		assertEquals("Market", text(tab(again, 2), 1, R.id.category_name));
		// A new server replaces the stopped one, so the rule and later tests have one to use.
		backend.server = BackendRule.start();
	}

	@Test
	public void searchFromTheListShowsResultsLoadsMoreAndOpensAnArticle() throws Exception {
		NewsListActivity act = openFromHub().get();
		AutoCompleteTextView box = (AutoCompleteTextView) act.findViewById(R.id.actv_searchEdit);
		box.setText("summary");
		// The IME search action starts NewsSearchActivity with the typed text as search_value.
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Intent search = shadowOf(act).getNextStartedActivity();
		assertEquals(NewsSearchActivity.class.getName(), search.getComponent().getClassName());
		assertEquals("summary", search.getStringExtra("search_value"));

		NewsSearchActivity results = Robolectric.buildActivity(NewsSearchActivity.class, search).setup().get();
		final ListView list = (ListView) results.findViewById(R.id.lst_item);
		waitFor(() -> list.getAdapter() != null);
		// 20 results plus the footer row.
		assertEquals(20 + 1, list.getCount());
		assertEquals("Generic market grows", text(list, 0, R.id.name));

		// The second page brings 7 more, so the last result, "Statins after heart attack", sits at
		// position 26.
		scrollToEnd(list, results);
		waitFor(() -> list.getCount() == 27);
		assertEquals("Statins after heart attack", text(list, 26, R.id.name));
		// A last, empty page takes the spinner away too.
		scrollToEnd(list, results);
		waitFor(() -> list.getFooterViewsCount() == 0);
		assertEquals(27, list.getCount());

		// The detail Intent carries the whole result list and a position; the entry at that
		// position must be id 101, the item that was clicked.
		list.performItemClick(null, 26, 26);
		Intent article = shadowOf(results).getNextStartedActivity();
		assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
		ArrayList<NewsEntity> items = article.getParcelableArrayListExtra("news_list");
		assertEquals("101", items.get(article.getIntExtra("news_position", -1)).getId());
	}

	@Test
	public void aFailedLoadMoreTakesTheSpinnerAwayAndScrollingAgainRetries() throws Exception {
		final NewsListActivity act = openFromHub().get();
		final ListView list = tab(act, 0);
		// The search screen is built directly with only a search_value, so both lists can load
		// more at the same time.
		Intent search = new Intent().putExtra("search_value", "summary");
		final NewsSearchActivity results = Robolectric.buildActivity(NewsSearchActivity.class, search).setup().get();
		final ListView found = (ListView) results.findViewById(R.id.lst_item);
		waitFor(() -> list.getAdapter() != null && found.getAdapter() != null);
		// With the server down, both load-more requests fail, and each list must drop its footer
		// instead of spinning forever.
		backend.server.stop();
		scrollToEnd(list, act);
		scrollToEnd(found, results);
		waitFor(() -> list.getFooterViewsCount() == 0 && found.getFooterViewsCount() == 0);
		// After a restart, the same scroll retries and both lists reach their full counts: 4 + 27
		// and 27.
		backend.server = BackendRule.start();
		scrollToEnd(list, act);
		scrollToEnd(found, results);
		waitFor(() -> list.getCount() == 4 + 27 && found.getCount() == 27);
	}

	@Test
	public void pushStartGoesToTheHubOnBackOnly() {
		// news_is_push marks a start from a notification. A key other than back starts nothing;
		// back starts the hub.
		NewsListActivity act = Robolectric.buildActivity(NewsListActivity.class,
				new Intent().putExtra("news_is_push", true)).setup().get();
		act.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertNull(shadowOf(act).getNextStartedActivity());
		act.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(HomePageActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void articleComesFromCacheOrServerFlipsTogglesHeaderAndOpensLinks() throws Exception {
		// Entries carry only ids; each page's title and content must come from the detail cache or
		// the server.
		ArrayList<NewsEntity> items = new ArrayList<NewsEntity>();
		for (String id : new String[] { "101", "102", "104" }) {
			NewsEntity news = new NewsEntity();
			news.setId(id);
			items.add(news);
		}
		NewsEntity kept = new NewsEntity();
		kept.setId("102");
		kept.setTitle("Kept title");
		kept.setContent("<p>Kept offline</p>");
		// Article 102 is put in the detail cache beforehand, so position 1 shows it without a
		// server reply.
		new NewsSQLAdapter(RuntimeEnvironment.getApplication()).insertNewsDetail(kept);
		Intent intent = new Intent().putParcelableArrayListExtra("news_list", items).putExtra("news_position", 1);
		final NewsDetailActivity act = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
		final FlipViewController flip = (FlipViewController) act.findViewById(R.id.flip);
		waitFor(() -> page(flip).contains("Kept offline"));
		assertTrue(page(flip).contains("Kept title"));

		// A leftward swipe moves from 1 to 2; article 104 comes from the server and is then
		// stored, so getNewsDetail finds it.
		swipe(flip, 400, 50);
		assertEquals(2, flip.getSelectedItemPosition());
		waitFor(() -> page(flip).contains("Exercise and heart failure: the full report"));
		assertNotNull(new NewsSQLAdapter(act).getNewsDetail("104"));
		// Two rightward swipes go back from 2 to 0, article 101.
		swipe(flip, 50, 400);
		swipe(flip, 50, 400);
		assertEquals(0, flip.getSelectedItemPosition());
		waitFor(() -> page(flip).contains("Statins after heart attack: the full report"));

		WebView web = (WebView) flip.getSelectedView().findViewById(100);
		View header = act.findViewById(R.id.header_panel);
		// A tap is a down and an up at the same point. Its effect is checked only after 600 ms of
		// main-looper time has run: the header and counterfeitContent are hidden.
		touch(web, MotionEvent.ACTION_DOWN, 100, 100);
		touch(web, MotionEvent.ACTION_UP, 100, 100);
		ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
		assertEquals(View.GONE, header.getVisibility());
		assertEquals(View.GONE, act.findViewById(R.id.counterfeitContent).getVisibility());
		// A fling at the end of the article brings up the page bar.
		long t = SystemClock.uptimeMillis();
		touch(web, MotionEvent.ACTION_DOWN, 100, 400, t, 0);
		touch(web, MotionEvent.ACTION_MOVE, 100, 300, t, 10);
		touch(web, MotionEvent.ACTION_MOVE, 100, 200, t, 20);
		touch(web, MotionEvent.ACTION_UP, 100, 100, t, 30);
		assertEquals(View.VISIBLE, act.findViewById(R.id.pagebar).getVisibility());
		// A second tap shows the header again and hides the page bar.
		touch(web, MotionEvent.ACTION_DOWN, 100, 100);
		touch(web, MotionEvent.ACTION_UP, 100, 100);
		ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
		assertEquals(View.VISIBLE, header.getVisibility());
		assertEquals(View.GONE, act.findViewById(R.id.pagebar).getVisibility());

		// Calls the WebView client as if a link in the page were followed; the idle runs any
		// posted work before the started Intent is read as ACTION_VIEW with the same Uri.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://example.com/more");
		ShadowLooper.idleMainLooper();
		Intent link = shadowOf(act).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals(Uri.parse("http://example.com/more"), link.getData());
		// A link that no app opens leaves the article as it is.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "nosuchapp:open");
		ShadowLooper.idleMainLooper();
		assertFalse(act.isFinishing());
	}
}
