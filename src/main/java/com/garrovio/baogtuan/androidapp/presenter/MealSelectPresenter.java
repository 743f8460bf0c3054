/*
 * Loads the full commodity list for one shop and hands it to a single attached IMealListView.
 * addTachView sets the view only when none is attached, and disTachView clears it. The callbacks
 * check the field at reply time. getMealList receives either the list data or null, where null
 * covers both a reply without data and a server error.
 */
package com.garrovio.baogtuan.androidapp.presenter;

import com.garrovio.baogtuan.androidapp.model.bean.MealListRsp;
import com.garrovio.baogtuan.androidapp.model.iview.IMealListView;
import com.garrovio.baogtuan.androidapp.net.HttpCallBack;
import com.garrovio.baogtuan.androidapp.net.HttpUtil;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class MealSelectPresenter {
    private IMealListView iMealListView;

    public void addTachView(IMealListView iMealListView) {
        if (this.iMealListView == null) {
            this.iMealListView = iMealListView;
        }
    }

    public void disTachView() {
        if (iMealListView != null) {
            iMealListView = null;
        }
    }

    /**
     * The shop id is sent as given under the key shopId.
     */
    public void getMealList(String shopId) {
        Map<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        HttpUtil.getInstance().postHandler("intf/commodity/list/all", params, MealListRsp.class,
                new HttpCallBack() {
                    @Override
                    public void success(Object response) {
                        LoadingUtil.getInstance().hideLoading();
                        if (response == null || iMealListView == null)
                            return;
                        MealListRsp.MealListBean mealListBean = ((MealListRsp) response).getData();
                        // Both branches pass the value as it was read, so missing data reaches the
                        // view as null.
                        if (mealListBean != null) {
                            iMealListView.getMealList(mealListBean);
                        } else {
                            iMealListView.getMealList(null);
                        }
                    }

                    // A connection failure only hides loading and toasts. Unlike fail below, it
                    // does not hand the view null.
                    @Override
                    public void connectFail(String error) {
                        LoadingUtil.getInstance().hideLoading();
                        ToastUtils.showShortSafe(error);
                    }

                    @Override
                    public void fail(String error, String code) {
                        if (iMealListView != null)
                            iMealListView.getMealList(null);
                        LoadingUtil.getInstance().hideLoading();
                        ToastUtils.showShortSafe(error);
                    }
                });
    }
}
