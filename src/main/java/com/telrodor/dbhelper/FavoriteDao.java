/*
 * Reads and writes the UserFavorite table using SQL text built from column/value maps. Each map
 * key is pasted in as a column name, and each value is wrapped in single quotes with inner quotes
 * doubled. Writes go through the inherited excuteSql and reads through getCursor; the query
 * methods close the cursor and the database before they return. Rows use the columns GBPKey,
 * Function, Value, Reference, Status, UserId, Dealtime and Synctime. A Status of 'deleted' acts as
 * a soft-delete flag that only selectDataExist filters on.
 */
package com.telrodor.dbhelper;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.telrodor.common.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FavoriteDao extends BaseSqlAdapter {
    private Context context;
    private String table = "UserFavorite";
    private String dbName;

    public FavoriteDao(Context ctx) {
        context = ctx;
        mDbHelper = new MySqlLiteHelper(ctx, MySqlLiteHelper.VERSION);
    }


    /**
     * 插入收藏夹数据
     *
     * @param cont
     * @return
     */
    public boolean insertData(Map<String, String> cont) {
        // Builds cols as "a,b," and vals as a quoted list, then trims the trailing separators. For
        // example, {UserId=u1, Value=x'y} gives cols UserId,Value and vals 'u1','x''y', in the
        // map's iteration order. An empty map makes the substring throw
        // StringIndexOutOfBoundsException. A null value is written as the text null, not SQL NULL.
        Iterator iter = cont.entrySet().iterator();

        String cols = "";
        String vals = "'";

        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            cols += entry.getKey() + ",";

            vals += String.valueOf(entry.getValue()).replace("'", "''") + "','";
        }


        cols = cols.substring(0, cols.length() - 1);
        vals = vals.substring(0, vals.length() - 2);

        // "insert or replace" overwrites a row that clashes on a unique or primary key instead of
        // failing, so re-saving the same favorite replaces it.
        String sql = "insert or replace into " + table + "(" + cols
                + ") values(" + vals + ")";

        return excuteSql(sql);
    }

    /**
     * 得到所有表信息
     *
     * @return
     */
    public List<Map<String, Object>> selectAllRecords() {
        // Each row becomes a HashMap under renamed keys: Dealtime→DeviceLocalLastUpdatedStamp,
        // GBPKey→Key, Function→PreferenceKey, Value→PreferenceValue, Reference→Ref, Status→State,
        // and UserId stays UserId. Rows flagged deleted are included. An exception partway through
        // is logged and the rows read so far are returned.
        List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
        Cursor cur = getCursor("select * from  " + table, null);

        if (cur != null) {
            try {
                //遍历结果集
                if (cur.moveToFirst()) {
                    do {
                        Map<String, Object> item = new HashMap<String, Object>();

                        String DeviceLocalLastUpdatedStamp = cur.getString(cur.getColumnIndex("Dealtime"));
                        String Key = cur.getString(cur.getColumnIndex("GBPKey"));
                        String PreferenceKey = cur.getString(cur.getColumnIndex("Function"));
                        String PreferenceValue = cur.getString(cur.getColumnIndex("Value"));
                        String Ref = cur.getString(cur.getColumnIndex("Reference"));
                        String State = cur.getString(cur.getColumnIndex("Status"));
                        String UserId = cur.getString(cur.getColumnIndex("UserId"));

                        item.put("DeviceLocalLastUpdatedStamp", DeviceLocalLastUpdatedStamp);
                        item.put("Key", Key);
                        item.put("PreferenceKey", PreferenceKey);
                        item.put("PreferenceValue", PreferenceValue);
                        item.put("Ref", Ref);
                        item.put("State", State);
                        item.put("UserId", UserId);

                        result.add(item);
                    } while (cur.moveToNext());
                }
            } catch (Exception e) {
                Log.e("exception", e.getMessage());
            }
        }
        cur.close();
        closeDB();

        return result;
    }

    /**
     * 根据条件查询key*
     *
     * @param where
     * @return
     */
    public String selectDataKey(Map<String, String> where) {

        // Returns GBPKey of the first row matching every key='value' pair, or "" when none match;
        // rows flagged deleted are not excluded here.
        String sql = "select GBPKey from " + table;

        Iterator iter = where.entrySet().iterator();

        String whereStr = "";

        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            whereStr += entry.getKey() + "='" + String.valueOf(entry.getValue()).replace("'", "''") + "' and ";
        }

        // Cuts the final " and " (five characters); an empty where map has nothing to cut, and
        // substring throws.
        whereStr = whereStr.substring(0, whereStr.length() - 5);
        sql += " where " + whereStr;

        Cursor c = null;

        String Key = "";
        try {
            c = getCursor(sql, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    Key = c.getString(c.getColumnIndex("GBPKey"));
                }
            }
        } finally {
            closeCursorAndDB(c);
        }
        return Key;
    }


    /**
     * Physically removes every row matching all pairs, rather than setting Status to 'deleted'.
     */
    public boolean delData(Map<String, String> where) {
        String sql = "";
        String whereStr = " where ";

        Iterator iter = where.entrySet().iterator();

        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            whereStr += entry.getKey() + "='" + String.valueOf(entry.getValue()).replace("'", "''") + "' and ";
        }
        whereStr = whereStr.substring(0, whereStr.length() - 5);

        sql = "delete from " + table + whereStr;
        return excuteSql(sql);
    }

    /**
     * 修改数据*
     *
     * @param cont
     * @param where
     * @return
     */
    public boolean updateData(Map<String, String> cont, Map<String, String> where) {

        // Builds "col='v',..." and then the where clause. For example, cont {Status=deleted} with
        // where {GBPKey=k1} gives: update UserFavorite SET Status='deleted' where GBPKey='k1'.
        String sql = "";
        String contStr = "";

        if (cont.size() > 0) {
            Iterator iter = cont.entrySet().iterator();

            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                contStr += entry.getKey() + "='" + String.valueOf(entry.getValue()).replace("'", "''") + "',";
            }

            contStr = contStr.substring(0, contStr.length() - 1);
        }

        contStr += " where ";
        Iterator iter = where.entrySet().iterator();

        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            contStr += entry.getKey() + "='" + String.valueOf(entry.getValue()).replace("'", "''") + "' and ";
        }

        // Drops the trailing " and " left by the where loop.
        contStr = contStr.substring(0, contStr.length() - 5);
        sql = "update " + table + " SET " + contStr;
        return excuteSql(sql);
    }

    /**
     * Reports whether at least one matching row exists that is not flagged deleted.
     */
    public boolean selectDataExist(Map<String, String> where) {

        String sql = "select 1 from " + table;

        boolean exist = false;

        Iterator iter = where.entrySet().iterator();

        String whereStr = "";

        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            whereStr += entry.getKey() + "='" + String.valueOf(entry.getValue()).replace("'", "''") + "' and ";
        }

        // The last " and " is kept and completed by this condition. An empty map therefore yields
        // "where Status != 'deleted'", which asks whether any live row exists. Rows whose Status
        // is NULL also fail the test, because comparing NULL yields NULL in SQLite.
        whereStr += "Status != 'deleted'";
        sql += " where " + whereStr;

        Cursor c = null;

        try {
            c = getCursor(sql, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    exist = true;
                }
            }
        } finally {
            closeCursorAndDB(c);
        }

        return exist;
    }

    /**
     * Checks one favorite identified by user, Function (key) and Value.
     */
    public boolean selectDataExist(String key, String value, String userId) {
        Map<String, String> where = new HashMap<String, String>();

        where.put("UserId", userId);
        where.put("Function", key);
        where.put("Value", value);

        return selectDataExist(where);
    }

    /**
     * 查询互动消息
     *
     * @param key
     * @param value
     * @param userId
     * @return
     */
    public Set<String> selectInteractionData(String key, String value, String userId) {
        // Takes the newest matching row by Dealtime and splits its Reference on commas into a set,
        // so repeated references collapse into one. Deleted-flagged rows are not filtered out.
        Map<String, String> where = new HashMap<String, String>();

        where.put("UserId", userId);
        where.put("Function", key);
        where.put("Value", value);


        String sql = "select * from " + table;

        Iterator iter = where.entrySet().iterator();

        String whereStr = "";

        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            whereStr += entry.getKey() + "='" + String.valueOf(entry.getValue()).replace("'", "''") + "' and ";
        }

        whereStr = whereStr.substring(0, whereStr.length() - 5);

        whereStr += " ORDER BY Dealtime desc LIMIT 0,1";
        sql += " where " + whereStr;
        Cursor c = null;

        String Ref = "";
        try {
            c = getCursor(sql, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    Ref = c.getString(c.getColumnIndex("Reference"));
                }
            }
        } finally {
            closeCursorAndDB(c);
        }

        // With no matching row Ref stays "", and "".split(",") gives [""]. The set then holds one
        // empty string rather than being empty.
        String refarray[] = Ref.split(",");

        return new HashSet(Arrays.asList(refarray));
    }


    /**
     * 按Synctime升序查询第一条记录的GBPKey和Synctime*
     *
     * @return
     */
    public List selectRecentKey() {
        // ORDER BY with no direction sorts ascending, so this picks the row with the oldest
        // Synctime; in SQLite, NULL Synctime rows sort first.
        String sql = "select * from " + table + " ORDER BY Synctime LIMIT 0,1";

        Cursor c = null;

        List arr = new ArrayList();
        try {
            c = getCursor(sql, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    String Key = c.getString(c.getColumnIndex("GBPKey"));
                    String SyncTime = c.getString(c.getColumnIndex("Synctime"));

                    // The list is always [GBPKey, Synctime], with values Util.isEmpty flags turned
                    // into "". The list is empty only when the table has no rows.
                    if (Util.isEmpty(Key))
                        Key = "";
                    if (Util.isEmpty(SyncTime))
                        SyncTime = "";


                    arr.add(Key);
                    arr.add(SyncTime);
                }
            }
        } finally {
            closeCursorAndDB(c);
        }

        return arr;
    }


}
