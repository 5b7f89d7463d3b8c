/*
 * Declares the id key of search_drug, plus drug_id and keyword, for RowDao.
 */
package com.telrodor.dao;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "search_drug". */
public class SearchDrugDao extends RowDao {
	public static final String TABLENAME = "search_drug";

	public static class Properties {
		public final static Property Id = new Property(0, Long.class, "id", true, "id");
		public final static Property DrugId = new Property(1, String.class, "drugId", false, "drug_id");
		/**
		 * Ordinal 2: RowDao reads it at cursor offset plus 2 and binds it as parameter 3, under
		 * the key "keyword".
		 */
		public final static Property Keyword = new Property(2, String.class, "keyword", false, "keyword");
	}

	public SearchDrugDao(DaoConfig config) {
		super(config);
	}
}
