/*
 * Requests one page of activity messages for one attached IMessageActivitiesListView and then
 * signals the end of the request through complete(). addTachView keeps the first view until
 * disTachView clears it. On success, the page data, or null, goes to getActivitiesListInfo before
 * complete() is called. On either failure the error is toasted, and complete() is still called
 * while a view is attached.
 */
package com.garrovio.baogtuan.androidapp.presenter;

import com.garrovio.baogtuan.androidapp.model.bean.ActivitiesListRsp;
import com.garrovio.baogtuan.androidapp.model.iview.IMessageActivitiesListView;
import com.garrovio.baogtuan.androidapp.net.HttpCallBack;
import com.garrovio.baogtuan.androidapp.net.HttpUtil;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class MessageActivitiesListPresenter {
    private IMessageActivitiesListView iMessageActivitiesListView;

    public void addTachView(IMessageActivitiesListView iActivitiesListView) {
        if (this.iMessageActivitiesListView == null) {
            this.iMessageActivitiesListView = iActivitiesListView;
        }
    }

    public void disTachView() {
        if (iMessageActivitiesListView != null) {
            iMessageActivitiesListView = null;
        }
    }

    /**
     * Page number and size are turned into decimal strings, so page 2 with a size of 20 sends
     * pageNumber "2" and pageSize "20".
     */
    public void getActivitiesList(int page_number, int page_size) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNumber", "" + page_number);
        params.put("pageSize", "" + page_size);
        HttpUtil.getInstance().postHandler("intf/message/activity", params, ActivitiesListRsp.class,
                new HttpCallBack() {
                    @Override
                    public void success(Object response) {
                        LoadingUtil.getInstance().hideLoading();
                        if (response == null || iMessageActivitiesListView == null)
                            return;
                        ActivitiesListRsp.ActivitiesInfoBean activitiesInfoBean = ((ActivitiesListRsp) response).getData();
                        if (activitiesInfoBean != null) {
                            iMessageActivitiesListView.getActivitiesListInfo(activitiesInfoBean);
                        } else {
                            iMessageActivitiesListView.getActivitiesListInfo(null);
                        }
                        // complete() runs after the data is delivered, including when the data is
                        // null. It is skipped only when the view was detached, because of the
                        // early return above.
                        iMessageActivitiesListView.complete();
                    }

                    // Neither failure path calls hideLoading, so in this class only the success
                    // path calls it.
                    @Override
                    public void connectFail(String error) {
                        ToastUtils.showShortSafe(error);
                        if (iMessageActivitiesListView != null)
                            iMessageActivitiesListView.complete();
                    }

                    @Override
                    public void fail(String error, String code) {
                        ToastUtils.showShortSafe(error);
                        if (iMessageActivitiesListView != null)
                            iMessageActivitiesListView.complete();
                    }
                });
    }
}
