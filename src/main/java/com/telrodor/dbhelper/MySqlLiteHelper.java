/*
 * Creates every table of mysqllite.db from one list, both on first creation and on every upgrade.
 * Each statement is CREATE TABLE IF NOT EXISTS, so an upgrade only adds missing tables. It never
 * alters or drops existing ones, so a changed column list takes effect only when the file is new.
 */
package com.telrodor.dbhelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Owner of the app's own database mysqllite.db: every opener of that file uses this schema. The
 * version never goes below 12, so a caller passing an older number does not downgrade the file.
 */
public class MySqlLiteHelper extends SQLiteOpenHelper {
	public static final String DB_NAME = "mysqllite.db";
	public static final int VERSION = 12;

	/**
	 * Each entry is a table name followed by its column list; createTables puts CREATE TABLE IF
	 * NOT EXISTS in front of it.
	 */
	private static final String[] TABLES = {
			"UserFavorite (GBPKey TEXT PRIMARY KEY, UserId TEXT, Function TEXT, Value TEXT,"
					+ " Reference TEXT, Dealtime TEXT, Status TEXT, Synctime TEXT)",
			"Log (_id INTEGER PRIMARY KEY AUTOINCREMENT, userName TEXT, licenseNumber TEXT,"
					+ " page_ID TEXT, DetailID TEXT, DetailIdName TEXT, Demo TEXT)",
			"formula2 (id INTEGER, name TEXT, category_id INTEGER)",
			// legacy favourites: calculators, and the item keys of drugs, papers and news
			"FavoriteTabCalc (key TEXT, name TEXT, userName TEXT)",
			"FavoriteDrug (itemKey TEXT, userName TEXT)",
			"FavoritePaper (itemKey TEXT, userName TEXT)",
			"FavoriteNews (itemKey TEXT, userName TEXT)",
			"SearchHistory (module TEXT, flag TEXT, entry TEXT, searchTime INTEGER)",
			"NewsViewHistory (newsId TEXT PRIMARY KEY, viewTime INTEGER)",
			// news offline cache: lists by category (isTop 1 for the top news), details by Id
			"NewsList (Id TEXT, Title TEXT, Date TEXT, Source TEXT, Time TEXT, TypeID TEXT,"
					+ " Content TEXT, ImgUrl TEXT, NewSummary TEXT, NewSource TEXT, Special TEXT,"
					+ " category TEXT, isTop INTEGER)",
			"NewsDetail (Id TEXT PRIMARY KEY, Title TEXT, Date TEXT, Source TEXT, Time TEXT,"
					+ " TypeID TEXT, Content TEXT, ImgUrl TEXT, NewSummary TEXT, NewSource TEXT,"
					+ " Special TEXT)",
			// source 1 = specialty, 2 = industry
			"NewsCategories (name TEXT, newsCount TEXT, source INTEGER)" };

	public MySqlLiteHelper(Context ctx, int version) {
		// Example: a caller passing 10 opens the file at version 12, while one passing 14 upgrades
		// the file to 14.
		super(ctx, DB_NAME, null, Math.max(version, VERSION));
	}

	public static void createTables(SQLiteDatabase db) {
		for (String table : TABLES) {
			db.execSQL("CREATE TABLE IF NOT EXISTS " + table);
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createTables(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Runs the same create list, so a step from any older version ends with every table
		// present.
		createTables(db);
	}

	/**
	 * Because this method is empty, a file newer than the requested version is opened as it is,
	 * instead of raising SQLiteOpenHelper's default downgrade exception.
	 */
	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
