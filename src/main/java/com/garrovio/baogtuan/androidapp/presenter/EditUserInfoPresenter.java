/*
 * Submits edited user fields to the update endpoint and reports the returned user info to an
 * attached IEditUserInfoView. The caller builds the whole request map. Success, connection failure
 * and server failure all hide the loading indicator, and the two failures only show the message as
 * a toast.
 */
package com.garrovio.baogtuan.androidapp.presenter;

import com.garrovio.baogtuan.androidapp.model.bean.AuthCodeLoginRsp;
import com.garrovio.baogtuan.androidapp.model.iview.IEditUserInfoView;
import com.garrovio.baogtuan.androidapp.net.HttpCallBack;
import com.garrovio.baogtuan.androidapp.net.HttpUtil;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;

import java.util.Map;

public class EditUserInfoPresenter {
    private IEditUserInfoView iEditUserInfoView;

    public void addTachView(IEditUserInfoView iEditUserInfoView){
        if (this.iEditUserInfoView == null){
            this.iEditUserInfoView = iEditUserInfoView;
        }
    }

    public void disTachView(){
        if (iEditUserInfoView != null){
            iEditUserInfoView = null;
        }
    }

    /**
     * The map is sent as given, so its keys must already match what the endpoint expects.
     */
    public void updateUserInfo(Map<String, String> map){
        HttpUtil.getInstance().postHandler("intf/user/update", map, AuthCodeLoginRsp.class, new HttpCallBack() {
            @Override
            public void success(Object response) {
                LoadingUtil.getInstance().hideLoading();
                if (response == null || iEditUserInfoView == null){
                    return;
                }
                // The success toast appears only when a view is still attached and the response is
                // non-null.
                ToastUtils.showShortSafe("修改成功");
                AuthCodeLoginRsp.UserInfo userInfo = ((AuthCodeLoginRsp) response).getData();
                if (userInfo != null){
                    iEditUserInfoView.updateSuccess(userInfo);
                } else {
                    // Missing data still counts as a successful update and is delivered as null.
                    iEditUserInfoView.updateSuccess(null);
                }
            }

            @Override
            public void connectFail(String message) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(message);
            }

            @Override
            public void fail(String message, String code) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(message);
            }
        });
    }
}
