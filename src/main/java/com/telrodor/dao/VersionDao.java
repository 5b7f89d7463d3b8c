/*
 * Declares the id key of the version table and its module and version text columns for RowDao.
 */
package com.telrodor.dao;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "version". */
public class VersionDao extends RowDao {
	public static final String TABLENAME = "version";

	public static class Properties {
		public final static Property Id = new Property(0, Long.class, "id", true, "id");
		public final static Property Module = new Property(1, String.class, "module", false, "module");
		/**
		 * Property and column share the name version, so rows hold this value under "version".
		 */
		public final static Property Version = new Property(2, String.class, "version", false, "version");
	}

	public VersionDao(DaoConfig config) {
		super(config);
	}
}
