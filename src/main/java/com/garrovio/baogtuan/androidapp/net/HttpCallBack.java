package com.garrovio.baogtuan.androidapp.net;

public interface HttpCallBack {
    /**
     * Result is an untyped Object that the receiver must cast to the expected type.
     */
    void success(Object o);
    /**
     * Failure with a type and message, kept apart from connectFail for connection errors.
     */
    void fail(String type,String message);
    void connectFail(String error);
}
