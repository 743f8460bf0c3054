/*
 * Shows the details of one coupon-pack order whose id arrives in the ORDER_ID intent extra.
 * initData reads the id and creates the presenter, initView puts the id on screen, and getData
 * loads the stored user info when the user is logged in and asks the presenter for the order. When
 * a non-null detail comes back, renderPage fills the header fields and the title, and initInfoView
 * inflates one row per coupon. Clicks close the screen, copy the order id, or open a QQ chat using
 * the QQ number from the stored user info.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity;
import com.garrovio.baogtuan.androidapp.config.Flags;
import com.garrovio.baogtuan.androidapp.model.bean.AuthCodeLoginRsp;
import com.garrovio.baogtuan.androidapp.model.bean.CouponOrderDetailRspBean;
import com.garrovio.baogtuan.androidapp.presenter.CommodityInfoPresenter;
import com.garrovio.baogtuan.androidapp.util.AppUtils;
import com.garrovio.baogtuan.androidapp.util.SPUtils;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;
import com.garrovio.baogtuan.androidapp.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class CouponOrderDetailActivity extends BaseActivity {

    /**
     * Created in initData and used by getData, so initData must run before getData.
     */
    private CommodityInfoPresenter presenter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.label_store)
    TextView labelStore;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_product_num)
    TextView tvProductNum;
    @BindView(R.id.ll_order_detail_info_layout)
    LinearLayout couponPart;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_pay_type)
    TextView tvOrderPayType;
    @BindView(R.id.tv_order_receive_time)
    TextView tvOrderReceiveTime;
    private String orderId;
    /**
     * Parsed from the JSON stored under "user_info" only when AppUtils.isLogin() is true;
     * otherwise it stays null, and the QQ button's catch block handles the resulting failure.
     */
    private AuthCodeLoginRsp.UserInfo userInfo;//用户信息
    /**
     * Set only from a non-null presenter result; renderPage and initInfoView read it and are
     * called only after it is set.
     */
    private CouponOrderDetailRspBean orderDetail;

    @Override
    public int getContentView() {
        return R.layout.activity_coupon_order_detail_layout;
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("ORDER_ID");
        // finish() only asks for the activity to close; the method carries on and the presenter is
        // still created.
        if (TextUtils.isEmpty(orderId)) finish();
        presenter = new CommodityInfoPresenter();
    }

    @Override
    public void initView() {
        tvOrderNum.setText(orderId);
    }

    @Override
    public void getData() {
        if (AppUtils.isLogin()) {
            userInfo = new Gson().fromJson(SPUtils.getShareString("user_info"), new TypeToken<AuthCodeLoginRsp.UserInfo>() {
            }.getType());
        }
        presenter.getCouponOrderInfo(orderId, new CommodityInfoPresenter.CouponOrderDetailCallback() {
            @Override
            public void getCouponOrderDetail(CouponOrderDetailRspBean detail) {
                // A null detail leaves the page as initView left it, showing only the order id.
                if (detail != null) {
                    orderDetail = detail;
                    renderPage();
                }
            }
        });
    }

    /**
     * page render
     */
    private void renderPage() {
        labelStore.setText(orderDetail.getOrder().getSellName());
        tvStoreName.setText(Flags.getInstance().homeShopName);
        tvProductName.setText(orderDetail.getOrder().getCouponPackName());
        tvProductNum.setText("x 1");
        // The price text comes from the coin type and coin price together, and the pay-type text
        // below uses the same coin type.
        tvProductPrice.setText(Utils.getFormatPrice(orderDetail.getOrder().getCoinType(), orderDetail.getOrder().getCoinPrice()));
        tvOrderTime.setText(orderDetail.getOrder().getCreateTime());
        tvOrderPayType.setText(Utils.getPriceTypeText(orderDetail.getOrder().getCoinType()));
        tvOrderReceiveTime.setText(orderDetail.getOrder().getUpdateTime());
        int status = orderDetail.getOrder().getStatus();
        // The title defaults to the completed text and is overridden for status 5 and status 2;
        // any other status keeps the default.
        tvTitle.setText("交易完成");
        if (status == 5) {
            tvTitle.setText("交易取消");
        }
        if (status == 2) {
            tvTitle.setText("待收货");
        }
        initInfoView();
    }

    /**
     * 初始化券信息
     */
    private void initInfoView() {
        // Existing rows are removed first, so rendering again does not duplicate the coupon rows.
        couponPart.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(Utils.getContext());
        for (int i = 0; i < orderDetail.getList().size(); i++) {
            CouponOrderDetailRspBean.CouponOrderDetailList item = orderDetail.getList().get(i);
            // Inflated with a null parent and then added with addView, so the row root's own
            // layout parameters from XML are not applied.
            View view = inflater.inflate(R.layout.view_save_money_detail_contant_info, null);
            TextView tvTitle = view.findViewById(R.id.view_save_money_detail_contant_info_title);
            TextView tvType = view.findViewById(R.id.view_save_money_detail_contant_info_type);
            TextView tvNum = view.findViewById(R.id.view_save_money_detail_contant_info_amount);
            tvTitle.setText(item.getCouponName());
            // Type "0" and "1" get their own labels and any other value, including an unexpected
            // one, gets the third label.
            if (item.getCouponType().equals("0")) {
                tvType.setText("增益券");
            } else if (item.getCouponType().equals("1")) {
                tvType.setText("满减券");
            } else {
                tvType.setText("折扣券");
            }
            // Shows the count followed by a unit word, e.g. a number of 3 gives "3 张".
            tvNum.setText(item.getNumber() + " 张");
            // The divider is hidden on the first row, so dividers appear only between rows; three
            // coupons give two dividers.
            view.findViewById(R.id.view_save_money_detail_contant_info_line).setVisibility(i == 0 ? View.GONE : View.VISIBLE);
            couponPart.addView(view);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.back_rl, R.id.iv_kefu, R.id.btn_copy_order_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.btn_copy_order_num:
                Utils.copyContentToClipboard(CouponOrderDetailActivity.this, this.orderId);
                ToastUtils.showShortSafe("已复制到粘贴板");
                break;
            case R.id.iv_kefu:
                // Any exception while building or starting the chat intent, including a missing QQ
                // app, is caught and turned into the install hint toast.
                try {
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + userInfo.getQq();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // The chat is started in a new task rather than on top of this activity's
                    // task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.toastCustomText("请检查是否安装QQ");
                }
                break;
        }
    }
}
