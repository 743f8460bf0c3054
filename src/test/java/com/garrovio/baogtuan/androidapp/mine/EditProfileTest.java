/*
 * Edits the profile through EditUserInfoActivity and its sub-screens, checking both the screen and
 * the server's user record. Nickname and sign go through startActivityForResult: the test builds
 * the child from the captured intent, waits for it to finish, then hands the result back with
 * receiveResult, since Robolectric does not route it by itself. Sex, birthday and hometown are
 * picked in dialogs reached through ShadowDialog. Further tests cover a camera avatar upload, a
 * one-time completion reward and a blank nickname that is refused.
 */
package com.garrovio.baogtuan.androidapp.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.config.Globals;
import com.garrovio.baogtuan.androidapp.ui.activity.EditNicknameActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.EditSignActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.EditUserInfoActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.MainActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.TaskCenterActivity;
import com.garrovio.baogtuan.androidapp.util.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Calendar;

import backend.Store;

public class EditProfileTest extends MineTest {

    /**
     * Acts on the most recently shown dialog, so it must follow directly the click that opens that
     * dialog.
     */
    private static void dialogClick(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
    }

    @Test
    public void editsNicknameSexBirthdayAndHometown() {
        Store.User user = loggedIn("13800001121");
        MainActivity main = MineTabTest.mineTab();
        click(main, R.id.tgt_mine_fragment_photo);
        EditUserInfoActivity edit = follow(main, EditUserInfoActivity.class);
        // "新用户" is the nickname the record starts with for this account.
        assertEquals("新用户", text(edit, R.id.activity_user_info_nickname));

        click(edit, R.id.activity_user_info_nickname_layout);
        ShadowActivity.IntentForResult forName = shadowOf(edit).getNextStartedActivityForResult();
        EditNicknameActivity name = Robolectric.buildActivity(EditNicknameActivity.class, forName.intent).setup().get();
        ((EditText) name.findViewById(R.id.activity_edit_nickname_content_edit)).setText(" 小明 ");
        click(name, R.id.view_title_right_text);
        await(name::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(name).getResultCode());
        // Passing the result on makes the edit screen show the new nickname; the data intent is
        // null here.
        shadowOf(edit).receiveResult(forName.intent, Activity.RESULT_OK, null);
        assertEquals("小明", text(edit, R.id.activity_user_info_nickname));

        click(edit, R.id.activity_user_info_sign_layout);
        ShadowActivity.IntentForResult forSign = shadowOf(edit).getNextStartedActivityForResult();
        EditSignActivity sign = Robolectric.buildActivity(EditSignActivity.class, forSign.intent).setup().get();
        ((EditText) sign.findViewById(R.id.activity_edit_sign_content_edit)).setText("今晚开黑");
        click(sign, R.id.view_title_right_text);
        await(sign::isFinishing);
        // The sign screen's own result code is forwarded, rather than an assumed RESULT_OK.
        shadowOf(edit).receiveResult(forSign.intent, shadowOf(sign).getResultCode(), null);
        assertEquals("今晚开黑", text(edit, R.id.activity_user_info_sign));

        click(edit, R.id.activity_user_info_sex_layout);
        dialogClick(R.id.dialog_update_userinfo_boy);
        await(() -> text(edit, R.id.activity_user_info_sex).equals("男"));

        click(edit, R.id.activity_user_info_birthday_layout);
        // Confirming without scrolling keeps the picker's start value, January 1 of the current
        // year minus 20, which is what the expected string below builds.
        dialogClick(R.id.select_date_confirm);
        String birthday = (Calendar.getInstance().get(Calendar.YEAR) - 20) + "-01-01";
        await(() -> text(edit, R.id.activity_user_info_birthday).equals(birthday));

        click(edit, R.id.activity_user_info_home_layout);
        dialogClick(R.id.select_address_confirm);
        // The address picker's start value, confirmed as is, gives "北京市·北京市".
        await(() -> text(edit, R.id.activity_user_info_home).equals("北京市·北京市"));

        assertEquals("小明", user.info.get("nickname").getAsString());
        assertEquals("1", user.info.get("sex").getAsString());
        assertEquals(birthday, user.info.get("birthday").getAsString());
        // With nickname, sign, sex, birthday and hometown set the server's completeness degree is
        // 62, and the screen shows it as "62%".
        assertEquals(62, user.info.get("degree").getAsInt());
        assertEquals("62%", text(edit, R.id.activity_user_info_pro_pro));
        assertEquals("北京市·北京市", AppUtils.getCurrentUser().getHometown());
    }

    @Test
    public void cameraPhotoIsUploadedToStorageAndBecomesTheAvatar() throws Exception {
        Store.User user = loggedIn("13800001122");
        // Both permissions are granted up front so choosing the camera launches the capture intent
        // instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EditUserInfoActivity edit = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        click(edit, R.id.bgt_mine_user_info_photo);
        dialogClick(R.id.dialog_update_userinfo_camera);
        ShadowActivity.IntentForResult capture = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());

        // The camera writes its photo where the app asked
        Uri out = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        try (FileOutputStream fos = new FileOutputStream(new File(Globals.IMG_PATH, out.getLastPathSegment()))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        }
        // The data intent is null, so the app must read the photo from the file it asked the
        // camera to write.
        shadowOf(edit).receiveResult(capture.intent, Activity.RESULT_OK, null);

        // The avatar URL stays empty until the upload and profile update finish.
        await(() -> !AppUtils.getCurrentUser().getAvatarUrl().isEmpty());
        String url = user.info.get("avatarUrl").getAsString();
        assertTrue(url, url.startsWith(server.baseUrl() + "oss/avatar/"));
        try (InputStream in = new URL(url).openStream()) {
            byte[] jpeg = in.readAllBytes();
            // FF D8 is the JPEG start-of-image marker, showing the served bytes are the uploaded
            // photo.
            assertEquals(0xFF, jpeg[0] & 0xFF);
            assertEquals(0xD8, jpeg[1] & 0xFF);
        }
        assertEquals(url, AppUtils.getCurrentUser().getAvatarUrl());
        // The avatar alone brings the degree to 25.
        assertEquals(25, user.info.get("degree").getAsInt());
    }

    @Test
    public void completingTheProfileEarnsItsRewardOnce() {
        // Six fields are filled on the server before the app logs in, so sex is the one field
        // left; choosing it lifts the profile to "100%".
        Store.User user = server.store.loginForTest("13800001124");
        for (String key : new String[]{"avatarUrl", "birthday", "hometown", "school", "area", "signature"}) {
            user.info.addProperty(key, "x");
        }
        loggedIn("13800001124");
        EditUserInfoActivity edit = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        click(edit, R.id.activity_user_info_sex_layout);
        dialogClick(R.id.dialog_update_userinfo_girl);
        await(() -> text(edit, R.id.activity_user_info_pro_pro).equals("100%"));
        // Completing the profile adds 20 to the integral of 100 the record starts with.
        assertEquals(120, user.info.get("integral").getAsInt());
        // The reward dialog's go button opens TaskCenterActivity.
        dialogClick(R.id.dialog_update_userinfo_reward_go);
        assertEquals(TaskCenterActivity.class.getName(), started(edit));

        click(edit, R.id.activity_user_info_sex_layout);
        dialogClick(R.id.dialog_update_userinfo_boy);
        await(() -> text(edit, R.id.activity_user_info_sex).equals("男"));
        // Across both sex changes only one shown dialog has the reward button, and the integral
        // stays 120.
        assertEquals(1, ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.dialog_update_userinfo_reward_go) != null).count());
        assertEquals(120, user.info.get("integral").getAsInt());
    }

    @Test
    public void aBlankNicknameIsNotSent() {
        Store.User user = loggedIn("13800001123");
        EditNicknameActivity name = Robolectric.buildActivity(EditNicknameActivity.class).setup().get();
        ((EditText) name.findViewById(R.id.activity_edit_nickname_content_edit)).setText("   ");
        // A whitespace-only entry counts as 0 of 10, so the counter measures the trimmed text.
        assertEquals("0/10", text(name, R.id.activity_edit_nickname_count_text));
        click(name, R.id.view_title_right_text);
        // The pause gives any request time to be sent before the checks that none was.
        pause(500);
        assertFalse(name.isFinishing());
        assertEquals("新用户", user.info.get("nickname").getAsString());
    }
}
