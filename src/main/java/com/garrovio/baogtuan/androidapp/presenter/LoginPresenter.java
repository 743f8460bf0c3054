/*
 * Runs the phone-login flow for one attached IAuthLoginView: getAuthCode asks the server to send a
 * verification code, and authLogin posts the phone number together with that code. addTachView
 * sets the view field and disTachView clears it. Each callback checks the field at reply time, so
 * replies that arrive after detaching never reach the view. Login results go to getLoginInfo,
 * where null stands for a failed attempt: either a reply with no user data or a server error.
 */
package com.garrovio.baogtuan.androidapp.presenter;

import com.garrovio.baogtuan.androidapp.model.bean.AuthCodeLoginRsp;
import com.garrovio.baogtuan.androidapp.model.bean.BaseModel;
import com.garrovio.baogtuan.androidapp.model.iview.IAuthLoginView;
import com.garrovio.baogtuan.androidapp.net.HttpCallBack;
import com.garrovio.baogtuan.androidapp.net.HttpUtil;
import com.garrovio.baogtuan.androidapp.util.JPushUtil;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter {
    private IAuthLoginView iAuthLoginView;

    /**
     * This is ignored while a view is already attached, so a different view can only be set after
     * detaching the current one.
     */
    public void addTachView(IAuthLoginView iAuthLoginView) {
        if (this.iAuthLoginView == null) {
            this.iAuthLoginView = iAuthLoginView;
        }
    }

    public void disTachView() {
        if (iAuthLoginView != null) {
            iAuthLoginView = null;
        }
    }

    public void authLogin(String phoneNumber, String authCode) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneNumber);
        params.put("verifyCode", authCode);
        // The request carries exactly two keys, phone and verifyCode, built from the arguments.
        HttpUtil.getInstance().postHandler("intf/user/login", params, AuthCodeLoginRsp.class, new HttpCallBack() {
            @Override
            public void success(Object response) {
                LoadingUtil.getInstance().hideLoading();
                if (response != null && iAuthLoginView != null) {
                    AuthCodeLoginRsp.UserInfo userInfo = ((AuthCodeLoginRsp) response).getData();
                    // When the reply has user data, the view is told first, and then
                    // JPushUtil.setJPush is called with the user id from the same reply.
                    if (userInfo != null) {
                        iAuthLoginView.getLoginInfo(userInfo);
                        JPushUtil.setJPush(userInfo.getUserId());
                    } else {
                        iAuthLoginView.getLoginInfo(null);
                    }
                }
            }

            @Override
            public void connectFail(String error) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(error);
            }

            // A server error reports null to the view, the same as a success without data.
            // connectFail above does not call the view at all and only toasts.
            @Override
            public void fail(String error, String code) {
                if (iAuthLoginView != null) {
                    iAuthLoginView.getLoginInfo(null);
                }
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(error);
            }
        });
    }

    public void getAuthCode(String phoneNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneNumber);
        HttpUtil.getInstance().postHandler("intf/sms/send", params, BaseModel.class, new HttpCallBack() {
            @Override
            public void success(Object response) {
                LoadingUtil.getInstance().hideLoading();
                if (response == null || iAuthLoginView == null)
                    return;
                // A fixed toast is shown before getAuthCodeSuccess. Neither depends on the reply's
                // content beyond the reply being non-null.
                ToastUtils.showShortSafe("短信发送成功");
                iAuthLoginView.getAuthCodeSuccess();
            }

            @Override
            public void connectFail(String error) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(error);
            }

            @Override
            public void fail(String error, String code) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(error);
            }
        });
    }
}
