/*
 * Process-wide singleton that records open activities through addActivity and removeActivity.
 * exitApp finishes every recorded activity and then kills the process.
 */
package com.garrovio.baogtuan.androidapp.util;

import android.app.Activity;
import android.os.Process;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 界面栈管理, exitApp 关闭所有界面并退出进程
 */
public class ActivityManager {

    private static final ActivityManager INSTANCE = new ActivityManager();
    private final Stack<Activity> activities = new Stack<>();

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        // Nothing stops the same activity from being added twice; removeActivity removes only the
        // first matching entry.
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void exitApp() {
        // The loop runs over a copy, so the stack can change while activities finish without
        // breaking the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
        // The process is killed right after finish is requested, so nothing that runs later in the
        // app is reached.
        Process.killProcess(Process.myPid());
    }
}
