/*
 * Drives the internet-fee screen under Robolectric against the test server. The first test waits
 * for the home shop's three packages, switches shop through a SelectStoreEvent, picks the second
 * package and pays it with the trade password. It then checks the launched success screen and the
 * server's order and balance. The second test checks that buying without a login only opens the
 * login screen. Both rely on ShopTestBase for the user, the clicks, the dialogs and the password
 * entry.
 */
package com.garrovio.baogtuan.androidapp.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.event.SelectStoreEvent;
import com.garrovio.baogtuan.androidapp.model.bean.HomeRspBean;
import com.garrovio.baogtuan.androidapp.ui.activity.BuyFeeSuccessActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.BuyInternetFeeActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.LoginVerifyCodeActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.MoreStoreActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import backend.Store;

public class BuyInternetFeeActivityTest extends ShopTestBase {

    @Test
    public void aPackageBoughtAtThePickedShopLeadsToTheSuccessPage() {
        // The user starts with 60 团币 and a trade password; paying the 50团币 package below leaves 60
        // - 50 = 10, which the last assertion checks.
        Store.User user = user("13800000731", 60, true);
        BuyInternetFeeActivity a = Robolectric.buildActivity(BuyInternetFeeActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.activity_buy_internet_fee_list_recyclerView);
        TextView coins = a.findViewById(R.id.tv_fee_tb);
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("20团币", coins.getText().toString());

        click(a.findViewById(R.id.more_rl));
        // Taking the for-result launch off the queue here leaves only the success screen's launch
        // for the peek after the payment.
        assertEquals(MoreStoreActivity.class.getName(), shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName());
        JsonObject shop = server.store.find("shops", "shopId", "s2");
        // The shop picker screen is not driven; the test posts the event the activity listens for,
        // carrying shop s2 as read from the server's data.
        EventBus.getDefault().post(new SelectStoreEvent(new Gson().fromJson(shop, HomeRspBean.ShopBean.class)));
        // the title changes at once and the first shop's list has 3 too: wait for the picked shop's own list
        settle();
        assertEquals("包过团网咖(文三路店)", ((TextView) a.findViewById(R.id.view_shop_name_text)).getText().toString());
        assertEquals(3, list.getAdapter().getItemCount());
        list.scrollToPosition(1);
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        // Position 1 is the second package; the scroll and wait above make sure its view holder
        // exists before the click.
        click(list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("50团币", coins.getText().toString());
        assertEquals("55网费", ((TextView) a.findViewById(R.id.tv_fee_money)).getText().toString());

        click(a.findViewById(R.id.activity_buy_internet_fee_btn));
        // The buy button shows a dialog holding btn_buy, and clicking that leads to the password
        // entry typed next.
        click(dialogWith(R.id.btn_buy).findViewById(R.id.btn_buy));
        typePassword(PASSWORD);
        await(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult success = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(BuyFeeSuccessActivity.class.getName(), success.intent.getComponent().getClassName());
        // The success screen is started for a result with request code 100, not as a plain start.
        assertEquals(100, success.requestCode);
        JsonObject order = user.state.getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals("s2", order.get("shopId").getAsString());
        assertEquals(6, order.get("status").getAsInt());
        assertEquals(10, user.info.get("bCoin").getAsInt());
    }

    @Test
    public void buyingLoggedOutOpensTheLogin() {
        BuyInternetFeeActivity a = Robolectric.buildActivity(BuyInternetFeeActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.activity_buy_internet_fee_list_recyclerView);
        await(() -> list.getAdapter().getItemCount() == 3);
        click(a.findViewById(R.id.activity_buy_internet_fee_btn));
        assertEquals(LoginVerifyCodeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
