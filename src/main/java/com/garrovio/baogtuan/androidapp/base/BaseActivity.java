/*
 * Provides the shared base for the app's screens. onCreate runs a fixed template: system bar
 * styling, router injection, event bus registration, initData, setContentView (optionally wrapped
 * in a swipe-to-close gesture view), view binding, initView and getData. It also registers the
 * activity with ActivityManager, and onDestroy undoes both registrations. Subclasses get a
 * loading/error overlay bound from optional views and driven by the
 * showLoading/showLoadErro/hidden* methods. Pause, resume, destroy and activity results are
 * forwarded to a single LifeCycleCallBack, and permission results go to playInterface. Touch
 * events fan out to registered fragment listeners, and a NeedLoginEvent opens the login view at
 * most once while a shared flag is set.
 */
package com.garrovio.baogtuan.androidapp.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.input.InputManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.config.Flags;
import com.garrovio.baogtuan.androidapp.config.Globals;
import com.garrovio.baogtuan.androidapp.event.NeedLoginEvent;
import com.garrovio.baogtuan.androidapp.model.inteface.PlayInterface;
import com.garrovio.baogtuan.androidapp.ui.activity.SplashActivity;
import com.garrovio.baogtuan.androidapp.util.ActivityManager;
import com.garrovio.baogtuan.androidapp.util.AppUtils;
import com.garrovio.baogtuan.androidapp.util.L;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.LoginUtil;
import com.garrovio.baogtuan.androidapp.util.NetworkUtils;
import com.garrovio.baogtuan.androidapp.util.NotchSupportUtils;
import com.garrovio.baogtuan.androidapp.util.ScreenUtils;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;
import com.garrovio.baogtuan.androidapp.widget.MyGestureView;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基类activity
 */
public abstract class BaseActivity extends AppCompatActivity implements InputManager.InputDeviceListener {
    /**
     * Fetched at the end of onCreate, registered as an input-device listener in onResume and
     * unregistered in onStop; both calls are skipped while it is null.
     */
    private InputManager inputManager;
    private final String TAG = "BaseActivity";

    /**
     * Set to true by both finish() and onDestroy, so it already reads true once finishing has
     * started, before the actual destroy.
     */
    public boolean isActivityDestroyed = false; // 用于判断当前activity是否destroy掉了
    public boolean isOnResume = false; // 当前Activity是否在顶部显示
    /**
     * Passed to the gesture wrapper in setContentView, so a subclass must change it before that
     * call (for example in initData) for it to take effect.
     */
    public boolean isNeedSetShadow = true; // 是否需要给整个内容区域添加阴影

    /**
     * Request code 100, matched in onRequestPermissionsResult; the outcome is reported through
     * playInterface.
     */
    private final int BAIDU_READ_PHONE_STATE = 100; // 读取手机状态
    private final int PRIVATE_CODE = 1315;

    public PlayInterface playInterface;

    /**
     * Receives every scroll-state change the gesture wrapper reports; nothing is forwarded while
     * it is null.
     */
    private GetstureViewScrollStateChanged onScrollStateChanged; // 手势滑动状态监听

    private MyGestureView myGestureView; // 开启手势滑动

    /**
     * Starts at 0, so the first exitApp call always sees a gap far above 2000 ms and only shows
     * the tip.
     */
    public long mCurrentTimeMillis; // 用于记录上一次提示退出的时间

    /**
     * Holds a single callback; setLifeCycleCallBack replaces any earlier one instead of adding to
     * it.
     */
    LifeCycleCallBack lifeCycleCallBack;

    /**
     ***loading 层
     */
    @Nullable
    @BindView(R.id.load_erro_view)
    View load_erro_view;

    @Nullable
    @BindView(R.id.load_erro_tv)
    TextView load_erro_tv;

    @Nullable
    @BindView(R.id.load_erro_iv)
    ImageView load_erro_iv;

    @Nullable
    @BindView(R.id.load_net_erro)
    View load_net_erro;

    @Nullable
    @BindView(R.id.load_nonet_erro)
    View load_nonet_erro;

    @Nullable
    @BindView(R.id.load_nonet_erro_tv1)
    TextView load_nonet_erro_tv1;

    @Nullable
    @BindView(R.id.load_nonet_erro_tv2)
    TextView load_nonet_erro_tv2;

    @Nullable
    @BindView(R.id.loading_ll)
    View loadingView;

    @Nullable
    @BindView(R.id.loading_iv)
    ImageView loadingIv;

    @Nullable
    @BindView(R.id.load_nodata_erro)
    View loadNoDataError;

    @Nullable
    @BindView(R.id.load_nodata_erro_tv1)
    TextView loadNoDataErrorTv1;

    @Nullable
    @BindView(R.id.iv_try_again)
    TextView loadNoDataErrorAgain;

    /**
     * loadErroDrawable is started only in the server-error branch of showLoadErro and stopped by
     * hiddenLoadErro. loadingDrawable is set by the showLoading methods and stopped by
     * hiddenLoading and by the error cases of showLoadErro1.
     */
    AnimationDrawable loadErroDrawable;
    AnimationDrawable loadingDrawable;

    /**
     * DARK gives white (0xffffffff) text and a black overlay background; LIGHT gives grey
     * (0xff666666) text and a white background.
     */
    public enum LoadErroType {
        DARK, LIGHT
    }

    /**
     * 初始化数据，在setContentView之前调用
     */
    public abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A non-null bundle means the activity is being recreated from saved state. The splash
        // screen is relaunched in a new task that clears the old one, but the rest of onCreate
        // still runs for this instance.
        if (savedInstanceState != null) {
            L.e(TAG, "savedInstanceState");
            Intent intent = new Intent(this , SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        // With a navigation bar, a non-web screen gets setSystemBarColor (the flag passed is
        // always false in that branch), while web screens and devices without the bar get a
        // transparent full-screen bar. All of this runs before super.onCreate.
        if (ScreenUtils.checkDeviceHasNavigationBar()) {
            // 全面屏或者有虚拟键盘的手机
            if (!isWebActivity()) {
                AppUtils.setSystemBarColor(this,isWebActivity());
            }else {
                AppUtils.setSystemBarColorFullScreen(this, ContextCompat.getColor(this, R.color.transparent));
            }
        }else {
            AppUtils.setSystemBarColorFullScreen(this,ContextCompat.getColor(this, R.color.transparent));
        }
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
        // Order matters: initData runs before the layout is set so that getContentView and the
        // gesture hooks can depend on it. ButterKnife binds only after setContentView has created
        // the views, and initView and getData run after binding so the @BindView fields are
        // filled.
        initData();
        setContentView(getContentView());
        // Paired with removeActivity in onDestroy.
        ActivityManager.getInstance().addActivity(BaseActivity.this);
        ButterKnife.bind(this);
        setStatusBarHeight();
        initView();
        getData();
        inputManager = (InputManager) getSystemService(Context.INPUT_SERVICE);
    }

    // 手势关闭界面前调用
    protected void prepareDestroy() {

    }

    // 返回当前界面名称
    public String getActivityName() {
        return TAG;
    }

    /**
     * Scale handed to the gesture wrapper; the default is 1, and it only matters when
     * isUseGestureView returns true.
     */
    public int getAsGestureViewScale() {
        return 1;
    }

    /**
     * Read inside setContentView; returning true wraps the layout in a MyGestureView whose
     * swipe-close calls closeThisActivity.
     */
    public boolean isUseGestureView() {
        return false;
    }

    public abstract int getContentView();

    public abstract void initView();

    public abstract void getData();

    /**
     * Gives the optional status_bar_view the height of the system status bar, taken from the
     * platform dimen "status_bar_height". If that resource id is not found (id 0), 24 raw pixels
     * are used instead, not 24 dp.
     */
    protected void setStatusBarHeight() {
        View status_bar_view = findViewById(R.id.status_bar_view);
        if (status_bar_view != null) {
            ViewGroup.LayoutParams layoutParams = status_bar_view.getLayoutParams();
            int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            layoutParams.height = statusBarHeightId > 0 ?
                    getResources().getDimensionPixelSize(statusBarHeightId) :
                    24;
            status_bar_view.setLayoutParams(layoutParams);
            status_bar_view.setVisibility(View.VISIBLE);
        }
    }

    // 是否是网页界面
    public boolean isWebActivity() {
        return false;
    }

    protected boolean isTranslucentStatus() {
        return true;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Only the int overload is intercepted; wrapping ends with the View overload, so this
        // method does not recurse.
        if (isUseGestureView()){
            myGestureView = new MyGestureView(this);
            myGestureView.setMyGestureViewChanged(new MyGestureView.MyGestureViewChanged() {
                @Override
                public void onClosed() {
                    closeThisActivity();
                }
            });
            // The lambda relays each scrolling/not-scrolling change to the listener set through
            // setOnScrollStateChanged, if one is set.
            myGestureView.setMyGestureViewScrollStateChanged(scrollState -> {
                if (onScrollStateChanged != null){
                    onScrollStateChanged.onScrollStateChanged(scrollState);
                }
            });
            // Inflating with a null parent means the root's layout_* attributes from the XML are
            // not applied. The inflated view becomes the only child of the gesture view, with a
            // shadow when isNeedSetShadow is true.
            myGestureView.addOneView(LayoutInflater.from(this).inflate(layoutResID, null), isNeedSetShadow);
            myGestureView.setAsGestureViewScale(getAsGestureViewScale());
            setContentView(myGestureView);
        }else {
            super.setContentView(layoutResID);
        }
    }

    /**
     * Runs the prepareDestroy hook first so subclasses can react before finish(); the gesture
     * wrapper's onClosed comes here.
     */
    protected void closeThisActivity() {
        prepareDestroy();
        finish();
    }

    public interface GetstureViewScrollStateChanged {
        void onScrollStateChanged(boolean isScrolling);
    }

    /**
     * 设置手势滑动状态监听
     *
     * @param onScrollStateChanged onScrollStateChanged
     */
    public void setOnScrollStateChanged(GetstureViewScrollStateChanged onScrollStateChanged) {
        this.onScrollStateChanged = onScrollStateChanged;
    }

    public void jumpActivity(Class activityClazz) {
        jumpActivity(activityClazz, false);
    }

    /**
     * A null class is ignored entirely, including the finish request.
     */
    public void jumpActivity(Class activityClazz, boolean isFinishCurrent) {
        if (activityClazz == null) return;
        Intent intent = new Intent(this, activityClazz);
        startActivity(intent);
        if (isFinishCurrent) {
            finish();
        }
    }

    /**
     * With a null intent nothing happens at all, not even a launch with a fresh Intent.
     */
    public void jumpActivity(Class activityClazz, Intent intents) {
        if (intents != null) jumpActivity(activityClazz, intents, false);
    }

    /**
     * Reuses and mutates the caller's Intent by setting its target class. With a null intent
     * nothing starts, yet finish() still runs when isFinishCurrent is true.
     */
    public void jumpActivity(Class activityClazz, Intent intents, boolean isFinishCurrent) {
        if (activityClazz == null) return;
        Intent intent = intents;
        if (intents != null) {
            intent.setClass(this, activityClazz);
            startActivity(intent);
        }
        if (isFinishCurrent) {
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void onResume() {
        super.onResume();
        // Also registers for input-device changes with a null handler, which delivers the
        // callbacks on the calling thread's looper. It then notifies the lifecycle callback and
        // the analytics agent.
        isOnResume = true;
        if (null != inputManager) {
            inputManager.registerInputDeviceListener(this, null);
        }
        if (lifeCycleCallBack != null)
            lifeCycleCallBack.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared before the callback and analytics are notified, so a callback that reads
        // isOnResume already sees false.
        isOnResume = false;
        if (lifeCycleCallBack != null)
            lifeCycleCallBack.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (null != inputManager) {
            inputManager.unregisterInputDeviceListener(this);
        }
    }

    /**
     * 获取当前屏幕的真实的高度
     */
    private int getHasVirtualKey() {
        // Calls Display.getRealMetrics through reflection to get the full physical height
        // including system bars. Any reflection failure is printed and returns 0.
        int dpi = 0;
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        @SuppressWarnings("rawtypes")
        Class c;
        try {
            c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            dpi = dm.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dpi;
    }

    /**
     * 不含虚拟按键的屏幕高度
     */
    public int getNoHasVirtualKey() {
        // Display.getHeight reports the app's usable height, which excludes the area taken by
        // system decorations such as a navigation bar.
        return getWindowManager().getDefaultDisplay().getHeight();
    }

    private int getRelWindowHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        // Below API 17 the metrics object is never filled, so the method returns 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {//17包括17以上
            Display display = getWindowManager().getDefaultDisplay();
            display.getRealMetrics(dm);
        }
        return dm.heightPixels;
    }

    public void finishActivity() {
        finish();
    }

    public void showToast(String message) {
        ToastUtils.showShort(message);
    }

    public void showToast(int resId) {
        ToastUtils.showShort(resId);
    }

    /**
     * Returns true only for "brand" or "redirect". Calling equals on the literal makes a null
     * platform simply return false.
     */
    public boolean showAd(String platform) {
        boolean isRedirect = false;
        if ("brand".equals(platform)) {
            isRedirect = true;
        } else if ("redirect".equals(platform)) {
            isRedirect = true;
        }
        return isRedirect;
    }

    @Override
    protected void onDestroy() {
        // The flag is set and the shared loading indicator hidden before super.onDestroy. The
        // lifecycle callback and the ActivityManager removal run after it.
        isActivityDestroyed = true;
        LoadingUtil.getInstance().hideLoading();
        EventBus.getDefault().unregister(this);
        L.e(getActivityName(), "onDestroy");
        super.onDestroy();
        if (lifeCycleCallBack != null)
            lifeCycleCallBack.onDestory();
        ActivityManager.getInstance().removeActivity(BaseActivity.this);
    }

    /**
     * Required by InputDeviceListener; these three callbacks intentionally do nothing here.
     */
    @Override
    public void onInputDeviceAdded(int deviceId) {

    }

    @Override
    public void onInputDeviceChanged(int deviceId) {

    }

    @Override
    public void onInputDeviceRemoved(int deviceId) {

    }

    public void setPlayInterface(PlayInterface playInterface) {
        this.playInterface = playInterface;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the activity at the top of the application's activity stack handles the result; any
        // other BaseActivity receiving it returns at once.
        int storeSize = BaseApplication.getInstance().store.size();
        int topIndex = storeSize - 1;
        Stack<Activity> store = BaseApplication.getInstance().store;
        if (BaseApplication.getInstance().store.size() > topIndex) {
            if (!this.equals(store.get(topIndex))) {
                return;
            }
        }
        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE:
                // An empty or missing result array, for example when the request was interrupted,
                // is reported as denied.
                if (grantResults == null || 0 == grantResults.length) {
                    if (null != playInterface) {
                        playInterface.gpsPermissionGranted(false);
                    }
                    return;
                }
                // Only the first entry is checked, so for request 100 a grant of the first
                // permission alone counts as granted.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && 0 < grantResults.length) {
                    if (null != playInterface) {
                        playInterface.gpsPermissionGranted(true);
                    }
                } else {
                    if (null != playInterface) {
                        playInterface.gpsPermissionGranted(false);
                    }
                }
                break;
            // Every other request code is also reported to playInterface as not granted.
            default:
                if (null != playInterface) {
                    playInterface.gpsPermissionGranted(false);
                }
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(lifeCycleCallBack!=null) {
            lifeCycleCallBack.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 双击退出
     */
    public void exitApp() {
        // Two calls within 2000 ms exit. For example, a tip at t=10000 followed by a call at
        // t=11500 gives a gap of 1500, so the activity finishes and System.exit(0) ends the whole
        // process. A call at t=12500 gives 2500, which only shows the tip again and restarts the
        // window.
        if ((System.currentTimeMillis() - mCurrentTimeMillis) > 2000) {
            ToastUtils.showShort(R.string.exit_tip);
            mCurrentTimeMillis = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    @Override
    public void finish() {
        // Marks the activity as destroyed as soon as finishing begins, before onDestroy runs.
        isActivityDestroyed = true;
        super.finish();
    }

    /**
     * Hooks for subclasses, called by the retry clicks on the no-data and no-network panels.
     */
    public void noDataRetryLoad() {

    }

    public void noNetRetryLoad() {
    }

    public interface FragmentTouchListener {
        boolean onTouchEvent(MotionEvent event);
    }

    /**
     * Allows duplicates; remove drops only the first matching entry. Listeners must not register
     * or unregister inside onTouchEvent, because the for-each loop in dispatchTouchEvent would
     * throw ConcurrentModificationException.
     */
    private ArrayList<FragmentTouchListener> mFragmentTouchListeners = new ArrayList<>();

    /**
     * 注册onTouch事件
     *
     * @param listener listener
     */
    public void registerFragmentTouchListener(FragmentTouchListener listener) {
        mFragmentTouchListeners.add(listener);
    }

    /**
     * 注销
     *
     * @param listener listener
     */
    public void unRegisterFragmentTouchListener(FragmentTouchListener listener) {
        mFragmentTouchListeners.remove(listener);
    }


    /**
     * 拦截事件传递到fragment
     *
     * @param ev ev
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each listener sees every event, but its return value is ignored and the event always
        // continues to the normal dispatch.
        for (FragmentTouchListener listener : mFragmentTouchListeners) {
            listener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 适配刘海屏设置marginTop
     */
    public void setNotchSupportTop(View v, int height) {
        // Adjusts the top margin only when the view's parent is a RelativeLayout, LinearLayout or
        // ConstraintLayout and the device has a notch whose status bar is at least 25dp tall;
        // otherwise the margin is unchanged.
        if (v == null || v.getParent() == null) return;
        if (v.getParent() instanceof RelativeLayout) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
            if (NotchSupportUtils.getInstance().mHasNotch && Globals.SCREEN_STATUS_BAR_HEIGHT >= ScreenUtils.dp2px(25f)) {
                // Example at density 3 with a 96px status bar and height=10: 25dp is 75px and 10dp
                // is 30px, so topMargin = 96 - 75 + 30 = 51px.
                layoutParams.topMargin = Globals.SCREEN_STATUS_BAR_HEIGHT - ScreenUtils.dp2px(25f) + ScreenUtils.dp2px(height);
            }
        } else if (v.getParent() instanceof LinearLayout) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v.getLayoutParams();
            if (NotchSupportUtils.getInstance().mHasNotch && Globals.SCREEN_STATUS_BAR_HEIGHT >= ScreenUtils.dp2px(25f)) {
                layoutParams.topMargin = Globals.SCREEN_STATUS_BAR_HEIGHT - ScreenUtils.dp2px(25f) + ScreenUtils.dp2px(height);
            }
        } else if (v.getParent() instanceof ConstraintLayout) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) v.getLayoutParams();
            if (NotchSupportUtils.getInstance().mHasNotch && Globals.SCREEN_STATUS_BAR_HEIGHT >= ScreenUtils.dp2px(25f)) {
                layoutParams.topMargin = Globals.SCREEN_STATUS_BAR_HEIGHT - ScreenUtils.dp2px(25f) + ScreenUtils.dp2px(height);
            }
        }
    }

    /**
     * 适配刘海屏设置height
     */
    public void setNotchSupportHeight(View v, int height) {
        // Same condition and formula as setNotchSupportTop, but applied to the view's height. For
        // example, a 96px bar with height=10 at density 3 gives 51px.
        if (v == null || v.getParent() == null) return;
        if (v.getParent() instanceof RelativeLayout) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
            if (NotchSupportUtils.getInstance().mHasNotch && Globals.SCREEN_STATUS_BAR_HEIGHT >= ScreenUtils.dp2px(25f)) {
                layoutParams.height = Globals.SCREEN_STATUS_BAR_HEIGHT - ScreenUtils.dp2px(25f) + ScreenUtils.dp2px(height);
            }
        } else if (v.getParent() instanceof LinearLayout) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v.getLayoutParams();
            if (NotchSupportUtils.getInstance().mHasNotch && Globals.SCREEN_STATUS_BAR_HEIGHT >= ScreenUtils.dp2px(25f)) {
                layoutParams.height = Globals.SCREEN_STATUS_BAR_HEIGHT - ScreenUtils.dp2px(25f) + ScreenUtils.dp2px(height);
            }
        } else if (v.getParent() instanceof ConstraintLayout) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) v.getLayoutParams();
            if (NotchSupportUtils.getInstance().mHasNotch && Globals.SCREEN_STATUS_BAR_HEIGHT >= ScreenUtils.dp2px(25f)) {
                layoutParams.height = Globals.SCREEN_STATUS_BAR_HEIGHT - ScreenUtils.dp2px(25f) + ScreenUtils.dp2px(height);
            }
        }
    }

    /**
     * Receives destroy (after super.onDestroy), pause, resume and activity-result notifications
     * from this activity.
     */
    public interface LifeCycleCallBack {
        void onDestory();

        void onPause();

        void onResume();
        void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);

    }

    public void setLifeCycleCallBack(LifeCycleCallBack lifeCycleCallBack){
        this.lifeCycleCallBack=lifeCycleCallBack;
    }


    /*******************
     * 加载错误界面
     ***************/

    /**
     * 没网络重试
     */
    @Optional
    @OnClick(R.id.load_nonet_erro_tv2)
    public void onClickNoNetRetryLoad() {
        noNetRetryLoad();
    }

    /**
     * 没数据重试
     */
    @Optional
    @OnClick(R.id.iv_try_again)
    public void onClickNoDataRetryLoad() {
        noDataRetryLoad();
    }

    /**
     * 跳转设置
     */
    @Optional
    @OnClick(R.id.load_nonet_erro_tv1)
    public void onClickSettings() {
        // Opens the system Wi-Fi settings; if no activity can handle the intent, the exception is
        // printed and nothing else happens.
        try {
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据网络状态显示不同的错误界面
     */

    public void showLoadErro(LoadErroType loadErroType) {
        // Only load_erro_view is null-checked; the other overlay views used below must exist in
        // the layout.
        if (load_erro_view == null) return;
        load_erro_view.setVisibility(View.VISIBLE);
        // With no connection the no-network panel is shown; otherwise the server-error panel is
        // shown and its animated image is started.
        if (!NetworkUtils.isConnected()) {
            //网络错误
            load_net_erro.setVisibility(View.GONE);
            load_nonet_erro.setVisibility(View.VISIBLE);
            if (loadErroType == LoadErroType.DARK) {
                load_nonet_erro_tv1.setTextColor(0xffffffff);
            } else if (loadErroType == LoadErroType.LIGHT) {
                load_nonet_erro_tv1.setTextColor(0xff666666);
            }
        } else {
            //服务器错误
            load_net_erro.setVisibility(View.VISIBLE);
            load_nonet_erro.setVisibility(View.GONE);
            load_erro_view.setVisibility(View.VISIBLE);
            if (loadErroType == LoadErroType.DARK) {
                load_erro_tv.setTextColor(0xffffffff);
            } else if (loadErroType == LoadErroType.LIGHT) {
                load_erro_tv.setTextColor(0xff666666);
            }
            // The image's background must be an AnimationDrawable, or this cast fails.
            loadErroDrawable = (AnimationDrawable) load_erro_iv.getBackground();
            loadErroDrawable.start();
        }
    }

    /**
     * 包含了无网络和无数据
     * @param loadErroType
     * @param errorType 0 = 隐藏, 1/2 = 无数据, 3 = 无网络
     */
    public void showLoadErro1(LoadErroType loadErroType, int errorType) {
        // errorType 0 hides both sub-panels but leaves the container visible. Values other than 0
        // to 3 change no sub-panel at all.
        if (load_erro_view == null) return;
        load_erro_view.setVisibility(View.VISIBLE);
        switch (errorType) {
            case 0:
                loadNoDataError.setVisibility(View.GONE);
                load_nonet_erro.setVisibility(View.GONE);
                break;
            case 1:
            case 2:
                loadNoDataError.setVisibility(View.VISIBLE);
                load_nonet_erro.setVisibility(View.GONE);
                if (loadErroType == LoadErroType.DARK) {
                    loadNoDataErrorTv1.setTextColor(0xffffffff);
                } else if (loadErroType == LoadErroType.LIGHT) {
                    loadNoDataErrorTv1.setTextColor(0xff666666);
                }
                // loadingDrawable is non-null only after one of the showLoading methods ran; only
                // then are the spinner and its view stopped and hidden.
                if (loadingDrawable != null) {
                    loadingDrawable.stop();
                    loadingView.setVisibility(View.GONE);
                }
                break;
            case 3:
                //网络错误
                loadNoDataError.setVisibility(View.GONE);
                load_nonet_erro.setVisibility(View.VISIBLE);
                if (loadErroType == LoadErroType.DARK) {
                    load_nonet_erro_tv1.setTextColor(0xffffffff);
                } else if (loadErroType == LoadErroType.LIGHT) {
                    load_nonet_erro_tv1.setTextColor(0xff666666);
                }
                if (loadingDrawable != null) {
                    loadingDrawable.stop();
                    loadingView.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置背景后根据网络状态显示不同的错误界面
     */

    public void showLoadErroWithBackground(LoadErroType loadErroType) {
        // Paints the container opaque black or white before choosing the panel; a null type leaves
        // the background unchanged.
        if (load_erro_view == null) return;
        if (loadErroType == LoadErroType.DARK) {
            load_erro_view.setBackgroundColor(0xff000000);
        } else if (loadErroType == LoadErroType.LIGHT) {
            load_erro_view.setBackgroundColor(0xffffffff);
        }
        showLoadErro(loadErroType);
    }

    /**
     * 包含了无网络和无数据
     * @param loadErroType
     * @param errorType 0 = 隐藏, 1/2 = 无数据, 3 = 无网络
     */
    public void showLoadErroWithBackground1(LoadErroType loadErroType, int errorType) {
        if (load_erro_view == null) return;
        if (loadErroType == LoadErroType.DARK) {
            load_erro_view.setBackgroundColor(0xff000000);
        } else if (loadErroType == LoadErroType.LIGHT) {
            load_erro_view.setBackgroundColor(0xffffffff);
        }
        showLoadErro1(loadErroType, errorType);
    }

    /**
     * Hides the whole container, not just the error panel, after stopping the error animation.
     */
    public void hiddenLoadErro() {
        if (load_erro_view == null) return;
        if (loadErroDrawable != null) {
            loadErroDrawable.stop();
        }
        load_erro_view.setVisibility(View.GONE);
    }

    /**
     * Unlike the error methods, this has no null guard, so it requires the overlay and loading
     * views in the layout.
     */
    public void showLoading() {
        load_erro_view.setVisibility(View.VISIBLE);
        // Alpha 0 makes the container background fully transparent, so the screen content stays
        // visible behind the spinner.
        load_erro_view.setBackgroundColor(0x00ffffff);
        loadingView.setVisibility(View.VISIBLE);
        loadingDrawable = (AnimationDrawable) loadingIv.getBackground();
        // The running check avoids restarting an animation that is already playing.
        if (loadingDrawable != null && !loadingDrawable.isRunning()) {
            loadingDrawable.start();
        }
    }

    public void showLoadingBackground(LoadErroType loadErroType) {
        // Hides any visible error panels first so that only the spinner shows over the opaque
        // background.
        hiddenErrView();
        load_erro_view.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        if (loadErroType == LoadErroType.DARK) {
            load_erro_view.setBackgroundColor(0xff000000);
        } else if (loadErroType == LoadErroType.LIGHT) {
            load_erro_view.setBackgroundColor(0xffffffff);
        }
        loadingDrawable = (AnimationDrawable) loadingIv.getBackground();
        if (loadingDrawable != null) {
            loadingDrawable.start();
        }
    }

    /**
     * Also true while a loading spinner is showing, since both the loading and error states make
     * the same container visible.
     */
    public boolean isErrViewShow() {
        return load_erro_view != null && load_erro_view.getVisibility() == View.VISIBLE;
    }

    /**
     * Stops the spinner animation and hides the whole container, error panels included.
     */
    public void hiddenLoading() {
        if (load_erro_view == null) return;
        if (loadingDrawable != null) {
            loadingDrawable.stop();
        }
        load_erro_view.setVisibility(View.GONE);
    }

    public void hiddenErrView() {
        loadNoDataError.setVisibility(View.GONE);
        load_nonet_erro.setVisibility(View.GONE);
    }

    /**
     * 登陆事件
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(NeedLoginEvent event) {
        // Each registered activity receives the event. The shared flag lets only the first one
        // open the login view, and nothing in this class clears it again.
        if (!Flags.getInstance().isInLoginPage){
            Flags.getInstance().isInLoginPage = true;
            LoginUtil.showLoginView(this);
        }
    }
}
