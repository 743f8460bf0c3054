/*
 * Sends account, shop and home-screen requests, each one a form-parameter map posted to a relative
 * endpoint through the shared HttpUtil.postHandler, together with the response class to parse
 * into. Each request gets its own anonymous HttpCallBack. Every branch of that callback hides the
 * shared loading indicator, and server or connection failures show msg as a short toast. On
 * success, the parsed response's getData() payload goes to a one-method callback interface
 * supplied by the caller. The presenter has no fields, so calls are independent and may overlap.
 * The only shared state they touch is the loading indicator, the cached user record and the
 * default EventBus.
 */
package com.garrovio.baogtuan.androidapp.presenter;

import com.garrovio.baogtuan.androidapp.event.AuthRelNameEvent;
import com.garrovio.baogtuan.androidapp.model.bean.AllShopListRsp;
import com.garrovio.baogtuan.androidapp.model.bean.AuthCodeLoginRsp;
import com.garrovio.baogtuan.androidapp.model.bean.AuthDetailRspBean;
import com.garrovio.baogtuan.androidapp.model.bean.BalanceDialogRspBean;
import com.garrovio.baogtuan.androidapp.model.bean.BalanceRspBean;
import com.garrovio.baogtuan.androidapp.model.bean.BaseModel;
import com.garrovio.baogtuan.androidapp.model.bean.ExpireInfoRsp;
import com.garrovio.baogtuan.androidapp.model.bean.NewUserGiftRspBean;
import com.garrovio.baogtuan.androidapp.model.bean.OnlineInfoRspBean;
import com.garrovio.baogtuan.androidapp.model.bean.OnlineRewardRspBean;
import com.garrovio.baogtuan.androidapp.model.bean.RegisterInfoListRsp;
import com.garrovio.baogtuan.androidapp.net.HttpCallBack;
import com.garrovio.baogtuan.androidapp.net.HttpUtil;
import com.garrovio.baogtuan.androidapp.util.AppUtils;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.SPUtils;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Stateless: any instance works, and calls on one instance do not affect each other.
 */
public class UserPresenter {

    /**
     * Receives the balance payload, or null. Null means either that the response had no data or
     * that the server reported a failure. A connection failure never reaches this callback.
     */
    public interface BalanceCallback{
        void getBalance(BalanceRspBean balanceRspBean);
    }

    /**
     * Requests the current user's coin balance with an empty parameter map, so the server must
     * identify the user from the request context rather than from anything sent here.
     */
    public void getUserBalance(final BalanceCallback callback) {

        HashMap<String, String> params = new HashMap<>();
        HttpUtil.getInstance().postHandler(
                "intf/user/coin/balance",
                params,
                BalanceRspBean.class,
                new HttpCallBack() {
                    @Override
                    public void success(Object t) {
                        LoadingUtil.getInstance().hideLoading();
                        // A null parsed response returns here without invoking the callback, so in
                        // that case the caller hears nothing at all.
                        if (t == null)
                            return;

                        BalanceRspBean balanceRspBean = ((BalanceRspBean) t);

                        BalanceRspBean data = balanceRspBean.getData();

                        // Both branches deliver the same value, getData(), so the caller must
                        // treat null as "no balance data" rather than expect a default object.
                        if (data != null) {
                            callback.getBalance(data);
                        } else {
                            callback.getBalance(null);
                        }
                    }

                    // Connection failures only hide the loader and toast. The callback is not
                    // invoked, so a caller waiting on it keeps its previous state.
                    @Override
                    public void connectFail(String msg) {
                        LoadingUtil.getInstance().hideLoading();


                        ToastUtils.showShortSafe(msg);
                    }

                    @Override
                    public void fail(String msg, String msgCode) {
                        // On a server-reported failure the callback receives null before the
                        // loader is hidden and the toast shows. Unlike a connection failure, the
                        // caller is told.
                        callback.getBalance(null);
                        LoadingUtil.getInstance().hideLoading();
                        ToastUtils.showShortSafe(msg);
                    }
                });
    }

    /**
     * Same contract as BalanceCallback, but for the per-shop balance dialog payload.
     */
    public interface BalanceDialogCallback{
        void getBalance(BalanceDialogRspBean balanceRspBean);
    }

    /**
     * Fetches the balance shown in a shop-specific dialog. It follows the same null and failure
     * rules as getUserBalance, but sends the shop id.
     */
    public void getBanlanceDialogBean(String shopId, final BalanceDialogCallback callback) {

        Map<String, String> params = new HashMap<>();
        // shopId is put into the map without checks. A null value is allowed by HashMap, and what
        // the server makes of it is up to the request layer.
        params.put("shopId", shopId);

        HttpUtil.getInstance().postHandler(
                "intf/home/my/balance",
                params,
                BalanceDialogRspBean.class,
                new HttpCallBack() {
                    @Override
                    public void success(Object t) {
                        LoadingUtil.getInstance().hideLoading();
                        if (t == null)
                            return;

                        BalanceDialogRspBean balanceRspBean = ((BalanceDialogRspBean) t);

                        BalanceDialogRspBean data = balanceRspBean.getData();

                        if (data != null) {
                            callback.getBalance(data);
                        } else {
                            callback.getBalance(null);
                        }
                    }

                    @Override
                    public void connectFail(String msg) {
                        LoadingUtil.getInstance().hideLoading();


                        ToastUtils.showShortSafe(msg);
                    }

                    @Override
                    public void fail(String msg, String msgCode) {
                        callback.getBalance(null);
                        LoadingUtil.getInstance().hideLoading();
                        ToastUtils.showShortSafe(msg);
                    }
                });
    }

    /**
     * Fire-and-forget: reports the device coordinates and gives the caller no callback, so success
     * and failure are visible only through the loader and toast.
     */
    public void submitLocate(String lon, String lat) {

        Map<String, String> params = new HashMap<>();
        // Coordinates travel as strings exactly as passed, for example "116.40" and "39.90", with
        // no parsing or range check here.
        params.put("longitude", lon);
        params.put("latitude", lat);
        HttpUtil.getInstance().postHandler(
                "intf/home/locate",
                params,
                BaseModel.class,
                new HttpCallBack() {
                    @Override
                    public void success(Object t) {
                        // The response body is ignored, and a null response is treated the same as
                        // any other success.
                        LoadingUtil.getInstance().hideLoading();

                    }

                    @Override
                    public void connectFail(String msg) {
                        LoadingUtil.getInstance().hideLoading();


                        ToastUtils.showShortSafe(msg);
                    }

                    @Override
                    public void fail(String msg, String msgCode) {
                        LoadingUtil.getInstance().hideLoading();
                        ToastUtils.showShortSafe(msg);
                    }
                });
    }

    /**
     * Fire-and-forget switch of the user's current shop on the server. Nothing local is updated,
     * so any shop id cached on the client must be changed by the caller.
     */
    public void changeShop(String shopId) {

        Map<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        HttpUtil.getInstance().postHandler(
                "intf/home/shop/change",
                params,
                BaseModel.class,
                new HttpCallBack() {
                    @Override
                    public void success(Object t) {
                        // Success only clears the loader. The caller cannot confirm the switch
                        // happened.
                        LoadingUtil.getInstance().hideLoading();

                    }

                    @Override
                    public void connectFail(String msg) {
                        LoadingUtil.getInstance().hideLoading();


                        ToastUtils.showShortSafe(msg);
                    }

                    @Override
                    public void fail(String msg, String msgCode) {
                        LoadingUtil.getInstance().hideLoading();
                        ToastUtils.showShortSafe(msg);
                    }
                });
    }

    /**
     * Receives the new-user gift payload. It gets null for an empty data field or a server
     * failure, and nothing on a connection failure or a null response.
     */
    public interface NewUserGiftCallback{
        void getNewUserGift(NewUserGiftRspBean giftRspBean);
    }

    /**
     * Loads the new-user activity with an empty parameter map, following the same delivery rules
     * as getUserBalance.
     */
    public void getNewUserGift(final NewUserGiftCallback callback) {

        HashMap<String, String> params = new HashMap<>();
        HttpUtil.getInstance().postHandler(
                "intf/home/newer/activity",
                params,
                NewUserGiftRspBean.class,
                new HttpCallBack() {
                    @Override
                    public void success(Object t) {
                        LoadingUtil.getInstance().hideLoading();
                        if (t == null)
                            return;

                        NewUserGiftRspBean giftRspBean = ((NewUserGiftRspBean) t);

                        NewUserGiftRspBean data = giftRspBean.getData();

                        if (data != null) {
                            callback.getNewUserGift(data);
                        } else {
                            callback.getNewUserGift(null);
                        }
                    }

                    @Override
                    public void connectFail(String msg) {
                        LoadingUtil.getInstance().hideLoading();


                        ToastUtils.showShortSafe(msg);
                    }

                    @Override
                    public void fail(String msg, String msgCode) {
                        // Failure delivers null first, so the caller can dismiss any gift UI it
                        // prepared.
                        callback.getNewUserGift(null);
                        LoadingUtil.getInstance().hideLoading();
                        ToastUtils.showShortSafe(msg);
                    }
                });
    }

    /**
     * Submits a real-name certification. There is no callback: the outcome is shown by a toast, by
     * the cached user record and by an AuthRelNameEvent.
     */
    public void authRelName(String relName, String idCard) {

        Map<String, String> params = new HashMap<>();
        // The request keys differ from the parameter names: relName is sent as "realName" and
        // idCard as "identity".
        params.put("realName", relName);
        params.put("identity", idCard);
        HttpUtil.getInstance().postHandler(
                "intf/user/auth/certification",
                params,
                BaseModel.class,
                new HttpCallBack() {
                    @Override
                    public void success(Object t) {
                        LoadingUtil.getInstance().hideLoading();
                        // A null response stops here, so there is no success toast, no cache
                        // update and no event.
                        if (t == null)
                            return;
                        ToastUtils.showShortSafe("认证成功");
                        // The cached user is updated only while logged in. The flag is set to 1
                        // and the whole record is re-serialised to "user_info", so later reads of
                        // the current user see the certified state without another request.
                        if (AppUtils.isLogin()) {
                            AuthCodeLoginRsp.UserInfo userInfo = AppUtils.getCurrentUser();
                            userInfo.setIsCertification(1);
                            SPUtils.putShareValue("user_info", new Gson().toJson(userInfo));
                        }
                        // Posted after the cache write, so subscribers reading the current user
                        // see the new flag. It is posted even when no user is logged in.
                        EventBus.getDefault().post(new AuthRelNameEvent());

                    }

                    @Override
                    public void connectFail(String msg) {
                        LoadingUtil.getInstance().hideLoading();


                        ToastUtils.showShortSafe(msg);
                    }

                    @Override
                    public void fail(String msg, String msgCode) {
                        // Failures post no event and leave the cached flag unchanged, so
                        // subscribers only ever hear of success.
                        LoadingUtil.getInstance().hideLoading();
                        ToastUtils.showShortSafe(msg);
                    }
                });
    }

    /**
     * Receives the certification detail payload, or null on an empty data field or a server
     * failure.
     */
    public interface AuthDetailCallback{
        void getAuthDetail(AuthDetailRspBean authDetailRspBean);
    }

    /**
     * Reads the current user's certification detail with an empty parameter map, following the
     * same delivery rules as getUserBalance.
     */
    public void getAuthDetail(final AuthDetailCallback callback) {

        HashMap<String, String> params = new HashMap<>();
        HttpUtil.getInstance().postHandler(
                "intf/user/auth/detail",
                params,
                AuthDetailRspBean.class,
                new HttpCallBack() {
                    @Override
                    public void success(Object t) {
                        LoadingUtil.getInstance().hideLoading();
                        if (t == null)
                            return;

                        AuthDetailRspBean balanceRspBean = ((AuthDetailRspBean) t);

                        AuthDetailRspBean data = balanceRspBean.getData();

                        if (data != null) {
                            callback.getAuthDetail(data);
                        } else {
                            callback.getAuthDetail(null);
                        }
                    }

                    @Override
                    public void connectFail(String msg) {
                        LoadingUtil.getInstance().hideLoading();


                        ToastUtils.showShortSafe(msg);
                    }

                    @Override
                    public void fail(String msg, String msgCode) {
                        callback.getAuthDetail(null);
                        LoadingUtil.getInstance().hideLoading();
                        ToastUtils.showShortSafe(msg);
                    }
                });
    }

    /**
     * Receives the per-shop online payload, which may be null.
     */
    public interface OnlineInfoCallback{
        void getOnlineInfo(OnlineInfoRspBean onlineInfoRspBean);
    }

    /**
     * Fetches the online state for one shop. The payload is passed on without the explicit null
     * branch used elsewhere, but the effect is the same: the caller gets getData(), null included.
     */
    public void getOnlineInfo(String shopId, final OnlineInfoCallback callback) {

        Map<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        HttpUtil.getInstance().postHandler(
                "intf/home/computer/info",
                params,
                OnlineInfoRspBean.class,
                new HttpCallBack() {
                    @Override
                    public void success(Object t) {
                        LoadingUtil.getInstance().hideLoading();
                        if (t == null)
                            return;

                        OnlineInfoRspBean infoRspBean = ((OnlineInfoRspBean) t);

                        OnlineInfoRspBean data = infoRspBean.getData();

                        // No null check is needed here because the callback contract already
                        // allows null.
                        callback.getOnlineInfo(data);
                    }

                    @Override
                    public void connectFail(String msg) {
                        LoadingUtil.getInstance().hideLoading();

                        ToastUtils.showShortSafe(msg);
                    }

                    @Override
                    public void fail(String msg, String msgCode) {
                        // Server failure delivers null. A connection failure delivers nothing,
                        // matching the other methods.
                        callback.getOnlineInfo(null);
                        LoadingUtil.getInstance().hideLoading();
                        ToastUtils.showShortSafe(msg);
                    }
                });
    }

    /**
     * Receives the online reward payload, or null.
     */
    public interface OnlineRewardCallback{
        void getOnlineReward(OnlineRewardRspBean onlineRewardRspBean);
    }

    /**
     * Fetches the reward for a shop, delivering getData() directly on success and null on a server
     * failure.
     */
    public void getOnlineReward(String shopId, final OnlineRewardCallback callback) {

        Map<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        HttpUtil.getInstance().postHandler(
                "intf/home/computer/reward",
                params,
                OnlineRewardRspBean.class,
                new HttpCallBack() {
                    @Override
                    public void success(Object t) {
                        LoadingUtil.getInstance().hideLoading();
                        if (t == null)
                            return;

                        OnlineRewardRspBean infoRspBean = ((OnlineRewardRspBean) t);

                        OnlineRewardRspBean data = infoRspBean.getData();

                        callback.getOnlineReward(data);
                    }

                    @Override
                    public void connectFail(String msg) {
                        LoadingUtil.getInstance().hideLoading();

                        ToastUtils.showShortSafe(msg);
                    }

                    @Override
                    public void fail(String msg, String msgCode) {
                        callback.getOnlineReward(null);
                        LoadingUtil.getInstance().hideLoading();
                        ToastUtils.showShortSafe(msg);
                    }
                });
    }

    /**
     * Reuses OnlineRewardRspBean, so the checkout response is parsed with the same shape as the
     * reward response.
     */
    public interface OfflineCallback{
        void getOffline(OnlineRewardRspBean onlineRewardRspBean);
    }
    /**
     * Posts the shop id to the checkout endpoint and hands getData() to the callback on success.
     */
    public void getOffline(String shopId, final OfflineCallback callback) {

        Map<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        HttpUtil.getInstance().postHandler(
                "intf/home/computer/checkout",
                params,
                OnlineRewardRspBean.class,
                new HttpCallBack() {
                    @Override
                    public void success(Object t) {
                        LoadingUtil.getInstance().hideLoading();
                        if (t == null)
                            return;

                        OnlineRewardRspBean rsp = ((OnlineRewardRspBean) t);

                        OnlineRewardRspBean data = rsp.getData();

                         // The callback is reached only from here. A server failure or connection
                         // failure leaves the caller without a result, unlike the reward and info
                         // calls.
                         callback.getOffline(data);
                    }

                    @Override
                    public void connectFail(String msg) {
                        LoadingUtil.getInstance().hideLoading();

                        ToastUtils.showShortSafe(msg);
                    }

                    // No callback on this path, so a caller that shows progress must rely on the
                    // hidden loader and the toast.
                    @Override
                    public void fail(String msg, String msgCode) {
                        LoadingUtil.getInstance().hideLoading();
                        ToastUtils.showShortSafe(msg);
                    }
                });
    }

    /**
     * Receives the nested RegisterInfoBean payload, or null.
     */
    public interface RegisterInfoCallback{
        void getRegisterInfo(RegisterInfoListRsp.RegisterInfoBean registerInfoBean);
    }

    /**
     * Posts an empty parameter map to the newer/get endpoint and delivers the nested payload under
     * the usual null and failure rules.
     */
    public void getRegisterInfo(String shopId, final RegisterInfoCallback callback) {

        HashMap<String, String> params = new HashMap<>();
        HttpUtil.getInstance().postHandler(
                "intf/home/newer/get",
                params,
                RegisterInfoListRsp.class,
                new HttpCallBack() {
                    @Override
                    public void success(Object t) {
                        LoadingUtil.getInstance().hideLoading();
                        if (t == null)
                            return;

                        RegisterInfoListRsp balanceRspBean = ((RegisterInfoListRsp) t);

                        // getData() returns the nested bean type here rather than the response
                        // class itself.
                        RegisterInfoListRsp.RegisterInfoBean data = balanceRspBean.getData();

                        if (data != null) {
                            callback.getRegisterInfo(data);
                        } else {
                            callback.getRegisterInfo(null);
                        }
                    }

                    @Override
                    public void connectFail(String msg) {
                        LoadingUtil.getInstance().hideLoading();


                        ToastUtils.showShortSafe(msg);
                    }

                    @Override
                    public void fail(String msg, String msgCode) {
                        callback.getRegisterInfo(null);
                        LoadingUtil.getInstance().hideLoading();
                        ToastUtils.showShortSafe(msg);
                    }
                });
    }

    /**
     * Receives a single coupon-expiry payload, or null.
     */
    public interface ExpireInfoCallback{
        void getExpireInfoBean(ExpireInfoRsp.ExpireInfoBean getExpireInfoBean);
    }

    /**
     * Requests one coupon to show, with an empty parameter map. An empty data field or a server
     * failure yields null, so the caller should show nothing in that case.
     */
    public void getExpireInfo(final ExpireInfoCallback callback) {

        HashMap<String, String> params = new HashMap<>();
        HttpUtil.getInstance().postHandler(
                "intf/home/coupon/show/one",
                params,
                ExpireInfoRsp.class,
                new HttpCallBack() {
                    @Override
                    public void success(Object t) {
                        LoadingUtil.getInstance().hideLoading();
                        if (t == null)
                            return;

                        ExpireInfoRsp balanceRspBean = ((ExpireInfoRsp) t);

                        ExpireInfoRsp.ExpireInfoBean data = balanceRspBean.getData();

                        if (data != null) {
                            callback.getExpireInfoBean(data);
                        } else {
                            callback.getExpireInfoBean(null);
                        }
                    }

                    @Override
                    public void connectFail(String msg) {
                        LoadingUtil.getInstance().hideLoading();


                        ToastUtils.showShortSafe(msg);
                    }

                    @Override
                    public void fail(String msg, String msgCode) {
                        callback.getExpireInfoBean(null);
                        LoadingUtil.getInstance().hideLoading();
                        ToastUtils.showShortSafe(msg);
                    }
                });
    }

    /**
     * Receives the shop list payload, or null. It is shared by both getAllShopList overloads.
     */
    public interface AllShopListCallback{
        void getAllShopList(AllShopListRsp.AllShopListBean allShopListBean);
    }

    /**
     * Searches shops by name: key is sent as "shopName". The coordinate overload hits the same
     * endpoint, so the server distinguishes the two by which keys are present.
     */
    public void getAllShopList(String key, final AllShopListCallback callback) {

        Map<String, String> params = new HashMap<>();
        params.put("shopName", key);
        HttpUtil.getInstance().postHandler(
                "intf/home/shops",
                params,
                AllShopListRsp.class,
                new HttpCallBack() {
                    @Override
                    public void success(Object t) {
                        LoadingUtil.getInstance().hideLoading();
                        if (t == null)
                            return;

                        AllShopListRsp balanceRspBean = ((AllShopListRsp) t);

                        AllShopListRsp.AllShopListBean data = balanceRspBean.getData();

                        if (data != null) {
                            callback.getAllShopList(data);
                        } else {
                            callback.getAllShopList(null);
                        }
                    }

                    @Override
                    public void connectFail(String msg) {
                        LoadingUtil.getInstance().hideLoading();


                        ToastUtils.showShortSafe(msg);
                    }

                    @Override
                    public void fail(String msg, String msgCode) {
                        // Server failure delivers null, which the caller should treat like an
                        // empty result.
                        callback.getAllShopList(null);
                        LoadingUtil.getInstance().hideLoading();
                        ToastUtils.showShortSafe(msg);
                    }
                });
    }

    /**
     * Lists shops near a location, sending longitude and latitude instead of a name. Parsing and
     * delivery are the same as the name search.
     */
    public void getAllShopList(String lon, String lat, final AllShopListCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("longitude", lon);
        params.put("latitude", lat);
        // Same endpoint and response class as the name search, so both overloads can feed one list
        // UI through one callback implementation.
        HttpUtil.getInstance().postHandler(
                "intf/home/shops",
                params,
                AllShopListRsp.class,
                new HttpCallBack() {
                    @Override
                    public void success(Object t) {
                        LoadingUtil.getInstance().hideLoading();
                        if (t == null)
                            return;

                        AllShopListRsp balanceRspBean = ((AllShopListRsp) t);

                        AllShopListRsp.AllShopListBean data = balanceRspBean.getData();

                        if (data != null) {
                            callback.getAllShopList(data);
                        } else {
                            callback.getAllShopList(null);
                        }
                    }

                    @Override
                    public void connectFail(String msg) {
                        LoadingUtil.getInstance().hideLoading();


                        ToastUtils.showShortSafe(msg);
                    }

                    @Override
                    public void fail(String msg, String msgCode) {
                        callback.getAllShopList(null);
                        LoadingUtil.getInstance().hideLoading();
                        ToastUtils.showShortSafe(msg);
                    }
                });
    }
}
