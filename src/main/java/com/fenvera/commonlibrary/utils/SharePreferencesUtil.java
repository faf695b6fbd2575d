/*
 * Every call opens the same private preferences file through the application context. saveData and
 * getData pick the typed put or get method with instanceof checks in the same order, and the
 * remove and clear helpers edit that same file.
 */
package com.fenvera.commonlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All app settings live in one preferences file. The type of the value (or of the default, when
 * reading) decides how it is stored: String, Integer, Boolean, Float or Long.
 */
public class SharePreferencesUtil {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getSp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存数据
     */
    public static void saveData(Context context, String key, Object data) {
        // Any type other than the four boxed ones, including Double, is stored as its toString
        // text. apply updates the in-memory value at once and writes the file in the background.
        SharedPreferences.Editor editor = getSp(context).edit();
        if (data instanceof Integer) {
            editor.putInt(key, (Integer) data);
        } else if (data instanceof Boolean) {
            editor.putBoolean(key, (Boolean) data);
        } else if (data instanceof Float) {
            editor.putFloat(key, (Float) data);
        } else if (data instanceof Long) {
            editor.putLong(key, (Long) data);
        } else {
            editor.putString(key, data == null ? null : data.toString());
        }
        editor.apply();
    }

    /**
     * 读取数据，类型由默认值决定
     */
    public static Object getData(Context context, String key, Object defValue) {
        SharedPreferences sp = getSp(context);
        if (defValue instanceof Integer) {
            // A key must be read with the type it was saved with: after saveData(key, 5),
            // getData(key, 0) returns 5, but getData(key, 0L) throws ClassCastException. The
            // result is boxed, so callers cast it.
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        }
        // A String or null default, or a default of any other type, reads a string; a non-string
        // default is turned into its text.
        return sp.getString(key, defValue == null ? null : defValue.toString());
    }

    /**
     * 删除某个键
     */
    public static void removeData(Context context, String key) {
        getSp(context).edit().remove(key).apply();
    }

    /**
     * 清空全部数据
     */
    public static void clearAll(Context context) {
        getSp(context).edit().clear().apply();
    }
}
