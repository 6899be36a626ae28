/*
 * Formats and parses dates with SimpleDateFormat in the default locale, and computes the bounds of
 * a default date range as yyyy-MM-dd strings. Every call builds its own formatter, so the helpers
 * share no state between calls.
 */
package com.alnoto.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. The default pattern is "yyyy-MM-dd HH:mm:ss".
 */
public class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String date2String(Date date) {
        return date2String(date, DEFAULT_PATTERN);
    }

    public static String date2String(Date date, String pattern) {
        // A bad pattern makes the SimpleDateFormat constructor throw IllegalArgumentException;
        // only the parse step below catches errors.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static Date string2Date(String time) {
        return string2Date(time, DEFAULT_PATTERN);
    }

    /**
     * Returns null when the text does not match the pattern.
     */
    public static Date string2Date(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date getNowDate() {
        return new Date();
    }

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    public static String millis2String(long millis, String pattern) {
        return date2String(new Date(millis), pattern);
    }

    public static String getNowString(DateFormat format) {
        return format.format(new Date());
    }

    /**
     * 上月第一天, yyyy-MM-dd: start of the backlog's default range.
     */
    public static String getLastMinMonthDate() {
        Calendar calendar = Calendar.getInstance();
        // The day is pinned to 1 before going back a month. Run in March, this yields the first of
        // February; run in January, it yields the first of December of the year before, because
        // Calendar.add carries into the year.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -1);
        return date2String(calendar.getTime(), "yyyy-MM-dd");
    }

    /**
     * 本月最后一天, yyyy-MM-dd: end of the backlog's default range.
     */
    public static String getPerLastDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        // getActualMaximum uses the real length of the current month, so it picks 28 or 29 in
        // February and 30 in April.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return date2String(calendar.getTime(), "yyyy-MM-dd");
    }
}
