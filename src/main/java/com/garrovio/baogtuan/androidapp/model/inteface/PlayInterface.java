/*
 * Callback that reports whether GPS permission was granted.
 */
package com.garrovio.baogtuan.androidapp.model.inteface;

public interface PlayInterface {
    /**
     * 是否允许获取GPS权限
     * @param isGranted
     */
    void gpsPermissionGranted(boolean isGranted);
}
