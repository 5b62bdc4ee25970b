package com.torlavel.utill;

import android.util.Log;

/**
 * Logging helpers over android.util.Log, one per level the app uses.
 */
public class LogUtil {

    public static void debug(String tag, String msg) {
        Log.d(tag, "" + msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, "" + msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, "" + msg);
    }
}
