/*
 * Runs its queries and statements through BaseLiteAdapter and calls closeDB or closeCursorAndDB in
 * a finally block after each one, so that step runs even when the query throws. Calculator rows
 * are matched on name and userName together.
 */
package com.telrodor.dbhelper;

import android.content.Context;
import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;

/** The old local favourites in mysqllite.db: calculators, and the drug, paper and news items. */
public class FavoritDataAdapter extends BaseLiteAdapter {
	public FavoritDataAdapter(Context ctx) {
		super(ctx);
	}

	/** How many rows the user has for the calculator. */
	public int selectTabCalc(String name, String user) {
		Cursor c = null;
		try {
			c = getCursor("select count(*) from FavoriteTabCalc where name=? and userName=?",
					new String[] { name, user });
			// count(*) yields exactly one row, so this is the number of rows for that name and
			// user.
			return c.moveToFirst() ? c.getInt(0) : 0;
		} finally {
			closeCursorAndDB(c);
		}
	}

	public boolean delTabCalc(String name, String user) {
		try {
			// True when delete reports a positive count; the where clause matches every duplicate
			// of the name and user.
			return delete("FavoriteTabCalc", "name=? and userName=?", new String[] { name, user }) > 0;
		} finally {
			closeDB();
		}
	}

	public boolean insertTabCalc(String key, String name, String user) {
		try {
			// FavoriteTabCalc has no key column, so inserting the same pair twice stores two rows,
			// and selectTabCalc then returns 2.
			return excuteSql("insert into FavoriteTabCalc (key, name, userName) values (?,?,?)",
					new Object[] { key, name, user });
		} finally {
			closeDB();
		}
	}

	public Map<String, String> selectAllResearchCollection() {
		return selectAll("select itemKey, userName from FavoritePaper");
	}

	public Map<String, String> selectAllTabCalc() {
		return selectAll("select name, userName from FavoriteTabCalc");
	}

	public Map<String, String> selectAllTabDrug() {
		return selectAll("select itemKey, userName from FavoriteDrug");
	}

	public Map<String, String> selectAllNews() {
		return selectAll("select itemKey, userName from FavoriteNews");
	}

	/** Item to the name of the user who keeps it. */
	private Map<String, String> selectAll(String sql) {
		Map<String, String> map = new HashMap<String, String>();
		Cursor c = null;
		try {
			c = getCursor(sql, null);
			while (c.moveToNext()) {
				// put overwrites, so a key found in several rows keeps only the user from the last
				// row read; the map keeps no order.
				map.put(c.getString(0), c.getString(1));
			}
		} finally {
			closeCursorAndDB(c);
		}
		return map;
	}
}
