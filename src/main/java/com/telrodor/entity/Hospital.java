/*
 * Plain holder of two strings set and read through accessors; namePY is never derived from name.
 */
package com.telrodor.entity;

/** A hospital of hospital.db: its name and the initials of its pinyin. */
public class Hospital {
	private String name;
	private String namePY;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNamePY() {
		return namePY;
	}

	public void setNamePY(String namePY) {
		this.namePY = namePY;
	}
}
