/*
 * Shared helpers for the mine tab's tests, built on AppTest's login, wait and server. They click
 * and then run the main looper, search a visible view tree by exact text, let wall-clock time
 * pass, read a TextView by id, and pick the next real screen out of the intents an activity
 * started so a test can build and follow it.
 */
package com.garrovio.baogtuan.androidapp.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrovio.baogtuan.androidapp.AppTest;

import org.robolectric.Robolectric;


/** The mine tab's tests start as the app does once its privacy terms were agreed to on an earlier run. */
abstract class MineTest extends AppTest {

    /** Clicks as a person does: ButterKnife takes the next click only once the main looper has run. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown view with exactly this text under root, or null. */
    static View find(View root, String text) {
        // A view that is not visible cuts off its whole subtree, so text under a GONE parent is
        // never found; InterestTest.count relies on this.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The match is on the whole text, so "15" does not match "150".
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        // The search is depth-first in child order and returns the first match.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets real time pass (the app drops a second tap within 600 ms of the last). */
    static void pause(long millis) {
        long end = System.currentTimeMillis() + millis;
        // The strict > makes sure at least millis have passed when the wait ends.
        await(() -> System.currentTimeMillis() > end);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The next screen of the app started (Robolectric lists all the app starts, permission asks too). */
    private static Intent next(Activity activity) {
        Intent next;
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    static String started(Activity activity) {
        Intent next = next(activity);
        // null when the activity started no screen since the last read.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Starts the screen the given one started, as Android would. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // The started intent is used up here, so a later started() call sees only newer starts.
        return Robolectric.buildActivity(type, next(from)).setup().get();
    }
}
