/*
 * Holds match sign-up pricing: total and per-person apply fees, service fee and the currency code,
 * plus a balanceIfEnough int and an optional RewardInfo with a jumpTo string.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

public class MatchSignInfoBean extends BaseModel<MatchSignInfoBean> {

    private double applyFee;

    /**
     * 币种 0：元 1：积分 2：乐币
     */
    private int coinType;
    private double perApplyFee;
    private double serviceFee;
    /**
     * Public int rather than boolean; its codes are not defined in this class.
     */
    public int balanceIfEnough;
    public RewardInfo rewardInfo;

    public double getApplyFee() {
        return applyFee;
    }

    public void setApplyFee(double applyFee) {
        this.applyFee = applyFee;
    }

    public double getPerApplyFee() {
        return perApplyFee;
    }

    public void setPerApplyFee(double perApplyFee) {
        this.perApplyFee = perApplyFee;
    }

    public double getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(double serviceFee) {
        this.serviceFee = serviceFee;
    }

    public int getCoinType() {
        return coinType;
    }

    public void setCoinType(int coinType) {
        this.coinType = coinType;
    }

    /**
     * Static nested, so it can be built without an enclosing instance.
     */
    public static class RewardInfo {
        public String jumpTo;
    }
}
