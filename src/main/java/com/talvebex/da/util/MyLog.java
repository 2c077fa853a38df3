/*
 * Info-level Logcat helper. The two-argument form tags the line with the object's simple class
 * name, or with the fixed tag when the object is null.
 */
package com.talvebex.da.util;

import android.util.Log;

/**
 * 广告层日志
 */
public class MyLog {
    private static final String TAG = "DaStar";

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void info(Object o, String msg) {
        Log.i(o == null ? TAG : o.getClass().getSimpleName(), String.valueOf(msg));
    }
}
