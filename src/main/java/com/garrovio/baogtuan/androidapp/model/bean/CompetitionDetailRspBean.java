/*
 * Carries a competition's detail reply: organiser, level, team rules, entry fee with its currency,
 * signup progress, status and a list of reward entries. Most fields are private with getters and
 * setters, while the game, mode, victory condition, team progress, ids and order fields are public
 * and used directly; serviceFee is public and also has accessors. The class is its own BaseModel
 * type argument.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

import java.util.List;

/**
 * 赛事关联商品详情 返回实体
 */
public class CompetitionDetailRspBean extends BaseModel<CompetitionDetailRspBean> {

    private String sponsor;//主办方
    private String areaServer;//赛事级别
    private String matchId;//赛事id
    /**
     * Kind of participation coded as an int; the codes themselves are not defined in this class.
     */
    private int teamConfig;//人员类型(个人比赛，个人参赛，团队比赛)
    private String sponsorImg;//主办方图片
    /**
     * Team size limit as an int; 0 until assigned.
     */
    private int teamNum;//比赛组队人数限制
    /**
     * 币种 0：元 1：积分 2：乐币
     */
    private int coinType;//币种
    /**
     * Entry fee as a double, read together with coinType for its unit.
     */
    private double applyFee;//报名费
    private String progress;//报名进度
    /**
     * 赛事状态
     * 0：报名中
     * 1：报名结束，准备比赛
     * 2：比赛中
     * 3：已结束
     */
    private int status;//赛事状态
    /**
     * Null until assigned; each RewardListBean holds an id, a name and a rewardFee.
     */
    private List<RewardListBean> rewardList;//奖励来源

    public String gameName;//关联游戏
    public String matchModeName;//比赛模式
    /**
     * Whole-number fee; public, yet getServiceFee and setServiceFee read and write this same
     * field.
     */
    public int serviceFee;//服务费
    public String victoryConditions;//胜利条件
    public String teamLeaderId;//团长id
    public String teamProgress;//比赛进度
    public String myTeamProgress;//我的比赛进度
    public String gameId;//游戏id
    public String orderId;//订单号

    public String getSponsor() {
        return sponsor;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public String getAreaServer() {
        return areaServer;
    }

    public void setAreaServer(String areaServer) {
        this.areaServer = areaServer;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public int getTeamConfig() {
        return teamConfig;
    }

    public void setTeamConfig(int teamConfig) {
        this.teamConfig = teamConfig;
    }

    public String getSponsorImg() {
        return sponsorImg;
    }

    public void setSponsorImg(String sponsorImg) {
        this.sponsorImg = sponsorImg;
    }

    public int getTeamNum() {
        return teamNum;
    }

    public void setTeamNum(int teamNum) {
        this.teamNum = teamNum;
    }

    public int getCoinType() {
        return coinType;
    }

    public void setCoinType(int coinType) {
        this.coinType = coinType;
    }

    public double getApplyFee() {
        return applyFee;
    }

    public void setApplyFee(double applyFee) {
        this.applyFee = applyFee;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    /**
     * Returns the raw status code; the field's comment lists 0 to 3, and any other value passes
     * through unchecked.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<RewardListBean> getRewardList() {
        return rewardList;
    }

    public void setRewardList(List<RewardListBean> rewardList) {
        this.rewardList = rewardList;
    }

    public int getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(int serviceFee) {
        this.serviceFee = serviceFee;
    }

    /**
     * Static nested class, so instances can be created without an enclosing
     * CompetitionDetailRspBean.
     */
    public static class RewardListBean {
        private String id;
        private String name;
        private double rewardFee;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getRewardFee() {
            return rewardFee;
        }

        public void setRewardFee(double rewardFee) {
            this.rewardFee = rewardFee;
        }
    }
}
