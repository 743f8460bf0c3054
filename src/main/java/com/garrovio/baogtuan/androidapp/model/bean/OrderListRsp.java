/*
 * Response model for one page of goods orders or coupon-pack orders; the payload holds the rows
 * and pageCount. A single row type serves both kinds, so it carries sellName and couponPackName
 * next to the shop and product fields. Any field the response leaves out stays null or 0 in that
 * row.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 商品订单/券包订单列表 返回实体层
 */
public class OrderListRsp extends BaseModel<OrderListRsp.OrderListInfoBean> {

    public static class OrderListInfoBean {

        private List<OrderListInfoSubBean> list;
        /**
         * The page total for the whole list, so callers can tell whether more pages remain to be
         * requested.
         */
        private int pageCount;

        public List<OrderListInfoSubBean> getList() {
            return list;
        }

        public int getPageCount() {
            return pageCount;
        }
    }

    public static class OrderListInfoSubBean implements MultiItemEntity {

        private String orderId;
        private String sellName;
        private String couponPackName;
        private String shopName;
        private String commodityImages;
        private String title;
        private String typeName;
        private int coinType;
        private int number;
        private int status;
        /**
         * price and orderPrice are kept side by side; nothing in this class relates them, for
         * example as price times number.
         */
        private double price;
        private double orderPrice;

        public String getOrderId() {
            return orderId;
        }

        public String getSellName() {
            return sellName;
        }

        public String getCouponPackName() {
            return couponPackName;
        }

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

        public int getCoinType() {
            return coinType;
        }

        public int getNumber() {
            return number;
        }

        public int getStatus() {
            return status;
        }

        public double getPrice() {
            return price;
        }

        public double getOrderPrice() {
            return orderPrice;
        }

        /**
         * BaseMultiItemQuickAdapter 只注册了类型 0
         */
        @Override
        public int getItemType() {
            return 0;
        }
    }
}
