/*
 * Describes a welfare index payload. WelfareIndexBean, passed as BaseModel's type argument, holds
 * one RecommendTaskBean, a list of welfareInfoBean, two lists of RecommendGroupBean and three int
 * counters. WelfareIndexBean, RecommendTaskBean and welfareInfoBean are inner (non-static) classes
 * that need an enclosing WelfareIndexRsp to be built by hand, while RecommendGroupBean is static
 * and needs none. Unset fields stay at Java defaults, null for objects and lists and 0 for ints.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

import java.util.List;

public class WelfareIndexRsp extends BaseModel<WelfareIndexRsp.WelfareIndexBean> {

    public class WelfareIndexBean {

        /**
         * Field and accessor names keep their underscores, as in getRecommend_task, so renaming
         * the field also changes the accessor names that callers use.
         */
        private RecommendTaskBean recommend_task;
        private List<welfareInfoBean> welfareList;
        /**
         * Both groups share RecommendGroupBean and are stored as separate lists; each getter
         * returns the stored list itself, not a copy.
         */
        private List<RecommendGroupBean> recommend_group1;
        private List<RecommendGroupBean> recommend_group2;
        /**
         * The three counters are ints that read 0 when absent, so a missing value cannot be told
         * from a real zero.
         */
        private int integral;
        private int toExpireIntegral;
        private int hasIntegral;

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }


        public int getToExpireIntegral() {
            return toExpireIntegral;
        }

        public void setToExpireIntegral(int toExpireIntegral) {
            this.toExpireIntegral = toExpireIntegral;
        }

        public int getHasIntegral() {
            return hasIntegral;
        }

        public void setHasIntegral(int hasIntegral) {
            this.hasIntegral = hasIntegral;
        }

        public RecommendTaskBean getRecommend_task() {
            return recommend_task;
        }

        public void setRecommend_task(RecommendTaskBean recommend_task) {
            this.recommend_task = recommend_task;
        }

        public List<welfareInfoBean> getWelfareList() {
            return welfareList;
        }

        public void setWelfareList(List<welfareInfoBean> welfareList) {
            this.welfareList = welfareList;
        }

        public List<RecommendGroupBean> getRecommend_group1() {
            return recommend_group1;
        }

        public void setRecommend_group1(List<RecommendGroupBean> recommend_group1) {
            this.recommend_group1 = recommend_group1;
        }

        public List<RecommendGroupBean> getRecommend_group2() {
            return recommend_group2;
        }

        public void setRecommend_group2(List<RecommendGroupBean> recommend_group2) {
            this.recommend_group2 = recommend_group2;
        }


    }

    /**
     * Inner class; rewardNumber is an int that reads 0 when absent.
     */
    public class RecommendTaskBean {

        private String id;
        private String type;
        private String name;
        private String img;
        private int rewardNumber;
        private String actionType;
        /**
         * The field name starts with a capital J, while its accessors are getJumpToType and
         * setJumpToType.
         */
        private String JumpToType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getRewardNumber() {
            return rewardNumber;
        }

        public void setRewardNumber(int rewardNumber) {
            this.rewardNumber = rewardNumber;
        }

        public String getActionType() {
            return actionType;
        }

        public void setActionType(String actionType) {
            this.actionType = actionType;
        }

        public String getJumpToType() {
            return JumpToType;
        }

        /**
         * The parameter jumpToType differs from the field JumpToType only in case, so the plain
         * assignment targets the field without needing this.
         */
        public void setJumpToType(String jumpToType) {
            JumpToType = jumpToType;
        }
    }

    /**
     * The lower-case class name is kept as declared, and welfareList in WelfareIndexBean refers to
     * it by that exact name.
     */
    public class welfareInfoBean {

        /**
         * rewardRecordId is also a public field on TaskCenterDataRspBean.TaskBean; the two classes
         * share the name but not a type.
         */
        private String rewardRecordId;
        private String rewardName;
        private int rewardNumber;

        public String getRewardRecordId() {
            return rewardRecordId;
        }

        public void setRewardRecordId(String rewardRecordId) {
            this.rewardRecordId = rewardRecordId;
        }

        public String getRewardName() {
            return rewardName;
        }

        public void setRewardName(String rewardName) {
            this.rewardName = rewardName;
        }

        public int getRewardNumber() {
            return rewardNumber;
        }

        public void setRewardNumber(int rewardNumber) {
            this.rewardNumber = rewardNumber;
        }
    }

    /**
     * Static, unlike the other nested classes here, so an instance can be made without an
     * enclosing WelfareIndexRsp.
     */
    public static class RecommendGroupBean {

        private String commodityId;
        private String images;
        private String title;
        /**
         * coinPrice is a String while coinType is an int, so a price must be parsed before any
         * arithmetic, and an unset coinType reads 0.
         */
        private String coinPrice;
        private int coinType;

        public String getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCoinPrice() {
            return coinPrice;
        }

        public void setCoinPrice(String coinPrice) {
            this.coinPrice = coinPrice;
        }

        public int getCoinType() {
            return coinType;
        }

        public void setCoinType(int coinType) {
            this.coinType = coinType;
        }
    }
}
