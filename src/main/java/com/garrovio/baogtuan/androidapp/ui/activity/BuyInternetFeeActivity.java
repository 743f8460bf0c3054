/*
 * Lists the internet-fee packages of the current shop, lets the user pick one and buys it with the
 * account's coin balance after a confirmation dialog and a trade-password check. initData takes
 * the shop from Flags, and initView builds the list and calls requestData, whose callback
 * preselects the first package and passes it to updatePayInfo. updatePayInfo sets the amounts, the
 * buy button label and one-time guide overlays. The buy click then routes on certification, that
 * label, login state and whether a trade password exists. A passed password check leads to pay,
 * which creates the order and opens the success screen, and EventBus handlers keep the label and
 * list current.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity;
import com.garrovio.baogtuan.androidapp.base.BaseRecyclerViewAdapter;
import com.garrovio.baogtuan.androidapp.config.Flags;
import com.garrovio.baogtuan.androidapp.event.AuthRelNameEvent;
import com.garrovio.baogtuan.androidapp.event.RefreshUserInfoEvent;
import com.garrovio.baogtuan.androidapp.event.SelectStoreEvent;
import com.garrovio.baogtuan.androidapp.event.UpdateUserInfoEvent;
import com.garrovio.baogtuan.androidapp.model.bean.AuthCodeLoginRsp;
import com.garrovio.baogtuan.androidapp.model.bean.BaseModel;
import com.garrovio.baogtuan.androidapp.model.bean.HomeRspBean;
import com.garrovio.baogtuan.androidapp.model.bean.InternetFeeListRsp;
import com.garrovio.baogtuan.androidapp.net.HttpCallBack;
import com.garrovio.baogtuan.androidapp.net.HttpUtil;
import com.garrovio.baogtuan.androidapp.presenter.CommodityInfoPresenter;
import com.garrovio.baogtuan.androidapp.ui.adapter.InternetFeeListAdapter;
import com.garrovio.baogtuan.androidapp.util.AppUtils;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.LoginUtil;
import com.garrovio.baogtuan.androidapp.util.SPUtils;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;
import com.garrovio.baogtuan.androidapp.util.Utils;
import com.garrovio.baogtuan.androidapp.util.listener.PasswordInputListener;
import com.garrovio.baogtuan.androidapp.widget.dialog.MultipurposeDialog;
import com.garrovio.baogtuan.androidapp.widget.dialog.PasswordInputDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * initView reads shopName and calls requestData with shopId, so it relies on initData having run
 * before it.
 */
public class BuyInternetFeeActivity extends BaseActivity {

    @BindView(R.id.activity_buy_internet_fee_list_recyclerView) RecyclerView buyRecyclerView;
    @BindView(R.id.activity_buy_internet_fee_btn) TextView buyBtn;
    @BindView(R.id.ll_bottom_pay) LinearLayout bottomView;
    @BindView(R.id.rl_error) LinearLayout locationError;
    @BindView(R.id.rl_buy_amount) RelativeLayout amountView;
    @BindView(R.id.tv_fee_money) TextView feeAmountText;
    @BindView(R.id.view_shop_name_text) TextView titleText;
    @BindView(R.id.tv_fee_tb) TextView tbAmountText;
    @BindView(R.id.discount_rl) RelativeLayout rlDiscount;
    @BindView(R.id.fee_item_img) ImageView guideItem;
    @BindView(R.id.guide_status_bar_view) View guideTop;
    @BindView(R.id.fee_guide_rl) RelativeLayout guideAll;
    @BindView(R.id.fee_guide_btn) ImageView guideBtn;
    @BindView(R.id.btn_checkbox) ImageView agreeImg;
    @BindView(R.id.tv_fee_tips) TextView feeTips;
    @BindView(R.id.fee_guide_tips) TextView guideTips;
    private InternetFeeListAdapter mAdapter;
    private CommodityInfoPresenter mPresenter;
    /**
     * Starts from Flags, then is overwritten by every non-empty list response and by
     * SelectStoreEvent; an empty value disables the store-list button.
     */
    private String shopId;
    private String shopName = "";
    /**
     * The chosen package; null until the first list response and again after a store change, and
     * the confirm flow and the user-info and real-name handlers all return early while it is null.
     */
    private InternetFeeListRsp.InternetFeeInfoSubBean selectFeeInfoSubBean;
    /**
     * Checked first when the buy button is pressed; true by default, so a purchase needs no tap on
     * the checkbox.
     */
    private boolean agreeProtocol = true;
    /**
     * Set only by updatePayInfo and sent by pay when the order is created; empty until a package
     * has been selected.
     */
    private String commodityId = "";

    @Override
    public void initData() {
        // The presenter is created only if absent; pay repeats the same guard.
        if (mPresenter == null) {
            mPresenter = new CommodityInfoPresenter();
        }
        shopId = Flags.getInstance().homeShopId;
        shopName = Flags.getInstance().homeShopName;
    }

    @Override
    public void initView() {
        ViewGroup.LayoutParams lp = guideTop.getLayoutParams();
        // Looks up the platform status_bar_height dimension so the guide overlay's top spacer
        // matches the status bar; an id of 0 means not found, and the height then falls back to 24
        // pixels.
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        lp.height = resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 24;
        guideTop.setLayoutParams(lp);
        titleText.setText(shopName);
        mAdapter = new InternetFeeListAdapter(this);
        buyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        buyRecyclerView.setAdapter(mAdapter);
        // Single selection: the clicked row is marked selected and sent to updatePayInfo, every
        // other row is cleared, and the whole list is redrawn. For example, clicking position 2 of
        // four rows leaves the flags false, false, true, false.
        mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                for (int i = 0; i < mAdapter.getAllData().size(); i++) {
                    if (i == position) {
                        mAdapter.getAllData().get(i).setSelect(true);
                        updatePayInfo(mAdapter.getAllData().get(i));
                    } else {
                        mAdapter.getAllData().get(i).setSelect(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        // The flag is written before the guide is shown, so the certification guide appears only
        // once for the stored preferences, while the certification label is set on every visit by
        // an uncertified user.
        boolean isShow = SPUtils.getShareBoolean("real_name_show_flag", false);
        // getIsCertification() == 0 counts as not certified; with no current user this block is
        // skipped and the label is left for updatePayInfo to set.
        if (AppUtils.getCurrentUser() != null && AppUtils.getCurrentUser().getIsCertification() == 0) {
            buyBtn.setText("开始实名认证");
            if (!isShow) {
                SPUtils.putShareValue("real_name_show_flag", true);
                guideTips.setText("实名认证用于绑定或开通网咖内服务，包括充值网费、查询、消费等\n完成实名认证可获得新人奖励积分");
                guideBtn.setImageResource(R.mipmap.bgt_fee_guide_btn_name);
                guideItem.setVisibility(View.GONE);
                guideAll.setVisibility(View.VISIBLE);
            }
        }
        requestData();
    }

    /**
     * Stores the package as the selection, then fills the award tip, the coin price and the fee
     * amount, and picks the buy button label that the click handler later routes on.
     */
    private void updatePayInfo(InternetFeeListRsp.InternetFeeInfoSubBean infoSubBean) {
        selectFeeInfoSubBean = infoSubBean;
        // The award tip is cleared when the award is zero or less, so switching to a package
        // without an award removes the previous tip.
        if (selectFeeInfoSubBean.getAward() > 0) {
            feeTips.setText("(" + Utils.normalizePrice(selectFeeInfoSubBean.getAward()) + "赠金不可转移门店)");
        } else {
            feeTips.setText("");
        }
        commodityId = infoSubBean.getCommodityId();
        tbAmountText.setText(Utils.normalizePrice(infoSubBean.getCoinPrice()) + "团币");
        feeAmountText.setText(Utils.normalizePrice(infoSubBean.getRealPrice() + infoSubBean.getGive()) + "网费");
        // The balance check uses the user stored as JSON under user_info, not
        // AppUtils.getCurrentUser(); when nothing usable is stored the result is null and the
        // label falls back to the login prompt.
        AuthCodeLoginRsp.UserInfo user = new Gson().fromJson(SPUtils.getShareString("user_info"), new TypeToken<AuthCodeLoginRsp.UserInfo>() {}.getType());
        // Certification is checked first so an uncertified user keeps the certification label set
        // in initView, whatever the balance.
        if (AppUtils.getCurrentUser() != null && AppUtils.getCurrentUser().getIsCertification() == 0) {
            // Not yet certified: the button keeps its certification prompt
        } else {
            if (user != null) {
                // The balance must cover the coin price: with 30 coins and a price of 50 the label
                // becomes the top-up text, and with 50 and 50 it becomes the confirm text.
                if (user.getbCoin() >= infoSubBean.getCoinPrice()) {
                    buyBtn.setText("确认");
                    // Each guide has its own stored flag, set before the overlay is shown, so each
                    // appears at most once.
                    if (!SPUtils.getShareBoolean("buy_guide_show_flag", false)) {
                        SPUtils.putShareValue("buy_guide_show_flag", true);
                        guideTips.setText("立刻开始充值！\n您可以点击确认开始充值网费，网费充值完成后可获得新人积分奖励");
                        guideBtn.setImageResource(R.mipmap.bgt_fee_guide_btn_ok);
                        guideItem.setVisibility(View.VISIBLE);
                        guideAll.setVisibility(View.VISIBLE);
                    }
                } else {
                    buyBtn.setText("余额不足，去充值");
                    if (!SPUtils.getShareBoolean("not_enough_show_flag", false)) {
                        SPUtils.putShareValue("not_enough_show_flag", true);
                        guideTips.setText("认证成功！稍后您可到福利中心领取积分。接下来，需要您去充值团币，App内的消费均需使用团币");
                        guideBtn.setImageResource(R.mipmap.bgt_fee_guide_btn_balance);
                        guideItem.setVisibility(View.GONE);
                        guideAll.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                buyBtn.setText("请登录");
            }
        }
    }

    /**
     * Only a non-null response with a non-empty list changes the screen; anything else leaves the
     * current list and selection as they were, which after a store change means an empty list.
     */
    private void requestData() {
        mPresenter.getInternetFeeList(shopId, new CommodityInfoPresenter.InternetFeeCallback() {
            @Override
            public void getInternetFeeList(InternetFeeListRsp.InternetFeeInfoBean mInfoBean) {
                if (mInfoBean != null && mInfoBean.getList().size() > 0) {
                    // Shop id and name are taken from the response, replacing what Flags or the
                    // store event supplied.
                    shopId = mInfoBean.getShopId();
                    shopName = mInfoBean.getShopName();
                    titleText.setText(shopName);
                    // The first item is flagged before the adapter is filled so it draws as
                    // selected, and updatePayInfo then fills the amounts and label for that same
                    // item.
                    mInfoBean.getList().get(0).setSelect(true);
                    mAdapter.clear();
                    mAdapter.addAll(mInfoBean.getList());
                    updatePayInfo(mInfoBean.getList().get(0));
                    // The discount row is hidden first and shown if any package has non-empty
                    // activity text, so it reflects only the current list.
                    rlDiscount.setVisibility(View.GONE);
                    for (int i = 0; i < mInfoBean.getList().size(); i++) {
                        if (!TextUtils.isEmpty(mInfoBean.getList().get(i).getActivity())) {
                            rlDiscount.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Handles every tappable view; the buy branch runs its checks in a fixed order and stops at
     * the first that applies.
     */
    @OnClick({R.id.activity_buy_internet_fee_btn, R.id.back_rl, R.id.more_rl, R.id.discount_rl, R.id.btn_checkbox, R.id.fee_guide_rl, R.id.tv_integral_h5})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_integral_h5:
                AppUtils.jump2WebActivity(BuyInternetFeeActivity.this, "https://docs.example/resource/%E5%8D%8F%E8%AE%AE/xieyi/czxy.html");
                break;
            case R.id.btn_checkbox:
                // Toggles the agreement flag and swaps the checkbox image to match it.
                if (agreeProtocol) {
                    agreeProtocol = false;
                    agreeImg.setImageResource(R.mipmap.icon_check_box_uncheck);
                } else {
                    agreeProtocol = true;
                    agreeImg.setImageResource(R.mipmap.icon_check_box_checked);
                }
                break;
            case R.id.fee_guide_rl:
                guideAll.setVisibility(View.GONE);
                break;
            case R.id.back_rl:
                finish();
                break;
            case R.id.activity_buy_internet_fee_btn:
                if (!agreeProtocol) {
                    ToastUtils.toastCustomText("请先同意《示例应用充值支付协议》");
                    return;
                }
                // Uncertified users are sent to identity authentication before the label is looked
                // at.
                if (AppUtils.getCurrentUser() != null && AppUtils.getCurrentUser().getIsCertification() == 0) {
                    startActivity(new Intent(this, IdentityAuthActivity.class));
                    return;
                }
                // Routing by label text: the top-up label contains 充值 and opens recharge, while
                // the confirm, pay-now and login labels do not and fall through to the login
                // check.
                if (buyBtn.getText().toString().contains("充值")) {
                    startActivity(new Intent(this, RechargeActivity.class));
                    return;
                }
                // Reset on every attempt so the password setup dialog always starts at its
                // first-entry step.
                firstPassword = "";
                if (AppUtils.getCurrentUser() == null) {
                    LoginUtil.showLoginView(this);
                    return;
                }
                if (AppUtils.getCurrentUser().getIsTradePassword() == 0) {
                    // Two-step setup: the first entry is kept in firstPassword and the field
                    // cleared for confirmation; a mismatch shows red shaking text and keeps the
                    // first entry for the next try; a match calls setPassword with no old
                    // password.
                    PasswordInputDialog.showDialog(this, "设置支付密码", "为了账户安全，请先设置支付密码", new PasswordInputListener() {
                        @Override
                        public void inputFinish(String password, MultipurposeDialog dialog, TextView titleText, TextView desText) {
                            if (TextUtils.isEmpty(firstPassword)) {
                                firstPassword = password;
                                titleText.setText("确认支付密码");
                                desText.setText("请再次输入密码");
                                EditText editText = dialog.findViewById(R.id.bgt_mime_app_set_dialog_pass_edit);
                                editText.setText("");
                            } else if (!firstPassword.equals(password)) {
                                desText.setTextColor(Color.parseColor("#FF0019"));
                                desText.setText("两次输入不一致 请重新输入");
                                EditText editText = dialog.findViewById(R.id.bgt_mime_app_set_dialog_pass_edit);
                                editText.setText("");
                                Animation shake = AnimationUtils.loadAnimation(BuyInternetFeeActivity.this, R.anim.shake);
                                desText.startAnimation(shake);
                            } else {
                                setPassword("", password, dialog, "设置");
                            }
                        }
                    });
                    return;
                }
                // Without a selected package nothing happens, which is the case until the list has
                // loaded or after a store change.
                if (selectFeeInfoSubBean == null) {
                    return;
                }
                // Buy dismisses this dialog and opens the password check, showing the coin amount
                // from tbAmountText; the entered password goes to checkPayPassword, which calls
                // pay only on success.
                MultipurposeDialog mIDialog = new MultipurposeDialog.Builder()
                        .setLayoutView(R.layout.dialog_buy_fee_confirm_layout)
                        .setActivity(this)
                        .build();
                mIDialog.show();
                mIDialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mIDialog.dismiss();
                    }
                });
                mIDialog.findViewById(R.id.btn_buy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mIDialog.dismiss();
                        PasswordInputDialog.showCheckDialog(BuyInternetFeeActivity.this, "输入支付密码", "实付" + tbAmountText.getText().toString(), new PasswordInputListener() {
                            @Override
                            public void inputFinish(String password, MultipurposeDialog dialog, TextView titleText, TextView desText) {
                                checkPayPassword(password, dialog, titleText, desText);
                            }
                        });
                    }
                });
                break;
            case R.id.more_rl:
                // The store list opens only once a shop id is known.
                if (TextUtils.isEmpty(shopId)) {
                    return;
                }
                Intent StoreIntent = new Intent(this, MoreStoreActivity.class);
                startActivity(StoreIntent);
                break;
            case R.id.discount_rl:
                // Both buttons of the discount dialog only dismiss it.
                MultipurposeDialog mIDialog2 = new MultipurposeDialog.Builder()
                        .setLayoutView(R.layout.dialog_fee_activity_layout)
                        .setActivity(this)
                        .build();
                mIDialog2.show();
                mIDialog2.findViewById(R.id.dialog_img_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mIDialog2.dismiss();
                    }
                });
                mIDialog2.findViewById(R.id.btn_reward).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mIDialog2.dismiss();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void getData() {

    }

    /**
     * Request code 100 matches the success screen opened by pay; an OK result reloads the list,
     * which reselects the first package.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                requestData();
            }
        }
    }

    /**
     * Creates the order for the selected package. The amount sent is the coin label with the 团币
     * suffix removed, i.e. the normalized coin price text, together with the shop id and the fixed
     * values "1" and "".
     */
    private void pay() {
        if (mPresenter == null) {
            mPresenter = new CommodityInfoPresenter();
        }
        LoadingUtil.getInstance().showLoading("交易中...");
        mPresenter.getCreateOrder(commodityId,
                tbAmountText.getText().toString().replace("团币", ""), "1",
                shopId, "", new CommodityInfoPresenter.CreateOrderCallback() {
                    @Override
                    public void getOrderId(String orderId) {
                        // An empty order id ends the flow with no further screen.
                        if (!TextUtils.isEmpty(orderId)) {
                            // Posted before the success screen opens so listeners reload the user
                            // info and balance after the purchase.
                            EventBus.getDefault().post(new UpdateUserInfoEvent());
                            Intent intent = new Intent(BuyInternetFeeActivity.this, BuyFeeSuccessActivity.class);
                            startActivityForResult(intent, 100);
                        }
                    }
                });
    }

    /**
     * Holds the first entry of the setup dialog between its callbacks; empty means the dialog is
     * waiting for a first entry.
     */
    private String firstPassword = "";

    /**
     * oldTradePassword is sent only when non-empty; the only call here passes an empty one, so
     * just tradePassword goes out. tips builds the loading and success texts, e.g. 设置 gives 设置中...
     * and 设置成功.
     */
    private void setPassword(String oldPwd, String pwd, MultipurposeDialog mItemDialog, String tips) {
        Map params = new HashMap();
        if (!TextUtils.isEmpty(oldPwd)) {
            params.put("oldTradePassword", oldPwd);
        }
        params.put("tradePassword", pwd);
        LoadingUtil.getInstance().showLoading(tips + "中...");
        HttpUtil.getInstance().postHandler("intf/user/trade/password/set", params,
                BaseModel.class, new HttpCallBack() {
                    @Override
                    public void success(Object data) {
                        LoadingUtil.getInstance().hideLoading();
                        // A success with null data hides the loading view but leaves the dialog
                        // open and posts nothing.
                        if (data == null) {
                            return;
                        }
                        // Posting UpdateUserInfoEvent lets the stored user record pick up the new
                        // password state, so the next buy no longer asks for setup.
                        EventBus.getDefault().post(new UpdateUserInfoEvent());
                        mItemDialog.dismiss();
                        ToastUtils.toastCustomSuccess(tips + "成功");
                    }

                    @Override
                    public void connectFail(String failMsg) {
                        LoadingUtil.getInstance().hideLoading();
                        ToastUtils.showShortSafe(failMsg);
                    }

                    @Override
                    public void fail(String msg, String code) {
                        LoadingUtil.getInstance().hideLoading();
                        // Shows the message, not the code.
                        ToastUtils.showShortSafe(msg);
                    }
                });
    }

    /**
     * On success the dialog closes and pay runs; on either failure the field is cleared and the
     * message is shown in red with a shake inside the same dialog, so the user can retry without
     * reopening it.
     */
    private void checkPayPassword(String pwd, MultipurposeDialog mItemDialog, TextView titleText, TextView desText) {
        Map params = new HashMap();
        params.put("tradePassword", pwd);
        LoadingUtil.getInstance().showLoading("验证中...");
        HttpUtil.getInstance().postHandler("intf/user/trade/password/check", params,
                BaseModel.class, new HttpCallBack() {
                    @Override
                    public void success(Object data) {
                        LoadingUtil.getInstance().hideLoading();
                        if (data == null) {
                            return;
                        }
                        mItemDialog.dismiss();
                        pay();
                    }

                    @Override
                    public void connectFail(String failMsg) {
                        LoadingUtil.getInstance().hideLoading();
                        EditText editText = mItemDialog.findViewById(R.id.bgt_mime_app_set_dialog_pass_edit);
                        editText.setText("");
                        desText.setText(failMsg);
                        desText.setTextColor(Color.parseColor("#FF0019"));
                        Animation shake = AnimationUtils.loadAnimation(BuyInternetFeeActivity.this, R.anim.shake);
                        desText.startAnimation(shake);
                    }

                    @Override
                    public void fail(String msg, String code) {
                        LoadingUtil.getInstance().hideLoading();
                        EditText editText = mItemDialog.findViewById(R.id.bgt_mime_app_set_dialog_pass_edit);
                        editText.setText("");
                        desText.setText(msg);
                        desText.setTextColor(Color.parseColor("#FF0019"));
                        Animation shake = AnimationUtils.loadAnimation(BuyInternetFeeActivity.this, R.anim.shake);
                        desText.startAnimation(shake);
                    }
                });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_buy_internet_fee_list;
    }

    /**
     * The title changes here and the previous shop's items and selection are dropped. requestData
     * then replaces the shop id and name from the response.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(SelectStoreEvent event) {
        // Events without a store are ignored.
        if (event == null || event.store == null) {
            return;
        }
        HomeRspBean.ShopBean storeBean = event.store;
        shopId = storeBean.getShopId();
        titleText.setText(storeBean.getShopName());
        // With the selection cleared, the confirm flow and the other two handlers do nothing until
        // the new shop's list arrives.
        selectFeeInfoSubBean = null;
        mAdapter.clear();
        requestData();
    }

    /**
     * Relabels the buy button from the balance carried in the event: enough coins gives the
     * pay-now text, which contains no 充值 and so leads to payment; otherwise the top-up text. No
     * guide is shown here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(RefreshUserInfoEvent event) {
        if (selectFeeInfoSubBean == null) {
            return;
        }
        if (event.loginInfo.getbCoin() >= selectFeeInfoSubBean.getCoinPrice()) {
            buyBtn.setText("立即支付");
        } else {
            buyBtn.setText("余额不足，去充值");
        }
    }

    /**
     * Re-runs updatePayInfo for the current package so the label leaves the certification prompt
     * once the current user no longer reports as uncertified; the guides can still appear if their
     * flags are unset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(AuthRelNameEvent event) {
        if (selectFeeInfoSubBean == null) {
            return;
        }
        updatePayInfo(selectFeeInfoSubBean);
    }

}
