/*
 * Reads a formula's reference data from jibo.db. Each query opens the database, reads its cursor
 * fully, and closes both in a finally block. c stays null if getCursor throws, and
 * closeCursorAndDB accepts that. Both look-ups bind formula_id as a string.
 */
package com.telrodor.dbhelper;

import android.content.Context;
import android.database.Cursor;

import com.telrodor.dao.DBFactory;
import com.telrodor.dao.DBHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A calculator's reference page in jibo.db: its title and its remarks in stored order. */
public class CalculateAdapter extends BaseSqlAdapter {
	public CalculateAdapter(Context ctx, int version) {
		mDbHelper = new DBHelper(ctx, DBFactory.SDCard_DB_NAME, version, true);
	}

	/** The reference title of the formula; "" when it has none. */
	public String selectTitle(int formulaId) {
		Cursor c = null;
		try {
			c = getCursor("select title from calc_reference where formula_id=?",
					new String[] { String.valueOf(formulaId) });
			// moveToFirst is false when no row matches. A row whose title is null also yields "",
			// and only the first row is read.
			return c.moveToFirst() && c.getString(0) != null ? c.getString(0) : "";
		} finally {
			closeCursorAndDB(c);
		}
	}

	/** The formula's remarks as maps with the keys remarkType and remarkValue (never null). */
	public List<Map<String, String>> selectRemarks(int formulaId) {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		Cursor c = null;
		try {
			c = getCursor("select remarkType, remarkValue from calc_remark where formula_id=? order by rowid",
					new String[] { String.valueOf(formulaId) });
			// Ordering by rowid keeps remarks in insertion order. A null remarkType stays null;
			// only remarkValue falls back to "".
			while (c.moveToNext()) {
				Map<String, String> map = new HashMap<String, String>();
				map.put("remarkType", c.getString(0));
				map.put("remarkValue", c.getString(1) == null ? "" : c.getString(1));
				list.add(map);
			}
		} finally {
			closeCursorAndDB(c);
		}
		return list;
	}
}
