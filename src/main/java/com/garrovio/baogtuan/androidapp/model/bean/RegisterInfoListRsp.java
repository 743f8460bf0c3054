/*
 * Describes a payload whose RegisterInfoBean wraps one list of RegisterInfoBeanSubBean entries,
 * and passes RegisterInfoBean as BaseModel's type argument. Both nested classes are inner
 * (non-static), so building one by hand needs an enclosing RegisterInfoListRsp instance.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

import java.util.List;

public class RegisterInfoListRsp extends BaseModel<RegisterInfoListRsp.RegisterInfoBean> {

    public class RegisterInfoBean {
        private List<RegisterInfoBeanSubBean> list;

        public List<RegisterInfoBeanSubBean> getList() {
            return list;
        }

        public void setList(List<RegisterInfoBeanSubBean> list) {
            this.list = list;
        }
    }

    public class RegisterInfoBeanSubBean {

        /**
         * coinType and price are primitives, so absent values read as 0 and 0.0, while the four
         * strings read as null.
         */
        private int coinType;
        private String couponname;
        private String coupontype;
        private String gaintype;
        /**
         * price is a double, unlike the String coinPrice of WelfareIndexRsp.RecommendGroupBean, so
         * it can carry binary rounding error when added or compared.
         */
        private double price;
        private String relateId;

        public int getCoinType() {
            return coinType;
        }

        public void setCoinType(int coinType) {
            this.coinType = coinType;
        }

        public String getCouponname() {
            return couponname;
        }

        public void setCouponname(String couponname) {
            this.couponname = couponname;
        }

        public String getCoupontype() {
            return coupontype;
        }

        public void setCoupontype(String coupontype) {
            this.coupontype = coupontype;
        }

        public String getGaintype() {
            return gaintype;
        }

        public void setGaintype(String gaintype) {
            this.gaintype = gaintype;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getRelateId() {
            return relateId;
        }

        public void setRelateId(String relateId) {
            this.relateId = relateId;
        }
    }
}
