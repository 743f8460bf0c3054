/*
 * Covers the auth center opened from the mine tab: it shows the real-name state and a game list
 * from the server, and its real-name row leads to IdentityAuthActivity to certify. The second test
 * checks that an ID number failing its check is flagged in the form and never reaches the store.
 */
package com.garrovio.baogtuan.androidapp.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.ui.activity.AuthCenterActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.IdentityAuthActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Store;

public class AuthCenterTest extends MineTest {

    @Test
    public void showsTheRealNameStateAndGamesAndCertifiesFromThere() {
        loggedIn("13800001151");
        MainActivity main = MineTabTest.mineTab();
        click(main, R.id.bgt_fragment_function_rzzx);
        // follow builds AuthCenterActivity from the intent the click just started, as Android
        // would.
        AuthCenterActivity center = follow(main, AuthCenterActivity.class);
        await(() -> text(center, R.id.activity_auth_center_real_name_status).equals("未认证"));
        RecyclerView games = center.findViewById(R.id.activity_auth_center_game_list);
        assertEquals(2, games.getAdapter().getItemCount());

        click(center, R.id.activity_auth_center_real_name_layout);
        IdentityAuthActivity auth = follow(center, IdentityAuthActivity.class);
        ((EditText) auth.findViewById(R.id.et_name)).setText("李四");
        ((EditText) auth.findViewById(R.id.et_id_code)).setText("440304198511110018");
        click(auth, R.id.btn_confirm);
        // The center refreshes after the auth screen confirms; the name 李四 shows masked as "*四",
        // all but its last character hidden.
        await(() -> text(center, R.id.activity_auth_center_real_name_status).equals("已认证 *四"));

        // Certified: the row opens nothing more
        click(center, R.id.activity_auth_center_real_name_layout);
        // Once certified the row starts nothing, so started() finds no new intent and returns
        // null.
        assertNull(started(center));
    }

    @Test
    public void anIdNumberWithAWrongCheckDigitShowsTheErrorAndIsNotSent() {
        Store.User user = loggedIn("13800001152");
        IdentityAuthActivity auth = Robolectric.buildActivity(IdentityAuthActivity.class).setup().get();
        ((EditText) auth.findViewById(R.id.et_name)).setText("王五");
        ((EditText) auth.findViewById(R.id.et_id_code)).setText("110101199003073334");
        // The error shows as soon as the number is typed, before any click.
        assertEquals(View.VISIBLE, auth.findViewById(R.id.tv_id_error).getVisibility());
        click(auth, R.id.btn_confirm);
        // settle lets pending work run, so a request, had one been sent, would have reached the
        // store before the checks below.
        settle();
        assertFalse(auth.isFinishing());
        // No realName key in the server's state shows the form was never submitted.
        assertFalse(user.state.has("realName"));
    }
}
