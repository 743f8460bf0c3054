/*
 * Wraps the coupon-expiry reply: BaseModel carries one ExpireInfoBean describing a single coupon
 * by id, name, int type, description, related id, gain type code and days to expiry. All fields
 * are private with plain accessors.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

/**
 * 优惠券过期信息 返回
 * user/coupon/expire/info 返回实体
 */
public class ExpireInfoRsp extends BaseModel<ExpireInfoRsp.ExpireInfoBean> {

    /**
     * Non-static inner class, so building one needs an enclosing ExpireInfoRsp.
     */
    public class ExpireInfoBean{
        private String coupon_id;
        private String coupon_name;
        /**
         * Held as an int here, while the other coupon beans hold coupon type as a String.
         */
        private int coupon_type;
        private String des;
        private String relate_id;
        /**
         * Two-character string code; the comment on getGain_type lists its values.
         */
        private String gain_type;//获取窗口
        /**
         * Whole days as an int; 0 until assigned.
         */
        private int expiry_days;//过期天数
        public String getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public void setCoupon_name(String coupon_name) {
            this.coupon_name = coupon_name;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getRelate_id() {
            return relate_id;
        }

        public void setRelate_id(String relate_id) {
            this.relate_id = relate_id;
        }

        public int getCoupon_type() {
            return coupon_type;
        }

        public void setCoupon_type(int coupon_type) {
            this.coupon_type = coupon_type;
        }

        /**
         * 00  门店消费 01  门店充值 10  乐刻（游戏） 11  大乐赛（游戏） 12 app注册 13 分享 20 活动
         */
        public String getGain_type() {
            return gain_type;
        }

        public void setGain_type(String gain_type) {
            this.gain_type = gain_type;
        }

        public int getExpiry_days() {
            return expiry_days;
        }

        public void setExpiry_days(int expiry_days) {
            this.expiry_days = expiry_days;
        }
    }
}
