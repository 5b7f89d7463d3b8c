/*
 * Reads, binds and keys rows by the ordinal of each declared column, handling every value as text
 * except the key, which greenDAO gets as a Long.
 */
package com.telrodor.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Base of the jibo.db DAOs that have no entity class of their own: a row is a ContentValues keyed
 * by column name, and its key is the Long of the primary key column, if the table has one.
 */
public abstract class RowDao extends AbstractDao<ContentValues, Long> {

	public RowDao(DaoConfig config) {
		super(config);
	}

	@Override
	public ContentValues readEntity(Cursor cursor, int offset) {
		ContentValues row = new ContentValues();
		readEntity(cursor, row, offset);
		return row;
	}

	@Override
	public void readEntity(Cursor cursor, ContentValues row, int offset) {
		for (Property p : getProperties()) {
			int i = offset + p.ordinal;
			// Read with getString whatever the declared type; for example, at offset 0 the ordinal
			// 2 of drug_info fills the key "name_cn" from cursor column 2.
			row.put(p.columnName, cursor.isNull(i) ? null : cursor.getString(i));
		}
	}

	@Override
	public Long readKey(Cursor cursor, int offset) {
		Property pk = getPkProperty();
		return pk == null || cursor.isNull(offset + pk.ordinal) ? null : cursor.getLong(offset + pk.ordinal);
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, ContentValues row) {
		// Clearing first keeps an earlier row's values out of slots left unbound here, so null
		// values go in as NULL.
		stmt.clearBindings();
		for (Property p : getProperties()) {
			String value = row.getAsString(p.columnName);
			if (value != null) {
				// SQLite parameters count from 1, so ordinal 0 is parameter 1.
				stmt.bindString(p.ordinal + 1, value);
			}
		}
	}

	@Override
	protected Long updateKeyAfterInsert(ContentValues row, long rowId) {
		Property pk = getPkProperty();
		if (pk != null) {
			row.put(pk.columnName, rowId);
		}
		return rowId;
	}

	@Override
	public Long getKey(ContentValues row) {
		Property pk = getPkProperty();
		// getAsLong parses the stored text, so a "42" read by readEntity gives 42L.
		return row == null || pk == null ? null : row.getAsLong(pk.columnName);
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}
}
