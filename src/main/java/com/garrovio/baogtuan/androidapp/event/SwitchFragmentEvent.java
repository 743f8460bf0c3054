/*
 * Event carrying a tab index; the constructor applies no range check.
 */
package com.garrovio.baogtuan.androidapp.event;

/**
 * 首页切换到第 index 个 tab
 */
public class SwitchFragmentEvent {

    public int index;

    public SwitchFragmentEvent(int index) {
        this.index = index;
    }
}
