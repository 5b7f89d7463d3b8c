/*
 * Holds one department's relation row as seven values, all set by the constructor and readable or
 * replaceable through accessors. Every category and category id is kept as text, and nothing is
 * checked or converted.
 */
package com.telrodor.entity;

/** Row of jibo.db table dpt_replation: the calculator, drug and article categories of a department. */
public class DptRelation {
	private String department;
	/**
	 * Boxed, so it may be null, and unboxing a null into an int throws a NullPointerException.
	 */
	private Integer calculatorId;
	private String calculatorCategory;
	private String drugCategory;
	private String drugCategoryId;
	private String articleCategory;
	private String articleCategoryId;

	/**
	 * Argument order follows the field order: department, then calculator id and category, drug
	 * category and id, and article category and id. Values are stored as given, without copies or
	 * checks.
	 */
	public DptRelation(String department, Integer calculatorId, String calculatorCategory, String drugCategory, String drugCategoryId, String articleCategory, String articleCategoryId) {
		this.department = department;
		this.calculatorId = calculatorId;
		this.calculatorCategory = calculatorCategory;
		this.drugCategory = drugCategory;
		this.drugCategoryId = drugCategoryId;
		this.articleCategory = articleCategory;
		this.articleCategoryId = articleCategoryId;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public Integer getCalculatorId() {
		return calculatorId;
	}

	public void setCalculatorId(Integer calculatorId) {
		this.calculatorId = calculatorId;
	}

	public String getCalculatorCategory() {
		return calculatorCategory;
	}

	public void setCalculatorCategory(String calculatorCategory) {
		this.calculatorCategory = calculatorCategory;
	}

	public String getDrugCategory() {
		return drugCategory;
	}

	public void setDrugCategory(String drugCategory) {
		this.drugCategory = drugCategory;
	}

	public String getDrugCategoryId() {
		return drugCategoryId;
	}

	public void setDrugCategoryId(String drugCategoryId) {
		this.drugCategoryId = drugCategoryId;
	}

	public String getArticleCategory() {
		return articleCategory;
	}

	public void setArticleCategory(String articleCategory) {
		this.articleCategory = articleCategory;
	}

	public String getArticleCategoryId() {
		return articleCategoryId;
	}

	public void setArticleCategoryId(String articleCategoryId) {
		this.articleCategoryId = articleCategoryId;
	}
}
