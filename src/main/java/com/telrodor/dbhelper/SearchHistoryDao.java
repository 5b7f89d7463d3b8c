/*
 * Reads one module's search entries under a flag through BaseLiteAdapter, calling closeCursorAndDB
 * in finally whether or not the query throws.
 */
package com.telrodor.dbhelper;

import android.content.Context;
import android.database.Cursor;

import java.util.LinkedHashSet;
import java.util.Set;

/** Search entries kept in mysqllite.db per module and flag. */
public class SearchHistoryDao extends BaseLiteAdapter {
	public SearchHistoryDao(Context ctx) {
		super(ctx);
	}

	/** The module's entries under the flag, newest first (never null). */
	public Set<String> selectSearchHistory(Context ctx, String module, String flag) {
		// LinkedHashSet keeps the newest-first order and drops repeats, so each entry appears
		// once, at its newest position.
		Set<String> set = new LinkedHashSet<String>();
		Cursor c = null;
		try {
			c = getCursor("select entry from SearchHistory where module=? and flag=? order by searchTime desc",
					new String[] { module, flag });
			while (c.moveToNext()) {
				set.add(c.getString(0));
			}
		} finally {
			closeCursorAndDB(c);
		}
		return set;
	}
}
