/*
 * Application entry point. It publishes itself as a static singleton, tracks live activities
 * through its own lifecycle callbacks, and starts the third-party SDKs. onCreate always sets the
 * image directory, initializes ARouter and pre-initializes Umeng. The full SDK setup in initSDK
 * runs at startup only when the privacy flag is already stored; otherwise it must be called later.
 * store lists live activities in creation order, so its top is the current activity, and
 * activityVisibleCount counts activities that have started but not stopped.
 */
package com.garrovio.baogtuan.androidapp.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrovio.baogtuan.androidapp.config.Globals;
import com.garrovio.baogtuan.androidapp.net.HttpUtil;
import com.garrovio.baogtuan.androidapp.util.AppUtils;
import com.garrovio.baogtuan.androidapp.util.SPUtils;
import com.umeng.commonsdk.UMConfigure;

import java.util.Stack;

/**
 * 应用入口: 记录存活的界面, 同意隐私政策后初始化各 SDK
 */
public class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Null until onCreate runs; afterwards it points at this single application object.
     */
    private static BaseApplication instance;

    /** 存活的界面, 按创建顺序 */
    public Stack<Activity> store = new Stack<>();
    /** 可见界面的个数 */
    public int activityVisibleCount;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any other step, so getInstance already works for the rest of startup.
        instance = this;
        // Falls back to internal cache storage when getExternalCacheDir returns null, for example
        // when external storage is unavailable.
        Globals.IMG_PATH = getExternalCacheDir() != null ? getExternalCacheDir().getPath() : getCacheDir().getPath();
        // Registered during onCreate, so the first activity's creation is also recorded in store.
        registerActivityLifecycleCallbacks(this);
        ARouter.init(this);
        // Only a pre-initialization; the full UMConfigure.init call is made in initSDK.
        UMConfigure.preInit(this, null, AppUtils.getChannel());
        // 已同意过隐私政策
        if (SPUtils.getShareBoolean("privacy_dialog_show_flag", false)) {
            initSDK();
        }
    }

    /**
     * 同意隐私政策后调用
     */
    public void initSDK() {
        HttpUtil.getInstance().initUUID();
        UMConfigure.init(this, null, AppUtils.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    public Activity getCurActivity() {
        // Returns the newest activity that has not been destroyed, or null when there is none.
        // Example: A and B are created, then B is destroyed, so this returns A.
        return store.isEmpty() ? null : store.lastElement();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Pushed on creation rather than on resume, so an activity counts as current from the
        // moment it is created.
        store.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Paired with the decrement in onActivityStopped; a value of 0 means no activity of this
        // app is visible.
        activityVisibleCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityVisibleCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removes the first matching entry; an activity not in the stack leaves it unchanged.
        store.remove(activity);
    }
}
