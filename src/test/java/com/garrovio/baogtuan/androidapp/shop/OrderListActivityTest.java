/*
 * Tests the order list tabs and the after-sale list, with orders placed and changed through the
 * app's presenter. The first tab pages all orders newest first, and the second shows those still
 * to receive. The third lists bought coupon packs. Cancelling sends an order to receive into
 * after-sale and refunds an order to ship. Each tab is a fragment of OrderListActivity, picked by
 * index from the fragment manager.
 */
package com.garrovio.baogtuan.androidapp.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.model.bean.BaseModel;
import com.garrovio.baogtuan.androidapp.net.HttpCallBack;
import com.garrovio.baogtuan.androidapp.net.HttpUtil;
import com.garrovio.baogtuan.androidapp.presenter.CommodityInfoPresenter;
import com.garrovio.baogtuan.androidapp.ui.activity.OrderDetailActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.OrderListActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.SaleAfterOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

import backend.Store;

public class OrderListActivityTest extends ShopTestBase {

    /**
     * Cancels an order or confirms its receipt, and returns only once the presenter's callback has
     * run.
     */
    private static void operate(boolean cancel, String orderId) {
        boolean[] done = {false};
        if (cancel) {
            new CommodityInfoPresenter().cancelOrder(orderId, "不想要了", () -> done[0] = true);
        } else {
            new CommodityInfoPresenter().confirmReceive(orderId, () -> done[0] = true);
        }
        await(() -> done[0]);
    }

    @Test
    public void tabsListAllAndToReceiveOrdersPagedNewestFirst() {
        user("13800000721", 100, false);
        // Places 21 orders. The first is confirmed as received, so the second tab holds 20, and
        // the first tab's first page of 20 starts with the newest.
        String first = order("m3", "4", 1);
        String last = null;
        for (int i = 0; i < 20; i++) {
            last = order("m3", "4", 1);
        }
        operate(false, first);
        OrderListActivity a = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        RecyclerView all = a.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_order_lists);
        RecyclerView toReceive = a.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv_order_lists);
        await(() -> all.getAdapter().getItemCount() == 20 && toReceive.getAdapter().getItemCount() == 20);

        // The top row opens the last order placed, which shows the newest-first order.
        click(all.getChildAt(0));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(last, detail.getStringExtra("ORDER_ID"));

        // Reaching the end of the first page loads the next one, which holds only the 21st order.
        all.scrollToPosition(19);
        await(() -> all.getAdapter().getItemCount() == 21);
    }

    @Test
    public void theCouponOrdersTabListsTheBoughtPacks() {
        user("13800000723", 100, false);
        boolean[] bought = {false};
        Map<String, String> params = new HashMap<>();
        params.put("couponPackId", "p1");
        params.put("price", "30");
        params.put("shopId", "s1");
        // Buys coupon pack p1 directly through HttpUtil, and any failure callback fails the test.
        HttpUtil.getInstance().postHandler("intf/coupon/createPackOrder", params, BaseModel.class, new HttpCallBack() {
            public void success(Object o) { bought[0] = true; }
            public void fail(String msg, String code) { throw new AssertionError(code); }
            public void connectFail(String error) { throw new AssertionError(error); }
        });
        await(() -> bought[0]);
        OrderListActivity a = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        ((ViewPager) a.findViewById(R.id.order_viewpager)).setCurrentItem(2);
        // Idling the main looper settles the page switch, so the third fragment has its view
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView coupons = a.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.rv_order_lists);
        await(() -> coupons.getAdapter().getItemCount() == 1);
    }

    @Test
    public void cancellingAnOrderToReceiveTakesItToAfterSaleAndOneToShipIsRefunded() {
        Store.User user = user("13800000722", 100, false);
        // The user has 100 团币. m3 costs 4 and g1 costs two at 30, so 100 - 4 - 60 = 36; refunding
        // only the 60 for g1 gives 96.
        operate(true, order("m3", "4", 1));
        operate(true, order("g1", "30", 2));
        assertEquals(96, user.info.get("bCoin").getAsInt());
        SaleAfterOrderActivity a = Robolectric.buildActivity(SaleAfterOrderActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.activity_sale_after_list_recyclerView);
        // Only the cancelled m3 order reaches the after-sale list; the refunded one does not.
        await(() -> list.getChildCount() == 1);
        assertEquals("仲裁中", ((TextView) list.getChildAt(0).findViewById(R.id.tv_order_status)).getText().toString());
    }
}
