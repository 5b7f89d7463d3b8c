/*
 * Only wires a DBHelper for jibo.db at the given version; every query comes from the methods
 * BaseSqlAdapter supplies.
 */
package com.telrodor.dbhelper;

import android.content.Context;

import com.telrodor.dao.DBFactory;
import com.telrodor.dao.DBHelper;

/** The drug interaction tables of jibo.db. */
public class InteractAdapter extends BaseSqlAdapter {
	public InteractAdapter(Context ctx, int version) {
		mDbHelper = new DBHelper(ctx, DBFactory.SDCard_DB_NAME, version, true);
	}
}
