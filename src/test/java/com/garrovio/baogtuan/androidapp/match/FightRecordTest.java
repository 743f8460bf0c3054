/*
 * Checks the fight record screen for a logged-in user against the seeded backend: its first
 * fragment lists every record and its second only awarded ones. Tapping a voided record only
 * toasts the refund, while a finished one opens the match detail with its id and flags marking a
 * completed fight reached from the records.
 */
package com.garrovio.baogtuan.androidapp.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.garrovio.baogtuan.androidapp.ui.activity.CompetitionDetailActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.FightRecordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FightRecordTest extends MatchScreens {

    @Test
    public void listsAllAndAwardedRecordsAndOpensARecord() {
        loggedIn("13800001050");
        FightRecordActivity records = started(FightRecordActivity.class, new Intent());
        // Fragment 0 is the full list and fragment 1 the awarded list, in the order the fragment
        // manager holds them.
        View all = records.getSupportFragmentManager().getFragments().get(0).getView();
        View awarded = records.getSupportFragmentManager().getFragments().get(1).getView();
        // Both lists load on their own, so the wait covers a room in each.
        await(() -> shown(all, "房间号：2002") != null && shown(awarded, "房间号：1004") != null);
        assertTrue(shown(all, "房间号：1004") != null && shown(all, "流局") != null);
        // Room 2002 was voided and won nothing, so it must be missing from the awarded list.
        assertNull(shown(awarded, "房间号：2002"));
        assertTrue(shown(awarded, "获得奖金") != null && shown(awarded, "100") != null);

        // A voided room gives the refund toast and opens no screen.
        tap(shown(all, "房间号：2002"));
        assertEquals("流局了，报名费已退还", ShadowToast.getTextOfLatestToast());
        tap(shown(all, "房间号：1004"));
        Intent detail = next(CompetitionDetailActivity.class);
        assertEquals("c4", detail.getStringExtra("MATCH_ID"));
        assertTrue(detail.getBooleanExtra("FIGHT_COMPLETE", false) && detail.getBooleanExtra("FIGHT_FROM_RECORD", false));
    }
}
