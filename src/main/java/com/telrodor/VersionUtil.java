/*
 * Reads the installed app's version code and keeps a static table from version name to version
 * code.
 */
package com.telrodor;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class VersionUtil {
    public static Map<String,Integer> pair_V_name_code = new HashMap<String,Integer>();

    static{
        pair_V_name_code.put("2.3.5",41);
    }


    public static int  getVerCode(Context context) {
        // Returned as -1 when the package lookup throws, for example when the package is not
        // installed.
        int verCode = -1;
        try {
            verCode = context.getPackageManager().getPackageInfo("com.api.android.GBApp", 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return verCode;
    }
}
