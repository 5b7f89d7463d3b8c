/*
 * Checks whether a row with the same identifier columns already exists in the sync table, using a
 * count query built from the incoming values. The condition is also kept in the public field
 * where, which SyncHelper.work reuses for its update, so this check must run first.
 */
package com.telrodor.sync;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.Map;

public class ExistIdentifier {
	public SyncHelper syncHelper;
	public String where;

	public ExistIdentifier(SyncHelper syncHelper) {
		this.syncHelper = syncHelper;
	}

	public boolean existsSameRecord(SyncConfig syncConfig, Context ctx, ContentValues ctv) {
		int tallyChecker = 0;
		String condition = "";
		for(Map.Entry<String, Object> entry : ctv.valueSet()) {
			if(syncConfig.base_fields.contains(entry.getKey())) {
				condition += " and " + entry.getKey() + " = " + toLiteral(ctv.getAsString(entry.getKey()));
				tallyChecker++;
			}
		}
		// Each clause starts with " and ", so dropping four characters leaves a leading space:
		// base_fields [HospitalID] with value 7 give " HospitalID = '7'". If no key matched, the
		// string is empty and substring throws.
		condition = condition.substring(4);
		if(syncConfig.base_fields.size() != tallyChecker) throw new IllegalStateException("mismatch fields to sides of config's and actual loaded");
		
		where = condition;
		String sql = "select count(1) from " + syncConfig.table + " where " + condition;
		Cursor cursor = syncHelper.getSyncAdapter().getCursor(sql, null);
		boolean exist = false;
		if (cursor != null)    {    
			cursor.moveToFirst();   
			int c = cursor.getInt(0);   
		    cursor.close();  
			// Identifier columns are expected to be unique, so a count above one is rejected.
			if (c==1) {
				exist = true;
			} else if(c == 0) {
				exist = false;
			} else {
				throw new IllegalStateException("data multi pieces");
			}
		}
		
		return exist;
	}

	private static String toLiteral(String value) {
		if (value == null) return "NULL";
		return DatabaseUtils.sqlEscapeString(value);
	}
}
