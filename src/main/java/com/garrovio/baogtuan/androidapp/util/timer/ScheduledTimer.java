/*
 * Repeats a single Runnable on a main-looper handler, so every callback runs on the main thread
 * and the count lives in the times field between ticks.
 */
package com.garrovio.baogtuan.androidapp.util.timer;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程定时器: 延迟 delay 毫秒后每 period 毫秒回调一次 post(次数, 从 1 开始), 第 maxTimes 次之后再过一个 period
 * 回调 post(maxTimes + 1) 与 end, 所以最后一次计数也显示满一个 period
 */
public class ScheduledTimer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ScheduledHandler scheduledHandler;
    private final long delay;
    private final long period;
    private long maxTimes;
    private int times;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            times++;
            scheduledHandler.post(times);
            // The check is strict, so with maxTimes 0 the first tick already reports 1 and ends.
            if (times > maxTimes) {
                scheduledHandler.end();
            } else {
                handler.postDelayed(this, period);
            }
        }
    };

    public ScheduledTimer(ScheduledHandler scheduledHandler, long delay, long period, long maxTimes) {
        this.scheduledHandler = scheduledHandler;
        this.delay = delay;
        this.period = period;
        this.maxTimes = maxTimes;
    }

    public void setMaxTimes(int maxTimes) {
        this.maxTimes = maxTimes;
    }

    public void start() {
        // Removing a pending tick first keeps only one chain running; start alone keeps the count,
        // so the timer resumes where cancel left it, while reStart resets the count to 0.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, delay);
    }

    public void reStart() {
        times = 0;
        start();
    }

    public void cancel() {
        handler.removeCallbacks(tick);
    }
}
