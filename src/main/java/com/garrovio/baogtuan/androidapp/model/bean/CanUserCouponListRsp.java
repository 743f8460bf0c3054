/*
 * Models the reply listing coupons a user can apply: BaseModel carries a CanUserCouponInfoBean,
 * which holds an info string and a list of CanUserCouponInfoSubBean entries. Each entry keeps its
 * raw coupon fields plus an isSelect flag, and getDiscountAmount turns an entry into an amount
 * according to its coupon_type.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 获取可使用优惠券 列表 返回实体 结构为 CanUserCouponInfoBean 和 CanUserCouponInfoSubBean
 */
public class CanUserCouponListRsp extends BaseModel<CanUserCouponListRsp.CanUserCouponInfoBean> {
    /**
     * Body of the reply; list holds the coupon entries and info is a free string carried alongside
     * them.
     */
    public class CanUserCouponInfoBean implements Serializable {
        private String info;
        private List<CanUserCouponInfoSubBean> list;

        public List<CanUserCouponInfoSubBean> getList() {
            return list;
        }

        public void setList(List<CanUserCouponInfoSubBean> list) {
            this.list = list;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }

    public class CanUserCouponInfoSubBean implements Serializable {
        private String record_id;
        private String expiry_date;
        private String coupon_name;
        private String coupon_type;
        private String gain_type;
        /**
         * Used only in getDiscountAmount's fallback branch, as a multiplier of max.
         */
        private double discount;
        private double achieve;
        private double reduction;
        private double give;
        /**
         * Defaults to false; read through isSelect and written through setSelect, and nothing else
         * in this class changes it.
         */
        private boolean isSelect;

        public double getGive() {
            return give;
        }

        public void setGive(double give) {
            this.give = give;
        }

        /**
         * Picks the amount by coupon_type: "0" returns achieve and "1" returns reduction as
         * stored, ignoring max; any other type returns discount times max, e.g. discount 0.8 with
         * max 50 gives 40.0. coupon_type must be non-null before calling, since equals is invoked
         * on it.
         */
        public double getDiscountAmount(double max) {
            if (getCoupon_type().equals("0")) {
                return getAchieve();
            } else if (getCoupon_type().equals("1")) {
                return getReduction();
            } else {
                return getDiscount() * max;
            }
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public String getExpiry_date() {
            return expiry_date;
        }

        public void setExpiry_date(String expiry_date) {
            this.expiry_date = expiry_date;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public void setCoupon_name(String coupon_name) {
            this.coupon_name = coupon_name;
        }

        public String getCoupon_type() {
            return coupon_type;
        }

        public void setCoupon_type(String coupon_type) {
            this.coupon_type = coupon_type;
        }

        public String getGain_type() {
            return gain_type;
        }

        public void setGain_type(String gain_type) {
            this.gain_type = gain_type;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public double getAchieve() {
            return achieve;
        }

        public void setAchieve(double achieve) {
            this.achieve = achieve;
        }

        public double getReduction() {
            return reduction;
        }

        public void setReduction(double reduction) {
            this.reduction = reduction;
        }
    }
}
