/*
 * Fetches the interest-label list and submits the user's chosen labels for one attached
 * IInterestView, both through HttpUtil.postHandler. A screen calls addTachView before its requests
 * and disTachView when it goes away. Each callback reads the view field when the reply arrives, so
 * a reply that comes after detaching is dropped. Every callback calls hideLoading first, and the
 * failure callbacks only toast the error without telling the view.
 */
package com.garrovio.baogtuan.androidapp.presenter;

import com.garrovio.baogtuan.androidapp.model.bean.InterestListRsp;
import com.garrovio.baogtuan.androidapp.model.bean.SetInterestRsp;
import com.garrovio.baogtuan.androidapp.model.iview.IInterestView;
import com.garrovio.baogtuan.androidapp.net.HttpCallBack;
import com.garrovio.baogtuan.androidapp.net.HttpUtil;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;

import java.util.Map;

public class InterestPresenter {

    private IInterestView iInterestView;

    /**
     * Only the first view sticks: while one is attached, a second view passed here is ignored
     * until disTachView clears the field.
     */
    public void addTachView(IInterestView iInterestView) {
        if (this.iInterestView == null) {
            this.iInterestView = iInterestView;
        }
    }

    public void disTachView() {
        if (iInterestView != null) {
            iInterestView = null;
        }
    }

    /**
     * The caller builds the whole request map. The data object from the reply goes to
     * blockInterestList without a null check, so the view can receive null.
     */
    public void getInterestList(Map<String, String> params) {
        HttpUtil.getInstance().postHandler("intf/label/show", params, InterestListRsp.class, new HttpCallBack() {
            @Override
            public void success(Object response) {
                LoadingUtil.getInstance().hideLoading();
                if (response == null || iInterestView == null)
                    return;
                InterestListRsp.InterestInfoBean interestInfoBean = ((InterestListRsp) response).getData();
                iInterestView.blockInterestList(interestInfoBean);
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

    public void submitInterestInfo(Map<String, String> params) {
        HttpUtil.getInstance().postHandler("intf/label/set", params, SetInterestRsp.class, new HttpCallBack() {
            @Override
            public void success(Object response) {
                LoadingUtil.getInstance().hideLoading();
                // A null response or a detached view ends the callback here, after loading has
                // already been hidden.
                if (response == null || iInterestView == null)
                    return;
                // getData here yields a SetInterestRsp again. When it is null the view is not told
                // anything; otherwise only its jump target is forwarded.
                SetInterestRsp setInterestRsp = ((SetInterestRsp) response).getData();
                if (setInterestRsp == null)
                    return;
                iInterestView.blockSetInterestSuccess(setInterestRsp.getJumpTo());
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
