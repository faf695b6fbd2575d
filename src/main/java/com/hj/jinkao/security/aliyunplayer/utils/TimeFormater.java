package com.hj.jinkao.security.aliyunplayer.utils;

import java.util.Locale;

/**
 * Player time labels.
 */
public class TimeFormater {

    /**
     * "mm:ss" under an hour, "HH:mm:ss" from an hour on; 65000 ms gives "01:05". Negative
     * values show as "00:00".
     */
    public static String formatMs(long ms) {
        long totalSeconds = Math.max(0, ms) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
