/*
 * Response model for one coupon pack's details, with a payload that groups three parts.
 * CouponPackBean gives the pack's name, rule text, price, number and sellNumber. RecommendBean
 * gives the offer's price, its channel, its balanceTime and its limitNumber. ListDetailBean gives
 * each coupon inside the pack with its name, type, count and expiryDay.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

import java.util.List;

/**
 * 券包详情 返回实体层
 */
public class SaveMoneyDetailRsp extends BaseModel<SaveMoneyDetailRsp.SaveMoneyDetailBean> {

    public static class SaveMoneyDetailBean {

        private CouponPackBean couponPack;
        /**
         * Null when the response omits the offer, so callers must check it before reading channel,
         * price or balanceTime.
         */
        private RecommendBean recommend;
        /**
         * Null when the response omits it; callers that loop over the coupons must check for that
         * first.
         */
        private List<ListDetailBean> listDetail;

        public CouponPackBean getCouponPack() {
            return couponPack;
        }

        public RecommendBean getRecommend() {
            return recommend;
        }

        public List<ListDetailBean> getListDetail() {
            return listDetail;
        }
    }

    public static class CouponPackBean {

        private String couponPackName;
        private String couponPackRule;
        private double price;
        private int number;
        private int sellNumber;

        public String getCouponPackName() {
            return couponPackName;
        }

        public String getCouponPackRule() {
            return couponPackRule;
        }

        public double getPrice() {
            return price;
        }

        public int getNumber() {
            return number;
        }

        public int getSellNumber() {
            return sellNumber;
        }
    }

    /**
     * channel 3 抢购 (balanceTime 为剩余秒数), 4 秒杀
     */
    public static class RecommendBean {

        private double price;
        private int channel;
        /**
         * Counted in seconds, so 125 shows as a countdown of 2 min 5 s; an int of seconds is large
         * enough for any countdown.
         */
        private int balanceTime;
        private int limitNumber;

        public double getPrice() {
            return price;
        }

        public int getChannel() {
            return channel;
        }

        public int getBalanceTime() {
            return balanceTime;
        }

        public int getLimitNumber() {
            return limitNumber;
        }
    }

    public static class ListDetailBean {

        private String couponName;
        private String couponType;
        private int number;
        private int expiryDay;

        public String getCouponName() {
            return couponName;
        }

        public String getCouponType() {
            return couponType;
        }

        public int getNumber() {
            return number;
        }

        public int getExpiryDay() {
            return expiryDay;
        }
    }
}
