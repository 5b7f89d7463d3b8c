/*
 * Integer codes for three search outcomes: a result arrived, the result was empty, and the search
 * was cleared.
 */
package com.telrodor.app.invite;

public class Constants {
    public static final class OperationContants {
        public static final int SEARCHNOTIFY = 7;// 搜索取得结果，通知界面更新
        public static final int SEARCH_NOTIFY_EMPTY = 8;
        public static final int CLEAR_SEARCH = 9;// 清空搜索目录

    }
}
