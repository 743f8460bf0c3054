/*
 * Tracks each gesture from its down point and, once it proves horizontal, stops intercepting for
 * the rest of that gesture; vertical gestures and short moves are still judged by
 * SwipeRefreshLayout.
 */
package com.garrovio.baogtuan.androidapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout that leaves sideways drags to its content, so a banner or pager inside can
 * be swiped without the pull-to-refresh taking the gesture.
 */
public class ViewPagerSwipeRefreshLayout extends SwipeRefreshLayout {

    private final int touchSlop;
    private float startX;
    private float startY;
    private boolean isHorizontalDrag;

    public ViewPagerSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public ViewPagerSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The distance in pixels a finger must move before it counts as a drag, taken from the
        // platform view configuration.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                isHorizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once classed as horizontal, the gesture stays with the child even if it later
                // turns vertical.
                if (isHorizontalDrag) {
                    return false;
                }
                float distanceX = Math.abs(ev.getX() - startX);
                float distanceY = Math.abs(ev.getY() - startY);
                // Horizontal needs a move of more than the touch slop and more than the vertical
                // distance, e.g. with slop 24, 30 across and 10 down is horizontal but 30 across
                // and 40 down is not.
                if (distanceX > touchSlop && distanceX > distanceY) {
                    isHorizontalDrag = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isHorizontalDrag = false;
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
