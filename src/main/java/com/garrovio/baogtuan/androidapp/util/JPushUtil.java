/*
 * Registers the current user's id as the JPush alias for this device.
 */
package com.garrovio.baogtuan.androidapp.util;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送: 以用户 id 作为别名
 */
public class JPushUtil {

    private static int sequence;

    public static void setJPush(String userId) {
        // Each call sends a new, increasing sequence number, starting at 1. The counter is not
        // synchronized.
        JPushInterface.setAlias(Utils.getContext(), ++sequence, userId);
    }
}
