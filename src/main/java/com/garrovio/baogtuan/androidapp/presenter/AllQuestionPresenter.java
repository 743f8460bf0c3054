/*
 * Fetches the list of help question types and passes its data to at most one attached
 * IAllQuestionView. A caller attaches a view with addTachView, calls getQuestionList with its own
 * parameters, and detaches with disTachView. The result reaches the view only if it is still
 * attached when the response arrives. Failures only show a toast and never reach the view.
 */
package com.garrovio.baogtuan.androidapp.presenter;

import com.garrovio.baogtuan.androidapp.model.bean.QuestionListRsp;
import com.garrovio.baogtuan.androidapp.model.iview.IAllQuestionView;
import com.garrovio.baogtuan.androidapp.net.HttpCallBack;
import com.garrovio.baogtuan.androidapp.net.HttpUtil;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;

import java.util.Map;

/**
 * 全部问题presenter
 */

public class AllQuestionPresenter {
    private IAllQuestionView iAllQuestionView;

    /**
     * Keeps the first view. A second attach is ignored until disTachView clears the field.
     */
    public void addTachView(IAllQuestionView iAllQuestionView) {
        if(this.iAllQuestionView == null){
            this.iAllQuestionView = iAllQuestionView;
        }
    }

    public void disTachView() {
        if(iAllQuestionView != null){
            iAllQuestionView = null;
        }
    }

    public void getQuestionList(Map<String,String> paramMap){
        HttpUtil.getInstance().postHandler("intf/user/helper/type/list", paramMap, QuestionListRsp.class, new HttpCallBack() {
            @Override
            public void success(Object obj) {
                LoadingUtil.getInstance().hideLoading();
                // The loading state is already cleared here, so a null response ends quietly with
                // no toast and no view call.
                if(obj == null) return;

                QuestionListRsp rsp = (QuestionListRsp) obj;
                QuestionListRsp.QuestionListBean questionData = rsp.getData();

                // A view detached before the response arrives gets nothing.
                if(iAllQuestionView != null){
                    iAllQuestionView.blockQuestionList(questionData);
                }
            }

            @Override
            public void connectFail(String msg) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(msg);
            }

            @Override
            public void fail(String msg, String code) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(msg);
            }
        });
    }
}
