/*
 * Every test class extends this to share one server started in the static block, with system
 * properties set to its addresses. Before each test the app's flags, event bus and loading dialog
 * are reset and the SDKs set up again; after each, settle drains the work it started. Tests use
 * await to wait on a condition and loggedIn to sign a user in on both sides.
 */
package com.garrovio.baogtuan.androidapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garrovio.baogtuan.androidapp.base.BaseApplication;
import com.garrovio.baogtuan.androidapp.config.Flags;
import com.garrovio.baogtuan.androidapp.net.HttpUtil;
import com.garrovio.baogtuan.androidapp.util.AppUtils;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.SPUtils;
import com.garrovio.baogtuan.androidapp.util.ThreadPoolUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.Store;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * Base of the app's tests: one backend stand-in for the whole run, the app pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final BackendServer server;

    static {
        try {
            // Port 0 lets the system pick a free port; a failure here fails every subclass at
            // class loading.
            server = new BackendServer(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("baogtuan.api.url", server.baseUrl());
        // OssUploadUtil's OSS client puts files to the server's storage endpoint, bucket "oss"
        System.setProperty("baogtuan.oss.url", server.baseUrl() + "oss/");
    }

    /**
     * The app's run-time flags and event bus start as in a new process (statics outlive a test here), and as on a
     * second run: the privacy policy was agreed to, so the app's SDKs and device id are set up.
     */
    @Before
    public void secondRunInANewProcess() throws Exception {
        // A fresh instance supplies the defaults, copied field by field into the shared singleton
        // so holders of getInstance see them; static fields are skipped. Without setAccessible,
        // the constructor and these fields must be public and the fields not final for this to
        // run.
        Flags fresh = Flags.class.getDeclaredConstructor().newInstance();
        for (Field field : Flags.class.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.set(Flags.getInstance(), field.get(fresh));
            }
        }
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With the static cleared, the next EventBus.getDefault() builds a new bus, so subscribers
        // registered in earlier tests receive nothing.
        bus.set(null, null);
        // the loading dialog a former test left showing belongs to that test's window
        Field loading = LoadingUtil.class.getDeclaredField("dialog");
        loading.setAccessible(true);
        loading.set(LoadingUtil.getInstance(), null);
        SPUtils.putShareValue("privacy_dialog_show_flag", true);
        BaseApplication.getInstance().initSDK();
    }

    /** Lets ButterKnife's one-click-a-frame guard reset, as the next frame would; what the test started ends in it. */
    @After
    public void nextFrame() {
        settle();
    }

    /**
     * Runs the main looper until the app has no request or background task running and nothing left to do now
     * (an answer may start another request), so that what a test started ends within it.
     */
    protected static void settle() {
        try {
            HttpUtil.getInstance();
            Field client = HttpUtil.class.getDeclaredField("okHttpClient");
            client.setAccessible(true);
            Dispatcher calls = ((OkHttpClient) client.get(null)).dispatcher();
            Field pool = ThreadPoolUtil.class.getDeclaredField("schedulePool");
            pool.setAccessible(true);
            ThreadPoolExecutor tasks = (ThreadPoolExecutor) pool.get(ThreadPoolUtil.getInstance());
            // A 10s real-time cap; when it runs out the loop just stops, without failing the test.
            long end = System.currentTimeMillis() + 10000;
            do {
                // Each pass runs all due main-looper work, then sleeps 5ms so OkHttp and pool
                // threads can progress; it repeats while calls are running or queued, the pool has
                // tasks not yet completed, or the looper has work, since a finished request posts
                // its answer back.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            } while ((calls.runningCallsCount() + calls.queuedCallsCount() > 0 || tasks.getCompletedTaskCount() < tasks.getTaskCount()
                    || !shadowOf(Looper.getMainLooper()).isIdle()) && System.currentTimeMillis() < end);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper, its clock going with real time, until the condition holds (requests go
     * to the server on OkHttp's threads).
     */
    protected static void await(BooleanSupplier condition) {
        // Unlike settle, running out of time here fails the test with an AssertionError.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Each pass moves the looper clock 10ms and runs what falls due; the condition is
            // checked only after that, never before the first pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Logs a user in on the server and stores it as the app's login does. */
    protected static Store.User loggedIn(String phone) {
        // The server makes the login; the app side gets the same info as JSON text under user_info
        // and its token, which must be present in the info.
        Store.User user = server.store.loginForTest(phone);
        SPUtils.putShareValue("user_info", user.info.toString());
        AppUtils.refreshToken(user.info.get("token").getAsString());
        return user;
    }
}
