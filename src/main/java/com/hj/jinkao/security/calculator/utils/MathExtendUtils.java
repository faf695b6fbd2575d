package com.hj.jinkao.security.calculator.utils;

import java.math.BigDecimal;

/**
 * 精确的加减乘除和四舍五入。
 * Each value goes through BigDecimal.valueOf, so 0.1 + 0.2 gives 0.3. Like BigDecimal, a NaN or
 * infinite argument throws NumberFormatException and a zero divisor throws ArithmeticException;
 * callers catch these or keep such values away.
 */
public class MathExtendUtils {
    /**
     * Decimal places kept by divide when the caller gives none.
     */
    private static final int DEFAULT_DIV_SCALE = 10;

    private MathExtendUtils() {
    }

    public static double add(double v1, double v2) {
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        return b1.add(b2).doubleValue();
    }

    public static double subtract(double v1, double v2) {
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        return b1.subtract(b2).doubleValue();
    }

    public static double multiply(double v1, double v2) {
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        return b1.multiply(b2).doubleValue();
    }

    /**
     * v1 / v2 rounded half up to 10 decimal places: divide(1, 3) is 0.3333333333, divide(1, 2) is
     * 0.5.
     */
    public static double divide(double v1, double v2) {
        return divide(v1, v2, DEFAULT_DIV_SCALE);
    }

    /**
     * v1 / v2 rounded half up to scale decimal places: divide(5, 1024.0, 2) is 0.0 and
     * divide(2049, 1024.0, 2) is 2.0.
     */
    public static double divide(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Rounded half up to scale decimal places: round(2.345, 2) is 2.35, round(-2.5, 0) is -3.0.
     */
    public static double round(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        return BigDecimal.valueOf(v).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * The number text rounded half up to scale decimal places, as plain text: round("1.0", 0) is
     * "1", round("2.5", 0) is "3".
     */
    public static String round(String v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        return new BigDecimal(v).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
