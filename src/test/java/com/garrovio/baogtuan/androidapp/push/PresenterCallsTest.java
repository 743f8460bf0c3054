/*
 * Calls presenters directly against the test backend and checks both what their callbacks get and
 * the backend state they change. user() logs a phone in and gives it one stored order, which
 * cancelOrder then targets by id. The first test runs balance, cancel, recharge create and
 * recharge check in that order. They share one list, and each await waits for exactly one more
 * entry. The second test shows that a refused cancel toasts and never calls back.
 */
package com.garrovio.baogtuan.androidapp.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.garrovio.baogtuan.androidapp.AppTest;
import com.garrovio.baogtuan.androidapp.model.bean.BalanceRspBean;
import com.garrovio.baogtuan.androidapp.model.bean.RechargeListRsp;
import com.garrovio.baogtuan.androidapp.model.bean.RechargeOrderInfoRsp;
import com.garrovio.baogtuan.androidapp.model.bean.RechargeOrderStatusRsp;
import com.garrovio.baogtuan.androidapp.model.bean.RechargeTypeListRsp;
import com.garrovio.baogtuan.androidapp.model.iview.IRechargeView;
import com.garrovio.baogtuan.androidapp.presenter.CommodityInfoPresenter;
import com.garrovio.baogtuan.androidapp.presenter.RechargePresenter;
import com.garrovio.baogtuan.androidapp.presenter.UserPresenter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Store;

/** The presenter calls that no screen makes, as calls against the backend. */
public class PresenterCallsTest extends AppTest {

    /**
     * Logs the phone in and stores one order with id "o-" + phone and status 1 in the user's
     * backend state, the order that the cancel calls below name.
     */
    private Store.User user(String phone) {
        Store.User user = loggedIn(phone);
        JsonObject order = new JsonObject();
        order.addProperty("orderId", "o-" + phone);
        order.addProperty("status", 1);
        order.addProperty("commodityId", "m3");
        order.addProperty("number", 1);
        order.addProperty("coinType", 1);
        order.addProperty("charged", 4);
        JsonArray orders = new JsonArray();
        orders.add(order);
        user.state.add("orders", orders);
        return user;
    }

    @Test
    public void balanceCancelAndPayVerifyAnswer() {
        Store.User user = user("13800001504");
        user.info.addProperty("integral", 260);
        // Every callback appends here in arrival order; each await counts its size, so the calls
        // must run one after another.
        List<Object> got = new ArrayList<>();

        new UserPresenter().getUserBalance(balance -> got.add(balance));
        await(() -> got.size() == 1);
        // The balance answer carries the integral set in the backend record above.
        assertEquals(260, ((BalanceRspBean) got.get(0)).integral);

        new CommodityInfoPresenter().cancelOrder("o-13800001504", "买错了", () -> got.add("cancelled"));
        await(() -> got.size() == 2);
        JsonObject order = user.state.getAsJsonArray("orders").get(0).getAsJsonObject();
        // The backend marks a cancelled order with status 5 and keeps the reason given.
        assertEquals(5, order.get("status").getAsInt());
        assertEquals("买错了", order.get("reason").getAsString());

        RechargePresenter recharge = new RechargePresenter();
        // Only order creation and pay status are recorded; the two info callbacks are left empty.
        recharge.addTachView(new IRechargeView() {
            public void blockRechargeInfo(RechargeListRsp.RechargeListBean rechargeInfo) {
            }

            public void blockRechargeTypeInfo(List<RechargeTypeListRsp.RechargeTypeItemBean> rechargeTypeItems) {
            }

            public void createOrderSuccess(RechargeOrderInfoRsp.RechargeOrderInfoBean rechargeOrderInfo) {
                got.add(rechargeOrderInfo);
            }

            public void checkPayStatus(RechargeOrderStatusRsp.RechargeOrderStatusBean status) {
                got.add(status);
            }
        });
        recharge.createOrderInfo("alipay", "6", "0", "ra1");
        await(() -> got.size() == 3);
        // The check needs the id of the order just created, entry 2 of the list, so it can only
        // follow createOrderInfo.
        recharge.checkOrderInfo(((RechargeOrderInfoRsp.RechargeOrderInfoBean) got.get(2)).getOrderId());
        await(() -> got.size() == 4);
        // Nothing paid the new order, so its status is still 0.
        assertEquals(0, ((RechargeOrderStatusRsp.RechargeOrderStatusBean) got.get(3)).getStatus());
    }

    @Test
    public void aCancelledOrderCannotBeCancelledAgain() {
        Store.User user = user("13800001505");
        // Status 5, the cancelled state seen in the first test, makes the backend refuse the
        // cancel.
        user.state.getAsJsonArray("orders").get(0).getAsJsonObject().addProperty("status", 5);
        List<Object> got = new ArrayList<>();
        new CommodityInfoPresenter().cancelOrder("o-13800001505", "", () -> got.add("cancelled"));
        // The toast marks that the refusal has arrived, so the callback's absence checked next is
        // not just a matter of timing.
        await(() -> "该订单不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(got.contains("cancelled"));
    }
}
