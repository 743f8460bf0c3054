/*
 * Event handing receivers the logged-in UserInfo object itself, not a copy made here.
 */
package com.garrovio.baogtuan.androidapp.event;

import com.garrovio.baogtuan.androidapp.model.bean.AuthCodeLoginRsp;

/**
 * 登录成功
 */
public class LoginEvent {

    public AuthCodeLoginRsp.UserInfo loginInfo;

    public LoginEvent(AuthCodeLoginRsp.UserInfo loginInfo) {
        this.loginInfo = loginInfo;
    }
}
