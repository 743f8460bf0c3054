/*
 * Drives the task center: the index for a shop, one task's detail, taking a task, daily sign-in
 * and claiming a welfare reward, each sent as one HTTP POST. Most results go back through a small
 * callback interface for each call. A claimed reward is instead announced by posting the claimed
 * TaskBean itself to the default EventBus, so subscribers can match it to the item on screen.
 * Every request hides the loading indicator on each outcome and toasts the message on failure; no
 * callback runs on failure or when the response object is null. No state is kept between calls.
 */
package com.garrovio.baogtuan.androidapp.presenter;

import com.garrovio.baogtuan.androidapp.model.bean.BaseModel;
import com.garrovio.baogtuan.androidapp.model.bean.SignInRspBean;
import com.garrovio.baogtuan.androidapp.model.bean.TaskCenterDataRspBean;
import com.garrovio.baogtuan.androidapp.model.bean.TaskDetailRspBean;
import com.garrovio.baogtuan.androidapp.net.HttpCallBack;
import com.garrovio.baogtuan.androidapp.net.HttpUtil;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TaskPresenter {

    /**
     * taskBean must be non-null, since its rewardRecordId is read before the request is sent.
     */
    public void takeWelfare(TaskCenterDataRspBean.TaskBean taskBean) {
        Map map = new HashMap();
        map.put("rewardRecordId", taskBean.rewardRecordId);
        HttpUtil.getInstance().postHandler("intf/welfare/take", map, BaseModel.class, new HttpCallBack() {
            @Override
            public void success(Object object) {
                LoadingUtil.getInstance().hideLoading();
                if (object == null) {
                    return;
                }
                // Posts the caller's TaskBean rather than the response, so subscribers receive the
                // same object that was claimed.
                EventBus.getDefault().post(taskBean);
            }

            @Override
            public void connectFail(String msg) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(msg);
            }

            @Override
            public void fail(String msg, String code) {
                ToastUtils.showShortSafe(msg);
                LoadingUtil.getInstance().hideLoading();
            }
        });
    }

    /**
     * Success means the server accepted the take; the callback carries no data.
     */
    public void takeTask(String id, GetTaskCallback callback) {
        Map map = new HashMap();
        map.put("id", id);
        HttpUtil.getInstance().postHandler("intf/task/center/take", map, BaseModel.class, new HttpCallBack() {
            @Override
            public void success(Object object) {
                LoadingUtil.getInstance().hideLoading();
                if (object == null) {
                    return;
                }
                callback.getTaskSuccess();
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
     * day is sent as given, and the parsed result from the data field goes to the callback.
     */
    public void signIn(String day, SignInCallback callback) {
        Map map = new HashMap();
        map.put("day", day);
        HttpUtil.getInstance().postHandler("intf/task/center/attendance", map, SignInRspBean.class, new HttpCallBack() {

            @Override
            public void success(Object object) {
                LoadingUtil.getInstance().hideLoading();
                if (object == null) {
                    return;
                }
                SignInRspBean signInBean = ((SignInRspBean) object).getData();
                // Passed on without a null check, so the callback must handle a null result.
                callback.signInSuccess(signInBean);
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
     * Looks up one task by id through the basic endpoint and forwards its data unchecked.
     */
    public void getTaskDetail(String id, TaskDetailCallback callback) {
        Map map = new HashMap();
        map.put("id", id);
        HttpUtil.getInstance().postHandler("intf/task/center/basic", map, TaskDetailRspBean.class, new HttpCallBack() {
            @Override
            public void success(Object object) {
                LoadingUtil.getInstance().hideLoading();
                if (object == null) {
                    return;
                }
                TaskDetailRspBean taskDetailBean = ((TaskDetailRspBean) object).getData();
                callback.getTaskDetail(taskDetailBean);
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
     * Loads the task-center index for shopId; the same TaskCenterDataRspBean type also defines the
     * TaskBean items that takeWelfare claims.
     */
    public void getTaskCenterData(String shopId, TaskDataCallback callback) {
        Map map = new HashMap();
        map.put("shopId", shopId);
        HttpUtil.getInstance().postHandler("intf/task/center/index", map, TaskCenterDataRspBean.class, new HttpCallBack() {

            @Override
            public void success(Object object) {
                LoadingUtil.getInstance().hideLoading();
                if (object == null) {
                    return;
                }

                TaskCenterDataRspBean taskCenterDataRspBean = ((TaskCenterDataRspBean) object).getData();
                callback.getTaskCenterData(taskCenterDataRspBean);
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
     * Signals a successful take with no payload.
     */
    public interface GetTaskCallback {
        void getTaskSuccess();
    }

    public interface SignInCallback {
        void signInSuccess(SignInRspBean signInBean);
    }

    public interface TaskDetailCallback {
        void getTaskDetail(TaskDetailRspBean taskDetail);
    }

    public interface TaskDataCallback {
        void getTaskCenterData(TaskCenterDataRspBean taskCenterDataRspBean);
    }
}
