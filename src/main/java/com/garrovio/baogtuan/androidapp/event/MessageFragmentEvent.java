/*
 * Event carrying a sub-page index; the index is not range-checked here.
 */
package com.garrovio.baogtuan.androidapp.event;

/**
 * 消息页切换到第 index 个子页
 */
public class MessageFragmentEvent {

    public int index;

    public MessageFragmentEvent(int index) {
        this.index = index;
    }
}
