/*
 * Self-typed response: the inner object holds one order header and its coupon lines. OrderBean
 * keeps coinType and status as ints and the price as a double. The line entries keep couponType as
 * a String. None of these codes is interpreted in this class. All fields are read-only and stay
 * null or 0 when the response omits them.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

import java.util.List;

/**
 * 券包订单详情 返回实体层
 */
public class CouponOrderDetailRspBean extends BaseModel<CouponOrderDetailRspBean> {

    private OrderBean order;
    /**
     * Null when the response has no list.
     */
    private List<CouponOrderDetailList> list;

    public OrderBean getOrder() {
        return order;
    }

    public List<CouponOrderDetailList> getList() {
        return list;
    }

    public static class OrderBean {

        private String sellName;
        private String couponPackName;
        private String createTime;
        private String updateTime;
        private int coinType;
        private int status;
        /**
         * A double, so fractional prices are kept as sent.
         */
        private double coinPrice;

        public String getSellName() {
            return sellName;
        }

        public String getCouponPackName() {
            return couponPackName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getCoinType() {
            return coinType;
        }

        public int getStatus() {
            return status;
        }

        public double getCoinPrice() {
            return coinPrice;
        }
    }

    public static class CouponOrderDetailList {

        private String couponName;
        /**
         * A String here, unlike the int type codes in OrderBean.
         */
        private String couponType;
        /**
         * The quantity of this coupon on the line, 0 when absent.
         */
        private int number;

        public String getCouponName() {
            return couponName;
        }

        public String getCouponType() {
            return couponType;
        }

        public int getNumber() {
            return number;
        }
    }
}
