/*
 * Formats epoch milliseconds as text and parses text into a Date with SimpleDateFormat patterns,
 * using Chinese locale conventions.
 */
package com.fenvera.commonlibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formatting and parsing of times with the patterns below, in the device's time zone.
 */
public class TimeUtils {

    public static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_FORMAT_DATE = "yyyy-MM-dd";
    public static final String DATE_FORMAT_MM_SS = "mm:ss";

    /**
     * 毫秒时间转为字符串
     */
    public static String getTime(long timeInMillis, String format) {
        // A new formatter on each call means no SimpleDateFormat instance is shared across
        // threads.
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(timeInMillis));
    }

    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    public static String getCurrentTimeInString(String format) {
        return getTime(getCurrentTimeInLong(), format);
    }

    /**
     * 字符串转为日期，格式不符时为null
     */
    public static Date strToDate(String str, String format) {
        try {
            // parse reads from the start of the text and may stop before its end, so characters
            // trailing a matching date do not cause null.
            return new SimpleDateFormat(format, Locale.CHINA).parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
