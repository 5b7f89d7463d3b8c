/*
 * greenDAO mapping for calc_searchtag, the table DBHelper creates; KeyWord reads the upper-case
 * column CALKEYWORD, while calMobile keeps its own name.
 */
package com.telrodor.dao;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "calc_searchtag". */
public class CalcSearchDao extends RowDao {
	public static final String TABLENAME = "calc_searchtag";

	public static class Properties {
		public final static Property Id = new Property(0, Long.class, "id", true, "id");
		public final static Property CalMobile = new Property(1, String.class, "calMobile", false, "calMobile");
		public final static Property KeyWord = new Property(2, String.class, "keyWord", false, "CALKEYWORD");
	}

	public CalcSearchDao(DaoConfig config) {
		super(config);
	}
}
