/*
 * Runs MainActivity under Robolectric against the test server. It covers tab switching and badges,
 * the update offer and download, the register gift and expiring-coupon dialogs, and sending the
 * last location fix. It also covers routing by push extras and exiting on two back presses. The
 * server's update entry is shared state: some tests raise it, and the After method puts it back.
 * Helpers find a tab's view, the fragment that is not hidden, and the newest showing dialog that
 * holds a given view.
 */
package com.garrovio.baogtuan.androidapp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrovio.baogtuan.androidapp.AppTest;
import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.config.Flags;
import com.garrovio.baogtuan.androidapp.event.UnReadInfoEvent;
import com.garrovio.baogtuan.androidapp.ui.activity.BuyInternetFeeActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.LoginVerifyCodeActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.MainActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.OrderDetailActivity;
import com.garrovio.baogtuan.androidapp.ui.fragment.GameFragment;
import com.garrovio.baogtuan.androidapp.ui.fragment.MsgFragment;
import com.garrovio.baogtuan.androidapp.widget.dialog.UpdateProgressDialog;
import com.garrovio.baogtuan.androidapp.widget.tab.HomeTabLayout;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import backend.Store;

/** The main screen: tabs, start-up dialogs, update check, location, push routing and exit. */
public class MainActivityTest extends AppTest {

    /**
     * The server's update data; changing it changes what the app's update check receives.
     */
    private final JsonObject update = server.store.data.getAsJsonObject("update");

    /**
     * Puts the server back to version 1.2.1 with no forced update after each test, so a raised
     * version does not carry over.
     */
    @After
    public void noNewerVersion() {
        update.addProperty("version", "1.2.1");
        update.addProperty("must", 0);
    }

    private static MainActivity main(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static View tab(MainActivity main, int index) {
        HomeTabLayout tabs = main.findViewById(R.id.tablayout);
        // The title view sits two levels inside the tab's clickable view, and the badge is that
        // view's second child.
        return (View) tabs.getTitleView(index).getParent().getParent();
    }

    private static Fragment shownFragment(MainActivity main) {
        // The first fragment that is not hidden counts as the shown tab; the method gives null
        // when every fragment is hidden.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    private static Dialog awaitDialog(int viewId) {
        // The latest dialog must be showing and hold the view, so an older dialog still on screen
        // is not mistaken for the awaited one.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void eachTabShowsItsFragmentAndEventsSwitchAndBadgeThem() {
        MainActivity main = main(new Intent());
        tab(main, 1).performClick();
        await(() -> shownFragment(main) instanceof GameFragment);

        // logged out, a tap on 消息 opens the login screen and the tab stays
        tab(main, 3).performClick();
        assertEquals(LoginVerifyCodeActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shownFragment(main) instanceof GameFragment);

        // The event targets tab 3 with the text 2, which the badge must show.
        EventBus.getDefault().post(new UnReadInfoEvent(3, "2"));
        TextView badge = (TextView) ((ViewGroup) tab(main, 3)).getChildAt(1);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());
    }

    @Test
    public void aNewerVersionOffersTheUpdateAndDownloadsIt() {
        update.addProperty("version", "1.3.0");
        // With must set to 1, the offer dialog hides its first button and leaves only the
        // download.
        update.addProperty("must", 1);
        main(new Intent());
        Dialog offer = awaitDialog(R.id.dialog_update_content_id);
        assertEquals(View.GONE, offer.findViewById(R.id.dialog_button1_id).getVisibility());
        offer.findViewById(R.id.dialog_button2_id).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof UpdateProgressDialog);
        UpdateProgressDialog progress = (UpdateProgressDialog) ShadowDialog.getLatestDialog();
        // The progress dialog closes once the download ends, and by then its bar is at 100.
        await(() -> !progress.isShowing());
        assertEquals(100, progress.seekBar.getProgress());
    }

    @Test
    public void loggedOutTheGiftDialogLeadsToLogin() {
        MainActivity main = main(new Intent());
        Dialog gift = awaitDialog(R.id.btn_get);
        gift.findViewById(R.id.btn_get).performClick();
        assertFalse(gift.isShowing());
        assertEquals(LoginVerifyCodeActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInTheRegisterGiftsShowOnceThenTheExpiringCoupon() {
        Store.User user = loggedIn("13800000401");
        MainActivity main = main(new Intent());
        // A new logged-in user first sees two register gifts, and closing them brings up the
        // expiring coupon.
        Dialog gifts = awaitDialog(R.id.dialog_register_recyclerView);
        RecyclerView list = gifts.findViewById(R.id.dialog_register_recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        gifts.findViewById(R.id.dialog_close).performClick();
        Dialog expiring = awaitDialog(R.id.tv_expire);
        assertEquals("新人餐饮折扣券", ((TextView) expiring.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2天后过期", ((TextView) expiring.findViewById(R.id.tv_expire)).getText().toString());
        expiring.dismiss();

        // A second start shows only the expiring coupon, because the gifts are not offered again.
        main(new Intent());
        awaitDialog(R.id.tv_expire).dismiss();

        // once expired it is no longer shown
        user.state.getAsJsonArray("coupons").get(1).getAsJsonObject().addProperty("expiry_date", "2020-01-01 00:00:00");
        main(new Intent());
        settle();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d.isShowing() && d.findViewById(R.id.tv_expire) != null);
        }
    }

    @Test
    public void aGiftForInternetFeeOpensTheFeeScreen() {
        loggedIn("13800000402");
        MainActivity main = main(new Intent());
        RecyclerView list = awaitDialog(R.id.dialog_register_recyclerView).findViewById(R.id.dialog_register_recyclerView);
        // Measuring and laying out the dialog's list creates its view holders; the first gift is
        // the internet-fee one.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(BuyInternetFeeActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theLastKnownFixIsSentForTheLoggedInUser() {
        Store.User user = loggedIn("13800000403");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLongitude(120.1551);
        fix.setLatitude(30.2741);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        main(new Intent());
        // The longitude is already set when start-up returns, while the latitude reaches the
        // server only after an upload the test waits for.
        assertEquals("120.1551", Flags.getInstance().longitude);
        await(() -> user.state.has("latitude"));
        assertEquals("30.2741", user.state.get("latitude").getAsString());
    }

    @Test
    public void aPushForAnOrderOpensTheOrder() {
        // pushId 14 with paramsId o1 routes straight to the order detail for that id, without any
        // login.
        MainActivity main = main(new Intent().putExtra("pushId", "14").putExtra("paramsId", "o1"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("o1", next.getStringExtra("ORDER_ID"));
    }

    @Test
    public void aPushForMessagesOpensTheirInteractionPageOnAColdStart() {
        loggedIn("13800000404");
        // pushId 17 on a cold start selects the message tab and its third page, index 2.
        MainActivity main = main(new Intent().putExtra("pushId", "17"));
        await(() -> shownFragment(main) instanceof MsgFragment);
        ViewPager pages = main.findViewById(R.id.fragment_msg_viewpager);
        assertEquals(2, pages.getCurrentItem());
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = main(new Intent());
        // The first back press leaves the activity open, and only the second finishes it.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
