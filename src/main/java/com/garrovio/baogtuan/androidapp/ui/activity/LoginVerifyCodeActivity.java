/*
 * Drives a two-step SMS-code login. The first panel collects a mobile number and requests a code
 * from the presenter; the second collects the code and asks the presenter to log in. Text watchers
 * keep phoneNum and codeNum in step with the fields and fade or brighten the action buttons.
 * onViewClicked re-checks the terms checkbox and the input before each presenter call. Results
 * come back through the IAuthLoginView callbacks: getAuthCodeSuccess swaps panels and restarts the
 * countdown timer, and getLoginInfo saves the user, posts a LoginEvent and closes the screen.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity;
import com.garrovio.baogtuan.androidapp.config.Flags;
import com.garrovio.baogtuan.androidapp.event.LoginEvent;
import com.garrovio.baogtuan.androidapp.model.bean.AuthCodeLoginRsp;
import com.garrovio.baogtuan.androidapp.model.iview.IAuthLoginView;
import com.garrovio.baogtuan.androidapp.presenter.LoginPresenter;
import com.garrovio.baogtuan.androidapp.util.AppUtils;
import com.garrovio.baogtuan.androidapp.util.L;
import com.garrovio.baogtuan.androidapp.util.SPUtils;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;
import com.garrovio.baogtuan.androidapp.util.timer.ScheduledHandler;
import com.garrovio.baogtuan.androidapp.util.timer.ScheduledTimer;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class LoginVerifyCodeActivity extends BaseActivity implements IAuthLoginView {

    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.top)
    ConstraintLayout top;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_phone_clear)
    ImageView btnPhoneClear;
    @BindView(R.id.tv_phone_error)
    TextView tvPhoneError;
    @BindView(R.id.btn_get_verify_code)
    TextView btnGetVerifyCode;
    @BindView(R.id.page1)
    LinearLayout page1;
    @BindView(R.id.tv_verify_phone)
    TextView tvVerifyPhone;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.btn_code_clear)
    ImageView btnCodeClear;
    @BindView(R.id.tv_code_error)
    TextView tvCodeError;
    @BindView(R.id.tv_code_retry)
    TextView tvCodeRetry;
    @BindView(R.id.tv_code_count_down)
    TextView tvCodeCountDown;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.page2)
    LinearLayout page2;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.iv_checkbox)
    ImageView ivCheckbox;
    /**
     * Updated by the phone watcher on every edit and emptied by the clear button. It is read both
     * when requesting a code and when logging in.
     */
    private String phoneNum; //登录手机号
    /**
     * Null until the first edit of the code field, which is why every check tests isEmpty before
     * length.
     */
    private String codeNum; //验证码
    /**
     * Created and attached once in initData, then detached in onDestroy.
     */
    private LoginPresenter loginPresenter;
    /**
     * Whether the terms checkbox is ticked. It starts unticked, so every code request and login
     * click is refused with a toast until rl_checkbox is tapped.
     */
    private boolean isCheck = false;

    @Override
    public int getContentView() {
        return R.layout.login_verify_code_layout;
    }

    @Override
    public void initData() {
        // Shared flag on the Flags singleton; it stays true until onDestroy resets it.
        Flags.getInstance().isInLoginPage = true;
        // The null check stops a repeated initData call from creating and attaching a second
        // presenter.
        if (loginPresenter == null) {
            loginPresenter = new LoginPresenter();
            loginPresenter.addTachView(this);
        }
    }

    @Override
    public void initView() {
        // Alpha 122 out of 255 draws the request button faded until the watcher sees a valid
        // number. The click handler still validates the number on its own.
        btnGetVerifyCode.getBackground().setAlpha(122);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phone = s.toString();
                if (!TextUtils.isEmpty(phone)) {
                    btnPhoneClear.setVisibility(View.VISIBLE);
                    // A number is valid when, trimmed, it has exactly 11 characters and starts
                    // with 1. For example, 13812345678 brightens the button, while 1381234 keeps
                    // it faded.
                    if (phone.trim().length() == 11 && phone.startsWith("1")) {
                        tvPhoneError.setVisibility(View.GONE);
                        btnGetVerifyCode.getBackground().setAlpha(255);
                    } else {
                        // The error text shows only for a wrong first digit. So 1381234 shows no
                        // error, but typing 2 shows it at once.
                        if (phone.startsWith("1")) {
                            tvPhoneError.setVisibility(View.GONE);
                        } else {
                            tvPhoneError.setVisibility(View.VISIBLE);
                        }
                        btnGetVerifyCode.getBackground().setAlpha(122);
                    }
                } else {
                    // On empty input only the clear button is hidden; the error text and button
                    // alpha keep whatever the last non-empty edit set.
                    btnPhoneClear.setVisibility(View.GONE);
                }
                // Stored untrimmed, whichever branch ran above.
                phoneNum = phone;
                L.e("phone text:", phone);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit hides the code error. This is what re-enables login clicks after a
                // failed attempt, because the btn_login case requires tvCodeError to be gone.
                codeNum = s.toString();
                tvCodeError.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(codeNum)) {
                    btnCodeClear.setVisibility(View.VISIBLE);
                    // Four or more characters brighten the login button: 123 stays faded and 1234
                    // lights it. The click handler uses the same threshold.
                    if (codeNum.length() >= 4) {
                        btnLogin.getBackground().setAlpha(255);
                    } else {
                        btnLogin.getBackground().setAlpha(122);
                    }
                } else {
                    btnCodeClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        setBottomText();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Cancelled without a null check, because the field initialiser creates the timer when the
        // activity is constructed.
        Flags.getInstance().isInLoginPage = false;
        countDownTimer.cancel();
        if (loginPresenter != null) {
            loginPresenter.disTachView();
        }
        super.onDestroy();
    }

    /**
     * Callback for a successful code request. It hides the phone panel and keyboard, shows the
     * code panel with the target number, focuses the code field and restarts the countdown. page1
     * and page2 are null once the bindings are cleared, so those steps are skipped after unbind.
     */
    @Override
    public void getAuthCodeSuccess() {
        if (page1 != null) {
            hideKeyboard(this);
            page1.setVisibility(View.GONE);
            etPhone.clearFocus();
        }

        if (page2 != null) {
            page2.setVisibility(View.VISIBLE);
            tvVerifyPhone.setText("验证码已发送至+86" + phoneNum);
            etVerifyCode.requestFocus();
            getWindow().setSoftInputMode(5);
        }
        // The retry link leads here too, so each successful request starts a fresh count with a
        // maximum of 60.
        if (countDownTimer != null) {
            countDownTimer.setMaxTimes(60);
            countDownTimer.reStart();
        }
        // The watcher only runs on edits, so the login button look is worked out again here. A
        // 4-digit code kept from before stays bright after a retry.
        if (!TextUtils.isEmpty(codeNum) && codeNum.length() >= 4) {
            btnLogin.getBackground().setAlpha(255);
        } else {
            btnLogin.getBackground().setAlpha(122);
        }
    }

    @Override
    public void getLoginInfo(AuthCodeLoginRsp.UserInfo userInfo) {
        if (userInfo != null) {
            Gson gson = new Gson();
            String userInfoJson = gson.toJson(userInfo);
            SPUtils.putShareValue("user_info", userInfoJson);
            if (userInfo.getToken() != null) {
                AppUtils.refreshToken(userInfo.getToken());
            }
            EventBus.getDefault().post(new LoginEvent(userInfo));

            finish();
        } else {
            // While this error shows, login clicks are ignored until the next code edit hides it.
            tvCodeError.setVisibility(View.VISIBLE);
            btnLogin.getBackground().setAlpha(122);
        }
    }

    /**
     * One handler for every bound click, dispatched by view ID.
     */
    @OnClick({R.id.back_rl, R.id.btn_phone_clear, R.id.btn_get_verify_code, R.id.btn_code_clear, R.id.tv_code_retry, R.id.btn_login, R.id.rl_checkbox})
    public void onViewClicked(View view) {


        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.btn_phone_clear:
                // setText fires the watcher, which already sets phoneNum to empty; the direct
                // assignment gives the same result either way.
                etPhone.setText("");
                phoneNum = "";
                break;
            case R.id.rl_checkbox:
                // The tick image is chosen from the old value, and only then is isCheck flipped.
                if (isCheck) {
                    ivCheckbox.setImageResource(R.mipmap.icon_checkbox_uncheck);
                } else {
                    ivCheckbox.setImageResource(R.mipmap.icon_checkbox_checked);
                }
                isCheck = !isCheck;
                break;
            case R.id.tv_code_retry:
                // Retry sends the current phoneNum again without re-checking its format; only the
                // terms check applies.
                if (!isCheck) {
                    // Each network action needs the terms ticked. Otherwise a toast asks for
                    // agreement and the keyboard is closed after a short delay.
                    ToastUtils.showShort("请您阅读同意用户条款");
                    hideSoftInput();
                    return;
                }
                getVerifyCode();
                break;
            case R.id.btn_get_verify_code:
                if (!isCheck) {
                    ToastUtils.showShort("请您阅读同意用户条款");
                    hideSoftInput();
                    return;
                }
                // To request a code, the number must be non-empty, have at least 11 characters and
                // start with 1. Any other input is ignored without a message.
                if (!TextUtils.isEmpty(phoneNum) && phoneNum.length() >= 11) {
                    if (phoneNum.startsWith("1")) {
                        getVerifyCode();
                    }
                }
                break;
            case R.id.btn_code_clear:
                etVerifyCode.setText("");
                codeNum = "";
                break;
            case R.id.btn_login:
                if (!isCheck) {
                    ToastUtils.showShort("请您阅读同意用户条款");
                    hideSoftInput();
                    return;
                }
                // Login goes ahead only when no code error shows and the code has at least 4
                // characters, for example 1234 typed after a failed attempt.
                if (tvCodeError.getVisibility() == View.GONE && !TextUtils.isEmpty(codeNum) && codeNum.length() >= 4) {
                    login();
                }
                break;
        }
    }

    /**
     * Posts the hide 300 ms later through a Handler on the calling thread's looper. It toggles the
     * soft input with HIDE_NOT_ALWAYS.
     */
    private void hideSoftInput() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 300);
    }

    private void getVerifyCode() {
        loginPresenter.getAuthCode(phoneNum);
    }

    private void login() {
        // Sends the phoneNum and codeNum current at the moment of the click.
        loginPresenter.authLogin(phoneNum, codeNum);
    }

    /**
     * Countdown that swaps with the retry link. Each tick shows the remaining seconds and hides
     * retry, and end() swaps them back. The text is 60 - times + 1, so times 1 shows 60s and times
     * 60 shows 1s; ticks past 60 leave the text unchanged.
     */
    private ScheduledTimer countDownTimer = new ScheduledTimer(new ScheduledHandler() {
        @Override
        public void post(int times) {
            tvCodeCountDown.setVisibility(View.VISIBLE);
            tvCodeRetry.setVisibility(View.GONE);
            if (times <= 60) {
                tvCodeCountDown.setText((60 - times + 1) + "s后重新获取验证码");
            }
        }

        @Override
        public void end() {
            tvCodeCountDown.setVisibility(View.GONE);
            tvCodeRetry.setVisibility(View.VISIBLE);
        }
    }, 100L, 1000L, 60L);

    /**
     * Static helper that hides the soft keyboard for any activity by passing the window token of
     * its decor view.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getWindow().getDecorView();
        IBinder iBinder = view.getWindowToken();
        imm.hideSoftInputFromWindow(iBinder, 0);
    }

    @Override
    public void getData() {

    }

    private void setBottomText() {
        // The span offsets below depend on this exact text. The first bracketed title covers
        // characters 6 to 14, the joining character is at 15, and the second title covers 16 to
        // 24, so any edit to the string means recounting them.
        SpannableStringBuilder builder = new SpannableStringBuilder("已阅读并同意《乐享汇用户协议》和《乐享汇隐私政策》");
        ForegroundColorSpan color1 = new ForegroundColorSpan(0xFF25A0FE);
        ForegroundColorSpan color2 = new ForegroundColorSpan(0xFF25A0FE);

        // Each clickable span opens its document page through AppUtils.jump2WebActivity and
        // switches off the default underline.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppUtils.jump2WebActivity(LoginVerifyCodeActivity.this, "https://docs.example/resource/%E5%8D%8F%E8%AE%AE/xieyi/index.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //去除下划线
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppUtils.jump2WebActivity(LoginVerifyCodeActivity.this, "https://docs.example/resource/%E5%8D%8F%E8%AE%AE/xieyi/yszc.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //去除下划线
                ds.setUnderlineText(false);
            }
        };
        builder.setSpan(color1, 6, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(clickableSpan1, 6, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(color2, 16, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(clickableSpan2, 16, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight keeps the TextView from painting a coloured background over a
        // link while it is pressed.
        tvBottom.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
        tvBottom.setText(builder);
        //开始响应点击事件
        tvBottom.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
