/*
 * Loads the detail for one helper id and records whether the user found it helpful, for one
 * attached IQuestionDetailView. Both requests are keyed on helperId. addTachView sets the view
 * only when none is attached, and disTachView clears it. Every callback checks the field at reply
 * time. Successful results go to blockUsefulStatus or helpfulSuccess. Failures only hide loading
 * and toast, so the view is never told that a request failed.
 */
package com.garrovio.baogtuan.androidapp.presenter;

import com.garrovio.baogtuan.androidapp.model.bean.BaseModel;
import com.garrovio.baogtuan.androidapp.model.bean.QuestionDetailRsp;
import com.garrovio.baogtuan.androidapp.model.iview.IQuestionDetailView;
import com.garrovio.baogtuan.androidapp.net.HttpCallBack;
import com.garrovio.baogtuan.androidapp.net.HttpUtil;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class QuestionDetailPresenter {
    private IQuestionDetailView iQuestionDetailView;

    /**
     * While a view is attached, a second view passed here is ignored.
     */
    public void addTachView(IQuestionDetailView iQuestionDetailView) {
        if (this.iQuestionDetailView == null) {
            this.iQuestionDetailView = iQuestionDetailView;
        }
    }

    public void disTachView() {
        if (iQuestionDetailView != null) {
            iQuestionDetailView = null;
        }
    }

    /**
     * The detail data is passed to blockUsefulStatus without a null check, so the view can receive
     * null.
     */
    public void getQuestionUseful(String helperId) {
        Map<String, String> params = new HashMap<>();
        params.put("helperId", helperId);
        HttpUtil.getInstance().postHandler("intf/user/helper/detail", params, QuestionDetailRsp.class, new HttpCallBack() {
            @Override
            public void success(Object response) {
                LoadingUtil.getInstance().hideLoading();
                if (response == null || iQuestionDetailView == null)
                    return;
                QuestionDetailRsp.QuestionUsefulBean questionUsefulBean =
                        ((QuestionDetailRsp) response).getData();
                iQuestionDetailView.blockUsefulStatus(questionUsefulBean);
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

    /**
     * Both values are sent exactly as given. The reply is parsed as BaseModel, and its content is
     * never read.
     */
    public void isUseful(String helperId, String helpful) {
        Map<String, String> params = new HashMap<>();
        params.put("helperId", helperId);
        params.put("helpful", helpful);
        HttpUtil.getInstance().postHandler("intf/user/helper/helpful", params, BaseModel.class,
                new HttpCallBack() {
                    @Override
                    public void success(Object response) {
                        LoadingUtil.getInstance().hideLoading();
                        if (response == null || iQuestionDetailView == null)
                            return;
                        // Only a non-null reply with an attached view triggers helpfulSuccess. On
                        // failure, the toast below is the only signal the user gets.
                        iQuestionDetailView.helpfulSuccess();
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
