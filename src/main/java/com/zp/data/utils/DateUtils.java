package com.zp.data.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /** Date only, e.g. 2024-05-06. */
    public static final String DAY_TIME = "yyyy-MM-dd";
    /** Full time stamp, as the app writes meeting times. */
    private static final String FULL_TIME = "yyyy-MM-dd HH:mm:ss";

    public static int getCurYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** 1 to 12. */
    public static int getCurMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /** Formats the date with the pattern; null gives "". */
    public static String getTime(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** Formats a time in milliseconds since 1970 with the pattern. */
    public static String getTime(long millis, String pattern) {
        return getTime(new Date(millis), pattern);
    }

    /**
     * Parses text with the pattern. Text in the full "yyyy-MM-dd HH:mm:ss" form (how meeting times
     * are stored) is accepted too. Returns null if neither fits.
     */
    public static Date getDate(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            try {
                return new SimpleDateFormat(FULL_TIME, Locale.CHINA).parse(text);
            } catch (ParseException e2) {
                return null;
            }
        }
    }

    /**
     * Length of the span between two "yyyy-MM-dd HH:mm" times, e.g. "1天2小时30分钟" or "45分钟".
     * Returns "" if a time can't be read or the end is before the start.
     */
    public static String getTimeLag(String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            long minutes = (format.parse(end).getTime() - format.parse(start).getTime()) / 60000;
            if (minutes < 0) {
                return "";
            }
            long days = minutes / (24 * 60);
            long hours = minutes % (24 * 60) / 60;
            long mins = minutes % 60;
            StringBuilder sb = new StringBuilder();
            if (days > 0) {
                sb.append(days).append("天");
            }
            if (hours > 0) {
                sb.append(hours).append("小时");
            }
            if (mins > 0 || sb.length() == 0) {
                sb.append(mins).append("分钟");
            }
            return sb.toString();
        } catch (ParseException e) {
            return "";
        }
    }
}
