/*
 * Wraps one content view and lets a rightward drag that starts near the left edge slide it
 * sideways. onInterceptTouchEvent decides whether a drag starts; onTouchEvent moves the content
 * and, on release, either reports onClosed or animates the content back. The scroll-state listener
 * hears true on every move and false on release.
 */
package com.garrovio.baogtuan.androidapp.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 手势关闭容器: 从左边缘向右拖动内容, 松手时超过宽度的 1/(scale+1) 即关闭界面, 否则回弹
 */
public class MyGestureView extends FrameLayout {

    /**
     * Width of the edge zone in dp; touches that start farther right are left to the children.
     */
    private static final int EDGE_DP = 24;

    private View content;
    private MyGestureViewChanged changed;
    private MyGestureViewScrollStateChanged scrollStateChanged;
    /**
     * Divisor of the close threshold; 1 means half the width.
     */
    private int scale = 1;
    private float downX;
    private boolean dragging;

    public MyGestureView(Context context) {
        super(context);
    }

    public void setMyGestureViewChanged(MyGestureViewChanged changed) {
        this.changed = changed;
    }

    public void setMyGestureViewScrollStateChanged(MyGestureViewScrollStateChanged scrollStateChanged) {
        this.scrollStateChanged = scrollStateChanged;
    }

    public void addOneView(View view, boolean shadow) {
        content = view;
        if (shadow) {
            // Black at 0x66 alpha dims whatever is behind the container.
            setBackgroundColor(Color.argb(0x66, 0, 0, 0));
        }
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAsGestureViewScale(int scale) {
        this.scale = Math.max(1, scale);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            // Decided once per gesture on touch-down, e.g. at density 3 the zone is the leftmost
            // 72 px.
            dragging = downX < EDGE_DP * getResources().getDisplayMetrics().density;
        }
        // Only a move to the right of the down point is taken from the children; taps and other
        // drags still reach them.
        return dragging && ev.getAction() == MotionEvent.ACTION_MOVE && ev.getX() > downX;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging || content == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                setScrolling(true);
                // Negative offsets clamp to 0 so the content cannot move past the left edge.
                content.setTranslationX(Math.max(0, ev.getX() - downX));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                setScrolling(false);
                // E.g. a width of 1080 with scale 2 closes past 360 px; with no listener the
                // content always springs back.
                if (content.getTranslationX() > getWidth() / (scale + 1f) && changed != null) {
                    changed.onClosed();
                } else {
                    content.animate().translationX(0).start();
                }
                return true;
            default:
                return true;
        }
    }

    private void setScrolling(boolean scrolling) {
        if (scrollStateChanged != null) {
            scrollStateChanged.onScrollStateChanged(scrolling);
        }
    }

    public interface MyGestureViewChanged {
        void onClosed();
    }

    public interface MyGestureViewScrollStateChanged {
        void onScrollStateChanged(boolean scrolling);
    }
}
