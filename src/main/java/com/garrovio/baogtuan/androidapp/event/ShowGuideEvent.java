/*
 * Event carrying a guide index; the constructor applies no range check.
 */
package com.garrovio.baogtuan.androidapp.event;

/**
 * 首页显示第 index 个引导
 */
public class ShowGuideEvent {

    public int index;

    public ShowGuideEvent(int index) {
        this.index = index;
    }
}
