package com.eb.car_more_project.utils;

import android.util.Log;

/**
 * Debug logging.
 */
public class LogUtils {

    public static void i(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /**
     * Logs a long text (e.g. a whole response body) in pieces, as logcat cuts lines at about 4k.
     */
    public static void s(String tag, String msg) {
        if (msg == null) msg = "null";
        for (int i = 0; i < msg.length() || i == 0; i += 3000) {
            Log.i(tag, msg.substring(i, Math.min(msg.length(), i + 3000)));
        }
    }
}
