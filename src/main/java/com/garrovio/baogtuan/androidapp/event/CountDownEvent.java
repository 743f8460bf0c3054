/*
 * Single-value event, one per countdown tick.
 */
package com.garrovio.baogtuan.androidapp.event;

/**
 * 券包倒计时的一次跳动; count 为计时开始以来的秒数
 */
public class CountDownEvent {

    /**
     * A long, so the count cannot overflow in practice.
     */
    public long count;

    public CountDownEvent(long count) {
        this.count = count;
    }
}
