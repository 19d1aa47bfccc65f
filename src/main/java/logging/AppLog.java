package logging;

import android.util.Log;

/** The app's log lines, under the tag "AppLog" unless one is given. */
public final class AppLog {
    private static final String TAG = "AppLog";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    /** A line at the given android.util.Log priority: the first value is the tag, the rest the message. */
    public static void log(int priority, Object... args) {
        // args needs at least one value, or args[0] throws; with one value the message is empty.
        Log.println(priority, String.valueOf(args[0]), join(args, 1));
    }

    public static void logPair(String tag, String msg) {
        Log.d(tag, msg);
    }

    /** One value is the message; more values are a tag followed by the message. */
    public static void debug(Object... args) {
        // With no values the tag is AppLog and the message empty. Example: debug("Ble", "x=", 3)
        // logs "x=3" under Ble.
        Log.d(args.length > 1 ? String.valueOf(args[0]) : TAG, join(args, args.length > 1 ? 1 : 0));
    }

    public static void info(Object... args) {
        // Same tag rule as debug, at info level.
        Log.i(args.length > 1 ? String.valueOf(args[0]) : TAG, join(args, args.length > 1 ? 1 : 0));
    }

    private static String join(Object[] args, int from) {
        StringBuilder sb = new StringBuilder();
        // Values are joined with no separator; a null value appends "null".
        for (int i = from; i < args.length; i++) sb.append(args[i]);
        return sb.toString();
    }
}
