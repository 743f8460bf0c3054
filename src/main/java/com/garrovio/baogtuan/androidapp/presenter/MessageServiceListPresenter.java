/*
 * Fetches one page of service messages for one attached IMessageServiceView, parsing the reply
 * with the same ActivitiesListRsp type that the activity list uses. addTachView sets the view only
 * when the field is empty, and disTachView clears it. A success hands the page data to
 * getServiceListInfo and then calls complete(). Both failures toast and call complete() while a
 * view is attached.
 */
package com.garrovio.baogtuan.androidapp.presenter;

import com.garrovio.baogtuan.androidapp.model.bean.ActivitiesListRsp;
import com.garrovio.baogtuan.androidapp.model.iview.IMessageServiceView;
import com.garrovio.baogtuan.androidapp.net.HttpCallBack;
import com.garrovio.baogtuan.androidapp.net.HttpUtil;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class MessageServiceListPresenter {
    private IMessageServiceView iMessageServiceView;

    /**
     * While a view is attached, a new one passed here is ignored until disTachView runs.
     */
    public void addTachView(IMessageServiceView iMessageServiceView) {
        if (this.iMessageServiceView == null) {
            this.iMessageServiceView = iMessageServiceView;
        }
    }

    public void disTachView() {
        if (iMessageServiceView != null) {
            iMessageServiceView = null;
        }
    }

    /**
     * page_number and page_size are sent as decimal strings, so 3 and 15 become "3" and "15".
     */
    public void getServiceList(int page_number, int page_size) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNumber", "" + page_number);
        params.put("pageSize", "" + page_size);
        HttpUtil.getInstance().postHandler("intf/message/service", params, ActivitiesListRsp.class,
                new HttpCallBack() {
                    @Override
                    public void success(Object response) {
                        LoadingUtil.getInstance().hideLoading();
                        if (response == null || iMessageServiceView == null)
                            return;
                        ActivitiesListRsp.ActivitiesInfoBean serviceInfoBean =
                                ((ActivitiesListRsp) response).getData();
                        // There is no null check on the data here, so the view must accept null
                        // when the reply has no data.
                        iMessageServiceView.getServiceListInfo(serviceInfoBean);
                        iMessageServiceView.complete();
                    }

                    @Override
                    public void connectFail(String error) {
                        // Loading is hidden on the error paths as well as on success.
                        LoadingUtil.getInstance().hideLoading();
                        ToastUtils.showShortSafe(error);
                        // complete() runs on failure too, so the view learns that the request
                        // ended even though no new data came.
                        if (iMessageServiceView != null)
                            iMessageServiceView.complete();
                    }

                    @Override
                    public void fail(String error, String code) {
                        LoadingUtil.getInstance().hideLoading();
                        ToastUtils.showShortSafe(error);
                        if (iMessageServiceView != null)
                            iMessageServiceView.complete();
                    }
                });
    }
}
