/*
 * Fills the shared Flags longitude and latitude from the newest last-known fix among the enabled
 * location providers. This happens once, when the singleton is first created. No location updates
 * are requested. With no location permission, or no fix, the values are left untouched.
 */
package com.garrovio.baogtuan.androidapp.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.garrovio.baogtuan.androidapp.config.Flags;

/**
 * 定位工具：创建时读取系统最近一次的定位结果，写入 Flags 的经纬度。
 * 没有定位权限时什么也不做（权限由 MainActivity 申请）
 */
public class LocationUtil {

    private static LocationUtil instance;

    private LocationUtil(Context context) {
        // The application context is used, so the instance does not keep the calling activity
        // alive.
        readLastKnownLocation(context.getApplicationContext());
    }

    public static LocationUtil getInstance(Context context) {
        // Later calls reuse the instance, so the location is read only on the first call, even if
        // permission is granted afterwards.
        if (instance == null) {
            instance = new LocationUtil(context);
        }
        return instance;
    }

    private void readLastKnownLocation(Context context) {
        // Either the fine or the coarse permission is enough; the check stops only when both are
        // missing.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        // 取各个可用定位源中最新的一次定位
        Location best = null;
        // Only enabled providers are asked. Ties in time keep the fix found first.
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        if (best != null) {
            // Coordinates are stored as decimal text, for example "116.4".
            Flags.getInstance().longitude = Double.toString(best.getLongitude());
            Flags.getInstance().latitude = Double.toString(best.getLatitude());
        }
    }
}
