/*
 * Describes ahfs_drug_info for greenDAO: each Property gives ordinal, Java type, field name,
 * whether it is the key, and column, so drugId maps to drug_id.
 */
package com.telrodor.dao;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "ahfs_drug_info". */
public class AhfsDrugInfoDao extends RowDao {
	public static final String TABLENAME = "ahfs_drug_info";

	public static class Properties {
		public final static Property Id = new Property(0, Long.class, "id", true, "id");
		public final static Property DrugId = new Property(1, String.class, "drugId", false, "drug_id");
		public final static Property AhfsClass = new Property(2, String.class, "ahfsClass", false, "ahfs_class");
	}

	public AhfsDrugInfoDao(DaoConfig config) {
		super(config);
	}
}
