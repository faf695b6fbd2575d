/*
 * Reads screen sizes in pixels from the display metrics, the full physical height, the status bar
 * height from the system's own dimension resource, and the cell width of an evenly spaced image
 * grid.
 */
package com.fenvera.commonlibrary.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Screen sizes in px.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 屏幕真实高度（含导航栏）
     */
    public static int getRealHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics also counts the navigation bar, unlike the resource metrics above.
        wm.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * 状态栏高度，取不到时为0
     */
    public static int getStatusHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 网格中每张图片的宽度：屏幕宽度减去左右边距（marginDp）和列间距（spaceDp），再按列数均分
     */
    public static int getGridImgWidht(Context context, int spaceDp, int marginDp, int columns) {
        int free = getScreenWidth(context) - DisplayUtil.dip2px(context, marginDp) * 2
                - DisplayUtil.dip2px(context, spaceDp) * (columns - 1);
        // Example: a 1080 px screen at density 3 with a 10 dp margin and 5 dp spacing over 3
        // columns leaves 1080 - 60 - 30 = 990, so each cell is 330 px. Any remainder is dropped,
        // and columns must be at least 1.
        return free / columns;
    }
}
