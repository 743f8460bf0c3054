/*
 * Response model for checking a top-up order's state; the payload carries only an int status, read
 * through its getter.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

/**
 * 充值订单状态 返回实体层
 */
public class RechargeOrderStatusRsp extends BaseModel<RechargeOrderStatusRsp.RechargeOrderStatusBean> {

    /**
     * status: 0 未支付, 1 已支付
     */
    public static class RechargeOrderStatusBean {

        private int status;

        public int getStatus() {
            return status;
        }
    }
}
