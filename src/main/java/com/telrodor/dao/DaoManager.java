/*
 * Sets up the greenDAO master for the app's database. The constructor takes the database and
 * schema version from a DBHelper and registers DAO classes. Each newSession call hands the helper
 * and the resulting config map to a DaoSession, which builds the DAOs from it.
 */
package com.telrodor.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public class DaoManager extends AbstractDaoMaster {
    private DBHelper helper;

    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists){
    }

    public static void dropAllTables(SQLiteDatabase db, boolean ifExists){

    }



    /**
     * Calls super first with the helper's database and version, so daoConfigMap exists before any
     * registration. DAO classes are registered only when isSDCardDB() is true; otherwise the map
     * stays empty and sessions get no DAOs.
     */
    public DaoManager(DBHelper helper) {
        super(helper.getSQLiteDatabase(), helper.getDbversion());
        this.helper = helper;
        if(helper.isSDCardDB()){
            registerDaoClass(FormulaCategoryDao.class);
            registerDaoClass(FormulaDao.class);
            registerDaoClass(CategoryFormulaMappingDao.class);
            registerDaoClass(FormulaRankDao.class);
            registerDaoClass(UnitsDao.class);
            registerDaoClass(UnitValuesDao.class);


            registerDaoClass(CalcSearchDao.class);
            registerDaoClass(DptRelationDao.class);
            registerDaoClass(DrugInfoDao.class);
            registerDaoClass(BrandInfoDao.class);
            registerDaoClass(CompanyInfoDao.class);
            registerDaoClass(TADrugDao.class);
            registerDaoClass(TADrugRefDao.class);
            registerDaoClass(DrugDetailInfoDao.class);
            registerDaoClass(DrugDetailTypeInfoDao.class);
            registerDaoClass(AdminRouteInfoDao.class);
            registerDaoClass(FormulationInfoDao.class);


            registerDaoClass(AhfsDrugInfoDao.class);
            registerDaoClass(ContactManufutureDao.class);
            registerDaoClass(ManufutureBrandInfoDao.class);
            registerDaoClass(HospitalProvinceDao.class);
            registerDaoClass(HospitalCityDao.class);
            registerDaoClass(HospitalDao.class);
            registerDaoClass(DepartmentDao.class);
            registerDaoClass(SearchDrugDao.class);

            registerDaoClass(VersionDao.class);

        }

    }


    @Override
    public DaoSession newSession() {
        // Defaults to session-scoped identity, so within one session the same key maps to one
        // cached entity.
        return new DaoSession(helper, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(helper, type, daoConfigMap);
    }

}
