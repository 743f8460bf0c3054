/*
 * Runs onNoDoubleClick only when more than 600 ms have passed since the last accepted click.
 */
package com.garrovio.baogtuan.androidapp.model.listener;

import android.view.View;

import java.util.Calendar;

/**
 * 防两次点击事件的监听器
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    /**
     * Static, so all instances share one window, and a click on any view suppresses clicks on
     * other views.
     */
    private static long lastClickTime = 0l;
    @Override
    public void onClick(View v) {
        long currentClickTime = Calendar.getInstance().getTimeInMillis();
        // Rejected clicks leave lastClickTime unchanged: if one is accepted at 1000, a click at
        // 1500 is dropped and one at 1700 passes.
        if (currentClickTime - lastClickTime > 600) {
            lastClickTime = currentClickTime;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
