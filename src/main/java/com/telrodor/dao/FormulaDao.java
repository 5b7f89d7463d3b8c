/*
 * Declares the three formula columns for RowDao, with id as the key.
 */
package com.telrodor.dao;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "formula". */
public class FormulaDao extends RowDao {
	public static final String TABLENAME = "formula";

	public static class Properties {
		public final static Property Id = new Property(0, Long.class, "id", true, "id");
		public final static Property Name = new Property(1, String.class, "name", false, "name");
		/**
		 * Integer in the declaration, but rows store it as the text RowDao reads, under
		 * "category_id".
		 */
		public final static Property CategoryId = new Property(2, Integer.class, "categoryId", false, "category_id");
	}

	public FormulaDao(DaoConfig config) {
		super(config);
	}
}
