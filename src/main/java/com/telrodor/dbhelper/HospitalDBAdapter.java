/*
 * Answers hospital and geography lookups from the SQLite file named by DBFactory.HOSPITAL_DB_NAME,
 * which is opened directly by path. It can list provinces and the cities within a province, find
 * hospitals by area and by name or pinyin abbreviation, and return keys. The constructor removes a
 * hospital.db from the app's files directory. If the target file is missing, it copies
 * hospital.zip from assets to Constant.DATA_PATH_GBADATA and unzips it there. Each query first
 * calls openDB, which closes and reopens mDb, and closes it again through closeDB or
 * closeCursorAndDB. Text arguments are spliced into SQL with single quotes doubled.
 */
package com.telrodor.dbhelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.text.TextUtils;

import com.telrodor.GBApplication;
import com.telrodor.common.Constant;
import com.telrodor.dao.DBFactory;
import com.telrodor.entity.Hospital;
import com.telrodor.entity.HospitalCity;
import com.telrodor.entity.HospitalProvince;
import com.telrodor.util.ZipUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * 医院查询
 */
public class HospitalDBAdapter extends BaseSqlAdapter {

    private Context context;

    String dataBaseName;

    public final String DB_NAME = DBFactory.HOSPITAL_DB_NAME;
    public HospitalDBAdapter(Context ctx) {
        context = ctx;
        dataBaseName = DB_NAME;
        // Runs on every construction, so a hospital.db in the files directory never survives an
        // adapter being built.
        disableHospitalOld(context.getFilesDir()+"/hospital.db");
        // DB_NAME is treated as a full file path, both here and when openDB opens it.
        File dbFile = new File(DB_NAME);

        // 数据库不存在时从assets中解压hospital.zip
        if(!dbFile.exists()){
            try {
                // The asset is copied first and then unzipped. An error in either step is printed
                // and the adapter is still built, so later queries open, or create, a database at
                // that path that may lack the expected tables.
                ZipUtil.transferInputStream2File(GBApplication.getInstance().getAssets().open("hospital.zip"),Constant.DATA_PATH_GBADATA+"/hospital.zip");
                ZipUtil.unzip(Constant.DATA_PATH_GBADATA+"/hospital.zip", Constant.DATA_PATH_GBADATA);
                String jiboPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/Jibo";
                File zipFile = new File(jiboPath+"/hospital.zip");
                zipFile.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 删除旧版本的hospital.db
    private void disableHospitalOld(String path) {
        File dbFile = new File(path);
        if (dbFile.exists()) {
            dbFile.delete();
        }
    }

    /**
     * closeDB runs first, so each query starts from a freshly opened handle; the mDb check skips
     * opening only if closeDB left an open handle behind. openOrCreateDatabase creates an empty
     * file when none exists at the path.
     */
    public void openDB(String dataBaseName) {
        closeDB();
        if (mDb == null || !mDb.isOpen()) {
            mDb = SQLiteDatabase.openOrCreateDatabase(dataBaseName, null);
        }
    }

    public ArrayList<HospitalProvince> getProvince() {
        openDB(dataBaseName);
        // Lists each distinct province once. The cursor is closed only when it returned rows,
        // while closeDB in finally runs either way.
        String sql = "select distinct ProvinceLevel from Geography";
        ArrayList<HospitalProvince> list = new ArrayList<HospitalProvince>();
        try {
            Cursor c = getCursor(sql, null);
            if (c != null && c.getCount() > 0) {
                while (c.moveToNext()) {
                    HospitalProvince entity = new HospitalProvince();
                    entity.setName(c.getString(c.getColumnIndex("ProvinceLevel")));
                    list.add(entity);
                }
                c.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDB();
        }
        return list;
    }

    public ArrayList<HospitalCity> getCityByProvince(String province) {
        openDB(dataBaseName);
        // A null province becomes the text 'null' through String.valueOf and matches no province
        // instead of throwing. Rows with a NULL CityLevel are excluded.
        String sql = "select distinct CityLevel from Geography where ProvinceLevel = '"
                + String.valueOf(province).replace("'", "''") + "' and CityLevel is not null";
        ArrayList<HospitalCity> list = new ArrayList<HospitalCity>();
        try {
            Cursor c = getCursor(sql, null);
            if (c != null && c.getCount() > 0) {
                while (c.moveToNext()) {
                    HospitalCity entity = new HospitalCity();
                    entity.setCityName(c.getString(c.getColumnIndex("CityLevel")));
                    list.add(entity);
                }
                c.close();
            }
        } finally {
            closeDB();
        }
        return list;
    }

    public ArrayList<Hospital> getHospital(String province, String city,String key) {
        if(key==null){
            key="";
        }

        openDB(dataBaseName);
        String safeKey = key.replace("'", "''");
        // Province and city are prefix matches (like 'p%'), and key is a substring match on either
        // Name or PinYinAbbr. A null or empty key matches every hospital in the area. For example,
        // province 'East', city '' and key 'zs' selects hospitals in any East city whose name or
        // abbreviation contains zs. LIKE ignores ASCII case, and % or _ in the inputs act as
        // wildcards.
        String sql = "select Name,PinYinAbbr from hospital h where h.GeographyKey in (select GBPKey from geography g where g.["
                + "ProvinceLevel] like '"
                + String.valueOf(province).replace("'", "''")
                + "%' and g.["
                + "CityLevel] like '" + String.valueOf(city).replace("'", "''") + "%' ) and (Name like '%"+safeKey+"%' or PinYinAbbr like '%"+safeKey+"%')";
        Cursor hCursor = getCursor(sql, null);
        ArrayList<Hospital> list = new ArrayList<Hospital>();
        if (hCursor != null && hCursor.getCount() > 0) {
            while (hCursor.moveToNext()) {
                Hospital entity = new Hospital();
                entity.setName(hCursor.getString(hCursor.getColumnIndex("Name")));
                entity.setNamePY(hCursor.getString(hCursor.getColumnIndex("PinYinAbbr")));
                list.add(entity);
            }
        }
        closeCursorAndDB(hCursor);
        return list;
    }

    public Map<String,String> getHospitalLocation(String hospitalKey) {
        Map<String,String> result = new TreeMap<String,String>();
        if(hospitalKey==null){
            hospitalKey="";
        }

        openDB(dataBaseName);
        // The argument is compared with Geography.GBPKey using LIKE and no added wildcards, so it
        // matches exactly apart from ASCII case and any % or _ it contains. An empty TreeMap is
        // returned when no row matches.
        String sql = "select ProvinceLevel,CityLevel from Geography where GBPKey like '"+hospitalKey.replace("'", "''")+"'";
        Cursor hCursor = getCursor(sql, null);
        if (hCursor != null && hCursor.getCount() > 0) {
            if(hCursor.moveToFirst()) {
                result.put("ProvinceLevel",hCursor.getString(hCursor.getColumnIndex("ProvinceLevel")));
                result.put("CityLevel",hCursor.getString(hCursor.getColumnIndex("CityLevel")));
            }
        }
        closeCursorAndDB(hCursor);
        return result;
    }

    /**
     * Runs the same query as getHospital, with hospitalName used as the substring key.
     */
    public ArrayList<Hospital> getHospitalName(String province, String city,
                                               String hospitalName) {
        return getHospital(province, city,hospitalName);
    }

    public String getHospitalGeo(String hopital, String prov, String city) {
        String sql = "";
        openDB(dataBaseName);
        // Given a hospital name, returns that hospital's GeographyKey by exact name. Otherwise it
        // returns the GBPKey of the first geography row whose province and city start with the
        // given values. Returns "" when nothing matches.
        if (!TextUtils.isEmpty(hopital))
            sql = "select GeographyKey from hospital h where h.Name = '"
                    + hopital.replace("'", "''") + "'";
        else
            sql = "select GBPKey from geography g where g.["
                    + "ProvinceLevel] like '" + String.valueOf(prov).replace("'", "''") + "%' and g.["
                    + "CityLevel] like '" + String.valueOf(city).replace("'", "''") + "%'";
        Cursor hCursor = getCursor(sql, null);
        String geo = "";
        if (hCursor != null && hCursor.getCount() > 0) {
            hCursor.moveToFirst();
            geo = hCursor.getString(0);
        }
        closeCursorAndDB(hCursor);
        return geo;
    }

    public String getHospitalKey(String h) {
        openDB(dataBaseName);
        // Returns the ThirdpartId of the first hospital with exactly this name, or "" when none
        // match; a null name is searched as the text null.
        String sql = "select ThirdpartId from hospital h where h.Name = '"
                + String.valueOf(h).replace("'", "''") + "'";
        Cursor hCursor = getCursor(sql, null);
        String ThirdpartId = "";
        if (hCursor != null && hCursor.getCount() > 0) {
            hCursor.moveToFirst();
            ThirdpartId = hCursor.getString(0);
        }
        closeCursorAndDB(hCursor);
        return ThirdpartId;
    }

    private class DrugHelper extends SQLiteOpenHelper {

        public DrugHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                          int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

    }
}
