/*
 * Nothing here allocates the arrays: they start null and whoever fills them must create them.
 * recordLength is a separate int that is not tied to their lengths. Three static nested classes
 * hold per-brand and per-spec arrays.
 */
package com.telrodor.data.entity;

/**
 * 生产厂商:按厂商查询剂型/规格
 */
public class DosingInfoEntity {


	public int recordLength;

	public String[] manufacturerId;
	public String[] manufacturerNameCn;
	public String[] manufacturerNameEn;
	public String[] productId;
	public String[] brandsCount;
	public DosingBrands[] dosingBrands;

	/**
	 * Being static, this class is created as new DosingInfoEntity.DosingBrands() without an
	 * enclosing instance.
	 */
	public static class DosingBrands {
		public DosingBrandInfo[] dosingBrandInfo;
		public Specs[] specs;
	}

	public static class Specs {
		public String[] dosing;
		public String[] spec;
	}

	public static class DosingBrandInfo {

		public String brandNameCn;
		public String brandNameEn;
		public String manufacturerId;
		public String specsCount;
	}
}
