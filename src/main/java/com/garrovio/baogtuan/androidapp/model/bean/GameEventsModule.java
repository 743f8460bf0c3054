/*
 * One row of a multi-type list: getItemType returns moduleType, which the MultiItemEntity contract
 * uses to pick the row's view type, while the other fields carry that row's data.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class GameEventsModule implements MultiItemEntity {
    public int moduleType;
    public List<GameEventRspBean.BannerBean> banner;//轮播图
    public GameEventRspBean.GameBean game;//游戏列表
    public GameEventRspBean.MatchListBean fightEvents;//精彩赛事
    public String qq;//社群

    @Override
    public int getItemType() {
        return moduleType;
    }
}
