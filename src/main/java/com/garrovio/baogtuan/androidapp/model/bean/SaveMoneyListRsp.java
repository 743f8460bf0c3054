/*
 * Response model for the coupon pack list. Each item carries the pack id and name, a channel int,
 * the timeLeft countdown, and two prices as doubles, sellPrice and price.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

import java.util.List;

/**
 * 券包列表 返回实体层
 */
public class SaveMoneyListRsp extends BaseModel<SaveMoneyListRsp.SaveMoneyListInfoBean> {

    public static class SaveMoneyListInfoBean {

        private List<SaveMoneyListInfoSubBean> list;

        public List<SaveMoneyListInfoSubBean> getList() {
            return list;
        }
    }

    /**
     * timeLeft: 距开抢的秒数
     */
    public static class SaveMoneyListInfoSubBean {

        private String couponPackId;
        private String couponPackName;
        private int channel;
        /**
         * Counted in seconds, so 3725 splits into 1 h 2 min 5 s when shown as a countdown.
         */
        private int timeLeft;
        private double sellPrice;
        private double price;

        public String getCouponPackId() {
            return couponPackId;
        }

        public String getCouponPackName() {
            return couponPackName;
        }

        public int getChannel() {
            return channel;
        }

        public int getTimeLeft() {
            return timeLeft;
        }

        public double getSellPrice() {
            return sellPrice;
        }

        public double getPrice() {
            return price;
        }
    }
}
