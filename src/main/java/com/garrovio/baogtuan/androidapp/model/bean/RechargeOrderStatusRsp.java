package com.garrovio.baogtuan.androidapp.model.bean;

/**
 * 充值订单状态 返回实体层
 */
public class RechargeOrderStatusRsp extends BaseModel<RechargeOrderStatusRsp.RechargeOrderStatusBean> {

    public static class RechargeOrderStatusBean {
    }
}
