package com.garrovio.baogtuan.androidapp.model.inteface;

/**
 * Model层接口基类
 */

public interface IModel {
    /**
     * 判断是否请求成功
     */
    public boolean isSuccess();

    /**
     * 请求响应码
     */
    public String getCode();

    /**
     * 请求错误信息
     */
    public String getErrorMsg();

}
