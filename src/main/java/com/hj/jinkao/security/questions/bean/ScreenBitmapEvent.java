package com.hj.jinkao.security.questions.bean;

import android.graphics.Bitmap;

/**
 * 计算器界面的截图
 */
public class ScreenBitmapEvent {
    private Bitmap bitmap;

    public ScreenBitmapEvent(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
