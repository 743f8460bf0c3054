/*
 * Immutable event pairing a tab index with its badge text. The fields are private with getters
 * only, so receivers cannot change them.
 */
package com.garrovio.baogtuan.androidapp.event;

/**
 * 首页第 index 个 tab 的角标文字 (infoMsg 为空则不显示)
 */
public class UnReadInfoEvent {

    private int index;
    private String infoMsg;

    public UnReadInfoEvent(int index, String infoMsg) {
        this.index = index;
        this.infoMsg = infoMsg;
    }

    public int getIndex() {
        return index;
    }

    public String getInfoMsg() {
        return infoMsg;
    }
}
