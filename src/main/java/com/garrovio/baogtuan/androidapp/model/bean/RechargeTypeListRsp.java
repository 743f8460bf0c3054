/*
 * Response model for the payment methods. Unlike most models here, its payload is a bare List of
 * items, each with a payCode, a display name and an icon.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

import java.util.List;

/**
 * 支付方式列表 返回实体层
 */
public class RechargeTypeListRsp extends BaseModel<List<RechargeTypeListRsp.RechargeTypeItemBean>> {

    public static class RechargeTypeItemBean {

        private String payCode;
        private String payName;
        private String icon;

        public String getPayCode() {
            return payCode;
        }

        public String getPayName() {
            return payName;
        }

        public String getIcon() {
            return icon;
        }
    }
}
