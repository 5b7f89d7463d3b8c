/*
 * Declares manufucture_brand_info as two text columns with no primary key, so RowDao yields null
 * keys for its rows and leaves them unchanged after an insert.
 */
package com.telrodor.dao;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "manufucture_brand_info". */
public class ManufutureBrandInfoDao extends RowDao {
	public static final String TABLENAME = "manufucture_brand_info";

	public static class Properties {
		public final static Property BrandId = new Property(0, String.class, "brandId", false, "brand_id");
		public final static Property ProductId = new Property(1, String.class, "productId", false, "product_id");
	}

	public ManufutureBrandInfoDao(DaoConfig config) {
		super(config);
	}
}
