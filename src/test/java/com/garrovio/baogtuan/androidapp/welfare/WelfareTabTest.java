/*
 * Robolectric test of the welfare tab: it logs a user in, opens the third tab of MainActivity and
 * waits for the asynchronous answers before each check. It checks the points, expiring points,
 * task name and visible bubbles, then that taking a bubble adds its reward to the shown total and
 * to the stored user's integral. It also checks that the save-money button and the first goods
 * item start the expected activities. openWelfareTab builds the screen, shownBubbles counts the
 * visible bubbles, and started waits for the next launched activity.
 */
package com.garrovio.baogtuan.androidapp.welfare;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrovio.baogtuan.androidapp.AppTest;
import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.config.Flags;
import com.garrovio.baogtuan.androidapp.ui.activity.CreateOrderActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.MainActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.SaveMoneyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.Store;

public class WelfareTabTest extends AppTest {

    /**
     * The six bubble view ids; shownBubbles keeps those that are VISIBLE, so the count tells how
     * many bubbles are still left to take.
     */
    private static final int[] BUBBLES = {R.id.tgt_weal_fragment_bubble_one, R.id.tgt_weal_fragment_bubble_two,
            R.id.tgt_weal_fragment_bubble_three, R.id.tgt_weal_fragment_bubble_four,
            R.id.tgt_weal_fragment_bubble_five, R.id.tgt_weal_fragment_bubble_six};

    private MainActivity openWelfareTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        ((ViewGroup) main.findViewById(R.id.tablayout)).getChildAt(2).performClick();
        return main;
    }

    private static List<View> shownBubbles(MainActivity main) {
        List<View> shown = new ArrayList<>();
        for (int id : BUBBLES) {
            if (main.findViewById(id).getVisibility() == View.VISIBLE) {
                shown.add(main.findViewById(id));
            }
        }
        return shown;
    }

    /** The next activity the screen starts (the start's permission request aside). */
    static String started(Activity activity) {
        Intent[] next = new Intent[1];
        // Each getNextStartedActivity call removes one intent from Robolectric's queue, so intents
        // without a component are dropped and polling continues until one with a component turns
        // up.
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null && next[0].getComponent() != null);
        return next[0].getComponent().getClassName();
    }

    @Test
    public void showsPointsBubblesAndGoodsAndTakingABubbleAddsItsPoints() {
        Store.User user = loggedIn("13800000801");
        MainActivity main = openWelfareTab();
        TextView points = main.findViewById(R.id.tgt_weal_fragment_login);
        // Before any click the screen must show 100 points and exactly three bubbles.
        await(() -> "100".equals(points.getText().toString()) && shownBubbles(main).size() == 3);
        assertEquals("即将过期：30积分", ((TextView) main.findViewById(R.id.tgt_weal_fragment_integration_text)).getText().toString());
        assertEquals("完成一笔点餐", ((TextView) main.findViewById(R.id.tgt_weal_fragment_task_name)).getText().toString());

        View bubble = shownBubbles(main).get(0);
        // The first line of the bubble text is its point reward; for example, a bubble reading
        // "20\n…" makes the expected total 120.
        String[] reward = ((TextView) bubble.findViewById(R.id.view_bubble_content_text)).getText().toString().split("\n");
        bubble.performClick();
        String total = String.valueOf(100 + Integer.parseInt(reward[0]));
        // Taking a bubble must raise the total and hide that bubble, leaving two.
        await(() -> total.equals(points.getText().toString()) && shownBubbles(main).size() == 2);
        assertEquals(total, user.info.get("integral").getAsString());

        main.findViewById(R.id.tgt_weal_fragment_save_money).performClick();
        assertEquals(SaveMoneyActivity.class.getName(), started(main));
        Flags.getInstance().homeShopId = "s1";
        RecyclerView goods = main.findViewById(R.id.fragment_weal_dining_virtual_RecyclerView);
        // the goods grid is filled by its own answer
        await(() -> {
            // Each poll measures and lays out the RecyclerView so that it binds its items;
            // position 0 gets a view holder only after the goods have arrived.
            goods.measure(1080, 1920);
            goods.layout(0, 0, 1080, 1920);
            return goods.findViewHolderForAdapterPosition(0) != null;
        });
        goods.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(CreateOrderActivity.class.getName(), started(main));
    }
}
