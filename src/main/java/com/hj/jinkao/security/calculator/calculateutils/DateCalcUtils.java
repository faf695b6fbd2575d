package com.hj.jinkao.security.calculator.calculateutils;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 日期计算类
 */
public class DateCalcUtils {
    /**
     * 实际天数
     */
    public static final int TYPE_NORMAL = 1;
    /**
     * 30/360：每月按30天、每年按360天计
     */
    public static final int TYPE_360 = 2;

    /**
     * Days from start to end, negative when end is earlier; only the calendar dates count, not the
     * time of day. TYPE_NORMAL counts actual days. TYPE_360 uses the 30/360 US (NASD) rule: a
     * start on the 31st counts as the 30th, and an end on the 31st counts as the 30th when the
     * start is the 30th or 31st; then days = 360·years + 30·months + days. For example
     * 2018-01-31 to 2018-03-01 is 29 actual days and 31 by 30/360.
     */
    public static int getDays(Date start, Date end, int type) {
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(start);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(end);
        if (type == TYPE_360) {
            int d1 = startCalendar.get(Calendar.DAY_OF_MONTH);
            int d2 = endCalendar.get(Calendar.DAY_OF_MONTH);
            if (d1 == 31) {
                d1 = 30;
            }
            if (d2 == 31 && d1 == 30) {
                d2 = 30;
            }
            return 360 * (endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR))
                    + 30 * (endCalendar.get(Calendar.MONTH) - startCalendar.get(Calendar.MONTH))
                    + (d2 - d1);
        }
        return (int) (getDayNumber(endCalendar) - getDayNumber(startCalendar));
    }

    /**
     * Days since 1970-01-01 of the calendar's date, counted in UTC so daylight saving cannot make
     * a day 23 or 25 hours long.
     */
    private static long getDayNumber(Calendar calendar) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        return utc.getTimeInMillis() / (24 * 60 * 60 * 1000L);
    }
}
