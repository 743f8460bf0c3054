/*
 * Reads the default display's metrics and returns them as a float array indexed by position: pixel
 * width, pixel height, density scale, density dpi.
 */
package com.garrovio.baogtuan.androidapp.util.screenutils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 获得实际屏幕状态
 */
public class ActualScreen {

    /**
     * 获得屏幕信息
     * <p>
     * 宽度，高度，逻辑像素密度，dpi
     */
    public static float[] screenInfo(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // From API 17 the real metrics count the whole display including system bars; older
        // versions fall back to the app-usable area.
        if (Build.VERSION.SDK_INT >= 17) {
            manager.getDefaultDisplay().getRealMetrics(metrics);
        } else {
            manager.getDefaultDisplay().getMetrics(metrics);
        }
        return new float[]{metrics.widthPixels, metrics.heightPixels, metrics.density,
                metrics.densityDpi};
    }
}
