/*
 * The paths are static non-final fields computed from Constant when the class loads;
 * getSDCardDbHelper builds a new SD-card DBHelper, at version 7, on each call.
 */
package com.telrodor.dao;

import android.content.Context;

import com.telrodor.common.Constant;

/** Where the shared data databases live. */
public class DBFactory {
	public static String SDCard_DB_NAME = Constant.DATA_PATH_GBADATA + "/jibo.db";
	public static int SDCard_SCHEMA_VERSION = 7;
	/** Unpacked from the asset hospital.zip; Tester points it elsewhere. */
	public static String HOSPITAL_DB_NAME = Constant.DATA_PATH_GBADATA + "/hospital.db";

	public static DBHelper getSDCardDbHelper(Context ctx) {
		return new DBHelper(ctx, SDCard_DB_NAME, SDCard_SCHEMA_VERSION, true);
	}
}
