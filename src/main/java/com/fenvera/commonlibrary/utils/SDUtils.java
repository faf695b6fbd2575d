/*
 * Gives the external storage root path and the free space on it in whole megabytes.
 */
package com.fenvera.commonlibrary.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

/**
 * External storage (SD card) path and free space.
 */
public class SDUtils {

    /**
     * SD卡根目录
     */
    public static String getSDPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * SD卡可用空间（MB）
     */
    public static long getSDAvailableSize(Context context) {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Integer division rounds down, so 1.9 MB available gives 1.
        return stat.getAvailableBytes() / (1024 * 1024);
    }
}
