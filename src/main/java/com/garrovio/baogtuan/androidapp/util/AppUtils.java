/*
 * Static helpers shared by the app. Login state depends only on whether a token is stored under
 * TOKEN_KEY through SPUtils, and the cached user is JSON stored under "user_info". The class also
 * reports build and device identifiers and compares dotted version strings. It suppresses repeated
 * taps with one shared timestamp, opens the web screen, and applies status bar styles.
 */
package com.garrovio.baogtuan.androidapp.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.garrovio.baogtuan.androidapp.BuildConfig;
import com.garrovio.baogtuan.androidapp.model.bean.AuthCodeLoginRsp;
import com.garrovio.baogtuan.androidapp.ui.activity.WebViewActivity;
import com.google.gson.Gson;

import java.util.UUID;

/**
 * 应用信息, 登录状态与通用跳转
 */
public class AppUtils {

    /** 登录令牌的存储键, 退出登录时 AppSetActivity 删除它 */
    private static final String TOKEN_KEY = "user_token";
    /**
     * A single timestamp shared by every caller of isFastClick, so a tap on one button can mark a
     * tap on another as fast.
     */
    private static long lastClickTime;

    public static String getCacheToken() {
        return SPUtils.getShareString(TOKEN_KEY);
    }

    public static void refreshToken(String token) {
        SPUtils.putShareValue(TOKEN_KEY, token);
    }

    public static boolean isLogin() {
        // A missing or empty token counts as logged out; the token's validity is not checked here.
        return !TextUtils.isEmpty(getCacheToken());
    }

    /** 缓存在 "user_info" 的当前用户, 未登录为 null */
    public static AuthCodeLoginRsp.UserInfo getCurrentUser() {
        String json = SPUtils.getShareString("user_info");
        // The JSON is parsed on every call, so each caller gets its own object, and changes to it
        // are not saved back.
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, AuthCodeLoginRsp.UserInfo.class);
    }

    public static String createNewLoginTag() {
        return UUID.randomUUID().toString();
    }

    public static String getAppVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    public static String getChannel() {
        return BuildConfig.FLAVOR;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidID() {
        String id = Settings.Secure.getString(Utils.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null system value becomes an empty string, so callers never receive null.
        return id == null ? "" : id;
    }

    /** 系统不再向应用提供 IMEI, 以 Android ID 代替 */
    public static String getImei() {
        return getAndroidID();
    }

    /** 比较版本号 1.2.1 与 1.10.0: 前者小返回负数, 相等返回 0 */
    public static int compareVersion(String v1, String v2) {
        String[] a = v1.split("\\.");
        String[] b = v2.split("\\.");
        // Parts are compared as integers, and a missing part counts as 0. For example, 1.2.1
        // against 1.10.0 gives -1 because 2 < 10, and 1.2 against 1.2.0 gives 0. A part that is
        // not a number throws NumberFormatException.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    /** 600 毫秒内的第二次点击返回 true */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // The first call after launch compares against 0 and returns false. Every call moves the
        // timestamp, so steady taps 500 ms apart all return true after the first one.
        boolean fast = now - lastClickTime < 600;
        lastClickTime = now;
        return fast;
    }

    public static boolean isApkInstalled(String packageName) {
        try {
            // Flag 0 asks only for basic package info; NameNotFoundException is the only way "not
            // installed" is detected.
            Utils.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void jump2WebActivity(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // The URL goes in the "WEB_URL" extra, so WebViewActivity must read that key.
        intent.putExtra("WEB_URL", url);
        context.startActivity(intent);
    }

    public static void setClipboardContent(Context context, String content) {
        Utils.copyContentToClipboard(context, content);
    }

    /** 对战房间状态 */
    public static String getFightStatusStr(int status) {
        switch (status) {
            // Every value other than 0, 1 or 2, negative ones included, is shown as finished.
            case 0:
                return "报名中";
            case 1:
                return "待开赛";
            case 2:
                return "比赛中";
            default:
                return "已结束";
        }
    }

    /** 状态栏浅色背景深色文字; 网页界面保持默认 */
    public static void setSystemBarColor(Activity activity, boolean isWeb) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The status bar is made transparent for both kinds of screen, but only non-web screens
        // draw under it with dark icons.
        window.setStatusBarColor(Color.TRANSPARENT);
        if (!isWeb) {
            // LAYOUT_FULLSCREEN lets the content extend under the status bar, and LIGHT_STATUS_BAR
            // switches the icons to dark for a light background.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** 内容延伸到状态栏下, 状态栏为给定颜色 */
    public static void setSystemBarColorFullScreen(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
