/*
 * Hosts the app's five-tab bottom navigation and coordinates startup work around it. Push intents
 * are routed by their pushId extra, and the same routing runs in onCreate and onNewIntent.
 * Location work starts in getData through getLocation: coordinates go into the Flags singleton,
 * are submitted for logged-in users and trigger one home refresh. A Handler ties this together,
 * with message 0 running the delayed update check and message 1 re-polling the last known location
 * every 4 s until a fix arrives. Login state decides which guide, gift or expiry dialogs appear,
 * and EventBus subscribers switch tabs, show badges and show one-time guide overlays.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity;
import com.garrovio.baogtuan.androidapp.base.BaseApplication;
import com.garrovio.baogtuan.androidapp.base.BaseRecyclerViewAdapter;
import com.garrovio.baogtuan.androidapp.config.Flags;
import com.garrovio.baogtuan.androidapp.config.Globals;
import com.garrovio.baogtuan.androidapp.event.ImageLocalUrlEvent;
import com.garrovio.baogtuan.androidapp.event.LoginEvent;
import com.garrovio.baogtuan.androidapp.event.MessageFragmentEvent;
import com.garrovio.baogtuan.androidapp.event.ShowGuideEvent;
import com.garrovio.baogtuan.androidapp.event.SplashFinishEvent;
import com.garrovio.baogtuan.androidapp.event.SwitchFragmentEvent;
import com.garrovio.baogtuan.androidapp.event.UnReadInfoEvent;
import com.garrovio.baogtuan.androidapp.model.bean.AppUpdateRsp;
import com.garrovio.baogtuan.androidapp.model.bean.CommodityBaseRsp;
import com.garrovio.baogtuan.androidapp.model.bean.ExpireInfoRsp;
import com.garrovio.baogtuan.androidapp.model.bean.NavigationBean;
import com.garrovio.baogtuan.androidapp.model.bean.NewUserGiftRspBean;
import com.garrovio.baogtuan.androidapp.model.bean.RegisterInfoListRsp;
import com.garrovio.baogtuan.androidapp.model.bean.TabEntity;
import com.garrovio.baogtuan.androidapp.net.HttpCallBack;
import com.garrovio.baogtuan.androidapp.net.HttpUtil;
import com.garrovio.baogtuan.androidapp.presenter.CommodityInfoPresenter;
import com.garrovio.baogtuan.androidapp.presenter.UserPresenter;
import com.garrovio.baogtuan.androidapp.ui.adapter.RegisterInfoAdapter;
import com.garrovio.baogtuan.androidapp.ui.fragment.GameFragment;
import com.garrovio.baogtuan.androidapp.ui.fragment.HomeFragment;
import com.garrovio.baogtuan.androidapp.ui.fragment.MineFragment;
import com.garrovio.baogtuan.androidapp.ui.fragment.MsgFragment;
import com.garrovio.baogtuan.androidapp.ui.fragment.WealFragment;
import com.garrovio.baogtuan.androidapp.util.ActivityManager;
import com.garrovio.baogtuan.androidapp.util.AppUtils;
import com.garrovio.baogtuan.androidapp.util.L;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.LocationUtil;
import com.garrovio.baogtuan.androidapp.util.LoginUtil;
import com.garrovio.baogtuan.androidapp.util.PermissionPageUtils;
import com.garrovio.baogtuan.androidapp.util.SPUtils;
import com.garrovio.baogtuan.androidapp.util.ScreenUtils;
import com.garrovio.baogtuan.androidapp.util.StartPageDataUtil;
import com.garrovio.baogtuan.androidapp.util.ThreadPoolUtil;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;
import com.garrovio.baogtuan.androidapp.util.obser.FragmentObserverManager;
import com.garrovio.baogtuan.androidapp.widget.dialog.MultipurposeDialog;
import com.garrovio.baogtuan.androidapp.widget.dialog.UpdateProgressDialog;
import com.garrovio.baogtuan.androidapp.widget.tab.HomeTabLayout;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jackwang.updateapk.UpdateApp;
import com.jackwang.updateapk.UpdateListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends BaseActivity, which gets its layout from getContentView and its log name from
 * getActivityName.
 */
public class MainActivity extends BaseActivity {
    public final String TAG = "LifeCycle_MainActivity";

    /**
     * Time of the last back press that showed the exit tip. Starting at 0 makes the first press
     * always show the tip, because the difference from the current time is far above 2000 ms.
     */
    private long firstTime = 0;
    private String[] titles;
    /**
     * These positions match the order in which initView adds fragments to the tab layout.
     * SwitchFragmentEvent(3) therefore selects the message tab.
     */
    private int tabPosRecommend = 0;
    private int tabPosGame = 1;
    private int tabPosWeal = 2;
    private int tabPosMsg = 3;
    private int tabPosMine = 4;
    private int TABCOUNT = 5;
    /**
     * Both icon lists run parallel to titles. initView reads entry i from each list for every
     * title, so each list must hold exactly as many drawables as there are titles.
     */
    private ArrayList<Drawable> mIconUnselectList = new ArrayList<>();
    private ArrayList<Drawable> mIconSelectList = new ArrayList<>();
    /**
     * Filled once in initView from titles and the two icon lists, then handed to the tab layout
     * together with the fragment list.
     */
    private volatile ArrayList<TabEntity> tabEntities = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    //主activity
    public static MainActivity mMainActivity;
    /**
     * Updated only by the tab-select listener set in initBottom.
     */
    public int currentTabPosition;

    private ArrayList<NavigationBean> navigations;

    @BindView(R.id.tablayout)
    HomeTabLayout tabLayout;

    @BindView(R.id.activity_main_guide_layout)
    RelativeLayout guideLayout;
    @BindView(R.id.activity_main_guide_balance)
    LinearLayout balanceLayout;
    @BindView(R.id.activity_main_guide_offline)
    LinearLayout offlineLayout;

    //主页Fragment
    HomeFragment homeFragment;
    //赛事Fragment
    GameFragment gameFragment;
    WealFragment wealFragment;
    MsgFragment msgFragment;
    MineFragment mineFragment;
    //无网络标识
    public boolean noNetClicked = false;


    private boolean isShowRefresh = false;

    // 是否是延时加载的
    private boolean isLazy = false;
    private boolean isDefaultLazy = false;

    /**
     * Replaced each time showLoginGuideDialog runs. The item-click listener reads its data through
     * this field, so clicks resolve against the most recently built list.
     */
    private RegisterInfoAdapter registerInfoAdapter;
    /**
     * Created on demand in initData, submitLocate and the LoginEvent handler. showExpireDialog
     * relies on one of these having run first.
     */
    private UserPresenter userPresenter;

    //---------------定位
    private static final int LOCATION_CODE = 10;
    /**
     * Null until a fix is read. The message-1 branch keeps rescheduling itself while this is null
     * and stops once it is set.
     */
    Location location;
    /**
     * Set only in getLocation after permission checks pass. The message-1 branch dereferences it,
     * and that message is only posted by the runnable created later in the same method.
     */
    LocationManager locationManager;
    /**
     * Enabled network provider when present, otherwise GPS. It stays unset if getLocation returned
     * early.
     */
    String provider;
    /**
     * Only writes Flags coordinates on each update. It neither submits them nor refreshes the home
     * tab.
     */
    LocationListener locationListener;
    /**
     * 时间轮询
     */
    Handler localHandler;
    /**
     * Sends message 1 to handler. localHandler posts it first after 100 ms, and the message-1
     * branch re-posts it every 4000 ms while no fix exists.
     */
    Runnable runnable;

    /**
     * Created during field initialisation with the no-argument constructor, so it is bound to the
     * main looper. Message 0 runs the update check and message 1 runs one location poll.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Reached about 500 ms after initData, from the background runnable posted there.
            if (msg.what == 0) {
                Map<String, String> map = new HashMap<>();
                map.put("type", "0");
                HttpUtil.getInstance().postHandler("intf/sys/update/get", map, AppUpdateRsp.class, new HttpCallBack() {
                    @Override
                    public void success(Object data) {
                        // Null data, connectFail and fail all end the check silently, with no
                        // dialog and no retry.
                        if (data == null) {
                            return;
                        }
                        AppUpdateRsp.AppVersionInfo updateInfo = ((AppUpdateRsp) data).getData();
                        // The server version must be non-empty and contain a dot before it is
                        // compared. A version string such as "3" is ignored entirely.
                        if (updateInfo != null && !TextUtils.isEmpty(updateInfo.getVersion()) && updateInfo.getVersion().contains(".")) {
                            //表示需要弹框更新
                            if (AppUtils.compareVersion(AppUtils.getAppVersionName(), updateInfo.getVersion()) < 0) {
                                // Built only when compareVersion(installed, server) is negative.
                                // Equal or newer installed versions show nothing.
                                MultipurposeDialog dialog = new MultipurposeDialog.Builder()
                                        .setLayoutView(R.layout.dialog_app_update_layout)
                                        .setButton1Id(R.id.dialog_button1_id, "暂不更新")
                                        .setButton2Id(R.id.dialog_button2_id, "更新")
                                        .setDialogContent(R.id.dialog_update_content_id, updateInfo.getContent())
                                        .setActivity(MainActivity.this)
                                        .build();
                                // Back presses and outside touches cannot close it, so one of the
                                // two buttons has to be chosen.
                                dialog.setCancelable(false);
                                dialog.setCanceledOnTouchOutside(false);
                                // Index 2 is the second button, "更新", which starts the download.
                                // Any other index dismisses the dialog.
                                dialog.setmClickListener(index -> {
                                    if (index == 2) {
                                        String loadUrl = updateInfo.getUrl();
                                        // Kept in a field so the UpdateListener callbacks below
                                        // can drive it.
                                        updateProgressDialog = new UpdateProgressDialog(MainActivity.this);

                                        // Downloading happens inside UpdateApp with auto-install
                                        // turned on. start swaps the choice dialog for the
                                        // progress dialog, and progress writes the percentage into
                                        // both the label and the seek bar, so 45 becomes "45%" and
                                        // seek position 45.
                                        UpdateApp.getInstance().setAutoInatall(true).setUpdateListener(new UpdateListener() {
                                            @Override
                                            public void start() {
                                                dialog.dismiss();
                                                updateProgressDialog.show();
                                            }

                                            @Override
                                            public void progress(int progress) {
                                                updateProgressDialog.progressText.setText(progress + "%");
                                                updateProgressDialog.seekBar.setProgress(progress);
                                            }

                                            @Override
                                            public void downFinish() {
                                                updateProgressDialog.dismiss();
                                            }

                                            @Override
                                            public void downFail(Throwable error) {
                                                // A failed download closes the progress dialog and
                                                // shows a short toast, and nothing retries the
                                                // download.
                                                updateProgressDialog.dismiss();
                                                ToastUtils.showShortSafe("下载失败");
                                            }
                                        }).downloadApp(MainActivity.this, loadUrl, R.mipmap.ic_launcher_round, R.mipmap.ic_launcher);
                                    } else {
                                        dialog.dismiss();
                                    }
                                });
                                // show() runs before the button is looked up, so getTargetView is
                                // called on a displayed dialog.
                                dialog.show();

                                //强制更新时隐藏取消按钮
                                if (updateInfo.getMust() == 1) {
                                    // With must == 1 only the update button remains, and since the
                                    // dialog is not cancelable the user cannot leave it except by
                                    // updating.
                                    dialog.getTargetView(R.id.dialog_button1_id).setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    @Override
                    public void connectFail(String error) {

                    }

                    @Override
                    public void fail(String msg, String code) {

                    }
                });
            } else if (msg.what == 1) {
                // An existing fix means polling is no longer needed, so the pending runnable is
                // simply removed.
                if (location == null) {
                    // Permission is checked again on every poll. If it is missing, a request goes
                    // out and the poll stops without rescheduling, and a later grant restarts
                    // everything through onRequestPermissionsResult.
                    if (Build.VERSION.SDK_INT >= 23 && (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_CODE);
                        return;
                    }
                    // On a hit the listener is removed, and the coordinates are stored in Flags as
                    // Double.toString strings, for example 116.4 becomes "116.4". They are then
                    // submitted, and the home tab refreshes once.
                    location = locationManager.getLastKnownLocation(provider);
                    if (location != null) {
                        locationManager.removeUpdates(locationListener);// 移除监听器
                        //获取经度
                        double j = location.getLongitude();
                        Flags.getInstance().longitude = Double.toString(j);
                        //获取纬度
                        double w = location.getLatitude();
                        Flags.getInstance().latitude = Double.toString(w);
                        //获取海拔
                        double a = location.getAltitude();

                        // submitLocate posts only for logged-in users, so anonymous sessions only
                        // keep the coordinates in Flags.
                        submitLocate(Flags.getInstance().longitude, Flags.getInstance().latitude);
                        //定位成功之后刷新首页
                        if (homeFragment != null && !homeFragment.hasRequestData()) {
                            // The request flag is set before onRefresh, and
                            // homeFragment.hasRequestData() keeps this refresh from repeating once
                            // the home tab has data.
                            homeFragment.setRequestFlag(true);
                            homeFragment.onRefresh();
                        }
                        localHandler.removeCallbacks(runnable);
                    } else {
                        // A miss schedules another poll 4 s later. The loop runs until a fix
                        // arrives, permission is missing, or onDestroy removes the callback.
                        localHandler.postDelayed(runnable, 4000);
                    }
                } else {
                    localHandler.removeCallbacks(runnable);
                }
            }
        }
    };

    /**
     * Assigned only when the user accepts an update, and read by the download listener callbacks.
     */
    UpdateProgressDialog updateProgressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // These Flags are written before super.onCreate, so anything that runs inside the base
        // class already sees the home activity as present.
        Flags.getInstance().isHomeActivityExist = true;
        // A true "isLazy" extra makes initData stop after the two singletons and makes initView
        // return before building tabs. tabLayout and the fragments then stay unset.
        isLazy = getIntent().getBooleanExtra("isLazy", false);
        isDefaultLazy = getIntent().getBooleanExtra("isLazy", false);
        L.e("brand_", Build.BRAND);
        Flags.getInstance().mHasIntentHomeActivity = true;
        // Fills titles and both icon lists before super.onCreate, since initView reads them by
        // index.
        initAppType();
        super.onCreate(savedInstanceState);

        Intent intent1 = getIntent();
        // Routing by pushId: "11" opens question detail, "14" order detail and "16" competition
        // detail, each only when paramsId is non-empty. "17" returns to the message tab, and any
        // other value goes to StartPageDataUtil.
        if (intent1 != null && intent1.hasExtra("pushId")) {
            if (intent1.getStringExtra("pushId").equals("11")) {
                if (intent1.hasExtra("paramsId") && !TextUtils.isEmpty(intent1.getStringExtra("paramsId"))) {
                    // paramsId is forwarded under the key that each target screen reads: helperId,
                    // ORDER_ID or MATCH_ID.
                    Intent intent = new Intent(this, QuestionDetailActivity.class);
                    intent.putExtra("helperId", intent1.getStringExtra("paramsId"));
                    startActivity(intent);
                }
            } else if (intent1.getStringExtra("pushId").equals("14")) {
                if (intent1.hasExtra("paramsId") && !TextUtils.isEmpty(intent1.getStringExtra("paramsId"))) {
                    Intent intent = new Intent(this, OrderDetailActivity.class);
                    intent.putExtra("ORDER_ID", intent1.getStringExtra("paramsId"));
                    startActivity(intent);
                }
            } else if (intent1.getStringExtra("pushId").equals("16")) {
                //赛事ID
                if (intent1.hasExtra("paramsId") && !TextUtils.isEmpty(intent1.getStringExtra("paramsId"))) {
                    Intent intent = new Intent(this, CompetitionDetailActivity.class);
                    intent.putExtra("MATCH_ID", intent1.getStringExtra("paramsId"));
                    startActivity(intent);
                }
            } else if (intent1.getStringExtra("pushId").equals("17")) {
                // Finishes every stored activity whose local class name differs from
                // ui.activity.MainActivity, leaving this activity on top.
                for (int i = 0; i < BaseApplication.getInstance().store.size(); i++) {
                    if (!BaseApplication.getInstance().store.get(i).getLocalClassName().equals("ui.activity.MainActivity")) {
                        //关闭除主页面以外已储存的Activity，回到主页面
                        BaseApplication.getInstance().store.get(i).finish();//关闭Activity
                    }
                }
                //跳转到消息页面
                EventBus.getDefault().post(new SwitchFragmentEvent(3));
                // Posted sticky, so an EventBus subscriber that registers after this point still
                // receives the last MessageFragmentEvent.
                EventBus.getDefault().postSticky(new MessageFragmentEvent(2));
            } else {
                // Every pushId not matched above is passed unchanged to
                // StartPageDataUtil.jumpToPage.
                StartPageDataUtil.jumpToPage(intent1.getStringExtra("pushId"));
            }
        }

        // SplashFinishEvent is posted last, after any push navigation has already been started.
        mMainActivity = this;
        EventBus.getDefault().post(new SplashFinishEvent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Repeats the onCreate routing for an instance that is already running. Here
        // MessageFragmentEvent is posted without sticky, so only subscribers registered at that
        // moment get it.
        super.onNewIntent(intent);
        if (intent != null && intent.hasExtra("pushId")) {
            if (intent.getStringExtra("pushId").equals("11")) {
                if (intent.hasExtra("paramsId") && !TextUtils.isEmpty(intent.getStringExtra("paramsId"))) {
                    Intent intent1 = new Intent(this, QuestionDetailActivity.class);
                    intent1.putExtra("helperId", intent.getStringExtra("paramsId"));
                    startActivity(intent1);
                }
            } else if (intent.getStringExtra("pushId").equals("14")) {
                if (intent.hasExtra("paramsId") && !TextUtils.isEmpty(intent.getStringExtra("paramsId"))) {
                    Intent intent1 = new Intent(this, OrderDetailActivity.class);
                    intent1.putExtra("ORDER_ID", intent.getStringExtra("paramsId"));
                    startActivity(intent1);
                }
            } else if (intent.getStringExtra("pushId").equals("16")) {
                if (intent.hasExtra("paramsId") && !TextUtils.isEmpty(intent.getStringExtra("paramsId"))) {
                    Intent intent1 = new Intent(this, CompetitionDetailActivity.class);
                    intent1.putExtra("MATCH_ID", intent.getStringExtra("paramsId"));
                    startActivity(intent1);
                }
            } else if (intent.getStringExtra("pushId").equals("17")) {
                for (int i = 0; i < BaseApplication.getInstance().store.size(); i++) {
                    if (!BaseApplication.getInstance().store.get(i).getLocalClassName().equals("ui.activity.MainActivity")) {
                        //关闭除主页面以外已储存的Activity，回到主页面
                        BaseApplication.getInstance().store.get(i).finish();//关闭Activity
                    }
                }
                //跳转到消息页面
                EventBus.getDefault().post(new SwitchFragmentEvent(3));
                EventBus.getDefault().post(new MessageFragmentEvent(2));
            } else {
                StartPageDataUtil.jumpToPage(intent.getStringExtra("pushId"));

            }
        }
    }

    /**
     * Titles and icons are listed in tab-position order: home, game, weal, msg, mine. Both lists
     * are cleared first so that a repeated call does not grow them past the title count.
     */
    private void initAppType() {
        titles = new String[]{"首页", "赛事", "福利", "消息", "我的"};
        mIconUnselectList.clear();
        mIconUnselectList.add(getResources().getDrawable(R.mipmap.icon_home_unselected));
        mIconUnselectList.add(getResources().getDrawable(R.mipmap.icon_game_unselected));
        mIconUnselectList.add(getResources().getDrawable(R.mipmap.icon_weal_unselected));
        mIconUnselectList.add(getResources().getDrawable(R.mipmap.icon_msg_unselected));
        mIconUnselectList.add(getResources().getDrawable(R.mipmap.icon_mine_unselected));
        mIconSelectList.clear();
        mIconSelectList.add(getResources().getDrawable(R.mipmap.icon_home_selected));
        mIconSelectList.add(getResources().getDrawable(R.mipmap.icon_game_selected));
        mIconSelectList.add(getResources().getDrawable(R.mipmap.icon_weal_selected));
        mIconSelectList.add(getResources().getDrawable(R.mipmap.icon_msg_selected));
        mIconSelectList.add(getResources().getDrawable(R.mipmap.icon_mine_selected));
    }

    /**
     * Runs the first-launch work: dialogs chosen by login state, then the update check.
     */
    @Override
    public void initData() {
        //初始化定位工具和Fragment观察者
        LocationUtil.getInstance(this);
        // LocationUtil and FragmentObserverManager are created even in lazy mode, before the early
        // return.
        FragmentObserverManager.getInstance();


        // Lazy mode skips the dialogs and the update check.
        if (isLazy) return;

        if (userPresenter == null) {
            userPresenter = new UserPresenter();
        }

        // Logged-out users see the new-user gift dialog only when the response carries a non-empty
        // image URL. Logged-in users see the register-info guide when its list is non-empty, and
        // otherwise the expiry check.
        if (!AppUtils.isLogin()) {
            userPresenter.getNewUserGift(new UserPresenter.NewUserGiftCallback() {
                @Override
                public void getNewUserGift(NewUserGiftRspBean newUserGiftRspBean) {
                    if (newUserGiftRspBean != null && !TextUtils.isEmpty(newUserGiftRspBean.getImg())) {
                        showUnLoginGuideDialog(newUserGiftRspBean);
                    }
                }
            });
        } else {
            userPresenter.getRegisterInfo("", new UserPresenter.RegisterInfoCallback() {
                @Override
                public void getRegisterInfo(RegisterInfoListRsp.RegisterInfoBean registerInfoBean) {
                    if (registerInfoBean != null && registerInfoBean.getList() != null && registerInfoBean.getList().size() > 0) {
                        showLoginGuideDialog(registerInfoBean);
                    } else {
                        showExpireDialog();
                    }
                }
            });

        }
        // The sleep happens on a pool thread so the main thread is not blocked. Message 0 then
        // runs the update check on the main looper, and an interruption skips the check entirely.
        ThreadPoolUtil.getInstance().add(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                    handler.sendEmptyMessage(0);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Only in multi-window mode on API 24 and above is Globals.SCREEN_WIDTH replaced, converted
     * from the new width in dp to px. Other configuration changes leave it as it was.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (Build.VERSION.SDK_INT >= 24) {
            if (this.isInMultiWindowMode()) {
                Globals.SCREEN_WIDTH = ScreenUtils.dp2px(newConfig.screenWidthDp);
            }
        }
    }


    /**
     * Builds the five tabs. The fragment order set here fixes the tab positions that the tabPos
     * fields and the switch event rely on.
     */
    @Override
    public void initView() {
        // In lazy mode no tabs or fragments exist, so the tab listeners and the guide overlay
        // click are never installed either.
        if (isLazy) {
            return;
        }
        // Looked up directly here, so the field holds the view whether or not binding has already
        // filled it.
        tabLayout = findViewById(R.id.tablayout);
        for (int i = 0; i < titles.length; i++) {
            // Pairs each title with the selected and unselected icon at the same index.
            tabEntities.add(new TabEntity(titles[i], mIconSelectList.get(i), mIconUnselectList.get(i)));
        }
        homeFragment = new HomeFragment();
        gameFragment = new GameFragment();
        wealFragment = new WealFragment();
        msgFragment = new MsgFragment();
        mineFragment = new MineFragment();
        fragments.add(homeFragment);
        fragments.add(gameFragment);
        fragments.add(wealFragment);
        fragments.add(msgFragment);
        fragments.add(mineFragment);

        // The tab layout receives this activity and R.id.framelayout as the container to place the
        // fragment list into.
        tabLayout.setTabData(tabEntities, this, R.id.framelayout, fragments);

        for (int i = 0; i < titles.length; i++) {
            // The size is given in COMPLEX_UNIT_PX after converting 10 dp, so labels keep a 10 dp
            // size on every density.
            tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dp2px(10.0f));
        }
        // Must run after tabLayout is set, because initBottom installs listeners on it and on
        // guideLayout.
        initBottom();
    }

    @Override
    public void getData() {
        // The package queries run on the thread pool, and their results land in Flags for other
        // screens to read.
        ThreadPoolUtil.getInstance().add(new Runnable() {
            @Override
            public void run() {
                Flags.getInstance().isWXInstalled = isWXInstalled();
                Flags.getInstance().isInstallAiPay = isAiPayInstalled();
            }
        });

        // Starts location on the calling thread, which requests permission first if needed.
        getLocation();
    }

    @Override
    public void onBackPressed() {
        // Pressing back twice within 2 s exits. A first press at 10000 ms with firstTime 0 shows
        // the tip and stores 10000, a second press at 11500 ms exits, and a press at 12100 ms
        // instead shows the tip again.
        long secondTime = System.currentTimeMillis();
        if ((secondTime - firstTime) > 2 * 1000) {
            ToastUtils.showShort(getResources().getString(R.string.exit_tip));
            firstTime = secondTime;
        } else {
            ActivityManager.getInstance().exitApp();
        }
    }

    @Override
    protected void onDestroy() {
        // Both checks are null-guarded because getLocation can return before creating the handler,
        // runnable or listener.
        if (localHandler != null && runnable != null) {
            localHandler.removeCallbacks(runnable);
        }
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }

    /**
     * 设置底部Tab和引导层的点击事件
     */
    private void initBottom() {
        // The listener calls onResume on the weal, msg and mine fragments by hand each time their
        // tab is selected, so they reload on every visit. The home and game tabs get no call, and
        // reselecting a tab does nothing.
        tabLayout.setClickable(true);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == tabPosWeal) {
                    if (wealFragment != null)
                        wealFragment.onResume();
                } else if (position == tabPosMsg) {
                    if (msgFragment != null)
                        msgFragment.onResume();
                } else if (position == tabPosMine) {
                    if (mineFragment != null)
                        mineFragment.onResume();
                }
                currentTabPosition = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // The overlay made visible by showGuideEvent is hidden by any tap on it.
        guideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideLayout.setVisibility(View.GONE);
            }
        });
    }

    //检查支付宝是否安装
    private boolean isAiPayInstalled() {
        // Returns true when some installed activity resolves a VIEW intent for the alipays scheme.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(getPackageManager());
        return componentName != null;
    }

    //检查手机上是否安装了微信
    private boolean isWXInstalled() {
        // Asks the WeChat SDK first and falls back to a package-name lookup when the SDK reports
        // no install.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        if (api.isWXAppInstalled()) {
            return true;
        }
        return AppUtils.isApkInstalled("com.tencent.mm");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK and non-null data is handled. The picked image URI is
        // resolved to a file path through MediaStore's DATA column and posted as an
        // ImageLocalUrlEvent.
        if (requestCode == 1 && data != null) {
            if (resultCode == RESULT_OK) {
                Uri uri = data.getData();
                String path;

                String[] filePathColumns = {MediaStore.Images.Media.DATA};
                //根据URI查询文件路径
                Cursor c = getContentResolver().query(uri, filePathColumns, null, null, null);
                // A null cursor or an empty result returns without posting. The empty cursor is
                // closed before returning.
                if (c == null) {
                    return;
                }
                if (!c.moveToFirst()) {
                    c.close();
                    return;
                }

                int columnIndex = c.getColumnIndex(filePathColumns[0]);
                //转换为路径
                path = c.getString(columnIndex);

                L.e("PickPicture", path);
                EventBus.getDefault().post(new ImageLocalUrlEvent(path));
                c.close();
            }
        }
    }

    /**
     * 手动获取权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only grantResults[0] is checked, which is fine location because it is listed first in
        // both requests. A grant reruns getLocation, and a denial leaves location off.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getLocation();
            }
        }
    }

    /**
     * Ensures permission, picks a provider, reads any last known fix at once, then starts 1 s
     * listener updates plus the 4 s last-known polling through handler message 1.
     */
    public void getLocation() {
        if (Build.VERSION.SDK_INT >= 23 && (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_CODE);
            return;
        }
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_MEDIUM);//中等精度
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW); //低功耗
        // getProviders(true) returns only enabled providers, so a disabled network provider falls
        // through to GPS.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        List<String> listProvider = locationManager.getProviders(true);

        // Network is preferred over GPS. With neither enabled the method returns before creating
        // the listener or the polling runnable, and the coordinates in Flags stay unchanged.
        if (listProvider.contains(LocationManager.NETWORK_PROVIDER)) {
            //是否为网络位置控制器
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (listProvider.contains(LocationManager.GPS_PROVIDER)) {
            //是否为GPS位置控制器
            provider = LocationManager.GPS_PROVIDER;
        } else {
            return;
        }

        // Created anew on each call, and it replaces the previous listener reference.
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                //获取经度
                double j = location.getLongitude();
                Flags.getInstance().longitude = Double.toString(j);
                //获取纬度
                double w = location.getLatitude();
                Flags.getInstance().latitude = Double.toString(w);
                //获取海拔
                double a = location.getAltitude();
            }

            @Override
            public void onStatusChanged(String s, int i, Bundle bundle) {

            }

            @Override
            public void onProviderEnabled(String s) {

            }

            @Override
            public void onProviderDisabled(String s) {

            }
        };


        // Stored in the field that the poll branch checks. When a fix is found here, the first
        // poll sees it and only cancels itself, and the listener stays registered until onDestroy.
        location = locationManager.getLastKnownLocation(provider);
        if (location != null) {
            //获取经度
            double j = location.getLongitude();
            Flags.getInstance().longitude = Double.toString(j);
            //获取纬度
            double w = location.getLatitude();
            Flags.getInstance().latitude = Double.toString(w);

            //获取海拔
            double a = location.getAltitude();

            submitLocate(Flags.getInstance().longitude, Flags.getInstance().latitude);
            //定位成功之后刷新首页
            if (homeFragment != null && !homeFragment.hasRequestData()) {
                homeFragment.setRequestFlag(true);
                homeFragment.onRefresh();
            }
        }
        // 每秒更新一次位置
        locationManager.requestLocationUpdates(provider, 1000, 0, locationListener);
        // A new Handler on the main thread runs the runnable, first after 100 ms, and the runnable
        // only forwards message 1 so the poll logic stays in handler.
        localHandler = new Handler();
        //定时获取
        runnable = new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        };
        //延迟0.1s获取
        localHandler.postDelayed(runnable, 100);
    }

    /**
     * 提交位置
     */
    final void submitLocate(String longitude, String latitude) {
        // Coordinates are posted only for logged-in users. The presenter is created if no earlier
        // path made it.
        if (AppUtils.isLogin()) {
            if (userPresenter == null) {
                userPresenter = new UserPresenter();
            }
            userPresenter.submitLocate(longitude, latitude);
        }
    }


    /**
     * Forwards the event's tab index and text to the tab layout's message display. This assumes
     * initView has built the tabs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(UnReadInfoEvent event) {
        tabLayout.showMsg(event.getIndex(), event.getInfoMsg());
    }

    /**
     * A null tabLayout means lazy mode, and the switch is then ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchFragmentEvent(SwitchFragmentEvent event) {
        // Asking for tab 3 while logged out opens the login view instead and leaves the current
        // tab selected.
        if (tabLayout != null) {
            //如果点击的是消息 & 未登录，那么跳转到登录页面
            if (event.index == 3 && !AppUtils.isLogin()) {
                LoginUtil.showLoginView(this);
                return;
            }
            tabLayout.setCurrentTab(event.index);
        }
    }

    /**
     * Each overlay is shown at most once per install. Its shared-preference flag is written as
     * soon as it is displayed, index 3 shows the offline panel, index 1 shows the balance panel,
     * and other indexes do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGuideEvent(ShowGuideEvent event) {
        if (event == null) return;
        //离线缓存的指示图是否已显示
        boolean isShownOffline = (boolean) SPUtils.getShareBoolean("offline_show_flag", false);
        //余额的指示图是否已显示
        boolean isShowBalanceFlag = (boolean) SPUtils.getShareBoolean("balance_show_flag", false);

        // Only one panel is made visible while the other is hidden, so the shared guide layout
        // never shows both at once.
        if (!isShownOffline && event.index == 3) {
            guideLayout.setVisibility(View.VISIBLE);
            offlineLayout.setVisibility(View.VISIBLE);
            balanceLayout.setVisibility(View.GONE);
            SPUtils.putShareValue("offline_show_flag", true);
        }

        if (!isShowBalanceFlag && event.index == 1) {
            guideLayout.setVisibility(View.VISIBLE);
            offlineLayout.setVisibility(View.GONE);
            balanceLayout.setVisibility(View.VISIBLE);
            SPUtils.putShareValue("balance_show_flag", true);
        }
    }


    /**
     * The second button, "去开启", opens the permission settings page. Every click, including cancel,
     * dismisses the dialog.
     */
    private void showSettingsDialog() {
        MultipurposeDialog dialog = new MultipurposeDialog.Builder()
                .setLayoutView(R.layout.dialog_goto_settings_layout)
                .setButton1Id(R.id.dialog_button1_id, "取消")
                .setButton2Id(R.id.dialog_button2_id, "去开启")
                .setCloseDialogId(R.id.dialog_close)
                .setActivity(MainActivity.this)
                .build();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setmClickListener(index -> {
            if (index == 2) {
                //跳转到设置界面
                PermissionPageUtils permissionPageUtils = new PermissionPageUtils(MainActivity.this);
                permissionPageUtils.jumpPermissionPage();
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Acts only when the user is logged in after the event. It refreshes the home tab and then
     * repeats the register-info or expiry choice made in initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(LoginEvent event) {
        if (AppUtils.isLogin()) {
            if (homeFragment != null)
                homeFragment.onRefresh();

            if (userPresenter == null) {
                userPresenter = new UserPresenter();
            }
            userPresenter.getRegisterInfo("", new UserPresenter.RegisterInfoCallback() {
                @Override
                public void getRegisterInfo(RegisterInfoListRsp.RegisterInfoBean registerInfoBean) {
                    if (registerInfoBean != null && registerInfoBean.getList() != null && registerInfoBean.getList().size() > 0) {
                        showLoginGuideDialog(registerInfoBean);
                    } else {
                        showExpireDialog();
                    }
                }
            });
        }
    }

    /**
     * The close id and the get button both dismiss. The get button first opens login if the user
     * is still logged out.
     */
    private void showUnLoginGuideDialog(NewUserGiftRspBean bean) {
        MultipurposeDialog commonTipDialog = new MultipurposeDialog.Builder()
                .setLayoutView(R.layout.dialog_vip_gift)
                .setCloseDialogId(R.id.dialog_close)
                .setActivity(this)
                .build();
        commonTipDialog.setCancelable(false);
        commonTipDialog.setCanceledOnTouchOutside(false);
        commonTipDialog.setmClickListener(index -> commonTipDialog.dismiss());
        commonTipDialog.show();
        // The gift image is loaded into the get button itself. When the layout lacks the view,
        // neither the click handler nor the image is applied.
        ImageView imageView = (ImageView) commonTipDialog.getTargetView(R.id.btn_get);
        if (imageView != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!AppUtils.isLogin()) {
                        LoginUtil.showLoginView(MainActivity.this);
                    }
                    commonTipDialog.dismiss();
                }
            });

            if (!TextUtils.isEmpty(bean.getImg())) {
                Glide.with(this).load(bean.getImg()).into(imageView);
            }
        }
    }

    /**
     * 登录了以后的弹框提示
     */
    private void showLoginGuideDialog(RegisterInfoListRsp.RegisterInfoBean bean) {
        // The first button is the go-network-fee view with an empty label.
        MultipurposeDialog commonTipDialog = new MultipurposeDialog.Builder()
                .setLayoutView(R.layout.dialog_new_user_gift)
                .setCloseDialogId(R.id.dialog_close)
                .setButton1Id(R.id.dialog_go_network_fee, "")
                .setActivity(this)
                .build();
        commonTipDialog.setCancelable(false);
        commonTipDialog.setCanceledOnTouchOutside(false);
        // Index 1 opens BuyInternetFeeActivity. Any other click, such as close, chains straight
        // into the expiry check, and the dialog is dismissed in both cases.
        commonTipDialog.setmClickListener((index) -> {
            if (index == 1) {
                startActivity(new Intent(MainActivity.this, BuyInternetFeeActivity.class));
            } else {
                showExpireDialog();
            }
            commonTipDialog.dismiss();
        });
        commonTipDialog.show();

        //设置recyclerView
        RecyclerView mRecyclerView = (RecyclerView) commonTipDialog.getTargetView(R.id.dialog_register_recyclerView);

        // The RecyclerView is taken from the dialog after show(), so the list is filled while the
        // dialog is already on screen.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        registerInfoAdapter = new RegisterInfoAdapter(this);
        mRecyclerView.setAdapter(registerInfoAdapter);
        // 设置固定大小
        mRecyclerView.setHasFixedSize(true);
        //列表点击事件
        registerInfoAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A non-empty relateId loads commodity details behind a loading indicator and
                // opens CreateOrderActivity, and a null result opens nothing. Otherwise gaintype
                // "1" opens the network-fee purchase and any other value the meal selection.
                RegisterInfoListRsp.RegisterInfoBeanSubBean bean1 = (RegisterInfoListRsp.RegisterInfoBeanSubBean) registerInfoAdapter.getAllData().get(position);
                if (bean1.getRelateId() != null && !bean1.getRelateId().equals("")) {
                    //加载商品详情
                    LoadingUtil.getInstance().showLoading("加载中...");
                    CommodityInfoPresenter pay = new CommodityInfoPresenter();
                    pay.getCommodityBaseInfo(bean1.getRelateId(), new CommodityInfoPresenter.CommodityBaseInfoCallback() {
                        @Override
                        public void getCommodityBaseInfo(CommodityBaseRsp commodityBaseInfo) {
                            if (commodityBaseInfo == null) return;
                            Intent intent = new Intent(MainActivity.this, CreateOrderActivity.class);
                            intent.putExtra("orderInfo", commodityBaseInfo);
                            startActivity(intent);
                        }
                    });
                } else {
                    if (bean1.getGaintype().equals("1")) {
                        //买网费
                        Intent it = new Intent(MainActivity.this, BuyInternetFeeActivity.class);
                        startActivity(it);
                    } else {
                        //买套餐
                        startActivity(new Intent(MainActivity.this, MealSelectActivity.class));
                    }
                }
                // The dialog closes right after the click is handled, without waiting for the
                // commodity request to return.
                commonTipDialog.dismiss();
            }
        });
        // Cleared first so that the list shows exactly the current response's entries.
        registerInfoAdapter.clear();
        registerInfoAdapter.addAll(bean.getList());
    }

    /**
     * 过期提醒 网费
     */
    private void showExpireDialog() {
        // Needs userPresenter to be non-null. Every caller reaches this after initData or the
        // LoginEvent handler has created it.
        userPresenter.getExpireInfo(new UserPresenter.ExpireInfoCallback() {
            @Override
            public void getExpireInfoBean(ExpireInfoRsp.ExpireInfoBean bean1) {
                // Shown only when a coupon id is present. The expiry line joins the day count with
                // a suffix, so 3 becomes "3天后过期".
                if (bean1 != null && !TextUtils.isEmpty(bean1.getCoupon_id())) {
                    MultipurposeDialog dialog = new MultipurposeDialog.Builder()
                            .setLayoutView(R.layout.dialog_expire_soon_info)
                            .setButton1Id(R.id.btn_go, "")
                            .setDialogContent(R.id.tv_title, bean1.getCoupon_name())
                            .setDialogContent2(R.id.tv_sub_title, bean1.getDes())
                            .setDialogContent3(R.id.tv_expire, bean1.getExpiry_days() + "天后过期")
                            .setCloseDialogId(R.id.dialog_close)
                            .setActivity(MainActivity.this)
                            .build();
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    // Index 1 is btn_go, routed like a guide-list item by relate_id and then
                    // gain_type. The close button only dismisses.
                    dialog.setmClickListener(index -> {
                        if (index == 1) {
                            if (bean1.getRelate_id() != null && !bean1.getRelate_id().equals("")) {
                                //加载商品详情
                                LoadingUtil.getInstance().showLoading("加载中...");
                                CommodityInfoPresenter pay = new CommodityInfoPresenter();
                                pay.getCommodityBaseInfo(bean1.getRelate_id(), new CommodityInfoPresenter.CommodityBaseInfoCallback() {
                                    @Override
                                    public void getCommodityBaseInfo(CommodityBaseRsp commodityBaseInfo) {
                                        if (commodityBaseInfo == null) return;
                                        Intent intent = new Intent(MainActivity.this, CreateOrderActivity.class);
                                        intent.putExtra("orderInfo", commodityBaseInfo);
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                if (bean1.getGain_type().equals("1")) {
                                    //买网费
                                    Intent it = new Intent(MainActivity.this, BuyInternetFeeActivity.class);
                                    startActivity(it);
                                } else {
                                    //买套餐
                                    startActivity(new Intent(MainActivity.this, MealSelectActivity.class));
                                }
                            }
                        }
                        dialog.dismiss();
                    });
                    dialog.show();

                }
            }
        });
    }

    @Override
    public String getActivityName() {
        // Returns TAG.
        return TAG;
    }

    @Override
    public int getContentView() {
        // Layout id that BaseActivity inflates for this screen. It must contain the tab layout,
        // frame container and guide views bound above.
        return R.layout.activity_main;
    }
}
