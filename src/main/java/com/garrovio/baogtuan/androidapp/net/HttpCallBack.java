package com.garrovio.baogtuan.androidapp.net;

public interface HttpCallBack {
    /**
     * Result is an untyped Object that the receiver must cast to the expected type.
     */
    void success(Object o);
    /**
     * Failure with the server's message and its return code, kept apart from connectFail for connection errors.
     */
    void fail(String msg,String code);
    void connectFail(String error);
}
