/*
 * Declares the id key of formula_rank, plus formula_id and rank, for RowDao's position-based
 * reading.
 */
package com.telrodor.dao;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "formula_rank". */
public class FormulaRankDao extends RowDao {
	public static final String TABLENAME = "formula_rank";

	public static class Properties {
		public final static Property Id = new Property(0, Long.class, "id", true, "id");
		public final static Property FormulaId = new Property(1, Integer.class, "formulaId", false, "formula_id");
		/**
		 * Ordinal 2, so RowDao binds it as parameter 3 and reads it at cursor offset plus 2.
		 */
		public final static Property Rank = new Property(2, Integer.class, "rank", false, "rank");
	}

	public FormulaRankDao(DaoConfig config) {
		super(config);
	}
}
