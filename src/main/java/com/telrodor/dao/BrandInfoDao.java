/*
 * greenDAO mapping for brand_info with Long key id; the camel-case fields brandId and brandName
 * read the snake-case columns brand_id and brand_name.
 */
package com.telrodor.dao;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "brand_info". */
public class BrandInfoDao extends RowDao {
	public static final String TABLENAME = "brand_info";

	public static class Properties {
		public final static Property Id = new Property(0, Long.class, "id", true, "id");
		public final static Property BrandId = new Property(1, String.class, "brandId", false, "brand_id");
		public final static Property BrandName = new Property(2, String.class, "brandName", false, "brand_name");
	}

	public BrandInfoDao(DaoConfig config) {
		super(config);
	}
}
