/*
 * Checks the sign-up result screen of a team match and the team screen it leads to: the judge's QQ
 * number is shown and copied, the confirm button opens the team screen showing the player's role,
 * and the reward dialog closes both screens. The second test checks that the team screen's share
 * dialog can be closed for a match id the backend does not know.
 */
package com.garrovio.baogtuan.androidapp.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.ui.activity.FormTeamActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.SignResultActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MatchTeamTest extends MatchScreens {

    @Test
    public void signResultShowsTheJudgeAndLeadsToTheTeam() {
        loggedIn("13800001030");
        // Signing up first gives the user an entry in c7 with role 老六, which the team screen
        // shows.
        signUp("g3", "c7", "老六");
        // jumpTo "3" is the value the single sign-up flow passes to the result screen.
        Intent intent = new Intent().putExtra("ORDER_ID", "x").putExtra("MATCH_ID", "c7").putExtra("LEADER_ID", "")
                .putExtra("REWARD_FLAG", true).putExtra("jumpTo", "3");
        SignResultActivity result = started(SignResultActivity.class, intent);
        TextView confirm = result.findViewById(R.id.btn_confirm);
        // The button's text changes once the result has loaded, so it is awaited before the
        // checks.
        await(() -> "查看我的队伍".equals(confirm.getText().toString()));
        assertEquals("800020007", ((TextView) result.findViewById(R.id.tv_qq)).getText().toString());
        tap(result.findViewById(R.id.tv_copy_qq));
        ClipboardManager clipboard = (ClipboardManager) result.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("800020007", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tap(confirm);
        // Started from the consumed intent so the team screen gets the extras the result screen
        // set.
        FormTeamActivity team = started(FormTeamActivity.class, next(FormTeamActivity.class));
        await(() -> "老六".equals(((TextView) team.findViewById(R.id.tv_name_player1)).getText().toString()));
        assertEquals("组队比赛", ((TextView) team.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("QQ：800020007", ((TextView) team.findViewById(R.id.tv_qq)).getText().toString());

        // the sign-up reward: 去领取 goes to the welfare tab, closing the screens above the main one
        tap(result.findViewById(R.id.btn_reward));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button1_id));
        // Both screens finishing shows the reward path closes everything above the main screen.
        assertTrue(result.isFinishing() && team.isFinishing());
    }

    @Test
    public void shareDialogClosesWhenTheShareTextCannotBeHad() {
        loggedIn("13800001031");
        // "none" names no match in the store, so no share text can be had.
        FormTeamActivity team = started(FormTeamActivity.class, new Intent().putExtra("MATCH_ID", "none"));
        tap(team.findViewById(R.id.tv_share));
        android.app.Dialog share = ShadowDialog.getLatestDialog();
        tap(share.findViewById(R.id.dialog_close));
        assertTrue(!share.isShowing());
    }
}
