/*
 * Shows a confirm-order screen for one commodity passed in the intent extra "orderInfo". The user
 * can change the quantity, pick a coupon, and then pay through a trade-password step followed by
 * order creation. initView fills the product, label and extra rows and sets the one-unit price
 * onePrice. Every quantity, coupon or balance change goes through updatePayBtn, which recomputes
 * totalPrice and writes the pay button's label, and a later tap on the button routes by that
 * label. Only after the server accepts the trade password does pay() create the order, using the
 * couponId chosen through onActivityResult under request code 100.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity;
import com.garrovio.baogtuan.androidapp.base.BaseApplication;
import com.garrovio.baogtuan.androidapp.config.Flags;
import com.garrovio.baogtuan.androidapp.event.RefreshUserInfoEvent;
import com.garrovio.baogtuan.androidapp.event.ShowGuideEvent;
import com.garrovio.baogtuan.androidapp.event.SwitchFragmentEvent;
import com.garrovio.baogtuan.androidapp.event.UpdateUserInfoEvent;
import com.garrovio.baogtuan.androidapp.model.bean.BaseModel;
import com.garrovio.baogtuan.androidapp.model.bean.CanUserCouponListRsp;
import com.garrovio.baogtuan.androidapp.model.bean.CommodityBaseRsp;
import com.garrovio.baogtuan.androidapp.net.HttpCallBack;
import com.garrovio.baogtuan.androidapp.net.HttpUtil;
import com.garrovio.baogtuan.androidapp.presenter.CommodityInfoPresenter;
import com.garrovio.baogtuan.androidapp.util.AppUtils;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.PermissionPageUtils;
import com.garrovio.baogtuan.androidapp.util.SPUtils;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;
import com.garrovio.baogtuan.androidapp.util.Utils;
import com.garrovio.baogtuan.androidapp.util.listener.PasswordInputListener;
import com.garrovio.baogtuan.androidapp.widget.dialog.MultipurposeDialog;
import com.garrovio.baogtuan.androidapp.widget.dialog.PasswordInputDialog;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateOrderActivity extends BaseActivity {
    @BindView(R.id.view_title_text)
    TextView titleText;
    @BindView(R.id.btn_pay)
    TextView confirmBtn;

    @BindView(R.id.activity_create_order_product_shop_icon)
    ImageView shopIcon;
    @BindView(R.id.activity_create_order_product_shop_name)
    TextView tvShopName;

    @BindView(R.id.activity_create_order_product_product_img)
    ImageView productImg;
    @BindView(R.id.activity_create_order_product_product_desc)
    TextView productTitle;
    @BindView(R.id.activity_create_order_product_product_kind)
    TextView productKind;
    @BindView(R.id.activity_create_order_product_product_price)
    TextView productPrice;
    @BindView(R.id.activity_create_order_product_product_price_unit)
    TextView productUnit;
    @BindView(R.id.activity_create_order_product_product_price_original)
    TextView originalPriceText;
    @BindView(R.id.activity_create_order_product_product_other)
    TextView productOther;
    @BindView(R.id.activity_create_order_product_num_reduce)
    ImageView reduceBtn;
    @BindView(R.id.activity_create_order_product_product_num)
    TextView countText;
    @BindView(R.id.activity_create_order_product_num_plus)
    ImageView plusBtn;
    @BindView(R.id.activity_create_order_product_special_rl)
    RelativeLayout specialRl;
    @BindView(R.id.activity_create_order_product_special_ll)
    LinearLayout specialll;
    @BindViews({R.id.activity_create_order_product_label1, R.id.activity_create_order_product_label2, R.id.activity_create_order_product_label3})
    List<TextView> productLabels;
    @BindViews({R.id.activity_create_order_product_jifen_title, R.id.activity_create_order_product_youhui_title, R.id.activity_create_order_product_huodong_title})
    List<TextView> productFulis;
    @BindViews({R.id.activity_create_order_product_jifen_txt, R.id.activity_create_order_product_youhui_txt, R.id.activity_create_order_product_huodong_txt})
    List<TextView> productFuliDes;
    @BindViews({R.id.activity_create_order_product_ll_fuli_jifen, R.id.activity_create_order_product_ll_fuli_youhui, R.id.activity_create_order_product_ll_fuli_huodong})
    List<LinearLayout> productFulill;

    @BindView(R.id.activity_create_order_product_ll_fuli)
    LinearLayout specialFuli;

    @BindView(R.id.activity_create_order_additional_limit)
    RelativeLayout limitRl;
    @BindView(R.id.activity_create_order_additional_limit_info)
    TextView tvLimit;
    @BindView(R.id.activity_create_order_additional_give_away)
    RelativeLayout giveAwayRl;
    @BindView(R.id.activity_create_order_additional_give_away_info)
    TextView tvGiveAway;

    @BindView(R.id.activity_create_order_additional_coupons_layout)
    LinearLayout couponsBg;
    @BindView(R.id.activity_create_order_additional_coupons_info)
    TextView couponsInfo;
    @BindView(R.id.activity_create_order_additional_coupons_info_img)
    ImageView couponsImg;
    @BindView(R.id.activity_create_order_additional_coupons_info_arrow)
    TextView couponsArrow;

    @BindView(R.id.activity_create_order_additional_commodity_shop_activity)
    RelativeLayout shopActivityRl;
    @BindView(R.id.activity_create_order_additional_commodity_activity)
    RelativeLayout activityRl;
    @BindView(R.id.activity_create_order_additional_commodity_activity_info)
    TextView commodityActivityText;

    @BindView(R.id.activity_create_order_additional_discount)
    RelativeLayout discountRl;
    @BindView(R.id.activity_create_order_additional_discount_info)
    TextView tvDiscount;

    @BindView(R.id.tv_integral_h5)
    TextView tvProtocol;
    @BindView(R.id.tv_tips_order)
    TextView tips;
    @BindView(R.id.activity_create_order_insufficient_balance)
    TextView tvNoBalance;
    @BindView(R.id.activity_create_order_price_discount)
    TextView tvPriceDiscount;
    @BindView(R.id.activity_create_order_price_total)
    TextView tvPriceTotal;

    /**
     * The commodity read from the "orderInfo" extra in initView; nearly every method dereferences
     * it, so it must be set before they run.
     */
    private CommodityBaseRsp commodityBaseRsp;
    /**
     * Created lazily by getData or pay, whichever runs first, and reused after that.
     */
    private CommodityInfoPresenter commodityInfoPresenter;
    /**
     * Last coupon result from getData; the coupon row only opens the picker when this is non-null
     * and its list has entries.
     */
    private CanUserCouponListRsp.CanUserCouponInfoBean couponListInfoBean;

    /**
     * Starts true and is not reassigned in this class, so the pay click normally goes straight to
     * the label-based routing.
     */
    private boolean agreeProtocol = true;
    /**
     * Price of one unit: the recommend price when it is positive, otherwise the coin price; totals
     * for a count are count * onePrice.
     */
    private double onePrice;
    /**
     * Amount due after the coupon, written by updatePayBtn and shown in the password check dialog;
     * for example onePrice 10, count 3 and coupon 5 give 25.
     */
    private double totalPrice;
    /**
     * Saving of the recommend price against the coin price for the current count; it stays 0 when
     * there is no positive recommend price.
     */
    private double discountPrice = 0;
    /**
     * Coupon amount chosen in the picker; updatePayBtn with again true resets it to 0 so a coupon
     * picked for an old total is not kept.
     */
    private double couponPrice = 0;
    /**
     * Record id of the chosen coupon, sent by pay(); "" means no coupon and is restored whenever
     * the count changes.
     */
    private String couponId = "";
    /**
     * Holds the first entry of a new trade password until the second entry is compared with it;
     * cleared each time the pay flow opens a dialog.
     */
    private String firstPassword;
    /**
     * True while location permission is missing on API 23 and above, as set in onResume; the
     * shop-name click only offers the settings dialog while it is true.
     */
    private boolean localError = false;


    /**
     * Re-checks location permission each time the screen returns, for example from the permission
     * page opened by showSettingsDialog, so the shop row and button colour follow the current
     * grant.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Runtime permissions only exist from API 23; below that the granted display is used
        // without a check.
        if (Build.VERSION.SDK_INT >= 23) {
            // Both fine and coarse location must be granted; missing either one shows the prompt
            // text in the shop-name row and the grey button background.
            if (ActivityCompat.checkSelfPermission(CreateOrderActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(CreateOrderActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                localError = false;
                shopIcon.setVisibility(View.GONE);
                // The null check falls back to the home shop name held in Flags when no commodity
                // has been read yet.
                if (commodityBaseRsp != null) {
                    tvShopName.setText(commodityBaseRsp.getSupplier());
                } else {
                    tvShopName.setText(Flags.getInstance().homeShopName);
                }
                confirmBtn.setBackgroundResource(R.drawable.bg_049f89_corner_16dp);
            } else {
                tvShopName.setText("定位失败，请开启定位");
                shopIcon.setVisibility(View.VISIBLE);
                localError = true;
                // Only the background turns grey; the pay click does its own permission check
                // instead of reading localError.
                confirmBtn.setBackgroundResource(R.drawable.bg_bbbbbb_corner_16dp);
            }
        } else {
            localError = false;
            shopIcon.setVisibility(View.GONE);
            if (commodityBaseRsp != null) {
                tvShopName.setText(commodityBaseRsp.getSupplier());
            } else {
                tvShopName.setText(Flags.getInstance().homeShopName);
            }
            confirmBtn.setBackgroundResource(R.drawable.bg_049f89_corner_16dp);
        }
    }

    /**
     * Reads the commodity once and fills the screen: the price pair, tags, up to three corner
     * labels, the activity, discount, limit and gift rows, and the starting plus-icon state. It
     * ends by pricing one unit through updatePayBtn.
     */
    @Override
    public void initView() {
        titleText.setText("确认订单");
        // A missing "orderInfo" extra leaves this null and the next line throws, so callers must
        // always pass it.
        commodityBaseRsp = (CommodityBaseRsp) getIntent().getSerializableExtra("orderInfo");
        //初始化UI
        tvShopName.setText(commodityBaseRsp.getSupplier());
        // Strike-through is OR-ed into the existing flags so the other paint flags stay set.
        originalPriceText.setPaintFlags(originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // coinType 3 selects the points protocol and unit; any other value uses the coin protocol,
        // and the same test picks units, labels and the balance field throughout the class.
        tvProtocol.setText(commodityBaseRsp.getCoinType() == 3 ? "《优选用户积分协议》" : "《优选充值支付协议》");
        //商品信息
        Glide.with(this).load(commodityBaseRsp.getImages()).into(productImg);
        productTitle.setText(commodityBaseRsp.getTitle());
        productKind.setText(commodityBaseRsp.getDes());
        productUnit.setText(commodityBaseRsp.getCoinType() == 3 ? "积分" : "团币");

        // With a positive recommend price, that price is shown as the price and the coin price as
        // the struck-through original with the unit appended; otherwise the original is blank and
        // onePrice is the coin price.
        if (commodityBaseRsp.getRecommendPrice() > 0) {
            productPrice.setText(Utils.normalizePrice(commodityBaseRsp.getRecommendPrice()));
            originalPriceText.setText(Utils.normalizePrice(commodityBaseRsp.getCoinPrice()) + productUnit.getText().toString());
            onePrice = commodityBaseRsp.getRecommendPrice();
        } else {
            productPrice.setText(Utils.normalizePrice(commodityBaseRsp.getCoinPrice()));
            originalPriceText.setText("");
            onePrice = commodityBaseRsp.getCoinPrice();
        }
        if (TextUtils.isEmpty(commodityBaseRsp.getTags())) {
            productOther.setVisibility(View.GONE);
        } else {
            productOther.setVisibility(View.VISIBLE);
            productOther.setText(commodityBaseRsp.getTags());
        }
        // The label strip shows at most three corner entries. The branches fill the first three,
        // two or one and pick the matching background, writing each entry's name to a top label
        // and to a benefit-row title with its description.
        if (Utils.listIsNotEmpty(commodityBaseRsp.getCornerInfo())) {
            specialll.setVisibility(View.VISIBLE);
            // Lists longer than three still use only their first three entries.
            if (commodityBaseRsp.getCornerInfo().size() > 2) {
                specialll.setBackgroundResource(R.mipmap.bg_special_label3);
                specialRl.setVisibility(View.VISIBLE);
                productLabels.get(0).setText(commodityBaseRsp.getCornerInfo().get(0).getName());
                productLabels.get(1).setText(commodityBaseRsp.getCornerInfo().get(1).getName());
                productLabels.get(2).setText(commodityBaseRsp.getCornerInfo().get(2).getName());

                productLabels.get(0).setVisibility(View.VISIBLE);
                productLabels.get(1).setVisibility(View.VISIBLE);
                productLabels.get(2).setVisibility(View.VISIBLE);
                productFulis.get(0).setText(commodityBaseRsp.getCornerInfo().get(0).getName());
                productFulis.get(1).setText(commodityBaseRsp.getCornerInfo().get(1).getName());
                productFulis.get(2).setText(commodityBaseRsp.getCornerInfo().get(2).getName());

                productFuliDes.get(0).setText(commodityBaseRsp.getCornerInfo().get(0).getDes());
                productFuliDes.get(1).setText(commodityBaseRsp.getCornerInfo().get(1).getDes());
                productFuliDes.get(2).setText(commodityBaseRsp.getCornerInfo().get(2).getDes());
            } else if (commodityBaseRsp.getCornerInfo().size() > 1) {
                specialll.setBackgroundResource(R.mipmap.bg_special_label2);
                specialRl.setVisibility(View.VISIBLE);
                productLabels.get(0).setText(commodityBaseRsp.getCornerInfo().get(0).getName());
                productLabels.get(1).setText(commodityBaseRsp.getCornerInfo().get(1).getName());

                productLabels.get(0).setVisibility(View.VISIBLE);
                productLabels.get(1).setVisibility(View.VISIBLE);
                productLabels.get(2).setVisibility(View.GONE);
                productFulis.get(0).setText(commodityBaseRsp.getCornerInfo().get(0).getName());
                productFulis.get(1).setText(commodityBaseRsp.getCornerInfo().get(1).getName());

                productFuliDes.get(0).setText(commodityBaseRsp.getCornerInfo().get(0).getDes());
                productFuliDes.get(1).setText(commodityBaseRsp.getCornerInfo().get(1).getDes());

                // Benefit rows beyond the entry count are hidden; rows for existing entries are
                // not touched here, so they keep the visibility set in the layout.
                productFulill.get(2).setVisibility(View.GONE);
            } else if (commodityBaseRsp.getCornerInfo().size() > 0) {
                specialll.setBackgroundResource(R.mipmap.bg_special_label1);
                specialRl.setVisibility(View.VISIBLE);
                productLabels.get(0).setText(commodityBaseRsp.getCornerInfo().get(0).getName());
                productLabels.get(0).setVisibility(View.VISIBLE);
                productLabels.get(1).setVisibility(View.GONE);
                productLabels.get(2).setVisibility(View.GONE);
                productFulis.get(0).setText(commodityBaseRsp.getCornerInfo().get(0).getName());
                productFuliDes.get(0).setText(commodityBaseRsp.getCornerInfo().get(0).getDes());
                productFulill.get(1).setVisibility(View.GONE);
                productFulill.get(2).setVisibility(View.GONE);
            }
        } else {
            // With no corner info, the strip, every label and every benefit row are hidden.
            specialll.setVisibility(View.GONE);
            specialRl.setVisibility(View.GONE);

            productLabels.get(0).setVisibility(View.GONE);
            productLabels.get(1).setVisibility(View.GONE);
            productLabels.get(2).setVisibility(View.GONE);

            productFulill.get(0).setVisibility(View.GONE);
            productFulill.get(1).setVisibility(View.GONE);
            productFulill.get(2).setVisibility(View.GONE);
        }
        //商品活动
        if (!TextUtils.isEmpty(commodityBaseRsp.getShopActivity())) {
            // The shop activity row is only made visible here; its text is shown in a dialog when
            // its info view is tapped.
            shopActivityRl.setVisibility(View.VISIBLE);
        }
        //专享专属
        if (commodityBaseRsp.getChannel() != -1) {
            // Any channel other than -1 shows the row; 0, 1 and 2 set the label text, and other
            // values keep the text from the layout.
            activityRl.setVisibility(View.VISIBLE);
            if (commodityBaseRsp.getChannel() == 0) {
                commodityActivityText.setText("新人专享");
            } else if (commodityBaseRsp.getChannel() == 1) {
                commodityActivityText.setText("限时抢购");
            } else if (commodityBaseRsp.getChannel() == 2) {
                commodityActivityText.setText("热卖推荐");
            }
        }

        //商品优惠
        if (commodityBaseRsp.getRecommendPrice() > 0) {
            discountRl.setVisibility(View.VISIBLE);
            // This discount is for one unit; the quantity handlers multiply it by the count. For
            // example, coin price 12 and recommend price 10 give 2, shown with a minus sign and
            // the unit.
            discountPrice = commodityBaseRsp.getCoinPrice() - commodityBaseRsp.getRecommendPrice();
            if (commodityBaseRsp.getCoinType() == 3) {
                tvDiscount.setText("-" + Utils.normalizePrice(discountPrice) + "积分");
            } else {
                tvDiscount.setText("-" + Utils.normalizePrice(discountPrice) + "团币");
            }
        }
        //商品限购
        if (commodityBaseRsp.getLimitNumber() > 0) {
            // A limit of 0 or below means no limit, so the row stays hidden.
            limitRl.setVisibility(View.VISIBLE);
            tvLimit.setText("限购" + commodityBaseRsp.getLimitNumber() + "份");
        }
        //商品赠送
        if (!TextUtils.isEmpty(commodityBaseRsp.getTaskGive())) {
            giveAwayRl.setVisibility(View.VISIBLE);
            tvGiveAway.setText(commodityBaseRsp.getTaskGive());
        }
        //是否能增加数量
        if (1 == commodityBaseRsp.getResidual() || (commodityBaseRsp.getLimitNumber() > 0 && 1 == commodityBaseRsp.getLimitNumber())) {
            // The plus icon starts white when a count of 1 already equals the remaining stock or a
            // positive limit, the same two bounds the plus handler stops at.
            plusBtn.setImageResource(R.mipmap.icon_num_plus_white);
        } else {
            plusBtn.setImageResource(R.mipmap.icon_num_plus_green);
        }
        tips.setText(commodityBaseRsp.getPayTip());
        // Passes the price of one unit, so the total assumes a count of one; again is false, so no
        // coupon fetch starts from here.
        updatePayBtn(onePrice, false);
    }

    /**
     * Sets totalPrice to price minus couponPrice and compares it with the current user's points
     * (coinType 3) or coin balance; a null user counts as short. The label written here decides
     * where a pay tap goes. For example, price 30, coupon 5 and balance 20 give a total of 25 and
     * the recharge label with the warning shown.
     */
    private void updatePayBtn(double price, boolean again) {
        // The chosen coupon is cleared before the new list is fetched and before totalPrice is
        // computed below, so a coupon picked for the old amount is not subtracted.
        if (again) {
            couponId = "";
            couponPrice = 0;
            getData();
        }
        if (commodityBaseRsp.getCoinType() == 3) {
            totalPrice = price - couponPrice;
            // The two labels set in each branch are matched as text by the pay click, so changing
            // these strings changes the routing.
            if (AppUtils.getCurrentUser() == null || AppUtils.getCurrentUser().getIntegral() < totalPrice) {
                confirmBtn.setText("做任务");
                tvNoBalance.setVisibility(View.VISIBLE);
            } else {
                confirmBtn.setText("立即兑换");
                tvNoBalance.setVisibility(View.GONE);
            }
            tvPriceTotal.setText("实付：" + Utils.normalizePrice(price - couponPrice) + "积分");
            // The saving shown adds the recommend-price discount to the coupon, for example 6 and
            // 5 give 11.
            tvPriceDiscount.setText("已优惠：" + Utils.normalizePrice(discountPrice + couponPrice) + "积分");
        } else {
            totalPrice = price - couponPrice;
            if (AppUtils.getCurrentUser() == null || AppUtils.getCurrentUser().getbCoin() < totalPrice) {
                confirmBtn.setText("充值");
                tvNoBalance.setVisibility(View.VISIBLE);
            } else {
                confirmBtn.setText("立即支付");
                tvNoBalance.setVisibility(View.GONE);
            }
            tvPriceTotal.setText("实付：" + Utils.normalizePrice(price - couponPrice) + "团币");
            tvPriceDiscount.setText("已优惠：" + Utils.normalizePrice(discountPrice + couponPrice) + "团币");
        }
    }

    /**
     * Runs on the main thread when user info is refreshed and re-prices the current count against
     * the new balance, keeping the chosen coupon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(RefreshUserInfoEvent event) {
        // Parses the displayed count, so the count text must always hold a plain integer.
        int count = Integer.parseInt(countText.getText().toString());
        updatePayBtn(count * onePrice, false);
    }

    /**
     * Fetches coupons usable for this commodity, the home shop and the displayed count, with a
     * loading overlay until the callback. Only a non-null result replaces couponListInfoBean. The
     * highlighted background, arrow and icon are switched on when the list has entries, but are
     * not switched back off here when it is empty.
     */
    @Override
    public void getData() {
        if (commodityInfoPresenter == null) {
            commodityInfoPresenter = new CommodityInfoPresenter();
        }
        LoadingUtil.getInstance().showLoading("加载中...");
        // The count is sent as the displayed text, so the list matches the count at the time of
        // the call.
        commodityInfoPresenter.getCanUserCouponList(commodityBaseRsp.getCommodityId(), Flags.getInstance().homeShopId, countText.getText().toString(), new CommodityInfoPresenter.CanUserCouponListCallback() {
            @Override
            public void getCanUserCouponList(CanUserCouponListRsp.CanUserCouponInfoBean model) {
                LoadingUtil.getInstance().hideLoading();
                if (model != null) {
                    couponListInfoBean = model;
                    couponsInfo.setText(model.getInfo());
                    if (model.getList().size() > 0) {
                        couponsBg.setBackgroundResource(R.drawable.bg_fef7d1_corner_4dp);
                        couponsArrow.setVisibility(View.VISIBLE);
                        couponsImg.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * One handler serves every bound view and dispatches on the view id.
     */
    @OnClick({R.id.back_rl, R.id.activity_create_order_product_shop_name, R.id.btn_pay, R.id.activity_create_order_additional_coupons_layout, R.id.activity_create_order_product_num_reduce, R.id.activity_create_order_product_num_plus, R.id.tv_integral_h5, R.id.activity_create_order_additional_commodity_shop_activity_info})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.activity_create_order_product_shop_name:
                // localError is only set true on API 23 and above; the dialog appears only if a
                // permission is still missing at tap time.
                if (localError && Build.VERSION.SDK_INT >= 23) {
                    if (ActivityCompat.checkSelfPermission(CreateOrderActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                            ActivityCompat.checkSelfPermission(CreateOrderActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        showSettingsDialog();
                    }
                }
                break;
            case R.id.activity_create_order_product_num_reduce:
                // A count of 1 is the floor, so decreasing stops there.
                if (countText.getText().equals("1")) {
                    return;
                }
                int num = Integer.parseInt(countText.getText().toString()) - 1;
                countText.setText("" + num);
                // After the change, the plus icon turns white when num reaches the remaining stock
                // or a positive limit, and the reduce icon turns white at 1.
                if (num == commodityBaseRsp.getResidual() || (commodityBaseRsp.getLimitNumber() > 0 && num == commodityBaseRsp.getLimitNumber())) {
                    plusBtn.setImageResource(R.mipmap.icon_num_plus_white);
                } else {
                    plusBtn.setImageResource(R.mipmap.icon_num_plus_green);
                }
                if (num == 1) {
                    reduceBtn.setImageResource(R.mipmap.icon_num_reduce_white);
                } else {
                    reduceBtn.setImageResource(R.mipmap.icon_num_reduce_green);
                }
                if (commodityBaseRsp.getRecommendPrice() > 0) {
                    // The discount scales with the count; for example, coin price 12, recommend
                    // price 10 and count 3 give 6.
                    discountPrice = (commodityBaseRsp.getCoinPrice() - commodityBaseRsp.getRecommendPrice()) * num;
                }
                // again is true, so the coupon is cleared and the list is fetched for the new
                // count before the total is shown.
                updatePayBtn(num * onePrice, true);
                break;
            case R.id.activity_create_order_product_num_plus:
                // The count stops at the remaining stock, and also at the limit when the limit is
                // positive; both are compared as text with the displayed count.
                if (countText.getText().equals("" + commodityBaseRsp.getResidual()) || (commodityBaseRsp.getLimitNumber() > 0 && countText.getText().equals("" + commodityBaseRsp.getLimitNumber()))) {
                    return;
                }
                int num2 = Integer.parseInt(countText.getText().toString()) + 1;
                countText.setText("" + num2);
                if (num2 == commodityBaseRsp.getResidual() || (commodityBaseRsp.getLimitNumber() > 0 && num2 == commodityBaseRsp.getLimitNumber())) {
                    plusBtn.setImageResource(R.mipmap.icon_num_plus_white);
                } else {
                    plusBtn.setImageResource(R.mipmap.icon_num_plus_green);
                }
                if (num2 == 1) {
                    reduceBtn.setImageResource(R.mipmap.icon_num_reduce_white);
                } else {
                    reduceBtn.setImageResource(R.mipmap.icon_num_reduce_green);
                }
                if (commodityBaseRsp.getRecommendPrice() > 0) {
                    discountPrice = (commodityBaseRsp.getCoinPrice() - commodityBaseRsp.getRecommendPrice()) * num2;
                }
                updatePayBtn(num2 * onePrice, true);
                break;
            case R.id.activity_create_order_additional_coupons_layout://优惠券
                // The picker opens only when the last fetch returned coupons. It receives the
                // commodity id, the total before coupon, the count and the unit, and replies under
                // request code 100.
                if (couponListInfoBean != null && couponListInfoBean.getList().size() > 0) {
                    Intent intent = new Intent(CreateOrderActivity.this, CouponSelectActivity.class);
                    intent.putExtra("commodityId", commodityBaseRsp.getCommodityId());
                    intent.putExtra("totalAmount", Integer.parseInt(countText.getText().toString()) * onePrice);
                    intent.putExtra("count", countText.getText().toString());
                    intent.putExtra("unit", productUnit.getText().toString());
                    startActivityForResult(intent, 100);
                }
                break;
            case R.id.btn_pay:
                if (!agreeProtocol) {
                    if (commodityBaseRsp.getCoinType() == 3) {
                        ToastUtils.toastCustomText("请先同意《优选用户积分协议》");
                    } else {
                        ToastUtils.toastCustomText("请先同意《优选充值支付协议》");
                    }
                } else {
                    // Routing follows the label from updatePayBtn: the task label (points short)
                    // opens the task center, the recharge label (coins short) opens recharge, and
                    // either purchase label runs the pay flow below.
                    if (confirmBtn.getText().toString().contains("做任务")) {
                        startActivity(new Intent(CreateOrderActivity.this, TaskCenterActivity.class));
                    } else if (confirmBtn.getText().toString().contains("充值")) {
                        startActivity(new Intent(CreateOrderActivity.this, RechargeActivity.class));
                    } else {
                        // Location permission is checked again at pay time; if either permission
                        // is missing, the settings dialog is offered and the flow stops.
                        if (Build.VERSION.SDK_INT >= 23) {
                            if (ActivityCompat.checkSelfPermission(CreateOrderActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                                    ActivityCompat.checkSelfPermission(CreateOrderActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                showSettingsDialog();
                                return;
                            }
                        }
                        // An uncertified user buying from supplier id "2" is sent to identity
                        // verification first; a null user skips this check.
                        if (AppUtils.getCurrentUser() != null && AppUtils.getCurrentUser().getIsCertification() == 0 && commodityBaseRsp.getSupplierId().equals("2")) {
                            startActivity(new Intent(CreateOrderActivity.this, IdentityAuthActivity.class));
                            return;
                        }
                        firstPassword = "";
                        // A trade-password flag of 0 means no password is set yet, so the dialog
                        // collects one twice. Otherwise the user enters it once for a server
                        // check, with the amount due in the description.
                        if (AppUtils.getCurrentUser().getIsTradePassword() == 0) {
                            PasswordInputDialog.showDialog(this, "设置支付密码", "为了账户安全，请先设置支付密码", new PasswordInputListener() {
                                @Override
                                public void inputFinish(String password, MultipurposeDialog passwordDialog, TextView titleText, TextView desText) {
                                    // On the first entry, the dialog stores it, changes its title
                                    // and clears the field for the confirming entry.
                                    if (TextUtils.isEmpty(firstPassword)) {
                                        firstPassword = password;
                                        titleText.setText("确认支付密码");
                                        desText.setText("请再次输入密码");
                                        ((EditText) passwordDialog.findViewById(R.id.bgt_mime_app_set_dialog_pass_edit)).setText("");
                                    } else {
                                        // A mismatch clears the field and shakes a red message but
                                        // keeps firstPassword, so the next entry is compared with
                                        // the first one again.
                                        if (!firstPassword.equals(password)) {
                                            ((EditText) passwordDialog.findViewById(R.id.bgt_mime_app_set_dialog_pass_edit)).setText("");
                                            desText.setTextColor(Color.parseColor("#FF0019"));
                                            desText.setText("两次输入不一致 请重新输入");
                                            Animation animation = AnimationUtils.loadAnimation(CreateOrderActivity.this, R.anim.shake);
                                            desText.startAnimation(animation);
                                        } else {
                                            // Matching entries are sent with no old password;
                                            // setPassword does not call pay(), so the purchase is
                                            // not made from this path.
                                            setPassword("", password, passwordDialog, "设置");
                                        }
                                    }
                                }
                            });
                        } else {
                            // Only a password the server accepts leads to pay(), through
                            // checkPayPassword.
                            PasswordInputDialog.showCheckDialog(this, "输入支付密码", "实付" + Utils.normalizePrice(totalPrice), new PasswordInputListener() {
                                @Override
                                public void inputFinish(String password, MultipurposeDialog passwordDialog, TextView titleText, TextView desText) {
                                    checkPayPassword(password, passwordDialog, titleText, desText);
                                }
                            });
                        }
                    }
                }
                break;
            case R.id.tv_integral_h5:
                // Opens the protocol page matching the coin type, using the same coinType 3 test
                // as the labels.
                if (commodityBaseRsp.getCoinType() == 3) {
                    AppUtils.jump2WebActivity(CreateOrderActivity.this, "https://oss.shopapp.example/resource/%E5%8D%8F%E8%AE%AE/xieyi/jfxy.html");
                } else {
                    AppUtils.jump2WebActivity(CreateOrderActivity.this, "https://oss.shopapp.example/resource/%E5%8D%8F%E8%AE%AE/xieyi/czxy.html");
                }
                break;
            case R.id.activity_create_order_additional_commodity_shop_activity_info://门店活动
                // Back and outside touches are disabled below, so this dialog closes only through
                // its close id or the click listener.
                MultipurposeDialog multipurposeDialog = new MultipurposeDialog.Builder()
                        .setLayoutView(R.layout.dialog_commodity_activity_info_layout)
                        .setCloseDialogId(R.id.dialog_close)
                        .setDialogContent(R.id.dialog_commodity_activity_info_title, "门店活动")
                        .setDialogContent2(R.id.dialog_commodity_activity_info_content, commodityBaseRsp.getShopActivity())
                        .setActivity(this)
                        .build();
                multipurposeDialog.setCancelable(false);
                multipurposeDialog.setCanceledOnTouchOutside(false);
                multipurposeDialog.setmClickListener(which -> {
                    multipurposeDialog.dismiss();
                });
                multipurposeDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Posts the new trade password to the password-set endpoint, adding the old one only when it
     * is non-empty. tipsStr labels both the loading overlay and the success toast. On success it
     * posts UpdateUserInfoEvent and closes the dialog; on a failure or connection failure it keeps
     * the dialog open and toasts the message.
     */
    private void setPassword(String oldPassword, String password, MultipurposeDialog passwordDialog, String tipsStr) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(oldPassword)) {
            params.put("oldTradePassword", oldPassword);
        }
        params.put("tradePassword", password);
        LoadingUtil.getInstance().showLoading(tipsStr + "中...");
        HttpUtil.getInstance().postHandler("intf/user/trade/password/set", params, BaseModel.class, new HttpCallBack() {
            @Override
            public void success(Object model) {
                LoadingUtil.getInstance().hideLoading();
                // A null model is treated as an abnormal reply: loading is hidden, but the dialog
                // stays open and no event is posted.
                if (model == null) {
                    return; //异常返回
                }
                EventBus.getDefault().post(new UpdateUserInfoEvent());
                passwordDialog.dismiss();
                ToastUtils.toastCustomSuccess(tipsStr + "成功");
            }

            @Override
            public void fail(String errorMsg, String subCode) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(errorMsg);
            }

            @Override
            public void connectFail(String errorMsg) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(errorMsg);
            }
        });
    }

    /**
     * Verifies the entered trade password on the server. Success closes the dialog and starts
     * pay(). A failure clears the field and shakes the server message in red so the user can retry
     * in the same dialog, while a connection failure only toasts.
     */
    private void checkPayPassword(String password, MultipurposeDialog passwordDialog, TextView titleText, TextView desText) {
        Map<String, String> params = new HashMap<>();
        params.put("tradePassword", password);
        LoadingUtil.getInstance().showLoading("验证中...");
        HttpUtil.getInstance().postHandler("intf/user/trade/password/check", params, BaseModel.class, new HttpCallBack() {
            @Override
            public void success(Object model) {
                LoadingUtil.getInstance().hideLoading();
                // A null model hides loading and leaves the dialog open without paying.
                if (model == null) {
                    return; //异常返回
                }
                passwordDialog.dismiss();
                pay();
            }

            @Override
            public void fail(String errorMsg, String subCode) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(errorMsg);
                ((EditText) passwordDialog.findViewById(R.id.bgt_mime_app_set_dialog_pass_edit)).setText("");
                desText.setText(errorMsg);
                desText.setTextColor(Color.parseColor("#FF0019"));
                Animation animation = AnimationUtils.loadAnimation(CreateOrderActivity.this, R.anim.shake);
                desText.startAnimation(animation);
            }

            @Override
            public void connectFail(String errorMsg) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(errorMsg);
            }
        });
    }

    /**
     * Creates the order from the commodity id, the one-unit price as text, the displayed count,
     * the home shop id and couponId, which is "" when no coupon is chosen. It is called only after
     * the password check succeeds.
     */
    private void pay() {
        if (commodityInfoPresenter == null) {
            commodityInfoPresenter = new CommodityInfoPresenter();
        }
        LoadingUtil.getInstance().showLoading("加载中...");
        commodityInfoPresenter.getCreateOrder(commodityBaseRsp.getCommodityId(), "" + onePrice, countText.getText().toString(), Flags.getInstance().homeShopId, couponId, new CommodityInfoPresenter.CreateOrderCallback() {
            @Override
            public void getOrderId(String orderId) {
                // An empty order id leaves this screen open.
                if (!TextUtils.isEmpty(orderId)) {
                    EventBus.getDefault().post(new UpdateUserInfoEvent());
                    // When the balance_show_flag preference is false and the title contains the
                    // internet-fee word, a guide event is posted and the stored activities are
                    // closed; every other successful order opens its detail screen.
                    if (!SPUtils.getShareBoolean("balance_show_flag", false) && commodityBaseRsp.getTitle().contains("网费")) {
                        EventBus.getDefault().post(new ShowGuideEvent(1));
                        //购买网费，返回主页
                        for (int i = 0; i < BaseApplication.getInstance().store.size(); i++) {
                            // getLocalClassName is relative to the package, so only an activity
                            // with exactly this relative name survives the loop.
                            if (!BaseApplication.getInstance().store.get(i).getLocalClassName().equals("ui.activity.MainActivity")) {
                                BaseApplication.getInstance().store.get(i).finish();
                            }
                        }
                        // Posts a switch event for index 0 after the other screens are finished.
                        EventBus.getDefault().post(new SwitchFragmentEvent(0));
                    } else {
                        Intent intent = new Intent(CreateOrderActivity.this, OrderDetailActivity.class);
                        intent.putExtra("ORDER_ID", orderId);
                        startActivity(intent);
                    }
                    // This screen closes in both branches once an order id is returned.
                    finish();
                }
            }
        });
    }

    /**
     * Offers a jump to the app's permission page: button 2 opens it, and any choice then dismisses
     * the dialog. When the user comes back, onResume re-reads the permission state.
     */
    private void showSettingsDialog() {
        MultipurposeDialog settingsDialog = new MultipurposeDialog.Builder()
                .setLayoutView(R.layout.dialog_goto_settings_layout)
                .setButton1Id(R.id.dialog_button1_id, "取消")
                .setButton2Id(R.id.dialog_button2_id, "去开启")
                .setCloseDialogId(R.id.dialog_close)
                .setActivity(this)
                .build();
        // Back and outside touches are disabled, so the user must pick a button or the close view.
        settingsDialog.setCancelable(false);
        settingsDialog.setCanceledOnTouchOutside(false);
        settingsDialog.setmClickListener(which -> {
            switch (which) {
                // Value 2 belongs to the second button; any other value only dismisses the dialog.
                case 2:
                    PermissionPageUtils per = new PermissionPageUtils(CreateOrderActivity.this);
                    per.jumpPermissionPage();
                    break;
                default:
                    break;
            }
            settingsDialog.dismiss();
        });
        settingsDialog.show();
    }

    /**
     * Handles only the coupon picker's reply, and only when the result is OK, the request code is
     * 100 and data is present.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 100 && data != null) {
            if (data.hasExtra("selectInfo")) {
                // A selection sets the coupon id and the amount from the "discount" string extra,
                // then re-prices the current count with again false so the new coupon is kept.
                CanUserCouponListRsp.CanUserCouponInfoSubBean info = (CanUserCouponListRsp.CanUserCouponInfoSubBean) data.getSerializableExtra("selectInfo");
                couponId = info.getRecord_id();
                // parseDouble throws if the "discount" extra is missing or not numeric.
                couponPrice = Double.parseDouble(data.getStringExtra("discount"));
                int count = Integer.parseInt(countText.getText().toString());
                updatePayBtn(count * onePrice, false);
                couponsBg.setBackgroundResource(R.color.transparent);
                couponsArrow.setVisibility(View.VISIBLE);
                couponsArrow.setText(">");
                couponsArrow.setTextColor(Color.parseColor("#919191"));
                couponsImg.setVisibility(View.GONE);
                // A positive amount is shown as a deduction in the product's unit; otherwise the
                // "give" extra is shown as bonus points.
                if (couponPrice > 0) {
                    couponsInfo.setText("-" + Utils.normalizePrice(couponPrice) + productUnit.getText().toString());
                } else {
                    couponsInfo.setText("+" + Utils.normalizePrice(data.getDoubleExtra("give", 0)) + "积分");
                }
                couponsInfo.setTextColor(Color.parseColor("#FF5252"));
            } else {
                // An OK reply without selectInfo clears the coupon and fetches the list again for
                // the current count.
                updatePayBtn(Integer.parseInt(countText.getText().toString()) * onePrice, true);
            }
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_create_order_layout;
    }

    @Override
    public void initData() {

    }
}
