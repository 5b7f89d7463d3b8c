/*
 * Six string arrays and an int count. The arrays start null, and recordLength starts at 0 with no
 * link between them.
 */
package com.telrodor.data.entity;

/**
 * 药品诉讼实体
 */
public class DrugLawsuitsEntity {

	public int recordLength;
	public String[] id;
	public String[] title;
	public String[] judgementDate;
	public String[] relatedDrugs;
	public String[] plaintiff;
	public String[] defendant;
}
