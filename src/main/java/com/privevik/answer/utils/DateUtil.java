package com.privevik.answer.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting by named patterns. The day string ("2026-12-16") keys the per-day preferences.
 */
public class DateUtil {
    public enum DateFormatType {
        ALL_TIME("yyyy-MM-dd HH:mm:ss"),
        ONLY_DAY("yyyy-MM-dd"),
        ONLY_HOUR_MINUTE("HH:mm"),
        ONLY_MONTH_DAY_("MM月dd日");

        final String pattern;

        DateFormatType(String pattern) {
            this.pattern = pattern;
        }
    }

    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static String formatNow(DateFormatType type) {
        return format(new Date(), type);
    }

    public static String format(Date date, DateFormatType type) {
        return new SimpleDateFormat(type.pattern, Locale.CHINA).format(date);
    }

    /**
     * Parses with the given pattern; text in a shorter pattern (a day without a time) is read with
     * the first pattern that fits. Null when none fits.
     */
    public static Date parse(String text, DateFormatType type) {
        try {
            return new SimpleDateFormat(type.pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            for (DateFormatType other : DateFormatType.values()) {
                try {
                    return new SimpleDateFormat(other.pattern, Locale.CHINA).parse(text);
                } catch (ParseException ignored) {
                }
            }
            return null;
        }
    }

    public static String getWeekDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
