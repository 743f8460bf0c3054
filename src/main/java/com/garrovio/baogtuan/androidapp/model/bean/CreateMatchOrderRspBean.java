/*
 * Reply to creating a match order: a public orderId plus an optional RewardInfoBean holding a
 * reward string and a jumpTo string. The class is its own BaseModel type argument.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

/**
 * 创建赛事订单 返回实体
 */
public class CreateMatchOrderRspBean extends BaseModel<CreateMatchOrderRspBean> {
    public String orderId;
    private RewardInfoBean rewardInfo;

    public RewardInfoBean getRewardInfo() {
        return rewardInfo;
    }

    public void setRewardInfo(RewardInfoBean rewardInfo) {
        this.rewardInfo = rewardInfo;
    }

    /**
     * Non-static inner class; constructing one needs an enclosing instance.
     */
    public class RewardInfoBean {
        private String reward;
        private String jumpTo;

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public String getJumpTo() {
            return jumpTo;
        }

        public void setJumpTo(String jumpTo) {
            this.jumpTo = jumpTo;
        }
    }
}
