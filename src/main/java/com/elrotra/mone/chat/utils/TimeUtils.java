/*
 * Formats epoch milliseconds in the device's default time zone and locale. It gives a clock time,
 * a month-and-day label, or a number that is equal for any two instants on the same calendar day.
 */
package com.elrotra.mone.chat.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    private TimeUtils() {
    }

    public static String getTime(long timeInMills) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return format.format(new Date(timeInMills));
    }

    public static String getDate(long dateInMills) {
        SimpleDateFormat format = new SimpleDateFormat("MMMM dd", Locale.getDefault());
        return format.format(new Date(dateInMills));
    }

    public static long getDateAsHeaderId(long dateInMills) {
        SimpleDateFormat format = new SimpleDateFormat("ddMMyyyy", Locale.getDefault());
        return Long.parseLong(format.format(new Date(dateInMills)));
    }
}
