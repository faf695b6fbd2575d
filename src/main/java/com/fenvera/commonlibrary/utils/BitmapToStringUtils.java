package com.fenvera.commonlibrary.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * Base64 text to image, as the server sends the picture captcha.
 */
public class BitmapToStringUtils {

    /**
     * Base64字符串转为Bitmap，无法解码时为null
     */
    public static Bitmap strToBitmap(String str) {
        try {
            byte[] bytes = Base64.decode(str, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
