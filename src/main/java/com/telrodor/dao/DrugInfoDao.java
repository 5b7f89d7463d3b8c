/*
 * Gives RowDao the four drug_info columns; id is the key and the rest are text.
 */
package com.telrodor.dao;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "drug_info". */
public class DrugInfoDao extends RowDao {
	public static final String TABLENAME = "drug_info";

	public static class Properties {
		public final static Property Id = new Property(0, Long.class, "id", true, "id");
		/**
		 * Rows are keyed by column name, so this value sits under "drug_id", not "drugId".
		 */
		public final static Property DrugId = new Property(1, String.class, "drugId", false, "drug_id");
		public final static Property NameCn = new Property(2, String.class, "nameCn", false, "name_cn");
		public final static Property NameEn = new Property(3, String.class, "nameEn", false, "name_en");
	}

	public DrugInfoDao(DaoConfig config) {
		super(config);
	}
}
