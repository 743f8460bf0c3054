/*
 * Shows toasts with the application context from Utils; the Safe variants post to a main-looper
 * handler, while the others show directly on the calling thread.
 */
package com.garrovio.baogtuan.androidapp.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 吐司提示, *Safe 方法可在任意线程调用
 */
public class ToastUtils {

    /**
     * Bound to the main looper, so posted lambdas run on the UI thread whatever thread posted
     * them.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId) {
        showShort(Utils.getContext().getString(resId));
    }

    public static void showShortSafe(String msg) {
        MAIN.post(() -> showShort(msg));
    }

    public static void showLongSafe(String msg) {
        MAIN.post(() -> show(msg, Toast.LENGTH_LONG));
    }

    public static void toastCustomText(String msg) {
        showShort(msg);
    }

    public static void toastCustomSuccess(String msg) {
        showShort(msg);
    }

    public static void toastCustomError(String msg) {
        showShort(msg);
    }

    private static void show(String msg, int duration) {
        // Null or empty messages are dropped silently.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(Utils.getContext(), msg, duration).show();
        }
    }
}
