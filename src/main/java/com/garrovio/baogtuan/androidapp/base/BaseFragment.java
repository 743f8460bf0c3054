/*
 * Provides an abstract Fragment that runs subclasses through a fixed lifecycle and shares one
 * overlay of loading and error panels among them. onCreate registers with the default EventBus
 * unless a subclass opts out, stores the context and calls initData. onCreateView inflates
 * getContentView() and binds the optional overlay views through ButterKnife. onViewCreated then
 * calls initView, sizes a status bar placeholder and calls getData. The overlay methods use
 * load_erro_view as one container: they switch its no-network, no-data, generic error and loading
 * children and start or stop their frame animations, next to helpers for navigation with a login
 * tag, toasts, arguments and notch spacing.
 */
package com.garrovio.baogtuan.androidapp.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.config.Flags;
import com.garrovio.baogtuan.androidapp.config.Globals;
import com.garrovio.baogtuan.androidapp.event.NeedLoginEvent;
import com.garrovio.baogtuan.androidapp.model.listener.LoginTagListener;
import com.garrovio.baogtuan.androidapp.util.AppUtils;
import com.garrovio.baogtuan.androidapp.util.L;
import com.garrovio.baogtuan.androidapp.util.LoginUtil;
import com.garrovio.baogtuan.androidapp.util.NetworkUtils;
import com.garrovio.baogtuan.androidapp.util.NotchSupportUtils;
import com.garrovio.baogtuan.androidapp.util.ScreenUtils;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment基类
 */

public abstract class BaseFragment extends Fragment {


    /**
     * Every overlay view is optional: a layout without an id leaves its field null, and the
     * methods that check load_erro_view first return early when it is null.
     */
    @BindView(R.id.load_erro_view)
    @Nullable
    View load_erro_view;

    @BindView(R.id.load_erro_iv)
    @Nullable
    ImageView load_erro_iv;

    @BindView(R.id.load_erro_tv)
    @Nullable
    TextView load_erro_tv;

    @BindView(R.id.load_net_erro)
    @Nullable
    View load_net_erro;

    @BindView(R.id.load_nonet_erro)
    @Nullable
    View load_nonet_erro;

    @BindView(R.id.load_nonet_erro_tv1)
    @Nullable
    TextView load_nonet_erro_tv1;

    @BindView(R.id.load_nonet_erro_tv2)
    @Nullable
    TextView load_nonet_erro_tv2;

    @BindView(R.id.load_nodata_erro)
    @Nullable
    View loadNoDataError;

    @BindView(R.id.load_nodata_erro_tv1)
    @Nullable
    TextView loadNoDataErrorTv1;

    @BindView(R.id.iv_try_again)
    @Nullable
    TextView loadNoDataErrorAgain;

    @BindView(R.id.loading_ll)
    @Nullable
    View loadingView;

    @BindView(R.id.loading_iv)
    @Nullable
    ImageView loadingIv;
    /**
     * Frame animation read from load_erro_iv's background when the generic error panel is shown;
     * hiddenLoadErro stops it.
     */
    AnimationDrawable loadErroDrawable;

    /**
     * Frame animation read from loadingIv's background by showLoading or showLoadingBackground;
     * the error methods stop it and hide loadingView, and hiddenLoading stops it too.
     */
    AnimationDrawable loadingDrawable;


    /**
     * Set false each time a view is created and true in onDestroy, so callers can check whether
     * the fragment has been destroyed.
     */
    public boolean isActivityDestroyed = false;
    /**
     * 日志TAG
     */
    private final String TAG = "BaseFragment";
    /**
     * Captured in onCreate from getContext() and passed to LoginUtil when a NeedLoginEvent
     * arrives.
     */
    public Context mContext;
    //登录跳转使用
    private LoginTagListener mTagListener;

    /**
     * 获取Fragment名称
     *
     * @return Fragment名称
     */
    public String getFragmentName() {
        // Subclasses override this to label their lifecycle log lines; the default returns the
        // base TAG.
        return TAG;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        L.e(getFragmentName(), "onAttach");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration here pairs with unregistration in onDestroy; a subclass returns true from
        // cancelRegisterEventBus to skip subscribing.
        if (!cancelRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }

        mContext = getContext();
        // initData runs before any view exists, so it cannot use bound views.
        initData();
        L.e(getFragmentName(), "onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        L.e(getFragmentName(), "onCreateView");

        // Inflated with a null parent, so the layout_ attributes of the root view are not resolved
        // against the container.
        View view = inflater.inflate(getContentView(), null);
        // Fills the @BindView fields and click handlers from this view; fields whose ids are
        // absent stay null.
        ButterKnife.bind(this, view);
        isActivityDestroyed = false;
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initView sees bound views, the status bar spacer is sized, then getData
        // starts loading into a ready view.
        initView(view);
        setStatusBarHeight(view);
        getData();
        L.e(getFragmentName(), "onViewCreated");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        L.e(getFragmentName(), "onActivityCreated");
    }

    /**
     * 初始化数据
     */
    public abstract void initData();

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        L.e(getFragmentName(), "onDestroyView");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        L.e(getFragmentName(), "onDetach");
    }

    /**
     * 初始化视图资源
     * @param fragmentView Fragment视图
     */
    public abstract void initView(View fragmentView);

    /**
     * 获取Fragment资源布局
     *
     * @return 资源布局
     */
    public abstract int getContentView();

    /**
     * 设置状态栏高度
     * @param rootView 根节点view
     */
    protected void setStatusBarHeight(View rootView) {
        // Only layouts that contain a view with id status_bar_view are changed; anything else
        // returns untouched.
        if (rootView == null) {
            return;
        }
        //状态栏布局
        View statusBarView = rootView.findViewById(R.id.status_bar_view);
        if (statusBarView == null) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        //获取系统状态栏高度
        int resourceId = rootView.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            layoutParams.height = rootView.getResources().getDimensionPixelSize(resourceId);
        } else {
            layoutParams.height = 24;
        }
        statusBarView.setLayoutParams(layoutParams);
        // The spacer is made visible only after its height is set, so one declared hidden in XML
        // appears at the right size.
        statusBarView.setVisibility(View.VISIBLE);
    }

    /**
     * 设置登录点击监听
     *
     * @param tagListener 登录监听
     */
    public void setTagListener(LoginTagListener tagListener) {
        this.mTagListener = tagListener;
    }

    /**
     * 跳转到Activity
     *
     * @param clazz 目标窗口
     */
    public void jumpActivity(Class clazz) {

        // Does nothing when the fragment has no host activity or no target class.
        if (getActivity() == null || clazz == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), clazz);
        // Matched by simple name only, so any class named LoginActivity receives a login tag.
        if ("LoginActivity".equals(clazz.getSimpleName())) {
            addLoginTag(intent);
        }
        startActivity(intent);
    }

    /**
     * 跳转到Activity
     *
     * @param clazz  目标窗口
     * @param intent 目标intent
     */
    public void jumpActivity(Class clazz, Intent intent) {
        if (intent == null || getActivity() == null || clazz == null) {
            return;
        }
        if ("LoginActivity".equals(clazz.getSimpleName())) {
            addLoginTag(intent);
        }
        // setClass replaces the intent's target component but keeps its extras, including a login
        // tag added just above.
        intent.setClass(getActivity(), clazz);
        startActivity(intent);
    }

    /**
     * 登录标记
     */
    private void addLoginTag(Intent intent) {
        // Each call makes a new tag, and the listener receives the same value that is placed in
        // the login_tag extra.
        String loginTag = AppUtils.createNewLoginTag();
        if (mTagListener != null)
            mTagListener.getTag(loginTag);
        intent.putExtra("login_tag", loginTag);
    }

    /**
     * 获取TagListener
     *
     * @return TagListener
     */
    protected LoginTagListener getTagListener() {
        return mTagListener;
    }

    /**
     * 返回上一个窗口
     */
    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * 显示Toast信息
     *
     * @param msg 消息内容
     */
    public void showToast(String msg) {
        if (getActivity() != null) {
            // Runs only while a host activity exists; ToastUtils is not given that activity.
            ToastUtils.showShort(msg);
        }
    }

    /**
     * 显示Toast信息
     *
     * @param msg     消息内容
     * @param isShown 是否显示
     */
    public void showToast(int msg, boolean isShown) {
        // isShown lets callers suppress the toast without branching themselves.
        if (getActivity() != null && isShown) {
            ToastUtils.showShort(msg);
        }
    }

    /**
     * 判断当前Fragment是否需要使用屏幕适配方案
     *
     * @return 是否需要使用屏幕适配方案
     */
    public boolean needScreenAdapterTools() {
        // Defaults to true; subclasses return false to opt out.
        return true;
    }

    @Override
    public void onDestroy() {
        // Marks the fragment destroyed and drops its EventBus subscription before the superclass
        // teardown.
        isActivityDestroyed = true;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void setSerializable(Serializable object) {
        // Reuses an existing arguments bundle so other arguments survive; the value goes under the
        // key SERIALIZABLE, which getSerializable reads back.
        Bundle bundle = getArguments();
        if (bundle == null)
            bundle = new Bundle();
        bundle.putSerializable("SERIALIZABLE", object);
        super.setArguments(bundle);
    }

    public Serializable getSerializable() {
        // Returns null when there are no arguments or nothing is stored under the key.
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getSerializable("SERIALIZABLE");
        }
        return null;
    }

    public BaseActivity getBaseActivity() {
        // Throws ClassCastException if the host is another Activity type, and returns null while
        // detached.
        return (BaseActivity) getActivity();
    }

    public void updateSubscribeStatus() {
    }

    /**
     * 获取页面数据
     */
    public abstract void getData();

    /**
     * Bound only when the layout contains load_nonet_erro; forwards to noNetRetryLoad, which
     * subclasses override.
     */
    @OnClick(R.id.load_nonet_erro)
    @Optional
    public void onClickNoNetRetryLoad() {
        noNetRetryLoad();
    }

    /**
     * Empty default; subclasses override it to reload after a tap on the no-network panel.
     */
    public void noNetRetryLoad() {
    }

    @OnClick(R.id.iv_try_again)
    @Optional
    public void onClickNoDataRetryLoad() {
        noDataRetryLoad();
    }

    /**
     * Empty default; subclasses override it to reload after a tap on iv_try_again.
     */
    public void noDataRetryLoad() {
    }


    @OnClick(R.id.iv_net_set)
    @Optional
    public void onClickSettings() {
        // Any exception, including a null host or no settings screen to open, is caught and
        // printed, so the tap does not crash the fragment.
        try {
            getBaseActivity().startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发生错误事显示错误视图
     *
     * @param type 错误类型
     */
    public void showLoadErro(LoadErroType type) {
        if (load_erro_view != null) {
            load_erro_view.setVisibility(View.VISIBLE);

            // The panel comes from live connectivity, not from the caller: offline shows the
            // no-network panel, online the generic error panel with its animation; type only tints
            // text, white for DARK and opaque grey 0xff666666 for LIGHT.
            boolean isNetAvailable = NetworkUtils.isConnected();
            if (!isNetAvailable) {
                load_net_erro.setVisibility(View.GONE);
                load_nonet_erro.setVisibility(View.VISIBLE);
                //无网络界面文本色
                if (type == LoadErroType.DARK) {
                    load_nonet_erro_tv1.setTextColor(Color.WHITE);
                } else if (type == LoadErroType.LIGHT) {
                    load_nonet_erro_tv1.setTextColor(0xff666666);
                }
            } else {
                load_net_erro.setVisibility(View.VISIBLE);
                load_nonet_erro.setVisibility(View.GONE);
                load_erro_view.setVisibility(View.VISIBLE);
                if (type == LoadErroType.DARK) {
                    load_erro_tv.setTextColor(Color.WHITE);
                } else if (type == LoadErroType.LIGHT) {
                    load_erro_tv.setTextColor(0xff666666);
                }
                // The error image's background must be an AnimationDrawable; it is started here
                // and stopped by hiddenLoadErro.
                loadErroDrawable = (AnimationDrawable) load_erro_iv.getBackground();
                loadErroDrawable.start();
                // Stops any loading animation begun earlier so the spinner and the error panel are
                // not shown together.
                if (loadingDrawable != null) {
                    loadingDrawable.stop();
                    loadingView.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * 出现错误时显示错误文字
     * 具体文字由loadOption决定
     * 本方法还具有隐藏等功能
     *
     * @param type 错误类型
     * @param loadOption 错误文字选项
     */
    public void showLoadErro(LoadErroType type, int loadOption) {
        if (load_erro_view == null) {
            return;
        }
        // The container becomes visible for every loadOption; for 0 both panels are hidden inside
        // it, and unknown values change nothing else. Example: 3 with DARK shows the no-network
        // panel in white text, hides the no-data panel and stops loading.
        load_erro_view.setVisibility(View.VISIBLE);
        switch (loadOption) {
            case 0:
                loadNoDataError.setVisibility(View.GONE);
                load_nonet_erro.setVisibility(View.GONE);
                break;
            case 1:
            // Options 1 and 2 behave the same here.
            case 2:
                loadNoDataError.setVisibility(View.VISIBLE);
                load_nonet_erro.setVisibility(View.GONE);
                if (type == LoadErroType.DARK) {
                    loadNoDataErrorTv1.setTextColor(Color.WHITE);
                } else if (type == LoadErroType.LIGHT) {
                    loadNoDataErrorTv1.setTextColor(0xff666666);
                }
                if (loadingDrawable != null) {
                    loadingDrawable.stop();
                    loadingView.setVisibility(View.GONE);
                }
                break;
            case 3:
                loadNoDataError.setVisibility(View.GONE);
                load_nonet_erro.setVisibility(View.VISIBLE);
                //无网络界面文本色
                if (type == LoadErroType.DARK) {
                    load_nonet_erro_tv1.setTextColor(Color.WHITE);
                } else if (type == LoadErroType.LIGHT) {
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
     * 发生错误事显示错误视图
     */
    public void showLoadErroWithBackground(LoadErroType type) {
        if (load_erro_view != null) {
            // Sets the container background first, black for DARK and white for LIGHT, then leaves
            // the choice of panel to showLoadErro.
            if (type == LoadErroType.DARK) {
                load_erro_view.setBackgroundColor(Color.BLACK);
            } else if (type == LoadErroType.LIGHT) {
                load_erro_view.setBackgroundColor(Color.WHITE);
            }
            showLoadErro(type);
        }
    }

    /**
     * 出现错误时显示错误文字
     * 具体文字由loadOption决定
     * 本方法还具有隐藏等功能
     *
     * @param type 错误类型
     * @param loadOption 错误文字选项
     */
    public void showLoadErroWithBackground(LoadErroType type, int loadOption) {
        if (load_erro_view != null) {
            // Same background rule as the one-argument form; the panel then follows loadOption.
            if (type == LoadErroType.DARK) {
                load_erro_view.setBackgroundColor(Color.BLACK);
            } else if (type == LoadErroType.LIGHT) {
                load_erro_view.setBackgroundColor(Color.WHITE);
            }
            showLoadErro(type, loadOption);
        }
    }

    /**
     * 隐藏错误视图
     */
    public void hiddenLoadErro() {
        if (load_erro_view != null) {
            // Stops only the error animation; a running loading animation is left for
            // hiddenLoading.
            if (loadErroDrawable != null) {
                loadErroDrawable.stop();
            }
            load_erro_view.setVisibility(View.GONE);
        }
    }

    /**
     * 无背景图片加载中view
     */
    public void showLoading() {
        // Requires the layout to contain load_erro_view, loading_ll and loading_iv.
        load_erro_view.setVisibility(View.VISIBLE);
        // Alpha 0 makes the container transparent, so page content shows behind the spinner.
        load_erro_view.setBackgroundColor(0x00ffffff);
        loadingView.setVisibility(View.VISIBLE);
        loadingDrawable = (AnimationDrawable) loadingIv.getBackground();
        // start is called only when the animation is not already running.
        if (loadingDrawable != null && !loadingDrawable.isRunning()) {
            loadingDrawable.start();
        }
    }

    /**
     * 加载带背景的view
     */
    public void showLoadingBackground(LoadErroType type) {
        // Clears the no-data and no-network panels first, so only the spinner shows on the opaque
        // background.
        hiddenErrView();
        load_erro_view.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        if (type == LoadErroType.DARK) {
            load_erro_view.setBackgroundColor(Color.BLACK);
        } else if (type == LoadErroType.LIGHT) {
            load_erro_view.setBackgroundColor(Color.WHITE);
        }
        loadingDrawable = (AnimationDrawable) loadingIv.getBackground();
        if (loadingDrawable != null) {
            loadingDrawable.start();
        }
    }

    /**
     * 查询错误页面是否显示
     *
     * @return true=错误页面在显示 false=错误页面不在显示
     */
    @SuppressWarnings("ConstantConditions")
    public boolean isErrViewShow() {
        // Also true while loading is shown, since loading and errors share this container.
        return load_erro_view != null && load_erro_view.getVisibility() == View.VISIBLE;
    }

    /**
     * 隐藏加载view
     */
    public void hiddenLoading() {
        if (load_erro_view != null) {
            if (loadingDrawable != null) {
                loadingDrawable.stop();
            }
            // Hides the whole container, which also hides any error panel inside it.
            load_erro_view.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏错误view
     */
    public void hiddenErrView() {
        // Requires both panels in the layout; the container's own visibility is left unchanged.
        loadNoDataError.setVisibility(View.GONE);
        load_nonet_erro.setVisibility(View.GONE);
    }

    /**
     * Selects overlay colours: DARK gives white text on black, LIGHT grey text on white.
     */
    public enum LoadErroType {
        //色调情况
        DARK, LIGHT
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(NeedLoginEvent event) {
        // The shared Flags.isInLoginPage guard lets only the first NeedLoginEvent open the login
        // view while the flag stays set, even when several fragments receive the same event.
        if (!Flags.getInstance().isInLoginPage) {
            Flags.getInstance().isInLoginPage = true;
            LoginUtil.showLoginView(mContext);
        }
    }

    /**
     * Checked once in onCreate; return true to keep this fragment off the EventBus.
     */
    protected boolean cancelRegisterEventBus() {
        return false;
    }

    /**
     * 针对异形屏，按系统预留顶部区域的高度设置顶部margin
     *
     * @param parentView 需要设置顶部marginTop 的视图
     * @param browDp     眉毛的高度
     */
    public void setNotchSupportTop(View parentView, int browDp) {
        // The view must be attached, since the parent's type decides which LayoutParams cast
        // applies; other parent types are left unchanged.
        if (parentView == null || parentView.getParent() == null) {
            return;
        }

        if (parentView.getParent() instanceof RelativeLayout) {
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) parentView.getLayoutParams();
            // Adjusts only on notched screens whose status bar is at least 25 dp. Example: status
            // bar 90 px, 25 dp as 75 px and browDp as 30 px give topMargin 90 - 75 + 30 = 45.
            if (NotchSupportUtils.getInstance().mHasNotch && Globals.SCREEN_STATUS_BAR_HEIGHT >= ScreenUtils.dp2px(25.0F)) {
                layoutParams.topMargin = Globals.SCREEN_STATUS_BAR_HEIGHT - ScreenUtils.dp2px(25.0F) + ScreenUtils.dp2px(browDp);
            }

        } else if (parentView.getParent() instanceof LinearLayout) {
            final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) parentView.getLayoutParams();
            if (NotchSupportUtils.getInstance().mHasNotch && Globals.SCREEN_STATUS_BAR_HEIGHT >= ScreenUtils.dp2px(25.0F)) {
                layoutParams.topMargin = Globals.SCREEN_STATUS_BAR_HEIGHT - ScreenUtils.dp2px(25.0F) + ScreenUtils.dp2px(browDp);
            }

        } else if (parentView.getParent() instanceof ConstraintLayout) {
            final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) parentView.getLayoutParams();
            if (NotchSupportUtils.getInstance().mHasNotch && Globals.SCREEN_STATUS_BAR_HEIGHT >= ScreenUtils.dp2px(25.0F)) {
                layoutParams.topMargin = Globals.SCREEN_STATUS_BAR_HEIGHT - ScreenUtils.dp2px(25.0F) + ScreenUtils.dp2px(browDp);
            }
        }
    }

    /**
     * 设置增加了异形屏之后的视图的高度
     *
     * @param parentView 要设置高度的视图
     * @param browDp     眉毛
     */
    public void setNotchSupportHeight(View parentView, int browDp) {
        if (parentView == null || parentView.getParent() == null) {
            return;
        }

        if (parentView.getParent() instanceof RelativeLayout) {
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) parentView.getLayoutParams();
            // Same condition and formula as setNotchSupportTop, but the result becomes the view's
            // height instead of its top margin.
            if (NotchSupportUtils.getInstance().mHasNotch && Globals.SCREEN_STATUS_BAR_HEIGHT >= ScreenUtils.dp2px(25.0F)) {
                layoutParams.height = Globals.SCREEN_STATUS_BAR_HEIGHT - ScreenUtils.dp2px(25.0F) + ScreenUtils.dp2px(browDp);
            }
        } else if (parentView.getParent() instanceof LinearLayout) {
            final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) parentView.getLayoutParams();
            if (NotchSupportUtils.getInstance().mHasNotch && Globals.SCREEN_STATUS_BAR_HEIGHT >= ScreenUtils.dp2px(25.0F)) {
                layoutParams.height = Globals.SCREEN_STATUS_BAR_HEIGHT - ScreenUtils.dp2px(25.0F) + ScreenUtils.dp2px(browDp);
            }
        } else if (parentView.getParent() instanceof ConstraintLayout) {
            final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) parentView.getLayoutParams();
            if (NotchSupportUtils.getInstance().mHasNotch && Globals.SCREEN_STATUS_BAR_HEIGHT >= ScreenUtils.dp2px(25.0F)) {
                layoutParams.height = Globals.SCREEN_STATUS_BAR_HEIGHT - ScreenUtils.dp2px(25.0F) + ScreenUtils.dp2px(browDp);
            }
        }
    }
}
