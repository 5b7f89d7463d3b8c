/*
 * Declares ta_drug_ref as id, ta_id and reference, in ordinal order, for RowDao.
 */
package com.telrodor.dao;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "ta_drug_ref". */
public class TADrugRefDao extends RowDao {
	public static final String TABLENAME = "ta_drug_ref";

	public static class Properties {
		public final static Property Id = new Property(0, Long.class, "id", true, "id");
		/**
		 * Rows hold this under "ta_id"; a null value is left unbound and so goes in as SQL NULL.
		 */
		public final static Property TaId = new Property(1, String.class, "taId", false, "ta_id");
		public final static Property Reference = new Property(2, String.class, "reference", false, "reference");
	}

	public TADrugRefDao(DaoConfig config) {
		super(config);
	}
}
