/*
 * Settings screen that shows login state, whether a payment password exists, the image cache size
 * and the notification switch, and routes each row tap to its action. onResume reloads the stored
 * user info from JSON in shared preferences on every return, which keeps the labels and the
 * userInfo field current for OnClick and the password flow. Setting or changing the payment
 * password uses one reusable input dialog. updateOrSetPayPass picks the flow, firstPassword
 * carries the first entry between inputFinish calls, checkPayPassword verifies the current
 * password with the server, and setPassword submits the new one.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity;
import com.garrovio.baogtuan.androidapp.base.BaseApplication;
import com.garrovio.baogtuan.androidapp.event.UpdateUserInfoEvent;
import com.garrovio.baogtuan.androidapp.model.bean.AuthCodeLoginRsp;
import com.garrovio.baogtuan.androidapp.model.bean.BaseModel;
import com.garrovio.baogtuan.androidapp.net.HttpCallBack;
import com.garrovio.baogtuan.androidapp.net.HttpUtil;
import com.garrovio.baogtuan.androidapp.presenter.UserOpenPushPresenter;
import com.garrovio.baogtuan.androidapp.util.AppUtils;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.LoginUtil;
import com.garrovio.baogtuan.androidapp.util.SPUtils;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;
import com.garrovio.baogtuan.androidapp.util.imageutil.GlideCatchUtil;
import com.garrovio.baogtuan.androidapp.util.listener.PasswordInputListener;
import com.garrovio.baogtuan.androidapp.widget.dialog.MultipurposeDialog;
import com.garrovio.baogtuan.androidapp.widget.dialog.PasswordInputDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * describe: 设置
 */
public class AppSetActivity extends BaseActivity {
    @BindView(R.id.view_title_text)
    TextView titleText;
    @BindView(R.id.activity_app_set_update_password_title)
    TextView updateTitle;
    @BindView(R.id.activity_app_set_clear_size)
    TextView cacheText;
    @BindView(R.id.activity_app_set_open_push)
    ImageView pushSet;
    /**
     * onResume switches this label between logout and login, and the same view is the logout click
     * target.
     */
    @BindView(R.id.activity_app_set_logout_text)
    TextView loginText;

    /**
     * Parsed again in each onResume; it is null when the user_info preference is missing or empty,
     * since Gson returns null for empty input.
     */
    private AuthCodeLoginRsp.UserInfo userInfo;
    /**
     * Empty means the dialog waits for its first entry. Otherwise it holds that entry: the new
     * password awaiting confirmation in the set flow, or the verified current password in the
     * change flow.
     */
    private String firstPassword="";

    /**
     * Reads the system-level notification permission for this app through the application context,
     * so the answer does not depend on this activity.
     */
    public boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(BaseApplication.getInstance().getApplicationContext()).areNotificationsEnabled();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppUtils.isLogin()){
            loginText.setText("退出登录");
        }else {
            loginText.setText("登录");
        }
        // Re-read on every resume, so the labels below pick up values saved while another screen
        // was in front.
        userInfo = new Gson().fromJson(SPUtils.getShareString("user_info"), new TypeToken<AuthCodeLoginRsp.UserInfo>() {
        }.getType());
        // isTradePassword 1 means a payment password exists; any other value, or no stored user,
        // shows the set-password label.
        if (userInfo!=null&&userInfo.getIsTradePassword()==1){
            updateTitle.setText("修改支付密码");
        }else {
            updateTitle.setText("设置支付密码");
        }

        //从系统设置页回来之后，设置推送按钮显示
        if (isNotificationEnabled()){
            pushSet.setSelected(true);
            if (AppUtils.isLogin()&&userInfo!=null){
                // With system notifications on, a logged-in user whose stored pushFlag is 0
                // triggers the open-push request. When the presenter calls blockOpenPush,
                // UpdateUserInfoEvent is posted so that subscribers reload the user info.
                if (userInfo.getPushFlag()==0){
                    //打开推送，发起打开接口
                    UserOpenPushPresenter.setUserOpenPush(new UserOpenPushPresenter.UserOpenPushCallback() {
                        @Override
                        public void blockOpenPush() {
                            EventBus.getDefault().post(new UpdateUserInfoEvent());
                        }
                    });
                }
            }
        }else {
            pushSet.setSelected(false);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_app_set_layout;
    }

    @Override
    public void initView() {
        titleText.setText("设置");
        // The cache size is shown as its string form, with no unit or formatting added here.
        cacheText.setText("" + GlideCatchUtil.getInstance().getCacheSize());
    }

    @Override
    public void initData() {

    }

    @Override
    public void getData() {

    }
    /**
     * A single handler serves all eight listed ids; the binding class forwards each debounced
     * click here.
     */
    @OnClick({R.id.back_rl, R.id.activity_app_set_update_password_layout, R.id.activity_app_set_forgot_password_layout,
            R.id.activity_app_set_about_layout, R.id.activity_app_set_logout_text,
            R.id.activity_app_set_open_push,R.id.activity_app_set_system_set_layout,R.id.activity_app_set_clear_layout})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.activity_app_set_update_password_layout:
                if (AppUtils.isLogin()){
                    updateOrSetPayPass();
                }else {
                    LoginUtil.showLoginView(this);
                }
                break;
            case R.id.activity_app_set_forgot_password_layout:
                if (AppUtils.isLogin()){
                    // isCertification 0 opens IdentityAuthActivity; any other value opens
                    // IdentityAuthenticationActivity.
                    if(userInfo.getIsCertification() == 0){
                        startActivity(new Intent(this, IdentityAuthActivity.class));
                    } else {
                        startActivity(new Intent(this, IdentityAuthenticationActivity.class));
                    }
                }else {
                    LoginUtil.showLoginView(this);
                }
                break;
            case R.id.activity_app_set_about_layout:
                startActivity(new Intent(this, AboutAppActivity.class));
                break;
            case R.id.activity_app_set_logout_text:
                if (AppUtils.isLogin()){
                    // Logout asks for confirmation first. Cancel only dismisses the dialog, and
                    // save clears the session.
                    final MultipurposeDialog logoutDialog = new MultipurposeDialog.Builder()
                            .setLayoutView(R.layout.dialog_update_userinfo_confirm_layout)
                            .setActivity(AppSetActivity.this)
                            .build();
                    logoutDialog.show();
                    logoutDialog.findViewById(R.id.dialog_update_userinfo_confirm_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            logoutDialog.dismiss();
                        }
                    });
                    logoutDialog.findViewById(R.id.dialog_update_userinfo_confirm_save).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Clears the token through AppUtils.refreshToken, removes user_info
                            // and user_token from preferences, then closes this screen.
                            logoutDialog.dismiss();
                            SPUtils.putShareValue("user_info", "");
                            AppUtils.refreshToken("");
                            SPUtils.removeShareValue("user_info");
                            SPUtils.removeShareValue("user_token");
                            finish();
                        }
                    });
                }else {
                    LoginUtil.showLoginView(this);
                }
                break;
            case R.id.activity_app_set_system_set_layout:
                startActivity(new Intent(this,SystemPermissionActivity.class));
                break;
            // The push toggle does not change any setting itself. It opens this app's page in
            // system settings, and onResume refreshes the toggle when the user returns.
            case R.id.activity_app_set_open_push:
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // On API 9 and up, the standard application-details action with a package: URI is
                // used. The other branch targets the settings app's InstalledAppDetails screen by
                // class name.
                if (Build.VERSION.SDK_INT >= 9) {
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                } else if (Build.VERSION.SDK_INT <= 8) {
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                }
                startActivity(intent);
                break;
            case R.id.activity_app_set_clear_layout:
                // The size is re-read after clearing, so the label shows what remains on disk.
                GlideCatchUtil.getInstance().clearCacheDiskSelf();
                cacheText.setText("" + GlideCatchUtil.getInstance().getCacheSize());
                ToastUtils.toastCustomText("清除成功");
                break;
            default:
                // Reached only for an id outside the @OnClick list.
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    //修改或设置支付密码
    private void updateOrSetPayPass(){
        // Each dialog starts from its first entry, also right after a password was set here.
        firstPassword="";
        // isTradePassword 0 runs the set flow, where the new password is entered twice and
        // compared locally. Any other value runs the change flow, where the server checks the
        // current password before a new one is entered.
        if (userInfo.getIsTradePassword() == 0){
            PasswordInputDialog.showDialog(this, "设置支付密码", "为了账户安全，请先设置支付密码", new PasswordInputListener() {
                @Override
                public void inputFinish(String password, final MultipurposeDialog passwordDialog, TextView title, TextView desText) {
                    if (TextUtils.isEmpty(firstPassword)){
                        // Example: the first entry 123456 is kept and the field is cleared for
                        // confirmation. A second 123456 calls setPassword. A second 654321 shows
                        // the mismatch in red with a shake but keeps firstPassword, so the next
                        // entry is compared with 123456 again.
                        firstPassword=password;
                        title.setText("确认支付密码");
                        desText.setText("请再次输入密码");
                        EditText edit=passwordDialog.findViewById(R.id.bgt_mime_app_set_dialog_pass_edit);
                        edit.setText("");
                        return;
                    }else {
                        if (!firstPassword.equals(password)){
                            EditText edit=passwordDialog.findViewById(R.id.bgt_mime_app_set_dialog_pass_edit);
                            edit.setText("");
                            desText.setTextColor(Color.parseColor("#FF0019"));
                            desText.setText("两次输入不一致 请重新输入");
                            Animation animation= AnimationUtils.loadAnimation(AppSetActivity.this,R.anim.shake);
                            desText.startAnimation(animation);
                            return;
                        }else {
                            // The empty oldPass makes setPassword leave oldTradePassword out of
                            // the request.
                            setPassword("",password,passwordDialog,"设置");
                        }
                    }
                }
            });
        }else {
            PasswordInputDialog.showDialog(this, "当前支付密码", "为了您的账户安全，请输入当前支付密码", new PasswordInputListener() {
                @Override
                public void inputFinish(String password, final MultipurposeDialog passwordDialog, TextView title, TextView desText) {
                    // In the change flow the first entry is the current password. It is stored
                    // before the server check, so that the following entry goes to setPassword
                    // with it as oldTradePassword.
                    if (TextUtils.isEmpty(firstPassword)){
                        firstPassword=password;
                        checkPayPassword(password, passwordDialog, title, desText);
                    }else {
                        setPassword(firstPassword,password,passwordDialog,"修改");
                    }
                }
            });
        }
    }

    /**
     * Sends the current password to the check endpoint and turns the same dialog into the
     * new-password step on success. On any failure it clears firstPassword, so the next entry is
     * checked again.
     */
    private void checkPayPassword(final String password, final MultipurposeDialog passwordDialog, final TextView titleText, final TextView desText){
        Map<String, String> map =new HashMap<>();
        map.put("tradePassword", password);
        LoadingUtil.getInstance().showLoading("验证中...");
        HttpUtil.getInstance().postHandler("intf/user/trade/password/check", map, BaseModel.class, new HttpCallBack() {
            @Override
            public void success(Object object) {
                LoadingUtil.getInstance().hideLoading();
                // A null result only hides the loading indicator; the dialog keeps its current
                // texts and firstPassword stays set.
                if (object==null){
                    return;
                }
                // firstPassword stays set here, so the next inputFinish call goes to setPassword
                // with this password as the old one.
                titleText.setText("设置新支付密码");
                EditText edit=passwordDialog.findViewById(R.id.bgt_mime_app_set_dialog_pass_edit);
                edit.setText("");
                desText.setText("请输入新支付密码，用于支付验证");
                desText.setTextColor(Color.parseColor("#919191"));
            }

            @Override
            public void connectFail(String s) {
                LoadingUtil.getInstance().hideLoading();
                // Resetting firstPassword makes the next entry go through the check again instead
                // of being sent as the new password.
                firstPassword="";
                ToastUtils.showShortSafe(s);
            }

            @Override
            public void fail(String msg, String code) {
                LoadingUtil.getInstance().hideLoading();
                firstPassword="";
                EditText edit=passwordDialog.findViewById(R.id.bgt_mime_app_set_dialog_pass_edit);
                edit.setText("");
                desText.setText(msg);
                // The server's message is shown in red with a shake, and the field is emptied for
                // another try.
                desText.setTextColor(Color.parseColor("#FF0019"));
                Animation animation= AnimationUtils.loadAnimation(AppSetActivity.this,R.anim.shake);
                desText.startAnimation(animation);
            }
        });
    }

    /**
     * oldPass is sent only when non-empty, which is how the set flow and the change flow share
     * this request. tips is the verb used in the loading and success texts.
     */
    private void setPassword(String oldPass,String newPass,final MultipurposeDialog passwordDialog,final String tips){
        Map<String, String> map =new HashMap<>();
        if(!TextUtils.isEmpty(oldPass)){
            map.put("oldTradePassword", oldPass);
        }
        map.put("tradePassword", newPass);
        LoadingUtil.getInstance().showLoading(tips+"中...");
        HttpUtil.getInstance().postHandler("intf/user/trade/password/set", map, BaseModel.class, new HttpCallBack() {
            @Override
            public void success(Object object) {
                LoadingUtil.getInstance().hideLoading();
                if (object==null){
                    return;
                }
                // On success the dialog closes, the label and the in-memory userInfo switch to
                // password-set, and UpdateUserInfoEvent is posted. A later tap therefore starts
                // the change flow.
                EventBus.getDefault().post(new UpdateUserInfoEvent());
                passwordDialog.dismiss();
                updateTitle.setText("修改支付密码");
                userInfo.setIsTradePassword(1);
                ToastUtils.toastCustomSuccess(tips+"成功");
            }

            @Override
            public void connectFail(String s) {
                // Failures leave the dialog open and firstPassword unchanged, so the next entry
                // retries the same step.
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(s);
            }

            @Override
            public void fail(String msg, String code) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(msg);
            }
        });
    }
}
