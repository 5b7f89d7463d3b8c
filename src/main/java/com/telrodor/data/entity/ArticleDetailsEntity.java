/*
 * Public mutable fields with no logic. recordLength is the only int, and counts such as drugsCount
 * are kept as strings.
 */
package com.telrodor.data.entity;

public class ArticleDetailsEntity {
	public String abstracts;
	public String authors;
	public String entities;
	public String id;
	public String journalName;
	public String keyWords;
	public int recordLength;
	public String title;
	public String volume;
	public String drugsCount;
	public String source;
}
