/*
 * Self-typed response like AppLaunchBean: getData returns an inner AuthDetailRspBean. gameList is
 * a List of Object, so its elements have no declared type and callers must cast or inspect them.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

import java.util.List;

/**
 * 实名认证详情 返回实体层: 认证状态 (0 未认证), 打码的姓名, 可认证的游戏 (AuthGameAdapter 的条目)
 */
public class AuthDetailRspBean extends BaseModel<AuthDetailRspBean> {

    private int isCertification;
    private String realName;
    private List<Object> gameList;

    public int getIsCertification() {
        return isCertification;
    }

    public String getRealName() {
        return realName;
    }

    public List<Object> getGameList() {
        return gameList;
    }
}
