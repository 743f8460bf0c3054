/*
 * Fetches the recharge amount list and the payment method list, creates a payment order and checks
 * its status over HTTP, and hands each result to an attached IRechargeView. A view is attached
 * with addTachView and released with disTachView. Every success handler reads the shared
 * iRechargeView field when the response arrives, so a response that comes back after detaching is
 * dropped with no error. Each of the four requests hides the loading indicator on every outcome
 * and shows the server or connection message as a short toast on failure. Data reaches the view
 * only when the response object is non-null.
 */
package com.garrovio.baogtuan.androidapp.presenter;

import com.garrovio.baogtuan.androidapp.model.bean.RechargeListRsp;
import com.garrovio.baogtuan.androidapp.model.bean.RechargeOrderInfoRsp;
import com.garrovio.baogtuan.androidapp.model.bean.RechargeOrderStatusRsp;
import com.garrovio.baogtuan.androidapp.model.bean.RechargeTypeListRsp;
import com.garrovio.baogtuan.androidapp.model.iview.IRechargeView;
import com.garrovio.baogtuan.androidapp.net.HttpCallBack;
import com.garrovio.baogtuan.androidapp.net.HttpUtil;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargePresenter {

    /**
     * The one attached view; while it is null, responses are parsed but delivered nowhere.
     */
    private IRechargeView iRechargeView;

    /**
     * Attaches only when no view is attached, so a second call with another view is ignored until
     * disTachView clears the field.
     */
    public void addTachView(IRechargeView iRechargeView) {
        if (this.iRechargeView == null) {
            this.iRechargeView = iRechargeView;
        }
    }

    /**
     * Clears the view so that later responses skip delivery; call it when the view goes away.
     */
    public void disTachView() {
        if (iRechargeView != null) {
            iRechargeView = null;
        }
    }

    /**
     * 获取充值金额列表
     */
    public void getRechargeAmountList() {
        // Empty body: the amount list takes no parameters.
        Map map = new HashMap();
        HttpUtil.getInstance().postHandler("intf/pay/coin/list", map, RechargeListRsp.class, new HttpCallBack() {
            @Override
            public void success(Object object) {
                // Hidden before the null check so the indicator goes away even when there is
                // nothing to deliver.
                LoadingUtil.getInstance().hideLoading();
                if (object == null) {
                    return;
                }

                // Checked at delivery time, not when the request was sent, because the view may
                // detach while the request is in flight.
                if (iRechargeView != null) {
                    RechargeListRsp.RechargeListBean data = ((RechargeListRsp) object).getData();
                    iRechargeView.blockRechargeInfo(data);
                }
            }

            @Override
            public void connectFail(String msg) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(msg);
            }

            @Override
            public void fail(String msg, String code) {
                // The error code is not used; server failures and connection failures show the
                // same toast.
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(msg);
            }
        });
    }

    /**
     * 获取充值方式列表
     */
    public void getRechargeTypeList() {
        Map map = new HashMap();
        HttpUtil.getInstance().postHandler("intf/pay/list", map, RechargeTypeListRsp.class, new HttpCallBack() {
            @Override
            public void success(Object object) {
                LoadingUtil.getInstance().hideLoading();
                if (object == null) {
                    return;
                }

                if (iRechargeView != null) {
                    // The list is forwarded as returned, with no check on its contents.
                    List<RechargeTypeListRsp.RechargeTypeItemBean> data = ((RechargeTypeListRsp) object).getData();
                    iRechargeView.blockRechargeTypeInfo(data);
                }
            }

            @Override
            public void connectFail(String msg) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(msg);
            }

            @Override
            public void fail(String msg, String code) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(msg);
            }
        });
    }

    /**
     * 创建订单请求
     * @param payCode         支付方式
     * @param payAmount       支付金额
     * @param relationType    关联订单的类型
     * @param relationOrderId 关联订单ID
     */
    public void createOrderInfo(String payCode, String payAmount, String relationType, String relationOrderId) {
        // All four values go into the body as given; HashMap accepts null values, so a null
        // argument is put in the map rather than rejected here.
        Map map = new HashMap();
        map.put("payCode", payCode);
        map.put("payAmount", payAmount);
        map.put("relationType", relationType);
        map.put("relationOrderId", relationOrderId);

        HttpUtil.getInstance().postHandler("intf/pay/create", map, RechargeOrderInfoRsp.class, new HttpCallBack() {
            @Override
            public void success(Object object) {
                LoadingUtil.getInstance().hideLoading();
                if (object == null) {
                    return;
                }

                if (iRechargeView != null) {
                    RechargeOrderInfoRsp.RechargeOrderInfoBean data = ((RechargeOrderInfoRsp) object).getData();
                    // The view gets the created order; checkOrderInfo is the separate call that
                    // asks for that order's payment status by ID.
                    iRechargeView.createOrderSuccess(data);
                }
            }

            @Override
            public void connectFail(String msg) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(msg);
            }

            @Override
            public void fail(String msg, String code) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(msg);
            }
        });
    }

    /**
     * 检查订单状态
     * @param orderId 订单ID
     */
    public void checkOrderInfo(String orderId) {
        Map map = new HashMap();
        // Only the order ID is sent; the status endpoint looks the order up from it.
        map.put("orderId", orderId);
        HttpUtil.getInstance().postHandler("intf/pay/verify", map, RechargeOrderStatusRsp.class, new HttpCallBack() {
            @Override
            public void success(Object object) {
                LoadingUtil.getInstance().hideLoading();
                if (object == null) {
                    return;
                }

                if (iRechargeView != null) {
                    RechargeOrderStatusRsp.RechargeOrderStatusBean data = ((RechargeOrderStatusRsp) object).getData();
                    iRechargeView.checkPayStatus(data);
                }
            }

            @Override
            public void connectFail(String msg) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(msg);
            }

            @Override
            public void fail(String msg, String code) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(msg);
            }
        });
    }
}
