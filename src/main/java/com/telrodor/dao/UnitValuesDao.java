/*
 * Gives RowDao the unit_values columns: id as the key, then unit_id and value.
 */
package com.telrodor.dao;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "unit_values". */
public class UnitValuesDao extends RowDao {
	public static final String TABLENAME = "unit_values";

	public static class Properties {
		public final static Property Id = new Property(0, Long.class, "id", true, "id");
		/**
		 * Though declared Integer, a row carries it as the string RowDao read, for example "3"
		 * under "unit_id".
		 */
		public final static Property UnitId = new Property(1, Integer.class, "unitId", false, "unit_id");
		public final static Property Value = new Property(2, String.class, "value", false, "value");
	}

	public UnitValuesDao(DaoConfig config) {
		super(config);
	}
}
