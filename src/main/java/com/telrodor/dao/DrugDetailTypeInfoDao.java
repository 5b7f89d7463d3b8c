/*
 * Lists the two columns of drug_detail_type_info, id as primary key and name, in the ordinal order
 * RowDao uses to read and bind them.
 */
package com.telrodor.dao;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "drug_detail_type_info". */
public class DrugDetailTypeInfoDao extends RowDao {
	public static final String TABLENAME = "drug_detail_type_info";

	public static class Properties {
		public final static Property Id = new Property(0, Long.class, "id", true, "id");
		public final static Property Name = new Property(1, String.class, "name", false, "name");
	}

	public DrugDetailTypeInfoDao(DaoConfig config) {
		super(config);
	}
}
