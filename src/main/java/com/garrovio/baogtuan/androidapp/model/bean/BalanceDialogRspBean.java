/*
 * Self-typed response. shopBalance is null when absent, and its two amounts are doubles that read
 * 0.0 when the response omits them.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

/**
 * 门店余额弹窗 返回实体层
 */
public class BalanceDialogRspBean extends BaseModel<BalanceDialogRspBean> {

    private ShopBalanceBean shopBalance;

    public ShopBalanceBean getShopBalance() {
        return shopBalance;
    }

    public static class ShopBalanceBean {

        private double balance;
        private double awardAmount;

        public double getBalance() {
            return balance;
        }

        public double getAwardAmount() {
            return awardAmount;
        }
    }
}
