/*
 * Loads a paginated coin detail list and the coin balance for one attached view, posting form maps
 * through the shared HttpUtil singleton and passing parsed results back through IDetailListView. A
 * view is attached with addTachView and dropped with disTachView, and every callback rechecks the
 * field, so replies that arrive after detaching update nothing. The list request calls complete()
 * on an attached view when the reply is non-null or the call fails. The balance request reports
 * only successful data.
 */
package com.garrovio.baogtuan.androidapp.presenter;

import com.garrovio.baogtuan.androidapp.model.bean.AuthCodeLoginRsp;
import com.garrovio.baogtuan.androidapp.model.bean.DetailListRsp;
import com.garrovio.baogtuan.androidapp.model.iview.IDetailListView;
import com.garrovio.baogtuan.androidapp.net.HttpCallBack;
import com.garrovio.baogtuan.androidapp.net.HttpUtil;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class DetailListPresenter {
    private IDetailListView iDetailListView;

    /**
     * Attaches only when no view is held; a second call with another view is ignored until
     * disTachView clears the field.
     */
    public void addTachView(IDetailListView iDetailListView){
        if (this.iDetailListView == null){
            this.iDetailListView = iDetailListView;
        }
    }

    public void disTachView(){
        if (iDetailListView != null){
            iDetailListView = null;
        }
    }

    /**
     * A changeType of -1 means no filter: getDetailList(1, 20, 2, -1) posts pageNumber "1",
     * pageSize "20", type "2" and no changeType key.
     */
    public void getDetailList(int pageNumber, int pageSize, int type, int changeType){
        Map<String, String> map = new HashMap<>();
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", pageSize + "");
        map.put("type", type + "");
        if (changeType != -1){
            map.put("changeType", changeType + "");
        }

        HttpUtil.getInstance().postHandler("intf/user/coin/list", map, DetailListRsp.class, new HttpCallBack() {
            @Override
            public void success(Object response) {
                LoadingUtil.getInstance().hideLoading();
                // A null response returns before complete(), so in that case the view is not told
                // the request ended.
                if (response == null || iDetailListView == null){
                    return;
                }
                DetailListRsp.DetailListInfoBean detailListInfoBean = ((DetailListRsp) response).getData();
                if (detailListInfoBean != null){
                    iDetailListView.blockListInfo(detailListInfoBean);
                } else {
                    // Missing data is still passed on, as null, before complete() is called.
                    iDetailListView.blockListInfo(null);
                }
                iDetailListView.complete();
            }

            @Override
            public void connectFail(String message) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(message);
                if (iDetailListView != null){
                    iDetailListView.complete();
                }
            }

            @Override
            public void fail(String message, String code) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(message);
                if (iDetailListView != null){
                    iDetailListView.complete();
                }
            }
        });
    }

    /**
     * Posts an empty map; the reply is parsed as AuthCodeLoginRsp and only its bCoin and integral
     * values reach the view.
     */
    public void getBalanceInfo(){
        HashMap<String, String> map = new HashMap<>();

        HttpUtil.getInstance().postHandler("intf/user/coin/balance", map, AuthCodeLoginRsp.class, new HttpCallBack() {
            @Override
            public void success(Object response) {
                LoadingUtil.getInstance().hideLoading();
                if (response == null || iDetailListView == null){
                    return;
                }
                AuthCodeLoginRsp.UserInfo userInfo = ((AuthCodeLoginRsp) response).getData();
                // When the reply carries no user info, the view receives no call at all.
                if (userInfo != null){
                    iDetailListView.blockBalanceInfo(userInfo.getbCoin(), userInfo.getIntegral());
                }
            }

            @Override
            public void connectFail(String message) {
                ToastUtils.showShortSafe(message);
            }

            @Override
            public void fail(String message, String code) {
                ToastUtils.showShortSafe(message);
            }
        });
    }
}
