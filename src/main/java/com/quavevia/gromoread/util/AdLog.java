/*
 * Wraps android.util.Log at info, debug and warn level; String.valueOf turns a null message into
 * the text "null".
 */
package com.quavevia.gromoread.util;

import android.util.Log;

/**
 * Logging of the ad layer.
 */
public class AdLog {
    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
