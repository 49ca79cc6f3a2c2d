/*
 * Wraps Android logging and standard output behind one global switch.
 */
package app.toast;

import android.util.Log;

/**
 * Logging that can be switched off with {@link #enabled}.
 */
public final class LogUtil {
    /**
     * Setting this false silences every method here.
     */
    public static boolean enabled = true;

    private LogUtil() {
    }

    public static void log(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        if (enabled) Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (enabled) Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (enabled) Log.e(tag, String.valueOf(msg));
    }

    public static void print(String tag, String msg) {
        if (enabled) System.out.println(tag + ": " + msg);
    }
}
