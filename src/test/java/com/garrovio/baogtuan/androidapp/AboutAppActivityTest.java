/*
 * Checks that AboutAppActivity shows "v" plus the build's version name once set up.
 */
package com.garrovio.baogtuan.androidapp;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.garrovio.baogtuan.androidapp.ui.activity.AboutAppActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AboutAppActivityTest extends AppTest {

    @Test
    public void showsTheVersionName() {
        // setup() takes the activity through create, start and resume, so its views are filled in.
        AboutAppActivity activity = Robolectric.buildActivity(AboutAppActivity.class).setup().get();
        assertEquals("v" + BuildConfig.VERSION_NAME,
                ((TextView) activity.findViewById(R.id.activity_about_app_version)).getText().toString());
    }
}
