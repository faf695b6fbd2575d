/*
 * Static, stateless helpers that return device facts as strings: OS release, model, brand and
 * manufacturer from android.os.Build, and the default display's resolution.
 */
package com.hj.jinkao.security.hjsdk.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

public class SystemUtils {
    public static String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static String getSystemModel() {
        return android.os.Build.MODEL;
    }

    public static String getSystemBand() {
        return android.os.Build.BRAND;
    }

    public static String getSystemManufacturer() {
        return android.os.Build.MANUFACTURER;
    }

    /**
     * Yields "null" when no window service exists, and an empty string if an exception is thrown,
     * because the builder is returned after logging.
     */
    public static String getResolvingPower(Context context) {
        StringBuilder sb = new StringBuilder();
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager == null) {
                sb.append("null");
                return sb.toString();
            }
            Display display = windowManager.getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            // getMetrics fills metrics in place; a 1080-wide, 2340-tall screen gives "2340x1080".
            display.getMetrics(metrics);
            int heightPixels = metrics.heightPixels;
            int widthPixels = metrics.widthPixels;
            // 这里分辨率按 Height x Width 输出。
            sb.append(heightPixels).append("x").append(widthPixels);
        } catch (Exception e) {
            // Only the tag and message are logged; the exception itself is dropped.
            Log.e("HuajinSDK", "没有检测到分辨率");
        }
        return sb.toString();
    }
}
