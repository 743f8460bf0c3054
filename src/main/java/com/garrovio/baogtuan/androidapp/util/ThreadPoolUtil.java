/*
 * Holds a single process-wide scheduled thread pool, created the first time getInstance is called,
 * and add hands runnables to it for immediate execution.
 */
package com.garrovio.baogtuan.androidapp.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class ThreadPoolUtil {

    private ScheduledExecutorService schedulePool = null;

    private ThreadPoolUtil() {
        // The pool size is twice the processor count plus one; for example, 4 cores give 9 core
        // threads.
        schedulePool = Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors() * 2 + 1);
    }

    private static class SingleThread {
        /**
         * The nested holder class creates the instance only when getInstance first touches it.
         */
        private static final ThreadPoolUtil instance = new ThreadPoolUtil();
    }

    /**
     * 返回一个实例
     */
    public static synchronized ThreadPoolUtil getInstance() {
        return SingleThread.instance;
    }

    /**
     * 传入线程
     * @param runnable Runnable线程
     */
    public void add(Runnable runnable) {
        // execute runs the task with no delay; no scheduling features are used.
        schedulePool.execute(runnable);
    }
}
