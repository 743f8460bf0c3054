/*
 * Response wrapper whose body type, passed to BaseModel as its type argument, holds a list of shop
 * entries reused from HomeRspBean.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

import java.util.ArrayList;

/**
 * 线下商家列表-实体层返回
 */
public class AllShopListRsp extends BaseModel<AllShopListRsp.AllShopListBean> {
    /**
     * Non-static inner class, so building one directly needs an enclosing AllShopListRsp instance.
     */
    public class AllShopListBean {
        private ArrayList<HomeRspBean.ShopBean> shopList;

        public ArrayList<HomeRspBean.ShopBean> getShopList() {
            return shopList;
        }

        public void setShopList(ArrayList<HomeRspBean.ShopBean> shopList) {
            this.shopList = shopList;
        }
    }
}
