/*
 * greenDAO mapping that links categories to formulas: each row pairs an Integer category_id with
 * an Integer formula_id under a Long key, so both ids must fit in 32 bits.
 */
package com.telrodor.dao;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "category_formula_mapping". */
public class CategoryFormulaMappingDao extends RowDao {
	public static final String TABLENAME = "category_formula_mapping";

	public static class Properties {
		public final static Property Id = new Property(0, Long.class, "id", true, "id");
		public final static Property CategoryId = new Property(1, Integer.class, "categoryId", false, "category_id");
		public final static Property FormulaId = new Property(2, Integer.class, "formulaId", false, "formula_id");
	}

	public CategoryFormulaMappingDao(DaoConfig config) {
		super(config);
	}
}
