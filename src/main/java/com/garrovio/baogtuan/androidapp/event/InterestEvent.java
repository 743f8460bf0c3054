package com.garrovio.baogtuan.androidapp.event;

/**
 * 兴趣标签的选择有变化
 */
public class InterestEvent {
}
