/*
 * Lets the user pick at most one coupon for a commodity purchase and returns the choice to the
 * caller as an activity result. Purchase details arrive as intent extras in initView. Each
 * onResume reloads the usable coupons through the presenter, preselects the first one and fills
 * the count and discount labels. Item clicks keep the selection single and rewrite the labels. The
 * confirm button reads the shared subBean and the discount label to build the result intent.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity;
import com.garrovio.baogtuan.androidapp.base.BaseRecyclerViewAdapter;
import com.garrovio.baogtuan.androidapp.config.Flags;
import com.garrovio.baogtuan.androidapp.model.bean.CanUserCouponListRsp;
import com.garrovio.baogtuan.androidapp.presenter.CommodityInfoPresenter;
import com.garrovio.baogtuan.androidapp.ui.adapter.CouponSelectAdapter;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.Utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CouponSelectActivity extends BaseActivity {

    @BindView(R.id.view_title_text)
    TextView pageTitle;
    @BindView(R.id.view_title_right_text)
    TextView rightText;
    @BindView(R.id.activity_coupon_select_list_recyclerView)
    RecyclerView recyclerView;
    private CouponSelectAdapter mAdapter;
    @BindView(R.id.activity_coupon_select_list_discount)
    TextView tvDiscount;
    @BindView(R.id.activity_coupon_select_list_count)
    TextView tvCount;
    private CommodityInfoPresenter commodityInfoPresenter;
    private String commodityId;
    /**
     * Read from the extras with a default of 0, and used only to price coupons whose type is
     * neither "0" nor "1".
     */
    private double totalAmount;
    private String count;
    private String unit;
    /**
     * The coupon last clicked or auto-selected. It stays set after being deselected, so readers
     * must check isSelect before treating it as chosen.
     */
    private CanUserCouponListRsp.CanUserCouponInfoSubBean subBean;

    @Override
    public int getContentView() {
        return R.layout.activity_coupon_select_list;
    }

    @Override
    public void initView() {
        pageTitle.setText("选择卡券");
        rightText.setTextColor(Color.parseColor("#25A0FE"));
        rightText.setText("兑换码");
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CouponSelectActivity.this, RedemptionCodeActivity.class));
            }
        });
        // Extras from the launching screen: commodityId and count go to the coupon query, and unit
        // is added to the discount text and passed to the adapter.
        commodityId = getIntent().getStringExtra("commodityId");
        totalAmount = getIntent().getDoubleExtra("totalAmount", 0);
        count = getIntent().getStringExtra("count");
        unit = getIntent().getStringExtra("unit");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new CouponSelectAdapter(this);
        mAdapter.setUnit(unit);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setHasFixedSize(true);
        mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Toggle the clicked coupon and deselect all others (single selection)
                mAdapter.getAllData().get(position).setSelect(!mAdapter.getAllData().get(position).isSelect());
                // Clicking the coupon that is already selected turns it off and leaves nothing
                // selected. The loop then points subBean at the clicked item and clears the flag
                // on every other row.
                for (int i = 0; i < mAdapter.getAllData().size(); i++) {
                    if (i == position) {
                        subBean = mAdapter.getAllData().get(position);
                    } else {
                        mAdapter.getAllData().get(i).setSelect(false);
                    }
                }

                // Type "0" shows either points given (gain type "0") or a fixed yuan amount. Type
                // "1" shows a fixed reduction in the purchase unit, and any other type shows the
                // discount multiplied by the total.
                if (subBean.isSelect()) {
                    tvCount.setText("已选：" + "1" + "张");
                    if (subBean.getCoupon_type().equals("0")) {
                        if (subBean.getGain_type().equals("0")) {
                            tvDiscount.setText("可送：" + Utils.normalizePrice(subBean.getGive()) + "积分");
                        } else {
                            tvDiscount.setText("可减：" + Utils.normalizePrice(subBean.getAchieve()) + "元");
                        }
                    } else if (subBean.getCoupon_type().equals("1")) {
                        tvDiscount.setText("可减：" + Utils.normalizePrice(subBean.getReduction()) + unit);
                    } else {
                        // Rounded half-up to two places: a discount of 0.1 on a total of 59.99
                        // gives 5.999, which becomes 6.0.
                        double discount = new BigDecimal(subBean.getDiscount() * totalAmount).setScale(2, RoundingMode.HALF_UP).doubleValue();
                        tvDiscount.setText("可减：" + Utils.normalizePrice(discount) + unit);
                    }
                } else {
                    // When the coupon is deselected, the labels drop to zero. The same type
                    // branches are used so the suffix still matches the kind of coupon.
                    tvCount.setText("已选：" + "0" + "张");
                    if (subBean.getCoupon_type().equals("0")) {
                        if (subBean.getGain_type().equals("0")) {
                            tvDiscount.setText("可送：" + "0" + "积分");
                        } else {
                            tvDiscount.setText("可减：" + "0" + "元");
                        }
                    } else if (subBean.getCoupon_type().equals("1")) {
                        tvDiscount.setText("可减：" + "0" + unit);
                    } else {
                        tvDiscount.setText("可减：" + "0" + unit);
                    }
                }
                // A full refresh is needed because the loop may have changed the flag on any row.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void getData() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including on return from the redemption-code screen opened by the
        // title button. It also resets the selection to the first coupon in the list.
        requestData();
    }

    private void requestData() {
        // Created lazily on the first request and reused afterwards.
        if (null == commodityInfoPresenter) {
            commodityInfoPresenter = new CommodityInfoPresenter();
        }
        LoadingUtil.getInstance().showLoading("加载中...");
        commodityInfoPresenter.getCanUserCouponList(commodityId, Flags.getInstance().homeShopId, count, new CommodityInfoPresenter.CanUserCouponListCallback() {
            @Override
            public void getCanUserCouponList(CanUserCouponListRsp.CanUserCouponInfoBean canUserCouponInfoBean) {
                if (canUserCouponInfoBean != null) {
                    // Old rows are cleared before the new list is added, so repeated resumes do
                    // not duplicate coupons. A null response leaves the list and labels unchanged.
                    mAdapter.clear();
                    if (canUserCouponInfoBean.getList().size() > 0) {
                        // Preselects the first coupon and fills the labels with the same rules as
                        // a click, so confirming straight away applies it.
                        canUserCouponInfoBean.getList().get(0).setSelect(true);
                        subBean = canUserCouponInfoBean.getList().get(0);
                        tvCount.setText("已选：" + "1" + "张");
                        if (subBean.getCoupon_type().equals("0")) {
                            if (subBean.getGain_type().equals("0")) {
                                tvDiscount.setText("可送：" + Utils.normalizePrice(subBean.getGive()) + "积分");
                            } else {
                                tvDiscount.setText("可减：" + Utils.normalizePrice(subBean.getAchieve()) + "元");
                            }
                        } else if (subBean.getCoupon_type().equals("1")) {
                            tvDiscount.setText("可减：" + Utils.normalizePrice(subBean.getReduction()) + unit);
                        } else {
                            double discount = new BigDecimal(subBean.getDiscount() * totalAmount).setScale(2, RoundingMode.HALF_UP).doubleValue();
                            tvDiscount.setText("可减：" + Utils.normalizePrice(discount) + unit);
                        }
                    }
                    mAdapter.addAll(canUserCouponInfoBean.getList());
                }
            }
        });
    }

    @OnClick({R.id.back_rl, R.id.btn_select_confirm})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.btn_select_confirm:
                // With no coupon selected, the order applies none.
                if (null != subBean && subBean.isSelect()) {
                    Intent intent = new Intent();
                    intent.putExtra("selectInfo", subBean);
                    // Points-giving coupons return the point amount in give and a discount of "0".
                    // All other coupons send the reduction recovered from the discount label by
                    // stripping its prefix, the unit and the yuan suffix, so the number shown (for
                    // example 6.0) is what the caller receives.
                    if (subBean.getCoupon_type().equals("0") && subBean.getGain_type().equals("0")) {
                        intent.putExtra("give", subBean.getGive());
                        intent.putExtra("discount", "0");
                    } else {
                        String price = tvDiscount.getText().toString().replace("可减：", "").replace(unit, "").replace("元", "");
                        intent.putExtra("discount", price);
                    }
                    setResult(RESULT_OK, intent);
                } else {
                    // An empty result still reports RESULT_OK, so the caller recognises "no
                    // coupon" by the missing selectInfo extra.
                    setResult(RESULT_OK, new Intent());
                }
                finish();
                break;
        }
    }
}
