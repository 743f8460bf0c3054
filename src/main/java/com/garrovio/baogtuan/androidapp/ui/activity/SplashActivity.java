/*
 * Runs the launch screen. On first run it shows a privacy dialog, and after agreement, or straight
 * away once the stored flag is set, it asks the presenter for launch-ad data. The data callback
 * may show an ad image with a link and a countdown length, then starts a ScheduledTimer that
 * rewrites the skip label each tick and opens MainActivity when it ends. Tapping skip also goes
 * home, and tapping the ad opens its link on top of MainActivity. The timer is cancelled before
 * each navigation and in onDestroy so a stale tick cannot navigate again.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity;
import com.garrovio.baogtuan.androidapp.base.BaseApplication;
import com.garrovio.baogtuan.androidapp.config.Flags;
import com.garrovio.baogtuan.androidapp.event.SplashFinishEvent;
import com.garrovio.baogtuan.androidapp.model.bean.AppLaunchBean;
import com.garrovio.baogtuan.androidapp.presenter.SplashPresenter;
import com.garrovio.baogtuan.androidapp.util.AppUtils;
import com.garrovio.baogtuan.androidapp.util.L;
import com.garrovio.baogtuan.androidapp.util.NetworkUtils;
import com.garrovio.baogtuan.androidapp.util.NotchSupportUtils;
import com.garrovio.baogtuan.androidapp.util.SPUtils;
import com.garrovio.baogtuan.androidapp.util.timer.ScheduledHandler;
import com.garrovio.baogtuan.androidapp.util.timer.ScheduledTimer;
import com.garrovio.baogtuan.androidapp.widget.dialog.PrivacyDialog;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.splash_bg)
    ImageView background;
    @BindView(R.id.splash_bg_layout)
    RelativeLayout splashBgLayout;
    @BindView(R.id.splash_skip)
    TextView skip;
    @BindView(R.id.tv_verson)
    TextView tvVerson;

    private final String READ_PHONE_STATE = "readPhoneState";
    /**
     * Suffix appended to the remaining seconds on the skip label, loaded in initView before any
     * tick can use it.
     */
    private String mSkipText;
    /**
     * Countdown length in timer ticks, default 3, replaced by the launch data's sec only when that
     * is positive.
     */
    private int mAdTime = 3;
    private ScheduledTimer mAdTimer;
    /**
     * Link of the current ad; while empty, a tap on the background image is ignored.
     */
    private String mRedirectUrl = "";
    private boolean mGoWebActivity = false;
    SplashPresenter presenter;
    private SplashPresenter.AppLaunchDataCallback callback = new SplashPresenter.AppLaunchDataCallback() {
        @Override
        public void getLaunchData(AppLaunchBean bean) {
            // Launch data can arrive after the activity is destroyed, and then nothing is touched.
            if (!isActivityDestroyed) {
                if (bean != null) {
                    // A non-zero type means there is an ad: the running countdown is stopped, the
                    // skip label and image are shown, and the image and link come from the bean. A
                    // null bean or type 0 leaves both hidden, but the timer below still runs with
                    // the current mAdTime.
                    if (bean.getType() != 0) {
                        if (mAdTimer != null)
                            mAdTimer.cancel();
                        skip.setVisibility(View.VISIBLE);
                        background.setVisibility(View.VISIBLE);
                        Glide.with(SplashActivity.this).load(bean.getImg()).into(background);
                        mRedirectUrl = bean.getLink();
                        // A sec of 0 or less keeps the previous length, so the default 3 stands.
                        if (bean.getSec() > 0) {
                            mAdTime = bean.getSec();
                        }
                    }
                }
                // The timer is started whether or not an ad was shown, after its tick count is set
                // to the possibly updated mAdTime, so the splash always ends through end().
                if (mAdTimer != null) {
                    mAdTimer.setMaxTimes(mAdTime);
                    mAdTimer.start();
                }
            }
        }
    };

    public SplashActivity() {
        // The timer is built at construction with the initial mAdTime of 3, and the launch
        // callback later resets its tick count.
        mAdTimer = new ScheduledTimer(new ScheduledHandler() {
            @Override
            public void post(int loopTime) {
                if (loopTime <= mAdTime) {
                    // The subtraction runs as int arithmetic before the string concatenation
                    // because of left-to-right evaluation. With mAdTime 3, loopTime 1, 2 and 3
                    // show 3, 2 and 1 followed by mSkipText.
                    skip.setText(mAdTime - loopTime + 1 + mSkipText);
                }
            }

            @Override
            public void end() {
                jumpHomeActivity();
            }
        }, 100L, 1000L, mAdTime);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the window lay out beyond the screen decorations so the splash image can cover the
        // full display.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    public void initData() {
        presenter = new SplashPresenter();
        // A launcher MAIN intent reaching an activity that is not the task root means the app's
        // task already exists, so this extra splash closes with no animation and the existing task
        // shows.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                        && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    overridePendingTransition(0, 0);
                }
            }
        }
    }

    @Override
    public void initView() {
        mSkipText = getString(R.string.skip_favorite);
        tvVerson.setText("v" + AppUtils.getAppVersionName());
        background.setOnClickListener(this);
        skip.setOnClickListener(this);
    }

    @Override
    public void getData() {
        // Launch data is fetched only once the privacy flag is stored as true, and otherwise only
        // after the dialog's agree callback.
        boolean showPrivacy = SPUtils.getShareBoolean("privacy_dialog_show_flag", false);
        if (showPrivacy) {
            presenter.getAppLunchData(callback);
        } else {
            showPrivacyDialog();
        }
    }

    private void nextMainStep() {
        jumpHomeActivity();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_splash;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.splash_bg:
                if (TextUtils.isEmpty(mRedirectUrl)) {
                    return;
                }
                jumpWebActivity(mRedirectUrl);
                break;
            case R.id.splash_skip:
                // The skip label is visible only after an ad was shown, and only then does a tap
                // end the countdown early.
                if (skip.getVisibility() == View.VISIBLE) {
                    if (mAdTimer != null) {
                        mAdTimer.cancel();
                    }
                    jumpHomeActivity();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Records in the shared flags that a cold start has happened before the activity goes
        // away.
        Flags.getInstance().hasColdStartup = true;
        if (mAdTimer != null)
            mAdTimer.cancel();
        super.onDestroy();
    }

    private void jumpHomeActivity() {
        // Does nothing when the shared flag says home was already launched, so the timer's end and
        // a skip tap do not both start MainActivity.
        if (Flags.getInstance().mHasIntentHomeActivity) {
            return;
        }
        if (mAdTimer != null)
            mAdTimer.cancel();
        L.e("TTad", "jumpHomeActivity");
        Intent extra = new Intent();
        // Passes the splash's own launch intent, with its data and extras, on to MainActivity, and
        // uses an empty intent only when there is none.
        Intent intent1 = getIntent() != null ? getIntent() : extra;
        jumpActivity(MainActivity.class, intent1);
        overridePendingTransition(R.anim.anim_alpha_in, 0);
    }

    private void jumpWebActivity(String webUrl) {
        // With no network the tap is ignored, and because the timer is not cancelled on this path,
        // the countdown keeps running toward home.
        if (!NetworkUtils.isConnected()) {
            return;
        }
        if (mAdTimer != null)
            mAdTimer.cancel();
        Flags.getInstance().isHomeActivityExist = true;
        // Both intents start as one back stack: MainActivity underneath and the link's ACTION_VIEW
        // on top, so leaving the link lands on home.
        Intent[] intents = new Intent[2];
        intents[0] = new Intent(this, MainActivity.class);
        // The URI is parsed from mRedirectUrl, which is the same value the only caller passes as
        // webUrl.
        Uri uri = Uri.parse(mRedirectUrl);
        intents[1] = new Intent(Intent.ACTION_VIEW, uri);
        intents[1].putExtra("WEB_URL", webUrl);
        try {
            startActivities(intents);
        } catch (ActivityNotFoundException e) {
            // No app handles the link, so go home as the countdown would have done.
            jumpHomeActivity();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(SplashFinishEvent event) {
        if (!isActivityDestroyed) {
            finish();
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Notch handling is set up here because the window must be attached before its display
        // cutout can be read.
        NotchSupportUtils.getInstance().init(this);
    }

    private void showPrivacyDialog() {
        PrivacyDialog dialog = new PrivacyDialog(this, new PrivacyDialog.ClickListener() {
            @Override
            public void agree() {//隐私政策弹窗点击同意回调
                // SDKs are initialised only after the user agrees, and only then is launch data
                // requested.
                if (BaseApplication.getInstance() != null) {
                    BaseApplication.getInstance().initSDK();
                }

                presenter.getAppLunchData(callback);

            }
        });
        dialog.show();
    }
}
