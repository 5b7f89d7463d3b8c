/*
 * Seven string arrays start null, and recordLength is an int defaulting to 0 that is not linked to
 * their lengths.
 */
package com.telrodor.data.entity;

/**
 * 假药招牌实体
 */
public class DrugCounterfeitEntity {

	public int recordLength;
	public String[] id;
	public String[] title;
	public String[] date;
	public String[] region;
	public String[] companyNamesCn;
	public String[] companyNamesEn;
	public String[] linkedCompanies;// 相关厂商
}
