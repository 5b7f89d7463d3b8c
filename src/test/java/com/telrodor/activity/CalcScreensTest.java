/*
 * Exercises the calculator detail screen for "Apgar" (id 12) against the local backend server,
 * together with the favourites stores behind it. Each test builds the screen through calc().
 * Favourite changes are checked in both local stores, FavoritDataAdapter and FavoriteDao, and on
 * the server through served(). The server checks poll, because uploads finish later.
 */
package com.telrodor.activity;

import static com.telrodor.net.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.api.android.GBApp.R;
import com.telrodor.Config;
import com.telrodor.app.favorite.UserFavorite;
import com.telrodor.app.umengfb.UmengFB;
import com.telrodor.common.Constant;
import com.telrodor.common.SharedPreferencesMgr;
import com.telrodor.common.Util;
import com.telrodor.dao.DBFactory;
import com.telrodor.data.entity.FavoriteEntity;
import com.telrodor.dbhelper.FavoritDataAdapter;
import com.telrodor.dbhelper.FavoriteDao;
import com.telrodor.dbhelper.MySqlLiteHelper;
import com.telrodor.net.BackendRule;
import com.telrodor.net.async.FavoriteParser;
import com.telrodor.net.sync.PostRequest;
import com.umeng.fb.ConversationActivity;
import com.umeng.fb.FeedbackAgent;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalcScreensTest {
	private final Application app = RuntimeEnvironment.getApplication();
	@Rule
	public final BackendRule backend = new BackendRule();

	@Before
	public void setUp() throws Exception {
		// Every favourite read and upload here is keyed by this user name, which served() also
		// queries.
		SharedPreferencesMgr.setUserName("doctor1");
	}

	private static TabCalcInfo_html calc() {
		return Robolectric.buildActivity(TabCalcInfo_html.class,
				new Intent().putExtra("name", "Apgar").putExtra("id", 12)).setup().get();
	}

	private static int background(TabCalcInfo_html a) {
		// Compares by the drawable resource the button background was created from:
		// btn_favorite_normal when not a favourite, btn_favorite_select when it is one.
		return shadowOf(a.findViewById(R.id.tgbtn_2nd).getBackground()).getCreatedFromResId();
	}

	/** The stand-in's state of the user's favourite value: "0" kept, "1" deleted, "" absent. */
	private static String served(String value) throws Exception {
		Map<String, Object> q = new HashMap<String, Object>();
		q.put("UserId", "doctor1");
		// Deleted entries are requested too, so a removed favourite comes back with status "1"
		// instead of vanishing.
		q.put("IncludeDeleted", true);
		q.put("PreferenceKey", "");
		q.put("LastSynchronizedStamp", "");
		String state = "";
		for (FavoriteEntity e : new FavoriteParser().parseJSONList(PostRequest.postRequest(
				Util.postUrl(Config.URL, Constant.JiboService, "QueryUserPreference"), q))) {
			// When several entries carry the value, the last one in the reply wins.
			state = value.equals(e.getValue()) ? e.getStatus() : state;
		}
		return state;
	}

	@Test
	public void favouriteButtonAddsToBothStoresUploadsAndRemoves() throws Exception {
		TabCalcInfo_html a = calc();
		// The page comes from the installed data folder as <id>.html, here 12.html.
		assertEquals("file:////" + Constant.DATA_PATH_MARKET_INSTALL + "/12.html",
				shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl());
		assertEquals(R.drawable.btn_favorite_normal, background(a));

		a.findViewById(R.id.tgbtn_2nd).performClick();
		assertEquals(a.getString(R.string.favorite), ShadowToast.getTextOfLatestToast());
		assertEquals(1, new FavoritDataAdapter(app).selectTabCalc("Apgar", "doctor1"));
		// The upload finishes off the test thread, so the server state is polled until it reads
		// "0".
		waitFor(() -> "0".equals(served("Apgar")));

		// A fresh screen reads the stored favourite and starts with the selected background.
		TabCalcInfo_html again = calc();
		assertEquals(R.drawable.btn_favorite_select, background(again));
		again.findViewById(R.id.tgbtn_2nd).performClick();
		assertEquals(a.getString(R.string.cancelFav), ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.btn_favorite_normal, background(again));
		// Cancelling removes the row from both local stores and marks the server entry deleted.
		assertEquals(0, new FavoritDataAdapter(app).selectTabCalc("Apgar", "doctor1"));
		assertFalse(new FavoriteDao(app).selectDataExist(Constant.FAV_CALC, "Apgar", "doctor1"));
		waitFor(() -> "1".equals(served("Apgar")));
	}

	@Test
	public void feedbackInstructionAndShareButtons() {
		UmengFB.agent = null;
		TabCalcInfo_html a = calc();
		a.findViewById(R.id.btn_1st).performClick();
		assertEquals(ConversationActivity.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		Map<String, String> remark = new FeedbackAgent(app).getUserInfo().getRemark();
		// The feedback remark names the calculator as "[<name> - Calc]" and carries the current
		// user.
		assertEquals("[Apgar - Calc]", remark.get("new"));
		assertEquals("doctor1", remark.get("user"));

		a.findViewById(R.id.tgbtn_3rd).performClick();
		Intent help = shadowOf(a).getNextStartedActivity();
		assertEquals(TabCalcInfo_html_instruction.class.getName(), help.getComponent().getClassName());
		assertEquals(12, help.getIntExtra("id", -1));

		a.findViewById(R.id.btn_share).performClick();
		AlertDialog share = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// The share dialog lists three targets, with Email first.
		assertEquals(3, share.getListView().getAdapter().getCount());
		assertEquals("Email", share.getListView().getAdapter().getItem(0));
	}

	@Test
	public void instructionShowsTheReferencesOrTheEmptyText() {
		SQLiteDatabase db = DBFactory.getSDCardDbHelper(app).getWritableDatabase();
		db.execSQL("insert into calc_reference values (12, 'Apgar score')");
		// The Java literal stores a backslash followed by n, not a newline. The instruction screen
		// turns it into a real line break, and the same two-character form of t into a tab, as the
		// expected text below shows.
		db.execSQL("insert into calc_remark values (12, 'Source', ?)", new Object[] { "Apgar V.\\nAnesth Analg" });
		db.execSQL("insert into calc_remark values (12, 'Note', ?)", new Object[] { "a\\tb" });
		db.close();
		TabCalcInfo_html calc = calc();
		calc.findViewById(R.id.tgbtn_3rd).performClick();
		TabCalcInfoActivity3 a = Robolectric.buildActivity(TabCalcInfo_html_instruction.class,
				shadowOf(calc).getNextStartedActivity()).setup().get();
		assertEquals("Apgar score", ((TextView) a.findViewById(R.id.reference_title)).getText().toString());
		// Each remark is shown as its title, a colon and newline, its text and then a blank line,
		// in insertion order.
		assertEquals("Source:\nApgar V.\nAnesth Analg\n\nNote:\na\tb\n\n",
				((TextView) a.findViewById(R.id.content)).getText().toString());
		assertEquals(View.GONE, a.findViewById(R.id.empty_text).getVisibility());

		// Id 6 has no reference rows here, so the empty text shows instead.
		a = Robolectric.buildActivity(TabCalcInfo_html_instruction.class, new Intent().putExtra("id", 6)).setup().get();
		assertEquals(View.VISIBLE, a.findViewById(R.id.empty_text).getVisibility());
	}

	@Test
	public void favouritesSyncMigrateAndReadTheInteractionSet() throws Exception {
		UserFavorite fav = new UserFavorite(app);
		FavoriteDao dao = new FavoriteDao(app);
		// Pulls this user's favourites from the server. The kept calculator BMI is stored locally,
		// while news 101, which the server holds as deleted, is not.
		fav.syncAllRecords();
		assertTrue(dao.selectDataExist(Constant.FAV_CALC, "BMI", "doctor1"));
		assertFalse(dao.selectDataExist(Constant.FAV_NEWS, "101", "doctor1"));

		new FavoritDataAdapter(app).insertTabCalc("Apgar", "Apgar", "doctor1");
		SQLiteDatabase db = new MySqlLiteHelper(app, 12).getWritableDatabase();
		// Interaction rows flagged '1' make up the interaction set, so heparin, flagged '0', is
		// left out.
		db.execSQL("insert into SearchHistory values ('interaction', '1', 'aspirin', 1)");
		db.execSQL("insert into SearchHistory values ('interaction', '1', 'warfarin', 2)");
		db.execSQL("insert into SearchHistory values ('interaction', '0', 'heparin', 3)");
		db.close();
		// Moves the calculator favourite from the adapter store into FavoriteDao and uploads it
		// and the interaction set, both ending as "0" on the server; news 101 stays deleted.
		fav.readOriginalData();
		assertTrue(dao.selectDataExist(Constant.FAV_CALC, "Apgar", "doctor1"));
		assertEquals(new HashSet<String>(Arrays.asList("aspirin", "warfarin")), fav.getInteractionRecord());
		assertEquals("0", served("Apgar"));
		assertEquals("0", served(Constant.FAV_INTERACTION));
		assertEquals("1", served("101"));
	}
}
