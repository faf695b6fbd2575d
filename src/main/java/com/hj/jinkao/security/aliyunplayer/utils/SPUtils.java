/*
 * Wraps SharePreferencesUtil so callers need no Context: each call fetches the application context
 * from AppUtils. Objects are written as a Gson JSON string and read back through
 * JsonUtils.GsonToBean.
 */
package com.hj.jinkao.security.aliyunplayer.utils;

import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.google.gson.Gson;
import com.hj.jinkao.security.network.JsonUtils;

/**
 * The player's settings and saved progress, kept in the app's settings file (SharePreferencesUtil)
 * under the application context. An object is stored as its JSON.
 */
public class SPUtils {

    public static void putString(String key, String value) {
        SharePreferencesUtil.saveData(AppUtils.getmInstance().getContext(), key, value);
    }

    public static String getString(String key, String defValue) {
        return (String) SharePreferencesUtil.getData(AppUtils.getmInstance().getContext(), key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        SharePreferencesUtil.saveData(AppUtils.getmInstance().getContext(), key, value);
    }

    /**
     * The stored value is cast to Boolean and unboxed, so this key must hold a boolean.
     */
    public static boolean getBoolean(String key, boolean defValue) {
        return (Boolean) SharePreferencesUtil.getData(AppUtils.getmInstance().getContext(), key, defValue);
    }

    /**
     * The JSON is stored as a plain string under the same key, so getString on that key returns
     * the raw JSON.
     */
    public static void putData(String key, Object data) {
        putString(key, new Gson().toJson(data));
    }

    /**
     * 读取保存的对象，没有或无法解析时为null
     */
    public static <T> T getData(String key, Class<T> cls) {
        // The empty default stands for "not saved": a missing key and an empty or null string both
        // return null without parsing.
        String json = getString(key, "");
        if (json == null || json.length() == 0) {
            return null;
        }
        return JsonUtils.GsonToBean(json, cls);
    }
}
