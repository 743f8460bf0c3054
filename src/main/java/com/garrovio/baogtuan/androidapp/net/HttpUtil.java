/*
 * Sends JSON POST and plain GET requests through one shared OkHttp client and reports each outcome
 * through an HttpCallBack. A POST turns the parameter object into JSON with Gson, wraps it with
 * SignUtil.encode, attaches the device and token headers from addSimpleHeaders, and enqueues the
 * call. The reply is decoded and mapped into the requested class by parseJson, which chooses
 * between success, fail and a NeedLoginEvent. postHandler and postUrlHandler wrap the caller's
 * callback so every outcome is re-posted to the main looper, while get invokes the callback on
 * OkHttp's worker thread. initUUID fills the Flags UUID that addSimpleHeaders sends on SDK levels
 * above 28.
 */
package com.garrovio.baogtuan.androidapp.net;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.config.Flags;
import com.garrovio.baogtuan.androidapp.event.NeedLoginEvent;
import com.garrovio.baogtuan.androidapp.model.bean.BaseModel;
import com.garrovio.baogtuan.androidapp.util.AppUtils;
import com.garrovio.baogtuan.androidapp.util.L;
import com.garrovio.baogtuan.androidapp.util.NetworkUtils;
import com.garrovio.baogtuan.androidapp.util.SPUtils;
import com.garrovio.baogtuan.androidapp.util.Utils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class HttpUtil {

    /**
     * Created on the first getInstance call and returned on every later one.
     */
    private static HttpUtil httpUtil;
    /**
     * Static but assigned in the constructor, so every new HttpUtil replaces the client used by
     * all instances, including the one cancel(Object) searches.
     */
    private static OkHttpClient okHttpClient;
    /**
     * Base URL that postHandler and get put in front of relative paths; it comes from the
     * baogtuan.api.url system property, or the given default when that property is unset.
     */
    private String url = System.getProperty("baogtuan.api.url", "https://api.service.example/");

    /**
     * Retry on connection failure is off, so a dropped connection goes straight to connectFail
     * instead of being retried silently within the 10 second limits.
     */
    public HttpUtil() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .build();
        // Raises the dispatcher's limits above OkHttp's defaults (64 total, 5 per host); calls
        // beyond 200 overall, or 30 to one host, wait in the dispatcher queue.
        okHttpClient.dispatcher().setMaxRequests(200);
        okHttpClient.dispatcher().setMaxRequestsPerHost(30);
    }

    public static HttpUtil getInstance() {
        if (httpUtil == null) {
            httpUtil = new HttpUtil();
        }
        return httpUtil;
    }

    /**
     * Runs the offline check first: with no connection, fail is called with an empty code and
     * nothing is sent. Otherwise the body on the wire is the {"param": ciphertext} envelope from
     * SignUtil.encode rather than the raw JSON.
     */
    private void post(@NonNull final String path, @NonNull Object parameters, @NonNull final Class clazz, @NonNull final HttpCallBack callBack, final boolean isParse, String... ignoreMessage) {
        if (!NetworkUtils.isConnected()) {
            callBack.fail(Utils.getContext().getResources().getString(R.string.net_disconnect_check), "");
            return;
        }

        String param = "";
        if (parameters != null) {
            param = buildParams(parameters);
        }
        L.e(path + "\nrequest-param:" + parameters);

        Request.Builder builder = new Request.Builder();
        builder.url(path);
        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // finalParam keeps this encoded form, which is why the response log runs it back through
        // SignUtil.decode.
        param = SignUtil.encode(param);
        RequestBody body = RequestBody.create(JSON, param);
        L.e(param);
        builder.post(body);

        builder = addSimpleHeaders(builder);
        final Request request = builder.build();
        // Builds a readable dump of the request headers with the token value replaced by "***".
        final StringBuilder sb1 = new StringBuilder();
        Headers headers1 = request.headers();
        if (headers1 != null) {
            for (int i = 0; i < headers1.size(); i++) {
                String value = "token".equals(headers1.name(i)) ? "***" : headers1.value(i);
                sb1.append(headers1.name(i) + ":" + value + "\n");
            }
            L.e(path + "\nrequest-param:" + param + "\nrequest-header-param:" + sb1.toString() + "|" + System.currentTimeMillis());
        }

        final String finalParam = param;
        try {
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A call stopped through cancel is only logged here; the callback gets neither
                    // success nor failure.
                    if (call.isCanceled()) {
                        L.e(path + "bugs", "cancel|" + System.currentTimeMillis());
                    } else {
                        L.e(path + e.getMessage() + "|" + System.currentTimeMillis());
                        // Timeouts and other I/O failures reach the callback as connectFail with
                        // the exception message.
                        callBack.connectFail(e.getMessage());
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final ResponseBody responseBody = response.body();
                    if (callBack != null) {
                        if (responseBody == null) {
                            callBack.fail("response is empty", "");

                        } else {
                            // string() reads the whole body in one pass. The HTTP status is not
                            // examined, so the outcome of any reply with a body depends only on
                            // parseJson.
                            String string = responseBody.string();
                            L.e(path + "\nrequest-param:" + SignUtil.decode(finalParam) + "\nresponse-param:" + SignUtil.decode(string));
                            parseJson(string, clazz, callBack, true);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Covers only exceptions thrown while enqueueing; they are reported as connectFail
            // with the message "crash".
            callBack.connectFail("crash");
        }
    }

    /**
     * The same headers go on every POST and GET. The token header is added only when a cached
     * token exists, so a logged-out request carries none.
     */
    private Request.Builder addSimpleHeaders(Request.Builder builder) {
        builder.addHeader("deviceType", "3");
        builder.addHeader("deviceCode", AppUtils.getImei());
        // addHeader appends instead of replacing, so on these SDK levels the request carries a
        // second deviceCode value, the UUID set by initUUID.
        if (Build.VERSION.SDK_INT > 28) {
            builder.addHeader("deviceCode", Flags.getInstance().UUID);
        }
        builder.addHeader("deviceInfo", Build.MODEL);
        builder.addHeader("packageName", AppUtils.getChannel());
        builder.addHeader("deviceVersion", Build.VERSION.RELEASE);
        builder.addHeader("platformType", "3");
        builder.addHeader("platformVersion", AppUtils.getAppVersionName());
        builder.addHeader("networkType", NetworkUtils.getNetworkTypeString());
        if (!TextUtils.isEmpty(AppUtils.getCacheToken())) {
            builder.addHeader("token", AppUtils.getCacheToken());
        }
        builder.addHeader("deviceType", "3");
        return builder;
    }

    /**
     * Each call makes a fresh processId. The device UUID is the Android ID when there is one.
     * Otherwise it is the value saved under "UUID" in shared preferences. If neither exists, a new
     * value is built from the current milliseconds followed directly by a random UUID string and
     * saved, so later launches reuse it.
     */
    public void initUUID() {
        Flags.getInstance().processId = UUID.randomUUID().toString();
        String androidId = "";
        if (TextUtils.isEmpty(AppUtils.getAndroidID())) {
            androidId = SPUtils.getShareString("UUID");
            if (TextUtils.isEmpty(androidId)) {
                Flags.getInstance().UUID = System.currentTimeMillis() + UUID.randomUUID().toString();
                SPUtils.putShareValue("UUID", Flags.getInstance().UUID);
            } else {
                Flags.getInstance().UUID = androidId;
            }
        } else {
            androidId = AppUtils.getAndroidID();
            Flags.getInstance().UUID = androidId;
        }
        L.e("initUUID", androidId);
    }

    /**
     * The result must be a JSON object, because SignUtil.encode parses it back into a Map.
     */
    private String buildParams(Object parameters) {
        String paraString = null;

        Gson gson = new Gson();
        paraString = gson.toJson(parameters);
        return paraString;
    }

    /**
     * When isEncrypt is set, the {"param": ...} envelope is unwrapped and decrypted first, and the
     * JSON is then mapped into clazz. Only BaseModel subclasses can succeed; any other type ends
     * in fail with "returnCode is empty". Any exception, such as a failed decrypt or malformed
     * JSON, ends in fail with that exception's message and an empty code.
     */
    private void parseJson(String json, Class clazz, HttpCallBack callBack, boolean isEncrypt) {
        try {
            if (isEncrypt) {
                json = SignUtil.decode(json);
            }
            Object httpResultModel = new Gson().fromJson(json, clazz);
            if (httpResultModel instanceof BaseModel) {
                BaseModel baseModel = (BaseModel) httpResultModel;
                String returnCode = baseModel.getCode();
                String returnMessage = baseModel.getErrorMsg();
                // With code "101" the cached token and the saved user_info are cleared and a
                // NeedLoginEvent is posted. The callback is never called in this branch.
                if (!TextUtils.isEmpty(returnCode) && TextUtils.equals("101", returnCode)) {
                    L.e("需要登录或重新登录");
                    AppUtils.refreshToken("");
                    SPUtils.putShareValue("user_info", "");
                    EventBus.getDefault().post(new NeedLoginEvent());
                } else if (baseModel.isSuccess()) {
                    // A successful reply with null data is still delivered to success; the null is
                    // only logged.
                    if (baseModel.getData() == null) {
                        L.e("resultData is empty");
                    }
                    callBack.success(httpResultModel);
                } else {
                    callBack.fail(returnMessage, returnCode);
                    L.e("returnCode is " + returnCode + "|" + returnMessage);
                }
            } else {
                callBack.fail("returnCode is empty", "");
                L.e("returnCode is empty");
            }
        } catch (Exception e) {
            callBack.fail(e.getMessage(), "");
            L.e(e.getMessage());
        }
    }

    /**
     * Puts the base URL in front of subPath. Each outcome is re-posted to the main thread,
     * including the offline failure that post reports before sending, so callers always receive
     * results later and on the UI thread.
     */
    public void postHandler(@NonNull String subPath, @NonNull Object parameters, @NonNull final Class clazz, @NonNull final HttpCallBack callBack, String... ignoreMessage) {
        post(url + subPath, parameters, clazz, new HttpCallBack() {
            @Override
            public void success(final Object object) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.success(object);
                    }
                });
            }

            @Override
            public void connectFail(final String message) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.connectFail(message);
                    }
                });
            }

            @Override
            public void fail(final String msg, final String returnCode) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.fail(msg, returnCode);
                    }
                });
            }
        }, false, ignoreMessage);
    }

    /**
     * The same as postHandler, except that url is used as given with no base prefix; the parameter
     * hides the url field.
     */
    public void postUrlHandler(@NonNull String url, @NonNull Object parameters, @NonNull Class clazz, @NonNull final HttpCallBack callBack) {
        post(url, parameters, clazz, new HttpCallBack() {
            @Override
            public void success(final Object object) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.success(object);
                    }
                });
            }

            @Override
            public void connectFail(final String message) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.connectFail(message);
                    }
                });
            }

            @Override
            public void fail(final String msg, final String returnCode) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.fail(msg, returnCode);
                    }
                });
            }
        }, false);
    }

    /**
     * The request has no body and nothing is encoded, yet the reply still goes through parseJson
     * with decryption on, so it must arrive in the same param envelope. Callbacks run on OkHttp's
     * worker thread, not the main thread.
     */
    public void get(@NonNull String path, @NonNull final Class clazz, @NonNull final HttpCallBack callBack) {
        Request.Builder builder = new Request.Builder();
        builder = addSimpleHeaders(builder);
        builder.url(url + path);
        builder.get();
        final Request request = builder.build();
        final StringBuilder sb1 = new StringBuilder();
        Headers headers1 = request.headers();
        if (headers1 != null) {
            for (int i = 0; i < headers1.size(); i++) {
                String value = "token".equals(headers1.name(i)) ? "***" : headers1.value(i);
                sb1.append(headers1.name(i) + ":" + value + "\n");
            }
            L.d("request-param:" + "\nresponse-param:" + sb1.toString());
        }
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Unlike post, this branch does not check for cancellation, so a cancelled GET is
                // also reported through connectFail.
                L.e(e.getMessage());
                callBack.connectFail(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final ResponseBody responseBody = response.body();
                if (callBack != null) {
                    if (responseBody == null) {
                        callBack.fail("response is empty", "");
                        L.d("request-param:" + "\nresponse-param:" + "response is empty");

                    } else {
                        String string = responseBody.string();
                        L.d("request-param:" + "\nresponse-param:" + string);
                        parseJson(string, clazz, callBack, true);
                    }
                }
            }
        });
    }

    /**
     * Cancels running and queued calls whose request tag equals the given tag. A null tag or an
     * unbuilt client makes it return without doing anything.
     */
    public void cancel(Object tag) {
        if (tag == null || okHttpClient == null) {
            return;
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }

        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /**
     * The same matching as cancel(Object), applied to the client passed in instead of the shared
     * one.
     */
    public void cancel(OkHttpClient client, Object tag) {
        if (tag == null || client == null) {
            return;
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }

        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
