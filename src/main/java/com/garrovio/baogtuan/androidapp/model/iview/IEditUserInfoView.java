/*
 * View callback that receives the updated user info after a successful edit.
 */
package com.garrovio.baogtuan.androidapp.model.iview;

import com.garrovio.baogtuan.androidapp.model.bean.AuthCodeLoginRsp;

public interface IEditUserInfoView {

    void updateSuccess(final AuthCodeLoginRsp.UserInfo userInfo);
}
