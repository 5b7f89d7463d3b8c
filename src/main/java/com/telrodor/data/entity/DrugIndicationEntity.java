/*
 * Six string arrays stay null until allocated, and the class never checks the recordLength count
 * against them.
 */
package com.telrodor.data.entity;

/**
 * 适应症实体类
 */
public class DrugIndicationEntity {

	public String[] indication;
	public String[] brandName;
	public String[] brandNameEn;
	public String[] companyName;
	public String[] companyNameEn;
	public String[] id;

	public int recordLength;
}
