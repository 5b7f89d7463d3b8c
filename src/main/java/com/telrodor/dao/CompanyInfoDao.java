/*
 * greenDAO mapping for company_info: a Long key id and two text columns, company_id and
 * company_name, so company ids are strings rather than numbers.
 */
package com.telrodor.dao;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "company_info". */
public class CompanyInfoDao extends RowDao {
	public static final String TABLENAME = "company_info";

	public static class Properties {
		public final static Property Id = new Property(0, Long.class, "id", true, "id");
		public final static Property CompanyId = new Property(1, String.class, "companyId", false, "company_id");
		public final static Property CompanyName = new Property(2, String.class, "companyName", false, "company_name");
	}

	public CompanyInfoDao(DaoConfig config) {
		super(config);
	}
}
