/*
 * Immutable event holding one WeChat pay result code, read only through getErrorCode.
 */
package com.garrovio.baogtuan.androidapp.event;

/**
 * 微信支付结果; errorCode 为微信返回的 errCode, 0 表示成功
 */
public class WXPayEvent {

    private int errorCode;

    public WXPayEvent(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
