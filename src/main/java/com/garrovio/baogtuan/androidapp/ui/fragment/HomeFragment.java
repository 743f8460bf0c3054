/*
 * Builds the home screen from one location-based request, then routes taps on it to stores,
 * orders, tasks, web pages and online-session dialogs. HomePresenter is asked for home data at the
 * coordinates held in Flags, and it calls back one IHomeView method per section: banner,
 * function-tile tags, nearest shop, top product, recommended grid, new-user items and limited-time
 * items. Fields shared across these callbacks carry state between them: requestFlag keeps a second
 * load from starting while one is running, homeShop gates every store-bound action through
 * checkLocal, and limiterBeanList feeds a once-a-second countdown. The countdown runs as a
 * CountDownTimer whose ticks are posted to a Handler that redraws both timers, and when the timer
 * runs out it starts a new load. Click handlers check for fast repeat taps, login and location
 * before they fetch commodity details and open the order screen or show a dialog.
 */
package com.garrovio.baogtuan.androidapp.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseFragment;
import com.garrovio.baogtuan.androidapp.config.Flags;
import com.garrovio.baogtuan.androidapp.event.LocalSuccessEvent;
import com.garrovio.baogtuan.androidapp.event.SelectStoreEvent;
import com.garrovio.baogtuan.androidapp.event.ShowGuideEvent;
import com.garrovio.baogtuan.androidapp.event.SwitchFragmentEvent;
import com.garrovio.baogtuan.androidapp.event.TaskCenterRefreshEvent;
import com.garrovio.baogtuan.androidapp.model.bean.AuthCodeLoginRsp;
import com.garrovio.baogtuan.androidapp.model.bean.BalanceDialogRspBean;
import com.garrovio.baogtuan.androidapp.model.bean.CommodityBaseRsp;
import com.garrovio.baogtuan.androidapp.model.bean.HomeRspBean;
import com.garrovio.baogtuan.androidapp.model.bean.OnlineInfoRspBean;
import com.garrovio.baogtuan.androidapp.model.bean.OnlineRewardRspBean;
import com.garrovio.baogtuan.androidapp.model.bean.TaskDetailRspBean;
import com.garrovio.baogtuan.androidapp.model.iview.IHomeView;
import com.garrovio.baogtuan.androidapp.model.listener.HomeProductAddCartListener;
import com.garrovio.baogtuan.androidapp.presenter.CommodityInfoPresenter;
import com.garrovio.baogtuan.androidapp.presenter.HomePresenter;
import com.garrovio.baogtuan.androidapp.presenter.TaskPresenter;
import com.garrovio.baogtuan.androidapp.presenter.UserPresenter;
import com.garrovio.baogtuan.androidapp.ui.activity.BuyInternetFeeActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.CreateOrderActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.MainActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.MealSelectActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.MoreStoreActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.RechargeActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.TaskCenterActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.WebViewActivity;
import com.garrovio.baogtuan.androidapp.ui.adapter.HomeProductAdapter;
import com.garrovio.baogtuan.androidapp.util.AppUtils;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.LoginUtil;
import com.garrovio.baogtuan.androidapp.util.SPUtils;
import com.garrovio.baogtuan.androidapp.util.StartPageDataUtil;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;
import com.garrovio.baogtuan.androidapp.util.Utils;
import com.garrovio.baogtuan.androidapp.widget.ViewPagerSwipeRefreshLayout;
import com.garrovio.baogtuan.androidapp.widget.banner.Banner;
import com.garrovio.baogtuan.androidapp.widget.banner.ImageLoader;
import com.garrovio.baogtuan.androidapp.widget.dialog.BalanceDialog;
import com.garrovio.baogtuan.androidapp.widget.dialog.MultipurposeDialog;
import com.garrovio.baogtuan.androidapp.widget.scrollview.ObservableNestedScrollView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IHomeView so the attached HomePresenter can push each home section back here one at a
 * time, and acts as the pull-to-refresh listener for swipeLayout.
 */
public class HomeFragment extends BaseFragment implements IHomeView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Views below are injected by Butter Knife from the layout given by getContentView, so every
     * id must exist in that layout.
     */
    @BindView(R.id.swipe_layout)
    ViewPagerSwipeRefreshLayout swipeLayout;
    /**
     * Switches between the shop icon and a refresh icon, depending on whether getShop found a
     * shop.
     */
    @BindView(R.id.more_shop_icon)
    ImageView iconMoreShop;
    /**
     * Shows the current shop's name, or the location-failure text when no shop could be set.
     */
    @BindView(R.id.view_title_text)
    TextView tvGpsAddress;
    @BindView(R.id.ll_recharge)
    RelativeLayout llRecharge;
    @BindView(R.id.ll_get_integral)
    RelativeLayout llGetIntegral;
    @BindView(R.id.ll_game)
    RelativeLayout llGame;
    @BindView(R.id.ll_play_prize)
    RelativeLayout llPlayPrize;
    @BindView(R.id.ll_invite)
    RelativeLayout llInvite;
    @BindView(R.id.ll_intenet_free)
    RelativeLayout llIntenetFree;
    @BindView(R.id.ll_fee_rest)
    RelativeLayout llFeeRest;
    @BindView(R.id.ll_out_play)
    RelativeLayout llOutPlay;
    /**
     * The eight corner tags follow the order of the functions list: tvTag1 shows index 0 and
     * tvTag8 shows index 7. getFunction only ever makes them visible.
     */
    @BindView(R.id.tv_1_tag)
    TextView tvTag1;
    @BindView(R.id.tv_2_tag)
    TextView tvTag2;
    @BindView(R.id.tv_3_tag)
    TextView tvTag3;
    @BindView(R.id.tv_4_tag)
    TextView tvTag4;
    @BindView(R.id.tv_5_tag)
    TextView tvTag5;
    @BindView(R.id.tv_6_tag)
    TextView tvTag6;
    @BindView(R.id.tv_7_tag)
    TextView tvTag7;
    @BindView(R.id.tv_8_tag)
    TextView tvTag8;
    /**
     * Card for the single top product that getRecommendTop fills, and whose commodity id
     * btn_exchange buys.
     */
    @BindView(R.id.rl_on_sale_product)
    RelativeLayout rlOnSaleProduct;
    @BindView(R.id.tv_exchange_target)
    TextView tvExchangeTarget;
    @BindView(R.id.img_exchange_target)
    ImageView imgExchangeTarget;
    @BindView(R.id.tv_exchange_target_name)
    TextView tvExchangeTargetName;
    /**
     * Two-column grid that getRecommend always fills with exactly six cells.
     */
    @BindView(R.id.product_list)
    RecyclerView productList;
    @BindView(R.id.iv_net_set)
    TextView ivNetSet;
    @BindView(R.id.loading_tv)
    TextView loadingTv;
    @BindView(R.id.rl_home_new_user_layout)
    LinearLayout rlNewUserProduct;
    @BindView(R.id.rl_home_limit_time_layout)
    LinearLayout rlLimitTimeProduct;
    @BindViews({R.id.fragement_new_user_one_commodity_img, R.id.fragement_new_user_two_commodity_img})
    List<ImageView> newUserImgs;
    @BindViews({R.id.fragement_new_user_one_commodity_price, R.id.fragement_new_user_two_commodity_price})
    List<TextView> newUserPrices;
    @BindViews({R.id.fragement_new_user_one_commodity_unit, R.id.fragement_new_user_two_commodity_unit})
    List<TextView> newUserUnits;
    @BindViews({R.id.fragement_new_user_one_commodity_hot, R.id.fragement_new_user_two_commodity_hot})
    List<ImageView> newUserHots;
    /**
     * The limited-time lists use the same pairing as the new-user ones: index 0 is the first entry
     * of limiterBeanList and index 1 the second.
     */
    @BindViews({R.id.fragement_limit_one_commodity_img, R.id.fragement_limit_two_commodity_img})
    List<ImageView> limitImgs;
    @BindViews({R.id.fragement_limit_one_commodity_price, R.id.fragement_limit_two_commodity_price})
    List<TextView> limitPrices;
    @BindViews({R.id.fragement_limit_one_commodity_unit, R.id.fragement_limit_two_commodity_unit})
    List<TextView> limitUnits;
    @BindViews({R.id.fragement_limit_one_commodity_original_price, R.id.fragement_limit_two_commodity_original_price})
    List<TextView> limitOriginalPrices;
    /**
     * Timer rows for the two limited-time slots, shown only when that item's balance time is above
     * zero.
     */
    @BindViews({R.id.fragement_limit_one_timing_layout, R.id.fragement_limit_two_timing_layout})
    List<LinearLayout> limitTimes;
    @BindViews({R.id.fragement_limit_one_commodity_hot, R.id.fragement_limit_two_commodity_hot})
    List<ImageView> limitHots;
    /**
     * Hour, minute and second fields, in that order, for the first limited-time item. The
     * countdown handler writes indices 0, 1 and 2 in the same order.
     */
    @BindViews({R.id.fragement_limit_one_time_h_one, R.id.fragement_limit_one_time_m_one, R.id.fragement_limit_one_time_s_one})
    List<TextView> limitOneTimes;
    /**
     * Hour, minute and second fields for the second limited-time item, filled the same way as the
     * first.
     */
    @BindViews({R.id.fragement_limit_two_time_h_two, R.id.fragement_limit_two_time_m_two, R.id.fragement_limit_two_time_s_two})
    List<TextView> limitTwoTimes;
    /**
     * Banner that bannerHandler sets up each time getBanner delivers a list.
     */
    @BindView(R.id.banner_img)
    Banner bannerImg;
    /**
     * Scrolled back to the top whenever a ShowGuideEvent arrives.
     */
    @BindView(R.id.home_scroll_view)
    ObservableNestedScrollView homeScrollView;

    /**
     * Created lazily by whichever of initData, getData or onRefresh runs first, and attached with
     * addTachView so its results come back to this view. onDestroy detaches it.
     */
    private HomePresenter homePresenter;
    /**
     * Created in initData. checkBalance and the store-selection event also create it if it is
     * still null. It serves online reward, online info, offline, balance and shop-change calls.
     */
    private UserPresenter userPresenter;
    /**
     * 标识是否正在请求数据
     */
    private boolean requestFlag = false;

    /**
     * True from the moment getData or the timer's onFinish starts a load until getBanner,
     * getFunction, getShop, getRecommendTop or getRecommend clears it. getNewer and getLimiter
     * leave it as it is.
     */
    public boolean hasRequestData() {
        return requestFlag;
    }


    /**
     * Lets outside code clear or set the guard, which decides whether the next getData call starts
     * a request.
     */
    public void setRequestFlag(boolean requestFlag) {
        this.requestFlag = requestFlag;
    }

    /**
     * Built in initView, so initView must run before getRecommend clears and refills it.
     */
    private HomeProductAdapter homeProductAdapter;
    /**
     * Created on the first purchase tap and shared by the grid's add-cart callback and every buy
     * button.
     */
    private CommodityInfoPresenter commodityInfoPresenter;

    /**
     * Last balance response, stored just before BalanceDialog is shown with it.
     */
    private BalanceDialogRspBean mBalanceRspBean;
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the fragment. getBanner sends the banner list to it inside a Message, and every message sets
     * up the banner's loader, click listener and images again.
     */
    private Handler bannerHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The cast only holds because getBanner puts a List<HomeRspBean.BannerBean> in
            // msg.obj.
            List<HomeRspBean.BannerBean> obj = (List<HomeRspBean.BannerBean>) msg.obj;
            // A null or empty list hides the banner and returns. Nothing in this handler sets the
            // banner back to VISIBLE.
            if (obj == null || obj.isEmpty()) {
                bannerImg.setVisibility(View.GONE);
                return;
            }
            bannerImg.setIndicatorGravity(6);
            //设置图片加载器
            bannerImg.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    // path is one of the image strings collected below. It is trimmed so that
                    // surrounding whitespace from the response does not end up in the load
                    // request.
                    Glide.with(getBaseActivity()).load(path.toString().trim()).into(imageView);
                }

                @Override
                public ImageView createImageView(Context context) {
                    ImageView imageView = new ImageView(context);
                    return imageView;
                }
            });
            // A tap is resolved by priority. A banner with a task id opens the task flow (login
            // first, then task detail, then showTakeDialog). Otherwise an empty link or link type
            // -1 does nothing, type 0 goes through StartPageDataUtil, and any other type opens the
            // link as a URI.
            bannerImg.setOnBannerListener(position -> {
                // Because the task-id branch returns after starting the detail request, a banner
                // that has both a task id and a link never follows the link.
                if (!TextUtils.isEmpty(obj.get(position).getTaskId())) {
                    if (!AppUtils.isLogin()) {
                        LoginUtil.showLoginView(mContext);
                        return;
                    }
                    new TaskPresenter().getTaskDetail(obj.get(position).getTaskId(), new TaskPresenter.TaskDetailCallback() {
                        @Override
                        public void getTaskDetail(TaskDetailRspBean taskDetailRspBean) {
                            if (taskDetailRspBean != null) {
                                showTakeDialog(taskDetailRspBean);
                            }
                        }
                    });
                    return;
                }
                // The link is checked before its type, so a banner with an empty link is ignored
                // whatever its link type.
                if (TextUtils.isEmpty(obj.get(position).getLink()) || obj.get(position).getLinkType() == -1) {
                    return;
                }
                // For type 0 the link text is passed unchanged to StartPageDataUtil.jumpToPage
                // rather than parsed as a URI.
                if (obj.get(position).getLinkType() == 0) {
                    StartPageDataUtil.jumpToPage(obj.get(position).getLink());
                } else {
                    // Any other type hands the link to whichever app handles ACTION_VIEW for that
                    // URI. If no installed app does, startActivity throws
                    // ActivityNotFoundException.
                    Uri uri = Uri.parse(obj.get(position).getLink());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            });
            // Images are added in the same order as obj, so the position the click listener
            // receives also indexes obj.
            List<String> images = new ArrayList<>();
            for (HomeRspBean.BannerBean banner : obj) {
                images.add(banner.getImg());
            }
            // Passing the image list to update is what makes the banner show the new set. Loader
            // and listener are set first so they apply to these images.
            bannerImg.update(images);
        }
    };

    /**
     * Returns true only if location permission is held (or the device is below API 23) and a home
     * shop is set. A missing permission asks MainActivity to locate again and returns false with
     * no toast; a missing shop shows a toast and returns false.
     */
    private boolean checkLocal() {
        // Android 6.0以下是默认有定位权限
        if (Build.VERSION.SDK_INT >= 23 && (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED)) {
            // The request goes through a static MainActivity reference. When that reference is
            // null, nothing is requested and the method still returns false.
            if (MainActivity.mMainActivity != null) {
                MainActivity.mMainActivity.getLocation();
            }
            return false;
        }
        // homeShop is only set by getShop with a non-empty list or by a SelectStoreEvent, so a tap
        // made before either of these stops here.
        if (homeShop == null) {
            ToastUtils.showShort("暂未查到附近门店信息，请稍后再试");
            return false;
        }
        return true;
    }

    /**
     * Creates each presenter at most once. Only HomePresenter is attached, because it is the one
     * that calls back into IHomeView.
     */
    @Override
    public void initData() {
        if (homePresenter == null) {
            homePresenter = new HomePresenter();
            homePresenter.addTachView(this);
        }
        if (userPresenter == null) {
            userPresenter = new UserPresenter();
        }
    }

    /**
     * Sets up pull-to-refresh, a two-column vertical grid and the recommended-product adapter.
     * Change animations are turned off, so items that are updated in place are not cross-faded.
     * That cast assumes the RecyclerView's item animator is a SimpleItemAnimator.
     */
    @Override
    public void initView(View view) {
        swipeLayout.setOnRefreshListener(this);
        GridLayoutManager gridlayoutManager = new GridLayoutManager(view.getContext(), 2);
        gridlayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        productList.setLayoutManager(gridlayoutManager);
        ((SimpleItemAnimator) productList.getItemAnimator()).setSupportsChangeAnimations(false);
        homeProductAdapter = new HomeProductAdapter(getActivity(), new HomeProductAddCartListener() {
            // The add-cart path checks login first, then location and shop, then a non-empty
            // commodity id, then shows loading and fetches commodity details. A non-null result
            // opens CreateOrderActivity.
            @Override
            public void addCart(HomeRspBean.RecommendBean product) {
                if (!AppUtils.isLogin()) {
                    LoginUtil.showLoginView(mContext);
                    return;
                }
                if (!checkLocal()) {
                    return;
                }
                // A cell whose bean has no relation object, or a null or empty commodity id, does
                // nothing when tapped. This covers cells whose beans carry no commodity data.
                if (product.getRelationObj() == null || product.getRelationObj().getCommodityId() == null || product.getRelationObj().getCommodityId().equals("")) {
                    return;
                }
                if (commodityInfoPresenter == null) {
                    commodityInfoPresenter = new CommodityInfoPresenter();
                }
                // The loading indicator is shown before the request so that the user sees progress
                // while commodity details are fetched.
                LoadingUtil.getInstance().showLoading("加载中...");
                commodityInfoPresenter.getCommodityBaseInfo(product.getRelationObj().getCommodityId(), new CommodityInfoPresenter.CommodityBaseInfoCallback() {
                    @Override
                    public void getCommodityBaseInfo(CommodityBaseRsp commodityBaseRsp) {
                        if (commodityBaseRsp != null) {
                            Intent intent = new Intent(getActivity(), CreateOrderActivity.class);
                            // CreateOrderActivity receives the commodity response under the extra
                            // key orderInfo. Every buy path in this class uses that same key.
                            intent.putExtra("orderInfo", commodityBaseRsp);
                            startActivity(intent);
                        }
                    }
                });

            }
        });
        productList.setAdapter(homeProductAdapter);
    }

    /**
     * Starts a home load only if none is running. requestFlag is set before the call so that a
     * second getData that arrives before any callback is ignored. The coordinates are read from
     * Flags as they stand.
     */
    @Override
    public void getData() {
        if (homePresenter == null) {
            homePresenter = new HomePresenter();
            homePresenter.addTachView(this);
        }
        if (!requestFlag) {
            requestFlag = true;
            homePresenter.getHomeData(Flags.getInstance().longitude, Flags.getInstance().latitude);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_home_new_layout;
    }

    /**
     * Butter Knife routes every id in this list to onViewClicked, so a new case needs its id added
     * here as well.
     */
    @OnClick({R.id.btn_more_food, R.id.btn_exchange, R.id.fragement_new_user_one_commodity_layout, R.id.fragement_new_user_two_commodity_layout,
            R.id.fragement_limit_one_commodity_layout, R.id.fragement_limit_two_commodity_layout, R.id.ll_fee_rest,
            R.id.ll_intenet_free, R.id.ll_invite, R.id.more_shop_rl, R.id.ll_out_play, R.id.ll_play_prize, R.id.ll_get_integral, R.id.ll_recharge, R.id.ll_game})
    public void onViewClicked(View view) {
        // Most cases first check for a fast repeat tap and return at once. The store-bound cases
        // then call checkLocal, and the account-bound cases check login.
        switch (view.getId()) {
            // The fast-click check comes before checkLocal, so a rapid second tap does not start a
            // second location request.
            case R.id.more_shop_rl:
                if (AppUtils.isFastClick())
                    return;
                if (!checkLocal()) {
                    break;
                }
                startActivity(new Intent(getActivity(), MoreStoreActivity.class));
                break;
            // Opens meal selection with no fast-click, login or location check.
            case R.id.btn_more_food:
                startActivity(new Intent(getActivity(), MealSelectActivity.class));
                break;
            // Location is checked before login here, the reverse of the grid's add-cart path.
            // onSaleProductId is whatever getRecommendTop last stored, and it is null before any
            // top product has arrived.
            case R.id.btn_exchange:
                if (AppUtils.isFastClick())
                    return;
                if (!checkLocal()) {
                    break;
                }
                if (!AppUtils.isLogin()) {
                    LoginUtil.showLoginView(mContext);
                    return;
                }
                if (commodityInfoPresenter == null) {
                    commodityInfoPresenter = new CommodityInfoPresenter();
                }
                LoadingUtil.getInstance().showLoading("加载中...");
                // Same flow as the grid purchase: the details come back, then CreateOrderActivity
                // opens with orderInfo.
                commodityInfoPresenter.getCommodityBaseInfo(onSaleProductId, new CommodityInfoPresenter.CommodityBaseInfoCallback() {
                    @Override
                    public void getCommodityBaseInfo(CommodityBaseRsp commodityBaseRsp) {
                        if (commodityBaseRsp != null) {
                            Intent intent = new Intent(getActivity(), CreateOrderActivity.class);
                            intent.putExtra("orderInfo", commodityBaseRsp);
                            startActivity(intent);
                        }
                    }
                });
                break;
            // The new-user and limited-time slots require location but not login. Each slot first
            // checks that its list has an entry at that index with a commodity id; for example,
            // with a one-item list, a tap on slot two stops at the size check.
            case R.id.fragement_new_user_one_commodity_layout:
                if (!checkLocal()) {
                    break;
                }
                // Size is checked before get(0), so a null or empty list never reaches the index.
                if (newerBeanList == null || newerBeanList.size() <= 0
                        || newerBeanList.get(0).getRelationObj() == null || newerBeanList.get(0).getRelationObj().getCommodityId() == null) {
                    break;
                }
                if (commodityInfoPresenter == null) {
                    commodityInfoPresenter = new CommodityInfoPresenter();
                }
                LoadingUtil.getInstance().showLoading("加载中...");
                commodityInfoPresenter.getCommodityBaseInfo(newerBeanList.get(0).getRelationObj().getCommodityId(), new CommodityInfoPresenter.CommodityBaseInfoCallback() {
                    @Override
                    public void getCommodityBaseInfo(CommodityBaseRsp commodityBaseRsp) {
                        if (commodityBaseRsp != null) {
                            Intent intent = new Intent(getActivity(), CreateOrderActivity.class);
                            intent.putExtra("orderInfo", commodityBaseRsp);
                            startActivity(intent);
                        }
                    }
                });
                break;
            // The second slot needs at least two entries, so size <= 1 stops here before get(1).
            case R.id.fragement_new_user_two_commodity_layout:
                if (!checkLocal()) {
                    break;
                }
                if (newerBeanList == null || newerBeanList.size() <= 1 || newerBeanList.get(1).getRelationObj() == null
                        || newerBeanList.get(1).getRelationObj().getCommodityId() == null) {
                    break;
                }
                if (commodityInfoPresenter == null) {
                    commodityInfoPresenter = new CommodityInfoPresenter();
                }
                LoadingUtil.getInstance().showLoading("加载中...");
                commodityInfoPresenter.getCommodityBaseInfo(newerBeanList.get(1).getRelationObj().getCommodityId(), new CommodityInfoPresenter.CommodityBaseInfoCallback() {
                    @Override
                    public void getCommodityBaseInfo(CommodityBaseRsp commodityBaseRsp) {
                        if (commodityBaseRsp != null) {
                            Intent intent = new Intent(getActivity(), CreateOrderActivity.class);
                            intent.putExtra("orderInfo", commodityBaseRsp);
                            startActivity(intent);
                        }
                    }
                });
                break;
            // First limited-time slot. It is guarded like the first new-user slot, but reads
            // limiterBeanList.
            case R.id.fragement_limit_one_commodity_layout:
                if (!checkLocal()) {
                    break;
                }
                if (limiterBeanList == null || limiterBeanList.size() <= 0
                        || limiterBeanList.get(0).getRelationObj() == null || limiterBeanList.get(0).getRelationObj().getCommodityId() == null) {
                    break;
                }
                if (commodityInfoPresenter == null) {
                    commodityInfoPresenter = new CommodityInfoPresenter();
                }
                LoadingUtil.getInstance().showLoading("加载中...");
                commodityInfoPresenter.getCommodityBaseInfo(limiterBeanList.get(0).getRelationObj().getCommodityId(), new CommodityInfoPresenter.CommodityBaseInfoCallback() {
                    @Override
                    public void getCommodityBaseInfo(CommodityBaseRsp commodityBaseRsp) {
                        if (commodityBaseRsp != null) {
                            Intent intent = new Intent(getActivity(), CreateOrderActivity.class);
                            intent.putExtra("orderInfo", commodityBaseRsp);
                            startActivity(intent);
                        }
                    }
                });
                break;
            // Second limited-time slot. It needs limiterBeanList to hold at least two entries.
            case R.id.fragement_limit_two_commodity_layout:
                if (!checkLocal()) {
                    break;
                }
                if (limiterBeanList == null || limiterBeanList.size() <= 1 || limiterBeanList.get(1).getRelationObj() == null
                        || limiterBeanList.get(1).getRelationObj().getCommodityId() == null) {
                    break;
                }
                if (commodityInfoPresenter == null) {
                    commodityInfoPresenter = new CommodityInfoPresenter();
                }
                LoadingUtil.getInstance().showLoading("加载中...");
                commodityInfoPresenter.getCommodityBaseInfo(limiterBeanList.get(1).getRelationObj().getCommodityId(), new CommodityInfoPresenter.CommodityBaseInfoCallback() {
                    @Override
                    public void getCommodityBaseInfo(CommodityBaseRsp commodityBaseRsp) {
                        if (commodityBaseRsp != null) {
                            Intent intent = new Intent(getActivity(), CreateOrderActivity.class);
                            intent.putExtra("orderInfo", commodityBaseRsp);
                            startActivity(intent);
                        }
                    }
                });
                break;
            // Recharge and the task center only need login. A logged-out tap opens the login view
            // and returns.
            case R.id.ll_recharge:
                if (AppUtils.isFastClick()) return;
                if (!AppUtils.isLogin()) {
                    LoginUtil.showLoginView(mContext);
                    return;
                }
                startActivity(new Intent(mContext, RechargeActivity.class));
                break;
            case R.id.ll_get_integral:
                if (AppUtils.isFastClick()) return;
                if (!AppUtils.isLogin()) {
                    LoginUtil.showLoginView(mContext);
                    return;
                }
                Intent intent1 = new Intent(mContext, TaskCenterActivity.class);
                startActivity(intent1);
                break;
            // Posts a SwitchFragmentEvent for a subscriber to handle, with no login or location
            // check.
            case R.id.ll_game:
                if (AppUtils.isFastClick()) return;
                EventBus.getDefault().post(new SwitchFragmentEvent(1));
                break;
            // checkLocal passing guarantees homeShop is non-null, which makes the getShopId call
            // below safe to reach.
            case R.id.ll_play_prize:
                if (AppUtils.isFastClick()) return;
                if (!checkLocal()) {
                    break;
                }
                // A null reward response does nothing. Otherwise a reward dialog is built and
                // shown, and its views are looked up after show().
                userPresenter.getOnlineReward(homeShop.getShopId(), new UserPresenter.OnlineRewardCallback() {
                    @Override
                    public void getOnlineReward(OnlineRewardRspBean onlineRewardRspBean) {
                        if (onlineRewardRspBean == null) {
                            return;
                        }
                        // A new dialog is built on every tap, so the views it holds always belong
                        // to the dialog that is on screen.
                        MultipurposeDialog commonTipDialog = new MultipurposeDialog.Builder()
                                .setLayoutView(R.layout.dialog_index_online_reward_layout)
                                .setActivity(getActivity())
                                .build();
                        commonTipDialog.show();
                        // The close icon only dismisses. No request is cancelled.
                        commonTipDialog.findViewById(R.id.dialog_img_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                commonTipDialog.dismiss();
                            }
                        });

                        TextView tvName = commonTipDialog.findViewById(R.id.tv_store_name);
                        // When the response has no shop name, the name that getShop or the store
                        // event stored in Flags is used.
                        tvName.setText(onlineRewardRspBean.getShopName() == null ? Flags.getInstance().homeShopName : onlineRewardRspBean.getShopName());
                        TextView tvFirstLeft = commonTipDialog.findViewById(R.id.tv_first_left);
                        TextView tvSecond = commonTipDialog.findViewById(R.id.tv_second);
                        TextView tvRewardBtn = commonTipDialog.findViewById(R.id.btn_reward);
                        RelativeLayout btnBg = commonTipDialog.findViewById(R.id.rl_btn_bg);
                        // Status 0 hides the shop name. With no points the reward button is
                        // hidden; otherwise it shows at alpha 0.5 with either the reward amount or
                        // the claimed text. Any other status shows the name, and the button goes
                        // to full alpha only when points exist and are unclaimed.
                        if (onlineRewardRspBean.getStatus() == 0) {//未上机
                            tvFirstLeft.setText("您还未上机");
                            tvSecond.setText("如已上机点击刷新按钮");
                            tvName.setVisibility(View.INVISIBLE);
                            if (onlineRewardRspBean.getPoints() == 0) {
                                btnBg.setVisibility(View.INVISIBLE);
                            } else {
                                btnBg.setVisibility(View.VISIBLE);
                                if (onlineRewardRspBean.getPointsGet() == 0) {
                                    tvRewardBtn.setText("上机奖励" + onlineRewardRspBean.getPoints() + "积分");
                                    btnBg.setAlpha(0.5f);
                                } else {
                                    tvRewardBtn.setText("已领取");
                                    btnBg.setAlpha(0.5f);
                                }
                            }

                        } else {//上机
                            // Example: status 1, points 20 and pointsGet 0 give a full-alpha
                            // button with the claim text for 20 points. The same response with
                            // pointsGet 1 gives alpha 0.5 and the claimed text.
                            tvName.setVisibility(View.VISIBLE);
                            tvFirstLeft.setText("正在上机中");
                            if (onlineRewardRspBean.getPoints() == 0) {
                                tvSecond.setText("你可以再App中使用一键下机功能");
                                btnBg.setVisibility(View.INVISIBLE);
                            } else {
                                btnBg.setVisibility(View.VISIBLE);
                                if (onlineRewardRspBean.getPointsGet() == 0) {
                                    tvSecond.setText("点击下方按钮，领取积分");
                                    tvRewardBtn.setText("领取" + onlineRewardRspBean.getPoints() + "积分");
                                    btnBg.setAlpha(1f);
                                } else {
                                    tvSecond.setText("今日积分已领取，改日再来");
                                    tvRewardBtn.setText("已领取");
                                    btnBg.setAlpha(0.5f);
                                }
                            }
                        }
                        // The button's alpha works as its enabled state: only a full-alpha button
                        // reacts, and a 0.5 button ignores taps. A null jumpTo falls back to the
                        // fixed key "6".
                        commonTipDialog.findViewById(R.id.rl_btn_bg).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (btnBg.getAlpha() == 1f) {
                                    commonTipDialog.dismiss();
                                    if(onlineRewardRspBean.getJumpTo()!=null){
                                        StartPageDataUtil.jumpToPage(onlineRewardRspBean.getJumpTo());
                                    }else {
                                        StartPageDataUtil.jumpToPage("6");
                                    }

                                }
                            }
                        });
                        // Refresh fetches again for the same shop and applies the same state rules
                        // to the views of the open dialog. The button listener above still reads
                        // getJumpTo from the first response.
                        commonTipDialog.findViewById(R.id.btn_refresh).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (AppUtils.isFastClick()) return;
                                // A fast repeat tap is ignored before this request, so rapid taps
                                // on refresh do not stack requests.
                                userPresenter.getOnlineReward(homeShop.getShopId(), new UserPresenter.OnlineRewardCallback() {
                                    @Override
                                    public void getOnlineReward(OnlineRewardRspBean bean) {
                                        // A null refresh result leaves the dialog exactly as it
                                        // was.
                                        if (bean != null) {
                                            if (bean.getStatus() == 0) {//未上机
                                                tvFirstLeft.setText("您还未上机");
                                                tvSecond.setText("如已上机点击刷新按钮");
                                                tvName.setVisibility(View.INVISIBLE);
                                                if (bean.getPoints() == 0) {
                                                    btnBg.setVisibility(View.INVISIBLE);
                                                } else {
                                                    btnBg.setVisibility(View.VISIBLE);
                                                    if (bean.getPointsGet() == 0) {
                                                        tvRewardBtn.setText("上机奖励" + bean.getPoints() + "积分");
                                                        btnBg.setAlpha(0.5f);
                                                    } else {
                                                        tvRewardBtn.setText("已领取");
                                                        btnBg.setAlpha(0.5f);
                                                    }
                                                }

                                            } else {//上机
                                                tvName.setVisibility(View.VISIBLE);
                                                tvFirstLeft.setText("正在上机中");
                                                if (bean.getPoints() == 0) {
                                                    tvSecond.setText("你可以再App中使用一键下机功能");
                                                    btnBg.setVisibility(View.INVISIBLE);
                                                } else {
                                                    btnBg.setVisibility(View.VISIBLE);
                                                    if (bean.getPointsGet() == 0) {
                                                        tvSecond.setText("点击下方按钮，领取积分");
                                                        tvRewardBtn.setText("领取" + bean.getPoints() + "积分");
                                                        btnBg.setAlpha(1f);
                                                    } else {
                                                        tvSecond.setText("今日积分已领取，改日再来");
                                                        tvRewardBtn.setText("已领取");
                                                        btnBg.setAlpha(0.5f);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Opens the offline dialog only when the online-info response has status 1. A null
            // response or any other status shows the error toast instead.
            case R.id.ll_out_play:
                if (AppUtils.isFastClick()) return;
                if (!checkLocal()) {
                    break;
                }
                // homeShop was checked by checkLocal just before this call.
                userPresenter.getOnlineInfo(homeShop.getShopId(), new UserPresenter.OnlineInfoCallback() {
                    @Override
                    public void getOnlineInfo(OnlineInfoRspBean bean) {
                        if (bean != null && bean.getStatus() == 1) {//上机
                            MultipurposeDialog offlineDialog = new MultipurposeDialog.Builder()
                                    .setLayoutView(R.layout.dialog_index_offline_layout)
                                    .setActivity(getActivity())
                                    .build();
                            offlineDialog.show();
                            offlineDialog.findViewById(R.id.dialog_img_close).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    offlineDialog.dismiss();
                                }
                            });

                            TextView tvName = offlineDialog.findViewById(R.id.tv_store_name);
                            ImageView offlineSuccessImg = offlineDialog.findViewById(R.id.offline_success);
                            View topView = offlineDialog.findViewById(R.id.offline_line_bottom);
                            TextView tvTitle = offlineDialog.findViewById(R.id.tv_first_left);
                            TextView tvSubTitle = offlineDialog.findViewById(R.id.tv_second);
                            tvName.setText(bean.getShopName() == null ? Flags.getInstance().homeShopName : bean.getShopName());
                            TextView tvRewardBtn = offlineDialog.findViewById(R.id.btn_reward);
                            RelativeLayout btnBg = offlineDialog.findViewById(R.id.rl_btn_bg);
                            // Both branches set the same title, button text and full alpha. Only
                            // the subtitle depends on whether points are above zero.
                            if (bean.getPoints() > 0) {
                                tvTitle.setText("您准备下机吗？");
                                tvSubTitle.setText("点击下方按钮，下机领取积分奖励");
                                tvRewardBtn.setText("一键下机");
                                btnBg.setAlpha(1f);
                            } else {
                                tvTitle.setText("您准备下机吗？");
                                tvSubTitle.setText("点击下方按钮，下机方便快捷");
                                tvRewardBtn.setText("一键下机");
                                btnBg.setAlpha(1f);
                            }

                            // The button has two steps. The first tap, while it still shows the
                            // offline text, starts the offline request; the second tap, after it
                            // shows the claim text, dismisses and jumps. The jumpTo field keeps
                            // the target between these taps.
                            offlineDialog.findViewById(R.id.btn_reward).setOnClickListener(new View.OnClickListener() {
                                // Starts at the fixed key "6" and is replaced by the offline
                                // response's jumpTo only when that response carries points.
                                String jumpTo = "6";

                                @Override
                                public void onClick(View view) {
                                    if (btnBg.getAlpha() == 1f) {
                                        // The button's own text marks which step it is in, so this
                                        // literal must match the text that was set when the dialog
                                        // was filled.
                                        if (tvRewardBtn.getText().toString().equals("一键下机")) {
                                            tvTitle.setText("正在下机结算，请稍后");
                                            tvSubTitle.setText("");
                                            btnBg.setAlpha(0.5f);
                                            // The alpha drops to 0.5 before the request, which
                                            // makes further taps fall through the alpha check
                                            // until the response arrives.
                                            userPresenter.getOffline(homeShop.getShopId(), new UserPresenter.OfflineCallback() {
                                                @Override
                                                public void getOffline(OnlineRewardRspBean bean) {
                                                    // With points, the dialog switches to a success
                                                    // state with a full-alpha claim button. Without
                                                    // points it closes. The success toast appears in
                                                    // both cases.
                                                    if (bean.getPoints() > 0) {
                                                        tvTitle.setText("下机完成");
                                                        tvSubTitle.setText("点击下方按钮，下机领取积分奖励");
                                                        tvRewardBtn.setText("领取" + bean.getPoints() + "积分");
                                                        offlineSuccessImg.setVisibility(View.VISIBLE);
                                                        topView.setVisibility(View.VISIBLE);
                                                        btnBg.setAlpha(1f);
                                                        jumpTo = bean.getJumpTo();
                                                    } else {
                                                        offlineDialog.dismiss();
                                                    }
                                                    // Shown after either branch, so it also appears when
                                                    // the dialog has just been dismissed.
                                                    ToastUtils.toastCustomSuccess("下机完成");

                                                }
                                            });
                                        } else {
                                            // The claim step: the text no longer matches the
                                            // offline label, so the tap dismisses and jumps to the
                                            // stored jumpTo.
                                            offlineDialog.dismiss();
                                            StartPageDataUtil.jumpToPage(jumpTo);
                                        }
                                    }
                                }
                            });
                        } else {
                            ToastUtils.toastCustomError("您还未上机");
                        }
                    }
                });

                break;
            case R.id.ll_intenet_free:
                if (AppUtils.isFastClick()) return;
                if (!AppUtils.isLogin()) {
                    LoginUtil.showLoginView(mContext);
                    return;
                }
                startActivity(new Intent(getActivity(), BuyInternetFeeActivity.class));

                break;
            // Reads the saved user info JSON through Gson and opens WebViewActivity with the
            // WEB_URL extra. The URL carries the user's agent flag in l, app=2 and the cached
            // token in tk.
            case R.id.ll_invite:
                if (AppUtils.isFastClick()) return;
                if (!AppUtils.isLogin()) {
                    LoginUtil.showLoginView(mContext);
                    return;
                }
                // A TypeToken carries the full generic type to Gson, so the JSON is turned back
                // into a UserInfo rather than a generic map.
                Gson gson = new Gson();
                AuthCodeLoginRsp.UserInfo userInfo = gson.fromJson(SPUtils.getShareString("user_info"),
                        new TypeToken<AuthCodeLoginRsp.UserInfo>() {
                        }.getType());
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("WEB_URL", "https://m.invite-host.example/InviteFriends"+"?l="+userInfo.getIsAgent()+"&app=2&tk="+AppUtils.getCacheToken());
                startActivity(intent);
                break;
            // The balance dialog needs a shop, so checkLocal must pass before checkBalance runs.
            case R.id.ll_fee_rest:
                if (AppUtils.isFastClick()) return;
                if (checkLocal())
                    checkBalance();
                break;
        }
    }

    /**
     * Set by getShop from the first shop in its list, or replaced by a SelectStoreEvent. Every
     * shop-bound request reads its shop id from here.
     */
    private HomeRspBean.ShopBean homeShop;
    /**
     * Commodity id of the current top product, which getRecommendTop overwrites on each non-empty
     * result.
     */
    private String onSaleProductId;

    /**
     * Does nothing when no shop is set. Otherwise it asks for balance data for that shop and shows
     * BalanceDialog with the shop and whatever response came back, which may be null.
     */
    private void checkBalance() {
        if (userPresenter == null) {
            userPresenter = new UserPresenter();
        }
        if (homeShop != null) {
            userPresenter.getBanlanceDialogBean(homeShop.getShopId(), new UserPresenter.BalanceDialogCallback() {
                @Override
                public void getBalance(BalanceDialogRspBean balanceDialogRspBean) {
                    // The response is stored before the dialog is built, so mBalanceRspBean always
                    // matches the dialog that was shown last.
                    mBalanceRspBean = balanceDialogRspBean;
                    new BalanceDialog(getActivity(), homeShop, mBalanceRspBean).show();
                }
            });
        }
    }

    /**
     * Cancels the countdown so that no further ticks or onFinish reloads run after destruction,
     * drops any queued tick messages, and detaches the presenter so that late results do not reach
     * this view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        // Passing null removes every pending message and callback on the countdown handler.
        handler.removeCallbacksAndMessages(null);
        if (homePresenter != null) {
            homePresenter.disTachView();
        }
    }

    /**
     * Each section callback first checks isActivityDestroyed, then stops the refresh spinner. This
     * one also clears requestFlag and hands the list to bannerHandler, so the banner is set up in
     * a later pass of the message loop.
     */
    @Override
    public void getBanner(List<HomeRspBean.BannerBean> banners) {
        if (isActivityDestroyed) {
            return;
        }
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        requestFlag = false;
        // The list travels in msg.obj, which is what bannerHandler casts back.
        Message message = new Message();
        message.obj = banners;
        bannerHandler.sendMessage(message);
    }

    /**
     * Shows the corner marker of each of the first eight functions on the matching tag when the
     * marker is non-empty. Example: markers "", "new" and "hot" show tags two and three, and tags
     * four to eight are left untouched.
     */
    @Override
    public void getFunction(List<HomeRspBean.FunctionBean> functions) {
        if (isActivityDestroyed) {
            return;
        }
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        requestFlag = false;
        if (functions != null && !functions.isEmpty()) {
            // Every item is expected to carry a relation object, since getCornerMarker is read
            // from it without a null check.
            if (!TextUtils.isEmpty(functions.get(0).getRelationObj().getCornerMarker())) {
                tvTag1.setVisibility(View.VISIBLE);
                tvTag1.setText(functions.get(0).getRelationObj().getCornerMarker());
            }
            if (functions.size() > 1 && !TextUtils.isEmpty(functions.get(1).getRelationObj().getCornerMarker())) {
                tvTag2.setVisibility(View.VISIBLE);
                tvTag2.setText(functions.get(1).getRelationObj().getCornerMarker());
            }
            if (functions.size() > 2 && !TextUtils.isEmpty(functions.get(2).getRelationObj().getCornerMarker())) {
                tvTag3.setVisibility(View.VISIBLE);
                tvTag3.setText(functions.get(2).getRelationObj().getCornerMarker());
            }
            if (functions.size() > 3 && !TextUtils.isEmpty(functions.get(3).getRelationObj().getCornerMarker())) {
                tvTag4.setVisibility(View.VISIBLE);
                tvTag4.setText(functions.get(3).getRelationObj().getCornerMarker());
            }
            if (functions.size() > 4 && !TextUtils.isEmpty(functions.get(4).getRelationObj().getCornerMarker())) {
                tvTag5.setVisibility(View.VISIBLE);
                tvTag5.setText(functions.get(4).getRelationObj().getCornerMarker());
            }
            if (functions.size() > 5 && !TextUtils.isEmpty(functions.get(5).getRelationObj().getCornerMarker())) {
                tvTag6.setVisibility(View.VISIBLE);
                tvTag6.setText(functions.get(5).getRelationObj().getCornerMarker());
            }
            if (functions.size() > 6 && !TextUtils.isEmpty(functions.get(6).getRelationObj().getCornerMarker())) {
                tvTag7.setVisibility(View.VISIBLE);
                tvTag7.setText(functions.get(6).getRelationObj().getCornerMarker());
            }
            if (functions.size() > 7 && !TextUtils.isEmpty(functions.get(7).getRelationObj().getCornerMarker())) {
                tvTag8.setVisibility(View.VISIBLE);
                tvTag8.setText(functions.get(7).getRelationObj().getCornerMarker());
            }

        }
    }

    /**
     * After the permission check, the first shop in the list becomes homeShop. Its id and name are
     * copied into Flags, and LocalSuccessEvent is posted.
     */
    @Override
    public void getShop(ArrayList<HomeRspBean.ShopBean> shops) {
        if (isActivityDestroyed) {
            return;
        }
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        requestFlag = false;
        // On API 23 and above, with either location permission missing, the failure state is shown
        // and homeShop keeps its previous value.
        if (Build.VERSION.SDK_INT >= 23 && (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED)) {
            tvGpsAddress.setText("定位失败");
            iconMoreShop.setImageResource(R.mipmap.icon_balance_refresh);
            return;
        }
        // A null or empty list shows the failure state and leaves homeShop as it was, so an
        // earlier or selected shop stays in use.
        if (shops == null || shops.isEmpty()) {
            tvGpsAddress.setText("定位失败");
            iconMoreShop.setImageResource(R.mipmap.icon_balance_refresh);
            return;
        }
        // The list order from the presenter decides which shop is used, because only index 0 is
        // read.
        homeShop = shops.get(0);
        if (homeShop != null) {
            // Flags keeps the shop id and name for other screens, and the dialogs here fall back
            // to homeShopName when a response has no name.
            Flags.getInstance().homeShopId = homeShop.getShopId();
            Flags.getInstance().homeShopName = homeShop.getShopName();
            // Posted only when a non-null shop was set, never on the failure paths.
            EventBus.getDefault().post(new LocalSuccessEvent());
            tvGpsAddress.setText(homeShop.getShopName());
            iconMoreShop.setImageResource(R.mipmap.bgt_home_shop_icon);
        } else {
            tvGpsAddress.setText("定位失败");
            iconMoreShop.setImageResource(R.mipmap.icon_balance_refresh);
        }
    }

    /**
     * Uses only the first top product. A null or empty list hides the card and keeps the previous
     * onSaleProductId.
     */
    @Override
    public void getRecommendTop(List<HomeRspBean.RecommendTopBean> topProduct) {
        if (isActivityDestroyed) {
            return;
        }
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        requestFlag = false;
        if (topProduct == null || topProduct.isEmpty()) {
            rlOnSaleProduct.setVisibility(View.GONE);
        } else {
            // Stored for btn_exchange, which buys this commodity.
            onSaleProductId = topProduct.get(0).getRelationObj().getCommodityId();
            rlOnSaleProduct.setVisibility(View.VISIBLE);
            // The price text is formatted from the coin type and coin price together, so both come
            // from the same relation object.
            tvExchangeTarget.setText(Utils.getFormatPrice(topProduct.get(0).getRelationObj().getCoinType(), topProduct.get(0).getRelationObj().getCoinPrice()));
            tvExchangeTargetName.setText(topProduct.get(0).getRelationObj().getTitle());
            Glide.with(mContext)
                    .load(topProduct.get(0).getRelationObj().getImages())
                    .into(imgExchangeTarget);
        }
    }

    /**
     * Always hands the adapter exactly six beans. Example: four products give those four plus two
     * empty beans, nine give the first six, and null gives six empty beans.
     */
    @Override
    public void getRecommend(List<HomeRspBean.RecommendBean> products) {
        if (isActivityDestroyed) {
            return;
        }
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        requestFlag = false;
        // Clearing first makes each result replace the grid rather than append to it.
        homeProductAdapter.clear();
        List<HomeRspBean.RecommendBean> rspProducts = new ArrayList<>();
        if (products == null || products.isEmpty()) {
            for (int i = 0; i < 6; i++) {
                rspProducts.add(new HomeRspBean.RecommendBean());
            }
        } else {
            // The filler loop runs 6 minus size times, so three products get three empty beans.
            if (products.size() < 6) {
                rspProducts.addAll(products);
                for (int i = 0; i < 6 - products.size(); i++) {
                    rspProducts.add(new HomeRspBean.RecommendBean());
                }
            } else {
                // subList gives a view of the first six items, which addAll then copies into
                // rspProducts.
                rspProducts.addAll(products.subList(0, 6));
            }
        }
        homeProductAdapter.addAll(rspProducts);
    }

    /**
     * Kept as received, including null or empty, because the new-user click cases read it and
     * check its size themselves.
     */
    List<HomeRspBean.RecommendBean> newerBeanList;

    /**
     * Shows the new-user block only when the list is non-empty. Slot one is filled from index 0,
     * and slot two from index 1 when it exists; otherwise slot two gets the default image, empty
     * texts and a hidden hot badge.
     */
    @Override
    public void getNewer(List<HomeRspBean.RecommendBean> newer) {
        if (isActivityDestroyed) {
            return;
        }
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // Stored before the empty check, so a later empty result also clears what the click
        // handlers see.
        this.newerBeanList = newer;
        if (newer == null || newer.isEmpty()) {
            rlNewUserProduct.setVisibility(View.GONE);
        } else {
            rlNewUserProduct.setVisibility(View.VISIBLE);
            if (newer.size() > 0) {
                Glide.with(mContext)
                        .load(newer.get(0).getImg())
                        .into(newUserImgs.get(0));
                newUserPrices.get(0).setText(Utils.normalizePrice(newer.get(0).getPrice()));
                if (newer.get(0).getRelationObj() != null) {
                    newUserUnits.get(0).setText(Utils.getPriceTypeText(newer.get(0).getRelationObj().getCoinType()));
                }
                newUserHots.get(0).setVisibility(View.VISIBLE);
            } else {
                newUserImgs.get(0).setImageResource(R.mipmap.bt_home_limit_commodity_default_img);
                newUserPrices.get(0).setText("");
                newUserUnits.get(0).setText("");
                newUserHots.get(0).setVisibility(View.GONE);
            }
            // With a single new-user item, only the second slot falls back to its default state.
            if (newer.size() > 1) {
                Glide.with(mContext)
                        .load(newer.get(1).getImg())
                        .into(newUserImgs.get(1));
                newUserPrices.get(1).setText(Utils.normalizePrice(newer.get(1).getPrice()));
                if (newer.get(1).getRelationObj() != null) {
                    newUserUnits.get(1).setText(Utils.getPriceTypeText(newer.get(1).getRelationObj().getCoinType()));
                }
                newUserHots.get(1).setVisibility(View.VISIBLE);
            } else {
                newUserImgs.get(1).setImageResource(R.mipmap.bt_home_limit_commodity_default_img);
                newUserPrices.get(1).setText("");
                newUserUnits.get(1).setText("");
                newUserHots.get(1).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Redraws both limited-time timers on each tick. millisUntilFinished counts down from 24
     * hours, so balanceTime − 86,400,000 + millisUntilFinished equals the balance time minus the
     * time elapsed since the timer started.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Unboxes the Long that onTick put in msg.obj.
            long millisUntilFinished = (long) msg.obj;
            if (limiterBeanList == null || limiterBeanList.isEmpty()) {
                return;
            }
            // Both values start at zero, so a missing second item shows 00:00:00 in the second
            // timer.
            long balanceTimeLong = 0L;
            long balanceTimeLong2 = 0L;
            if (limiterBeanList.size() > 0) {
                balanceTimeLong = limiterBeanList.get(0).getBalanceTime() - 86400000 + millisUntilFinished;
            }
            if (limiterBeanList.size() > 1) {
                balanceTimeLong2 = millisUntilFinished + (limiterBeanList.get(1).getBalanceTime() - 86400000);
            }
            // Example: a balance time of 3,725,000 ms after 10 s gives 3,715,000 ms, or 3715 s.
            // That is 1 hour (3715 / 3600), 1 minute (61 % 60) and 55 seconds, shown as 01, 01 and
            // 55.
            if (balanceTimeLong > 0) {
                // Integer division drops the remaining milliseconds, so partial seconds are not
                // shown. Hours have no upper limit here, so values above 99 print with three
                // digits.
                long second = balanceTimeLong / 1000;
                int hour = (int) (second / 3600);
                int minute = (int) ((second / 60) % 60);
                int sec = (int) (second % 60);
                limitOneTimes.get(0).setText((hour < 10 ? "0" : "") + hour);
                limitOneTimes.get(1).setText((minute < 10 ? "0" : "") + minute);
                limitOneTimes.get(2).setText((sec < 10 ? "0" : "") + sec);
            } else {
                limitOneTimes.get(0).setText("00");
                limitOneTimes.get(1).setText("00");
                limitOneTimes.get(2).setText("00");
            }
            if (balanceTimeLong2 > 0) {
                long second = balanceTimeLong2 / 1000;
                int hour = (int) (second / 3600);
                int minute = (int) ((second / 60) % 60);
                int sec = (int) (second % 60);
                limitTwoTimes.get(0).setText((hour < 10 ? "0" : "") + hour);
                limitTwoTimes.get(1).setText((minute < 10 ? "0" : "") + minute);
                limitTwoTimes.get(2).setText((sec < 10 ? "0" : "") + sec);
            } else {
                limitTwoTimes.get(0).setText("00");
                limitTwoTimes.get(1).setText("00");
                limitTwoTimes.get(2).setText("00");
            }
        }
    };
    /**
     * Set by getLimiter and read by the countdown handler and the limited-time click cases. It is
     * null until the first limited-time result arrives.
     */
    List<HomeRspBean.RecommendBean> limiterBeanList;


    /**
     * Only one countdown exists at a time, because startTimer cancels the old one before it
     * creates a new one.
     */
    private CountDownTimer timer;

    /**
     * Runs for 24 hours with a tick each second, and each tick posts the remaining milliseconds to
     * handler. getLimiter calls this on each non-empty result, so elapsed time restarts at zero
     * together with the new balance times.
     */
    private void startTimer() {
        // Cancelling first means a refresh never leaves two timers posting ticks into the same
        // handler.
        if (timer != null) {
            timer.cancel();
        }
        // 86,400,000 ms is the 24-hour span that the handler subtracts, so the two constants must
        // stay equal.
        timer = new CountDownTimer(86400000, 1000) {

            // Ticks run on the main thread, and each one is passed on to handler as a Message.
            @Override
            public void onTick(long millisUntilFinished) {
                Message message = new Message();
                message.obj = millisUntilFinished;
                handler.sendMessage(message);
            }

            // When the timer runs out, a new home load starts, but only if both coordinates in
            // Flags are non-empty and no load is running.
            @Override
            public void onFinish() {
                // requestFlag is checked and set here just as in getData, so this reload and
                // getData cannot both start a request.
                if (!TextUtils.isEmpty(Flags.getInstance().longitude)
                        && !TextUtils.isEmpty(Flags.getInstance().latitude)
                        && !requestFlag) {
                    requestFlag = true;
                    homePresenter.getHomeData(Flags.getInstance().longitude, Flags.getInstance().latitude);
                }
            }
        };
        timer.start();
    }

    /**
     * Shows the limited-time block when the list is non-empty and fills each slot with its image,
     * price, coin unit and struck-through original price. The countdown is restarted whenever the
     * first slot is filled.
     */
    @Override
    public void getLimiter(List<HomeRspBean.RecommendBean> limites) {
        if (isActivityDestroyed) {
            return;
        }
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // Stored before the empty check, so an empty result stops the handler from drawing timers
        // for old items.
        this.limiterBeanList = limites;
        if (limites == null || limites.isEmpty()) {
            rlLimitTimeProduct.setVisibility(View.GONE);
        } else {
            rlLimitTimeProduct.setVisibility(View.VISIBLE);
            if (limites.size() > 0) {
                // The timer row is visible only for a positive balance time. An item without one
                // still shows its price and image.
                if (limites.get(0).getBalanceTime() > 0) {
                    limitTimes.get(0).setVisibility(View.VISIBLE);
                } else {
                    limitTimes.get(0).setVisibility(View.INVISIBLE);
                }
                Glide.with(mContext)
                        .load(limites.get(0).getImg())
                        .into(limitImgs.get(0));
                limitPrices.get(0).setText(Utils.normalizePrice(limites.get(0).getPrice()));
                if (limites.get(0).getRelationObj() != null) {
                    limitUnits.get(0).setText(Utils.getPriceTypeText(limites.get(0).getRelationObj().getCoinType()));
                }
                if (limites.get(0).getRelationObj() != null) {
                    // The strike-through flag is OR-ed into the existing paint flags, so applying
                    // it again on each refresh changes nothing else.
                    limitOriginalPrices.get(0).setPaintFlags(limitOriginalPrices.get(0).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    limitOriginalPrices.get(0).setText(Utils.normalizePrice(limites.get(0).getRelationObj().getCoinPrice()));
                }
                limitHots.get(0).setVisibility(View.VISIBLE);
                // The timer starts only after limiterBeanList has been stored, so the first tick
                // already finds the new items.
                startTimer();
            } else {
                limitTimes.get(0).setVisibility(View.INVISIBLE);
                limitImgs.get(0).setImageResource(R.mipmap.bt_home_limit_commodity_default_img);
                limitPrices.get(0).setText("");
                limitUnits.get(0).setText("");
                limitOriginalPrices.get(1).setText("");
                limitHots.get(0).setVisibility(View.GONE);
            }
            // The second slot is filled only when there are at least two items; otherwise it gets
            // the default image, empty texts and a hidden badge.
            if (limites.size() > 1) {
                if (limites.get(1).getBalanceTime() > 0) {
                    limitTimes.get(1).setVisibility(View.VISIBLE);
                } else {
                    limitTimes.get(1).setVisibility(View.INVISIBLE);
                }
                Glide.with(mContext)
                        .load(limites.get(1).getImg())
                        .into(limitImgs.get(1));
                limitPrices.get(1).setText(Utils.normalizePrice(limites.get(1).getPrice()));
                if (limites.get(1).getRelationObj() != null) {
                    limitUnits.get(1).setText(Utils.getPriceTypeText(limites.get(1).getRelationObj().getCoinType()));
                }
                if (limites.get(1).getRelationObj() != null) {
                    limitOriginalPrices.get(1).setPaintFlags(limitOriginalPrices.get(1).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    limitOriginalPrices.get(1).setText(Utils.normalizePrice(limites.get(1).getRelationObj().getCoinPrice()));
                }
                limitHots.get(1).setVisibility(View.VISIBLE);
            } else {
                limitTimes.get(1).setVisibility(View.INVISIBLE);
                limitImgs.get(1).setImageResource(R.mipmap.bt_home_limit_commodity_default_img);
                limitPrices.get(1).setText("");
                limitUnits.get(1).setText("");
                limitOriginalPrices.get(1).setText("");
                limitHots.get(1).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Pull-to-refresh calls getHomeData without reading or setting requestFlag, so a refresh
     * always sends a request. The section callbacks stop the spinner when results arrive.
     */
    @Override
    public void onRefresh() {
        if (homePresenter == null) {
            homePresenter = new HomePresenter();
            homePresenter.addTachView(this);
        }
        // Uses the coordinates as they stand in Flags, like getData.
        homePresenter.getHomeData(Flags.getInstance().longitude, Flags.getInstance().latitude);
    }

    /**
     * Shows a task dialog with the end time and rule that the back or an outside tap cannot close.
     * Button 1 takes the task, and TaskCenterRefreshEvent is posted once that succeeds.
     */
    final void showTakeDialog(TaskDetailRspBean bean) {
        MultipurposeDialog confirmTakeDialog = new MultipurposeDialog.Builder()
                .setLayoutView(R.layout.dialog_get_task_layout)
                .setDialogContent(R.id.dialog_content_id, "截止" + bean.getEndTime())
                .setDialogContent2(R.id.dialog_content2_id, bean.getRule())
                .setButton1Id(R.id.dialog_button1_id, "领取任务")
                .setCloseDialogId(R.id.dialog_close)
                .setActivity(mContext)
                .build();
        // The dialog can only be closed through its buttons, which makes the choice explicit.
        confirmTakeDialog.setCancelable(false);
        confirmTakeDialog.setCanceledOnTouchOutside(false);
        // Every click index dismisses the dialog. Only index 1 also sends the take-task request.
        confirmTakeDialog.setmClickListener(i -> {
            // The success callback posts the refresh event, so subscribers only reload after the
            // task has been taken.
            if (i == 1) {
                new TaskPresenter().takeTask(bean.getId(), new TaskPresenter.GetTaskCallback() {
                    @Override
                    public void getTaskSuccess() {
                        EventBus.getDefault().post(new TaskCenterRefreshEvent());
                    }
                });
            }
            // Dismissal does not wait for the take-task request to finish.
            confirmTakeDialog.dismiss();
        });
        confirmTakeDialog.show();
    }

    /**
     * Runs on the main thread, so the title can be updated directly. A null event or store is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(SelectStoreEvent event) {
        if (event == null || event.store == null) {
            return;
        }
        if (userPresenter == null) {
            userPresenter = new UserPresenter();
        }
        // UserPresenter is told about the new shop id before homeShop and Flags are replaced, so
        // every later shop-bound action uses the selected store.
        userPresenter.changeShop(event.store.getShopId());
        homeShop = event.store;
        Flags.getInstance().homeShopId = homeShop.getShopId();
        Flags.getInstance().homeShopName = homeShop.getShopName();
        tvGpsAddress.setText(event.store.getShopName());
    }

    /**
     * Any non-null ShowGuideEvent scrolls the home page back to its top-left corner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGuideEvent(ShowGuideEvent event) {
        if (event != null) {
            homeScrollView.scrollTo(0,0);
        }
    }
}
