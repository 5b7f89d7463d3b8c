/*
 * Binds a BaseSqlAdapter to MySqlLiteHelper's database name and version through a DBHelper built
 * with false as its last argument.
 */
package com.telrodor.dbhelper;

import android.content.Context;

import com.telrodor.dao.DBHelper;

public class BaseLiteAdapter extends BaseSqlAdapter{
    public BaseLiteAdapter(Context ctx) {
        mDbHelper = new DBHelper(ctx, MySqlLiteHelper.DB_NAME,
                MySqlLiteHelper.VERSION, false);
    }
}
