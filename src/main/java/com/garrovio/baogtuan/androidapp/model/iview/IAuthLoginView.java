/*
 * View callbacks for code login: one signals the auth code succeeded, the other delivers user
 * info.
 */
package com.garrovio.baogtuan.androidapp.model.iview;

import com.garrovio.baogtuan.androidapp.model.bean.AuthCodeLoginRsp;

public interface IAuthLoginView {
    void getAuthCodeSuccess();

    void getLoginInfo(AuthCodeLoginRsp.UserInfo userInfo);
}
