/*
 * Robolectric tests drive SplashActivity through the privacy-consent dialog and the launch ad.
 * They check the results in shared preferences, in the Flags singleton, in the splash views and in
 * the intents the activity starts. All tests share the "launch" object of the test server's store.
 * One test changes it, and the @After method puts it back, so every test starts with a launch that
 * shows an ad.
 */
package com.garrovio.baogtuan.androidapp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garrovio.baogtuan.androidapp.AppTest;
import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.config.Flags;
import com.garrovio.baogtuan.androidapp.ui.activity.MainActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.SplashActivity;
import com.garrovio.baogtuan.androidapp.util.SPUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Start-up: privacy consent and the launch screen. */
public class SplashActivityTest extends AppTest {

    /**
     * Gson hands back the live child object, so a property set here changes the store's own data
     * and is seen by the server's later answers.
     */
    private final JsonObject launch = server.store.data.getAsJsonObject("launch");

    /**
     * The store hangs off a shared server that outlives a single test, so a type changed in one
     * test would otherwise carry into the next.
     */
    @After
    public void adShown() {
        launch.addProperty("type", 1);
    }

    /**
     * setup() runs the activity through create, start and resume, so the consent dialog or ad
     * logic has already begun when this returns.
     */
    private static SplashActivity launch(Intent intent) {
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    @Test
    public void firstRunAsksForConsentAndAgreeingSetsUpTheApp() {
        // Clearing both the consent flag and the UUID makes this a first run: the dialog must
        // appear, and a non-null UUID afterwards can only come from agreeing.
        SPUtils.putShareValue("privacy_dialog_show_flag", false);
        Flags.getInstance().UUID = null;
        launch(new Intent());
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.dialog_button2_id).performClick();
        assertTrue(SPUtils.getShareBoolean("privacy_dialog_show_flag", false));
        assertNotNull(Flags.getInstance().UUID);
        // Launch info is stored in preferences only after consent lets start-up go on, so this
        // waits for that stored string.
        await(() -> !SPUtils.getShareString("start_page_info").isEmpty());
    }

    @Test
    public void disagreeingExits() {
        // The flag is cleared again because an earlier test's agreement may have left it true in
        // preferences.
        SPUtils.putShareValue("privacy_dialog_show_flag", false);
        SplashActivity splash = launch(new Intent());
        // The first button declines: the activity finishes and the flag stays false.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button1_id).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(SPUtils.getShareBoolean("privacy_dialog_show_flag", false));
    }

    @Test
    public void theAdCountsDownThenMainOpensWithTheLaunchExtras() {
        // The pushId extra is carried through and checked on the MainActivity intent at the end.
        SplashActivity splash = launch(new Intent().putExtra("pushId", "17"));
        // This test leaves the consent flag alone, so no consent dialog may appear.
        assertNull(ShadowDialog.getLatestDialog());
        TextView skip = splash.findViewById(R.id.splash_skip);
        await(() -> skip.getText().toString().startsWith("3s"));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_bg).getVisibility());
        // the last second shows too before main opens
        await(() -> skip.getText().toString().startsWith("1s"));
        assertNull(shadowOf(splash).getNextStartedActivity());
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("17", main.getStringExtra("pushId"));
    }

    @Test
    public void typeZeroShowsNoAdAndSkipIsIgnoredUntilAnAdShows() {
        // With type 0 the launch info has no ad to show.
        launch.addProperty("type", 0);
        SplashActivity splash = launch(new Intent());
        await(() -> !SPUtils.getShareString("start_page_info").isEmpty());
        assertEquals(View.GONE, splash.findViewById(R.id.splash_skip).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.splash_bg).getVisibility());
        // The skip view is GONE, and a click on it must still start nothing.
        splash.findViewById(R.id.splash_skip).performClick();
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void skipOpensMainAtOnce() {
        SplashActivity splash = launch(new Intent());
        View skip = splash.findViewById(R.id.splash_skip);
        // Skip only works once the ad is up, so the test waits for it to be visible before the
        // click; Main then starts at once, without the countdown.
        await(() -> skip.getVisibility() == View.VISIBLE);
        skip.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
