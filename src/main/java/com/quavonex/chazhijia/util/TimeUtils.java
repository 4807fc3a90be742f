package com.quavonex.chazhijia.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts: screens show dates with dots ("2024.05.01"), requests carry them with dashes
 * ("2024-05-01"). A text that does not have the expected form is returned as it is.
 */
public class TimeUtils {

    /**
     * A shown date ("yyyy.MM.dd") as sent ("yyyy-MM-dd").
     */
    public static String getStrTime1(String time) {
        return convert(time, "yyyy.MM.dd", "yyyy-MM-dd");
    }

    /**
     * A sent date ("yyyy-MM-dd") as shown ("yyyy.MM.dd").
     */
    public static String getStrTime2(String time) {
        return convert(time, "yyyy-MM-dd", "yyyy.MM.dd");
    }

    /**
     * A promotion day's shown start or end ("yyyy.MM.dd") as sent.
     */
    public static String getStrTime3(String time) {
        return getStrTime1(time);
    }

    /**
     * A shown month ("yyyy.MM") as sent ("yyyy-MM").
     */
    public static String getStrTime4(String time) {
        return convert(time, "yyyy.MM", "yyyy-MM");
    }

    /**
     * A sent date and time ("yyyy-MM-dd HH:mm:ss") as shown ("yyyy.MM.dd HH:mm").
     */
    public static String getStrTime5(String time) {
        return convert(time, "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd HH:mm");
    }

    /**
     * A picked date as sent ("yyyy-MM-dd").
     */
    public static String getTime(Date date) {
        return format("yyyy-MM-dd", date);
    }

    /**
     * The current time in milliseconds (used for unique file names).
     */
    public static String getTime0() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * The current month as "yyyy" + separator + "MM".
     */
    public static String getTimeMonth(String separator) {
        return getTimeMonth(new Date(), separator);
    }

    public static String getTimeMonth(Date date, String separator) {
        return format("yyyy", date) + separator + format("MM", date);
    }

    /**
     * Seconds as "HH:mm:ss".
     */
    public static String getHMS(int seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    private static String convert(String time, String from, String to) {
        try {
            SimpleDateFormat in = new SimpleDateFormat(from, Locale.US);
            in.setLenient(false);
            return format(to, in.parse(time));
        } catch (ParseException | RuntimeException e) {
            return time;
        }
    }
}
