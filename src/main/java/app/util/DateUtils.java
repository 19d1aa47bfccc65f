package app.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date helpers in local time: period starts and ends (weeks start on Monday), the watch's time
 * stamps (seconds since 1970-01-01 UTC), and the date labels of the health screens.
 */
public class DateUtils {
    private static final long HOUR = 60 * 60 * 1000L;

    private static Calendar at(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar;
    }

    /** The time with the given fields set to their lowest value, in order. */
    private static long truncate(long time, int... fields) {
        // Fields are set in the order given, each to its lowest value.
        Calendar calendar = at(time);
        for (int field : fields) {
            // getActualMinimum gives 0 for hours, minutes, seconds and milliseconds, and 1 for day
            // of month and day of year.
            calendar.set(field, calendar.getActualMinimum(field));
        }
        return calendar.getTimeInMillis();
    }

    public static long startOfMinute(long time) {
        return truncate(time, Calendar.SECOND, Calendar.MILLISECOND);
    }

    /** The last millisecond of the time's hour. */
    public static long endOfHour(long time) {
        // Example: 10:25:30 truncates to 10:00, then adding one hour minus 1 ms gives
        // 10:59:59.999.
        return truncate(time, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND) + HOUR - 1;
    }

    public static long startOfDay(long time) {
        return truncate(time, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND);
    }

    /** Monday 00:00 of the time's week. */
    public static long startOfWeek(long time) {
        Calendar calendar = at(startOfDay(time));
        // Calendar counts Sunday as 1 and Monday as 2. (day + 5) % 7 is how far back Monday lies:
        // Monday gives 0, Wednesday 2, Sunday 6.
        calendar.add(Calendar.DAY_OF_MONTH, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        return calendar.getTimeInMillis();
    }

    public static long startOfMonth(long time) {
        return truncate(time, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND);
    }

    /** The last millisecond of the time's month. */
    public static long endOfMonth(long time) {
        Calendar calendar = at(startOfMonth(time));
        calendar.add(Calendar.MONTH, 1);
        // This is the start of next month minus 1 ms, so month length and leap years come from
        // Calendar.
        return calendar.getTimeInMillis() - 1;
    }

    public static long startOfYear(long time) {
        return truncate(time, Calendar.DAY_OF_YEAR, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND);
    }

    /** Hour of day, 0 to 23. */
    public static int getHour(long time) {
        return at(time).get(Calendar.HOUR_OF_DAY);
    }

    public static long addDays(long time, int days) {
        // Adds calendar days, keeping the wall-clock time even when a daylight-saving day is not
        // 24 hours long.
        Calendar calendar = at(time);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTimeInMillis();
    }

    /** A watch time stamp (seconds since 1970-01-01 UTC) in milliseconds. */
    public static long toTimestamp(int watchTime) {
        // Multiplied as long, since watchTime * 1000 in int overflows past about 2,147,483
        // seconds. Example: 1,700,000,000 becomes 1,700,000,000,000.
        return watchTime * 1000L;
    }

    public static long offsetToTimestamp(int watchTime) {
        return toTimestamp(watchTime);
    }

    private static String format(long time, String pattern) {
        // A new formatter each call, since SimpleDateFormat instances are not thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(time);
    }

    public static String formatDayDate(long time) {
        return format(time, "yyyy-MM-dd");
    }

    public static String formatDate(long time) {
        return formatDayDate(time);
    }

    /** Monday to Sunday of the time's week. */
    public static String formatWeekRange(long time) {
        long monday = startOfWeek(time);
        // Sunday is six calendar days after Monday.
        return formatDayDate(monday) + " ~ " + formatDayDate(addDays(monday, 6));
    }

    public static String formatMonth(long time) {
        return format(time, "yyyy-MM");
    }

    public static String formatYear(long time) {
        return format(time, "yyyy");
    }

    public static String format(String format, Object... args) {
        return String.format(format, args);
    }
}
