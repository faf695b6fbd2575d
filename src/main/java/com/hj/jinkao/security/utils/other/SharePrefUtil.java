package com.hj.jinkao.security.utils.other;

import android.content.Context;
import android.util.Base64;

import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;

/**
 * Reads the app's settings file (the one SharePreferencesUtil writes). An object is kept there as
 * Base64 text of its serialized form.
 */
public class SharePrefUtil {

    public static String getString(Context context, String key, String defValue) {
        return (String) SharePreferencesUtil.getData(context, key, defValue);
    }

    /**
     * 读取保存的对象，没有或无法读取时为null
     */
    public static Object getObj(Context context, String key) {
        String str = getString(context, key, "");
        if (str == null || str.length() == 0) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(str, Base64.DEFAULT)))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
