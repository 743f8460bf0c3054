/*
 * Account balance reply carrying two whole-number amounts: bCoin and integral.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

/**
 * 查询用户账户余额 返回实体层
 */
public class BalanceRspBean extends BaseModel<BalanceRspBean> {

    public int bCoin;
    public int integral;

}
