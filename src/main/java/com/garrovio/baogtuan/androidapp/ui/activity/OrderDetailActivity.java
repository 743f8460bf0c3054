/*
 * Shows the details of one order. The order id comes from the launching intent,
 * CommodityInfoPresenter loads the order, and renderPage fills the views once the callback returns
 * a non-null result. initData must run before initView and getData, because both use orderId and
 * getData also uses presenter. The order's status code picks the title and which sections are
 * shown. Confirming receipt posts an OrderStatusEvent and reloads the page, and an AddressEvent
 * fills in the delivery address without a reload.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity;
import com.garrovio.baogtuan.androidapp.event.AddressEvent;
import com.garrovio.baogtuan.androidapp.event.OrderStatusEvent;
import com.garrovio.baogtuan.androidapp.model.bean.AuthCodeLoginRsp;
import com.garrovio.baogtuan.androidapp.model.bean.OrderDetailRspBean;
import com.garrovio.baogtuan.androidapp.presenter.CommodityInfoPresenter;
import com.garrovio.baogtuan.androidapp.util.AppUtils;
import com.garrovio.baogtuan.androidapp.util.SPUtils;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;
import com.garrovio.baogtuan.androidapp.util.Utils;
import com.garrovio.baogtuan.androidapp.widget.RoundCornerImageView;
import com.garrovio.baogtuan.androidapp.widget.dialog.MultipurposeDialog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for a single order. Its views are bound by ButterKnife from activity_order_detail_layout
 * and are filled again on every successful load.
 */
public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_name1)
    TextView tvStoreName1;
    @BindView(R.id.iv_product_img)
    RoundCornerImageView ivProductImg;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_product_kind)
    TextView tvProductKind;
    @BindView(R.id.tv_product_num)
    TextView tvProductNum;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.ll_order_num)
    LinearLayout llOrderNum;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.ll_order_time)
    LinearLayout llOrderTime;
    @BindView(R.id.ll_order_receive_time)
    LinearLayout llOrderReceiveTime;
    @BindView(R.id.ll_refund_time)
    LinearLayout llRefundTime;
    @BindView(R.id.ll_store_activity)
    LinearLayout llStoreActivity;
    @BindView(R.id.tv_store_activity)
    TextView tvStoreActivity;
    @BindView(R.id.ll_commodity_activity)
    LinearLayout llRecommActivity;
    @BindView(R.id.tv_commodity_activity)
    TextView tvRecommActivity;
    @BindView(R.id.tv_order_pay_type)
    TextView tvOrderPayType;
    @BindView(R.id.ll_order_pay_type)
    LinearLayout llOrderPayType;
    @BindView(R.id.tv_order_receive_time)
    TextView tvOrderReceiveTime;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.tv_order_logistic_num)
    TextView tvOrderLogisticNum;
    @BindView(R.id.ll_order_logistic_num)
    LinearLayout llOrderLogisticNum;
    @BindView(R.id.btn_copy_order_num)
    TextView btnCopyOrderNum;
    @BindView(R.id.label_store)
    TextView labelStore;
    @BindView(R.id.icon_store)
    ImageView iconStore;
    @BindView(R.id.top)
    ConstraintLayout top;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_confirm_receive)
    TextView btnConfirmReceive;
    @BindView(R.id.iv_qucan_code)
    ImageView ivQucanCode;
    @BindView(R.id.ll_qucan_part)
    LinearLayout llQucanPart;
    @BindView(R.id.tv_qucan_code)
    TextView tvQucanCode;
    @BindView(R.id.tv_receive_name)
    TextView tvReceiveName;
    @BindView(R.id.tv_receive_phone)
    TextView tvReceivePhone;
    @BindView(R.id.tv_receive_address)
    TextView tvReceiveAddress;
    @BindView(R.id.cl_product_part)
    ConstraintLayout clProductPart;
    @BindView(R.id.cl_address_part)
    ConstraintLayout clAddressPart;
    @BindView(R.id.btn_add_address)
    TextView btnAddAddress;
    @BindView(R.id.ll_refund_money)
    LinearLayout llRefundMoney;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @BindView(R.id.ll_save_success)
    LinearLayout llSaveSuccess;
    @BindView(R.id.ll_gain_coupon)
    LinearLayout llGainCoupon;
    @BindView(R.id.tv_gain_coupon)
    TextView tvGainCoupon;
    @BindView(R.id.tv_discount_amount)
    TextView tvDiscountAmount;
    @BindView(R.id.ll_discount_amount)
    LinearLayout llDiscountAmount;
    @BindView(R.id.label_order_info)
    TextView labelOrderInfo;
    @BindView(R.id.ll_gainInfo)
    LinearLayout llGainInfo;
    @BindView(R.id.tv_gainInfo)
    TextView tvGainInfo;
    /**
     * Id of the order on screen. It comes from the "ORDER_ID" extra and is passed to every
     * presenter call and to the address editor.
     */
    private String orderId;
    /**
     * Latest order returned by the presenter. It is replaced on every reload and read only by
     * renderPage.
     */
    private OrderDetailRspBean orderDetail;
    private CommodityInfoPresenter presenter;
    /**
     * Logged-in user, parsed from stored JSON. Only the customer-service click reads it.
     */
    private AuthCodeLoginRsp.UserInfo userInfo;

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("ORDER_ID");
        // finish() only asks for the activity to close. The method carries on, so the presenter
        // below is still created even when the id is missing.
        if (TextUtils.isEmpty(orderId)) finish();
        presenter = new CommodityInfoPresenter();
    }

    @Override
    public void initView() {
        // The order number is shown from the intent extra right away, before the details arrive.
        tvOrderNum.setText(orderId);
    }

    @Override
    public void getData() {
        // The user is read from the "user_info" shared-preference JSON on every call, including
        // the reload after receipt is confirmed. If the user is not logged in, userInfo keeps its
        // earlier value.
        if (AppUtils.isLogin()) {
            Gson gson = new Gson();
            String userInfoJson = SPUtils.getShareString("user_info");
            userInfo = gson.fromJson(userInfoJson, new TypeToken<AuthCodeLoginRsp.UserInfo>() {
            }.getType());
        }
        presenter.getOrderInfo(orderId, new CommodityInfoPresenter.OrderDetailCallback() {
            @Override
            public void getOrderDetail(OrderDetailRspBean orderDetailRspBean) {
                // A null result leaves the page as it was. Only a non-null order is stored and
                // rendered.
                if (orderDetailRspBean != null) {
                    orderDetail = orderDetailRspBean;
                    renderPage();
                }
            }
        });
    }

    /**
     * Clicks are routed by view id. An id with no matching case below does nothing.
     */
    @OnClick({R.id.back_rl, 2131231407, R.id.iv_kefu, R.id.btn_confirm_receive, R.id.btn_copy_order_num, R.id.btn_add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.iv_kefu:
                try {
                    // Builds a QQ chat URI for the user's QQ number. Any exception while building
                    // or starting the intent, for example when no app can handle the scheme, is
                    // caught and shown as a toast asking the user to check that QQ is installed.
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + userInfo.getQq();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // FLAG_ACTIVITY_NEW_TASK starts the chat app in its own task rather than
                    // stacking it on this screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.toastCustomText("请检查是否安装QQ");
                }
                break;
            case R.id.btn_confirm_receive:
                showReceiveConfirmDialog();
                break;
            case R.id.btn_copy_order_num:
                // Copies orderId, the same value shown in tvOrderNum.
                Utils.copyContentToClipboard(OrderDetailActivity.this, orderId);
                ToastUtils.showShortSafe("已复制到粘贴板");
                break;
            case R.id.btn_add_address:
                // Opens the address editor for this order, with the order id passed under the same
                // "ORDER_ID" key this screen reads.
                Intent intent = new Intent(OrderDetailActivity.this, AddressEditActivity.class);
                intent.putExtra("ORDER_ID", orderId);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * renderPage runs again after receipt is confirmed. Resetting these three views first stops
     * the pickup, address and add-address sections of an earlier status from staying on screen.
     * The other optional sections are only ever made visible here.
     */
    private void renderPage() {
        llQucanPart.setVisibility(View.GONE);
        clAddressPart.setVisibility(View.GONE);
        btnAddAddress.setVisibility(View.GONE);
        tvStoreName.setText(orderDetail.getShopName());
        tvStoreName1.setText(orderDetail.sellerName);
        // The image URL is trimmed before Glide loads it, so getCommodityImages must not be null.
        Glide.with(this).load(orderDetail.getCommodityImages().trim()).into(ivProductImg);
        tvProductName.setText(orderDetail.getTitle());
        tvProductKind.setText(orderDetail.getTypeName());
        // Quantity is shown with an "x" prefix, so a number of 3 displays as "x3".
        tvProductNum.setText("x" + orderDetail.getNumber());
        // The price is formatted according to the order's coin type. The same coin type sets the
        // payment-type label below.
        tvProductPrice.setText(Utils.getFormatPrice((orderDetail.getCoinType()), orderDetail.getOrderPrice()));
        tvOrderTime.setText(orderDetail.getCreateTime());
        tvRefundTime.setText(orderDetail.getCancelTime());
        // Each optional row below appears only when its value is non-empty. The discount row
        // appears only when the amount is above zero.
        if (!TextUtils.isEmpty(orderDetail.getActivity())) {
            llStoreActivity.setVisibility(View.VISIBLE);
            tvStoreActivity.setText(orderDetail.getActivity());
        }
        if (!TextUtils.isEmpty(orderDetail.getRecommendActivity())) {
            llRecommActivity.setVisibility(View.VISIBLE);
            tvRecommActivity.setText(orderDetail.getRecommendActivity());
        }
        if (!TextUtils.isEmpty(orderDetail.getCouponName())) {
            llGainCoupon.setVisibility(View.VISIBLE);
            tvGainCoupon.setText(orderDetail.getCouponName());
        }
        if (orderDetail.getDiscountAmount() > 0) {
            llDiscountAmount.setVisibility(View.VISIBLE);
            // A discount of 5 shows as "-" followed by the formatted price for 5 in the order's
            // coin type.
            tvDiscountAmount.setText("-" + Utils.getFormatPrice(orderDetail.getCoinType(), orderDetail.getDiscountAmount()));
        }
        tvOrderPayType.setText(Utils.getPriceTypeText(orderDetail.getCoinType()));
        // The receive-time row appears when finishTime is set. A cancelled order hides it again
        // further down, because the status checks run after this block.
        if (!TextUtils.isEmpty(orderDetail.finishTime)) {
            llOrderReceiveTime.setVisibility(View.VISIBLE);
            tvOrderReceiveTime.setText(orderDetail.finishTime);
        }
        if (!TextUtils.isEmpty(orderDetail.getGainInfo())) {
            llGainInfo.setVisibility(View.VISIBLE);
            tvGainInfo.setText(orderDetail.getGainInfo());
        }

        // The title reads "交易完成" for a finished order (6), else "订单详情" unless a status below
        // overrides it. Only status 2 shows the confirm-receive button. Any other status hides it.
        int status = orderDetail.getStatus();
        tvTitle.setText(status == 6 ? "交易完成" : "订单详情");
        if (status == 10) {//已退款标题
            // Status 10 replaces the title set on the line above.
            tvTitle.setText("已退款");
        }
        // Cancelled order: the title changes, the refund time is shown, and the receive-time and
        // logistic-number rows are hidden.
        if (status == 5) {
            tvTitle.setText("交易取消");
            llRefundTime.setVisibility(View.VISIBLE);
            llOrderReceiveTime.setVisibility(View.GONE);
            llOrderLogisticNum.setVisibility(View.GONE);
        }
        // Awaiting receipt: the confirm button is shown, and the meal-code section only when a
        // code is present.
        if (status == 2) {//待收货
            tvTitle.setText("待收货");
            btnConfirmReceive.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(orderDetail.mealCode)) {
                llQucanPart.setVisibility(View.VISIBLE);
                tvQucanCode.setText(orderDetail.mealCode);
            }
        } else {
            btnConfirmReceive.setVisibility(View.GONE);
            // Status 1 with isDeliver equal to 1 is a delivery order. A non-empty area means an
            // address exists and is displayed; otherwise the add-address button is offered.
            if (status == 1 && orderDetail.isDeliver == 1) {
                if (!TextUtils.isEmpty(orderDetail.area)) {
                    clAddressPart.setVisibility(View.VISIBLE);
                    tvReceiveName.setText(orderDetail.consignee);
                    tvReceivePhone.setText(orderDetail.phone);
                    // Area and address are joined with no separator.
                    tvReceiveAddress.setText(orderDetail.area + orderDetail.address);
                } else
                    btnAddAddress.setVisibility(View.VISIBLE);//可添加地址
            }
        }
    }

    /**
     * Asks the user to confirm receipt before calling the presenter.
     */
    private void showReceiveConfirmDialog() {
        final MultipurposeDialog dialog = new MultipurposeDialog.Builder()
                .setLayoutView(R.layout.dialog_confirm_receive_layout)
                .setButton1Id(R.id.dialog_button1_id, "确认")
                .setCloseDialogId(R.id.dialog_close)
                .setActivity(this).build();
        // With cancelling and outside touches both turned off, the dialog closes only through its
        // own buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setmClickListener(i -> {
            // Index 1 is the "确认" button. Any other index, such as the close control, just
            // dismisses the dialog.
            if (i == 1) {
                presenter.confirmReceive(orderId, new CommodityInfoPresenter.OrderOperateCallback() {
                    @Override
                    public void operateSuccess() {
                        // Other subscribers learn that an order's status changed. getData then
                        // reloads this order and renders its new status.
                        EventBus.getDefault().post(new OrderStatusEvent());
                        getData();
                    }
                });
            }
            // The dialog is dismissed at once for every click. It does not wait for the confirm
            // request to finish.
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Runs on the main thread because it updates views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(AddressEvent event) {
        // Shows the address carried by the event and hides the add-address button. The address
        // text is built the same way as in renderPage.
        if (event != null) {
            clAddressPart.setVisibility(View.VISIBLE);
            btnAddAddress.setVisibility(View.GONE);
            tvReceiveName.setText(event.consignee);
            tvReceivePhone.setText(event.phone);
            tvReceiveAddress.setText(event.area + event.address);
        }
    }

    @Override
    public int getContentView() {
        // Layout that every @BindView id in this class is looked up in.
        return R.layout.activity_order_detail_layout;
    }
}
