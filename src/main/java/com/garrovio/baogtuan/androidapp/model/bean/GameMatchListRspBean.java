/*
 * Reply for the more-matches list, reusing GameEventRspBean.MatchListBean as its list field.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

/**
 * 更多赛事列表的 返回实体
 */
public class GameMatchListRspBean extends BaseModel<GameMatchListRspBean> {

    public GameEventRspBean.MatchListBean list;
}
