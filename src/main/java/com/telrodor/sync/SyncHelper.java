/*
 * Applies web service rows to a local SQLite table. getWorkInstance opens the database named in
 * the config and reads the table's column types from sqlite_master. For each row, work renames web
 * fields to client columns, asks ExistIdentifier whether the identifier already exists, then
 * updates, deletes or inserts depending on that answer and the State value. unregisterWorkState
 * closes the database once all rows are done.
 */
package com.telrodor.sync;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.telrodor.GBApplication;
import com.telrodor.util.Logs;

import java.util.Map;

public class SyncHelper {
	Context ctx;
	SyncAdapter syncAdapter;
	SyncConfig synconfig;
	public ContentValues dbRuntimeVal = new ContentValues();
	/**
	 * Running totals for this instance, shown only in log lines.
	 */
	int insertCount;
	int updateCount;
	int deleteCount;
	ExistIdentifier existIdentifier;
	
	public static SyncHelper getWorkInstance(SyncConfig synconfig) {
		SyncHelper syncHelper = new SyncHelper();
		syncHelper.init(synconfig);

		return syncHelper;
	}
	
	/**
	 * Builds the same identifier condition as ExistIdentifier, but from only the matching keys and
	 * without checking that all are present; a null value becomes NULL, and no match leaves an
	 * empty string that substring rejects.
	 */
	public static String deleteWhere(ContentValues datalocal, SyncConfig syncConfig) {
		String pre = "";
		for(Map.Entry<String, Object> en : datalocal.valueSet()) {
			if(syncConfig.base_fields.contains(en.getKey())) {
				pre += " and " + en.getKey() + "=" + (en.getValue() == null ? "NULL" : DatabaseUtils.sqlEscapeString(en.getValue().toString()));
			}
		}
		return pre.substring(4);
	}

	/**
	 * Renames web fields to client columns; values are stored as they come. "State" matches
	 * case-insensitively and keeps its own name.
	 */
	public static ContentValues mappingTransfer(ContentValues webstuff, SyncConfig syncConfig) {
		ContentValues contentValues = new ContentValues();
		for (Map.Entry<String, Object> contentEntry : webstuff.valueSet()) {
			// State is copied under its own name even when absent from the field map, because work
			// reads it to choose delete.
			if (contentEntry.getKey().equalsIgnoreCase("State")) {// State refer to here is a trick for hospital syncconfig , could affect the name in other config's
				contentValues.put("State", contentEntry.getValue().toString());
			} else {
				if (syncConfig.webservice_client_fields_map.containsKey(contentEntry.getKey())) {
					String value = contentEntry.getValue().toString();
					contentValues.put(syncConfig.webservice_client_fields_map.get(contentEntry.getKey()), value);
				}
			}
		}

		return contentValues;
	}

	public void init(SyncConfig synconfig) {
		if (synconfig == null) {
			throw new IllegalArgumentException("SyncConfig is null");
		}
		// Must run before existIdentifier is used, because it opens the database that
		// existsSameRecord queries.
		holdDBAdapter(synconfig, GBApplication.getInstance());
		existIdentifier = new ExistIdentifier(this);
		this.synconfig = synconfig;
	}

	public void unregisterWorkState() {
		syncAdapter.closeDB();
	}

	public void work(ContentValues webstuff) {
		ContentValues dbpart = mappingTransfer(webstuff, synconfig);
		// Also stores the condition in existIdentifier.where, which the update below relies on.
		boolean has = existIdentifier.existsSameRecord(synconfig, ctx, dbpart);
		try {
			// An existing row is updated unless State is "1"; in that case, or when the row is
			// absent, control falls to the delete-or-insert choice.
			if(has && !"1".equals(dbpart.getAsString("State"))) {
				Logs.i("update " + ++updateCount);
				syncAdapter.getDB().update(synconfig.table, dbpart, existIdentifier.where, null);
			} else {
				// State "1" means delete by identifier; any other value inserts the absent row.
				if(dbpart.get("State").toString().equals("1")) {
					// The delete matches on identifier columns only, so it removes nothing when
					// the row is absent.
					syncAdapter.getDB().delete(synconfig.table, deleteWhere(dbpart, synconfig), null);
					Logs.i("delete " + ++deleteCount);
				} else {
					Logs.i("insert " + ++insertCount);
					syncAdapter.getDB().insert(synconfig.table, null, dbpart);
				}
			}
			Logs.i("transferedDBpart " + dbpart);
		} catch (Exception e) {
			Logs.i("transferedDBpart " + dbpart);
			Logs.i("existIdentifier.where " + existIdentifier.where);
			e.printStackTrace();
		}
	}

	private void holdDBAdapter(SyncConfig synconfig, Context ctx) {
		String DB_location = synconfig.location_DB;
		if(DB_location == null) throw new IllegalStateException("table reg lack");
		this.syncAdapter = new SyncAdapter(ctx);
		// The table definition found here fills typeInLocal, for example Address -> TEXT.
		syncAdapter.setDB(SQLiteDatabase.openDatabase(DB_location, null, -1));
		// If the table is missing from sqlite_master, typeInLocal stays empty.
		String sql = "select sql from sqlite_master where tbl_name = ?";
		Cursor cursor = syncAdapter.getDB().rawQuery(sql, new String[] { synconfig.table });
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				synconfig.parseTypeInLocal(cursor.getString(0));
			}
			cursor.close();
		}
	}

	public SyncAdapter getSyncAdapter() {
		return syncAdapter;
	}
	
}
