/*
 * Declares the hospital_city columns for RowDao: id as the key, then province_id and city_name.
 */
package com.telrodor.dao;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "hospital_city". */
public class HospitalCityDao extends RowDao {
	public static final String TABLENAME = "hospital_city";

	public static class Properties {
		public final static Property Id = new Property(0, Long.class, "id", true, "id");
		/**
		 * Held as text in each row despite the Integer declaration, since RowDao reads every
		 * column with getString.
		 */
		public final static Property ProvinceId = new Property(1, Integer.class, "provinceId", false, "province_id");
		public final static Property CityName = new Property(2, String.class, "cityName", false, "city_name");
	}

	public HospitalCityDao(DaoConfig config) {
		super(config);
	}
}
