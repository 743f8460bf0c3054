/*
 * Exercises the match tab of the main screen: switching to it, filtering rooms by game, opening a
 * room's detail, and showing the signed-up status. The paging test adds twenty copies of match c1
 * to the backend's match array under the store's lock and removes them in finally, so later tests
 * see the seeded data.
 */
package com.garrovio.baogtuan.androidapp.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.ui.activity.CompetitionDetailActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class MatchTabTest extends MatchScreens {

    @Test
    public void showsTheGamesRoomsAndOpensARoom() {
        loggedIn("13800001001");
        MainActivity main = started(MainActivity.class, new Intent());
        // The tab layout's second child is the match tab.
        tap(((ViewGroup) main.findViewById(R.id.tablayout)).getChildAt(1));
        await(() -> shown(main, "房间号：1001") != null);
        assertNotNull(shown(main, "报名中"));
        // The helper button opens a dialog, which is dismissed so later taps reach the main
        // screen.
        tap(main.findViewById(R.id.rl_helper));
        await(() -> shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "选择游戏和房间") != null);
        ShadowDialog.getLatestDialog().dismiss();
        tap(shown(main, "王者荣耀"));
        // Picking the other game swaps the list: room 2001 appears and room 1001 goes.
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
        // For a signed-up player a room tap asks first, and button 2 goes on to the detail.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button2_id));
        assertEquals("c1", next(CompetitionDetailActivity.class).getStringExtra("MATCH_ID"));
    }

    @Test
    public void afterPagingTheRoomsTheTabReloadsFromPageOne() {
        // The store's own array, so additions are seen by the backend directly.
        JsonArray matches = server.store.array("matches");
        List<JsonObject> more = new ArrayList<>();
        // The lock keeps backend code that takes it from reading the array while copies are added.
        synchronized (server.store) {
            for (int i = 1; i <= 20; i++) {
                // Copy i gets id "x"+i and room 4000+i, so i = 16 gives x16 and room 4016.
                JsonObject room = server.store.find("matches", "matchId", "c1").deepCopy();
                room.addProperty("matchId", "x" + i);
                room.addProperty("roomId", String.valueOf(4000 + i));
                matches.add(room);
                more.add(room);
            }
        }
        try {
            loggedIn("13800001003");
            MainActivity main = started(MainActivity.class, new Intent());
            tap(tab(main, 1));
            // Room 4016 showing means the first page has loaded.
            await(() -> shown(main, "房间号：4016") != null);
            // the empty first bind turns paging off 200 ms later; a tap on the game reloads its rooms with paging on
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            tap(shown(main, "英雄联盟"));
            settle();
            ((RecyclerView) main.findViewById(R.id.rv_game_events)).scrollBy(0, 100000);
            await(() -> shown(main, "房间号：4020") != null);
            // Signs up for the last added room, which only a second page could show.
            signUp("g1", "x20", "盖伦");
            // Leaving and returning reloads from page one, so room 1001 shows again with the
            // signed-up status.
            tap(tab(main, 0));
            tap(tab(main, 1));
            TextView status = main.findViewById(R.id.tv_match_status);
            await(() -> status.isShown() && shown(main, "房间号：1001") != null);
            assertEquals("已报名", status.getText().toString());
            tap(shown(main, "房间号：1001"));
            // A tap on another room while signed up gives the already-signed-up dialog.
            dialogWith("您已报名其他比赛");
        } finally {
            synchronized (server.store) {
                // Removes only the added copies, each differing from c1 by its ids.
                more.forEach(matches::remove);
            }
        }
    }

    /**
     * Index 0 and 1 are the two tabs the tests switch between.
     */
    private static View tab(MainActivity main, int index) {
        return ((ViewGroup) main.findViewById(R.id.tablayout)).getChildAt(index);
    }
}
