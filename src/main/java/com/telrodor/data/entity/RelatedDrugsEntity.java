/*
 * Array-based counterpart of RelatedDrugsBeans. Its arrays start null and recordLength starts at
 * 0.
 */
package com.telrodor.data.entity;

/**
 * 关联药品
 */
public class RelatedDrugsEntity {

	public String[] id;
	public String[] nameEn;
	public String[] nameCn;
	public String[] atc;
	public int recordLength;
}
