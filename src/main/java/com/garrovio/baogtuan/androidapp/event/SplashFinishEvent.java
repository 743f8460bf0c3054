package com.garrovio.baogtuan.androidapp.event;

/**
 * 关闭开屏页
 */
public class SplashFinishEvent {
}
