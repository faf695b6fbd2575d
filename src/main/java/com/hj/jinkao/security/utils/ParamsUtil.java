/*
 * Parses ints and formats play times and file sizes with Locale.CHINA, so the digits and the
 * decimal point stay the same whatever the device locale is.
 */
package com.hj.jinkao.security.utils;

import java.util.Locale;

/**
 * Number and time formatting for the players and the download lists.
 */
public class ParamsUtil {

    /**
     * 字符串转为int，不是数字时为0
     */
    public static int getInt(String str) {
        // A null string throws from trim and a non-number throws from parseInt, and both end as 0:
        // " 12 " gives 12, while "1.5" and null give 0.
        try {
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 毫秒转为 "mm:ss"，满一小时为 "HH:mm:ss"
     */
    public static String millsecondsToStr(int milliseconds) {
        // For example, 3725000 ms is 3725 s, which gives hour 1, minute 2 and second 5, so the
        // result is "01:02:05"; 65000 ms gives "01:05".
        int seconds = milliseconds / 1000;
        int hour = seconds / 3600;
        int minute = seconds % 3600 / 60;
        int second = seconds % 60;
        if (hour > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minute, second);
    }

    /**
     * 字节数转为兆字节，保留两位小数，如 1572864 为 "1.50"
     */
    public static String byteToM(long bytes) {
        return String.format(Locale.CHINA, "%.2f", bytes / 1024.0 / 1024.0);
    }
}
