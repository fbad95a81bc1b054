/*
 * Thin wrappers over android.util.Log that accept any object. String.valueOf turns null into the
 * text "null" instead of failing.
 */
package com.weldetix.ysp.tools;

import android.util.Log;

public class LogUtils {

    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
