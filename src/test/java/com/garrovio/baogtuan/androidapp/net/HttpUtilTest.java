/*
 * Builds an HttpUtil while the API address property points at a closed local port, then sends a
 * request through it that cannot connect. The Result callback records any payload, whether it ran
 * on the main looper's thread, and a done flag that the test waits on.
 */
package com.garrovio.baogtuan.androidapp.net;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.garrovio.baogtuan.androidapp.AppTest;
import com.garrovio.baogtuan.androidapp.model.bean.BaseModel;

import org.junit.Test;

import java.util.HashMap;

/** What no screen shows: a request that can't reach the server still answers its callback, on the main thread. */
public class HttpUtilTest extends AppTest {

    /** Records what a request's callback got, and on which thread. */
    static class Result implements HttpCallBack {
        /**
         * Set only by success; stays null when the request fails or cannot connect.
         */
        Object data;
        boolean done;
        boolean onMain;

        @Override
        public void success(Object o) {
            data = o;
            finish();
        }

        @Override
        public void fail(String msg, String code) {
            finish();
        }

        @Override
        public void connectFail(String error) {
            finish();
        }

        private void finish() {
            // Compared at callback time, so it records the thread the callback was delivered on,
            // not the one the request was made from.
            onMain = Looper.myLooper() == Looper.getMainLooper();
            done = true;
        }
    }

    @Test
    public void aConnectionFailureIsReportedOnTheMainThread() {
        String url = System.getProperty("baogtuan.api.url");
        System.setProperty("baogtuan.api.url", "http://127.0.0.1:1/");
        // The test relies on the address being taken when HttpUtil is built: the property is put
        // back on the next line, before any request, so only this instance is unreachable.
        HttpUtil unreachable = new HttpUtil();
        System.setProperty("baogtuan.api.url", url);
        Result result = new Result();
        unreachable.postHandler("intf/home/start", new HashMap<>(), BaseModel.class, result);
        // Waits for whichever callback arrives, because a refused connection may end in fail or
        // connectFail.
        await(() -> result.done);
        assertSame(null, result.data);
        assertTrue(result.onMain);
    }
}
