/*
 * Holds process-wide settings as mutable public static fields: the names of the environment config
 * files, service URLs that start empty, and flags.
 */
package com.telrodor;

import java.util.ArrayList;
import java.util.List;

public class Config {
	public static boolean IS_RELEASE_VERSION = false;  //本外发版标识
	public static List<String> ENV_FILES = new ArrayList<String>(){
		{
			this.add("config-test.txt");
			this.add("config-production.txt");
		}
	};
	public static String URL = "";
	public static String JOURANLURL = "";
	/**
	 * Thirty minutes in milliseconds: 30 × 60 × 1000 = 1,800,000.
	 */
	public static long PushInterval= 30 * 60 * 1000;
	public static String BEHAVIORURL="";
	public static String HEALTHSERVICEURL="";
	public static boolean IS_TESTIN = false; //是否测试测评
}
