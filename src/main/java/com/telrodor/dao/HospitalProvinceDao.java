/*
 * Declares hospital_province as id, the primary key at ordinal 0, and name at ordinal 1; an
 * inserted row gets its new id written back under "id".
 */
package com.telrodor.dao;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "hospital_province". */
public class HospitalProvinceDao extends RowDao {
	public static final String TABLENAME = "hospital_province";

	public static class Properties {
		public final static Property Id = new Property(0, Long.class, "id", true, "id");
		public final static Property Name = new Property(1, String.class, "name", false, "name");
	}

	public HospitalProvinceDao(DaoConfig config) {
		super(config);
	}
}
