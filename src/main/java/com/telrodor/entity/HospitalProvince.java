/*
 * Holds only a province name string, which reads as null until set.
 */
package com.telrodor.entity;

/** A province of the hospital geography. */
public class HospitalProvince {
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
