/*
 * Public fields with no accessors: callers fill and read them directly, and any field left unset
 * stays null.
 */
package com.telrodor.data.entity;

/** The detail of one news item. */
public class NewsDetail {
	public String id;
	public String title;
	public String date;
	public String content;
	public String category;
	public String source;
	public String newsSource;
}
