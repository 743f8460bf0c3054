/*
 * Verifies an ID number and an SMS code, then lets the user set a new payment password. initData
 * attaches a ForgotPassPresenter, which answers through sendCodeSuccess, checkSuccess and error. A
 * shared countdown timer drives the get-code label between code requests. Two text watchers and
 * OnClick apply the same length gate, an 18-character ID and a 4-character code, before
 * verification is sent. checkSuccess opens a two-round password dialog whose first entry is held
 * in firstPassword. A matching second entry is posted by setPassword, which on success updates the
 * cached user record and closes the screen.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity;
import com.garrovio.baogtuan.androidapp.model.bean.AuthCodeLoginRsp;
import com.garrovio.baogtuan.androidapp.model.bean.BaseModel;
import com.garrovio.baogtuan.androidapp.model.iview.IForgotPassView;
import com.garrovio.baogtuan.androidapp.net.HttpCallBack;
import com.garrovio.baogtuan.androidapp.net.HttpUtil;
import com.garrovio.baogtuan.androidapp.presenter.ForgotPassPresenter;
import com.garrovio.baogtuan.androidapp.util.AppUtils;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.SPUtils;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;
import com.garrovio.baogtuan.androidapp.util.listener.PasswordInputListener;
import com.garrovio.baogtuan.androidapp.util.timer.ScheduledHandler;
import com.garrovio.baogtuan.androidapp.util.timer.ScheduledTimer;
import com.garrovio.baogtuan.androidapp.widget.dialog.MultipurposeDialog;
import com.garrovio.baogtuan.androidapp.widget.dialog.PasswordInputDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 身份认证 找回支付密码
 */
public class IdentityAuthenticationActivity extends BaseActivity implements IForgotPassView {


    //身份证输入框
    @BindView(R.id.activity_identity_authen_number_edit) EditText identityNumber;
    //验证码输入
    @BindView(R.id.activity_identity_authen_code_edit) EditText codeEdit;
    //获取验证码
    @BindView(R.id.activity_identity_authen_code_btn) TextView getCodeBtn;
    //下一步
    @BindView(R.id.activity_identity_authen_next_btn) TextView nextBtn;
    //错误信息
    @BindView(R.id.activity_identity_authen_error) TextView errorText;


    /**
     * Created in initData and detached in onDestroy; OnClick calls it directly, so initData must
     * have run before any click is handled.
     */
    private ForgotPassPresenter mPresenter;

    @Override
    public void initData() {
        // The null check keeps a repeated initData call from creating a second presenter and
        // attaching the view twice.
        if(mPresenter == null){
            mPresenter = new ForgotPassPresenter();
            mPresenter.addTachView(this);
        }

    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter and cancels the countdown before the base class teardown runs.
        if(mPresenter != null){
            mPresenter.disTachView();
        }
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void getData() {

    }

    @Override
    public void initView() {

        // Each watcher tests both fields, because typing in either one can complete or break the
        // pair. For example, an 18-character ID with a 3-digit code keeps the faded background,
        // and typing the fourth digit switches it to the solid one. Only the background changes
        // here; OnClick repeats the same check before acting.
        identityNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                if(s.toString().length() == 18 && codeEdit.getText().toString().length() == 4) {
                    nextBtn.setBackgroundResource(R.drawable.bg_07ad95_corner_20dp);
                } else {
                    nextBtn.setBackgroundResource(R.drawable.bg_07ad95_trans50_corner_20dp);
                }
            }
        });

        // Mirrors the ID watcher with the roles swapped, so the result is the same whichever field
        // is edited last.
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                if(s.toString().length() == 4 && identityNumber.getText().toString().length() == 18) {
                    nextBtn.setBackgroundResource(R.drawable.bg_07ad95_corner_20dp);
                } else {
                    nextBtn.setBackgroundResource(R.drawable.bg_07ad95_trans50_corner_20dp);
                }
            }
        });
    }

    @OnClick({R.id.activity_identity_authen_code_btn, R.id.activity_identity_authen_next_btn,
    R.id.back_rl})
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.activity_identity_authen_code_btn:
                // A code is requested only while the label equals the idle prompt. The countdown
                // overwrites the label with the remaining seconds, so taps during it fall through,
                // and the timer's end() writes the prompt back.
                if(getCodeBtn.getText().equals("获取验证码")) {
                    LoadingUtil.getInstance().showLoading("发送中...");
                    mPresenter.getPhoneCode();
                }
                break;
            case R.id.activity_identity_authen_next_btn:
                // Same 18/4 length gate as the text watchers; any other input does nothing and
                // shows no message.
                if(codeEdit.getText().toString().length() == 4
                        && identityNumber.getText().toString().length() == 18) {
                    LoadingUtil.getInstance().showLoading("验证中...");
                    mPresenter.checkMyInfo(identityNumber.getText().toString(),codeEdit.getText().toString());
                }
                break;
            case R.id.back_rl:
                finish();
                break;
        }
    }
    /**
     * Holds the first password entry between the two dialog rounds; an empty value means the next
     * entry counts as the first.
     */
    private String firstPassword = "";
    @Override
    public void checkSuccess() {
        PasswordInputDialog.showDialog(this, "设置支付密码", "为了账户安全，请先设置支付密码", new PasswordInputListener() {
            @Override
            public void inputFinish(String pass, MultipurposeDialog passwordDialog, TextView title, TextView message) {
                // First round: store the entry, retitle the dialog for confirmation and clear its
                // input, so the same dialog collects the second entry.
                if (TextUtils.isEmpty(firstPassword)) {
                    firstPassword = pass;
                    title.setText("确认支付密码");
                    message.setText("请再次输入密码");
                    ((EditText) passwordDialog.findViewById(R.id.bgt_mime_app_set_dialog_pass_edit)).setText("");
                } else {
                    // On a mismatch firstPassword is kept, so the user retypes only the
                    // confirmation, and it is compared with the original first entry again.
                    if (!firstPassword.equals(pass)) {
                        ((EditText) passwordDialog.findViewById(R.id.bgt_mime_app_set_dialog_pass_edit)).setText("");
                        message.setTextColor(Color.parseColor("#FF0019"));
                        message.setText("两次输入不一致 请重新输入");
                        message.startAnimation(AnimationUtils.loadAnimation(IdentityAuthenticationActivity.this, R.anim.shake));
                    } else {
                        setPassword(pass, passwordDialog);
                    }
                }

            }
        });
    }

    /**
     * Posts the confirmed password under the key tradePassword; the loading indicator shown here
     * is hidden in every callback branch.
     */
    private void setPassword(String pass, MultipurposeDialog passwordDialog) {
        Map<String, Object> map = new HashMap<>();
        map.put("tradePassword", pass);
        LoadingUtil.getInstance().showLoading("修改中...");
        HttpUtil.getInstance().postHandler("intf/user/trade/password/set",
                map,BaseModel.class, new HttpCallBack() {
                    @Override
                    public void success(Object data) {
                        LoadingUtil.getInstance().hideLoading();
                        // A null payload returns right after hiding the loader, so the dialog
                        // stays open and the screen stays in place.
                        if(data == null){
                            return;
                        }
                        // When a user is logged in, the cached user is marked as having a trade
                        // password and written back as JSON under user_info, so the stored copy
                        // matches the new state.
                        if (AppUtils.isLogin()) {
                            AuthCodeLoginRsp.UserInfo info = AppUtils.getCurrentUser();
                            info.setIsTradePassword(1);
                            SPUtils.putShareValue("user_info", new Gson().toJson(info));
                        }
                        passwordDialog.dismiss();
                        ToastUtils.toastCustomSuccess("修改成功");
                        finish();
                    }

                    @Override
                    public void connectFail(String failMsg) {
                        LoadingUtil.getInstance().hideLoading();
                        ToastUtils.showShortSafe(failMsg);
                    }

                    @Override
                    public void fail(String message, String code) {
                        LoadingUtil.getInstance().hideLoading();
                        ToastUtils.showShortSafe(message);
                    }
                });
    }

    /**
     * Called once the presenter reports the code was sent; it sets the timer's max times to 60 and
     * restarts it, which starts the label countdown.
     */
    @Override
    public void sendCodeSuccess() {
        // 开启倒计时
        if(countDownTimer != null){
            countDownTimer.setMaxTimes(60);
            countDownTimer.reStart();
        }
    }

    @Override
    public void error(String msg) {
        // Messages from the presenter are shown inline in errorText rather than as a toast.
        errorText.setText(msg);
    }

    /**
     * Drives the get-code label. post receives a counter i and shows 60-i+1 seconds, so i=1 reads
     * 60s and i=60 reads 1s, and values above 60 leave the text unchanged. end() restores the
     * prompt text and the blue colour that OnClick checks for.
     */
    private ScheduledTimer countDownTimer = new ScheduledTimer(new ScheduledHandler() {

        @Override
        public void post(int i) {
            //计时器
            getCodeBtn.setTextColor(Color.parseColor("#554E49"));
            if(i <= 60){
                getCodeBtn.setText((60-i+1)+"s后重新获取");
            }
        }

        @Override
        public void end() {
            getCodeBtn.setText("获取验证码");
            getCodeBtn.setTextColor(Color.parseColor("#25A0FE"));
        }
    }, 100,1000, 60);

    @Override
    public int getContentView() {
        return R.layout.activity_identity_authentication_layout;
    }
}
