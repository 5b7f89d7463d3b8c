/*
 * Runs substring searches over a SQLite file: names in formula2, calMobile values in
 * calc_searchtag, and DrugList rows matched through SearchDictionary aliases. Each method wraps
 * the keyword as %keyword%, binds it through the inherited getCursor, copies columns out and
 * closes the cursor in finally. Exceptions are printed and swallowed, so callers get whatever was
 * collected instead of an error.
 */
package com.telrodor.dbhelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telrodor.common.Constant;
import com.telrodor.data.entity.DrugInteractEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SearchTipsAdapter extends BaseSqlAdapter {
	// 数据库文件名
	private String dbFile = "jibo.db";
	private String dbName;
	private Context context;

	/**
	 * Both callbacks are empty, so nothing is created or migrated and every query relies on tables
	 * already present in the file.
	 */
	class SearchTipsHelper extends SQLiteOpenHelper {

		public SearchTipsHelper(Context context, String name,
				SQLiteDatabase.CursorFactory factory, int version) {
			super(context, name, factory, version);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		}

	}

	public SearchTipsAdapter(Context ctx, int vesion) {
		context = ctx;
		if (dbName == null) {
			dbName = Constant.DATA_PATH_GBADATA + File.separator + dbFile;
		}
		mDbHelper = new SearchTipsHelper(ctx, dbName, null, vesion);
	}

	public List<String> selectCalculater(String keyword) {

		String sql = "SELECT name from formula2 where name like ? ";
		Cursor c = null;
		// The list is created only after getCursor returns, so a failing query yields null while a
		// query with no matches yields an empty list.
		List<String> list = null;
		try {
			c = getCursor(sql, new String[] { "%" + keyword + "%" });
			list = new ArrayList<String>();
			if (c != null && c.moveToFirst()) {
				do {
					String calName = c.getString(c.getColumnIndex("name"));
					list.add(calName);
				} while (c.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return list;
	}

	public List<String> selectCalculaterByTag(String keyword) {

		String sql = "SELECT calMobile from calc_searchtag where CALKEYWORD like ? ";
		Cursor c = null;
		// The HashSet drops repeated calMobile values, but the returned list's order is
		// unspecified.
		Set<String> set = new HashSet<String>();
		try {
			c = getCursor(sql, new String[] { "%" + keyword + "%" });
			if (c != null && c.moveToFirst()) {
				do {
					String calName = c.getString(c
							.getColumnIndex("calMobile"));
					set.add(calName);
				} while (c.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return new ArrayList<String>(set);
	}

	public List<DrugInteractEntity> selectDrugNameByPinyin(String keyword,
			String cultureInfo) {

		// The subquery picks drugs with any alias containing the keyword; LIMIT 0,24 returns at
		// most the first 24 drug rows.
		String sql = "SELECT  d.* from DrugList d where d.DrugID in (select DISTINCT DrugID from SearchDictionary where AlternativeName like ?)  limit 0 ,24;";

		Cursor c = null;
		// LinkedHashSet keeps cursor order while dropping entries that DrugInteractEntity's
		// equality treats as the same.
		Set<DrugInteractEntity> set = new LinkedHashSet<DrugInteractEntity>();
		try {
			c = getCursor(sql, new String[] { "%" + keyword + "%" });
			if (c != null && c.getCount() > 0) {
				c.moveToFirst();
				do {
					String drugId = c.getString(c.getColumnIndex("DrugID"));
					String DrugNameEN = c.getString(c
							.getColumnIndex("DrugNameEN"));
					String DrugNameCN = c.getString(c
							.getColumnIndex("DrugNameCN"));
					String drugName;
					// Only the exact string zh-CN selects the Chinese name; null or any other
					// value falls back to English.
					if ("zh-CN".equals(cultureInfo)) {
						drugName = DrugNameCN;
					} else {
						drugName = DrugNameEN;
					}
					set.add(new DrugInteractEntity(drugId, drugName));
				} while (c.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return new ArrayList<DrugInteractEntity>(set);
	}

}
