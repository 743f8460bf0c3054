/*
 * Fetches the launch data at startup, hands it to an AppLaunchDataCallback and caches it as JSON
 * in shared preferences under start_page_info. Each of the three callback branches calls the
 * callback once, with null standing for missing data or any failure, so the caller can move on in
 * every case. Failures show no toast.
 */
package com.garrovio.baogtuan.androidapp.presenter;

import com.garrovio.baogtuan.androidapp.model.bean.AppLaunchBean;
import com.garrovio.baogtuan.androidapp.net.HttpCallBack;
import com.garrovio.baogtuan.androidapp.net.HttpUtil;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.SPUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class SplashPresenter {

    public void getAppLunchData(AppLaunchDataCallback callback) {
        Map map = new HashMap();
        HttpUtil.getInstance().postHandler("intf/home/start", map, AppLaunchBean.class, new HttpCallBack() {
            @Override
            public void success(Object object) {
                LoadingUtil.getInstance().hideLoading();
                AppLaunchBean appLaunchBean = ((AppLaunchBean) object).getData();
                if (appLaunchBean != null) {
                    // The caller gets the data before it is cached, so the stored copy always
                    // comes from the latest launch response that had data.
                    callback.getLaunchData(appLaunchBean);
                    // 保存首页开屏数据
                    SPUtils.putShareValue("start_page_info", new Gson().toJson(appLaunchBean));
                } else {
                    callback.getLaunchData(null);
                }

            }

            @Override
            public void connectFail(String msg) {
                // Connection and server failures both report null and show nothing to the user.
                callback.getLaunchData(null);
            }

            @Override
            public void fail(String msg, String code) {
                callback.getLaunchData(null);
            }
        });
    }


    public interface AppLaunchDataCallback {
        void getLaunchData(AppLaunchBean launchData);
    }
}
