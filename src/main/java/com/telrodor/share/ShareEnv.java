/*
 * Holds one process-wide short link string, empty until assigned.
 */
package com.telrodor.share;

public class ShareEnv{
	public static String shortLink="";
}
