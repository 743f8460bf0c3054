/*
 * Robolectric tests for coupon packs: the tabbed pack list, the pack detail screen where buying
 * asks for a trade password, and the order detail screen. `payer` sets up a user in the fake store
 * with coins and a trade password, then logs that user in. `packs` waits until a tab's list has
 * the expected number of rows and then lays it out so its rows exist. `row`, `detail` and
 * `payWithPassword` build on that to open a pack and pay for it. The coin balance, coupons and
 * stock are checked in the store, and the app's answers through toasts and dialog text.
 */
package com.garrovio.baogtuan.androidapp.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrovio.baogtuan.androidapp.AppTest;
import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.config.Flags;
import com.garrovio.baogtuan.androidapp.model.bean.OrderIdRsp;
import com.garrovio.baogtuan.androidapp.net.HttpCallBack;
import com.garrovio.baogtuan.androidapp.net.HttpUtil;
import com.garrovio.baogtuan.androidapp.ui.activity.CouponOrderDetailActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.SaveMoneyActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.SaveMoneyDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import backend.Store;

public class SaveMoneyTest extends AppTest {

    @Before
    public void agreedStart() {
        // Each test starts with home shop `s1`, which is also the shop id the order test sends.
        Flags.getInstance().homeShopId = "s1";
    }

    /** A user with this many 团币 and the trade password 123456. */
    private static Store.User payer(String phone, int coins) {
        // The coins, the trade-password flag and the password are stored before `loggedIn`, so the
        // app sees them from the start.
        Store.User user = server.store.loginForTest(phone);
        user.info.addProperty("bCoin", coins);
        user.info.addProperty("isTradePassword", 1);
        user.state.addProperty("tradePassword", "123456");
        return loggedIn(phone);
    }

    /**
     * `tab` indexes the activity's fragment list. `count` is the row total to wait for before
     * laying out.
     */
    private static RecyclerView packs(SaveMoneyActivity activity, int tab, int count) {
        Fragment page = activity.getSupportFragmentManager().getFragments().get(tab);
        RecyclerView list = page.getView().findViewById(R.id.rv_save_money_lists);
        await(() -> list.getAdapter().getItemCount() == count);
        list.measure(1080, 1920);
        // Rows get view holders only once the list is laid out, so `row` depends on this step.
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * The position must be one of the rows laid out by `packs`.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static SaveMoneyDetailActivity detail(String packId) {
        Intent intent = new Intent().putExtra("couponId", packId).putExtra("type", 0);
        return Robolectric.buildActivity(SaveMoneyDetailActivity.class, intent).setup().get();
    }

    /**
     * Typing the six digits is enough to submit the password, as the flash-sale test shows when it
     * types the right password with no further click.
     */
    private static void payWithPassword(SaveMoneyDetailActivity activity) {
        activity.findViewById(R.id.activity_save_money_detail_user_btn).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.bgt_mime_app_set_dialog_pass_edit)).setText("123456");
    }

    @Test
    public void buyingARushPackWithTheTradePasswordPutsItsCouponsInTheWallet() {
        Store.User user = payer("13800000805", 100);
        SaveMoneyActivity list = Robolectric.buildActivity(SaveMoneyActivity.class).setup().get();
        // With four packs on the first tab, the row at position 1 is pack `p2`.
        row(packs(list, 0, 4), 1).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("p2", next.getStringExtra("couponId"));

        SaveMoneyDetailActivity activity = Robolectric.buildActivity(SaveMoneyDetailActivity.class, next).setup().get();
        TextView button = activity.findViewById(R.id.activity_save_money_detail_user_btn);
        // The price is loaded from the server, so the test waits for 9 to appear.
        await(() -> "9".equals(((TextView) activity.findViewById(R.id.item_view_save_money_detail_amount)).getText().toString()));
        assertEquals("立即抢购", button.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.item_view_save_money_detail_timing_layout).getVisibility());
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.activity_save_money_detail_contant_layout)).getChildCount());

        payWithPassword(activity);
        await(activity::isFinishing);
        // 100 coins minus the 9-coin price leaves 91.
        assertEquals(91, user.info.get("bCoin").getAsInt());
        assertEquals(4, user.state.getAsJsonArray("coupons").size());
        await(() -> "抢购成功\n已放入您的券包".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void packsNotYetOnSaleCountDownAndThePointsTabListsPointsPacks() {
        loggedIn("13800000806");
        ActivityController<SaveMoneyActivity> screen = Robolectric.buildActivity(SaveMoneyActivity.class).setup();
        SaveMoneyActivity activity = screen.get();
        // Row 3 is a pack that is not on sale yet.
        RecyclerView.ViewHolder soonRow = packs(activity, 0, 4).findViewHolderForAdapterPosition(3);
        View soon = soonRow.itemView;
        TextView seconds = soon.findViewById(R.id.item_view_save_money_time_s);
        String first = seconds.getText().toString();
        // The seconds text must change and stay non-empty, which shows the countdown is ticking.
        await(() -> !seconds.getText().toString().equals(first) && !seconds.getText().toString().isEmpty());
        assertEquals(View.GONE, soon.findViewById(R.id.item_view_save_money_user).getVisibility());
        soon.performClick();
        // With the buy button hidden, clicking the row starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        View points = row(packs(activity, 1, 1), 0);
        assertEquals("积分换购小吃券包", ((TextView) points.findViewById(R.id.item_view_save_money_title)).getText().toString());
        assertEquals("积分", ((TextView) points.findViewById(R.id.item_view_save_money_unit)).getText().toString());

        // closed, its rows no longer take the ticks
        screen.pause().stop().destroy();
        // Destroying the screen unregisters the row's holder from the `EventBus`.
        assertFalse(EventBus.getDefault().isRegistered(soonRow));
    }

    @Test
    public void aFlashSaleShowsItsStockAndRefusesAWrongPasswordOrWhenSoldOut() {
        Store.User user = payer("13800000807", 20);
        SaveMoneyDetailActivity activity = detail("p3");
        TextView stock = activity.findViewById(R.id.item_view_save_money_detail_balance);
        // Only one pack is left in stock.
        await(() -> "剩余\n1份".equals(stock.getText().toString()));
        activity.findViewById(R.id.activity_save_money_detail_user_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText password = dialog.findViewById(R.id.bgt_mime_app_set_dialog_pass_edit);
        // A wrong password shows the dialog's tip, and the 20 coins stay untouched.
        password.setText("000000");
        TextView tips = dialog.findViewById(R.id.dialog_app_password_tips);
        await(() -> "支付密码错误".equals(tips.getText().toString()));
        assertEquals(20, user.info.get("bCoin").getAsInt());
        password.setText("123456");
        // the server takes the order before the app has its answer: wait for the app's
        await(() -> ShadowToast.showedToast("抢购成功\n已放入您的券包"));
        // 20 coins minus the 5-coin price leaves 15.
        assertEquals(15, user.info.get("bCoin").getAsInt());

        // The one pack in stock is gone, so this attempt is refused and the balance stays at 15.
        payWithPassword(activity);
        await(() -> "券包已抢光".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(15, user.info.get("bCoin").getAsInt());
    }

    @Test
    public void aPackOrderShowsItsPackPriceAndCoupons() {
        payer("13800000808", 30);
        // Creates the order through `HttpUtil` directly rather than through the screens; the price
        // of 30 uses all of this payer's 30 coins.
        Map<String, String> params = new HashMap<>();
        params.put("shopId", "s1");
        params.put("couponPackId", "p1");
        params.put("price", "30");
        // A one-element array lets the callback store the id. A failed request leaves it null, so
        // the await below does not pass.
        String[] orderId = new String[1];
        HttpUtil.getInstance().postHandler("intf/coupon/createPackOrder", params, OrderIdRsp.class, new HttpCallBack() {
            @Override
            public void success(Object o) {
                orderId[0] = ((OrderIdRsp) o).getData().getOrderId();
            }

            @Override
            public void connectFail(String msg) {
            }

            @Override
            public void fail(String msg, String code) {
            }
        });
        await(() -> orderId[0] != null);

        CouponOrderDetailActivity activity = Robolectric.buildActivity(CouponOrderDetailActivity.class,
                new Intent().putExtra("ORDER_ID", orderId[0])).setup().get();
        LinearLayout coupons = activity.findViewById(R.id.ll_order_detail_info_layout);
        // The order's pack holds two coupon rows.
        await(() -> coupons.getChildCount() == 2);
        assertEquals("网费畅玩券包", ((TextView) activity.findViewById(R.id.tv_product_name)).getText().toString());
        assertEquals("交易完成", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("包过团官方", ((TextView) activity.findViewById(R.id.label_store)).getText().toString());
        assertEquals("3 张", ((TextView) coupons.getChildAt(0).findViewById(R.id.view_save_money_detail_contant_info_amount)).getText().toString());
    }
}
