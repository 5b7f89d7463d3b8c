/*
 * Binds a BaseSqlAdapter to the SD-card database by building its DBHelper from DBFactory's SD-card
 * name and schema version, with true as the last argument.
 */
package com.telrodor.dbhelper;

import android.content.Context;

import com.telrodor.dao.DBFactory;
import com.telrodor.dao.DBHelper;

public class BaseJiboAdapter extends BaseSqlAdapter {
    public BaseJiboAdapter(Context ctx) {
        mDbHelper = new DBHelper(ctx, DBFactory.SDCard_DB_NAME,
                DBFactory.SDCard_SCHEMA_VERSION, true);
    }
}
