/*
 * Turns a database cursor into a list of column-to-value maps that MapAdapter reads by position.
 */
package com.telrodor.base.adapter;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The rows a MapAdapter shows: one map from column name to value per row. */
public class AdapterSrc {
	public final List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();

	/**
	 * Replaces the rows with those of the cursor (none when it is null), reading each column named
	 * in types as the type given for it. The cursor is left open.
	 */
	public void load(Object cursor, Map<String, Class> types) {
		// Clearing first means a null cursor leaves an empty list rather than the previous rows.
		rows.clear();
		if (cursor == null)
			return;
		Cursor c = (Cursor) cursor;
		while (c.moveToNext()) {
			Map<String, Object> row = new HashMap<String, Object>();
			for (Map.Entry<String, Class> column : types.entrySet()) {
				// A column named in types but absent from the cursor throws
				// IllegalArgumentException, leaving rows partly filled.
				int i = c.getColumnIndexOrThrow(column.getKey());
				Class type = column.getValue();
				// Only Integer, Long and Double are read as numbers; any other class reads the
				// column as a String.
				if (type == Integer.class)
					row.put(column.getKey(), c.getInt(i));
				else if (type == Long.class)
					row.put(column.getKey(), c.getLong(i));
				else if (type == Double.class)
					row.put(column.getKey(), c.getDouble(i));
				else
					row.put(column.getKey(), c.getString(i));
			}
			rows.add(row);
		}
	}
}
