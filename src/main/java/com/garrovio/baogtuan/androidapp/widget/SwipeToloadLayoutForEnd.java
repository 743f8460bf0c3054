/*
 * Defers the end of a load-more on top of SwipeToLoadLayoutNew. setLoadMoreEnd schedules a
 * runnable on a WeakHandler that calls setLoadingMore(false) after 200 ms. Detaching from the
 * window cancels that runnable and sets a flag, so a run that still arrives does nothing.
 */
package com.garrovio.baogtuan.androidapp.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.garrovio.baogtuan.androidapp.util.L;
import com.garrovio.baogtuan.androidapp.widget.banner.WeakHandler;

/**
 * description：到底布局
 */
public class SwipeToloadLayoutForEnd extends SwipeToLoadLayoutNew {
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mIsDistory) {
                return;
            }
            setLoadingMore(false);
        }
    };
    private WeakHandler weakHandler = new WeakHandler();
    private boolean mIsDistory = false;
    public SwipeToloadLayoutForEnd(Context context) {
        this(context,null);
    }

    public SwipeToloadLayoutForEnd(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SwipeToloadLayoutForEnd(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // These run after the superclass constructor, so they replace whatever completion delay
        // and return-scroll duration it set.
        setLoadMoreCompleteDelayDuration(0);
        setSwipingToLoadMoreToDefaultScrollingDuration(1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        weakHandler.removeCallbacks(runnable);
        mIsDistory = true;
    }

    public void setLoadMoreEnd(){
        L.e("swip","=========");
        weakHandler.removeCallbacks(runnable);
        // Removing before posting means repeated calls restart the 200 ms wait, and only one
        // setLoadingMore(false) follows a burst.
        weakHandler.postDelayed(runnable,200);
    }
}
