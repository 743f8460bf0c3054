package com.garrovio.baogtuan.androidapp.event;

/**
 * 券包抢购倒计时结束, 通知列表刷新
 */
public class EmptyEvent {
}
