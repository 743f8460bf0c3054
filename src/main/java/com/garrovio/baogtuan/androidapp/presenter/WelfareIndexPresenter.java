/*
 * Loads the welfare index and claims single welfare rewards, pushing results to an attached
 * IWelfareIndexView. The view sits in one field that addTachView sets and disTachView clears. Both
 * success handlers check the field for null, so replies arriving after detach are dropped.
 * Failures only hide the loading indicator and toast; the view is never told.
 */
package com.garrovio.baogtuan.androidapp.presenter;

import com.garrovio.baogtuan.androidapp.model.bean.BaseModel;
import com.garrovio.baogtuan.androidapp.model.bean.WelfareIndexRsp;
import com.garrovio.baogtuan.androidapp.model.iview.IWelfareIndexView;
import com.garrovio.baogtuan.androidapp.net.HttpCallBack;
import com.garrovio.baogtuan.androidapp.net.HttpUtil;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class WelfareIndexPresenter {

    /**
     * Current receiver of results. It is null before attach and after detach.
     */
    private IWelfareIndexView iWelfareIndexView;

    /**
     * Attaches only when no view is held. A second call is ignored until disTachView runs, so
     * attach and detach must be paired.
     */
    public void addTachView(IWelfareIndexView view){
        if (iWelfareIndexView == null)
            iWelfareIndexView = view;
    }

    public void disTachView(){
        if (iWelfareIndexView != null)
            iWelfareIndexView = null;
    }

    /**
     * Fetches the welfare index with an empty parameter map and hands the nested payload to the
     * view.
     */
    public void getWelfareIndexInfo(){
        HashMap<String, String> params = new HashMap<>();
        HttpUtil.getInstance().postHandler(
                "intf/welfare/index",
                params,
                WelfareIndexRsp.class,
                new HttpCallBack() {
                    @Override
                    public void success(Object t) {
                        LoadingUtil.getInstance().hideLoading();
                        if (t == null)
                            return;

                        WelfareIndexRsp indexRsp = ((WelfareIndexRsp) t);

                        WelfareIndexRsp.WelfareIndexBean data = indexRsp.getData();

                        // data may be null and is passed to the view as it is.
                        if (iWelfareIndexView!= null){
                            iWelfareIndexView.blockWelfareInfo(data);
                        }

                    }

                    @Override
                    public void connectFail(String msg) {
                        LoadingUtil.getInstance().hideLoading();


                        ToastUtils.showShortSafe(msg);
                    }

                    @Override
                    public void fail(String msg, String msgCode) {
                        ToastUtils.showShortSafe(msg);
                        LoadingUtil.getInstance().hideLoading();
                    }
                });
    }

    /**
     * Claims the reward with the given record id. position is not sent; it is handed back to the
     * view on success so the view knows which item was claimed.
     */
    public void takeWelfare(final String id, final int position){
        Map<String,String> params = new HashMap<>();
        // The id is sent under the key "rewardRecordId".
        params.put("rewardRecordId",id);
        HttpUtil.getInstance().postHandler(
                "intf/welfare/take",
                params,
                BaseModel.class,
                new HttpCallBack() {
                    @Override
                    public void success(Object t) {
                        LoadingUtil.getInstance().hideLoading();
                        if (t == null)
                            return;

                        if (iWelfareIndexView!= null){
                            iWelfareIndexView.blockTakeWelfare(position);
                        }

                    }

                    @Override
                    public void connectFail(String msg) {
                        LoadingUtil.getInstance().hideLoading();


                        ToastUtils.showShortSafe(msg);
                    }

                    @Override
                    public void fail(String msg, String msgCode) {
                        // Claim failures leave the view unchanged, so the item stays unclaimed on
                        // screen.
                        ToastUtils.showShortSafe(msg);
                        LoadingUtil.getInstance().hideLoading();
                    }
                });
    }
}
