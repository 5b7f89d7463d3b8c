/*
 * Five string arrays stay null until allocated, and nothing here keeps recordLength equal to their
 * lengths.
 */
package com.telrodor.data.entity;

/**
 * 相互影响：联合用药实体
 */
public class DrugInteractionEntity {

	public int recordLength;
	public String[] manufacturerId;
	public String[] manufacturerNameCn;
	public String[] manufacturerNameEn;
	public String[] productId;
	public String[] interaction;
}
