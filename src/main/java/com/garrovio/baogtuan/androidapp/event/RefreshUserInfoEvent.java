/*
 * Event carrying the same UserInfo type as LoginEvent; the reference is stored unchanged.
 */
package com.garrovio.baogtuan.androidapp.event;

import com.garrovio.baogtuan.androidapp.model.bean.AuthCodeLoginRsp;

/**
 * 用户信息已重新拉取
 */
public class RefreshUserInfoEvent {

    public AuthCodeLoginRsp.UserInfo loginInfo;

    public RefreshUserInfoEvent(AuthCodeLoginRsp.UserInfo loginInfo) {
        this.loginInfo = loginInfo;
    }
}
