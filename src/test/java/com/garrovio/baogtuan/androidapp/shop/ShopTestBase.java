/*
 * Shared set-up for the shop tests on top of AppTest. Before each test, location is granted and s1
 * is the home shop. Static helpers make a logged-in user with 团币 and an optional trade password,
 * place orders and fetch goods through CommodityInfoPresenter, find the newest showing dialog that
 * holds a view, type a password, and click with the main looper idled. Each network helper blocks
 * until its callback has run, so callers can use the result at once.
 */
package com.garrovio.baogtuan.androidapp.shop;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.garrovio.baogtuan.androidapp.AppTest;
import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.config.Flags;
import com.garrovio.baogtuan.androidapp.model.bean.BaseModel;
import com.garrovio.baogtuan.androidapp.model.bean.CommodityBaseRsp;
import com.garrovio.baogtuan.androidapp.net.HttpCallBack;
import com.garrovio.baogtuan.androidapp.net.HttpUtil;
import com.garrovio.baogtuan.androidapp.presenter.CommodityInfoPresenter;
import com.garrovio.baogtuan.androidapp.util.SPUtils;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Store;

/** Shop tests: location granted, home shop s1, users with a balance and a trade password. */
abstract class ShopTestBase extends AppTest {

    /**
     * The trade password that user sets on the server when asked; tests type it to pay.
     */
    static final String PASSWORD = "135790";

    @Before
    public void homeShop() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Flags.getInstance().homeShopId = "s1";
        Flags.getInstance().homeShopName = "包过团网咖(人民路店)";
    }

    /** A logged-in, certified user with this many 团币 and, when asked, a trade password. */
    static Store.User user(String phone, int bCoin, boolean password) {
        // The server's user info is changed in place, and the app sees it only after the refresh
        // below.
        Store.User user = loggedIn(phone);
        user.info.addProperty("bCoin", bCoin);
        user.info.addProperty("isCertification", 1);
        if (password) {
            boolean[] done = {false};
            Map<String, String> params = new HashMap<>();
            params.put("tradePassword", PASSWORD);
            // Sets the password through the app's own HTTP client; the failure callbacks throw, so
            // a test stops right there.
            HttpUtil.getInstance().postHandler("intf/user/trade/password/set", params, BaseModel.class, new HttpCallBack() {
                public void success(Object o) { done[0] = true; }
                public void fail(String msg, String code) { throw new AssertionError(code); }
                public void connectFail(String error) { throw new AssertionError(error); }
            });
            await(() -> done[0]);
        }
        // Must come after the password is set, so the stored copy carries the server's password
        // flag along with the balance.
        refresh(user);
        return user;
    }

    /** Stores the server's user as the app does after it reloads the user (intf/user/my). */
    static void refresh(Store.User user) {
        SPUtils.putShareValue("user_info", user.info.toString());
    }

    /** Places an order through the app's presenter and gives its id. */
    static String order(String commodityId, String price, int number) {
        String[] id = {null};
        new CommodityInfoPresenter().getCreateOrder(commodityId, price, "" + number, "s1", "", orderId -> id[0] = orderId);
        await(() -> id[0] != null);
        return id[0];
    }

    /** The goods as intf/commodity/basic gives them to the order screen. */
    static CommodityBaseRsp commodity(String commodityId) {
        CommodityBaseRsp[] c = {null};
        new CommodityInfoPresenter().getCommodityBaseInfo(commodityId, rsp -> c[0] = rsp);
        await(() -> c[0] != null);
        return c[0];
    }

    /** The newest showing dialog that holds this view. */
    static Dialog dialogWith(int viewId) {
        List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        // Newest first, so a dialog opened over an older one with the same view is found first.
        Collections.reverse(dialogs);
        for (Dialog d : dialogs) {
            // Dialogs that are already closed are skipped even though they remain in the shown
            // list.
            if (d.isShowing() && d.findViewById(viewId) != null) {
                return d;
            }
        }
        throw new AssertionError("no dialog");
    }

    /** Types six digits into the open password dialog. */
    static void typePassword(String password) {
        ((EditText) dialogWith(R.id.bgt_mime_app_set_dialog_pass_edit).findViewById(R.id.bgt_mime_app_set_dialog_pass_edit)).setText(password);
    }

    static void click(View v) {
        v.performClick();
        // Idling runs whatever the click posted to the main thread before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
