/*
 * Converts between millisecond timestamps and date strings in a pattern the caller gives. Both
 * methods build a new SimpleDateFormat in the default locale and time zone.
 */
package com.hj.jinkao.security.utils.other;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    /***
     * 时间戳转成字符串
     */
    public static String timedate(long time, String format) {


        SimpleDateFormat sdr = new SimpleDateFormat(format);
        String times = sdr.format(new Date(time));
        return times;
    }

    /***
     * 把时间转成时间戳
     */
    public static String getTime(String user_time, String format) {
        // The timestamp is returned as a decimal string of milliseconds. If parsing fails it stays
        // null.
        String re_time = null;
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date d;
        try {
            d = sdf.parse(user_time);
            long l = d.getTime();
            String str = String.valueOf(l);
            re_time = str;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return re_time;
    }

}
