/*
 * Response with the user's coupon and card counts as ints, each 0 when the response omits it.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

/**
 * 我的券/卡数量 返回实体层
 */
public class CouponCountRsp extends BaseModel<CouponCountRsp.CountInfo> {

    public static class CountInfo {

        private int coupons;
        private int cards;

        public int getCoupons() {
            return coupons;
        }

        public int getCards() {
            return cards;
        }
    }
}
