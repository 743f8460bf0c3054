/*
 * Drives the main screen's messages tab against the test server's store and checks unread counts,
 * read marking and what each kind of row opens. The helpers find views by position in the tree:
 * the tab strip's child 3, that tab's child 1 as its badge, and the indicator's navigator row for
 * the sub-tab titles. list() turns the ViewPager to a page and waits until the matching child
 * fragment of MsgFragment has laid out rows, so each test calls it before it touches any row. Read
 * state is checked on the Store.User's state JSON, which is what the app's read reports change.
 */
package com.garrovio.baogtuan.androidapp.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrovio.baogtuan.androidapp.AppTest;
import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.event.MessageFragmentEvent;
import com.garrovio.baogtuan.androidapp.ui.activity.CompetitionDetailActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.FeedbackActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.MainActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.WebViewActivity;
import com.garrovio.baogtuan.androidapp.ui.fragment.MsgActivitiesFragment;
import com.garrovio.baogtuan.androidapp.ui.fragment.MsgFragment;
import com.garrovio.baogtuan.androidapp.ui.fragment.MsgInteractionFragment;
import com.garrovio.baogtuan.androidapp.ui.fragment.MsgServiceFragment;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

public class MessageTest extends AppTest {

    /** MainActivity with the messages tab (3) tapped. */
    private static MainActivity messagesTab() {
        // The ACTION_MAIN intent starts MainActivity as a launcher would, and setup() runs it
        // through create, start and resume so the tab layout exists before the click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN)).setup().get();
        tab(main).performClick();
        return main;
    }

    /**
     * Every helper here depends on the messages tab staying at position 3 and on this nesting of
     * view groups; a change to tab order breaks them all.
     */
    private static ViewGroup tab(MainActivity main) {
        return (ViewGroup) ((ViewGroup) main.findViewById(R.id.tablayout)).getChildAt(3);
    }

    /** The main tab's badge text, "" while hidden. */
    private static String badge(MainActivity main) {
        // Visibility is checked first, so stale text left in a hidden badge never counts toward a
        // wait.
        TextView msg = (TextView) tab(main).getChildAt(1);
        return msg.getVisibility() == View.VISIBLE ? msg.getText().toString() : "";
    }

    private static String subTitle(MainActivity main, int index) {
        // The indicator's first child holds the navigator, and its child 1 is the row of title
        // TextViews indexed 0 activities, 1 service, 2 interaction; for example subTitle(main, 0)
        // reads "活动 3" while three activity messages are unread.
        ViewGroup navigator = (ViewGroup) ((ViewGroup) main.findViewById(R.id.fragment_msg_indicator)).getChildAt(0);
        return ((TextView) ((ViewGroup) navigator.getChildAt(1)).getChildAt(index)).getText().toString();
    }

    /** The sub-tab's list (0 activities, 1 service, 2 interaction) once it has rows. */
    private static RecyclerView list(MainActivity main, int page) {
        ViewPager pager = main.findViewById(R.id.fragment_msg_viewpager);
        // Turning the page first makes the pager create that sub-fragment, which may not exist
        // yet.
        pager.setCurrentItem(page);
        // page indexes this array, so it must be 0 to 2 or this line throws
        // ArrayIndexOutOfBoundsException.
        Class<?> type = new Class<?>[]{MsgActivitiesFragment.class, MsgServiceFragment.class, MsgInteractionFragment.class}[page];
        // A one-element array lets the lambda store the found list, because a captured local must
        // be effectively final.
        RecyclerView[] list = new RecyclerView[1];
        await(() -> {
            // The sub-fragments live in MsgFragment's child fragment manager, not the activity's,
            // so the search goes two levels deep; a later match overwrites an earlier one.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MsgFragment) {
                    for (Fragment sub : f.getChildFragmentManager().getFragments()) {
                        if (type.isInstance(sub) && sub.getView() != null) {
                            list[0] = sub.getView().findViewById(R.id.fragment_msg_sub_RecyclerView);
                        }
                    }
                }
            }
            // The wait holds until rows exist, not just the view, because the list fills only
            // after the server answers; callers then use getChildAt(0) without further checks.
            return list[0] != null && list[0].getChildCount() > 0;
        });
        return list[0];
    }

    private static boolean isRead(Store.User user, String messageId) {
        // Searching for the quoted id in the array's JSON text keeps "a1" from matching "a10"; a
        // user with no readMessages key counts as not having read anything.
        return user.state.has("readMessages") && user.state.getAsJsonArray("readMessages").toString().contains("\"" + messageId + "\"");
    }

    /**
     * Six unread at start are three activities plus three service messages, summed on the badge;
     * clear-all drops both counts, hides the badge and records ids of both kinds. The EventBus
     * post is checked without a wait, so it must turn the pager while post() runs.
     */
    @Test
    public void tabShowsUnreadCountsReadsAllAndSelectsSubTab() {
        Store.User user = loggedIn("13800001201");
        MainActivity main = messagesTab();
        await(() -> subTitle(main, 0).equals("活动 3") && subTitle(main, 1).equals("服务 3") && badge(main).equals("6"));

        main.findViewById(R.id.fragment_msg_clear).performClick();
        await(() -> subTitle(main, 0).equals("活动") && subTitle(main, 1).equals("服务") && badge(main).isEmpty());
        assertTrue(isRead(user, "a1") && isRead(user, "a3") && isRead(user, "s3"));

        EventBus.getDefault().post(new MessageFragmentEvent(2));
        assertEquals(2, ((ViewPager) main.findViewById(R.id.fragment_msg_viewpager)).getCurrentItem());
    }

    /**
     * Tapping the first activity opens WebViewActivity with the row's link in WEB_URL and reports
     * the message read: its new-marker hides, the title goes from 3 to 2 and the badge from 6 to
     * 5.
     */
    @Test
    public void tappingAnActivityMarksItReadAndOpensItsLink() {
        Store.User user = loggedIn("13800001202");
        MainActivity main = messagesTab();
        RecyclerView list = list(main, 0);
        // the unread counts come in their own answer
        await(() -> subTitle(main, 0).equals("活动 3") && badge(main).equals("6"));
        View first = list.getChildAt(0);
        assertEquals("周末上网送双倍积分", ((TextView) first.findViewById(R.id.item_view_msg_activities_title)).getText().toString());

        first.performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://app.example/activity/double", web.getStringExtra("WEB_URL"));
        // The row is fetched again on each poll, because the adapter may rebind the list after the
        // read answer.
        await(() -> list.getChildAt(0).findViewById(R.id.item_view_msg_activities_new).getVisibility() != View.VISIBLE
                && subTitle(main, 0).equals("活动 2") && badge(main).equals("5"));
        assertTrue(isRead(user, "a1"));
    }

    /**
     * The first service row opens CompetitionDetailActivity with MATCH_ID "mt1"; the second turns
     * the pager to page 2. Both taps mark their messages read, leaving one of three unread, hence
     * "服务 1".
     */
    @Test
    public void serviceLinksOpenMatchDetailAndReturnToTheMessagesTab() {
        Store.User user = loggedIn("13800001203");
        MainActivity main = messagesTab();
        RecyclerView list = list(main, 1);
        await(() -> subTitle(main, 1).equals("服务 3"));

        list.getChildAt(0).performClick();
        Intent match = shadowOf(main).getNextStartedActivity();
        assertEquals(CompetitionDetailActivity.class.getName(), match.getComponent().getClassName());
        assertEquals("mt1", match.getStringExtra("MATCH_ID"));

        ViewPager pager = main.findViewById(R.id.fragment_msg_viewpager);
        list.getChildAt(1).performClick();
        await(() -> pager.getCurrentItem() == 2 && subTitle(main, 1).equals("服务 1"));
        assertTrue(isRead(user, "s1") && isRead(user, "s2"));
    }

    /**
     * Feedback sent from FeedbackActivity lands in the store's "suggestions"; the reply is written
     * into the store before the tab opens, so the interaction list's first load already holds both
     * texts.
     */
    @Test
    public void interactionListShowsMyFeedbackWithTheReply() {
        loggedIn("13800001204");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((TextView) feedback.findViewById(R.id.activity_feedback_content_edit)).setText("希望多放几台新耳机");
        feedback.findViewById(R.id.view_title_right_text).performClick();
        // Waiting for the screen to finish makes sure the submission reached the store before the
        // loop below looks for it.
        await(feedback::isFinishing);
        // The match is on the content text, so every suggestion with this exact text gets the
        // reply.
        server.store.array("suggestions").forEach(e -> {
            if (e.getAsJsonObject().get("content").getAsString().equals("希望多放几台新耳机")) {
                e.getAsJsonObject().addProperty("replyContent", "已经安排采购");
            }
        });

        MainActivity main = messagesTab();
        View row = list(main, 2).getChildAt(0);
        assertEquals("希望多放几台新耳机", ((TextView) row.findViewById(R.id.item_view_msg_mine_content)).getText().toString());
        assertEquals("已经安排采购", ((TextView) row.findViewById(R.id.item_view_msg_customer_content)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_view_msg_customer_layout).getVisibility());
    }

    @Test
    public void aReadFailureLeavesTheMessageUnread() {
        loggedIn("13800001205");
        MainActivity main = messagesTab();
        RecyclerView list = list(main, 0);
        // the unread counts come in their own answer
        await(() -> subTitle(main, 0).equals("活动 3"));
        // 消息在列表加载后被撤下: 上报已读被拒绝
        JsonObject first = server.store.find("messages", "messageId", "a1");
        // Both edits hold the store's monitor so they do not interleave with other code that locks
        // server.store.
        synchronized (server.store) {
            first.addProperty("messageId", "a1-gone");
        }
        // The finally block puts the id back even when the wait throws, so the store is left as it
        // was found.
        try {
            list.getChildAt(0).performClick();
            await(() -> "消息不存在".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            synchronized (server.store) {
                first.addProperty("messageId", "a1");
            }
        }
        // After the turned-down report the row keeps its new-marker and the title still counts 3.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.item_view_msg_activities_new).getVisibility());
        assertEquals("活动 3", subTitle(main, 0));
    }
}
