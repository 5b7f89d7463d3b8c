/*
 * Describes drug_detail_info to RowDao as four columns in ordinal order, with id as the Long key.
 */
package com.telrodor.dao;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "drug_detail_info". */
public class DrugDetailInfoDao extends RowDao {
	public static final String TABLENAME = "drug_detail_info";

	public static class Properties {
		public final static Property Id = new Property(0, Long.class, "id", true, "id");
		public final static Property DrugId = new Property(1, String.class, "drugId", false, "drug_id");
		/**
		 * Declared Integer, yet RowDao reads and binds it as text, so rows hold type_id as a
		 * String.
		 */
		public final static Property TypeId = new Property(2, Integer.class, "typeId", false, "type_id");
		public final static Property Content = new Property(3, String.class, "content", false, "content");
	}

	public DrugDetailInfoDao(DaoConfig config) {
		super(config);
	}
}
