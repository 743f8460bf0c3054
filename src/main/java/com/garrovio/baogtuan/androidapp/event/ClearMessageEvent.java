package com.garrovio.baogtuan.androidapp.event;

/**
 * 一条消息已读, 未读数需要刷新
 */
public class ClearMessageEvent {
}
