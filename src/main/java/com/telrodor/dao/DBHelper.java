/*
 * Wraps SQLiteOpenHelper for two files; tables are built in onOpen, not onCreate, so they are
 * checked on every open, whatever the file's version.
 */
package com.telrodor.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telrodor.dbhelper.MySqlLiteHelper;

import java.io.File;

/**
 * Opens jibo.db on the SD card (isSDCard) or the app's mysqllite.db. jibo.db is a data file whose
 * rows come from outside; on every open the tables the app reads are created when missing, so the
 * screens also open on an empty file. mysqllite.db gets MySqlLiteHelper's schema.
 */
public class DBHelper extends SQLiteOpenHelper {
	/**
	 * Each entry is a table name with its column list, prefixed with CREATE TABLE IF NOT EXISTS;
	 * an existing table keeps its rows and columns, even where they differ from these.
	 */
	private static final String[] JIBO_TABLES = {
			"formula2 (id INTEGER, name TEXT, category_id INTEGER)",
			"calc_searchtag (id INTEGER PRIMARY KEY, calMobile TEXT, CALKEYWORD TEXT)",
			"DrugList (DrugID TEXT, DrugNameEN TEXT, DrugNameCN TEXT)",
			"SearchDictionary (DrugID TEXT, AlternativeName TEXT)",
			"pubmed (_id INTEGER PRIMARY KEY, Abbr TEXT)",
			"wanfang (_id INTEGER PRIMARY KEY, Abbr TEXT, pinyin TEXT)",
			"dpt_replation (department TEXT PRIMARY KEY, calculator_id INTEGER,"
					+ " calculator_category TEXT, drug_id TEXT, drug_category TEXT,"
					+ " article_id TEXT, article_category TEXT)",
			"manufucture_brand_info (brand_id TEXT, product_id TEXT)",
			// interaction data, loaded by InitDb column by column; culture is DrugInteraction's extra
			"DrugInteraction (InteractionID TEXT, DrugID1 TEXT, DrugID2 TEXT, Severity TEXT,"
					+ " Description TEXT, culture TEXT)",
			"DrugInteractionRelationship (InteractionID TEXT, DrugID TEXT, ProductID TEXT)",
			"DrugProduct (ProductID TEXT, DrugID TEXT, ProductNameCN TEXT, ProductNameEN TEXT,"
					+ " ManufacturerNameCN TEXT, ManufacturerNameEN TEXT)",
			// calculator reference page: its title, and its remarks in order
			"calc_reference (formula_id INTEGER PRIMARY KEY, title TEXT)",
			"calc_remark (formula_id INTEGER, remarkType TEXT, remarkValue TEXT)",
			// cache of the manufacturer contact list
			"contact_manufacture (brandId TEXT, brandName TEXT, brandPinyin TEXT, contactName TEXT,"
					+ " contactTitle TEXT, email TEXT, expiretime TEXT, fax TEXT, logoBinary TEXT,"
					+ " manufactuerName TEXT, otherInfo TEXT, productId TEXT, productName TEXT,"
					+ " status TEXT, subtitle TEXT, tag TEXT, telephone TEXT, title TEXT,"
					+ " zipDownloadUrl TEXT, zipMd5 TEXT, manufacturerUrl TEXT)" };

	private final int version;
	private final boolean isSDCard;

	public DBHelper(Context ctx, String name, int version, boolean isSDCard) {
		// The version passed here is the user version SQLiteOpenHelper compares with the file's on
		// open.
		super(ctx, name, null, version);
		this.version = version;
		this.isSDCard = isSDCard;
		if (isSDCard) {
			// name must be an absolute path here; its folder is created so SQLite can create the
			// file, and mkdirs' result is ignored.
			new File(name).getParentFile().mkdirs();
		}
	}

	public static void createJiboTables(SQLiteDatabase db) {
		for (String table : JIBO_TABLES) {
			db.execSQL("CREATE TABLE IF NOT EXISTS " + table);
		}
	}

	public SQLiteDatabase getSQLiteDatabase() {
		// Opening writable lets onOpen run its CREATE statements.
		return getWritableDatabase();
	}

	public int getDbversion() {
		return version;
	}

	public boolean isSDCardDB() {
		return isSDCard;
	}

	/**
	 * Empty: a new or version-changed file gets its tables from onOpen instead.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Overriding with nothing keeps a file whose version is above this helper's from throwing on
	 * open, as the default onDowngrade does.
	 */
	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		// onOpen runs after onCreate or onUpgrade, so the tables exist before any query.
		if (isSDCard) {
			createJiboTables(db);
		} else {
			MySqlLiteHelper.createTables(db);
		}
	}
}
