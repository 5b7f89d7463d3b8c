/*
 * Keeps push-notification state in shared static fields: message ids and types, a pending entity,
 * the target module code and counters. Integer constants name the modules that a push can open.
 */
package com.telrodor;

import com.telrodor.base.src.EntityObj;

/**
 * 推送 启动
 * 推送Id
 */
public class PushEnv {


    public static final String ENTITY_FIELD = "entity";

    public static String id;
    public static  String msgId;

    public static String pType;
    public static String nType;

    public static Boolean pushFlag=false;

    /**
     * Clears only the flag and the target module, and leaves the ids, entity and counters as they
     * are. pushFlag becomes null rather than its first value of false, and pushmodule returns to
     * -1, meaning no module.
     */
    public static void resetPush(){
        pushFlag=null;
        pushmodule=-1;
    }


    public static EntityObj pushEntity;
    public static int pushmodule=-1;

    public static final int News_MODULE = 0;

    //体检档案

    public static final int RESEARCH_MODULE=1;
    public static final int RESEARCH_MODULE_COLLECTION=5;
    public static final int RESEARCH_MODULE_BROWSE=5;
    /*安心保*/
    public static final int SECURE_MODULE=2;
    /*专项检测*/
    public static final int SPECIALL_COLLECTION_MODULE=3;
    /**认证结果*/
    public static final int VALIDATION_MODULE = 4;
    /**更新信息*/
    public static final int SETTING_MODULE = 5;

    public static int newsCount=0;
    public static String updateMsg="";

    public static boolean isOpened = false;
}
