package com.garrovio.baogtuan.androidapp.event;

/**
 * 实名认证成功
 */
public class AuthRelNameEvent {
}
