/*
 * Thin level wrappers over android.util.Log taking a tag and a message; error and e both log at
 * error level.
 */
package util;

import android.util.Log;

/** Tagged log lines of the Bluetooth code. */
public final class LogUtil {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
