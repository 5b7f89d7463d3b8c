/*
 * Writes and reads the ids of read news through its own MySqlLiteHelper, which creates
 * mysqllite.db and its tables on first open. Both methods are synchronized on the adapter and
 * leave the database open for the helper to reuse.
 */
package com.telrodor.dbhelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * The ids of the news the user has read, in mysqllite.db. The file belongs to MySqlLiteHelper,
 * whose schema and version are used whatever version the caller names.
 */
public class HistoryAdapter {
	private final MySqlLiteHelper helper;

	public HistoryAdapter(Context context, int version, String dbName) {
		helper = new MySqlLiteHelper(context, version);
	}

	/** Marks a news item as read now. */
	public synchronized void addViewHistory(String newsId) {
		ContentValues values = new ContentValues();
		values.put("newsId", newsId);
		values.put("viewTime", System.currentTimeMillis());
		// newsId is the primary key, so reading an item again replaces its row and moves it to the
		// front by its new viewTime.
		helper.getWritableDatabase().insertWithOnConflict("NewsViewHistory", null, values,
				SQLiteDatabase.CONFLICT_REPLACE);
	}

	/** The ids read, newest first, at most max of them. */
	public synchronized ArrayList<String> getViewHistoryID(int max) {
		ArrayList<String> ids = new ArrayList<String>();
		// When two viewTime values are equal, rowid DESC puts the row written later first.
		Cursor c = helper.getReadableDatabase().rawQuery(
				"SELECT newsId FROM NewsViewHistory ORDER BY viewTime DESC, rowid DESC LIMIT ?",
				new String[] { String.valueOf(max) });
		try {
			while (c.moveToNext()) {
				ids.add(c.getString(0));
			}
		} finally {
			c.close();
		}
		return ids;
	}
}
