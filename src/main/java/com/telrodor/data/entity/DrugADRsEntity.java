/*
 * Holds twelve string arrays plus recordLength. Every array starts null and must be allocated
 * before indexing, and nothing here ties its length to recordLength.
 */
package com.telrodor.data.entity;

/**
 * 不良反应实体
 */
public class DrugADRsEntity {

	public int recordLength;
	public String[] id;
	public String[] brandName;
	public String[] brandNameEn;
	public String[] formulation;
	public String[] companyName;
	public String[] companyNameEn;
	public String[] symptom;
	public String[] actionEffect;
	public String[] reason;
	public String[] actionTaken;
	public String[] adrResult;
	public String[] source;
}
