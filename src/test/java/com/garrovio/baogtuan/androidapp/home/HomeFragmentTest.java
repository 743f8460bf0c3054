/*
 * Robolectric tests of the home tab in MainActivity. They cover the shop chosen by location or by
 * the user, the banner links, buying from the product list and offers, and the tiles with their
 * dialogs. start grants location permissions, sets a location through locate, builds MainActivity
 * into the shared activity field and waits until Flags holds a home shop and six product rows are
 * bound. Every helper that looks up views by id reads that field. tap waits out the click debounce
 * before each click. started and orderedCommodity consume started intents in order. dialogWith
 * finds the newest showing dialog that holds a view with a given id.
 */
package com.garrovio.baogtuan.androidapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrovio.baogtuan.androidapp.AppTest;
import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.config.Flags;
import com.garrovio.baogtuan.androidapp.event.TaskCenterRefreshEvent;
import com.garrovio.baogtuan.androidapp.model.bean.CommodityBaseRsp;
import com.garrovio.baogtuan.androidapp.presenter.CommodityInfoPresenter;
import com.garrovio.baogtuan.androidapp.ui.activity.BuyInternetFeeActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.CreateOrderActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.LoginVerifyCodeActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.MainActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.MealSelectActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.MoreStoreActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.RechargeActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.SearchShopActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.TaskCenterActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.WebViewActivity;
import com.garrovio.baogtuan.androidapp.ui.fragment.HomeFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Store;

/** Home tab jobs: home data, banner, buying from home and the tiles. */
public class HomeFragmentTest extends AppTest {

    /** Near 包过团网咖(文三路店) (s2); 人民路店 (s1) is next, 滨江店 (s3) farthest. */
    static final double LON = 120.13, LAT = 30.28;

    /**
     * Set by start and replaced where a test builds a new MainActivity; text, list, fragment and
     * tap(int) all look up views through it.
     */
    MainActivity activity;

    /** The app's main screen started at a location, the location allowed, after privacy consent. */
    MainActivity start(double lon, double lat) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        locate(lon, lat);
        activity = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // Flags.getInstance() is one shared object, so the wait is on its homeShopId together with
        // six bound product rows; both are needed before the home screen is fully loaded.
        await(() -> Flags.getInstance().homeShopId != null && list(R.id.product_list).getChildCount() == 6);
        return activity;
    }

    /**
     * simulateLocation hands the Location to the provider's listeners; the provider is enabled
     * first, and the Location is stamped with the current time.
     */
    static void locate(double lon, double lat) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLongitude(lon);
        location.setLatitude(lat);
        location.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(lm).simulateLocation(location);
    }

    HomeFragment fragment() {
        // Only fragments the support FragmentManager currently holds are searched; with no
        // HomeFragment the test fails with an AssertionError.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        throw new AssertionError("no home fragment");
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    /** A person's tap: the app ignores taps that come within 600 ms of the last one. */
    static void tap(View view) {
        // 650 ms is 50 ms more than the 600 ms window, and the wait comes before the click. If the
        // last accepted tap was at t, this click lands after t + 650, never inside the ignored
        // span.
        long end = System.currentTimeMillis() + 650;
        await(() -> System.currentTimeMillis() > end);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void tap(int id) {
        tap(activity.findViewById(id));
    }

    static Intent started(Activity from) {
        // Waits for the start request before consuming it, because the app can start the next
        // screen only after a server reply.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    static void assertStarts(Activity from, Class<?> screen) {
        assertEquals(screen.getName(), started(from).getComponent().getClassName());
    }

    /** The showing dialog that holds this view (the newest first). */
    static Dialog dialogWith(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Dialogs stay in the shown list after they are dismissed, so isShowing filters them out,
        // and the list is walked from its end so the newest dialog wins; null means no showing
        // dialog holds the id.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Taps the banner's image for this index of the banner list (of 3; page p shows (p - 1) mod 3). */
    void tapBanner(int index) {
        // The first child of banner_img is its pager, whose children are the laid-out pages.
        ViewGroup pager = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.banner_img)).getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // left / width gives the page position p, and (p + 2) % 3 equals (p - 1) mod 3 without
            // a negative remainder. For example, p = 0 gives 2, p = 1 gives 0 and p = 3 gives 2;
            // the first laid-out page that matches is tapped.
            if ((pager.getChildAt(i).getLeft() / pager.getWidth() + 2) % 3 == index) {
                tap(pager.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("banner page not laid out");
    }

    static String orderedCommodity(Activity from) {
        Intent intent = started(from);
        assertEquals(CreateOrderActivity.class.getName(), intent.getComponent().getClassName());
        // The order screen gets the commodity as a serialized CommodityBaseRsp under orderInfo;
        // its commodity id names the good that was chosen.
        return ((CommodityBaseRsp) intent.getSerializableExtra("orderInfo")).getCommodityId();
    }

    @Test
    public void homeShowsTheNearestShopItsGoodsAndReloadsOnPull() {
        start(LON, LAT);
        assertEquals("包过团网咖(文三路店)", text(R.id.view_title_text));
        assertEquals("s2", Flags.getInstance().homeShopId);
        assertEquals("首充礼", text(R.id.tv_1_tag));
        assertEquals("烤肠", text(R.id.tv_exchange_target_name));
        assertEquals("15", text(R.id.fragement_new_user_one_commodity_price));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_home_limit_time_layout).getVisibility());
        // the limited offers count down to the end of the day
        String clock = text(R.id.fragement_limit_one_time_m_one) + text(R.id.fragement_limit_one_time_s_one);
        long end = System.currentTimeMillis() + 1100;
        await(() -> System.currentTimeMillis() > end);
        assertTrue(!clock.equals(text(R.id.fragement_limit_one_time_m_one) + text(R.id.fragement_limit_one_time_s_one)));

        // the person goes to 滨江 and pulls the page down
        locate(120.21, 30.208);
        // The new Location reaches Flags as the text 120.21, and only then does the refresh read
        // the new position.
        await(() -> "120.21".equals(Flags.getInstance().longitude));
        // onRefresh is called directly in place of a pull gesture, and must choose s3 from the new
        // position.
        fragment().onRefresh();
        await(() -> "s3".equals(Flags.getInstance().homeShopId));
        assertEquals("包过团电竞馆(滨江店)", text(R.id.view_title_text));
    }

    public static class TaskEvents {
        int refreshes;

        @Subscribe
        public void on(TaskCenterRefreshEvent event) {
            refreshes++;
        }
    }

    @Test
    public void taskBannerTakesTheTask() {
        Store.User user = loggedIn("13800000602");
        start(LON, LAT);
        TaskEvents events = new TaskEvents();
        // Registered before the banner tap, so the refresh sent when the task is taken is counted
        // exactly once.
        EventBus.getDefault().register(events);
        tapBanner(1);
        await(() -> dialogWith(R.id.dialog_content2_id) != null);
        Dialog dialog = dialogWith(R.id.dialog_content2_id);
        assertEquals("报名并完成三局赛事", text(dialog, R.id.dialog_content2_id));
        assertEquals("截止2099-12-31 23:59", text(dialog, R.id.dialog_content_id));
        tap(dialog.findViewById(R.id.dialog_button1_id));
        await(() -> events.refreshes == 1);
        // Taking the task changes the stored status of the fourth entry in the user's tasks to 3.
        assertEquals(3, user.state.getAsJsonArray("tasks").get(3).getAsJsonObject().get("status").getAsInt());
        EventBus.getDefault().unregister(events);

        // taken once only
        tapBanner(1);
        // A second take opens the same dialog, but confirming only brings a toast; String.valueOf
        // keeps the comparison from failing while no toast text exists yet.
        await(() -> dialogWith(R.id.dialog_content2_id) != null);
        tap(dialogWith(R.id.dialog_content2_id).findViewById(R.id.dialog_button1_id));
        await(() -> "任务已领取".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void bannerLinksOpenAnAppPageOrTheBrowserAndTasksNeedLogin() {
        // No user is logged in: banner 0 opens a screen in the app, banner 2 opens its link with
        // ACTION_VIEW, and the task banner sends the person to login.
        start(LON, LAT);
        tapBanner(0);
        assertStarts(activity, MealSelectActivity.class);
        tapBanner(2);
        Intent web = started(activity);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://app.example/event", web.getDataString());
        tapBanner(1);
        assertStarts(activity, LoginVerifyCodeActivity.class);
    }

    MoreStoreActivity moreShops() {
        tap(R.id.more_shop_rl);
        // MoreStoreActivity is built from the intent the tap started, so the extras home passes
        // arrive with it.
        return Robolectric.buildActivity(MoreStoreActivity.class, started(activity)).setup().get();
    }

    static String shopName(RecyclerView shops, int row) {
        return ((TextView) shops.getChildAt(row).findViewById(R.id.tv_store_name)).getText().toString();
    }

    @Test
    public void moreShopsChangesTheHomeShop() {
        Store.User user = loggedIn("13800000611");
        start(LON, LAT);
        MoreStoreActivity more = moreShops();
        RecyclerView shops = more.findViewById(R.id.rv_store_list);
        // The list holds the two other shops while tv_net_bar names the current home shop s2; row
        // 0 is the nearer s1.
        await(() -> shops.getChildCount() == 2);
        assertEquals("包过团网咖(文三路店)", ((TextView) more.findViewById(R.id.tv_net_bar)).getText().toString());
        assertEquals("包过团网咖(人民路店)", shopName(shops, 0));
        // Choosing a row closes the list, changes the home title at once and later stores s3 as
        // the user's shopId.
        tap(shops.getChildAt(1));
        assertTrue(more.isFinishing());
        assertEquals("包过团电竞馆(滨江店)", text(R.id.view_title_text));
        await(() -> user.state.has("shopId"));
        assertEquals("s3", user.state.get("shopId").getAsString());

        // the home loads the chosen shop, not the nearest
        activity = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        await(() -> "包过团电竞馆(滨江店)".equals(text(R.id.view_title_text)));
    }

    @Test
    public void moreShopsFilterKeepsShopsWithActivities() {
        start(120.1551, 30.2741);
        MoreStoreActivity more = moreShops();
        RecyclerView shops = more.findViewById(R.id.rv_store_list);
        await(() -> shops.getChildCount() == 2);
        // The filter keeps only shops with activities, leaving one row; a second tap on the filter
        // removes it again.
        tap(more.findViewById(R.id.title_filter_btn));
        await(() -> shops.getChildCount() == 1);
        assertEquals("包过团电竞馆(滨江店)", shopName(shops, 0));
        tap(more.findViewById(R.id.title_filter_btn));
        await(() -> shops.getChildCount() == 2);
    }

    @Test
    public void searchShopsByName() {
        loggedIn("13800000612");
        start(LON, LAT);
        MoreStoreActivity more = moreShops();
        tap(more.findViewById(R.id.rl_search));
        SearchShopActivity search = Robolectric.buildActivity(SearchShopActivity.class, started(more)).setup().get();
        EditText query = search.findViewById(R.id.et_search);
        RecyclerView shops = search.findViewById(R.id.rv_store_list);
        // onEditorAction with IME_ACTION_SEARCH starts the search as the keyboard's search key
        // would; a name that matches nothing shows ll_empty.
        query.setText("不存在");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> search.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        query.setText("滨江");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> shops.getChildCount() == 1);
        tap(shops.getChildAt(0));
        // Picking a result closes both the search screen and the shop list, and the home title
        // changes to that shop.
        assertTrue(search.isFinishing() && more.isFinishing());
        assertEquals("包过团电竞馆(滨江店)", text(R.id.view_title_text));
    }

    @Test
    public void productsAndOffersOpenTheOrderForTheirGoods() {
        loggedIn("13800000604");
        start(LON, LAT);
        // Row 1 of the product list orders m2, and row 5, a good sent by post, orders g1; each tap
        // is checked through the order intent it starts.
        tap(list(R.id.product_list).getChildAt(1));
        assertEquals("m2", orderedCommodity(activity));
        // a good sent by post
        tap(list(R.id.product_list).getChildAt(5));
        assertEquals("g1", orderedCommodity(activity));
        // The exchange button, the second new-user offer and the second limited offer order m8, m3
        // and m4.
        tap(R.id.btn_exchange);
        assertEquals("m8", orderedCommodity(activity));
        tap(R.id.fragement_new_user_two_commodity_layout);
        assertEquals("m3", orderedCommodity(activity));
        tap(R.id.fragement_limit_two_commodity_layout);
        Intent order = started(activity);
        assertEquals("m4", ((CommodityBaseRsp) order.getSerializableExtra("orderInfo")).getCommodityId());
        // the order is at the offer's price
        CreateOrderActivity screen = Robolectric.buildActivity(CreateOrderActivity.class, order).setup().get();
        assertEquals(text(R.id.fragement_limit_two_commodity_price),
                ((TextView) screen.findViewById(R.id.activity_create_order_product_product_price)).getText().toString());
    }

    @Test
    public void buyingNeedsLoginAndAShop() {
        start(LON, LAT);
        // Without a logged-in user, buying from a product row starts login.
        tap(list(R.id.product_list).getChildAt(0));
        assertStarts(activity, LoginVerifyCodeActivity.class);
    }

    @Test
    public void withoutALocationNoShopIsFound() {
        loggedIn("13800000605");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // locate is never called here, so the title shows the location failure and the exchange
        // button toasts that no nearby shop was found.
        activity = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        await(() -> "定位失败".equals(text(R.id.view_title_text)));
        tap(R.id.btn_exchange);
        assertEquals("暂未查到附近门店信息，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tilesOpenTheirScreens() {
        Store.User user = loggedIn("13800000606");
        start(LON, LAT);
        tap(R.id.ll_recharge);
        assertStarts(activity, RechargeActivity.class);
        tap(R.id.ll_get_integral);
        assertStarts(activity, TaskCenterActivity.class);
        tap(R.id.ll_intenet_free);
        assertStarts(activity, BuyInternetFeeActivity.class);
        tap(R.id.ll_invite);
        Intent invite = started(activity);
        assertEquals(WebViewActivity.class.getName(), invite.getComponent().getClassName());
        // The invite page's URL must end with tk= followed by the logged-in user's token.
        assertTrue(invite.getStringExtra("WEB_URL").endsWith("tk=" + user.info.get("token").getAsString()));
        tap(R.id.ll_game);
        // The game tile does not start a screen; it switches tabs, so the home fragment becomes
        // hidden.
        await(() -> fragment().isHidden());
    }

    @Test
    public void balanceTileShowsTheFeeBoughtAtTheShop() {
        Store.User user = loggedIn("13800000607");
        // Certification and a bCoin balance are set in user.info; loggedIn is then called again
        // for the same number, as in the balance dialog test below, where the dialog changes after
        // the same step.
        user.info.addProperty("isCertification", 1);
        user.info.addProperty("bCoin", 50);
        loggedIn("13800000607");
        // 50 (+5) 网费 bought at 文三路店
        String[] order = {null};
        // A fee order for f2 with amount 50 at s2 is created through the presenter before home
        // opens; the callback's order id marks that the request finished.
        new CommodityInfoPresenter().getCreateOrder("f2", "50", "1", "s2", "", id -> order[0] = id);
        await(() -> order[0] != null);
        start(LON, LAT);
        tap(R.id.ll_fee_rest);
        await(() -> dialogWith(R.id.tv_store_balance) != null);
        Dialog dialog = dialogWith(R.id.tv_store_balance);
        // The balance shows the 50 bought plus the 5 extra, which is 55, together with the name of
        // the shop where it was bought.
        assertEquals("55", text(dialog, R.id.tv_store_balance));
        assertEquals("包过团网咖(文三路店)", text(dialog, R.id.tv_store_name));
    }

    @Test
    public void balanceDialogWithoutCertificationOrRecord() {
        Store.User user = loggedIn("13800000608");
        start(LON, LAT);
        tap(R.id.ll_fee_rest);
        // An uncertified user gets the unofficial layout, while the official layout stays GONE;
        // each id is looked up in the dialog that holds it.
        await(() -> dialogWith(R.id.ll_unofficial) != null);
        assertEquals(View.VISIBLE, dialogWith(R.id.ll_unofficial).findViewById(R.id.ll_unofficial).getVisibility());
        assertEquals(View.GONE, dialogWith(R.id.ll_official).findViewById(R.id.ll_official).getVisibility());

        user.info.addProperty("isCertification", 1);
        loggedIn("13800000608");
        tap(R.id.ll_fee_rest);
        // Once certified, but with no fee bought, the balance field shows the no-record text.
        await(() -> "未查到余额信息".equals(text(dialogWith(R.id.tv_store_balance), R.id.tv_store_balance)));
    }

    @Test
    public void playPrizeShowsTheOnlineRewardAndLeadsToTheTaskCentre() {
        Store.User user = loggedIn("13800000609");
        start(LON, LAT);
        tap(R.id.ll_play_prize);
        await(() -> dialogWith(R.id.btn_refresh) != null);
        Dialog dialog = dialogWith(R.id.btn_refresh);
        assertEquals("您还未上机", text(dialog, R.id.tv_first_left));
        assertEquals("上机奖励10积分", text(dialog, R.id.btn_reward));

        // the shop's computer logs the person on; the dialog refreshes
        user.state.addProperty("online", "s2");
        tap(dialog.findViewById(R.id.btn_refresh));
        await(() -> "领取10积分".equals(text(dialog, R.id.btn_reward)));
        assertEquals("正在上机中", text(dialog, R.id.tv_first_left));
        tap(dialog.findViewById(R.id.rl_btn_bg));
        assertStarts(activity, TaskCenterActivity.class);
    }

    @Test
    public void outPlayChecksOutTheComputer() {
        Store.User user = loggedIn("13800000610");
        start(LON, LAT);
        tap(R.id.ll_out_play);
        // While the user is not online, the out-play tile only toasts.
        await(() -> "您还未上机".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        user.state.addProperty("online", "s2");
        tap(R.id.ll_out_play);
        await(() -> dialogWith(R.id.offline_success) != null);
        Dialog dialog = dialogWith(R.id.offline_success);
        assertEquals("包过团网咖(文三路店)", text(dialog, R.id.tv_store_name));
        // The first tap on btn_reward checks the computer out, which removes online from the
        // store; the second tap opens the task centre.
        tap(dialog.findViewById(R.id.btn_reward));
        await(() -> "领取10积分".equals(text(dialog, R.id.btn_reward)));
        assertTrue(!user.state.has("online"));
        tap(dialog.findViewById(R.id.btn_reward));
        assertStarts(activity, TaskCenterActivity.class);
        // the day's online reward is taken
        tap(R.id.ll_play_prize);
        // After the checkout, the play-prize dialog shows the day's online reward as already
        // taken.
        await(() -> dialogWith(R.id.btn_refresh) != null && "已领取".equals(text(dialogWith(R.id.btn_refresh), R.id.btn_reward)));
    }
}
