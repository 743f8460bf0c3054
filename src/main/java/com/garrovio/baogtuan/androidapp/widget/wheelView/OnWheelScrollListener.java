/*
 * WheelView calls each once per gesture: started when dragging begins, finished after the snap.
 */
package com.garrovio.baogtuan.androidapp.widget.wheelView;

/**
 * Told when a wheel starts being dragged and when it has settled on an item.
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
