/*
 * Describes the department table to RowDao: id, the primary key, at position 0 and name at 1, read
 * and written through the inherited ContentValues code.
 */
package com.telrodor.dao;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "department". */
public class DepartmentDao extends RowDao {
	public static final String TABLENAME = "department";

	public static class Properties {
		public final static Property Id = new Property(0, Long.class, "id", true, "id");
		public final static Property Name = new Property(1, String.class, "name", false, "name");
	}

	public DepartmentDao(DaoConfig config) {
		super(config);
	}
}
