/*
 * Checks StartPageDataUtil.jumpToPage against a running MainActivity. Each page code in PAGES must
 * start its activity, and each tab code must finish the activities above MainActivity and select a
 * tab. main() builds a fresh MainActivity and clears what its setup started, so jump() reports
 * only the activity the code started. A logged-out user gets the login screen for every code
 * except 1 and 12.
 */
package com.garrovio.baogtuan.androidapp.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.garrovio.baogtuan.androidapp.AppTest;
import com.garrovio.baogtuan.androidapp.ui.activity.AppSetActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.BtbDetailDetailedActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.CouponListActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.EditUserInfoActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.HelpFeedbackActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.IdentityAuthActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.IntegralDetailedActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.InterestPointActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.LoginVerifyCodeActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.MainActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.MealSelectActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.TaskCenterActivity;
import com.garrovio.baogtuan.androidapp.util.StartPageDataUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class DeepLinkTest extends AppTest {

    /**
     * Pairs each page code with the activity it must start; codes 13 and 15 also pass a balance as
     * the "amount" extra, checked after the loop.
     */
    private static final Object[][] PAGES = {
            {"1", MealSelectActivity.class}, {"6", TaskCenterActivity.class}, {"7", EditUserInfoActivity.class},
            {"8", InterestPointActivity.class}, {"9", AppSetActivity.class}, {"10", IdentityAuthActivity.class},
            {"12", HelpFeedbackActivity.class}, {"13", BtbDetailDetailedActivity.class},
            {"15", IntegralDetailedActivity.class}, {"18", CouponListActivity.class}};

    private static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Setup can start activities of its own; clearing them lets the next
        // getNextStartedActivity return the one the jump code started.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    private static Intent jump(MainActivity main, String code) {
        StartPageDataUtil.jumpToPage(code);
        // The start may be posted to the main looper, so the looper is run before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void everyCodeOpensItsPageOrTab() {
        // Puts bCoin 30 in the backend's record before the app logs in, so the app's user carries
        // 30 and code 13 passes it on.
        server.store.loginForTest("13800001502").info.addProperty("bCoin", 30);
        loggedIn("13800001502");
        MainActivity main = main();
        for (Object[] page : PAGES) {
            Intent started = jump(main, (String) page[0]);
            assertEquals((String) page[0], ((Class<?>) page[1]).getName(), started.getComponent().getClassName());
        }
        // 13 passes the bCoin set above, 30; 15 passes 100 points, which this test never sets, so
        // they come with the user the store creates.
        assertEquals(30, jump(main, "13").getIntExtra("amount", -1));
        assertEquals(100, jump(main, "15").getIntExtra("amount", -1));

        // tab codes close what is above MainActivity and switch its tab
        String[] tabCodes = {"2", "3", "4", "5", "0"};
        for (int i = 0; i < tabCodes.length; i++) {
            // A TaskCenterActivity started after main stands for a screen above MainActivity,
            // which the tab code must finish.
            ActivityController<TaskCenterActivity> above = Robolectric.buildActivity(TaskCenterActivity.class).setup();
            StartPageDataUtil.jumpToPage(tabCodes[i]);
            assertTrue(above.get().isFinishing());
            // Ends the finished activity's lifecycle so it is not left over for the next round.
            above.pause().stop().destroy();
            // Code i in the list selects tab (i + 1) % 5: "2" gives tab 1, "5" gives tab 4, and
            // "0" wraps to tab 0.
            assertEquals(tabCodes[i], (i + 1) % 5, PushTest.selectedTab(main));
        }
    }

    @Test
    public void loginOnlyCodesAskALoggedOutUserToLogIn() {
        MainActivity main = main();
        for (Object[] page : PAGES) {
            // Only meal select (1) and help (12) open without login; every other code must start
            // LoginVerifyCodeActivity instead.
            boolean open = page[0].equals("1") || page[0].equals("12");
            Class<?> expected = open ? (Class<?>) page[1] : LoginVerifyCodeActivity.class;
            assertEquals((String) page[0], expected.getName(), jump(main, (String) page[0]).getComponent().getClassName());
        }
        // the messages tab too
        assertEquals(LoginVerifyCodeActivity.class.getName(), jump(main, "4").getComponent().getClassName());
        // The login screen is shown instead of switching, so MainActivity stays on its first tab.
        assertEquals(0, PushTest.selectedTab(main));
    }
}
