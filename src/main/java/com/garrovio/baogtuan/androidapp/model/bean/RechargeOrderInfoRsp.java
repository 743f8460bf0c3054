/*
 * Response model for creating a top-up order. The payload holds the order id and payInfo, both
 * plain strings that callers must interpret for the chosen payment channel.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

/**
 * 充值下单 返回实体层
 */
public class RechargeOrderInfoRsp extends BaseModel<RechargeOrderInfoRsp.RechargeOrderInfoBean> {

    /**
     * orderId: 充值订单号 (intf/pay/verify 用); payInfo: 支付宝的订单串, 或微信支付参数的 JSON
     */
    public static class RechargeOrderInfoBean {

        private String orderId;
        private String payInfo;

        public String getOrderId() {
            return orderId;
        }

        public String getPayInfo() {
            return payInfo;
        }
    }
}
