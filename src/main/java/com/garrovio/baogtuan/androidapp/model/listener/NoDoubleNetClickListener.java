/*
 * Drops any click that comes too soon after the last accepted click and passes every other click
 * on to onNoDoubleClick.
 */
package com.garrovio.baogtuan.androidapp.model.listener;

import android.view.View;

import java.util.Calendar;

/**
 * 防两次点击事件的监听器, 用于会发起网络请求的点击 (如弹窗按钮).
 * 与 NoDoubleClickListener 规则相同, 但时间戳独立: 打开弹窗的那次点击不会吞掉弹窗里的第一次点击.
 */
public abstract class NoDoubleNetClickListener implements View.OnClickListener {

    /**
     * static, so all instances share one timestamp: an accepted click on any button using this
     * listener blocks all of them for 600 ms.
     */
    private static long lastClickTime = 0L;

    @Override
    public void onClick(View v) {
        long currentClickTime = Calendar.getInstance().getTimeInMillis();
        // A gap must be over 600 ms: clicks at 1000 and 1500 fire once; 1700 fires, being 700
        // after the last accepted one.
        if (currentClickTime - lastClickTime > 600) {
            lastClickTime = currentClickTime;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
