/*
 * Logging wrapper that writes to Logcat only when BuildConfig.DEBUG is true. Release builds drop
 * every message. The short overloads use the shared TAG.
 */
package com.garrovio.baogtuan.androidapp.util;

import android.util.Log;

import com.garrovio.baogtuan.androidapp.BuildConfig;

/**
 * 日志: 仅调试包输出
 */
public class L {

    private static final String TAG = "baogtuan";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            // String.valueOf turns a null message into "null", so Log never receives null text.
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, int msg) {
        e(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
