/*
 * Gives table adapters one lazily opened connection with synchronized query, execute and delete
 * calls. Every call goes through db(), which reopens through mDbHelper whenever mDb is null or
 * closed, so any call may follow a close. A cursor from getCursor reads through mDb and must be
 * finished before the database closes; closeCursorAndDB closes the cursor first.
 */
package com.telrodor.dbhelper;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telrodor.util.Logs;

import java.util.List;

/**
 * Base of the table adapters. A subclass sets mDbHelper, or opens mDb itself; the database stays
 * open after a query until closeDB or closeCursorAndDB.
 */
public class BaseSqlAdapter {
	protected SQLiteOpenHelper mDbHelper;
	protected SQLiteDatabase mDb;

	/** One statement of a batch: its SQL and its bind values (null for none). */
	public class SQLEntity {
		public final String sql;
		public final Object[] args;

		public SQLEntity(String sql, Object[] args) {
			this.sql = sql;
			this.args = args;
		}
	}

	/**
	 * mDbHelper is needed only when mDb is null or closed; an open mDb set by a subclass is used
	 * as it is.
	 */
	private SQLiteDatabase db() {
		if (mDb == null || !mDb.isOpen()) {
			mDb = mDbHelper.getWritableDatabase();
		}
		return mDb;
	}

	public synchronized Cursor getCursor(String sql, String[] args) {
		return db().rawQuery(sql, args);
	}

	/** Returns false when the statement fails. */
	public synchronized boolean excuteSql(String sql) {
		try {
			db().execSQL(sql);
			return true;
		} catch (SQLException e) {
			Logs.e("excuteSql", e.getMessage());
			return false;
		}
	}

	/** A failing statement throws. */
	public synchronized boolean excuteSql(String sql, Object[] args) {
		exec(db(), sql, args);
		return true;
	}

	/** Runs every statement in one transaction; false (and nothing written) when one fails. */
	public synchronized boolean excuteSql(List<SQLEntity> list) {
		SQLiteDatabase db = db();
		db.beginTransaction();
		try {
			for (SQLEntity entity : list) {
				exec(db, entity.sql, entity.args);
			}
			// Reached only if no statement threw. Without this mark, endTransaction in the finally
			// block rolls the whole batch back.
			db.setTransactionSuccessful();
			return true;
		} catch (SQLException e) {
			Logs.e("excuteSql", e.getMessage());
			return false;
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * Null args selects the execSQL overload that takes no bind values.
	 */
	private static void exec(SQLiteDatabase db, String sql, Object[] args) {
		if (args == null) {
			db.execSQL(sql);
		} else {
			db.execSQL(sql, args);
		}
	}

	public synchronized int delete(String table, String whereClause, String[] whereArgs) {
		return db().delete(table, whereClause, whereArgs);
	}

	public synchronized void closeDB() {
		if (mDb != null && mDb.isOpen()) {
			mDb.close();
		}
		// Cleared even when already closed, so the next db() call always opens afresh.
		mDb = null;
	}

	public synchronized void closeCursorAndDB(Cursor c) {
		if (c != null) {
			c.close();
		}
		closeDB();
	}
}
