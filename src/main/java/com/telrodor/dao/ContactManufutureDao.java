/*
 * greenDAO mapping for contact_manufuture with a Long key and three text columns, brand_id,
 * telephone and email, at ordinals 1 to 3; it is a different table from DBHelper's
 * contact_manufacture.
 */
package com.telrodor.dao;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "contact_manufuture". */
public class ContactManufutureDao extends RowDao {
	public static final String TABLENAME = "contact_manufuture";

	public static class Properties {
		public final static Property Id = new Property(0, Long.class, "id", true, "id");
		public final static Property BrandId = new Property(1, String.class, "brandId", false, "brand_id");
		public final static Property Telephone = new Property(2, String.class, "telephone", false, "telephone");
		public final static Property Email = new Property(3, String.class, "email", false, "email");
	}

	public ContactManufutureDao(DaoConfig config) {
		super(config);
	}
}
