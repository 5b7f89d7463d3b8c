/*
 * Plain holder of two strings that are set and read through accessors. Nothing is parsed, checked
 * or defaulted, so a field that was never set reads as null.
 */
package com.telrodor.data.entity;

/** A news category and how many news items it holds (text, as the list shows it). */
public class NewsCategoriesEntity {
	private String name;
	private String newsCount;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNewsCount() {
		return newsCount;
	}

	public void setNewsCount(String newsCount) {
		this.newsCount = newsCount;
	}
}
