/*
 * Lets SyncHelper put a database it opened from a config path into the inherited handle and read
 * it back.
 */
package com.telrodor.sync;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.telrodor.dbhelper.HospitalDBAdapter;

public class SyncAdapter extends HospitalDBAdapter {

	public SyncAdapter(Context ctx) {
		super(ctx);
	}
	
	public void setDB(SQLiteDatabase db) {
		mDb = db;
	}
	
	public SQLiteDatabase getDB() {
		return mDb;
	}
}
