package net.gardadex.weather.forecast.accu.util;

import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import net.gardadex.weather.forecast.accu.App;

/**
 * Formats epoch milliseconds in a location's time zone. A null zone means the device's zone.
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    public static String format(long millis, String pattern, TimeZone timeZone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        if (timeZone != null) {
            format.setTimeZone(timeZone);
        }
        return format.format(new Date(millis));
    }

    /**
     * Short day name, for example "Wed".
     */
    public static String formatWeekDay(long millis, TimeZone timeZone) {
        return format(millis, "EEE", timeZone);
    }

    /**
     * Month and day, for example "12/16".
     */
    public static String formatDate(long millis, TimeZone timeZone) {
        return format(millis, "MM/dd", timeZone);
    }

    /**
     * Clock time in the device's 12 or 24 hour style.
     */
    public static String formatTime(long millis, TimeZone timeZone) {
        return format(millis, is12HourFormat() ? "h:mm a" : "HH:mm", timeZone);
    }

    public static boolean is12HourFormat() {
        return !DateFormat.is24HourFormat(App.getAppContext());
    }

    public static boolean isTimeTextVisible() {
        return true;
    }
}
