/*
 * Fetches one page of the user's own suggestion entries for one attached IMessageInteractionView
 * and signals the end of each request with complete(). addTachView keeps the first view until
 * disTachView sets the field back to null. Each callback reads the field when the reply arrives. A
 * successful reply passes the page data, or null, to getInteractionListInfo and then calls
 * complete(). A detached view receives neither call.
 */
package com.garrovio.baogtuan.androidapp.presenter;

import com.garrovio.baogtuan.androidapp.model.bean.InteractionListRsp;
import com.garrovio.baogtuan.androidapp.model.iview.IMessageInteractionView;
import com.garrovio.baogtuan.androidapp.net.HttpCallBack;
import com.garrovio.baogtuan.androidapp.net.HttpUtil;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class MessageInteractionListPresenter {
    private IMessageInteractionView iMessageInteractionView;

    /**
     * While a view is attached, a second view passed here is ignored.
     */
    public void addTachView(IMessageInteractionView iMessageInteractionView) {
        if (this.iMessageInteractionView == null) {
            this.iMessageInteractionView = iMessageInteractionView;
        }
    }

    public void disTachView() {
        if (iMessageInteractionView != null) {
            iMessageInteractionView = null;
        }
    }

    /**
     * The paging values go out as decimal strings; for example, page 1 with a size of 10 becomes
     * "1" and "10".
     */
    public void getInteractionList(int page_number, int page_size) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNumber", "" + page_number);
        params.put("pageSize", "" + page_size);
        HttpUtil.getInstance().postHandler("intf/user/suggestion/my", params, InteractionListRsp.class,
                new HttpCallBack() {
                    @Override
                    public void success(Object response) {
                        LoadingUtil.getInstance().hideLoading();
                        // An early return here also skips complete(), so a detached view is not
                        // called at all.
                        if (response == null || iMessageInteractionView == null)
                            return;
                        InteractionListRsp.InteractionInfoBean interactionInfoBean =
                                ((InteractionListRsp) response).getData();
                        // Both branches forward the value as it was read, so a reply without data
                        // reaches the view as null, still followed by complete().
                        if (interactionInfoBean != null) {
                            iMessageInteractionView.getInteractionListInfo(interactionInfoBean);
                        } else {
                            iMessageInteractionView.getInteractionListInfo(null);
                        }
                        iMessageInteractionView.complete();
                    }

                    @Override
                    public void connectFail(String error) {
                        // Unlike success, the error paths do not hide loading. They toast and call
                        // complete() while a view is attached.
                        ToastUtils.showShortSafe(error);
                        if (iMessageInteractionView != null)
                            iMessageInteractionView.complete();
                    }

                    @Override
                    public void fail(String error, String code) {
                        ToastUtils.showShortSafe(error);
                        if (iMessageInteractionView != null)
                            iMessageInteractionView.complete();
                    }
                });
    }
}
