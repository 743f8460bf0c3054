/*
 * Drives the forgot-password steps: requesting an SMS code, then checking identity plus code, each
 * reported to an attached IForgotPassView. Both replies are parsed as FeedbackListRsp but only
 * tested for null. Errors from either request go to the view's error method rather than a toast,
 * so the view decides how to show them. When the view is detached, every callback only hides the
 * loading indicator.
 */
package com.garrovio.baogtuan.androidapp.presenter;

import com.garrovio.baogtuan.androidapp.model.bean.FeedbackListRsp;
import com.garrovio.baogtuan.androidapp.model.iview.IForgotPassView;
import com.garrovio.baogtuan.androidapp.net.HttpCallBack;
import com.garrovio.baogtuan.androidapp.net.HttpUtil;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;

import java.util.HashMap;
import java.util.Map;

public class ForgotPassPresenter {
    private IForgotPassView iForgotPassView;

    public void addTachView(IForgotPassView iForgotPassView){
        if (this.iForgotPassView == null){
            this.iForgotPassView = iForgotPassView;
        }
    }

    public void disTachView(){
        if (iForgotPassView != null){
            iForgotPassView = null;
        }
    }

    //发送验证码
    public void getPhoneCode(){
        // The request map is empty, so no phone number is sent from here.
        HashMap<String, String> map = new HashMap<>();

        HttpUtil.getInstance().postHandler("intf/sms/send", map, FeedbackListRsp.class, new HttpCallBack() {
            @Override
            public void success(Object response) {
                LoadingUtil.getInstance().hideLoading();
                if (response == null || iForgotPassView == null){
                    return;
                }
                // Success carries no data to the view; it only learns that the code was sent.
                iForgotPassView.sendCodeSuccess();
            }

            @Override
            public void connectFail(String message) {
                LoadingUtil.getInstance().hideLoading();
                // Connection failures and server failures are handled the same way, and the code
                // argument is ignored.
                if (iForgotPassView != null) iForgotPassView.error(message);
            }

            @Override
            public void fail(String message, String code) {
                LoadingUtil.getInstance().hideLoading();
                if (iForgotPassView != null) iForgotPassView.error(message);
            }
        });
    }

    //检测验证信息
    public void checkMyInfo(String identity, String verifyCode){
        // Both values are put as given; HashMap stores a null identity or code unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("identity", identity);
        map.put("verifyCode", verifyCode);

        HttpUtil.getInstance().postHandler("intf/user/identity/check", map, FeedbackListRsp.class, new HttpCallBack() {
            @Override
            public void success(Object response) {
                LoadingUtil.getInstance().hideLoading();
                if (response == null || iForgotPassView == null){
                    return;
                }
                iForgotPassView.checkSuccess();
            }

            @Override
            public void connectFail(String message) {
                LoadingUtil.getInstance().hideLoading();
                if (iForgotPassView != null) iForgotPassView.error(message);
            }

            @Override
            public void fail(String message, String code) {
                LoadingUtil.getInstance().hideLoading();
                if (iForgotPassView != null) iForgotPassView.error(message);
            }
        });
    }

}
