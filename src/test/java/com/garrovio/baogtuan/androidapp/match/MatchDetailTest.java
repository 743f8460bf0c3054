/*
 * Opens the detail screen of finished match c4 and checks its game name, that the pager starts on
 * the results page, and the four result rows. It then posts a reload event to check the rows are
 * not doubled, copies the match id, and shares through the QQ button, reading each result from the
 * clipboard.
 */
package com.garrovio.baogtuan.androidapp.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.event.RefreshMatchEvent;
import com.garrovio.baogtuan.androidapp.ui.activity.CompetitionDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

public class MatchDetailTest extends MatchScreens {

    @Test
    public void showsDetailAndResultsReloadsAndShares() {
        Store.User user = loggedIn("13800001010");
        // With FIGHT_COMPLETE set, the pager is expected to open on its second page, the results.
        Intent intent = new Intent().putExtra("MATCH_ID", "c4").putExtra("FIGHT_COMPLETE", true);
        CompetitionDetailActivity detail = started(CompetitionDetailActivity.class, intent);
        RecyclerView results = detail.findViewById(R.id.rv_result);
        await(() -> results.getAdapter().getItemCount() == 4);
        assertEquals("英雄联盟", ((TextView) detail.findViewById(R.id.tv_game_name)).getText().toString());
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.competition_viewpager)).getCurrentItem());
        assertTrue(shown(detail, "冠军") != null && shown(detail, "已淘汰") != null);

        // a reload shows the results once
        EventBus.getDefault().post(new RefreshMatchEvent());
        // After settling the count must still be 4; a reload that appended instead of replacing
        // would show 8.
        settle();
        assertEquals(4, results.getAdapter().getItemCount());

        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        tap(detail.findViewById(R.id.btn_copy_order_num));
        assertEquals("c4", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Clearing the clip lets the share wait detect a new copy instead of the match id left
        // here.
        clipboard.clearPrimaryClip();
        tap(detail.findViewById(R.id.tv_share));
        Dialog share = ShadowDialog.getLatestDialog();
        // The QQ button is tapped again on each poll, each tap waiting out the debounce, until
        // share text lands on the clipboard.
        await(() -> {
            tap(share.findViewById(R.id.dialog_button_qq));
            return clipboard.hasPrimaryClip();
        });
        // The share text joins the room, the match id and the user's backend id with the app's
        // separators.
        assertEquals("来包过团一起打比赛: 1v1 单挑 房间号 1004====>>>>c4====>>>>====>>>>" + user.id(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
