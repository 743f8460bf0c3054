/*
 * Robolectric tests for choosing interest labels, run against the fake store's user record. The
 * first two tests open the interest screen for a logged-in user. They find labels and counters by
 * their text, then read the saved `labels` and the `integral` back from `user.state` and
 * `user.info`. The third test drives `InterestWordAdapter` and `FlowLayout` directly, with no
 * server. `count` counts matching views by hiding each one it finds.
 */
package com.garrovio.baogtuan.androidapp.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.model.bean.InterestListRsp;
import com.garrovio.baogtuan.androidapp.ui.activity.EditUserInfoActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.InterestPointActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.MainActivity;
import com.garrovio.baogtuan.androidapp.ui.adapter.InterestWordAdapter;
import com.garrovio.baogtuan.androidapp.widget.FlowLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.Store;

public class InterestTest extends MineTest {

    @Test
    public void picksLabelsSavesThemAndEarnsTheFirstTimeReward() {
        // The returned store record is what the assertions read after saving.
        Store.User user = loggedIn("13800001131");
        MainActivity main = MineTabTest.mineTab();
        click(main, R.id.bgt_fragment_function_xqdr);
        InterestPointActivity interest = follow(main, InterestPointActivity.class);
        View list = interest.findViewById(R.id.rv_interest_list);
        // Waits until the label list has loaded from the server.
        await(() -> find(list, "篮球") != null);

        find(list, "英雄联盟").performClick();
        // The two clicks are 700 ms apart, and both must register for two ids to be saved.
        pause(700);
        find(list, "篮球").performClick();
        await(() -> find(list, "(1/3)") != null);
        interest.findViewById(R.id.btn_confirm).performClick();
        await(() -> interest.findViewById(R.id.ll_save_success).getVisibility() == View.VISIBLE);
        // Expects `l1` before `l7`, even though `l7` was clicked first.
        assertEquals("[\"l1\",\"l7\"]", user.state.get("labels").toString());
        // 110, compared with the unchanged 100 after a save with no reward in the next test.
        assertEquals(110, user.info.get("integral").getAsInt());

        // The first save's reward dialog leads to the page the server names
        Dialog done = ShadowDialog.getLatestDialog();
        done.findViewById(R.id.dialog_button1_id).performClick();
        // The button on the reward dialog starts the edit-user-info screen and closes this one.
        assertEquals(EditUserInfoActivity.class.getName(), started(interest));
        assertTrue(interest.isFinishing());
    }

    @Test
    public void savedLabelsShowAsChosenAndNoSecondReward() {
        Store.User user = loggedIn("13800001132");
        // The label is added before the screen opens, so the screen loads it as already saved.
        user.state.add("labels", new com.google.gson.JsonArray());
        user.state.getAsJsonArray("labels").add("l5");
        InterestPointActivity interest = Robolectric.buildActivity(InterestPointActivity.class).setup().get();
        View list = interest.findViewById(R.id.rv_interest_list);
        await(() -> find(list, "王者荣耀") != null);
        // 手游 holds the chosen label; the other kinds none
        assertEquals(2, count(list, "(0/3)"));
        assertEquals(1, count(list, "(1/3)"));
        int dialogs = ShadowDialog.getShownDialogs().size();
        interest.findViewById(R.id.btn_confirm).performClick();
        await(() -> interest.findViewById(R.id.ll_save_success).getVisibility() == View.VISIBLE);
        // An unchanged dialog count means this save showed no reward dialog.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(100, user.info.get("integral").getAsInt());
        assertNull(shadowOf(interest).getNextStartedActivity());
    }

    @Test
    public void aLabelRowRedrawsOneChangedLabelAndShrinksWithItsLabels() {
        // A mutable list that the test changes after handing it over; the check relies on the
        // adapter seeing that change.
        List<String> chosen = new ArrayList<>(Collections.singletonList("l2"));
        InterestWordAdapter words = new InterestWordAdapter(chosen, labels -> { });
        FlowLayout flow = new FlowLayout(RuntimeEnvironment.getApplication());
        flow.setAdapter(words);
        // Gson's `fromJson` reads leniently, so the unquoted names and values parse.
        List<InterestListRsp.InterestInfoSubBean> labels = new Gson().fromJson(
                "[{labelId:l1,label:篮球},{labelId:l2,label:足球},{labelId:l3,label:羽毛球},{labelId:l4,label:乒乓球},"
                        + "{labelId:l5,label:王者荣耀},{labelId:l6,label:和平精英},{labelId:l7,label:英雄联盟},{labelId:l8,label:象棋}]",
                new TypeToken<List<InterestListRsp.InterestInfoSubBean>>() { }.getType());
        words.setNewData(labels);
        chosen.add("l1");
        // Redraws only position 0 (`l1`), which the test has just added to `chosen`.
        words.notifyDataChanged(0);
        TextView first = flow.getChildAt(0).findViewById(R.id.item_word);
        assertEquals(R.drawable.bg_e0faf6_corner_20dp, shadowOf(first.getBackground()).getCreatedFromResId());

        // An exact width of 200 with unspecified height, so the measured height is the layout's
        // natural height for its rows.
        int width = MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        flow.measure(width, height);
        assertTrue(flow.getMeasuredHeight() > 0);
        words.setNewData(Collections.emptyList());
        flow.measure(width, height);
        assertEquals(0, flow.getMeasuredHeight());
    }

    /**
     * Ends only when `find` returns null, so a hidden match must no longer be found. Matches stay
     * hidden afterwards, so a second call for the same text finds none.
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
