/*
 * View callbacks for recharging: the recharge options, the payment type items, a created order's
 * info, and an order's pay status.
 */
package com.garrovio.baogtuan.androidapp.model.iview;

import com.garrovio.baogtuan.androidapp.model.bean.RechargeListRsp;
import com.garrovio.baogtuan.androidapp.model.bean.RechargeOrderInfoRsp;
import com.garrovio.baogtuan.androidapp.model.bean.RechargeOrderStatusRsp;
import com.garrovio.baogtuan.androidapp.model.bean.RechargeTypeListRsp;

import java.util.List;

public interface IRechargeView {
    void blockRechargeInfo(RechargeListRsp.RechargeListBean rechargeInfo);

    /**
     * Unlike the other callbacks, payment types arrive as a plain list of items rather than a
     * wrapping bean.
     */
    void blockRechargeTypeInfo(List<RechargeTypeListRsp.RechargeTypeItemBean> rechargeTypeItems);

    void createOrderSuccess(RechargeOrderInfoRsp.RechargeOrderInfoBean rechargeOrderInfo);

    void checkPayStatus(RechargeOrderStatusRsp.RechargeOrderStatusBean rechargeOrderStatusInfo);
}
