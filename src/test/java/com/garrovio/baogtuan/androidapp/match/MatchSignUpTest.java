/*
 * Walks the sign-up flows of the match detail screen against the backend: making a role, setting a
 * pay password and paying the fee, and the dialogs that send a player short of points or balance
 * to the task center or to recharge. Dialogs are found by their text with dialogWith and their
 * buttons tapped through the debounce-aware tap. Results are checked in the started intents and in
 * the backend store's user and match records. Where a test does not exercise those screens, roles
 * and passwords are made directly through the backend helpers.
 */
package com.garrovio.baogtuan.androidapp.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.model.bean.BaseModel;
import com.garrovio.baogtuan.androidapp.model.bean.RoleListRspBean;
import com.garrovio.baogtuan.androidapp.ui.activity.CompetitionDetailActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.FightRoleListActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.MainActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.RechargeActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.RoleInfoActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.SignResultActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.TaskCenterActivity;
import com.garrovio.baogtuan.androidapp.util.AppUtils;

import org.junit.Test;

import java.util.Collections;

import backend.Store;

public class MatchSignUpTest extends MatchScreens {

    @Test
    public void newPlayerMakesARoleSetsAPasswordAndSignsUp() {
        Store.User user = loggedIn("13800001020");
        started(MainActivity.class, new Intent());
        CompetitionDetailActivity detail = started(CompetitionDetailActivity.class, new Intent().putExtra("MATCH_ID", "c1"));
        TextView sign = detail.findViewById(R.id.btn_sign_single);
        // The sign button shows only once the detail has loaded, so it is awaited before the tap.
        await(sign::isShown);
        tap(sign);
        // next consumes the intent the detail screen started, and the test starts the role screen
        // from it itself.
        RoleInfoActivity roleInfo = started(RoleInfoActivity.class, next(RoleInfoActivity.class));
        ((EditText) roleInfo.findViewById(R.id.tv_role_name)).setText("亚索");
        tap(roleInfo.findViewById(R.id.btn_save_and_use));
        // The role screen finishes once the role is saved, returning to the detail screen and its
        // fee dialog.
        await(roleInfo::isFinishing);

        // the fee dialog; no pay password yet: set it (twice), then pay again
        tap(dialogWith("20").findViewById(R.id.dialog_button2_id));
        Dialog password = dialogWith("设置支付密码");
        ((EditText) password.findViewById(R.id.bgt_mime_app_set_dialog_pass_edit)).setText("135790");
        ((EditText) password.findViewById(R.id.bgt_mime_app_set_dialog_pass_edit)).setText("135790");
        // The first setText enters the password and the second confirms it; the wait ends once the
        // current user's trade-password flag is 1.
        await(() -> AppUtils.getCurrentUser().getIsTradePassword() == 1);
        // Sign is tapped again because the first attempt stopped at setting the password.
        tap(sign);
        tap(dialogWith("亚索").findViewById(R.id.dialog_button2_id));
        tap(dialogWith("支付").findViewById(R.id.dialog_button2_id));
        ((EditText) dialogWith("输入支付密码").findViewById(R.id.bgt_mime_app_set_dialog_pass_edit)).setText("135790");

        Intent result = next(SignResultActivity.class);
        assertEquals("c1", result.getStringExtra("MATCH_ID"));
        assertEquals("3", result.getStringExtra("jumpTo"));
        // The user starts with 100 points, as the wrong-password test shows, so 80 means a fee of
        // 20 was taken.
        assertEquals(80, user.info.get("integral").getAsInt());
        // The stored match record must now hold the new role's name.
        assertTrue(server.store.find("matches", "matchId", "c1").toString().contains("\"roleName\":\"亚索\""));
    }

    @Test
    public void tooLittleBalanceLeadsToTasksOrRecharge() {
        loggedIn("13800001021");
        // Made through the backend so the role dialog lists it at once.
        role("g1", "提莫");
        CompetitionDetailActivity points = started(CompetitionDetailActivity.class, new Intent().putExtra("MATCH_ID", "c3"));
        await(() -> points.findViewById(R.id.btn_sign_single).isShown());
        tap(points.findViewById(R.id.btn_sign_single));
        tap(dialogWith("提莫").findViewById(R.id.dialog_button2_id));
        // c3 costs more points than the user has, so the dialog offers tasks and its second button
        // goes to the task center.
        tap(dialogWith("积分不足,做任务").findViewById(R.id.dialog_button2_id));
        next(TaskCenterActivity.class);

        CompetitionDetailActivity team = started(CompetitionDetailActivity.class, new Intent().putExtra("MATCH_ID", "c2"));
        await(() -> team.findViewById(R.id.btn_sign_team).isShown());
        tap(team.findViewById(R.id.btn_sign_team));
        tap(dialogWith("提莫").findViewById(R.id.dialog_button2_id));
        Dialog fee = dialogWith("余额不足，去充值");
        // Non-digits are stripped, so a label such as "50元" reads "50": the team fee is 50 and the
        // fee per player 10.
        assertEquals("50", ((TextView) fee.findViewById(R.id.tv_fee)).getText().toString().replaceAll("\\D", ""));
        assertEquals("10", ((TextView) fee.findViewById(R.id.tv_per_fee)).getText().toString().replaceAll("\\D", ""));
        tap(fee.findViewById(R.id.dialog_button2_id));
        next(RechargeActivity.class);
    }

    @Test
    public void theRoleListChangesAndDeletesRoles() {
        loggedIn("13800001022");
        String old = role("g1", "老号");
        role("g1", "新号");
        CompetitionDetailActivity detail = started(CompetitionDetailActivity.class, new Intent().putExtra("MATCH_ID", "c3"));
        await(() -> detail.findViewById(R.id.btn_sign_single).isShown());
        tap(detail.findViewById(R.id.btn_sign_single));
        // Button 1 of the role dialog opens the role list instead of confirming the role.
        tap(dialogWith("新号").findViewById(R.id.dialog_button1_id));
        FightRoleListActivity list = started(FightRoleListActivity.class, next(FightRoleListActivity.class));
        await(() -> shown(list, "老号") != null);
        // The delete button is looked up inside the row that holds the new role's name.
        tap(((View) shown(list, "新号").getParent()).findViewById(R.id.btn_delete));
        await(() -> shown(list, "新号") == null);
        // Picking the old role finishes the list, after which c3's points dialog appears.
        tap(shown(list, "老号"));
        assertTrue(list.isFinishing());
        dialogWith("积分不足,做任务");
        // The backend must list exactly one role, and it must be the old one.
        assertEquals(1, ((RoleListRspBean) request("intf/match/game/role/list", Collections.singletonMap("gameId", "g1"),
                RoleListRspBean.class)).getData().getList().size());
        assertEquals(old, ((RoleListRspBean) request("intf/match/game/role/list", Collections.singletonMap("gameId", "g1"),
                RoleListRspBean.class)).getData().getList().get(0).getAccountId());
    }

    @Test
    public void aWrongPayPasswordIsRefusedAndNothingIsTaken() {
        Store.User user = loggedIn("13800001023");
        role("g1", "剑圣");
        // The pay password is set through the backend, so the app asks only for it at payment.
        request("intf/user/trade/password/set", Collections.singletonMap("tradePassword", "246810"), BaseModel.class);
        loggedIn("13800001023");
        CompetitionDetailActivity detail = started(CompetitionDetailActivity.class, new Intent().putExtra("MATCH_ID", "c1"));
        await(() -> detail.findViewById(R.id.btn_sign_single).isShown());
        tap(detail.findViewById(R.id.btn_sign_single));
        tap(dialogWith("剑圣").findViewById(R.id.dialog_button2_id));
        tap(dialogWith("支付").findViewById(R.id.dialog_button2_id));
        Dialog password = dialogWith("输入支付密码");
        ((EditText) password.findViewById(R.id.bgt_mime_app_set_dialog_pass_edit)).setText("111111");
        await(() -> "支付密码错误".equals(((TextView) password.findViewById(R.id.dialog_app_password_tips)).getText().toString()));
        // The points are still 100: the refused payment took nothing.
        assertEquals(100, user.info.get("integral").getAsInt());
    }
}
