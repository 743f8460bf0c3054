/*
 * Lists, adds and deletes game roles through HTTP calls, each keyed by a game ID. Results come
 * back in three ways: the role list through a RoleListCallback, a deletion through a
 * DeleteRoleCallback, and a created role as a CreateRoleSuccessEvent posted on the default
 * EventBus for any subscriber. Every handler hides the loading indicator, and failures show their
 * message as a short toast. The presenter keeps no state, so one instance can run several requests
 * at once.
 */
package com.garrovio.baogtuan.androidapp.presenter;

import com.garrovio.baogtuan.androidapp.event.CreateRoleSuccessEvent;
import com.garrovio.baogtuan.androidapp.model.bean.BaseModel;
import com.garrovio.baogtuan.androidapp.model.bean.CreateRoleRspBean;
import com.garrovio.baogtuan.androidapp.model.bean.RoleListRspBean;
import com.garrovio.baogtuan.androidapp.net.HttpCallBack;
import com.garrovio.baogtuan.androidapp.net.HttpUtil;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RoleManagePresent {

    /**
     * The callback receives the list, or null when the data field is absent or the server reports
     * failure; on a connection failure or a null response object it is not called at all.
     */
    public void getRoleList(String gameId, RoleListCallback callback) {
        Map map = new HashMap();
        map.put("gameId", gameId);
        HttpUtil.getInstance().postHandler("intf/match/game/role/list", map, RoleListRspBean.class, new HttpCallBack() {

            @Override
            public void success(Object object) {
                LoadingUtil.getInstance().hideLoading();
                if (object == null) {
                    return;
                }
                RoleListRspBean roleListRspBean = ((RoleListRspBean) object).getData();
                // A missing data field reaches the callback as null.
                if (roleListRspBean != null) {
                    callback.getRoleListBean(roleListRspBean);
                } else {
                    callback.getRoleListBean(null);
                }
            }

            @Override
            public void connectFail(String msg) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(msg);
            }

            @Override
            public void fail(String msg, String code) {
                // A server-side failure reports null to the callback before the toast, while
                // connectFail only shows the toast.
                callback.getRoleListBean(null);
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(msg);
            }
        });
    }

    /**
     * The request body holds only gameId and roleName; success is announced as an event carrying
     * the new role's accountId rather than through a callback.
     */
    public void createRole(String gameId, String url, String name, String bitmapPath) {
        Map map = new HashMap();
        map.put("gameId", gameId);
        map.put("roleName", name);

        HttpUtil.getInstance().postHandler("intf/match/game/role/add", map, CreateRoleRspBean.class, new HttpCallBack() {
            @Override
            public void success(Object object) {
                LoadingUtil.getInstance().hideLoading();
                if (object == null) {
                    return;
                }
                CreateRoleRspBean bean = ((CreateRoleRspBean) object).getData();
                // No event is posted when data is absent, so subscribers hear only of roles that
                // came back with data.
                if (bean == null) {
                    return;
                }

                EventBus.getDefault().post(new CreateRoleSuccessEvent(bean.accountId));
            }

            @Override
            public void connectFail(String msg) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(msg);
            }

            @Override
            public void fail(String msg, String code) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(msg);
            }
        });
    }

    /**
     * The callback fires on any success call, even one with a null response object, and never on
     * either kind of failure.
     */
    public void deleteRole(String gameId, String accountId, DeleteRoleCallback deleteRoleCallback) {
        Map map = new HashMap();
        map.put("gameId", gameId);
        map.put("accountId", accountId);

        HttpUtil.getInstance().postHandler("intf/match/game/role/del", map, BaseModel.class, new HttpCallBack() {
            @Override
            public void success(Object object) {
                LoadingUtil.getInstance().hideLoading();
                deleteRoleCallback.deleteRoleSuccess();
            }

            @Override
            public void connectFail(String msg) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(msg);
            }

            @Override
            public void fail(String msg, String code) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(msg);
            }
        });
    }


    /**
     * Gets the parsed list or null; getRoleList decides when it is called.
     */
    public interface RoleListCallback {
        void getRoleListBean(RoleListRspBean rspBean);
    }

    public interface DeleteRoleCallback {
        void deleteRoleSuccess();
    }
}
