package com.fenvera.commonlibrary.utils;

import android.util.Log;

/**
 * Error-level log under a default tag, or under the caller's tag.
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
