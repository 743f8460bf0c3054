package com.garrovio.baogtuan.androidapp.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.ui.activity.CompetitionDetailActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.MainActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.RoleInfoActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.SignResultActivity;
import com.garrovio.baogtuan.androidapp.util.AppUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

public class MatchSignUpTest extends MatchScreens {

    @Test
    public void newPlayerMakesARoleSetsAPasswordAndSignsUp() {
        Store.User user = loggedIn("13800001020");
        started(MainActivity.class, new Intent());
        CompetitionDetailActivity detail = started(CompetitionDetailActivity.class, new Intent().putExtra("MATCH_ID", "c1"));
        TextView sign = detail.findViewById(R.id.btn_sign_single);
        await(sign::isShown);
        tap(sign);
        RoleInfoActivity roleInfo = started(RoleInfoActivity.class, next(RoleInfoActivity.class));
        ((EditText) roleInfo.findViewById(R.id.tv_role_name)).setText("亚索");
        tap(roleInfo.findViewById(R.id.btn_save_and_use));
        await(roleInfo::isFinishing);

        // the fee dialog; no pay password yet: set it (twice), then pay again
        await(() -> shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "20") != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button2_id));
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.bgt_mime_app_set_dialog_pass_edit)).setText("135790");
        ((EditText) password.findViewById(R.id.bgt_mime_app_set_dialog_pass_edit)).setText("135790");
        await(() -> AppUtils.getCurrentUser().getIsTradePassword() == 1);
        tap(sign);
        await(() -> ShadowDialog.getLatestDialog() != password && shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "亚索") != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button2_id));
        Dialog[] fee = new Dialog[1];
        await(() -> (fee[0] = ShadowDialog.getLatestDialog()).findViewById(R.id.tv_fee) != null);
        tap(fee[0].findViewById(R.id.dialog_button2_id));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.bgt_mime_app_set_dialog_pass_edit)).setText("135790");

        Intent result = next(SignResultActivity.class);
        assertEquals("c1", result.getStringExtra("MATCH_ID"));
        assertEquals("3", result.getStringExtra("jumpTo"));
        assertEquals(80, user.info.get("integral").getAsInt());
        assertTrue(server.store.find("matches", "matchId", "c1").toString().contains("\"roleName\":\"亚索\""));
    }
}
