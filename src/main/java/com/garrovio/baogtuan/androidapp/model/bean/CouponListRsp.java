/*
 * Models a paged coupon list reply: BaseModel carries a CouponListInfoBean with the entries, a
 * total count and a page count. Each CouponListInfoBeanInfoSubBean keeps a coupon's rule text,
 * name, type and gain codes as strings, a status and days-to-expiry as ints, and an isSelect flag
 * changed through setSelect.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

import java.util.List;

/**
 * 优惠券列表 返回实体
 */
public class CouponListRsp extends BaseModel<CouponListRsp.CouponListInfoBean> {

    /**
     * Non-static inner class, so it needs an enclosing CouponListRsp instance, while the entry
     * class below is static.
     */
    public class CouponListInfoBean{
        private List<CouponListInfoBeanInfoSubBean> list;
        /**
         * Kept apart from list; nothing here checks it against list.size().
         */
        private int count;
        private int pageCount;

        public List<CouponListInfoBeanInfoSubBean> getList() {
            return list;
        }

        public void setList(List<CouponListInfoBeanInfoSubBean> list) {
            this.list = list;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }
    }

    /**
     * Static nested class: entries can be built without any CouponListRsp instance.
     */
    public static class CouponListInfoBeanInfoSubBean {
        private String couponRule;
        private String couponName;
        private String couponType;
        private String gainType;
        private String relateId;
        private String expiryDate;
        /**
         * Boolean defaulting to false; isSelect and setSelect read and write it.
         */
        private boolean isSelect;
        private int status;
        /**
         * Days left before expiry as an int, kept alongside the expiryDate string; 0 until
         * assigned.
         */
        private int expiryDays;

        public int getExpiryDays() {
            return expiryDays;
        }

        public void setExpiryDays(int expiryDays) {
            this.expiryDays = expiryDays;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public void setExpiryDate(String expiryDate) {
            this.expiryDate = expiryDate;
        }

        public String getCouponRule() {
            return couponRule;
        }

        public void setCouponRule(String couponRule) {
            this.couponRule = couponRule;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCouponType() {
            return couponType;
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType;
        }

        public String getGainType() {
            return gainType;
        }

        public void setGainType(String gainType) {
            this.gainType = gainType;
        }

        public String getRelateId() {
            return relateId;
        }

        public void setRelateId(String relateId) {
            this.relateId = relateId;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
