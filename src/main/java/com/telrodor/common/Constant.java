/*
 * Plain constants plus one mutable flag; the folder paths hang off the external storage root,
 * which is read once when the class loads.
 */
package com.telrodor.common;

import android.os.Environment;

/**
 * Folders, favourite categories and service names shared by the modules.
 */
public class Constant {
	/**
	 * Every data path here, and DBFactory's file names, build on this folder.
	 */
	public static final String DATA_PATH_GBADATA = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Jibo";
	public static final String DATA_PATH_CONTACTMANUFACTURE = DATA_PATH_GBADATA + "/contactManufacture";
	public static final String DATA_PATH_MARKET_INSTALL = DATA_PATH_GBADATA + "/market";

	public static final String FAV_CALC = "Calc";
	public static final String FAV_DRUG = "Drug";
	public static final String FAV_NEWS = "News";
	public static final String FAV_PAPER = "Paper";
	public static final String FAV_INTERACTION = "Interaction";

	public static final String JiboService = "JiboService";

	/** Set before leaving for the dialer or the mail app, so the ad is not shown on return. */
	public static boolean AD_IS_HIDE = false;
}
