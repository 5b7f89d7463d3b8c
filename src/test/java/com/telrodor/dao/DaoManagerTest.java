/*
 * Checks that DptRelationDao turns the department stored through SharedPreferencesMgr into a
 * formula category from the DptRelation table. It also checks that a session from the app
 * database's helper gives no such dao.
 */
package com.telrodor.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.telrodor.common.SharedPreferencesMgr;
import com.telrodor.entity.DptRelation;
import com.telrodor.entity.FormulaCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DaoManagerTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void departmentGivesItsCalculatorCategory() {
		DBHelper helper = new DBHelper(app, DBFactory.SDCard_DB_NAME, DBFactory.SDCard_SCHEMA_VERSION, true);
		DptRelationDao dao = new DaoManager(helper).newSession().getDptRelationDao();
		// insertOrReplace overwrites any existing row with the same key.
		dao.insertOrReplace(new DptRelation("心内科", 5, "心血管", null, null, null, null));
		// This department has an empty category name; the test expects it to give no category.
		dao.insertOrReplace(new DptRelation("眼科", 6, "", null, null, null, null));

		// A department with a row and a name gives id 5 and "心血管". The empty name, a department
		// with no row, and an empty department all give null.
		SharedPreferencesMgr.setDept("心内科");
		FormulaCategory category = dao.getFormulaCategory();
		assertEquals(Integer.valueOf(5), category.getId());
		assertEquals("心血管", category.getName());
		SharedPreferencesMgr.setDept("眼科");
		assertNull(dao.getFormulaCategory());
		SharedPreferencesMgr.setDept("儿科");
		assertNull(dao.getFormulaCategory());
		SharedPreferencesMgr.setDept("");
		assertNull(dao.getFormulaCategory());
	}

	@Test
	public void appDatabaseSessionHasNoDao() {
		// This file name, version 12 and false give a session whose getDptRelationDao returns
		// null.
		DBHelper helper = new DBHelper(app, "mysqllite.db", 12, false);
		assertNull(new DaoManager(helper).newSession().getDptRelationDao());
	}
}
