/*
 * Maps admin_route_info rows with a Long primary key "id" and a "name" column; ordinals 0 and 1
 * give each property's position.
 */
package com.telrodor.dao;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "admin_route_info". */
public class AdminRouteInfoDao extends RowDao {
	public static final String TABLENAME = "admin_route_info";

	public static class Properties {
		public final static Property Id = new Property(0, Long.class, "id", true, "id");
		public final static Property Name = new Property(1, String.class, "name", false, "name");
	}

	public AdminRouteInfoDao(DaoConfig config) {
		super(config);
	}
}
