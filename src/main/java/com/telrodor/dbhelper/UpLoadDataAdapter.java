/*
 * Inserts one row into the Log table of the MySqlLiteHelper database, returning 1 on success and 0
 * on any exception.
 */
package com.telrodor.dbhelper;

import android.content.Context;

public class UpLoadDataAdapter extends BaseSqlAdapter {

	public UpLoadDataAdapter(Context ctx) {
		mDbHelper = new MySqlLiteHelper(ctx, MySqlLiteHelper.VERSION);
	}

	public int insertLog(String[] log) {
		int success = 0;
		try {
			String sql = "INSERT INTO Log (userName, licenseNumber, page_ID, DetailID, DetailIdName, Demo)  VALUES (?, ?, ?, ?, ?, ?)";
			excuteSql(sql, log);
			// Reached only if excuteSql did not throw.
			success = 1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return success;
	}

}
