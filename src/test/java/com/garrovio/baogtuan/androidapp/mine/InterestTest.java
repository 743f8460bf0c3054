/*
 * Picks interest labels on InterestPointActivity and checks what the server saves and whether it
 * pays a reward. Labels load from the server into a list grouped by kind, each kind showing how
 * many of its 3 are chosen; taps are matched by visible text through MineTest.find. The first test
 * saves two labels and follows the reward dialog, the second starts with a saved label and shows a
 * second save pays nothing.
 */
package com.garrovio.baogtuan.androidapp.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.ui.activity.EditUserInfoActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.InterestPointActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

public class InterestTest extends MineTest {

    @Test
    public void picksLabelsSavesThemAndEarnsTheFirstTimeReward() {
        Store.User user = loggedIn("13800001131");
        MainActivity main = MineTabTest.mineTab();
        click(main, R.id.bgt_fragment_function_xqdr);
        InterestPointActivity interest = follow(main, InterestPointActivity.class);
        View list = interest.findViewById(R.id.rv_interest_list);
        // The labels arrive asynchronously, so the test waits until one of them is drawn.
        await(() -> find(list, "篮球") != null);

        find(list, "英雄联盟").performClick();
        // 700 ms is more than the app's 600 ms guard, so the second tap is not dropped as a double
        // tap.
        pause(700);
        find(list, "篮球").performClick();
        // The two labels sit in different kinds, so a kind header reading "(1/3)" appears once the
        // taps are applied.
        await(() -> find(list, "(1/3)") != null);
        interest.findViewById(R.id.btn_confirm).performClick();
        await(() -> interest.findViewById(R.id.ll_save_success).getVisibility() == View.VISIBLE);
        // The server stores the chosen label ids in this order.
        assertEquals("[\"l1\",\"l7\"]", user.state.get("labels").toString());
        // The first save adds 10 to the starting integral of 100.
        assertEquals(110, user.info.get("integral").getAsInt());

        // The first save's reward dialog leads to the page the server names
        Dialog done = ShadowDialog.getLatestDialog();
        done.findViewById(R.id.dialog_button1_id).performClick();
        assertEquals(EditUserInfoActivity.class.getName(), started(interest));
        // Opening the named page also finishes the interest screen.
        assertTrue(interest.isFinishing());
    }

    @Test
    public void savedLabelsShowAsChosenAndNoSecondReward() {
        Store.User user = loggedIn("13800001132");
        // Seeding "l5" in the server's state before the screen opens makes the list show it as
        // already chosen.
        user.state.add("labels", new com.google.gson.JsonArray());
        user.state.getAsJsonArray("labels").add("l5");
        InterestPointActivity interest = Robolectric.buildActivity(InterestPointActivity.class).setup().get();
        View list = interest.findViewById(R.id.rv_interest_list);
        await(() -> find(list, "王者荣耀") != null);
        // 手游 holds the chosen label; the other kinds none
        assertEquals(2, count(list, "(0/3)"));
        assertEquals(1, count(list, "(1/3)"));
        // The count of shown dialogs is taken now so the check after saving proves no reward
        // dialog appeared.
        int dialogs = ShadowDialog.getShownDialogs().size();
        interest.findViewById(R.id.btn_confirm).performClick();
        await(() -> interest.findViewById(R.id.ll_save_success).getVisibility() == View.VISIBLE);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // The integral stays at its starting 100, so the second save pays nothing.
        assertEquals(100, user.info.get("integral").getAsInt());
        assertNull(shadowOf(interest).getNextStartedActivity());
    }

    /**
     * Each match is hidden after it is counted, because find skips views that are not visible and
     * would otherwise return the same view forever; the list is left altered.
     */
    private static int count(View root, String text) {
        int n = 0;
        View found;
        while ((found = find(root, text)) != null) {
            found.setVisibility(View.GONE);
            n++;
        }
        return n;
    }
}
