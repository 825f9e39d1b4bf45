/*
 * Static debug logging behind the isDebug switch. The one-argument forms log under the fixed
 * DebugLog tag and the two-argument forms under the caller's tag. A null message is skipped rather
 * than logged.
 */
package app.util;

import android.util.Log;

public class DebugLog {
    private static final String TAG = "DebugLog";

    /**
     * Master switch that every method checks; while it is false, nothing is written.
     */
    private static boolean isDebug = false;

    /**
     * Throwing here stops even reflective code from creating an instance of this static-only
     * class.
     */
    private DebugLog() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void i(String msg) {
        if (isDebug && msg != null) {
            Log.i(TAG, msg);
        }
    }

    public static void d(String msg) {
        if (isDebug && msg != null) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (isDebug && msg != null) {
            Log.e(TAG, msg);
        }
    }

    public static void v(String msg) {
        if (isDebug && msg != null) {
            Log.v(TAG, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (isDebug && msg != null) {
            Log.i(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (isDebug && msg != null) {
            Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug && msg != null) {
            Log.i(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (isDebug && msg != null) {
            Log.i(tag, msg);
        }
    }

}
