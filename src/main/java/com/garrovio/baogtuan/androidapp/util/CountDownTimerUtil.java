/*
 * Process-wide one-second ticker on the main looper. startTimer resets curTime and schedules the
 * first tick one second later. Each tick increments curTime, posts a CountDownEvent with the new
 * value and reschedules itself, until cancelTimer removes it.
 */
package com.garrovio.baogtuan.androidapp.util;

import android.os.Handler;
import android.os.Looper;

import com.garrovio.baogtuan.androidapp.event.CountDownEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 全局秒计时：startTimer 后每秒 curTime 加一并发送 CountDownEvent(curTime)，
 * 列表和详情页用它刷新各自的倒计时
 */
public class CountDownTimerUtil {

    /**
     * 计时开始后走过的秒数
     */
    public static long curTime;

    /**
     * Ticks run on the main thread, so EventBus posts from the main thread and curTime is only
     * written there.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private static final Runnable tick = new Runnable() {
        @Override
        public void run() {
            curTime++;
            EventBus.getDefault().post(new CountDownEvent(curTime));
            // Rescheduling after each run means delays add up, so ticks can drift slightly later
            // than exact seconds.
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * 从 0 开始计时，已在计时则重新开始
     */
    public static void startTimer() {
        // Removing any pending tick first stops a restart from running two chains at double speed.
        handler.removeCallbacks(tick);
        curTime = 0;
        // The first event arrives after one second and carries 1.
        handler.postDelayed(tick, 1000);
    }

    public static void cancelTimer() {
        // curTime keeps its last value after cancelling; only startTimer resets it.
        handler.removeCallbacks(tick);
    }
}
