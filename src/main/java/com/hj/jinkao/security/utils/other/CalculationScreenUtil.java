/*
 * Scales sizes measured on a UI design to this screen: initWidth stores the ratio of screen width
 * in pixels to the design width, and the getters multiply by it.
 */
package com.hj.jinkao.security.utils.other;

import android.content.Context;

public class CalculationScreenUtil {
    private float scaleScreen; //缩放比
    //设置计算基准宽度  在ui图上量到的宽度
    public void initWidth(int uiWidth, Context context) {
        //获得当前手机屏幕宽度
        int winWidth =
                context.getResources().getDisplayMetrics().widthPixels;
        scaleScreen = (float) winWidth / uiWidth;
    }
    //获得计算后的值  UI图上量取到的数据值
    public int getCalculation(int width) {
        // Before initWidth the ratio is 0, so this gives 0. The cast truncates: with a 750 design
        // and a 1080 screen the ratio is 1.44, and 101 becomes 145 (145.44).
        int calculationWidth = (int) (width * scaleScreen);
        return calculationWidth;
    }
    //获得浮点型计算值
    public float getFloatCalculation(int width) {
        float calculationWidth = width * scaleScreen;
        return calculationWidth;
    }
}
