/*
 * Shows the user's profile page (nickname, signature, avatar, balances, coupon and card counts,
 * order and match badges) and sends taps on its entries to other screens. The user shown is kept
 * in userInfo, which is set from a LoginEvent, from the JSON cached under "user_info" in getData,
 * or from the intf/user/my reply in updateUserInfo; each of these paths then calls
 * updateMinePageView to redraw. onResume refreshes from the server when logged in and otherwise
 * resets the page to logged-out defaults. A logged-out tap on any entry except settings opens the
 * login view.
 */
package com.garrovio.baogtuan.androidapp.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.utils.TextUtils;
import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseApplication;
import com.garrovio.baogtuan.androidapp.base.BaseFragment;
import com.garrovio.baogtuan.androidapp.event.LoginEvent;
import com.garrovio.baogtuan.androidapp.event.RefreshUserInfoEvent;
import com.garrovio.baogtuan.androidapp.event.UnReadInfoEvent;
import com.garrovio.baogtuan.androidapp.event.UpdateUserInfoEvent;
import com.garrovio.baogtuan.androidapp.model.bean.AuthCodeLoginRsp;
import com.garrovio.baogtuan.androidapp.model.bean.CouponCountRsp;
import com.garrovio.baogtuan.androidapp.net.HttpCallBack;
import com.garrovio.baogtuan.androidapp.net.HttpUtil;
import com.garrovio.baogtuan.androidapp.ui.activity.AppSetActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.AuthCenterActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.BtbDetailDetailedActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.CouponListActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.EditSignActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.EditUserInfoActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.FightRecordActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.HelpFeedbackActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.IntegralDetailedActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.InterestPointActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.OrderListActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.RechargeActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.RedemptionCodeActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.SaveMoneyActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.TaskCenterActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.WebViewActivity;
import com.garrovio.baogtuan.androidapp.util.AppUtils;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.LoginUtil;
import com.garrovio.baogtuan.androidapp.util.SPUtils;
import com.garrovio.baogtuan.androidapp.util.ScreenUtils;
import com.garrovio.baogtuan.androidapp.util.StartPageDataUtil;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;
import com.garrovio.baogtuan.androidapp.util.Utils;
import com.garrovio.baogtuan.androidapp.widget.RoundCornerImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的界面
 */
public class MineFragment extends BaseFragment {
    @BindView(R.id.tgt_mine_fragment_nickname)
    TextView nickNameText;
    @BindView(R.id.tgt_mine_fragment_sign)
    TextView signText;
    @BindView(R.id.tgt_mine_fragment_photo)
    RoundCornerImageView userPhoto;
    @BindView(R.id.tgt_mine_fragment_discounts_text)
    TextView discountText;
    @BindView(R.id.tgt_mine_fragment_btb_layout_amount)
    TextView btbBalanceText;
    @BindView(R.id.tgt_mine_fragment_integration_layout_amount)
    TextView integraBalanceText;
    @BindView(R.id.tgt_mine_fragment_quan_layout_amount)
    TextView quanAmountText;
    @BindView(R.id.tgt_mine_fragment_ka_layout_amount)
    TextView kaAmountText;
    @BindView(R.id.tgt_mine_fragment_integration)
    RelativeLayout integrationView;
    /**
     * Holds the profile-completion prompt with its reward points; it is only rewritten when the
     * degree is not 100, and at 100 its parent integrationView is hidden instead.
     */
    @BindView(R.id.tgt_mine_fragment_integration_amount)
    TextView wsxxText; //完善信息提示
    @BindView(R.id.bgt_fragment_function_yqhy_title)
    TextView yqhyText;

    /**
     * Order-count badge, shown only when orderNum is non-zero and widened with side padding once
     * the count passes 9.
     */
    @BindView(R.id.bgt_fragment_function_gwdd_count)
    TextView gwddCountText;
    /**
     * Match-record badge, following the same rules as the order badge but driven by matchNum.
     */
    @BindView(R.id.bgt_fragment_function_dzjl_count)
    TextView dzjlCountText;

    /**
     * Shared state read by the click handler and updateMinePageView and replaced by the login
     * event, getData and the profile request; the click entries that need it simply do nothing
     * while it is null.
     */
    private AuthCodeLoginRsp.UserInfo userInfo;

    /**
     * Runs on the main thread, so the view updates in updateMinePageView are allowed here; it
     * takes the user from the event instead of asking the server again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(LoginEvent event) {
        this.userInfo = event.loginInfo;
        updateMinePageView();
    }

    /**
     * Runs a full server refresh, so both the profile and the coupon/card counts are fetched
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(UpdateUserInfoEvent event) {
        updateUserInfo();
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_mine_layout;
    }

    @Override
    public void initView(View mRootView) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on each resume, so the page follows a login or logout that happened on another
        // screen.
        if (AppUtils.isLogin()) {
            updateUserInfo();
        } else {
            // Logged-out defaults: placeholder text, default avatar, zero balances and hidden
            // badges, with the profile prompt shown again.
            nickNameText.setText("请登录");
            yqhyText.setText("邀请好友");
            signText.setText("点击这里可以添加个性签名");
            userPhoto.setImageResource(R.mipmap.bgt_mine_photo_default);
            integrationView.setVisibility(View.VISIBLE);
            discountText.setText("首充优惠");
            btbBalanceText.setText("0");
            integraBalanceText.setText("0");
            quanAmountText.setText("0");
            kaAmountText.setText("0");
            gwddCountText.setVisibility(View.GONE);
            dzjlCountText.setVisibility(View.GONE);

            // Posts a zero count so any listener showing a badge for this page clears it while
            // logged out.
            EventBus.getDefault().post(new UnReadInfoEvent(3, "0"));
        }
    }

    @Override
    public void getData() {
        if (AppUtils.isLogin()) {
            // Reads the user saved by updateUserInfo, which lets the page show the last known data
            // before the server replies.
            String shareStr = SPUtils.getShareString("user_info");
            // The parse can give null when nothing usable is stored, which is why the redraw below
            // is guarded.
            userInfo = new Gson().fromJson(shareStr, new TypeToken<AuthCodeLoginRsp.UserInfo>() {
            }.getType());
            if (userInfo != null) {
                updateMinePageView();
            }
        }
    }

    /**
     * 我的界面点击监听
     */
    @OnClick({2131231735, 2131231736, 2131231741, 2131231729, 2131231722, 2131231721, 2131231740, 2131231727,
            2131231001, 2131231008, 2131231005, 2131231002, 2131231012, 2131231009, 2131231011, 2131231014, 2131231725,
            2131231010, 2131231738})
    public void OnClick(View v) {
        // Only the settings entry works without a login; every other tap is turned into the login
        // prompt and stops here.
        if (!AppUtils.isLogin() && v.getId() != R.id.tgt_mine_fragment_set) {
            loginAction();
            return;
        }
        switch (v.getId()) {
            case R.id.tgt_mine_fragment_dhm_layout:
                startActivity(new Intent(mContext, RedemptionCodeActivity.class));
                break;
            case R.id.tgt_mine_fragment_set:    //系统设置
                startActivity(new Intent(mContext, AppSetActivity.class));
                break;
            case R.id.tgt_mine_fragment_sign:   //编辑个性签名
                startActivity(new Intent(mContext, EditSignActivity.class));
                break;
            case R.id.tgt_mine_fragment_photo: //编辑个人头像
            // Tapping the avatar and tapping the profile-completion area both fall through to the
            // same edit screen.
            case R.id.tgt_mine_fragment_integration: //编辑个人信息
                startActivity(new Intent(mContext, EditUserInfoActivity.class));
                break;
            case R.id.tgt_mine_fragment_quan_layout: //优惠券列表
                startActivity(new Intent(mContext, CouponListActivity.class));
                break;
            case R.id.tgt_mine_fragment_discounts_layout: //首充优惠
                startActivity(new Intent(mContext, RechargeActivity.class));
                break;
            case R.id.tgt_mine_fragment_btb_amount_info: //B币
                // Passes the current B-coin balance to the detail screen; with no user loaded the
                // tap is ignored.
                if (userInfo == null) break;
                Intent intent = new Intent(mContext, BtbDetailDetailedActivity.class);
                intent.putExtra("amount", userInfo.getbCoin());
                startActivity(intent);
                break;
            case R.id.tgt_mine_fragment_btb_integration_info: //积分
                if (userInfo == null) break;
                intent = new Intent(mContext, IntegralDetailedActivity.class);
                intent.putExtra("amount", userInfo.getIntegral());
                startActivity(intent);
                break;
            case R.id.bgt_fragment_function_xqdr:   //兴趣点
                intent = new Intent(mContext, InterestPointActivity.class);
                // Marks that the interest-point screen was opened from this page rather than from
                // the task flow.
                intent.putExtra("isFromTask", false);
                startActivity(intent);
                break;
            case R.id.bgt_fragment_function_dzjl:   //对战记录
                startActivity(new Intent(mContext, FightRecordActivity.class));
                break;
            case R.id.bgt_fragment_function_sqzx:   //省钱专项
                startActivity(new Intent(mContext, SaveMoneyActivity.class));
                break;
            case R.id.bgt_fragment_function_yqhy:   //邀请好友
                if (userInfo == null) break;
                intent = new Intent(mContext, WebViewActivity.class);
                // Builds the invite page address from the user's agent flag and the cached token
                // and hands it to the web view screen.
                intent.putExtra("WEB_URL",
                        "https://m.invite-host.example/InviteFriends?l="
                                + userInfo.getIsAgent()
                                + "&app=2&tk=" + AppUtils.getCacheToken());
                startActivity(intent);
                break;
            case R.id.bgt_fragment_function_rzzx:   //认证中心
                startActivity(new Intent(mContext, AuthCenterActivity.class));
                break;
            case R.id.bgt_fragment_function_rwzx:  //任务中心
                startActivity(new Intent(mContext, TaskCenterActivity.class));
                break;
            case R.id.bgt_fragment_function_zxkf: //在线客服
                if (userInfo == null) break;
                try {
                    // Opens a QQ chat with the number from userInfo; if no app handles this URI
                    // scheme, startActivity throws and the catch below shows a toast asking the
                    // user to install QQ.
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + userInfo.getQq();
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // The new-task flag starts the external chat app in its own task.
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent2);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.toastCustomText("请检查是否安装QQ");
                }
                break;
            case R.id.bgt_fragment_function_bzfk: //帮助反馈
                startActivity(new Intent(mContext, HelpFeedbackActivity.class));
                break;
            case R.id.bgt_fragment_function_gwdd: //购物订单
                startActivity(new Intent(mContext, OrderListActivity.class));
                break;
        }
    }

    private void loginAction() {
        LoginUtil.showLoginView(mContext);
    }

    /**
     * 更新用户信息
     */
    private void updateUserInfo() {
        // Sends two independent requests with empty parameters; they may finish in either order,
        // and each updates only its own part of the page.
        HttpUtil.getInstance().postHandler("intf/user/my", new HashMap<>(), AuthCodeLoginRsp.class, new HttpCallBack() {
            @Override
            public void success(Object data) {
                // Hides the shared loading indicator on success only; the failure callbacks just
                // show a toast.
                LoadingUtil.getInstance().hideLoading();
                if (data == null) {
                    return;
                }
                AuthCodeLoginRsp rsp = (AuthCodeLoginRsp) data;
                AuthCodeLoginRsp.UserInfo info = rsp.getData();
                if (info != null) {
                    // Saves the reply under the same key getData reads, then posts a
                    // RefreshUserInfoEvent so other subscribers get the new user before this page
                    // redraws.
                    SPUtils.putShareValue("user_info", (new Gson()).toJson(info));
                    EventBus.getDefault().post(new RefreshUserInfoEvent(info));
                    userInfo = info;
                    updateMinePageView();

                    // Updates the stored token only when the reply carries one, so a reply without
                    // a token keeps the current one.
                    if (info.getToken() != null) {
                        AppUtils.refreshToken(info.getToken());
                    }
                }
            }

            @Override
            public void connectFail(String msg) {
                ToastUtils.showShortSafe(msg);
            }

            @Override
            public void fail(String msg, String errorNo) {
                ToastUtils.showShortSafe("msg:" + msg + "\ncode:" + errorNo);
            }
        });

        // Fetches the coupon and card counts, which are not part of the user reply.
        HttpUtil.getInstance().postHandler("intf/coupon/myCouponCards", new HashMap<>(), CouponCountRsp.class, new HttpCallBack() {
            @Override
            public void success(Object data) {
                LoadingUtil.getInstance().hideLoading();
                if (data == null) {
                    return;
                }
                CouponCountRsp rsp = (CouponCountRsp) data;
                CouponCountRsp.CountInfo info = rsp.getData();
                if (info != null) {
                    // String concatenation turns the numeric counts into text; when data is
                    // missing the earlier values stay.
                    quanAmountText.setText("" + info.getCoupons());
                    kaAmountText.setText("" + info.getCards());
                }
            }

            @Override
            public void connectFail(String msg) {
                ToastUtils.showShortSafe(msg);
            }

            @Override
            public void fail(String msg, String errorNo) {
                ToastUtils.showShortSafe("msg:" + msg + "\ncode:" + errorNo);
            }
        });
    }

    /**
     * 更新用户界面数据
     */
    private void updateMinePageView() {
        // Needs userInfo to be set; every caller sets the field or checks it just before calling.
        nickNameText.setText(userInfo.getNickname());
        // An empty signature leaves the current text, such as the add-signature hint, in place.
        if (!TextUtils.isEmpty(userInfo.getSignature())) {
            signText.setText(userInfo.getSignature());
        }
        // Loads with the application context, so the request follows the app's lifecycle, not the
        // fragment's; the default avatar is shown while loading and on error, and the image is
        // cropped to a circle.
        Glide.with(BaseApplication.getInstance().getApplicationContext())
                .load(userInfo.getAvatarUrl()).circleCrop()
                .error(R.mipmap.bgt_mine_photo_default)
                .placeholder(R.mipmap.bgt_mine_photo_default)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(userPhoto);
        // Degree 100 means a complete profile, so the prompt is hidden; any other value shows
        // "完善信息" with the reward points from StartPageDataUtil.
        if (userInfo.getDegree() == 100) {
            integrationView.setVisibility(View.GONE);
        } else { //信息完整度
            wsxxText.setText("完善信息\n" + "+" + StartPageDataUtil.getRewardInfo() + "积分");
        }
        // The B-coin balance is formatted by Utils.normalizePrice, while points are shown as their
        // raw integer.
        btbBalanceText.setText(Utils.normalizePrice(userInfo.getbCoin()));
        integraBalanceText.setText(userInfo.getIntegral() + "");

        // A zero count hides the badge instead of showing "0".
        if (userInfo.getOrderNum() != 0) {
            gwddCountText.setText("" + userInfo.getOrderNum());
            gwddCountText.setVisibility(View.VISIBLE);
        } else {
            gwddCountText.setVisibility(View.GONE);
        }

        if (userInfo.getMatchNum() != 0) {
            dzjlCountText.setText("" + userInfo.getMatchNum());
            dzjlCountText.setVisibility(View.VISIBLE);
        } else {
            dzjlCountText.setVisibility(View.GONE);
        }

        // Counts of two or more digits get 6dp padding on each side; for example 12 matches gives
        // padded text, while 5 resets the padding to zero so reused views don't keep old padding.
        if (userInfo.getMatchNum() > 9) {
            dzjlCountText.setPadding(ScreenUtils.dp2px(6), 0, ScreenUtils.dp2px(6), 0);
        } else {
            dzjlCountText.setPadding(0, 0, 0, 0);
        }

        if (userInfo.getOrderNum() > 9) {
            gwddCountText.setPadding(ScreenUtils.dp2px(6), 0, ScreenUtils.dp2px(6), 0);
        } else {
            gwddCountText.setPadding(0, 0, 0, 0);
        }

        // An agent (isAgent 1) sees "代理邀请" and any other value "邀请好友"; the invite URL built in the
        // click handler carries the same flag.
        if (userInfo.getIsAgent() == 1) {
            yqhyText.setText("代理邀请");
        } else {
            yqhyText.setText("邀请好友");
        }

        // isFirstCharge 1 shows the first-recharge offer label, any other value the plain recharge
        // label.
        if (userInfo.getIsFirstCharge() == 1) {
            discountText.setText("首充优惠");
        } else {
            discountText.setText("充值");
        }

        // Posts the sum of orders and matches as one count; for example 3 orders and 12 matches
        // post "15", while the logged-out path in onResume posts "0".
        EventBus.getDefault().post(new UnReadInfoEvent(4, "" +
                (userInfo.getOrderNum() + userInfo.getMatchNum())));
    }

}
