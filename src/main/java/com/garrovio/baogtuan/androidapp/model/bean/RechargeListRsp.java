/*
 * Response model for the coin top-up amounts. Each option has a title, a realPrice string, a
 * description, a give amount and an isDefault int. selected is the only field with a setter and
 * serves as the client's choice marker.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

import java.util.List;

/**
 * 团币充值金额列表 返回实体层
 */
public class RechargeListRsp extends BaseModel<RechargeListRsp.RechargeListBean> {

    public static class RechargeListBean {

        private List<RechargeItemBean> list;

        public List<RechargeItemBean> getList() {
            return list;
        }
    }

    public static class RechargeItemBean {

        private String recordId;
        private String title;
        /**
         * A String, unlike the double prices in the other models, so it must be parsed before any
         * arithmetic.
         */
        private String realPrice;
        private String description;
        private int isDefault;
        private double give;
        /**
         * Starts false whatever isDefault holds; nothing in this class links the two, so callers
         * preselect the default option themselves.
         */
        private boolean selected;

        public String getRecordId() {
            return recordId;
        }

        public String getTitle() {
            return title;
        }

        public String getRealPrice() {
            return realPrice;
        }

        public String getDescription() {
            return description;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public double getGive() {
            return give;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
