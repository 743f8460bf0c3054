/*
 * Runs the About screen: it shows a title and the installed version name, opens the privacy policy
 * and user agreement in WebViewActivity, and checks for updates when asked. The update check posts
 * type "0" to the update endpoint and compares the server version with the installed one. If the
 * server's is newer, a dialog offers to download the APK through UpdateApp, with progress shown in
 * an UpdateProgressDialog. ButterKnife binds the two text views and the four clickable rows
 * declared here, and each row click comes through OnClick.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity;
import com.garrovio.baogtuan.androidapp.model.bean.AppUpdateRsp;
import com.garrovio.baogtuan.androidapp.net.HttpCallBack;
import com.garrovio.baogtuan.androidapp.net.HttpUtil;
import com.garrovio.baogtuan.androidapp.util.AppUtils;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;
import com.garrovio.baogtuan.androidapp.widget.dialog.MultipurposeDialog;
import com.garrovio.baogtuan.androidapp.widget.dialog.UpdateProgressDialog;
import com.jackwang.updateapk.UpdateApp;
import com.jackwang.updateapk.UpdateListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 关于我们页面
 */
public class AboutAppActivity extends BaseActivity {

    /**
     * Set by AboutAppActivity_ViewBinding and cleared back to null by its unbind.
     */
    @BindView(R.id.view_title_text)
    TextView titleText;

    @BindView(R.id.activity_about_app_version)
    TextView versionText;

    @Override
    public int getContentView() {
        return R.layout.activity_about_app_layout;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        titleText.setText("关于我们");
        // The installed version name gets a "v" prefix, e.g. "1.2.3" shows as "v1.2.3".
        versionText.setText("v" + AppUtils.getAppVersionName());
    }

    @Override
    public void getData() {
    }

    @OnClick({R.id.activity_about_app_privacy_layout
            , R.id.activity_about_app_user_layout
            , R.id.activity_about_app_version_layout
            , R.id.back_rl

    })
    public void OnClick(View view) {
        // One handler serves all four ids listed in @OnClick, and each id is wired to it with a
        // debouncing listener.
        switch (view.getId()) {
            case R.id.activity_about_app_privacy_layout:
                Intent privacyIntent = new Intent(this, WebViewActivity.class);//隐私政策
                privacyIntent.putExtra("WEB_URL", "https://oss.app.example/resource/%E5%8D%8F%E8%AE%AE/xieyi/yszc.html");
                startActivity(privacyIntent);
                break;
            case R.id.activity_about_app_user_layout:
                Intent intent = new Intent(this, WebViewActivity.class);//用户协议
                intent.putExtra("WEB_URL", "https://oss.app.example/resource/%E5%8D%8F%E8%AE%AE/xieyi/index.html");
                startActivity(intent);
                break;
            case R.id.activity_about_app_version_layout:
                // The loading indicator shows before the request, and every callback (success,
                // connectFail, fail) hides it first, so any new callback path must hide it as
                // well.
                LoadingUtil.getInstance().showLoading("加载中");
                Map<String, String> map = new HashMap<>();
                map.put("type", "0");
                HttpUtil.getInstance().postHandler("intf/sys/update/get", map, AppUpdateRsp.class, new HttpCallBack() {
                    @Override
                    public void success(Object data) {
                        LoadingUtil.getInstance().hideLoading();
                        // Null data only hides the loading indicator and shows no message.
                        if (data == null) return;
                        AppUpdateRsp updateRsp = (AppUpdateRsp) data;
                        AppUpdateRsp.AppVersionInfo updateInfo = updateRsp.getData();
                        if (updateInfo != null) {
                            // Missing info, an empty version and a version with no dot all end in
                            // the same "latest version" toast as a server version that is not
                            // newer.
                            if (!TextUtils.isEmpty(updateInfo.getVersion()) && updateInfo.getVersion().contains(".")) {
                                // Only a negative comparison of the installed version against the
                                // server version opens the dialog; zero or a positive result falls
                                // through to the toast.
                                if (AppUtils.compareVersion(AppUtils.getAppVersionName(), updateInfo.getVersion()) < 0) {
                                    MultipurposeDialog dialog = new MultipurposeDialog.Builder()
                                            .setLayoutView(R.layout.dialog_app_update_layout)
                                            .setButton1Id(R.id.dialog_button1_id, "暂不更新")
                                            .setButton2Id(R.id.dialog_button2_id, "更新")
                                            .setDialogContent(R.id.dialog_update_content_id, updateInfo.getContent())
                                            .setActivity(AboutAppActivity.this)
                                            .build();
                                    // The back key and taps outside the dialog cannot close it, so
                                    // it closes only through a button.
                                    dialog.setCancelable(false);
                                    dialog.setCanceledOnTouchOutside(false);
                                    // Id 2 starts the download, and any other id only closes the
                                    // dialog.
                                    dialog.setmClickListener(id -> {
                                        if (id == 2) {
                                            String url = updateInfo.getUrl();
                                            // Each update tap makes a new progress dialog and
                                            // keeps it in the field that the listener callbacks
                                            // below use.
                                            updateProgressDialog = new UpdateProgressDialog(AboutAppActivity.this);
                                            UpdateApp.getInstance().setAutoInatall(true).setUpdateListener(new UpdateListener() {
                                                @Override
                                                public void start() {
                                                    // The prompt stays open until the download starts,
                                                    // and then the progress dialog takes its place.
                                                    dialog.dismiss();
                                                    updateProgressDialog.show();
                                                }

                                                @Override
                                                public void progress(int i) {
                                                    // i is shown as a percentage, e.g. 45 shows "45%"
                                                    // and moves the seek bar to 45.
                                                    updateProgressDialog.progressText.setText(i + "%");
                                                    updateProgressDialog.seekBar.setProgress(i);
                                                }

                                                @Override
                                                public void downFinish() {
                                                    // With setAutoInatall(true) set above, finishing the
                                                    // download only closes the progress dialog here.
                                                    updateProgressDialog.dismiss();
                                                }

                                                @Override
                                                public void downFail(Throwable e) {
                                                    // Nothing retries the download; the user has to tap
                                                    // the version row again.
                                                    updateProgressDialog.dismiss();
                                                    ToastUtils.showShortSafe("下载失败");
                                                }
                                            }).downloadApp(AboutAppActivity.this, url, R.mipmap.ic_launcher_round, R.mipmap.ic_launcher);
                                        } else {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                    // When must is 1, the "暂不更新" button is hidden after show;
                                    // since the dialog cannot be cancelled, updating is the only
                                    // choice left.
                                    if (updateInfo.getMust() == 1) {//1: 强制更新
                                        dialog.getTargetView(R.id.dialog_button1_id).setVisibility(View.GONE);
                                    }
                                } else {
                                    ToastUtils.toastCustomSuccess("已是最新版本");
                                }
                            } else {
                                ToastUtils.toastCustomSuccess("已是最新版本");
                            }
                        } else {
                            ToastUtils.toastCustomSuccess("已是最新版本");
                        }
                    }

                    @Override
                    public void connectFail(String msg) {
                        // Connection failures and server failures both hide the loading indicator
                        // and show the message they receive.
                        LoadingUtil.getInstance().hideLoading();
                        ToastUtils.showShortSafe(msg);
                    }

                    @Override
                    public void fail(String msg, String code) {
                        LoadingUtil.getInstance().hideLoading();
                        ToastUtils.showShortSafe(msg);
                    }
                });
                break;
            case R.id.back_rl:
                finish();
                break;
            default:
        }
    }

    /**
     * Holds the progress dialog of the latest download; it stays null until the first update is
     * accepted.
     */
    UpdateProgressDialog updateProgressDialog;
}
