/*
 * Response model for one order's details: shop, product, times, activity and coupon texts,
 * quantity, coin type, status, price and discount. Part of the fields go through getters;
 * sellerName, finishTime, mealCode, area, consignee, phone, address and isDeliver are public and
 * read directly.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

/**
 * 商品订单详情 返回实体层
 */
public class OrderDetailRspBean extends BaseModel<OrderDetailRspBean> {

    private String shopName;
    private String commodityImages;
    private String title;
    private String typeName;
    private String createTime;
    private String cancelTime;
    private String activity;
    private String recommendActivity;
    private String couponName;
    private String gainInfo;
    private int number;
    private int coinType;
    private int status;
    /**
     * orderPrice and discountAmount are separate doubles; nothing in this class derives one from
     * the other or rounds them.
     */
    private double orderPrice;
    private double discountAmount;
    public String sellerName;
    public String finishTime;
    public String mealCode;
    public String area;
    public String consignee;
    public String phone;
    public String address;
    /**
     * isDeliver is an int, not a boolean, so callers compare it against numeric values.
     */
    public int isDeliver;

    public String getShopName() {
        return shopName;
    }

    public String getCommodityImages() {
        return commodityImages;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public String getActivity() {
        return activity;
    }

    public String getRecommendActivity() {
        return recommendActivity;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getGainInfo() {
        return gainInfo;
    }

    public int getNumber() {
        return number;
    }

    public int getCoinType() {
        return coinType;
    }

    public int getStatus() {
        return status;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }
}
