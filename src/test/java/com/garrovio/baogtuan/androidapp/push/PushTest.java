/*
 * Follows a push notification from the broadcast the push SDK sends when it is opened to the
 * screen it leads to. opened() builds that broadcast with a jumpTo code and an optional id, and
 * open() delivers it, runs the main looper and returns the activity it started. With no
 * MainActivity running, the launch goes to SplashActivity with the code and id as extras. With one
 * running, the intent targets MainActivity, and newIntent routes the code there. DeepLinkTest also
 * reads the selected tab through selectedTab.
 */
package com.garrovio.baogtuan.androidapp.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.garrovio.baogtuan.androidapp.AppTest;
import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.ui.activity.CompetitionDetailActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.MainActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.OrderDetailActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.QuestionDetailActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.SplashActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.TaskCenterActivity;
import com.garrovio.baogtuan.androidapp.widget.tab.HomeTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.jpush.android.service.JPushMessageReceiver;

public class PushTest extends AppTest {

    /** What the push service broadcasts when its notification is opened. */
    private static Intent opened(String jumpTo, String id) {
        // Builds {"jumpTo":…,"id":…} with its quotes escaped, because it is carried as the string
        // value of "info" inside the extra's JSON; a null id leaves the id key out.
        String info = "{\\\"jumpTo\\\":\\\"" + jumpTo + "\\\"" + (id == null ? "" : ",\\\"id\\\":\\\"" + id + "\\\"") + "}";
        return new Intent(JPushMessageReceiver.ACTION_NOTIFICATION_OPENED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_EXTRA, "{\"info\":\"" + info + "\"}");
    }

    private static Intent open(Intent notification) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(notification);
        // The receiver may post its work, so the looper is run before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /** The tab whose title shows in the selected colour. */
    static int selectedTab(MainActivity main) {
        HomeTabLayout tabs = main.findViewById(R.id.tablayout);
        // Has no upper bound: it returns the first tab whose title has the selected colour, so one
        // tab must have it.
        for (int i = 0; ; i++) {
            if (tabs.getTitleView(i).getCurrentTextColor() == Color.parseColor("#049F89")) {
                return i;
            }
        }
    }

    @Test
    public void anOpenedNotificationStartsTheAppWhichRoutesIt() {
        Intent launch = open(opened("11", "q7"));
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        // The code and the id reach the launch screen as pushId and paramsId.
        assertEquals("11", launch.getStringExtra("pushId"));
        assertEquals("q7", launch.getStringExtra("paramsId"));

        // the launch screen hands its extras on to MainActivity, which opens the question
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtras(launch)).setup().get();
        Intent question = shadowOf(main).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), question.getComponent().getClassName());
        assertEquals("q7", question.getStringExtra("helperId"));
    }

    @Test
    public void aVisibleAppRoutesEachCodeInMainActivity() {
        loggedIn("13800001501");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Drops what setup started, so only the push's own starts are read below.
        shadowOf(main).clearNextStartedActivities();

        Intent push = open(opened("14", "o9"));
        assertEquals(MainActivity.class.getName(), push.getComponent().getClassName());
        // Delivers the push to the running MainActivity; code 14 opens the order with the id as
        // ORDER_ID.
        controller.newIntent(push);
        Intent order = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("o9", order.getStringExtra("ORDER_ID"));

        controller.newIntent(open(opened("16", "m3")));
        // Code 16 passes its id as MATCH_ID.
        assertEquals("m3", shadowOf(main).getNextStartedActivity().getStringExtra("MATCH_ID"));

        // messages: everything above MainActivity closes, the messages tab shows
        ActivityController<TaskCenterActivity> above = Robolectric.buildActivity(TaskCenterActivity.class).setup();
        controller.newIntent(open(opened("17", null)));
        assertTrue(above.get().isFinishing());
        above.pause().stop().destroy();
        // Code 17 selects tab 3 and the messages pager's third page, index 2.
        assertEquals(3, selectedTab(main));
        assertEquals(2, ((ViewPager) main.findViewById(R.id.fragment_msg_viewpager)).getCurrentItem());

        // any other code is a page link
        controller.newIntent(open(opened("6", null)));
        assertEquals(TaskCenterActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
