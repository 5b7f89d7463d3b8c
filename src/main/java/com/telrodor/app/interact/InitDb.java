/*
 * Loads drug-interaction tables from text files into a database opened through InteractAdapter, or
 * empties them. The one-argument constructor deletes all rows of DrugInteraction,
 * DrugInteractionRelationship and DrugProduct. The two-argument one takes the table name from the
 * file name, turns each line into an INSERT statement and runs the statements in batches.
 * Statements accumulate in sqlList; readF2 flushes it every 10000 lines and insertDb flushes it
 * once more at the end.
 */
package com.telrodor.app.interact;

import android.content.Context;
import android.text.TextUtils;

import com.telrodor.dao.DBFactory;
import com.telrodor.dbhelper.BaseSqlAdapter;
import com.telrodor.dbhelper.InteractAdapter;
import com.telrodor.util.Logs;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class InitDb {

    /**
     * Pending statements shared by readF2, insertSqlEntity and insertDb; it is cleared only after
     * a mid-file flush.
     */
    ArrayList<BaseSqlAdapter.SQLEntity> sqlList = new ArrayList<>();

    private InteractAdapter dao;
    private String filePath;
    private String tableName;

    public InitDb(Context context) {
        int dbversion = DBFactory.SDCard_SCHEMA_VERSION;
        dao = new InteractAdapter(context, dbversion);

        delDb();
    }

    public InitDb(Context context, String filePath) {
        this.filePath = filePath;
        int dbversion = DBFactory.SDCard_SCHEMA_VERSION;
        dao = new InteractAdapter(context, dbversion);

        insertDb();
    }

    private void insertDb() {

        // The table name is the file name up to its first dot, e.g. /data/DrugProduct.txt gives
        // DrugProduct; a name without a dot makes substring throw here, outside the try.
        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
        tableName = fileName.substring(0, fileName.indexOf("."));

        try {
            readF2(filePath);
        } catch (IOException e) {
            e.printStackTrace();
            Logs.e("insertDb()", e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            Logs.e("insertDb()", e.getMessage());
        }
        // Runs whatever is left in sqlList, including statements read before an exception.
        boolean flag = insert(sqlList);

        Logs.i(flag + "");

    }

    public void readF2(String file) throws IOException {

        // Input is decoded as GBK.
        InputStreamReader isr = new InputStreamReader(new FileInputStream(file), "gbk");
        BufferedReader br = new BufferedReader(isr);

        String mLine;
        String sqlStr;
        int count = 0;
        int windowSize = 10000;
        while ((mLine = br.readLine()) != null) {
            // An empty line ends the import, so any lines after it are ignored.
            if (TextUtils.isEmpty(mLine)) {
                break;
            }
            count++;

            if (count % windowSize == 0) {
                insert(sqlList);
                sqlList.clear();
            }

            sqlStr = combineStr(mLine.trim());

            insertSqlEntity(sqlStr);
        }

        isr.close();
    }

    public String combineStr(String str) {

        StringBuffer sb = new StringBuffer("INSERT INTO ");
        sb.append(quoteSql(tableName)).append(" VALUES (");

        // Fields are separated by ||, and limit -1 keeps trailing empty fields: "a||b||" gives a,
        // b and an empty field, producing INSERT INTO "T" VALUES ("a", "b", "");
        String[] fields = str.split("\\|\\|", -1);
        StringBuffer newStr = new StringBuffer();
        for (int i = 0; i < fields.length; i++) {
            if (i > 0) {
                newStr.append(", ");
            }
            newStr.append(quoteSql(fields[i]));
        }

        if (tableName.contains("Product")) {
            sb.append(newStr).append(");");
        } else if ("DrugInteraction".equals(tableName)) {
            // DrugInteraction rows get one extra trailing value, en-US.
            sb.append(newStr).append(",\"en-US\");");
        } else {
            sb.append(newStr).append(");");
        }

        return sb.toString();
    }

    private static String quoteSql(String value) {
        // Wraps the value in double quotes and doubles any inner ones, e.g. ab"c becomes "ab""c".
        return "\"" + value.replace("\"", "\"\"") + "\"";
    }

    private void delDb() {

        String table1 = "DrugInteraction";
        String table2 = "DrugInteractionRelationship";
        String table3 = "DrugProduct";

        // A null where clause removes every row.
        dao.delete(table1, null, null);
        dao.delete(table2, null, null);
        dao.delete(table3, null, null);

    }

    public ArrayList<BaseSqlAdapter.SQLEntity> insertSqlEntity(String sql) {

        // SQLEntity is an inner class, so it is created through the adapter instance.
        sqlList.add(dao.new SQLEntity(sql, null));
        return sqlList;
    }

    public boolean insert(ArrayList<BaseSqlAdapter.SQLEntity> list) {
        return dao.excuteSql(list);
    }


}
