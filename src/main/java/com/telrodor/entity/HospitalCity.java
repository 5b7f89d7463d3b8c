/*
 * Holds one city name string, which reads as null until set.
 */
package com.telrodor.entity;

/** A city of the hospital geography. */
public class HospitalCity {
	private String cityName;

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
}
