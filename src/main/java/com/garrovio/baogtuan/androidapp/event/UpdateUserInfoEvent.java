package com.garrovio.baogtuan.androidapp.event;

/**
 * 用户信息 (余额/积分/支付密码等) 有变化, 需要重新拉取
 */
public class UpdateUserInfoEvent {
}
