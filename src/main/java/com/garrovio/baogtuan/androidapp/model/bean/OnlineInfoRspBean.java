/*
 * Response model for the user's current session at a shop: status, points and the shop name, all
 * read through getters.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

/**
 * 上机信息 返回实体层; status 1 为上机中
 */
public class OnlineInfoRspBean extends BaseModel<OnlineInfoRspBean> {

    private int status;
    private int points;
    private String shopName;

    public int getStatus() {
        return status;
    }

    public int getPoints() {
        return points;
    }

    public String getShopName() {
        return shopName;
    }
}
