/*
 * Shared helpers for the match screen tests. started builds activities and records their
 * controllers in a static list that closeScreens empties after each test. next, shown, dialogWith
 * and tap find and drive what is on screen. role, signUp and request call the backend directly
 * through the app's HttpUtil and block until it answers. Every wait goes through the base class's
 * await, so each helper returns only once its condition holds.
 */
package com.garrovio.baogtuan.androidapp.match;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrovio.baogtuan.androidapp.AppTest;
import com.garrovio.baogtuan.androidapp.model.bean.BaseModel;
import com.garrovio.baogtuan.androidapp.model.bean.CreateRoleRspBean;
import com.garrovio.baogtuan.androidapp.net.HttpCallBack;
import com.garrovio.baogtuan.androidapp.net.HttpUtil;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helpers of the match screens' tests: find a shown text, and tap as a person does (the app's
 * click listeners drop a tap within 600 ms of the last one).
 */
abstract class MatchScreens extends AppTest {

    /**
     * Static because started is static; closeScreens empties it after every test so no controller
     * outlives its test.
     */
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    /**
     * Starts the activity as a device does, where its first answers come after its first frame
     * (the backend answers once the activity is shown).
     */
    static <T extends Activity> T started(Class<T> type, Intent intent) {
        // Holding the store's monitor through setup holds back any backend code that takes the
        // same lock until the activity is set up.
        synchronized (server.store) {
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            STARTED.add(controller);
            return controller.get();
        }
    }

    /** The test's screens close, so that they hear no later test's events. */
    @After
    public void closeScreens() {
        // Each controller goes through pause, stop and destroy in that order.
        for (ActivityController<?> controller : STARTED) {
            controller.pause().stop().destroy();
        }
        STARTED.clear();
    }

    /** Waits for the app to start an activity of the type (the system's own screens are passed over). */
    static Intent next(Class<? extends Activity> type) {
        // A one-element array, since the lambda may only capture effectively final locals.
        Intent[] found = new Intent[1];
        await(() -> {
            // Each poll takes one intent off the application's queue and drops those of other
            // types, so a later next call cannot find them.
            Intent intent = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                found[0] = intent;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The shown TextView whose text contains the given text, or null. */
    static TextView shown(View view, String text) {
        // A hidden view hides its whole subtree, so the search stops here. Matching is by contains
        // and depth-first, so "100" also matches a view showing "1004".
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static TextView shown(Activity activity, String text) {
        return shown(activity.getWindow().getDecorView(), text);
    }

    /** Waits for a dialog showing the text. */
    static Dialog dialogWith(String text) {
        Dialog[] dialog = new Dialog[1];
        // The latest dialog is read again on each poll, so only the newest showing dialog is
        // checked for the text.
        await(() -> (dialog[0] = org.robolectric.shadows.ShadowDialog.getLatestDialog()) != null && dialog[0].isShowing()
                && shown(dialog[0].getWindow().getDecorView(), text) != null);
        return dialog[0];
    }

    /** Taps the view, or the nearest parent that listens for taps. */
    static void tap(View view) {
        // Waits 650 ms, just over the 600 ms the listeners ignore, so taps made back to back all
        // count.
        long end = System.currentTimeMillis() + 650;
        await(() -> System.currentTimeMillis() > end);
        // Climbs to the first ancestor that has a click listener, such as a list row holding the
        // text.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The logged-in user makes a role in the game (it becomes the selected one): its id. */
    static String role(String gameId, String roleName) {
        Map<String, String> p = new HashMap<>();
        p.put("gameId", gameId);
        p.put("roleName", roleName);
        // Returns the new role's accountId; the backend also makes it the selected role.
        return ((CreateRoleRspBean) request("intf/match/game/role/add", p, CreateRoleRspBean.class)).getData().accountId;
    }

    /** The logged-in user makes a role, sets the pay password "246810" and signs up, as the sign-up screens do. */
    static void signUp(String gameId, String matchId, String roleName) {
        Map<String, String> p = new HashMap<>();
        // The role is made first, so the password and order calls act for it.
        p.put("roleId", role(gameId, roleName));
        p.put("tradePassword", "246810");
        // The same map is reused, so roleId and tradePassword are still sent with createOrder.
        request("intf/user/trade/password/set", p, BaseModel.class);
        p.put("matchId", matchId);
        p.put("password", "246810");
        p.put("teamLeaderId", "");
        p.put("teamName", "");
        p.put("shareUserId", "");
        request("intf/match/createOrder", p, BaseModel.class);
    }

    /**
     * Posts through the app's HttpUtil and waits for the callback; both failure callbacks store an
     * AssertionError that is thrown after the wait, so a refusal fails the test with the backend's
     * message.
     */
    static Object request(String path, Map<String, String> params, Class<?> type) {
        Object[] answer = new Object[1];
        HttpUtil.getInstance().postHandler(path, params, type, new HttpCallBack() {
            @Override
            public void success(Object o) {
                answer[0] = o;
            }

            @Override
            public void fail(String message, String code) {
                answer[0] = new AssertionError(message);
            }

            @Override
            public void connectFail(String error) {
                answer[0] = new AssertionError(error);
            }
        });
        // Only a non-null answer ends the wait, so a success carrying null would leave it
        // unsatisfied.
        await(() -> answer[0] != null);
        if (answer[0] instanceof AssertionError) {
            throw (AssertionError) answer[0];
        }
        return answer[0];
    }
}
