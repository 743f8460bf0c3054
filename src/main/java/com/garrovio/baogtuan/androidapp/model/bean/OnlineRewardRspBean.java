/*
 * Reply to claiming an online points reward: a jumpTo string, a shop name, and three ints, points,
 * pointsGet and status. The class is its own BaseModel type argument, and its status codes are not
 * defined here.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

/**
 * 领取在线积分奖励的 返回实体
 */
public class OnlineRewardRspBean extends BaseModel<OnlineRewardRspBean> {

    private String jumpTo;
    private String shopName;
    private int points;
    /**
     * Kept apart from points; nothing in this class relates the two values.
     */
    private int pointsGet;
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPointsGet() {
        return pointsGet;
    }

    public void setPointsGet(int pointsGet) {
        this.pointsGet = pointsGet;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getJumpTo() {
        return jumpTo;
    }

    public void setJumpTo(String jumpTo) {
        this.jumpTo = jumpTo;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
