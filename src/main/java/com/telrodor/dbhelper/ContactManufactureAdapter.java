/*
 * Stores manufacturer contact entries in contact_manufacture and runs single-value look-ups in
 * other jibo.db tables. Filters are column-to-value maps that where() turns into AND-joined
 * clauses with bound values, while keys, table names and column names go into the SQL text. These
 * methods close their cursors but leave the database open.
 */
package com.telrodor.dbhelper;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.telrodor.dao.DBFactory;
import com.telrodor.dao.DBHelper;
import com.telrodor.data.entity.ContactManufactureEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The cache of the manufacturer contact list (table contact_manufacture of jibo.db, which DBHelper
 * creates when missing) and look-ups in jibo.db's other tables. Map keys are column names.
 */
public class ContactManufactureAdapter extends BaseSqlAdapter {
	private static final String TABLE = "contact_manufacture";
	/**
	 * 21 names in cursor-index order: brandId is index 0 and manufacturerUrl is index 20. The
	 * getString calls in selectData and the array in insertData must follow the same order.
	 */
	private static final String COLUMNS = "brandId, brandName, brandPinyin, contactName, contactTitle, email,"
			+ " expiretime, fax, logoBinary, manufactuerName, otherInfo, productId, productName, status,"
			+ " subtitle, tag, telephone, title, zipDownloadUrl, zipMd5, manufacturerUrl";

	public ContactManufactureAdapter(Context ctx, int version) {
		mDbHelper = new DBHelper(ctx, DBFactory.SDCard_DB_NAME, version, true);
	}

	/**
	 * Falls back to DBFactory's schema version when the caller names none.
	 */
	public ContactManufactureAdapter(Context ctx) {
		this(ctx, DBFactory.SDCard_SCHEMA_VERSION);
	}

	/** The cached entries matching every key of where (null: all), in stored order. */
	public List<ContactManufactureEntity> selectData(Map<String, String> where) {
		List<String> args = new ArrayList<String>();
		// Java evaluates the SQL string first, so where() has filled args before args.toArray
		// runs, and the bound values line up with the placeholders.
		Cursor c = getCursor("SELECT " + COLUMNS + " FROM " + TABLE + where(where, args),
				args.toArray(new String[args.size()]));
		List<ContactManufactureEntity> list = new ArrayList<ContactManufactureEntity>();
		try {
			while (c.moveToNext()) {
				ContactManufactureEntity e = new ContactManufactureEntity();
				e.setBrandId(c.getString(0));
				e.setBrandName(c.getString(1));
				e.setBrandPinyin(c.getString(2));
				e.setContactName(c.getString(3));
				e.setContactTitle(c.getString(4));
				e.setEmail(c.getString(5));
				e.setExpiretime(c.getString(6));
				e.setFax(c.getString(7));
				e.setLogoBinary(c.getString(8));
				e.setManufactuerName(c.getString(9));
				e.setOtherInfo(c.getString(10));
				e.setProductId(c.getString(11));
				e.setProductName(c.getString(12));
				e.setStatus(c.getString(13));
				e.setSubtitle(c.getString(14));
				e.setTag(c.getString(15));
				e.setTelephone(c.getString(16));
				e.setTitle(c.getString(17));
				e.setZipDownloadUrl(c.getString(18));
				e.setZipMd5(c.getString(19));
				e.setManufacturerUrl(c.getString(20));
				list.add(e);
			}
		} finally {
			c.close();
		}
		return list;
	}

	/** The first column of the first row of table that matches where, or "" when none does. */
	public String selectData(String table, String[] columns, Map<String, String> where) {
		List<String> args = new ArrayList<String>();
		// Example: columns {"name","id"} with where {id=5} give "SELECT name,id FROM table WHERE
		// id=? LIMIT 1" bound to ["5"], and only the name value is returned.
		Cursor c = getCursor("SELECT " + TextUtils.join(",", columns) + " FROM " + table
				+ where(where, args) + " LIMIT 1", args.toArray(new String[args.size()]));
		try {
			// No matching row and a NULL value both become "".
			String value = c.moveToFirst() ? c.getString(0) : null;
			return value == null ? "" : value;
		} finally {
			c.close();
		}
	}

	/** Deletes the cached entries matching where (null: all). */
	public void delData(Map<String, String> where) {
		List<String> args = new ArrayList<String>();
		// args.toArray() is an Object[], which selects the excuteSql overload that lets an
		// SQLException propagate.
		excuteSql("DELETE FROM " + TABLE + where(where, args), args.toArray());
	}

	/** Stores one entry; a missing value is stored as "". */
	public void insertData(ContactManufactureEntity e) {
		String[] v = { e.getBrandId(), e.getBrandName(), e.getBrandPinyin(), e.getContactName(),
				e.getContactTitle(), e.getEmail(), e.getExpiretime(), e.getFax(), e.getLogoBinary(),
				e.getManufactuerName(), e.getOtherInfo(), e.getProductId(), e.getProductName(), e.getStatus(),
				e.getSubtitle(), e.getTag(), e.getTelephone(), e.getTitle(), e.getZipDownloadUrl(),
				e.getZipMd5(), e.getManufacturerUrl() };
		// One mark plus ",?" for each later index gives exactly v.length placeholders: 21 marks
		// for 21 values.
		StringBuilder marks = new StringBuilder("?");
		for (int i = 0; i < v.length; i++) {
			if (v[i] == null) {
				v[i] = "";
			}
			if (i > 0) {
				marks.append(",?");
			}
		}
		excuteSql("INSERT INTO " + TABLE + " (" + COLUMNS + ") VALUES (" + marks + ")", v);
	}

	/** " WHERE k1=? AND k2=?..." for the keys of where (adding their values to args), or "". */
	private static String where(Map<String, String> where, List<String> args) {
		// A null or empty map leaves args empty, so the statement covers the whole table.
		if (where == null || where.isEmpty()) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : where.entrySet()) {
			// The first key opens with WHERE and later ones with AND, in the map's iteration
			// order. {brandId=7, tag=null} gives " WHERE brandId=? AND tag=?" with args ["7", ""],
			// so a null value matches empty strings, not SQL NULL.
			sb.append(sb.length() == 0 ? " WHERE " : " AND ").append(e.getKey()).append("=?");
			args.add(e.getValue() == null ? "" : e.getValue());
		}
		return sb.toString();
	}
}
