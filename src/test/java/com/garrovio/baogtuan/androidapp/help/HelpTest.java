/*
 * Robolectric tests for the help centre, the full question list, question detail votes, feedback
 * submission and praise counts, checked both on screen and in server.store. Most tests first log
 * in a user of their own through loggedIn, so votes and praises stored per user stay apart between
 * tests. text reads a TextView under a parent view. tap clicks and then idles the main looper.
 * started checks and consumes the next started intent. praiseNum reads a suggestion's praise count
 * straight from the store, so a test can compare the screen against the stored value.
 */
package com.garrovio.baogtuan.androidapp.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrovio.baogtuan.androidapp.AppTest;
import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.ui.activity.AllQuestionActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.FeedbackActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.HelpFeedbackActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.QuestionDetailActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

public class HelpTest extends AppTest {

    /**
     * The found view is cast to TextView, so a missing id ends in a NullPointerException and a
     * non-text view in a ClassCastException.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** A tap on a ButterKnife-bound view; its debounce lets the next tap through once the looper has run. */
    private static void tap(View view) {
        view.performClick();
        // Idling runs what the click posted to the main looper before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent started(Activity activity, Class<?> expected) {
        // The intent is taken off the queue, so two calls in a row check two successive starts;
        // when nothing was started the intent is null and getComponent throws instead of failing
        // the assertion.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static int praiseNum(String suggestionId) {
        return server.store.find("suggestions", "suggestionId", suggestionId).get("praiseNum").getAsInt();
    }

    @Test
    public void helpCentreShowsTopQuestionsAndFeedbackAndPraises() {
        loggedIn("13800001301");
        HelpFeedbackActivity help = Robolectric.buildActivity(HelpFeedbackActivity.class).setup().get();
        View question = help.findViewById(R.id.item_view_help_all_question_sub_one);
        View feedback = help.findViewById(R.id.item_view_feedback_question_one);
        // Both the first top question and the first feedback item fill in asynchronously, so the
        // test waits for both before reading the second question.
        await(() -> text(question, R.id.item_view_help_all_question_sub_name).equals("团币和B币有什么区别?")
                && text(feedback, R.id.item_view_feedback_user_content).equals("希望增加夜间包时套餐"));
        assertEquals("如何登录?", text(help.findViewById(R.id.item_view_help_all_question_sub_two), R.id.item_view_help_all_question_sub_name));

        // before is read from the store rather than fixed, so the checks hold whatever count sg1
        // starts with; one praise must show before + 1 on screen and in the store.
        int before = praiseNum("sg1");
        assertEquals("" + before, text(feedback, R.id.item_view_feedback_good_count));
        feedback.findViewById(R.id.item_view_feedback_good).performClick();
        await(() -> text(feedback, R.id.item_view_feedback_good_count).equals("" + (before + 1)));
        assertEquals(before + 1, praiseNum("sg1"));

        // The store is changed directly, so only a refetch can show before + 5; the refresh tap
        // must reload the list. With before = 3, for example, the count goes 4 after the praise
        // and 8 after the refresh.
        server.store.find("suggestions", "suggestionId", "sg1").addProperty("praiseNum", before + 5);
        tap(help.findViewById(R.id.item_view_feedback_refresh));
        await(() -> text(feedback, R.id.item_view_feedback_good_count).equals("" + (before + 5)));

        // The first top question carries helperId h3, which the detail screen receives as an
        // extra.
        question.performClick();
        assertEquals("h3", started(help, QuestionDetailActivity.class).getStringExtra("helperId"));
        tap(help.findViewById(R.id.activity_help_question_all_text));
        started(help, AllQuestionActivity.class);
        tap(help.findViewById(R.id.view_title_right_text));
        started(help, FeedbackActivity.class);
    }

    @Test
    public void allQuestionsAreGroupedByType() {
        loggedIn("13800001302");
        AllQuestionActivity all = Robolectric.buildActivity(AllQuestionActivity.class).setup().get();
        RecyclerView groups = all.findViewById(R.id.activity_all_question_RecyclerView);
        // getChildCount counts laid-out rows, so three means three question-type groups are bound;
        // the inner list of the first group is awaited separately because it binds on its own.
        await(() -> groups.getChildCount() == 3);
        View first = groups.getChildAt(0);
        assertEquals("账号问题", text(first, R.id.item_view_help_all_question_title));
        RecyclerView items = first.findViewById(R.id.item_view_help_all_question_RecyclerView);
        await(() -> items.getChildCount() == 2);
        assertEquals("如何修改个人资料?", text(items.getChildAt(1), R.id.item_view_help_all_question_sub_name));

        items.getChildAt(1).performClick();
        assertEquals("h2", started(all, QuestionDetailActivity.class).getStringExtra("helperId"));
    }

    @Test
    public void questionDetailTakesOneVoteAndHidesTheButtons() {
        Store.User user = loggedIn("13800001303");
        QuestionDetailActivity detail = Robolectric.buildActivity(QuestionDetailActivity.class,
                new Intent().putExtra("helperId", "h4")).setup().get();
        await(() -> text(detail.getWindow().getDecorView(), R.id.activity_question_detail_name).equals("充值没有到账怎么办?"));
        assertEquals("请稍候刷新余额, 仍未到账请联系客服QQ。", text(detail.getWindow().getDecorView(), R.id.activity_question_detail_content));

        // An unuseful vote hides both vote buttons and is stored as 0 under h4 in the user's
        // helpful map.
        detail.findViewById(R.id.activity_question_detail_unuseful).performClick();
        await(() -> detail.findViewById(R.id.activity_question_detail_useful).getVisibility() == View.GONE);
        assertEquals(View.GONE, detail.findViewById(R.id.activity_question_detail_unuseful).getVisibility());
        assertEquals(0, user.state.getAsJsonObject("helpful").get("h4").getAsInt());
    }

    @Test
    public void feedbackIsRefusedEmptyAndSentWithItsChannel() {
        Store.User user = loggedIn("13800001304");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        TextView content = feedback.findViewById(R.id.activity_feedback_content_edit);
        // Whitespace-only content is refused, so the screen must not finish.
        content.setText("   ");
        tap(feedback.findViewById(R.id.view_title_right_text));
        assertFalse(feedback.isFinishing());

        content.setText("  充电口太少了  ");
        // The counter counts the trimmed text: the ten characters typed include four spaces,
        // leaving six of the fifty allowed, hence 6/50; the stored content is trimmed the same
        // way.
        assertEquals("6/50", text(feedback.getWindow().getDecorView(), R.id.activity_feedback_content_count));
        // Choosing the wb platform is what makes the stored channel 1.
        tap(feedback.findViewById(R.id.activity_feedback_platform_wb));
        // A plain click is enough here because the test then waits for the screen to finish
        // instead of idling the looper.
        feedback.findViewById(R.id.view_title_right_text).performClick();
        await(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject sent = null;
        // The last suggestion with this user's id wins; if none exists, sent stays null and the
        // asserts below throw.
        for (JsonElement e : server.store.array("suggestions")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(user.id())) {
                sent = e.getAsJsonObject();
            }
        }
        assertEquals("充电口太少了", sent.get("content").getAsString());
        assertEquals("1", sent.get("channel").getAsString());
        assertEquals("", sent.get("img").getAsString());
    }

    @Test
    public void aPraiseCountsOncePerUser() {
        loggedIn("13800001305");
        HelpFeedbackActivity help = Robolectric.buildActivity(HelpFeedbackActivity.class).setup().get();
        View second = help.findViewById(R.id.item_view_feedback_question_two);
        await(() -> text(second, R.id.item_view_feedback_user_content).equals("取餐码能不能放大显示"));
        int before = praiseNum("sg2");
        second.findViewById(R.id.item_view_feedback_good).performClick();
        // The wait is on the store, not the screen, so the praise is known to be saved before the
        // screen is opened again.
        await(() -> praiseNum("sg2") == before + 1);

        // 同一人再次进入: 已赞的显示已赞, 再点不再计数
        HelpFeedbackActivity again = Robolectric.buildActivity(HelpFeedbackActivity.class).setup().get();
        // A new HelpFeedbackActivity for the same user loads the praise state again from the
        // server.
        View item = again.findViewById(R.id.item_view_feedback_question_two);
        await(() -> text(item, R.id.item_view_feedback_good_count).equals("" + (before + 1)));
        // An item the user already praised shows its count in #303030.
        assertEquals(Color.parseColor("#303030"), ((TextView) item.findViewById(R.id.item_view_feedback_good_count)).getCurrentTextColor());
        item.findViewById(R.id.item_view_feedback_good).performClick();
        // settle lets the second click run to the end, because a wait for a change cannot prove
        // that nothing changed; the count must still be before + 1.
        settle();
        assertEquals(before + 1, praiseNum("sg2"));
        assertEquals("" + (before + 1), text(item, R.id.item_view_feedback_good_count));
    }

    @Test
    public void aQuestionThatIsGoneShowsTheServerMessage() {
        // No user is logged in here, and h99 is absent from the store, so the server's message is
        // shown as a toast and the question name stays empty.
        QuestionDetailActivity detail = Robolectric.buildActivity(QuestionDetailActivity.class,
                new Intent().putExtra("helperId", "h99")).setup().get();
        await(() -> "问题不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(detail.getWindow().getDecorView(), R.id.activity_question_detail_name));
    }
}
