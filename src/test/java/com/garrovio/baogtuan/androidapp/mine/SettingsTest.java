/*
 * Exercises the settings screen and its related pages: the push setting reported to the server,
 * cache clearing, links to other pages, logout, the pay-password dialog's set, confirm and change
 * steps, the forgot-password routes with and without real-name certification, and a permission
 * row. Server state is prepared through user() or the Store.User before the screen opens, and
 * dialog views are found through passwordDialogText because more than one dialog may be showing.
 * Typing a full password advances the dialog on its own; no confirm click is made.
 */
package com.garrovio.baogtuan.androidapp.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.ui.activity.AboutAppActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.AppSetActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.IdentityAuthActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.IdentityAuthenticationActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.MainActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.SystemPermissionActivity;
import com.garrovio.baogtuan.androidapp.util.AppUtils;
import com.garrovio.baogtuan.androidapp.util.permission.PermissionUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.Store;

public class SettingsTest extends MineTest {

    /** A user the server already holds in this state, logged in on the app. */
    private static Store.User user(String phone, String key, Object value) {
        // The value is stored as a string, so a 0 becomes "0"; getAsInt still reads it back as a
        // number. The server-side user exists before loggedIn logs the app in.
        Store.User user = server.store.loginForTest(phone);
        user.info.addProperty(key, value.toString());
        return loggedIn(phone);
    }

    /** A view of the open pay-password dialog (a loading dialog may show above it). */
    private static TextView passwordDialogText(int id) {
        // Only a dialog that is still showing and holds the password field counts, so a loading
        // dialog or an earlier closed one is passed over; null when none matches.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.bgt_mime_app_set_dialog_pass_edit) != null) {
                return dialog.findViewById(id);
            }
        }
        return null;
    }

    private static void typePassword(String password) {
        ((EditText) passwordDialogText(R.id.bgt_mime_app_set_dialog_pass_edit)).setText(password);
    }

    @Test
    public void reportsPushOnClearsCacheOpensPagesAndLogsOut() throws Exception {
        // The server starts with push off; opening settings reports it on, which the wait sees as
        // pushFlag 1.
        Store.User user = user("13800001141", "pushFlag", 0);
        File cache = Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication());
        // 2048 bytes in Glide's photo cache show as "2.00KB" on the settings screen.
        Files.write(new File(cache, "photo.0").toPath(), new byte[2048]);
        MainActivity main = MineTabTest.mineTab();
        click(main, R.id.tgt_mine_fragment_set);
        AppSetActivity set = follow(main, AppSetActivity.class);
        await(() -> user.info.get("pushFlag").getAsInt() == 1);
        // the app's answer and the user reload it asks for come in before the logout below
        settle();
        assertTrue(set.findViewById(R.id.activity_app_set_open_push).isSelected());

        assertEquals("2.00KB", text(set, R.id.activity_app_set_clear_size));
        click(set, R.id.activity_app_set_clear_layout);
        assertEquals("0B", text(set, R.id.activity_app_set_clear_size));
        assertTrue(ShadowToast.showedToast("清除成功"));

        click(set, R.id.activity_app_set_about_layout);
        assertEquals(AboutAppActivity.class.getName(), started(set));
        click(set, R.id.activity_app_set_system_set_layout);
        assertEquals(SystemPermissionActivity.class.getName(), started(set));

        assertEquals("退出登录", text(set, R.id.activity_app_set_logout_text));
        click(set, R.id.activity_app_set_logout_text);
        // Confirming the logout dialog logs the app out and finishes the settings screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_update_userinfo_confirm_save).performClick();
        assertFalse(AppUtils.isLogin());
        assertTrue(set.isFinishing());
    }

    @Test
    public void setsTheTradePasswordOnceBothEntriesMatch() {
        Store.User user = loggedIn("13800001142");
        AppSetActivity set = Robolectric.buildActivity(AppSetActivity.class).setup().get();
        // With no pay password yet the row offers to set one.
        assertEquals("设置支付密码", text(set, R.id.activity_app_set_update_password_title));
        click(set, R.id.activity_app_set_update_password_layout);
        // The first entry moves the dialog to the confirm step; a different second entry shows the
        // mismatch message, and entering the first one again saves it.
        typePassword("123456");
        assertEquals("确认支付密码", passwordDialogText(R.id.dialog_app_password_title).getText().toString());
        typePassword("123457");
        assertEquals("两次输入不一致 请重新输入", passwordDialogText(R.id.dialog_app_password_des).getText().toString());
        typePassword("123456");
        await(() -> text(set, R.id.activity_app_set_update_password_title).equals("修改支付密码"));
        assertEquals("123456", user.state.get("tradePassword").getAsString());
        // Besides the password in state, the server flags isTradePassword as 1 in the user info.
        assertEquals(1, user.info.get("isTradePassword").getAsInt());

        // changing it right after asks for the current one first
        click(set, R.id.activity_app_set_update_password_layout);
        // Now that a password exists the dialog asks for the current one first, and 999999 is
        // wrong, so the stored value stays 123456.
        typePassword("999999");
        await(() -> passwordDialogText(R.id.dialog_app_password_des).getText().toString().equals("支付密码错误"));
        assertEquals("123456", user.state.get("tradePassword").getAsString());
    }

    @Test
    public void changingTheTradePasswordChecksTheCurrentOneFirst() {
        // A wrong current password shows the error, the right one moves the title to the
        // new-password step, and the next entry replaces the stored value.
        Store.User user = user("13800001143", "isTradePassword", 1);
        user.state.addProperty("tradePassword", "123456");
        AppSetActivity set = Robolectric.buildActivity(AppSetActivity.class).setup().get();
        click(set, R.id.activity_app_set_update_password_layout);
        typePassword("111111");
        TextView des = passwordDialogText(R.id.dialog_app_password_des);
        await(() -> des.getText().toString().equals("支付密码错误"));
        typePassword("123456");
        TextView title = passwordDialogText(R.id.dialog_app_password_title);
        await(() -> title.getText().toString().equals("设置新支付密码"));
        typePassword("654321");
        await(() -> user.state.get("tradePassword").getAsString().equals("654321"));
    }

    /**
     * Without certification, forgot-password opens IdentityAuthActivity; a number failing its
     * check shows the error and its confirm click does not submit, while a valid number certifies
     * the user and the server keeps the number.
     */
    @Test
    public void forgotPasswordWithoutRealNameCertifiesFirst() {
        Store.User user = loggedIn("13800001144");
        AppSetActivity set = Robolectric.buildActivity(AppSetActivity.class).setup().get();
        click(set, R.id.activity_app_set_forgot_password_layout);
        IdentityAuthActivity auth = follow(set, IdentityAuthActivity.class);
        ((EditText) auth.findViewById(R.id.et_name)).setText("张三");
        ((EditText) auth.findViewById(R.id.et_id_code)).setText("110101199003071111");
        assertEquals(View.VISIBLE, auth.findViewById(R.id.tv_id_error).getVisibility());
        click(auth, R.id.btn_confirm);
        ((EditText) auth.findViewById(R.id.et_id_code)).setText("110101199003071110");
        assertEquals(View.GONE, auth.findViewById(R.id.tv_id_error).getVisibility());
        click(auth, R.id.btn_confirm);
        await(auth::isFinishing);
        assertEquals(1, user.info.get("isCertification").getAsInt());
        assertEquals("110101199003071110", user.state.get("identity").getAsString());
        assertEquals(1, AppUtils.getCurrentUser().getIsCertification());
    }

    @Test
    public void forgotPasswordOfACertifiedUserResetsItWithTheSmsCode() {
        // A certified user with a known identity and password goes to
        // IdentityAuthenticationActivity, which needs the SMS code and the matching ID number.
        Store.User user = user("13800001145", "isCertification", 1);
        user.state.addProperty("identity", "110101199003072228");
        user.state.addProperty("tradePassword", "123456");
        AppSetActivity set = Robolectric.buildActivity(AppSetActivity.class).setup().get();
        click(set, R.id.activity_app_set_forgot_password_layout);
        IdentityAuthenticationActivity reset = follow(set, IdentityAuthenticationActivity.class);
        click(reset, R.id.activity_identity_authen_code_btn);
        // The countdown text shows the code request went out, so the store now holds the code read
        // below.
        await(() -> text(reset, R.id.activity_identity_authen_code_btn).endsWith("s后重新获取"));
        String code = server.store.smsCode("13800001145");

        ((EditText) reset.findViewById(R.id.activity_identity_authen_number_edit)).setText("110101199003073335");
        ((EditText) reset.findViewById(R.id.activity_identity_authen_code_edit)).setText(code);
        click(reset, R.id.activity_identity_authen_next_btn);
        // A valid code with a number different from the stored identity is refused by the server
        // with this message.
        await(() -> text(reset, R.id.activity_identity_authen_error).equals("身份证号与实名认证不符"));

        ((EditText) reset.findViewById(R.id.activity_identity_authen_number_edit)).setText("110101199003072228");
        click(reset, R.id.activity_identity_authen_next_btn);
        // The matching number opens the password dialog; two equal entries set the new password
        // and finish the screen.
        await(() -> passwordDialogText(R.id.dialog_app_password_title) != null);
        typePassword("246810");
        typePassword("246810");
        await(reset::isFinishing);
        assertEquals("246810", user.state.get("tradePassword").getAsString());
    }

    @Test
    public void aPermissionRowAsksAndShowsTheGrant() {
        SystemPermissionActivity page = Robolectric.buildActivity(SystemPermissionActivity.class).setup().get();
        // The camera permission starts out not granted.
        assertEquals("未允许访问", text(page, R.id.activity_system_permisson_camera_status));
        click(page, R.id.activity_system_permisson_camera_layout);
        // PermissionUtils starts its own activity, and its intent is read from the application's
        // shadow rather than the page's.
        Activity ask = Robolectric.buildActivity(PermissionUtils.PermissionActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertEquals(Manifest.permission.CAMERA, shadowOf(ask).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The grant is recorded first, then the system callback is played by hand with request
        // code 1 and a granted result.
        ask.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(ask.isFinishing());
        // The page shows the granted state once the permission activity finishes.
        assertEquals("允许访问", text(page, R.id.activity_system_permisson_camera_status));
    }
}
