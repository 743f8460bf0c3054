/*
 * Fetches help questions and feedback entries and sends praise for a feedback item, reporting each
 * result to an attached IHelpView. The three requests are independent and follow one pattern: hide
 * the loading indicator, skip the view if it is detached or the response is null, and otherwise
 * forward the parsed data. Failures only show a toast, so the view gets no call when a request
 * fails.
 */
package com.garrovio.baogtuan.androidapp.presenter;

import com.garrovio.baogtuan.androidapp.model.bean.FeedbackListRsp;
import com.garrovio.baogtuan.androidapp.model.bean.QuestionListRsp;
import com.garrovio.baogtuan.androidapp.model.iview.IHelpView;
import com.garrovio.baogtuan.androidapp.net.HttpCallBack;
import com.garrovio.baogtuan.androidapp.net.HttpUtil;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class HelpPresenter {
    private IHelpView iHelpView;

    /**
     * Only the first attached view is kept, until disTachView clears it.
     */
    public void addTachView(IHelpView iHelpView){
        if (this.iHelpView == null){
            this.iHelpView = iHelpView;
        }
    }

    public void disTachView(){
        if (iHelpView != null){
            iHelpView = null;
        }
    }

    /**
     * Posts an empty map and forwards the reply's QuestionListBean to the view.
     */
    public void getQuestionList(){
        HashMap<String, String> map = new HashMap<>();

        HttpUtil.getInstance().postHandler("intf/user/helper/list", map, QuestionListRsp.class, new HttpCallBack() {
            @Override
            public void success(Object response) {
                LoadingUtil.getInstance().hideLoading();
                if (response == null || iHelpView == null){
                    return;
                }
                QuestionListRsp.QuestionListBean data = ((QuestionListRsp) response).getData();
                if (data != null){
                    iHelpView.blockQuestionList(data);
                } else {
                    // When data is missing, the view receives null rather than no call.
                    iHelpView.blockQuestionList(null);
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

    /**
     * Posts an empty map and forwards the FeedbackListBean from the reply, passing null when data
     * is absent.
     */
    public void getFeedbackList(){
        HashMap<String, String> map = new HashMap<>();

        HttpUtil.getInstance().postHandler("intf/user/suggestion/list", map, FeedbackListRsp.class, new HttpCallBack() {
            @Override
            public void success(Object response) {
                LoadingUtil.getInstance().hideLoading();
                if (response == null || iHelpView == null){
                    return;
                }
                FeedbackListRsp.FeedbackListBean data = ((FeedbackListRsp) response).getData();
                if (data != null){
                    iHelpView.blockFeedbackList(data);
                } else {
                    iHelpView.blockFeedbackList(null);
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

    /**
     * Sends one suggestionId. The reply is parsed as FeedbackListRsp but only tested for null, and
     * blockPraise receives no data, so the view must itself track which item was praised.
     */
    public void praiseFeedback(String suggestionId){
        Map<String, String> map = new HashMap<>();
        map.put("suggestionId", suggestionId);

        HttpUtil.getInstance().postHandler("intf/user/suggestion/praise", map, FeedbackListRsp.class, new HttpCallBack() {
            @Override
            public void success(Object response) {
                LoadingUtil.getInstance().hideLoading();
                if (response == null || iHelpView == null){
                    return;
                }
                iHelpView.blockPraise();
            }

            @Override
            public void connectFail(String message) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(message);
            }

            @Override
            public void fail(String message, String code) {
                // A failed praise gives the view no callback, only the toast.
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(message);
            }
        });
    }
}
