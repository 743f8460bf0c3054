package com.garrovio.baogtuan.androidapp.match;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.ui.activity.CompetitionDetailActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.MainActivity;

import org.junit.Test;

public class MatchTabTest extends MatchScreens {

    @Test
    public void showsTheGamesRoomsAndOpensARoom() {
        loggedIn("13800001001");
        MainActivity main = started(MainActivity.class, new Intent());
        tap(((ViewGroup) main.findViewById(R.id.tablayout)).getChildAt(1));
        await(() -> shown(main, "房间号：1001") != null);
        tap(shown(main, "王者荣耀"));
        await(() -> shown(main, "房间号：2001") != null && shown(main, "房间号：1001") == null);
        tap(shown(main, "房间号：2002"));
        assertEquals("c6", next(CompetitionDetailActivity.class).getStringExtra("MATCH_ID"));
    }
}
