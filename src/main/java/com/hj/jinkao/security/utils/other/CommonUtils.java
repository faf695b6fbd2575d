/*
 * Static helpers for activity windows and formatting. The two window methods pick flags by SDK
 * level: from 21 they draw under a transparent system bar, and on 19–20 they use translucent
 * window flags. The rest read the status bar height, format and parse dates with the Simplified
 * Chinese locale, and convert dp to pixels.
 */
package com.hj.jinkao.security.utils.other;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommonUtils {

    /**
     * 沉浸式状态栏 开始位置 StatusScreen
     * <p>
     * 开启透明状态栏
     */
    public static void openTranslucentStatusScreen(Activity mAc) {
        // BASE is the first API level, so this branch runs on every device; it writes the window's
        // own attributes back to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.BASE) {
            WindowManager.LayoutParams localLayoutParams = mAc.getWindow()
                    .getAttributes();
            mAc.getWindow().setAttributes(localLayoutParams);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = mAc.getWindow();
            // The translucent flag is cleared here because from 21 the bar is drawn by the window
            // itself in a transparent color (see the flags added below).
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // LAYOUT_FULLSCREEN lets content lay out under the status bar, and LAYOUT_STABLE keeps
            // the insets the same when bars show or hide.
            int flag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From API 23 (M) the status bar icons turn dark, for use on a light background.
                flag = flag | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView()
                    .setSystemUiVisibility(flag);
            // setStatusBarColor only takes effect while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set,
            // so the flag is added first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            mAc.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

    }

    /**
     * 开启全屏
     */
    public static void openFullScreen(Activity mAc) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.BASE) {
            WindowManager.LayoutParams localLayoutParams = mAc.getWindow()
                    .getAttributes();
            mAc.getWindow().setAttributes(localLayoutParams);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = mAc.getWindow();
            window.clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            // Same as the status-bar method, plus LAYOUT_HIDE_NAVIGATION, so content also lays out
            // under the navigation bar.
            int flag = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flag = flag | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView()
                    .setSystemUiVisibility(flag);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // The navigation bar is also made transparent; this is the only difference in colors
            // from openTranslucentStatusScreen.
            window.setNavigationBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            mAc.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    /**
     * 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's own status_bar_height dimen. getIdentifier returns 0 when it is
        // not found, so the result then stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 沉浸式状态栏 结束位置
     */

    public static String formatOnlyDay(long curTime) {
        Date date = new Date(curTime);
        // The long overload gives a dashed date, while the Date overload below gives eight digits
        // with no separators.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.SIMPLIFIED_CHINESE);
        return format.format(date);
    }

    public static String formatOnlyDay(Date curTime) {

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.SIMPLIFIED_CHINESE);
        return format.format(curTime);
    }

    /***
     * 将string 转换成date
     */
    public static Date StringToDate(String datetime, String format) {
        // On a parse failure the stack trace is printed and null is returned, so callers must
        // check for null.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.SIMPLIFIED_CHINESE);
        Date d = null;
        try {
            d = sdf.parse(datetime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    public static String formatYearMonthDay(long curTime) {
        Date date = new Date(curTime);
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日", Locale.SIMPLIFIED_CHINESE);
        return format.format(date);
    }

    public static int dp2px(Context context, float dpVal) {
        // applyDimension multiplies by the display density, and the cast truncates. At density
        // 2.75, 10dp is 27.5 and becomes 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, context.getResources().getDisplayMetrics());
    }
}
