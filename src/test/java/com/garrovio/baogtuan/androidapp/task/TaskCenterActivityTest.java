/*
 * Robolectric tests of TaskCenterActivity against the test server: the sign-in streak and
 * seven-day row, the task tabs, the task dialogs and collecting points. Each test logs in its own
 * phone number, so each gets a separate server-side user. The test opens the activity and waits
 * for the streak text before it reads anything. Results are checked on screen and also in the
 * user's server-side info and state. Private helpers walk the view tree: text reads one TextView,
 * texts and find search a subtree, recycler finds the list of the page the pager shows now, and
 * item picks a task row by its name.
 */
package com.garrovio.baogtuan.androidapp.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrovio.baogtuan.androidapp.AppTest;
import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.event.UpdateUserInfoEvent;
import com.garrovio.baogtuan.androidapp.ui.activity.MealSelectActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.QuestionDetailActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.TaskCenterActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Store;

public class TaskCenterActivityTest extends AppTest {

    /**
     * The controller is kept so a test can drive pause, stop and destroy itself; user is the
     * server record whose integral and tasks are checked.
     */
    private ActivityController<TaskCenterActivity> controller;
    private TaskCenterActivity activity;
    private Store.User user;

    /**
     * Every test opens through here. The streak text starting with 连续签到 marks the sign-in data as
     * loaded, and reads made before that would see the layout's defaults.
     */
    private void open(String phone) {
        user = loggedIn(phone);
        controller = Robolectric.buildActivity(TaskCenterActivity.class).setup();
        activity = controller.get();
        await(() -> text(R.id.tv_sign_days).startsWith("连续签到"));
    }

    @Test
    public void showsStreakSevenDaysAndTaskTabs() {
        open("13800001401");
        assertEquals("连续签到0天", text(R.id.tv_sign_days));
        assertEquals("第1天", text(R.id.tv_sign_day1));
        assertEquals("+50", text(R.id.tv_integral_num7));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_day_corner7).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.grey_bg_view1).getVisibility());
        assertEquals(List.of("新人", "日常", "限时"), texts(activity.findViewById(R.id.task_tab_indicator)));
        assertEquals("送积分", text(R.id.tv_task_corner1));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_task_corner2).getVisibility());
        await(() -> page().contains("完善个人资料"));

        activity.findViewById(R.id.iv_rule).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce ends
        Intent rule = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), rule.getComponent().getClassName());
        assertEquals("q-task-rule", rule.getStringExtra("helperId"));
    }

    @Test
    public void signsInForTheDayOnce() {
        open("13800001402");
        // Any day cell signs in for today: day 4 does it here, and day 1 gets the already-signed
        // toast below.
        activity.findViewById(R.id.cl_day4).performClick();
        await(() -> text(R.id.tv_sign_days).equals("连续签到1天"));
        assertEquals("签到成功", text(R.id.tv_reward_task_name));
        assertEquals("+5积分", text(R.id.tv_reward_integral));
        // After the sign-in the first day cell is greyed and the second is not, so the streak of 1
        // covers exactly one cell.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.grey_bg_view1).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.grey_bg_view2).getVisibility());
        assertEquals(105, user.info.get("integral").getAsInt());

        // The second click comes at least 700 ms of wall time after the first, so the second
        // attempt is not lost to the click debounce.
        long later = System.currentTimeMillis() + 700;
        await(() -> System.currentTimeMillis() > later);
        activity.findViewById(R.id.cl_day1).performClick();
        await(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("连续签到1天", text(R.id.tv_sign_days));
        // The refused repeat leaves both the streak and the server's integral at their values
        // after the first sign-in.
        assertEquals(105, user.info.get("integral").getAsInt());
    }

    @Test
    public void takesALimitedTaskFromItsDialog() {
        open("13800001403");
        // find returns null for a missing title, so a wrong tab name fails here with a
        // NullPointerException.
        clickTitle("限时");
        await(() -> page().contains("周末开黑三局"));
        item("周末开黑三局").performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog take = ShadowDialog.getLatestDialog();
        // The take dialog shows the task's deadline before anything is committed; the first button
        // takes the task.
        assertEquals("截止2099-12-31 23:59", ((TextView) take.findViewById(R.id.dialog_content_id)).getText().toString());
        take.findViewById(R.id.dialog_button1_id).performClick();
        assertFalse(take.isShowing());
        // TaskCenterRefreshEvent reloads the list: the task now waits to be done
        await(() -> item("周末开黑三局").findViewById(R.id.btn_task_detail).getVisibility() == View.VISIBLE);
        // The server-side task k5 now has status 3, which matches the detail button shown in its
        // row.
        assertEquals(3, task("k5").get("status").getAsInt());

        // a task being done shows its detail; both buttons only close it
        item("周末开黑三局").performClick();
        // The wait must skip the dismissed take dialog, which is still the latest dialog until the
        // new one appears.
        await(() -> ShadowDialog.getLatestDialog() != take && ShadowDialog.getLatestDialog().isShowing());
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("报名并完成三局赛事", ((TextView) detail.findViewById(R.id.dialog_content2_id)).getText().toString());
        detail.findViewById(R.id.dialog_button2_id).performClick();
        assertFalse(detail.isShowing());
    }

    @Test
    public void collectsADoneTasksPointsAndDropsTheEmptyNewerTab() {
        open("13800001404");
        await(() -> page().contains("完善个人资料"));
        // Clicking a finished task collects it: the reward banner shows +20 and the server
        // integral reaches 120.
        item("完善个人资料").performClick();
        await(() -> "+20积分".equals(text(R.id.tv_reward_integral)));
        assertEquals("完善个人资料", text(R.id.tv_reward_task_name));
        assertEquals(120, user.info.get("integral").getAsInt());

        // every newer reward taken: two tabs, and the first page is the daily list
        await(() -> texts(activity.findViewById(R.id.task_tab_indicator)).equals(List.of("日常", "限时")));
        await(() -> page().contains("每日点餐"));
        // With the newer tab gone, the first tab's corner label is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_task_corner1).getVisibility());
        clickTitle("限时");
        await(() -> page().contains("周末开黑三局"));

        // Only events posted while this subscriber is registered are counted. Registering it just
        // before teardown therefore measures what the activity posts when it is paused, stopped
        // and destroyed: exactly one UpdateUserInfoEvent.
        Events events = new Events();
        EventBus.getDefault().register(events);
        controller.pause().stop().destroy();
        EventBus.getDefault().unregister(events);
        assertEquals(1, events.got.size());
    }

    @Test
    public void aTaskToDoOpensItsPage() {
        open("13800001405");
        clickTitle("日常");
        await(() -> page().contains("每日点餐"));
        item("每日点餐").performClick();
        // The click on a task to do starts MealSelectActivity at once; no wait is needed before
        // reading the intent.
        assertEquals(MealSelectActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    public static class Events {
        final List<Object> got = new ArrayList<>();

        @Subscribe
        public void on(UpdateUserInfoEvent event) {
            got.add(event);
        }
    }

    /**
     * Throws ClassCastException if id is not a TextView.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void clickTitle(String title) {
        find(activity.findViewById(R.id.task_tab_indicator), title).performClick();
    }

    /** The recycler of the fragment the pager shows now. */
    private RecyclerView recycler() {
        // getItem may hand back a fragment other than the one on screen. The assert holds only if
        // that fragment's view is attached directly to this pager, and shown.getView() is null,
        // giving a NullPointerException, if it was never shown.
        ViewPager pager = activity.findViewById(R.id.task_viewpager);
        Fragment shown = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        assertSame(pager, shown.getView().getParent());
        return shown.getView().findViewById(R.id.task_list_recycler);
    }

    /**
     * All visible non-empty texts of the rows now laid out, so contains() checks that a task name
     * is on screen.
     */
    private List<String> page() {
        return texts(recycler());
    }

    private View item(String name) {
        RecyclerView recycler = recycler();
        // Only children the RecyclerView has laid out are searched, so a task scrolled off screen
        // is reported missing.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View child = recycler.getChildAt(i);
            if (name.equals(((TextView) child.findViewById(R.id.tv_task_name)).getText().toString())) {
                return child;
            }
        }
        throw new AssertionError("no task " + name);
    }

    /**
     * Linear search of the server-side task list; it returns null when the id is missing, which
     * the caller would hit as a NullPointerException.
     */
    private JsonObject task(String id) {
        for (JsonElement e : user.state.getAsJsonArray("tasks")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Depth-first, parent before children. Visibility is tested only on each TextView itself, not
     * on its parents, so a visible TextView inside a GONE group is still collected.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Returns the first match in depth-first order whatever its visibility, or null if none
     * matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
