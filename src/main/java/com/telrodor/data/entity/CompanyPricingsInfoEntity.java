/*
 * Public fields with no logic. The two counts are ints that default to 0, and the strings default
 * to null.
 */
package com.telrodor.data.entity;

/**
 * 生产厂商实体
 */
public class CompanyPricingsInfoEntity {
	public String companyNameCn;
	public String companyNameEn;
	public String companyID;
	public String productID;
	public int formulationsCount;
	public int recordLength;
}
