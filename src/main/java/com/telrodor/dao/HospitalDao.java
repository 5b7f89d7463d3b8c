/*
 * Maps hospital with no primary key, so RowDao gives its rows a null key and writes no row id back
 * after an insert.
 */
package com.telrodor.dao;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "hospital". */
public class HospitalDao extends RowDao {
	public static final String TABLENAME = "hospital";

	public static class Properties {
		/**
		 * Column names here are capitalised, and rows use them exactly as written, for example the
		 * key "Name".
		 */
		public final static Property Name = new Property(0, String.class, "name", false, "Name");
		public final static Property NamePY = new Property(1, String.class, "namePY", false, "PinYinAbbr");
		public final static Property GeographyKey = new Property(2, String.class, "geographyKey", false, "GeographyKey");
		public final static Property ThirdpartId = new Property(3, String.class, "thirdpartId", false, "ThirdpartId");
	}

	public HospitalDao(DaoConfig config) {
		super(config);
	}
}
