/*
 * Returns the device model string reported by android.os.Build.
 */
package com.garrovio.baogtuan.androidapp.util;

import android.os.Build;

/**
 * 系统信息
 */
public class SystemUtil {

    /**
     * 手机型号，如 "SM-G8870"
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }
}
