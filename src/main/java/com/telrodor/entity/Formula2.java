/*
 * Fixed after construction: the three values are set once, and only getters are exposed, with no
 * defaults or checks.
 */
package com.telrodor.entity;

/** A calculator formula: its id, name and category id (table formula2). */
public class Formula2 {
	private int id;
	private String name;
	private int categoryId;

	public Formula2(int id, String name, int categoryId) {
		this.id = id;
		this.name = name;
		this.categoryId = categoryId;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getCategoryId() {
		return categoryId;
	}
}
