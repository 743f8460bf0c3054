/*
 * Opens the verification-code login screen from any Context.
 */
package com.garrovio.baogtuan.androidapp.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garrovio.baogtuan.androidapp.ui.activity.LoginVerifyCodeActivity;

/**
 * 打开登录页
 */
public class LoginUtil {

    public static void showLoginView(Context context) {
        Intent intent = new Intent(context, LoginVerifyCodeActivity.class);
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
