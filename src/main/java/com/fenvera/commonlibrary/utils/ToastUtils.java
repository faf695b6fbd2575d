package com.fenvera.commonlibrary.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts on the application context, so a toast outlives the screen that showed it.
 */
public class ToastUtils {

    public static void showShort(Context context, String message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }
}
