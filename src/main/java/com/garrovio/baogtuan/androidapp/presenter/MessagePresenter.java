package com.garrovio.baogtuan.androidapp.presenter;

import com.garrovio.baogtuan.androidapp.model.bean.BaseModel;
import com.garrovio.baogtuan.androidapp.model.bean.MessageCountRsp;
import com.garrovio.baogtuan.androidapp.model.iview.IMessageView;
import com.garrovio.baogtuan.androidapp.net.HttpCallBack;
import com.garrovio.baogtuan.androidapp.net.HttpUtil;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;

import java.util.HashMap;

/**
 * Unread count and mark-all-read for the message screen. Both requests send an empty parameter
 * map.
 */
public class MessagePresenter {

    private IMessageView iMessageView;

    /**
     * Only the first attached view is kept until disTachView.
     */
    public void addTachView(IMessageView iMessageView) {
        if (this.iMessageView == null) {
            this.iMessageView = iMessageView;
        }
    }

    public void disTachView() {
        if (iMessageView != null) {
            iMessageView = null;
        }
    }

    public void getUnReadCount() {
        HashMap<String, String> params = new HashMap<>();
        HttpUtil.getInstance().postHandler("intf/message/unread/count", params, MessageCountRsp.class, new HttpCallBack() {
            @Override
            public void success(Object response) {
                LoadingUtil.getInstance().hideLoading();
                // A null response returns before complete(), so the view's pending state is not
                // closed.
                if (response == null || iMessageView == null)
                    return;
                MessageCountRsp.UnReadCountBean unReadCountBean = ((MessageCountRsp) response).getData();
                // The count bean is passed as-is, possibly null, and complete() follows.
                iMessageView.getUnReadCount(unReadCountBean);
                iMessageView.complete();
            }

            @Override
            public void connectFail(String error) {
                // The error paths skip hideLoading. They only toast and call complete().
                ToastUtils.showShortSafe(error);
                if (iMessageView != null)
                    iMessageView.complete();
            }

            @Override
            public void fail(String error, String code) {
                ToastUtils.showShortSafe(error);
                if (iMessageView != null)
                    iMessageView.complete();
            }
        });
    }

    /**
     * Marks every message read on the server.
     */
    public void clearAllMessage() {
        HashMap<String, String> params = new HashMap<>();
        HttpUtil.getInstance().postHandler("intf/message/read", params, BaseModel.class, new HttpCallBack() {
            @Override
            public void success(Object response) {
                LoadingUtil.getInstance().hideLoading();
                // The response is not inspected. Any success clears the view's unread state,
                // because BaseModel carries nothing used here.
                if (iMessageView == null)
                    return;
                iMessageView.clearAllUnRead();
                iMessageView.complete();
            }

            @Override
            public void connectFail(String error) {
                ToastUtils.showShortSafe(error);
                if (iMessageView != null)
                    iMessageView.complete();
            }

            @Override
            public void fail(String error, String code) {
                ToastUtils.showShortSafe(error);
                if (iMessageView != null)
                    iMessageView.complete();
            }
        });
    }
}
