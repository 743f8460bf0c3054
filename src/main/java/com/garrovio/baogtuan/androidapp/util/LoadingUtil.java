/*
 * Singleton loading dialog. showLoading and hideLoading can be called from any thread because both
 * post to the main looper, and the posts run in the order they were made. At most one dialog
 * exists at a time: each show first dismisses the previous one, then attaches a new dialog to the
 * activity that BaseApplication reports as current.
 */
package com.garrovio.baogtuan.androidapp.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import com.garrovio.baogtuan.androidapp.base.BaseApplication;

/**
 * 加载中弹窗, 显示在当前界面上
 */
public class LoadingUtil {

    private static final LoadingUtil INSTANCE = new LoadingUtil();
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Only read and written inside main-thread posts, so the show and dismiss steps never overlap.
     */
    private ProgressDialog dialog;

    public static LoadingUtil getInstance() {
        return INSTANCE;
    }

    public void showLoading(String msg) {
        main.post(() -> {
            Activity activity = BaseApplication.getInstance().getCurActivity();
            // With no current activity, or one that is finishing, the request is dropped and no
            // dialog appears.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            dismiss();
            dialog = new ProgressDialog(activity);
            dialog.setMessage(msg);
            // Not cancelable, so the dialog stays until hideLoading or another showLoading call.
            dialog.setCancelable(false);
            // The owner is recorded so that dismiss can check whether that activity is destroyed
            // before closing the dialog.
            dialog.setOwnerActivity(activity);
            dialog.show();
        });
    }

    public void hideLoading() {
        main.post(this::dismiss);
    }

    private void dismiss() {
        // Dismissing a dialog whose activity is already destroyed is skipped. The reference is
        // cleared in every case, so a later show starts fresh.
        if (dialog != null && dialog.isShowing() && !dialog.getOwnerActivity().isDestroyed()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
