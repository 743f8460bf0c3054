/*
 * Wraps an Android Handler and keeps a map from each caller's runnable to one wrapper, so posting
 * and removing always address the same queued object.
 */
package com.garrovio.baogtuan.androidapp.widget.banner;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Handler that holds posted runnables weakly: the message queue only keeps a weak link, and the
 * runnables stay alive through this object. Once the owner of this handler is gone, a pending
 * runnable is collected with it and never runs.
 */
public class WeakHandler {

    /**
     * Bound to the looper of the thread that creates this object, so it must be built on a thread
     * that has one, such as the main thread.
     */
    private final Handler mHandler = new Handler(Looper.myLooper());
    private final Map<Runnable, WeakRunnable> mRunnables = new HashMap<>();

    public boolean postDelayed(Runnable r, long delayMillis) {
        // Reposting the same runnable reuses its wrapper, so one removeCallbacks call clears every
        // pending post of it.
        WeakRunnable weak = mRunnables.get(r);
        if (weak == null) {
            weak = new WeakRunnable(r);
            mRunnables.put(r, weak);
        }
        return mHandler.postDelayed(weak, delayMillis);
    }

    public void removeCallbacks(Runnable r) {
        // The wrapper is dropped from the map here; a later post creates a new one.
        WeakRunnable weak = mRunnables.remove(r);
        if (weak != null) {
            mHandler.removeCallbacks(weak);
        }
    }

    private static class WeakRunnable implements Runnable {
        private final WeakReference<Runnable> mDelegate;

        WeakRunnable(Runnable delegate) {
            mDelegate = new WeakReference<>(delegate);
        }

        @Override
        public void run() {
            Runnable delegate = mDelegate.get();
            if (delegate != null) {
                delegate.run();
            }
        }
    }
}
