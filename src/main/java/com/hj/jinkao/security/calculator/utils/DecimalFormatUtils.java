/*
 * Formats a double as text with a fixed number of decimal places from 0 to 10. It rounds the value
 * first with MathExtendUtils.round, then applies a DecimalFormat pattern that keeps trailing
 * zeros.
 */
package com.hj.jinkao.security.calculator.utils;

import java.text.DecimalFormat;

public class DecimalFormatUtils {
    /**
     * The count of zeros after the point sets the fixed digit count. "#0" forces at least one
     * integer digit, so 0.5 with 1 digit prints "0.5". The zeros after the point keep trailing
     * zeros, so 2 with 2 digits prints "2.00".
     */
    private static String formatStr0 = "#0";
    private static String formatStr1 = "#0.0";
    private static String formatStr2 = "#0.00";
    private static String formatStr3 = "#0.000";
    private static String formatStr4 = "#0.0000";
    private static String formatStr5 = "#0.00000";
    private static String formatStr6 = "#0.000000";
    private static String formatStr7 = "#0.0000000";
    private static String formatStr8 = "#0.00000000";
    private static String formatStr9 = "#0.000000000";
    private static String formatStr10 = "#0.0000000000";

    /**
     * If scaleDigits is outside 0 to 10, the formatter keeps the default pattern of new
     * DecimalFormat(), yet round still receives that value. The output uses the default locale's
     * symbols. For example, 3.14159 with 2 digits gives "3.14" in a locale whose separator is a
     * point.
     */
    public static String DoubleFormat(double d, int scaleDigits) {
        DecimalFormat df = new DecimalFormat();
        // This is a separate if, not part of the chain below; for 0, none of the later branches
        // match, so "#0" stays applied.
        if (scaleDigits == 0) {
            df.applyPattern(formatStr0);
        }
        if (scaleDigits == 1) {
            df.applyPattern(formatStr1);
        } else if (scaleDigits == 2) {
            df.applyPattern(formatStr2);
        } else if (scaleDigits == 3) {
            df.applyPattern(formatStr3);
        } else if (scaleDigits == 4) {
            df.applyPattern(formatStr4);
        } else if (scaleDigits == 5) {
            df.applyPattern(formatStr5);
        } else if (scaleDigits == 6) {
            df.applyPattern(formatStr6);
        } else if (scaleDigits == 7) {
            df.applyPattern(formatStr7);
        } else if (scaleDigits == 8) {
            df.applyPattern(formatStr8);
        } else if (scaleDigits == 9) {
            df.applyPattern(formatStr9);
        } else if (scaleDigits == 10) {
            df.applyPattern(formatStr10);
        }
        //四舍五入等处理
        double decimal = MathExtendUtils.round(d, scaleDigits);
        return df.format(decimal);
    }
}
