/*
 * Opens the main screen on its mine tab and checks that the profile numbers the server holds show
 * on it and that its entries open the right screens. mineTab() is shared by the other mine tests
 * to reach this tab; a second test shows a logged-out user being sent to the login screen instead.
 */
package com.garrovio.baogtuan.androidapp.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.ui.activity.AuthCenterActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.EditSignActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.LoginVerifyCodeActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Store;

public class MineTabTest extends MineTest {

    /**
     * Tab 4 of the tab strip is the mine tab; the helper is package-private and static so the
     * other mine tests can start from it.
     */
    static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        ((ViewGroup) main.findViewById(R.id.tablayout)).getChildAt(4).performClick();
        return main;
    }

    @Test
    public void showsTheServersProfileAndOpensEachEntry() {
        Store.User user = loggedIn("13800001101");
        user.info.addProperty("nickname", "阿明");
        user.info.addProperty("signature", "今晚开黑");
        user.info.addProperty("orderNum", 3);
        user.info.addProperty("matchNum", 12);
        user.info.addProperty("bCoin", 250);
        MainActivity main = mineTab();
        await(() -> text(main, R.id.tgt_mine_fragment_nickname).equals("阿明"));
        assertEquals("今晚开黑", text(main, R.id.tgt_mine_fragment_sign));
        // The integral of 100 is the server's starting value for this user, not set by the test.
        assertEquals("100", text(main, R.id.tgt_mine_fragment_integration_layout_amount));
        assertEquals("3", text(main, R.id.bgt_fragment_function_gwdd_count));
        assertEquals("12", text(main, R.id.bgt_fragment_function_dzjl_count));
        assertEquals("250", text(main, R.id.tgt_mine_fragment_btb_layout_amount));
        // The mine tab's badge counts orders and matches
        assertNotNull(find(((ViewGroup) main.findViewById(R.id.tablayout)).getChildAt(4), "15"));

        // Starts made while the screen set itself up are cleared, so started() sees only what the
        // click opens.
        shadowOf(main).clearNextStartedActivities();
        click(main, R.id.tgt_mine_fragment_sign);
        assertEquals(EditSignActivity.class.getName(), started(main));
        click(main, R.id.bgt_fragment_function_rzzx);
        assertEquals(AuthCenterActivity.class.getName(), started(main));
    }

    @Test
    public void loggedOutEntriesOpenTheLogin() {
        MainActivity main = mineTab();
        // Logged out, the nickname field shows "请登录" and entries such as the interest page open
        // LoginVerifyCodeActivity instead.
        assertEquals("请登录", text(main, R.id.tgt_mine_fragment_nickname));
        shadowOf(main).clearNextStartedActivities();
        click(main, R.id.bgt_fragment_function_xqdr);
        assertEquals(LoginVerifyCodeActivity.class.getName(), started(main));
    }
}
