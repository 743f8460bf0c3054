/*
 * Throttles a task: execute returns true at most once per interval milliseconds of uptime and
 * restarts the window on each true. With startTime 0 the first call passes once uptime exceeds
 * interval. For example, with interval 500 and the last true at 1000, a call at 1400 gives false
 * and one at 1501 gives true.
 */
package com.garrovio.baogtuan.androidapp.util.timer;

import android.os.SystemClock;

/**
 * 判断任务可执行
 */
public class TaskTimeExecute {

    int interval;
    long startTime;

    public TaskTimeExecute(int interval) {
        this.interval = interval;
    }

    /**
     * 是否可以执行任务（根据最后一次执行时间记算）
     *
     * @return true 可以执行
     */
    public boolean execute() {
        long goTime = SystemClock.uptimeMillis() - startTime;
        if (goTime > interval) {
            startTime = SystemClock.uptimeMillis();
            return true;
        }
        return false;
    }

}
