/*
 * Holds one commodity's detail reply as a flat set of private fields with plain getters and
 * setters; the class is its own BaseModel type argument, so the wrapper and the reply body are the
 * same type. Prices are doubles, while limitNumber and residual are ints, and the cornerInfo list
 * nests OrderCornerInfo name and description pairs. Both the class and OrderCornerInfo are marked
 * Serializable.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品(快速开团)详情 信息
 * info/view/commodity 返回实体层
 */
public class CommodityBaseRsp extends BaseModel<CommodityBaseRsp> implements Serializable {

    /**
     * Initialised to -1 rather than Java's default 0, so an instance that was never given a
     * channel reads -1.
     */
    private int channel = -1;

    private String supplierId;
    private String supplier;
    private String title;//标题
    private String payTip;//正文描述
    private String buyTip;//下单数量描述
    private String tags;//标签
    private String corners;//保障
    private double recommendPrice;
    private String shopActivity;//商家优惠
    private String taskGive;//是否赠送任务

    /**
     * Per-order purchase cap as an int; no default is set here, so it reads 0 until assigned.
     */
    private int limitNumber;//限购几份

    private String commodityId;//商品id
    private String images;//商品详情
    private String des;//商品简介


    /**
     * Price expressed in the unit chosen by coinType.
     */
    private double coinPrice;//商品价格
    /**
     * Remaining stock as an int, 0 until assigned.
     */
    private int residual;//剩余库存

    /**
     * 币种 0：元 1：积分 2：乐币
     */
    private int coinType;
    /**
     * Null until assigned; callers iterating getCornerInfo should allow for that.
     */
    private List<OrderCornerInfo> cornerInfo;//角标信息

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }
    /**
     * Reads -1 on an instance that was never assigned a channel.
     */
    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }
    public double getRecommendPrice() {
        return recommendPrice;
    }

    public void setRecommendPrice(double recommendPrice) {
        this.recommendPrice = recommendPrice;
    }

    public int getLimitNumber() {
        return limitNumber;
    }

    public void setLimitNumber(int limitNumber) {
        this.limitNumber = limitNumber;
    }

    public String getTaskGive() {
        return taskGive;
    }

    public void setTaskGive(String taskGive) {
        this.taskGive = taskGive;
    }

    public String getShopActivity() {
        return shopActivity;
    }

    public void setShopActivity(String shopActivity) {
        this.shopActivity = shopActivity;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getPayTip() {
        return payTip;
    }

    public void setPayTip(String payTip) {
        this.payTip = payTip;
    }

    public double getCoinPrice() {
        return coinPrice;
    }

    public void setCoinPrice(double coinPrice) {
        this.coinPrice = coinPrice;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getCorners() {
        return corners;
    }

    public void setCorners(String corners) {
        this.corners = corners;
    }

    public String getBuyTip() {
        return buyTip;
    }

    public void setBuyTip(String buyTip) {
        this.buyTip = buyTip;
    }

    public int getResidual() {
        return residual;
    }

    public void setResidual(int residual) {
        this.residual = residual;
    }

    public int getCoinType() {
        return coinType;
    }

    public void setCoinType(int coinType) {
        this.coinType = coinType;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller are seen by this
     * object.
     */
    public List<OrderCornerInfo> getCornerInfo() {
        return cornerInfo;
    }

    public void setCornerInfo(List<OrderCornerInfo> cornerInfo) {
        this.cornerInfo = cornerInfo;
    }


    /**
     * Non-static inner class: each instance carries a reference to an enclosing CommodityBaseRsp,
     * and creating one directly needs outer.new OrderCornerInfo().
     */
    public class OrderCornerInfo implements Serializable {
        private String name;
        private String des;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }
    }
}
