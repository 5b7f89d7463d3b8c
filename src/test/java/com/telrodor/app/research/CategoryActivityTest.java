/*
 * Checks that the journal list screen takes its names from the local pubmed or wanfang table, as
 * the "category" extra picks, then sorts them and filters them through a search box that is the
 * list's first row. Each test empties both tables, inserts rows through BaseJiboAdapter and then
 * opens the activity. shown() skips position 0, the box, and returns the text of every other row.
 */
package com.telrodor.app.research;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.api.android.GBApp.R;
import com.telrodor.dbhelper.BaseJiboAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

	/**
	 * One database adapter on the app context, shared by the insert helpers.
	 */
	private final BaseJiboAdapter db = new BaseJiboAdapter(RuntimeEnvironment.getApplication());

	@Before
	public void emptyTables() {
		// Runs before every test so rows from another test never appear in the list.
		db.excuteSql("delete from pubmed");
		db.excuteSql("delete from wanfang");
	}

	private void pubmed(String... abbrs) {
		for (String abbr : abbrs)
			db.excuteSql("insert into pubmed (Abbr) values (?)", new Object[] { abbr });
	}

	private void wanfang(String abbr, String pinyin) {
		db.excuteSql("insert into wanfang (Abbr, pinyin) values (?, ?)", new Object[] { abbr, pinyin });
	}

	private CategoryActivity open(String category) {
		// The test's own handle is closed before the activity reads the tables; the idle runs
		// queued main-looper work before any rows are read.
		db.closeDB();
		Intent start = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class).putExtra("title", "Journals");
		if (category != null)
			start.putExtra("category", category);
		CategoryActivity a = Robolectric.buildActivity(CategoryActivity.class, start).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return a;
	}

	private List<String> shown(CategoryActivity a) {
		ListView list = (ListView) a.findViewById(R.id.lst_item);
		List<String> names = new ArrayList<String>();
		// Starts at 1 because position 0 is the search EditText.
		for (int i = 1; i < list.getAdapter().getCount(); i++)
			names.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
		return names;
	}

	@Test
	public void journalsShowAndTheSearchBoxNarrowsThem() {
		// The empty abbreviation is left out, the rest are listed alphabetically, and the wanfang
		// row does not appear for PubMed_Journal.
		pubmed("N Engl J Med", "Lancet", "O'Neil J", "");
		wanfang("Acta", "a");
		CategoryActivity a = open("PubMed_Journal");
		assertEquals("Journals", ((TextView) a.findViewById(R.id.moduletitle)).getText().toString());
		assertEquals(Arrays.asList("Lancet", "N Engl J Med", "O'Neil J"), shown(a));

		ListView list = (ListView) a.findViewById(R.id.lst_item);
		EditText box = (EditText) list.getAdapter().getView(0, null, list);
		// "j" keeps names that contain j in either case, which drops Lancet. "'n" checks that a
		// quote in the filter text matches only O'Neil J, and clearing the box brings all three
		// back.
		box.setText("j");
		assertEquals(Arrays.asList("N Engl J Med", "O'Neil J"), shown(a));
		box.setText("'n");
		assertEquals(Arrays.asList("O'Neil J"), shown(a));
		box.setText("");
		assertEquals(3, shown(a).size());
		a.finish();
	}

	@Test
	public void chineseCategoriesSortByPinyinAndNoCategoryCloses() {
		// Rows sort by the pinyin column: beijing, zhonghua, zz. That puts the Latin-named Acta
		// last.
		wanfang("Acta", "zz");
		wanfang("中华医学杂志", "zhonghua");
		wanfang("北京医学", "beijing");
		pubmed("Lancet");
		CategoryActivity a = open("zh_cn_journal");
		assertEquals(Arrays.asList("北京医学", "中华医学杂志", "Acta"), shown(a));
		a.finish();

		// Without a category extra the activity finishes at once.
		assertTrue(open(null).isFinishing());
	}
}
