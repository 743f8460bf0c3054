/*
 * Response model for placing an order; it carries only the new orderId.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

/**
 * 下单 返回实体层
 */
public class OrderIdRsp extends BaseModel<OrderIdRsp> {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
