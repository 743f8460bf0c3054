/*
 * Opens WebViewActivity on a page the test server serves and plays the web view's part.
 * Robolectric's WebView neither fetches nor keeps history, so the test reads the page over HTTP,
 * follows its link and pushes history entries itself. The back button must step back through
 * history first and finish the activity only when no earlier page is left. The page's share call
 * is made from another thread, as JavaScript's would be, and must still show the share dialog.
 */
package com.garrovio.baogtuan.androidapp.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.garrovio.baogtuan.androidapp.AppTest;
import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.ui.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebViewActivityTest extends AppTest {

    @Test
    public void loadsThePageWalksBackAndSharesOnTheMainThread() throws Exception {
        loggedIn("13800001503");
        String page = server.baseUrl() + "web/invite.html";
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("WEB_URL", page)).setup().get();
        WebView web = activity.findViewById(R.id.webview);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        // Robolectric's web view fetches nothing and keeps no history: the host's part is played here
        shadowOf(web).pushEntryToHistory(page);

        // the served page, read as the web view reads it: its link, then its share button's call
        String html;
        // Reads the page the same way a browser would fetch it, so the link and share argument
        // used below are the ones actually served.
        try (InputStream in = new URL(page).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(html);
        assertTrue(link.find());
        // The link is relative, so it is resolved against the web/ directory of the page.
        web.loadUrl(server.baseUrl() + "web/" + link.group(1));
        shadowOf(web).pushEntryToHistory(web.getUrl());
        activity.findViewById(R.id.back).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce ends
        // With two history entries, back returns to the first page rather than closing the
        // activity.
        assertEquals(page, web.getUrl());
        assertFalse(activity.isFinishing());

        Matcher share = Pattern.compile("JSBGTInterface\\.share\\('([^']+)'\\)").matcher(html);
        assertTrue(share.find());
        // JavaScript calls its interface on the web view's own thread, not the main one
        Thread bridge = new Thread(() -> ((WebViewActivity) shadowOf(web).getJavascriptInterface("JSBGTInterface")).share(share.group(1)));
        bridge.start();
        // join makes the share call return before the wait; the dialog can appear only once its
        // work reaches the main thread, hence the await.
        bridge.join();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.item_wx_icon).performClick();
        // Choosing the WeChat item dismisses the share dialog.
        assertFalse(dialog.isShowing());

        activity.findViewById(R.id.back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With only the first page left, back finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
