/*
 * specsCount and formul are one-dimensional. The other four arrays are two-dimensional and their
 * rows are allocated separately; all of them start null.
 */
package com.telrodor.data.entity;

/**
 * 生产厂商：按剂型查询规格 获取剂型实体
 */
public class FormulationsEntity {

	public int[] specsCount;
	public String[][] spec;
	public String[] formul;

	public String[][] effectiveYear;
	public String[][] area;
	public String[][] maxRetailPricing;

}
