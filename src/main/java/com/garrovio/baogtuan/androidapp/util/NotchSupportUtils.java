/*
 * Detects whether the device screen has a notch and, if so, lets the activity window draw into the
 * cutout area. A single lazily created instance keeps the detection result in mHasNotch. init runs
 * the detection against an activity, and adaptNotch later reads that flag, so adaptNotch does
 * nothing until init has set it to true. Detection first checks a value cached in shared
 * preferences, then the platform cutout API or a fixed model string, then a brand-specific check
 * chosen from Build.BRAND, and caches the outcome. Reflection failures in the brand checks are
 * caught and leave the result false.
 */
package com.garrovio.baogtuan.androidapp.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class NotchSupportUtils {

    /**
     * Shared instance, created once by getInstance under a class lock.
     */
    private static NotchSupportUtils sInstance;
    private final String TAG = "Notch";
    private Context mContext;
    /**
     * Written only by init and read by adaptNotch; it stays false until init has been called.
     */
    public boolean mHasNotch;
    /**
     * Flag passed to the reflective addHwFlags call in
     * setHuaweiFullScreenWindowLayoutInDisplayCutout.
     */
    private final int FLAG_NOTCH_SUPPORT = 0x00010000;
    /**
     * Used as the entire system UI visibility value in setFullScreenWindowLayoutInDisplayCutout.
     */
    private final int FLAG_NOTCH_SUPPORT_XIAOMI = 0x00000100;
    private static final int VIVO_NOTCH = 32;//是否有刘海屏
    public static final int VIVO_FILLET = 8;//是否有圆角

    private NotchSupportUtils() {
        // Captures the app-wide context once; the Xiaomi, vivo and OPPO checks use its class
        // loader or package manager.
        mContext = Utils.getContext();
    }

    public void init(@NonNull Activity activity) {
        // Must run before adaptNotch. On P and later the decor view must already be attached for
        // the cutout insets to exist.
        mHasNotch = hasNotchInScreen(activity);
    }

    public static NotchSupportUtils getInstance() {
        if (sInstance == null) {
            synchronized (NotchSupportUtils.class) {
                if (sInstance == null) {
                    sInstance = new NotchSupportUtils();
                }
            }
        }
        return sInstance;
    }

    public void adaptNotch(Activity activity) {
        // 有刘海时按品牌分别处理：华为、荣耀走华为接口，其余机型走通用设置
        if (mHasNotch && activity != null) {
            // The switch compares exact strings, so only "Huawei" and "HONOR" take the vendor
            // path; every other brand value, including other spellings, falls through to the
            // default generic setup.
            switch (Build.BRAND) {
                case "Huawei":
                case "HONOR":
                    setHuaweiFullScreenWindowLayoutInDisplayCutout(activity.getWindow());
                    break;
                case "Xiaomi":
                case "xiaomi":
                case "OPPO":
                case "vivo":
                default:
                    setFullScreenWindowLayoutInDisplayCutout(activity.getWindow());
                    break;
            }
        }
    }

    /**
     * 是否有刘海，结果缓存在 display_cutout 中（-1 有，1 无）
     * @param activity
     * @return
     */
    private boolean hasNotchInScreen(Activity activity) {
        // A cached -1 returns true at once. Any other cached value, including 1, falls through and
        // runs detection again, which then rewrites the cache.
        int saveRes = SPUtils.getShareInteger("display_cutout");
        if (saveRes != 0 && saveRes == -1) {
            return true;
        }

        boolean res = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // getRootWindowInsets yields null while the decor view is not attached; res then stays
            // false and the brand checks below decide.
            WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
            if (windowInsets != null) {
                DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                if (displayCutout != null) {
                    List<Rect> rects = displayCutout.getBoundingRects();
                    // Any bounding rectangle counts as a notch, e.g. a single top cutout gives
                    // size 1 and res true.
                    if (rects != null && rects.size() > 0) {
                        res = true;
                    }
                }
            }
        } else {
            // Below P the only generic check is an exact match on one model string.
            res = ("SM-G8870".equals(SystemUtil.getSystemModel()));
        }

        if (!res) {
            // An empty brand returns false without writing the cache, so detection repeats on the
            // next call.
            if (TextUtils.isEmpty(Build.BRAND)) {
                return false;
            } else if (Build.BRAND.equalsIgnoreCase("HUAWEI") || Build.BRAND.equalsIgnoreCase("HONOR")) {
                res = hasNotchInScreenOfHuawei();
            } else if (Build.BRAND.toLowerCase().contains("xiaomi")) {
                res = hasNotchInScreenOfXiaoMi();
            } else if (Build.BRAND.toLowerCase().contains("vivo")) {
                res = hasNotchAtVivo();
            } else if (Build.BRAND.toLowerCase().contains("oppo")) {
                res = hasNotchAtOPPO();
            }
        }
        // Stores -1 for a notch and 1 for none; only -1 is taken as a shortcut on the next call.
        if (res) {
            SPUtils.putShareValue("display_cutout", -1);
        } else {
            SPUtils.putShareValue("display_cutout", 1);
        }
        L.e(TAG, "hasNatch:---" + res);
        return res;
    }

    /**
     * 判断小米设备是否有刘海，反射 android.os.SystemProperties
     * 读取 ro.miui.notch 属性，值为 1 表示有刘海
     *
     * @return
     */
    private boolean hasNotchInScreenOfXiaoMi() {
        boolean ret = false;
        try {
            ClassLoader cl = mContext.getClassLoader();
            Class<?> systemPropertiesClass = cl.loadClass("android.os.SystemProperties");
            Method getMethod = systemPropertiesClass.getMethod("getInt", String.class, int.class);
            // getInt is static, so the class object passed as receiver is ignored. A missing
            // property returns the default 0, which counts as no notch.
            ret = ((Integer) getMethod.invoke(systemPropertiesClass, "ro.miui.notch", 0)).intValue() == 1;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 判断 华为设备是否有刘海，华为刘海判断，反射类
     * com.huawei.android.util.HwNotchSizeUtil::hasNotchInScreen 调用
     *
     * @return
     */
    private boolean hasNotchInScreenOfHuawei() {
        boolean ret = false;
        try {
            ClassLoader cl = mContext.getClassLoader();
            Class<?> hwNotchSizeUtilClass = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = hwNotchSizeUtilClass.getMethod("hasNotchInScreen");
            // The static method's Boolean result is unboxed; any failure is caught below and
            // leaves ret false.
            ret = (boolean) get.invoke(hwNotchSizeUtilClass);
        } catch (ClassNotFoundException e) {
            L.e(TAG, "hasNotchInScreenOfHuawei ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            L.e(TAG, "hasNotchInScreenOfHuawei NoSuchMethodException");
        } catch (Exception e) {
            L.e(TAG, "hasNotchInScreenOfHuawei Exception");
        }
        return ret;
    }

    /**
     * 针对华为设备做的兼容
     * 开启全屏显示 设置允许使用刘海区域
     *
     * @param window
     */
    private void setHuaweiFullScreenWindowLayoutInDisplayCutout(Window window) {
        if (window == null) {
            return;
        }
        // The vendor wrapper is built around the window's own LayoutParams object, and the flag is
        // added through that wrapper.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        try {
            Class<?> layoutParamsExCls = Class.forName("com.huawei.android.view.LayoutParamsEx");
            Constructor con = layoutParamsExCls.getConstructor(WindowManager.LayoutParams.class);
            Object layoutParamsExObj = con.newInstance(layoutParams);
            Method method = layoutParamsExCls.getMethod("addHwFlags", int.class);
            method.invoke(layoutParamsExObj, FLAG_NOTCH_SUPPORT);
        } catch (Exception e) {
            L.e(TAG, "other Exception");
        }
    }

    /**
     * 全面屏适配机型设置
     *
     * @param window
     */
    private void setFullScreenWindowLayoutInDisplayCutout(Window window) {
        // setStatusBarColor needs API 21, so below LOLLIPOP this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            L.e("bugs", "setFullScreenWindowLayoutInDisplayCutout");
            window.setStatusBarColor(Color.BLACK);
            // setSystemUiVisibility replaces every existing visibility flag with this single value
            // rather than adding to them.
            window.getDecorView().setSystemUiVisibility(FLAG_NOTCH_SUPPORT_XIAOMI);
        }
    }

    private boolean hasNotchAtVivo() {
        boolean ret = false;
        try {
            ClassLoader classLoader = mContext.getClassLoader();
            Class<?> FtFeature = classLoader.loadClass("android.util.FtFeature");
            Method method = FtFeature.getMethod("isFeatureSupport", int.class);
            // Queries feature id VIVO_NOTCH through a static method, so the class object serves
            // only as the ignored receiver.
            ret = (boolean) method.invoke(FtFeature, VIVO_NOTCH);
            return ret;
        } catch (ClassNotFoundException e) {
            L.e("hasNotchAtVivo ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            L.e("hasNotchAtVivo NoSuchMethodException");
        } catch (Exception e) {
            L.e("hasNotchAtVivo Exception");
        }
        return ret;
    }

    /**
     * 判断OPPO手机是否具备刘海屏特性
     *
     * @return
     */
    private boolean hasNotchAtOPPO() {
        // Checks for a named system feature through the package manager, so no reflection or
        // exception handling is needed.
        return mContext.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }
}
