/*
 * Holds the text of one help page for an event, read through getContent.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

/**
 * 赛事帮助说明, 每条一页
 */
public class GameHelperBean {

    private String content;

    public String getContent() {
        return content;
    }
}
