/*
 * Response model for the internet-fee packages of one shop. The payload names the shop and lists
 * its packages, each with its prices and amounts as doubles and a newFlag int. select is the only
 * field with a setter, so the client can mark the chosen package on the list it received.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

import java.util.List;

/**
 * 网费套餐列表 返回实体层
 */
public class InternetFeeListRsp extends BaseModel<InternetFeeListRsp.InternetFeeInfoBean> {

    public static class InternetFeeInfoBean {

        private List<InternetFeeInfoSubBean> list;
        private String shopId;
        private String shopName;

        public List<InternetFeeInfoSubBean> getList() {
            return list;
        }

        public String getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }
    }

    public static class InternetFeeInfoSubBean {

        private String commodityId;
        private String activity;
        private double coinPrice;
        private double realPrice;
        private double give;
        private double award;
        private int newFlag;
        /**
         * Starts false on every instance. When one package is chosen, callers must clear the flag
         * on the others themselves, because nothing here keeps the selection to a single package.
         */
        private boolean select;

        public String getCommodityId() {
            return commodityId;
        }

        public String getActivity() {
            return activity;
        }

        public double getCoinPrice() {
            return coinPrice;
        }

        public double getRealPrice() {
            return realPrice;
        }

        public double getGive() {
            return give;
        }

        public double getAward() {
            return award;
        }

        public int getNewFlag() {
            return newFlag;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
