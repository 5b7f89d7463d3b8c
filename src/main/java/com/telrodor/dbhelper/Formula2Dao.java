/*
 * Inserts, lists and deletes formula2 rows in the MySqlLiteHelper database. The static dbName is
 * set once per process, from the first context's files directory. The constructor gets its helper
 * from getConnection; any exception is printed, and mDbHelper is then not assigned. Each method
 * opens a database from the helper, wraps writes in a transaction, and closes the database at the
 * end. All of them are synchronized per instance.
 */
package com.telrodor.dbhelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telrodor.entity.Formula2;

import java.io.File;
import java.util.ArrayList;

public class Formula2Dao extends BaseSqlAdapter {
    private Context context;
    private static String dbName;

    public Formula2Dao(Context ctx) {
        context = ctx;
        if (dbName == null) {
            dbName = ctx.getFilesDir() + File.separator + MySqlLiteHelper.DB_NAME;
        }
        try {
            mDbHelper = getConnection();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private synchronized SQLiteOpenHelper getConnection() throws Exception {
        return new MySqlLiteHelper(context, MySqlLiteHelper.VERSION);
    }

    /**
     * A failed insert rolls back its single-row transaction and is only printed, so the caller
     * gets no sign of failure.
     */
    public synchronized void insertInfo(Formula2 info) {
        SQLiteDatabase database = mDbHelper.getWritableDatabase();
        database.beginTransaction();
        try {
            String sql = "insert into formula2(id,name,category_id) values (?,?,?)";
            Object[] bindArgs = {info.getId(), info.getName(),
                    info.getCategoryId()};
            database.execSQL(sql, bindArgs);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
            database.close();
        }
    }

    public synchronized ArrayList<Formula2> getAllInfos() {
        ArrayList<Formula2> tempList = new ArrayList<Formula2>();
        SQLiteDatabase database = mDbHelper.getReadableDatabase();
        String sql = "select * from formula2";
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, null);
            // Columns are read by position (0 as int id, 1 as name, 2 as int category id), so this
            // depends on the table's column order. An error ends the loop, and the rows read so
            // far are returned.
            while (cursor.moveToNext()) {
                Formula2 temp = new Formula2(cursor.getInt(0),
                        cursor.getString(1), cursor.getInt(2));
                tempList.add(temp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            database.close();
        }
        return tempList;
    }

    public synchronized void delete(String id) {
        SQLiteDatabase database = mDbHelper.getWritableDatabase();
        database.beginTransaction();
        try {
            String sql = "delete from formula2 where id=?";
            // The id is bound as a parameter, so quotes in it need no escaping. Matching no row is
            // not an error.
            database.execSQL(sql, new String[]{id});
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
            database.close();
        }
    }
}
