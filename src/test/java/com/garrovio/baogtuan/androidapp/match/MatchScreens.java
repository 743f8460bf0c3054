package com.garrovio.baogtuan.androidapp.match;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrovio.baogtuan.androidapp.AppTest;
import com.garrovio.baogtuan.androidapp.base.BaseApplication;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * Helpers of the match screens' tests: find a shown text, and tap as a person does (the app's
 * click listeners drop a tap within 600 ms of the last one).
 */
abstract class MatchScreens extends AppTest {

    /** As at the app's start once the privacy dialog is agreed to (the device id for requests). */
    @Before
    public void agreedToPrivacy() {
        BaseApplication.getInstance().initSDK();
    }

    /**
     * Starts the activity as a device does, where its first answers come after its first frame
     * (the backend answers once the activity is shown).
     */
    static <T extends Activity> T started(Class<T> type, Intent intent) {
        synchronized (server.store) {
            return Robolectric.buildActivity(type, intent).setup().get();
        }
    }

    /** Waits for the app to start an activity of the type (the system's own screens are passed over). */
    static Intent next(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        await(() -> {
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

    /** Taps the view, or the nearest parent that listens for taps. */
    static void tap(View view) {
        long end = System.currentTimeMillis() + 650;
        await(() -> System.currentTimeMillis() > end);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
