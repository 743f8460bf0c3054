/*
 * Drives RechargeActivity through trade-password setup, Alipay and WeChat payment, and the success
 * screen, against the test backend. open() waits until the amount grid holds its four options and
 * the second pay type shows, so both server answers have arrived. order() waits for the first pay
 * order the backend stored. A user with no trade password must set one in a dialog, entering it
 * twice, before the pay button pays; withTradePassword sets the flag in the store before login to
 * skip that step. Payment ends on RechargeSuccessActivity once the server marks the order paid or
 * WeChat reports success.
 */
package com.garrovio.baogtuan.androidapp.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrovio.baogtuan.androidapp.AppTest;
import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.ui.activity.BuyInternetFeeActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.MealSelectActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.RechargeActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.RechargeSuccessActivity;
import com.garrovio.baogtuan.androidapp.util.AppUtils;
import com.garrovio.baogtuan.androidapp.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.ApiPay;
import backend.Store;

public class RechargeTest extends AppTest {

    private RechargeActivity open() {
        RechargeActivity a = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        RecyclerView grid = a.findViewById(R.id.activity_recharge_pay_amount);
        // Both conditions are awaited because the amounts and the pay types arrive in separate
        // answers.
        await(() -> grid.getAdapter().getItemCount() == 4
                && a.findViewById(R.id.activity_recharge_pay_type_two).getVisibility() == View.VISIBLE);
        return a;
    }

    private static Store.User withTradePassword(String phone) {
        // The flag must be in the store before the app logs in, so that the app's user already has
        // a trade password.
        server.store.loginForTest(phone).info.addProperty("isTradePassword", 1);
        return loggedIn(phone);
    }

    /** Clicks as a person does: ButterKnife takes the next click only once the main looper ran. */
    static void click(View view) {
        view.performClick();
        // Running the looper ends the debounce; without it a second click on any view right after
        // would be dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EditText passwordEdit() {
        // Reads the field of the latest dialog, so the password dialog must already be open.
        return ShadowDialog.getLatestDialog().findViewById(R.id.bgt_mime_app_set_dialog_pass_edit);
    }

    private static JsonObject order(Store.User user) {
        // The order exists only once the app's create request has been handled, so it is awaited.
        await(() -> user.state.has("payOrders") && user.state.getAsJsonArray("payOrders").size() > 0);
        return user.state.getAsJsonArray("payOrders").get(0).getAsJsonObject();
    }

    @Test
    public void setsTradePasswordThenPaysAndOpensSuccessOncePaid() {
        Store.User user = loggedIn("13800000901");
        RechargeActivity a = open();
        TextView pay = a.findViewById(R.id.activity_recharge_pay_btn);
        assertEquals("为确保安全，请先设置交易密码", pay.getText().toString());
        click(pay);
        // The dialog takes each setText as a full entry: the first asks for confirmation, and the
        // matching second sets the password.
        passwordEdit().setText("123456");
        passwordEdit().setText("123456");
        // Once the password is stored, the button turns into the pay action for the default
        // amount, 30.
        await(() -> pay.getText().toString().equals("立即支付￥30"));
        assertEquals(1, user.info.get("isTradePassword").getAsInt());

        click(pay);
        // Marking the order paid on the server is what lets the app's status check succeed and
        // open the success screen.
        ApiPay.markPaid(server.store, order(user).get("orderId").getAsString());
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RechargeSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("30团币", next.getStringExtra("amount"));
        // The app's user is refreshed from the server after payment, so the balance is awaited
        // rather than read at once.
        await(() -> AppUtils.getCurrentUser().getbCoin() == 33);
    }

    @Test
    public void unpaidAlipayOrderShowsTheFailureAndStays() {
        Store.User user = withTradePassword("13800000902");
        RechargeActivity a = open();
        click(a.findViewById(R.id.activity_recharge_pay_btn));
        assertEquals("alipay", order(user).get("payCode").getAsString());
        // the served Alipay SDK's own failure (no Alipay here), after the server said unpaid
        await(() -> ShadowToast.showedToast("重复请求") || ShadowToast.showedToast("系统繁忙，请稍后再试"));
        // No success screen opens, and the order and the balance stay unchanged.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(0, order(user).get("status").getAsInt());
        assertEquals(0, user.info.get("bCoin").getAsInt());
    }

    @Test
    public void cheaperAmountAndWechatPayOpenSuccessWhenWechatReportsPaid() {
        Store.User user = withTradePassword("13800000903");
        RechargeActivity a = open();
        RecyclerView grid = a.findViewById(R.id.activity_recharge_pay_amount);
        // Position 0 is the ¥6 amount, which the toast says cannot take part in the recharge
        // offer.
        click(grid.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(ShadowToast.showedToast("该充值金额无法参加充值活动"));
        assertEquals("立即支付￥6", ((TextView) a.findViewById(R.id.activity_recharge_pay_btn)).getText().toString());
        // The second pay type is WeChat, stored on the order as wxpay.
        click(a.findViewById(R.id.activity_recharge_pay_type_two));
        click(a.findViewById(R.id.activity_recharge_pay_btn));
        assertEquals("wxpay", order(user).get("payCode").getAsString());

        PayResp resp = new PayResp();
        resp.errCode = 0;
        // errCode 0 is WeChat's success code; the entry activity passes it on, and the recharge
        // screen opens the success screen without a server check.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RechargeSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("6团币", next.getStringExtra("amount"));
    }

    @Test
    public void passwordEntriesMustAgreeAndAReopenedDialogStartsOver() {
        Store.User user = loggedIn("13800000904");
        RechargeActivity a = open();
        View pay = a.findViewById(R.id.activity_recharge_pay_btn);
        click(pay);
        passwordEdit().setText("111111");
        // Closing the dialog drops the first entry, so the reopened dialog asks for a fresh first
        // entry.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_app_password_close));

        click(pay);
        Dialog dialog = ShadowDialog.getLatestDialog();
        passwordEdit().setText("222222");
        passwordEdit().setText("333333");
        // 333333 does not match 222222, so the dialog shows the mismatch message and stays open.
        assertEquals("两次输入不一致 请重新输入",
                ((TextView) dialog.findViewById(R.id.dialog_app_password_des)).getText().toString());
        // The first entry, 222222, is kept after the mismatch, so a matching confirmation sets the
        // password.
        passwordEdit().setText("222222");
        // The password is set on the server and the dialog closes.
        await(() -> user.info.get("isTradePassword").getAsInt() == 1 && !dialog.isShowing());
    }

    @Test
    public void successScreenShowsTheAmountAndItsButtonsGoWhereTheySay() {
        loggedIn("13800000905");
        Intent intent = new Intent().putExtra("amount", "50团币");
        RechargeSuccessActivity fee = Robolectric.buildActivity(RechargeSuccessActivity.class, intent).setup().get();
        assertEquals("50团币", ((TextView) fee.findViewById(R.id.activity_recharge_success_amount)).getText().toString());
        // Go-fee opens BuyInternetFeeActivity, sets RESULT_OK and finishes the success screen.
        click(fee.findViewById(R.id.btn_go_fee));
        assertEquals(BuyInternetFeeActivity.class.getName(), shadowOf(fee).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, shadowOf(fee).getResultCode());
        assertTrue(fee.isFinishing());

        // Each button finishes its screen, so every button gets a freshly built one.
        RechargeSuccessActivity shop = Robolectric.buildActivity(RechargeSuccessActivity.class, intent).setup().get();
        click(shop.findViewById(R.id.btn_go_shop));
        assertEquals(MealSelectActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, shadowOf(shop).getResultCode());

        RechargeSuccessActivity home = Robolectric.buildActivity(RechargeSuccessActivity.class, intent).setup().get();
        // The title bar's right text only finishes the screen.
        click(home.findViewById(R.id.view_title_right_text));
        assertTrue(home.isFinishing());
    }
}
