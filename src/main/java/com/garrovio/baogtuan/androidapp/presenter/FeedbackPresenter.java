/*
 * Submits a feedback form and tells an attached IFeedbackView when it is done. The reply is parsed
 * as BaseModel but its content is never read. Success calls createSuccess and then complete, and
 * either failure shows a toast and calls complete, so while a view is attached complete() follows
 * every outcome.
 */
package com.garrovio.baogtuan.androidapp.presenter;

import com.garrovio.baogtuan.androidapp.model.bean.BaseModel;
import com.garrovio.baogtuan.androidapp.model.iview.IFeedbackView;
import com.garrovio.baogtuan.androidapp.net.HttpCallBack;
import com.garrovio.baogtuan.androidapp.net.HttpUtil;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;

import java.util.Map;

public class FeedbackPresenter {
    private IFeedbackView iFeedbackView;

    /**
     * Keeps the first view attached; later calls are ignored until disTachView clears the field.
     */
    public void addTachView(IFeedbackView iFeedbackView){
        if (this.iFeedbackView == null){
            this.iFeedbackView = iFeedbackView;
        }
    }

    public void disTachView(){
        if (iFeedbackView != null){
            iFeedbackView = null;
        }
    }

    public void createFeedback(Map<String, String> map){
        HttpUtil.getInstance().postHandler("intf/user/suggestion/create", map, BaseModel.class, new HttpCallBack() {
            @Override
            public void success(Object response) {
                LoadingUtil.getInstance().hideLoading();
                // Unlike the other requests in this package, a null response is not checked here,
                // so any success callback counts as created feedback.
                if (iFeedbackView == null){
                    return;
                }
                iFeedbackView.createSuccess();
                iFeedbackView.complete();
            }

            @Override
            public void connectFail(String message) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(message);
                if (iFeedbackView != null){
                    iFeedbackView.complete();
                }
            }

            @Override
            public void fail(String message, String code) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(message);
                if (iFeedbackView != null){
                    iFeedbackView.complete();
                }
            }
        });
    }
}
