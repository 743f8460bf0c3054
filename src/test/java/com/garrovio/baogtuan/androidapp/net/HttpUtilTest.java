package com.garrovio.baogtuan.androidapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.garrovio.baogtuan.androidapp.AppTest;
import com.garrovio.baogtuan.androidapp.event.NeedLoginEvent;
import com.garrovio.baogtuan.androidapp.model.bean.AuthCodeLoginRsp;
import com.garrovio.baogtuan.androidapp.model.bean.BaseModel;
import com.garrovio.baogtuan.androidapp.util.AppUtils;
import com.garrovio.baogtuan.androidapp.util.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/** The app's protocol against the backend stand-in: signed, encrypted requests and their answers. */
public class HttpUtilTest extends AppTest {

    /** Records what a request's callback got, and on which thread. */
    static class Result implements HttpCallBack {
        Object data;
        String msg;
        String code;
        boolean done;
        boolean onMain;

        @Override
        public void success(Object o) {
            data = o;
            finish();
        }

        @Override
        public void fail(String msg, String code) {
            this.msg = msg;
            this.code = code;
            finish();
        }

        @Override
        public void connectFail(String error) {
            msg = error;
            finish();
        }

        private void finish() {
            onMain = Looper.myLooper() == Looper.getMainLooper();
            done = true;
        }
    }

    public static class LoginAsked {
        volatile boolean asked;

        @Subscribe
        public void event(NeedLoginEvent event) {
            asked = true;
        }
    }

    private static Result post(String path, Map<String, String> params, Class<?> bean) {
        Result result = new Result();
        HttpUtil.getInstance().postHandler(path, params, bean, result);
        await(() -> result.done);
        return result;
    }

    @Test
    public void loginGivesTheParsedUserOnTheMainThread() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", "13800000301");
        assertTrue(post("intf/sms/send", params, BaseModel.class).data instanceof BaseModel);
        params.put("verifyCode", server.store.smsCode("13800000301"));
        Result result = post("intf/user/login", params, AuthCodeLoginRsp.class);
        assertTrue(result.onMain);
        AuthCodeLoginRsp.UserInfo user = ((AuthCodeLoginRsp) result.data).getData();
        assertFalse(user.getToken().isEmpty());
        assertEquals(100, user.getIntegral());
    }

    @Test
    public void aFailureCodeReachesFailWithTheServersMessage() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", "13800000302");
        params.put("verifyCode", "000000");
        Result result = post("intf/user/login", params, AuthCodeLoginRsp.class);
        assertTrue(result.onMain);
        assertEquals("400", result.code);
        assertEquals("验证码错误", result.msg);
    }

    @Test
    public void code101ClearsTheLoginAndAsksForIt() {
        loggedIn("13800000303");
        AppUtils.refreshToken("expired");
        LoginAsked subscriber = new LoginAsked();
        EventBus.getDefault().register(subscriber);
        try {
            HttpUtil.getInstance().postHandler("intf/user/my", new HashMap<>(), AuthCodeLoginRsp.class, new Result());
            await(() -> subscriber.asked);
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
        assertFalse(AppUtils.isLogin());
        assertEquals("", SPUtils.getShareString("user_info"));
    }

    @Test
    public void aConnectionFailureIsReportedOnTheMainThread() {
        String url = System.getProperty("baogtuan.api.url");
        System.setProperty("baogtuan.api.url", "http://127.0.0.1:1/");
        HttpUtil unreachable = new HttpUtil();
        System.setProperty("baogtuan.api.url", url);
        Result result = new Result();
        unreachable.postHandler("intf/home/start", new HashMap<>(), BaseModel.class, result);
        await(() -> result.done);
        assertSame(null, result.data);
        assertTrue(result.onMain);
    }
}
