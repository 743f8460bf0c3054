/*
 * Fetches upload parameters from the upload sts endpoint, sending the app's version name. The
 * result goes back through a callback supplied with each call rather than through an attached
 * view. The anonymous HttpCallBack captures that callback, so each request answers only its own
 * caller.
 */
package com.garrovio.baogtuan.androidapp.presenter;

import com.garrovio.baogtuan.androidapp.model.bean.OssParamRsp;
import com.garrovio.baogtuan.androidapp.net.HttpCallBack;
import com.garrovio.baogtuan.androidapp.net.HttpUtil;
import com.garrovio.baogtuan.androidapp.util.AppUtils;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class OssParamsPresenter {

    public void getOssParams(OssCallback ossCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("version", AppUtils.getAppVersionName());
        HttpUtil.getInstance().postHandler("intf/upload/sts", params, OssParamRsp.class,
                new HttpCallBack() {
                    @Override
                    public void success(Object response) {
                        LoadingUtil.getInstance().hideLoading();
                        // A null response returns without calling the callback, so the caller
                        // hears nothing in that case. On both failures the callback receives null.
                        if (response == null)
                            return;
                        OssParamRsp.OssParam ossParam = ((OssParamRsp) response).getData();
                        // getData is forwarded without a check, so a reply without data also
                        // reaches the callback as null.
                        ossCallback.getOssParam(ossParam);
                    }

                    @Override
                    public void connectFail(String error) {
                        LoadingUtil.getInstance().hideLoading();
                        ToastUtils.showShortSafe(error);
                        ossCallback.getOssParam(null);
                    }

                    @Override
                    public void fail(String error, String code) {
                        LoadingUtil.getInstance().hideLoading();
                        ToastUtils.showShortSafe(error);
                        ossCallback.getOssParam(null);
                    }
                });
    }

    /**
     * An implementation must treat a null argument as "no parameters available", because the
     * failure paths pass null.
     */
    public interface OssCallback {
        void getOssParam(OssParamRsp.OssParam ossParam);
    }
}
