/*
 * Checks the points and 团币 detail screens against entries recorded directly in the backend. row()
 * scrolls a RecyclerView to a position, waits for that row to bind and reads one of its text
 * views; amount() reads the balance header. The points test covers a first page of 20 rows,
 * loading more up to 25, the expense and income filters, and a refresh. The coin test opens the 团币
 * screen through jump code 13 and checks that only coin entries are listed.
 */
package com.garrovio.baogtuan.androidapp.recharge;

import static com.garrovio.baogtuan.androidapp.recharge.RechargeTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrovio.baogtuan.androidapp.AppTest;
import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.ui.activity.AboutAppActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.BtbDetailDetailedActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.IntegralDetailedActivity;
import com.garrovio.baogtuan.androidapp.util.StartPageDataUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.ApiPay;
import backend.Store;

public class CoinDetailTest extends AppTest {

    private static String row(RecyclerView list, int position, int id) {
        // A row's holder exists only once it is laid out, so the lookup below is awaited rather
        // than read at once.
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static String amount(Activity a) {
        return ((TextView) a.findViewById(R.id.activity_integral_amount)).getText().toString();
    }

    @Test
    public void pointsDetailPagesAndFiltersIncomeAndExpense() {
        Store.User user = loggedIn("13800000911");
        // Records 24 points entries of 5: every third one (8) is an expense and the other 16 are
        // income, so the balance goes from 100 to 100 + 80 − 40 = 140.
        for (int i = 1; i <= 24; i++) {
            ApiPay.record(server.store, user, ApiPay.INTEGRAL, i % 3 == 0 ? ApiPay.EXPENSE : ApiPay.INCOME, 5, "任务" + i);
        }
        // A 团币 entry, which the points list must leave out.
        ApiPay.record(server.store, user, ApiPay.BCOIN, ApiPay.INCOME, 30, "充值30团币");
        Intent intent = new Intent().putExtra("amount", 100);
        IntegralDetailedActivity a = Robolectric.buildActivity(IntegralDetailedActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.activity_integral_detail_RecyclerView);
        // The first page holds 20 rows, and the header shows the server's balance, 140, not the
        // intent's 100.
        await(() -> list.getAdapter().getItemCount() == 20 && amount(a).equals("140"));
        // Newest first: 任务24 is an expense, since 24 is divisible by 3.
        assertEquals("任务24", row(list, 0, R.id.item_view_intagral_name));
        assertEquals("-5", row(list, 0, R.id.item_view_intagral_amount));
        // load-more once the last row shows: the 25 points entries (the registration gift last), no 团币
        row(list, 19, R.id.item_view_intagral_name);
        // The 24 recorded entries plus the registration gift make 25.
        await(() -> list.getAdapter().getItemCount() == 25);
        assertEquals("新用户注册赠送", row(list, 24, R.id.item_view_intagral_name));

        click(a.findViewById(R.id.activity_integral_expenditure));
        // 8 expenses; switching to income gives the 16 task incomes plus the gift, 17.
        await(() -> list.getAdapter().getItemCount() == 8);
        click(a.findViewById(R.id.activity_integral_income));
        await(() -> list.getAdapter().getItemCount() == 17);
        assertEquals("+5", row(list, 0, R.id.item_view_intagral_amount));

        // the tab's balance answer, still on its way, must not come after the refresh's
        settle();
        ApiPay.record(server.store, user, ApiPay.INTEGRAL, ApiPay.INCOME, 20, "签到");
        a.onRefresh();
        // The income filter stays on: 17 + 1 rows, and the balance is 140 + 20 = 160.
        await(() -> list.getAdapter().getItemCount() == 18 && amount(a).equals("160"));
        assertEquals("签到", row(list, 0, R.id.item_view_intagral_name));
    }

    @Test
    public void btbDetailOpensFromJumpCodeAndListsOnlyCoins() {
        Store.User user = loggedIn("13800000912");
        ApiPay.record(server.store, user, ApiPay.BCOIN, ApiPay.INCOME, 30, "充值30团币");
        ApiPay.record(server.store, user, ApiPay.BCOIN, ApiPay.EXPENSE, 12, "购买网费");
        // Logs in again after recording so the app's user has the balance after these entries, 30
        // − 12 = 18, which code 13 passes as its amount.
        loggedIn("13800000912");
        // Any running activity serves; the jump code's start is read from it.
        Activity host = Robolectric.buildActivity(AboutAppActivity.class).setup().get();
        StartPageDataUtil.jumpToPage("13");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(BtbDetailDetailedActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(18, intent.getIntExtra("amount", 0));

        BtbDetailDetailedActivity a = Robolectric.buildActivity(BtbDetailDetailedActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.activity_integral_detail_RecyclerView);
        await(() -> list.getAdapter().getItemCount() == 2 && amount(a).equals("18"));
        // Newest first: the −12 purchase comes before the +30 top-up.
        assertEquals("-12", row(list, 0, R.id.item_view_intagral_amount));
        assertEquals("+30", row(list, 1, R.id.item_view_intagral_amount));
    }
}
