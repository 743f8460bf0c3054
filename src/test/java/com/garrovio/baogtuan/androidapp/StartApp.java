/*
 * Walks the app through a first launch under Robolectric and prints what each screen shows. It
 * stores a privacy flag, grants location permissions with a known last location, and starts
 * SplashActivity from a launcher intent. If the privacy dialog shows, it clicks the dialog's
 * second button. It then follows each activity the current one starts until a MainActivity is
 * reached, passing every screen to show. show prints the visible text tree through print and,
 * under native graphics, renders the window to a PNG named after the activity.
 */
package com.garrovio.baogtuan.androidapp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrovio.baogtuan.androidapp.ui.activity.MainActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.SplashActivity;
import com.garrovio.baogtuan.androidapp.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command (not part of the normal test run): starts the backend stand-in, points
 * the app at it, launches SplashActivity with the launcher intent as Android would, starts each
 * activity the app asks for until MainActivity shows, and prints what each screen shows (and, in
 * native graphics, saves it as PNG under target/screens/).
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        // A first run on a device that has a location fix (near the first shop of the backend's data)
        SPUtils.putShareValue("privacy_dialog_show_flag", false);
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted before any activity exists, so the Location
        // registered below can be read from the start.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLongitude(120.155);
        fix.setLatitude(30.274);
        // The provider is enabled and given its last known location under the same
        // NETWORK_PROVIDER name, so a lookup on that provider finds this Location.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, SplashActivity.class);
        // setup() runs create, start, resume and makes the window visible, so the decor view is
        // attached and drawn before show reads it.
        Activity activity = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        show(activity);
        // getLatestDialog is null when no dialog was ever created, and a dismissed dialog is still
        // returned, so both checks are needed before the dialog is treated as the privacy prompt.
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            // First run: the privacy dialog; the person starting the app agrees.
            System.out.println("=== " + privacy.getClass().getSimpleName());
            print(privacy.getWindow().getDecorView(), "");
            // The click on the second button is taken as the person agreeing; the launch then
            // continues.
            privacy.findViewById(R.id.dialog_button2_id).performClick();
        }
        // Each pass waits until the current screen asks for a new activity, then builds that
        // activity from the requested class name with the same intent, so its extras arrive too.
        while (!(activity instanceof MainActivity)) {
            // The lambda below cannot capture activity, because it is reassigned in the loop; this
            // effectively final copy is captured instead.
            Activity current = activity;
            await(() -> shadowOf(current).peekNextStartedActivity() != null);
            // Unlike the peek in the wait above, getNextStartedActivity removes the intent from
            // the queue, so the next pass sees only a newer start.
            Intent next = shadowOf(current).getNextStartedActivity();
            activity = (Activity) Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            show(activity);
        }
        // The main screen is shown a second time after three seconds of wall-clock waiting,
        // capturing what it shows by then.
        long end = System.currentTimeMillis() + 3000;
        await(() -> System.currentTimeMillis() > end);
        show(activity);
    }

    private static void show(Activity activity) throws Exception {
        System.out.println("=== " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        print(root, "");
        File dir = new File("target/screens");
        dir.mkdirs();
        // Legacy graphics mode draws nothing real, and Bitmap.createBitmap throws for a zero width
        // or height, so a PNG is written only in native mode on a laid-out root.
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE
                && root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The file name comes from the activity class alone, so showing the same screen twice
            // overwrites its PNG with the later state.
            try (FileOutputStream out = new FileOutputStream(new File(dir, activity.getClass().getSimpleName() + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /**
     * Depth-first, with two more spaces of indent per level; a view that is INVISIBLE or GONE is
     * skipped together with its whole subtree, and empty texts print nothing.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
