/*
 * Handles JPush callbacks, but only a tap on a notification does any work. A tap parses the
 * notification's extras as JSON, reads the nested "info" object, and opens the app with its
 * "jumpTo" value and optional "id" value as intent extras. Which activity opens depends on
 * BaseApplication's count of visible activities: at zero the app is relaunched through its
 * launcher intent, otherwise MainActivity is started directly. The other callbacks only pass
 * through to the JPush base receiver.
 */
package com.garrovio.baogtuan.androidapp.service;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.garrovio.baogtuan.androidapp.base.BaseApplication;
import com.garrovio.baogtuan.androidapp.ui.activity.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class JGPushReceiver extends JPushMessageReceiver {
    /**
     * 自定义消息推送广播
     *
     * @param context
     * @param customMessage
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
    }

    /**
     * 消息推送接收成功广播
     *
     * @param context
     * @param notificationMessage
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
    }

    /**
     * 消息推送点击后 广播
     *
     * @param context
     * @param notificationMessage
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        // A JSONException from extras that are not valid JSON, or that lack "info" or "jumpTo", is
        // caught below, so no activity starts and only a stack trace is logged.
        try {
            String notificationExtras = notificationMessage.notificationExtras;
            JSONObject jsonObject = new JSONObject(notificationExtras);
            // "info" is read as a string and parsed again, so it can arrive as a nested object or
            // as a string holding JSON; e.g. {"info":"{\"jumpTo\":\"a\",\"id\":\"7\"}"} gives
            // pushId "a" and paramsId "7".
            JSONObject infoObj = new JSONObject(jsonObject.getString("info"));
            // Zero means none of the app's activities is on screen, so the app is brought up
            // through its launcher entry instead of jumping straight to MainActivity.
            if (BaseApplication.getInstance().activityVisibleCount == 0) {
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.garrovio.baogtuan.androidapp");
                // NEW_TASK is needed because the receiver's context is not an activity, and
                // RESET_TASK_IF_NEEDED lets the launch start the task fresh when that is needed.
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                launchIntent.putExtra("pushId", infoObj.getString("jumpTo"));
                if (infoObj.has("id")) {
                    launchIntent.putExtra("paramsId", infoObj.getString("id"));
                }
                context.startActivity(launchIntent);
            } else {
                Intent intent = new Intent(context, MainActivity.class);
                // NEW_TASK is needed here too, because the receiver's context is not an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("pushId", infoObj.getString("jumpTo"));
                if (infoObj.has("id")) {
                    intent.putExtra("paramsId", infoObj.getString("id"));
                }
                context.startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 通知提醒栏自定义按钮 广播
     *
     * @param context
     * @param intent
     */
    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        super.onMultiActionClicked(context, intent);
    }
}
