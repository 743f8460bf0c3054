/*
 * Robolectric tests of the coupon wallet and redemption codes against the test server, each with
 * its own logged-in phone number. The wallet test switches the all, expiring and expired tabs of
 * CouponListActivity and checks the row count, the first row's texts or the empty view. A second
 * test uses up or expires both coupons and checks the wallet's empty state. The redemption test
 * checks the server's coupon list and integral after a good code, and the error text for a used or
 * unknown code.
 */
package com.garrovio.baogtuan.androidapp.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrovio.baogtuan.androidapp.AppTest;
import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.presenter.CommodityInfoPresenter;
import com.garrovio.baogtuan.androidapp.ui.activity.CouponListActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.RedemptionCodeActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.SaveMoneyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

public class CouponTest extends AppTest {

    /**
     * Under Robolectric the list has no size until it is measured and laid out, and no view holder
     * is bound without a size. Laying out at 1080×1920 binds the rows; then only row 0 is read.
     */
    private static String rowText(RecyclerView list, int id) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsShowAllExpiringAndExpiredCoupons() {
        loggedIn("13800000802");
        CouponListActivity activity = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.activity_coupon_list_recyclerView);
        // The all tab is the starting tab and lists both of this user's coupons.
        await(() -> list.getAdapter().getItemCount() == 2);

        activity.findViewById(R.id.activity_coupon_list_expiring).performClick();
        // The expiring tab keeps one coupon, whose row says it expires in 2 days.
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("新人餐饮折扣券", rowText(list, R.id.item_view_coupon_title));
        assertEquals("将于2天后过期", rowText(list, R.id.item_view_coupon_data));

        activity.findViewById(R.id.activity_coupon_list_invalidation).performClick();
        View none = activity.findViewById(R.id.activity_coupon_list_invalidation_empty);
        // The expired tab has no rows, so its empty view shows and the list is hidden.
        await(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void usedAndExpiredCouponsLeaveTheWalletWhoseEmptyButtonLeadsToPacks() {
        Store.User user = loggedIn("13800000803");
        user.info.addProperty("bCoin", 20);
        CouponListActivity activity = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.activity_coupon_list_recyclerView);
        await(() -> list.getAdapter().getItemCount() == 2);
        // the 网费 coupon is used on a 网费 order, the other one expires
        String[] order = {null};
        new CommodityInfoPresenter().getCreateOrder("f1", "20", "1", "s1", "c1", id -> order[0] = id);
        await(() -> order[0] != null);
        // Back-dating the second coupon's expiry in the server state expires it without waiting.
        user.state.getAsJsonArray("coupons").get(1).getAsJsonObject().addProperty("expiry_date", "2020-01-01 00:00:00");

        activity.findViewById(R.id.activity_coupon_list_invalidation).performClick();
        // the 全部 tab showed 2 too: wait for this tab's own answer
        settle();
        // Both coupons, the used one and the expired one, are now listed on the expired tab.
        assertEquals(2, list.getAdapter().getItemCount());
        activity.findViewById(R.id.activity_coupon_list_all).performClick();
        View empty = activity.findViewById(R.id.activity_coupon_list_empty);
        // No coupon is left on the all tab, so its empty view appears, and its button must open
        // SaveMoneyActivity.
        await(() -> empty.getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.activity_coupon_list_empty_btn).performClick();
        assertEquals(SaveMoneyActivity.class.getName(), WelfareTabTest.started(activity));
    }

    @Test
    public void aCodeRedeemsOnceAndUnknownOrUsedCodesShowTheServersReason() {
        Store.User user = loggedIn("13800000804");
        RedemptionCodeActivity activity = Robolectric.buildActivity(RedemptionCodeActivity.class).setup().get();
        EditText code = activity.findViewById(R.id.activity_redemption_code_edit);
        TextView error = activity.findViewById(R.id.activity_redemption_code_error);
        // The spaces around the code still redeem it, and the same code without spaces is reported
        // as used below. The input is therefore compared without its surrounding spaces.
        code.setText(" BGT2024 ");
        activity.findViewById(R.id.activity_redemption_code_confirm).performClick();
        // the loading dialog shows first: wait for the reward's
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_redemption_reward_ok) != null);
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward.findViewById(R.id.dialog_redemption_reward_ok) != null);
        // One redemption adds coupons to the server state (3 in all) and raises integral to 120.
        assertEquals(3, user.state.getAsJsonArray("coupons").size());
        assertEquals(120, user.info.get("integral").getAsInt());
        // The reward dialog is dismissed before the next confirm so it does not cover the error
        // text checked next.
        reward.findViewById(R.id.dialog_redemption_reward_ok).performClick();

        code.setText("BGT2024");
        activity.findViewById(R.id.activity_redemption_code_confirm).performClick();
        await(() -> "兑换码已被使用".equals(error.getText().toString()));
        code.setText("NOSUCHCODE");
        activity.findViewById(R.id.activity_redemption_code_confirm).performClick();
        await(() -> "兑换码不存在".equals(error.getText().toString()));
        // Neither rejected code changed the server's coupon count.
        assertEquals(3, user.state.getAsJsonArray("coupons").size());
    }
}
