/*
 * Holds only the id string, which reads as null until set.
 */
package com.telrodor.data.entity;

/** A news item known by its id. */
public class NewsEntity {
	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
