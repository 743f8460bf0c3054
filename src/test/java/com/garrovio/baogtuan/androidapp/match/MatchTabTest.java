package com.garrovio.baogtuan.androidapp.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.ui.activity.CompetitionDetailActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MatchTabTest extends MatchScreens {

    @Test
    public void showsTheGamesRoomsAndOpensARoom() {
        loggedIn("13800001001");
        MainActivity main = started(MainActivity.class, new Intent());
        tap(((ViewGroup) main.findViewById(R.id.tablayout)).getChildAt(1));
        await(() -> shown(main, "房间号：1001") != null);
        assertNotNull(shown(main, "报名中"));
        tap(main.findViewById(R.id.rl_helper));
        await(() -> shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "选择游戏和房间") != null);
        ShadowDialog.getLatestDialog().dismiss();
        tap(shown(main, "王者荣耀"));
        await(() -> shown(main, "房间号：2001") != null && shown(main, "房间号：1001") == null);
        tap(shown(main, "房间号：2002"));
        assertEquals("c6", next(CompetitionDetailActivity.class).getStringExtra("MATCH_ID"));
    }

    @Test
    public void aSignedUpPlayerIsShownTheMatchItHas() {
        loggedIn("13800001002");
        signUp("g1", "c1", "盖伦");
        MainActivity main = started(MainActivity.class, new Intent());
        tap(((ViewGroup) main.findViewById(R.id.tablayout)).getChildAt(1));
        TextView status = main.findViewById(R.id.tv_match_status);
        await(() -> shown(main, "房间号：1003") != null && status.isShown());
        assertEquals("已报名", status.getText().toString());
        tap(shown(main, "房间号：1003"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button2_id));
        assertEquals("c1", next(CompetitionDetailActivity.class).getStringExtra("MATCH_ID"));
    }
}
