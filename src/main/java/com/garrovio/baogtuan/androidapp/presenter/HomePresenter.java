/*
 * Loads the home screen data for a location and splits it into seven sections, each delivered to
 * an attached IHomeView. On success each section goes to its own view method in a fixed order, and
 * all seven are set to null when the reply has no data. On either failure only the banner is
 * cleared, then the loading indicator is hidden and the message is shown.
 */
package com.garrovio.baogtuan.androidapp.presenter;

import com.garrovio.baogtuan.androidapp.model.bean.HomeRspBean;
import com.garrovio.baogtuan.androidapp.model.iview.IHomeView;
import com.garrovio.baogtuan.androidapp.net.HttpCallBack;
import com.garrovio.baogtuan.androidapp.net.HttpUtil;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class HomePresenter {
    private IHomeView iHomeView;

    /**
     * Keeps the first view attached and ignores later calls until disTachView clears it.
     */
    public void addTachView(IHomeView iHomeView){
        if (this.iHomeView == null){
            this.iHomeView = iHomeView;
        }
    }

    public void disTachView(){
        if (iHomeView != null){
            iHomeView = null;
        }
    }

    /**
     * Coordinates are passed as strings and placed in the map unchanged.
     */
    public void getHomeData(String longitude, String latitude){
        Map<String, String> map = new HashMap<>();
        map.put("longitude", longitude);
        map.put("latitude", latitude);

        HttpUtil.getInstance().postHandler("intf/home/index", map, HomeRspBean.class, new HttpCallBack() {
            @Override
            public void success(Object response) {
                LoadingUtil.getInstance().hideLoading();
                if (response == null || iHomeView == null){
                    return;
                }
                HomeRspBean homeRspBean = ((HomeRspBean) response).getData();
                if (homeRspBean != null){
                    iHomeView.getBanner(homeRspBean.getBanner());
                    iHomeView.getFunction(homeRspBean.getFunction());
                    iHomeView.getShop(homeRspBean.getShop());
                    iHomeView.getRecommendTop(homeRspBean.getRecommend_top());
                    iHomeView.getRecommend(homeRspBean.getRecommend());
                    iHomeView.getNewer(homeRspBean.getNewer());
                    iHomeView.getLimiter(homeRspBean.getLimiter());
                } else {
                    iHomeView.getBanner(null);
                    iHomeView.getFunction(null);
                    iHomeView.getShop(null);
                    iHomeView.getRecommendTop(null);
                    iHomeView.getRecommend(null);
                    iHomeView.getNewer(null);
                    iHomeView.getLimiter(null);
                }
            }

            @Override
            public void connectFail(String message) {
                // Only getBanner is called on failure; the other six sections keep whatever the
                // view last received.
                if (iHomeView != null){
                    iHomeView.getBanner(null);
                }
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(message);
            }

            @Override
            public void fail(String message, String code) {
                if (iHomeView != null){
                    iHomeView.getBanner(null);
                }
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(message);
            }
        });
    }
}
