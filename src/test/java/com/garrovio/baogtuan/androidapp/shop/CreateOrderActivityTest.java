package com.garrovio.baogtuan.androidapp.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.presenter.CommodityInfoPresenter;
import com.garrovio.baogtuan.androidapp.ui.activity.CouponSelectActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.CreateOrderActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.OrderDetailActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.RechargeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

public class CreateOrderActivityTest extends ShopTestBase {

    /**
     * The screen reads its goods from the orderInfo extra, so the commodity is fetched first and
     * passed in as a serializable extra.
     */
    private static CreateOrderActivity open(String commodityId) {
        Intent intent = new Intent().putExtra("orderInfo", commodity(commodityId));
        return Robolectric.buildActivity(CreateOrderActivity.class, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void anOrderWithACouponIsPaidWithTheTradePassword() {
        // The user has 100 团币. m1 costs 15 each, so two make 30; the coupon takes 6, and 100 - 24
        // = 76 remains after paying.
        Store.User user = user("13800000701", 100, true);
        CreateOrderActivity a = open("m1");
        // One plus brings the quantity to two, so the total is 2 x 15 = 30 before any coupon.
        click(a.findViewById(R.id.activity_create_order_product_num_plus));
        await(() -> text(a, R.id.activity_create_order_additional_coupons_info).equals("1张可用"));
        assertEquals("实付：30团币", text(a, R.id.activity_create_order_price_total));

        click(a.findViewById(R.id.activity_create_order_additional_coupons_layout));
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        // A for-result launch is also recorded as a plain start. Draining it keeps that queue
        // empty for the peek that waits for the order detail after paying.
        shadowOf(a).getNextStartedActivity();
        CouponSelectActivity select = Robolectric.buildActivity(CouponSelectActivity.class, request.intent).setup().get();
        await(() -> text(select, R.id.activity_coupon_select_list_count).equals("已选：1张"));
        click(select.findViewById(R.id.btn_select_confirm));
        // Hands the selection screen's result back to the order screen as its activity result, so
        // the total drops to 30 - 6 = 24.
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals("实付：24团币", text(a, R.id.activity_create_order_price_total));

        // deselecting on a second visit applies no coupon
        click(a.findViewById(R.id.activity_create_order_additional_coupons_layout));
        request = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).getNextStartedActivity();
        CouponSelectActivity again = Robolectric.buildActivity(CouponSelectActivity.class, request.intent).setup().get();
        await(() -> text(again, R.id.activity_coupon_select_list_count).equals("已选：1张"));
        // the rate applies to the price before any coupon (2 x 15)
        assertEquals("可减：6团币", text(again, R.id.activity_coupon_select_list_discount));
        RecyclerView coupons = again.findViewById(R.id.activity_coupon_select_list_recyclerView);
        // Without a measure and layout the list has no view holders, and
        // findViewHolderForAdapterPosition would give null.
        coupons.measure(0, 0);
        coupons.layout(0, 0, 1000, 1000);
        // Clicking the preselected coupon clears it, so confirming returns no coupon and the total
        // goes back to 30.
        click(coupons.findViewHolderForAdapterPosition(0).itemView);
        click(again.findViewById(R.id.btn_select_confirm));
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(again).getResultIntent());
        await(() -> text(a, R.id.activity_create_order_price_total).equals("实付：30团币"));
        click(a.findViewById(R.id.activity_create_order_additional_coupons_layout));
        request = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).getNextStartedActivity();
        // A third visit preselects the coupon again, which shows that clearing it did not use it
        // up.
        CouponSelectActivity third = Robolectric.buildActivity(CouponSelectActivity.class, request.intent).setup().get();
        await(() -> text(third, R.id.activity_coupon_select_list_count).equals("已选：1张"));
        click(third.findViewById(R.id.btn_select_confirm));
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(third).getResultIntent());
        assertEquals("实付：24团币", text(a, R.id.activity_create_order_price_total));

        click(a.findViewById(R.id.btn_pay));
        typePassword(PASSWORD);
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        JsonObject order = user.state.getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals(detail.getStringExtra("ORDER_ID"), order.get("orderId").getAsString());
        assertEquals(76, user.info.get("bCoin").getAsInt());
        // the used coupon is not offered again
        CreateOrderActivity next = open("m1");
        await(() -> text(next, R.id.activity_create_order_additional_coupons_info).equals("暂无可用"));
    }

    @Test
    public void withoutEnoughBalanceTheButtonLeadsToRechargeOrTasks() {
        user("13800000702", 10, true);
        CreateOrderActivity a = open("m1");
        assertEquals("充值", text(a, R.id.btn_pay));
        click(a.findViewById(R.id.btn_pay));
        assertEquals(RechargeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // 积分 goods are paid with points: the new user's 100 points cover them
        assertEquals("立即兑换", text(open("m7"), R.id.btn_pay));
    }

    @Test
    public void theFirstPaymentSetsTheTradePasswordAndAWrongOneIsRefused() {
        Store.User user = user("13800000703", 100, false);
        CreateOrderActivity a = open("m3");
        click(a.findViewById(R.id.btn_pay));
        // The password is typed twice, first to set it and then to repeat it.
        typePassword("246810");
        typePassword("246810");
        // the server keeps the password before the app has its answer: wait for the app's
        await(() -> ShadowToast.showedToast("设置成功"));
        assertEquals(1, user.info.get("isTradePassword").getAsInt());
        // The app's stored user lacks the password flag until it is rewritten from the server's
        // user; without this the next payment would again ask to set a password.
        refresh(user);
        click(a.findViewById(R.id.btn_pay));
        typePassword("111111");
        await(() -> ShadowToast.showedToast("支付密码错误"));
        assertEquals("支付密码错误", ((TextView) dialogWith(R.id.dialog_app_password_tips).findViewById(R.id.dialog_app_password_tips)).getText().toString());
        assertFalse(user.state.has("orders"));
    }

    /**
     * Resets the toasts first so the latest one can only come from this call. The order callback
     * does nothing because a refused order gives no id.
     */
    private static String refused(String commodityId, String price, int number) {
        ShadowToast.reset();
        new CommodityInfoPresenter().getCreateOrder(commodityId, price, "" + number, "s1", "", id -> { });
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void anOrderTheServerRefusesShowsItsMessageAndPointGoodsTakePoints() {
        // The user has 20 团币 and no trade password; the m7 order is paid in points, 100 - 2 x 7 =
        // 86, while the 团币 stay at 20.
        Store.User user = user("13800000704", 20, false);
        // Six of m3 is more than the server allows per order, and the toast carries the server's
        // own message.
        assertEquals("每单限购5份", refused("m3", "4", 6));
        order("m7", "7", 2);
        assertEquals(86, user.info.get("integral").getAsInt());
        assertEquals(20, user.info.get("bCoin").getAsInt());
    }
}
