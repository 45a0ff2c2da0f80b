/*
 * Turns server timestamps in seconds into date strings. Each public method passes its pattern to
 * one shared formatter helper.
 */
package com.eb.car_more_project.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the server's Unix times (seconds).
 */
public class DateUtils {

    private static String format(long seconds, String pattern) {
        // Date expects milliseconds, hence the ×1000. The device's default time zone applies. A
        // new SimpleDateFormat per call means no instance is shared between threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000L));
    }

    /** e.g. 2018-05-20 */
    public static String LongToDate(long seconds) {
        return format(seconds, "yyyy-MM-dd");
    }

    /** e.g. 2018-05-20 14:03:09 */
    public static String LongToDateAll(long seconds) {
        return format(seconds, "yyyy-MM-dd HH:mm:ss");
    }

    /** e.g. 2018-05-20 14:03 */
    public static String LongToDateMM(long seconds) {
        return format(seconds, "yyyy-MM-dd HH:mm");
    }

    /** Now; getTime() is in milliseconds. */
    public static Date getTimestamp() {
        return new Date();
    }
}
