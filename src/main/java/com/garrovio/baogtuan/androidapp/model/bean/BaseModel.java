/*
 * Envelope shared by every response: code and errorMsg, plus a generic data payload whose type is
 * set by each subclass.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

import com.garrovio.baogtuan.androidapp.model.inteface.IModel;

import java.io.Serializable;

/**
 * 接口返回实体基类: {"code": "200", "errorMsg": "...", "data": T}
 */
public class BaseModel<T> implements IModel, Serializable {

    public static final String SUCCESS_CODE = "200";

    private String code;
    private String errorMsg;
    private T data;

    @Override
    public boolean isSuccess() {
        // The constant sits on the left, so a null code returns false instead of throwing. Any
        // code other than exactly "200", for example "201" or "200 ", counts as failure.
        return SUCCESS_CODE.equals(code);
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getErrorMsg() {
        return errorMsg;
    }

    public T getData() {
        return data;
    }
}
