/*
 * Robolectric tests for the SMS-code login screen, run against the fake backend in `server.store`.
 * `open` must run first in each test, because it fills the shared `screen` and `login` fields.
 * `requestCode` enters a phone number, can tick the agreement, and asks for a code. `logIn` enters
 * a code and presses login. Each test checks results through saved login state, toasts, visible
 * views and the intents that were started. The last test checks a refused token through
 * `MainActivity` and the `EventBus` instead of this screen.
 */
package com.garrovio.baogtuan.androidapp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garrovio.baogtuan.androidapp.AppTest;
import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.event.NeedLoginEvent;
import com.garrovio.baogtuan.androidapp.model.bean.AuthCodeLoginRsp;
import com.garrovio.baogtuan.androidapp.ui.activity.LoginVerifyCodeActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.MainActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.WebViewActivity;
import com.garrovio.baogtuan.androidapp.util.AppUtils;
import com.garrovio.baogtuan.androidapp.util.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Login by SMS code. */
public class LoginVerifyCodeActivityTest extends AppTest {

    /**
     * Kept as the controller so a test can later drive the screen through pause, stop and destroy.
     * `login` is the activity this controller holds.
     */
    private ActivityController<LoginVerifyCodeActivity> screen;
    private LoginVerifyCodeActivity login;

    private void open() {
        // `setup()` runs create, start and resume, so the views exist before any click.
        screen = Robolectric.buildActivity(LoginVerifyCodeActivity.class).setup();
        login = screen.get();
    }

    /**
     * Passing `tick` as false leaves the agreement unticked, which is the case the no-tick test
     * checks.
     */
    private void requestCode(String phone, boolean tick) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        if (tick) {
            login.findViewById(R.id.rl_checkbox).performClick();
            // ButterKnife takes one click a frame
            shadowOf(Looper.getMainLooper()).idle();
        }
        login.findViewById(R.id.btn_get_verify_code).performClick();
    }

    private void logIn(String code) {
        ((EditText) login.findViewById(R.id.et_verify_code)).setText(code);
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void aCodeLogsInAndSavesTheUserAndToken() {
        open();
        requestCode("13800000501", true);
        // The second page becoming visible is the only sign the test has that the code request
        // went through.
        await(() -> login.findViewById(R.id.page2).getVisibility() == View.VISIBLE);
        TextView countDown = login.findViewById(R.id.tv_code_count_down);
        await(() -> countDown.getText().toString().equals("60s后重新获取验证码"));
        // Takes the code the fake server stored for this phone, so no code is hard-coded.
        logIn(server.store.smsCode("13800000501"));
        // The screen finishing is how the test knows the login went through.
        await(() -> login.isFinishing());
        AuthCodeLoginRsp.UserInfo user = AppUtils.getCurrentUser();
        // Checks that the cached token and the cached current user point to the same user id in
        // the store.
        assertEquals(server.store.userByTokenForTest(AppUtils.getCacheToken()).id(), user.getUserId());
        assertTrue(AppUtils.isLogin());
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndStays() {
        open();
        requestCode("13800000502", true);
        await(() -> login.findViewById(R.id.page2).getVisibility() == View.VISIBLE);
        // Sends a code that does not match the one stored for this phone.
        logIn("999999x");
        await(() -> login.findViewById(R.id.tv_code_error).getVisibility() == View.VISIBLE);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(AppUtils.isLogin());

        // the person leaves before the next refusal comes: it finds no screen, and the countdown stops
        int toasts = ShadowToast.shownToastCount();
        TextView countDown = login.findViewById(R.id.tv_code_count_down);
        logIn("999999y");
        // The screen is destroyed while the second login request is still pending.
        screen.pause().stop().destroy();
        String left = countDown.getText().toString();
        await(() -> ShadowToast.shownToastCount() > toasts);
        // Moving the main looper on by three seconds would change a running countdown, so
        // unchanged text shows the countdown stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(left, countDown.getText().toString());
    }

    @Test
    public void noCodeIsSentWithoutTheTickOrForAShortPhone() {
        open();
        // Without the tick, only the agreement toast appears.
        requestCode("13800000503", false);
        assertEquals("请您阅读同意用户条款", ShadowToast.getTextOfLatestToast());
        requestCode("1380000", true);
        // Nothing signals that no request went out, so the test waits a fixed 500 ms for any
        // request to land.
        long end = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > end);
        assertNull(server.store.smsCode("13800000503"));
        assertEquals(View.GONE, login.findViewById(R.id.page2).getVisibility());
    }

    @Test
    public void theAgreementLinkOpensTheWebPage() {
        open();
        TextView bottom = login.findViewById(R.id.tv_bottom);
        ClickableSpan[] links = ((Spanned) bottom.getText()).getSpans(0, bottom.getText().length(), ClickableSpan.class);
        links[0].onClick(bottom);
        // `getNextStartedActivity` removes the intent it returns.
        Intent web = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("WEB_URL").startsWith("https://"));
    }

    @Test
    public void aRefusedTokenClearsTheLoginAndShowsLoginOnce() {
        loggedIn("13800000504");
        // Replaces the cached token with one the server refuses.
        AppUtils.refreshToken("expired");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // Requests from `MainActivity` that use the refused token lead to the saved user info
        // being cleared.
        await(() -> SPUtils.getShareString("user_info").isEmpty());
        // A second need-login signal after the refusal, to check that it does not open a second
        // login screen.
        EventBus.getDefault().post(new NeedLoginEvent());
        int logins = 0;
        // Takes started intents from the activity first and then from the application, until both
        // are empty. Each call removes one intent, so the loop always ends.
        for (android.app.Application app = main.getApplication(); ; ) {
            Intent next = shadowOf(main).getNextStartedActivity();
            next = next != null ? next : shadowOf(app).getNextStartedActivity();
            if (next == null) {
                break;
            }
            if (next.getComponent() != null && next.getComponent().getClassName().equals(LoginVerifyCodeActivity.class.getName())) {
                logins++;
            }
        }
        assertEquals(1, logins);
        assertFalse(AppUtils.isLogin());
    }
}
