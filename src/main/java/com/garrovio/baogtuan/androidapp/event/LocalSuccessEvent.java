package com.garrovio.baogtuan.androidapp.event;

/**
 * 定位成功并拿到了首页门店
 */
public class LocalSuccessEvent {
}
