/*
 * Looks up formula2 ids by name and bulk-inserts formula2 rows in the SD-card database helper
 * supplied by DBFactory. Both methods are synchronized on the adapter instance, so calls through
 * one adapter never interleave.
 */
package com.telrodor.dbhelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.telrodor.dao.DBFactory;
import com.telrodor.entity.Formula2;

import java.util.ArrayList;

public class Formula2Adapter extends BaseSqlAdapter {

    public Formula2Adapter(Context c) {
        mDbHelper = DBFactory.getSDCardDbHelper(c);
    }

    /**
     * 根据公式名称获取公式id
     *
     * @param name
     * @return -1:名称为空或未查到
     */
    public synchronized int getFormulaIDByName(String name) {
        // Returns -1 at once for a null or empty name.
        if (TextUtils.isEmpty(name)) {
            return -1;
        }
        Cursor c = null;
        String id = "-1";
        try {
            String sql = "select id from formula2 where name ='" + name.replace("'", "''") + "'";
            c = getCursor(sql, null);
            // Keeps the id of the last row read, so when several rows share a name, the last one
            // the query returns wins. On an error, id keeps whatever value it held before the
            // failure.
            while (c.moveToNext()) {
                id = c.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return Integer.parseInt(id);


    }

    /**
     * 添加多条公式
     *
     * @param list
     * @return false when a row failed and the batch was rolled back
     */
    public synchronized boolean insertInfos(ArrayList<Formula2> list) {
        // All rows go in one transaction. setTransactionSuccessful runs only after the last
        // insert, so if any row is rejected (for example a repeated id under a unique key),
        // endTransaction rolls back the whole batch and false is returned. An empty list commits
        // nothing and returns true.
        SQLiteDatabase database = mDbHelper.getWritableDatabase();
        database.beginTransaction();
        try {
            String sql = "insert into formula2(id,name,category_id) values (?,?,?)";
            for (int i = 0; i < list.size(); i++) {
                Formula2 formula2 = list.get(i);
                Object[] bindArgs = {formula2.getId(), formula2.getName(),
                        formula2.getCategoryId()};
                database.execSQL(sql, bindArgs);
            }
            database.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            database.endTransaction();
            // The database is closed after every batch, so the helper reopens it on the next call.
            database.close();
        }
    }
}
