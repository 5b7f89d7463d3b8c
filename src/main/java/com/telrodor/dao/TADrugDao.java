/*
 * Declares the four ta_drug columns, id first as the key, for RowDao.
 */
package com.telrodor.dao;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "ta_drug". */
public class TADrugDao extends RowDao {
	public static final String TABLENAME = "ta_drug";

	public static class Properties {
		public final static Property Id = new Property(0, Long.class, "id", true, "id");
		public final static Property DrugId = new Property(1, String.class, "drugId", false, "drug_id");
		public final static Property TaId1 = new Property(2, String.class, "taId1", false, "ta_id1");
		/**
		 * A String property, so change_date is read and bound as plain text; nothing in RowDao
		 * parses it as a date.
		 */
		public final static Property ChangeDate = new Property(3, String.class, "changeDate", false, "change_date");
	}

	public TADrugDao(DaoConfig config) {
		super(config);
	}
}
