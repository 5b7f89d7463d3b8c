/*
 * Exercises the local SQLite stores under Robolectric. Text files in GBK with columns separated by
 * || are written to the cache folder and loaded through InitDb, whose constructor without a file
 * empties the interaction tables; row counts are read back through InteractAdapter. Further tests
 * store and look up formulas, search by tag and by drug pinyin, write a usage log row, and check
 * that opening MySqlLiteHelper with a lower version keeps the newer stored version.
 */
package com.telrodor.dbhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.telrodor.app.interact.InitDb;
import com.telrodor.data.entity.DrugInteractEntity;
import com.telrodor.entity.Formula2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocalStoreTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Writes the text in GBK and returns the file's path; each call names the file after the table
	 * the test then checks.
	 */
	private String file(String name, String text) throws Exception {
		File f = new File(app.getCacheDir(), name);
		FileOutputStream out = new FileOutputStream(f);
		out.write(text.getBytes("GBK"));
		out.close();
		return f.getPath();
	}

	/**
	 * Opens a new InteractAdapter at version 7 on every call, reads the single count(*) value and
	 * closes the cursor before returning it.
	 */
	private int count(String table) {
		Cursor c = new InteractAdapter(app, 7).getCursor("select count(*) from " + table, null);
		c.moveToFirst();
		int n = c.getInt(0);
		c.close();
		return n;
	}

	@Test
	public void interactionFilesLoadAndClear() throws Exception {
		new InitDb(app, file("DrugInteraction.txt",
				"I1||D1||D2||严重||出血风险\nI2||D3||D4||中等||疗效降低\n\nI3||D5||D6||轻||忽略\n"));
		new InitDb(app, file("DrugProduct.txt", "P1||D1||阿司匹林||Aspirin||某厂||Maker\n"));
		new InitDb(app, file("DrugInteractionRelationship.txt", "I1||D1||P1\n"));
		Cursor c = new InteractAdapter(app, 7).getCursor(
				"select Description, culture from DrugInteraction order by InteractionID", null);
		assertEquals(2, c.getCount());
		c.moveToFirst();
		assertEquals("出血风险", c.getString(0));
		assertEquals("en-US", c.getString(1));
		c.close();
		assertEquals(1, count("DrugProduct"));

		// The constructor without a file clears all three interaction tables, as the summed count
		// of zero shows.
		new InitDb(app);
		assertEquals(0, count("DrugInteraction") + count("DrugInteractionRelationship") + count("DrugProduct"));
	}

	@Test
	public void aBadLineLoadsNothingOfItsBatch() throws Exception {
		// Cleared first so the zero count below cannot come from rows left by earlier loads.
		new InitDb(app);
		// The second line has three columns instead of six, and the whole file is rejected,
		// including the valid first line.
		new InitDb(app, file("DrugProduct.txt", "P1||D1||甲||A||厂||M\nP2||D2||乙\n"));
		assertEquals(0, count("DrugProduct"));
	}

	@Test
	public void formulaStoreAndSearchTips() {
		Formula2Dao dao = new Formula2Dao(app);
		dao.insertInfo(new Formula2(1, "BMI", 3));
		dao.insertInfo(new Formula2(2, "Apgar", 4));
		// delete takes the id as a string; removing 1 leaves only Apgar, which keeps its category
		// 4.
		dao.delete("1");
		List<Formula2> all = dao.getAllInfos();
		assertEquals(1, all.size());
		assertEquals("Apgar", all.get(0).getName());
		assertEquals(4, all.get(0).getCategoryId());

		Formula2Adapter formulas = new Formula2Adapter(app);
		formulas.insertInfos(new ArrayList<Formula2>(Arrays.asList(
				new Formula2(10, "Creatinine clearance", 1), new Formula2(11, "O'Brien score", 2))));
		// The apostrophe in the name must survive the lookup; an empty or unknown name gives -1.
		assertEquals(11, formulas.getFormulaIDByName("O'Brien score"));
		assertEquals(-1, formulas.getFormulaIDByName(""));
		assertEquals(-1, formulas.getFormulaIDByName("Unknown"));

		BaseJiboAdapter jibo = new BaseJiboAdapter(app);
		// Each tag row links a calculator name to a keyword; two matching keywords for one
		// calculator must still return it only once in the tag search below.
		String tag = "insert into calc_searchtag(calMobile, CALKEYWORD) values (?, ?)";
		jibo.excuteSql(tag, new Object[] { "Creatinine clearance", "kidney" });
		jibo.excuteSql(tag, new Object[] { "Creatinine clearance", "kidney function" });
		jibo.excuteSql("insert into DrugList values (?, ?, ?)", new Object[] { "D1", "Aspirin", "阿司匹林" });
		jibo.excuteSql("insert into SearchDictionary values ('D1', 'asp'), ('D1', 'aspl')");
		// Closed before the searches below read these rows.
		jibo.closeDB();

		SearchTipsAdapter tips = new SearchTipsAdapter(app, 7);
		// selectCalculater matches part of the name, here clear inside Creatinine clearance.
		assertEquals(Arrays.asList("Creatinine clearance"), tips.selectCalculater("clear"));
		assertEquals(Arrays.asList("Creatinine clearance"), tips.selectCalculaterByTag("kidney"));
		// The pinyin key asp matches both dictionary rows for D1 yet yields one drug; the culture
		// argument picks the Chinese or the English name.
		List<DrugInteractEntity> cn = tips.selectDrugNameByPinyin("asp", "zh-CN");
		assertEquals(1, cn.size());
		assertEquals("阿司匹林", cn.get(0).drugName);
		assertEquals("Aspirin", tips.selectDrugNameByPinyin("asp", "en-US").get(0).drugName);

		// insertLog returns 1 for the one row written; reading back the last Log row shows the
		// fifth value lands in DetailIdName.
		assertEquals(1, new UpLoadDataAdapter(app).insertLog(new String[] { "doc", "L1", "p3", "10", "BMI", "" }));
		SQLiteDatabase db = new MySqlLiteHelper(app, 12).getReadableDatabase();
		Cursor c = db.rawQuery("select userName, DetailIdName from Log", null);
		assertTrue(c.moveToLast());
		assertEquals("BMI", c.getString(1));
		c.close();
	}

	@Test
	public void anOlderVersionNeverDowngradesMysqllite() {
		// The database is created at version 12 first, so opening it again with version 1 must
		// leave the stored version at 12.
		new MySqlLiteHelper(app, 12).getWritableDatabase().close();
		SQLiteDatabase db = new MySqlLiteHelper(app, 1).getWritableDatabase();
		assertEquals(12, db.getVersion());
		db.close();
	}
}
