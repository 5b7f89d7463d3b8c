/*
 * Holds static storage and media status flags; only the SD card flag is updated here, from the
 * external storage mount state.
 */
package com.telrodor.app.invite;

import android.os.Environment;

/**
 * SD卡状态,媒体更新状态
 */
public class StatusCheckUtil {
    public static int mediaUpdating = 0; // 媒体是否正在更新
    public static boolean mediaScanning = false; // 媒体是否正在扫描
    public static boolean isSDAvailable = false; // SD卡可用性

    public static boolean isSDCardAvailable() {
        // Each call also stores the result in the shared static flag, so readers of isSDAvailable
        // see the last check.
        isSDAvailable = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        return isSDAvailable;
    }
}
