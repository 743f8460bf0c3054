/*
 * Renders a user's coupons in one of three display states chosen by setType, and wires two taps
 * per row. The type decides text colours, icon alpha, text indent, the expiry line and whether the
 * use button shows. The coupon's relateId and gainType decide both the icon and where the use
 * button leads. The info area opens a modal dialog with the coupon's name and rules. The use
 * button either loads commodity info through CommodityInfoPresenter and opens CreateOrderActivity,
 * or jumps straight to a purchase screen.
 */
package com.garrovio.baogtuan.androidapp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseRecyclerViewAdapter;
import com.garrovio.baogtuan.androidapp.base.BaseViewHolder;
import com.garrovio.baogtuan.androidapp.model.bean.CommodityBaseRsp;
import com.garrovio.baogtuan.androidapp.model.bean.CouponListRsp;
import com.garrovio.baogtuan.androidapp.presenter.CommodityInfoPresenter;
import com.garrovio.baogtuan.androidapp.ui.activity.BuyInternetFeeActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.CreateOrderActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.MealSelectActivity;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.ScreenUtils;
import com.garrovio.baogtuan.androidapp.widget.dialog.MultipurposeDialog;

public class CouponAdapter extends BaseRecyclerViewAdapter<CouponListRsp.CouponListInfoBeanInfoSubBean> {

    private Context mContext;
    /**
     * Read at bind time, so a change shows only on rows bound afterwards; 0 and 1 are handled
     * explicitly and any other value falls into the dimmed branch.
     */
    private int type;
    public void setType(int type) {
        this.type = type;
    }

    public CouponAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<CouponListRsp.CouponListInfoBeanInfoSubBean>(parent, R.layout.item_view_coupon_list) {

            @Override
            public void setData(CouponListRsp.CouponListInfoBeanInfoSubBean item, int position) {

                super.setData(item, position);

                // These params are changed in place through leftMargin below; every branch sets
                // the margin so a recycled row never keeps the indent from its previous state.
                RelativeLayout.LayoutParams itemInfoLayoutParams = ((RelativeLayout.LayoutParams) ((TextView) holder.getView(R.id.item_view_coupon_info)).getLayoutParams());
                // Type 0 shows the absolute expiry date in the normal dark colours with the icon
                // fully opaque.
                if (type == 0){
                    holder.setTextColor(R.id.item_view_coupon_title, Color.parseColor("#303030"));
                    holder.setTextColor(R.id.item_view_coupon_data, Color.parseColor("#554E49"));
                    holder.setAlpha(R.id.item_view_coupon_type_img, 1.0f);
                    itemInfoLayoutParams.leftMargin = ScreenUtils.dp2px(103);
                    holder.setText(R.id.item_view_coupon_data, "有效期至："+item.getExpiryDate());
                } else if (type == 1){
                    holder.setTextColor(R.id.item_view_coupon_title, Color.parseColor("#303030"));
                    holder.setTextColor(R.id.item_view_coupon_data, Color.parseColor("#FF0019"));
                    holder.setAlpha(R.id.item_view_coupon_type_img, 1.0f);
                    itemInfoLayoutParams.leftMargin = ScreenUtils.dp2px(103);
                    holder.setText(R.id.item_view_coupon_data, "将于"+item.getExpiryDays()+"天后过期");
                } else {
                    holder.setTextColor(R.id.item_view_coupon_title, Color.parseColor("#919191"));
                    holder.setTextColor(R.id.item_view_coupon_data, Color.parseColor("#919191"));
                    holder.setAlpha(R.id.item_view_coupon_type_img, 0.5f);
                    itemInfoLayoutParams.leftMargin = ScreenUtils.dp2px(40);
                    holder.setText(R.id.item_view_coupon_data, "有效期至："+item.getExpiryDate());
                }
                holder.setText(R.id.item_view_coupon_title, item.getCouponName());
                // A non-empty relateId marks a coupon tied to a commodity; otherwise gainType "1"
                // picks the fee icon and every other value the food icon. The use button below
                // applies the same test in the same order.
                if ( (item.getRelateId() != null && !item.getRelateId().equals(""))) {
                    holder.setImageResource(R.id.item_view_coupon_type_img,R.mipmap.bgt_coupon_adpter_quan);
                }else {
                    if (item.getGainType().equals("1")){
                        holder.setImageResource(R.id.item_view_coupon_type_img,R.mipmap.bgt_coupon_adpter_fee);
                    } else {
                        holder.setImageResource(R.id.item_view_coupon_type_img,R.mipmap.bgt_coupon_adpter_food);
                    }
                }

                // Visibility tests for type 2 specifically, while the dimmed styling above applies
                // to every type other than 0 and 1.
                holder.setVisible(R.id.item_view_coupon_user, type != 2);

                holder.setOnClickListener(R.id.item_view_coupon_info, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog is built on each tap from the coupon captured by this bind,
                        // so it always shows the row's current coupon name and rule text.
                        MultipurposeDialog couponInfoDialog = new MultipurposeDialog.Builder()
                                .setLayoutView(R.layout.dialog_coupon_info_layout)
                                .setButton1Id(R.id.dialog_coupon_info_ok, "关闭")
                                .setDialogContent(R.id.dialog_coupon_info_title, item.getCouponName())
                                .setDialogContent2(R.id.dialog_coupon_info_des, item.getCouponRule())
                                .setActivity(mContext)
                                .build();
                        // With cancel and outside-touch dismissal both off, the dialog's single
                        // button set just below is the only way to close it.
                        couponInfoDialog.setCancelable(false);
                        couponInfoDialog.setCanceledOnTouchOutside(false);
                        couponInfoDialog.setmClickListener(view1 -> couponInfoDialog.dismiss());
                        couponInfoDialog.show();
                    }
                });

                holder.setOnClickListener(R.id.item_view_coupon_user, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ( (item.getRelateId() != null && !item.getRelateId().equals(""))) {
                            // A commodity coupon needs the commodity's base info before an order
                            // can be created, so the loading indicator is shown first and the info
                            // is fetched asynchronously.
                            LoadingUtil.getInstance().showLoading("加载中...");
                            CommodityInfoPresenter commodityInfoPresenter = new CommodityInfoPresenter();
                            commodityInfoPresenter.getCommodityBaseInfo(item.getRelateId(), new CommodityInfoPresenter.CommodityBaseInfoCallback() {
                                @Override
                                public void getCommodityBaseInfo(CommodityBaseRsp commodityBaseRsp) {
                                    // A null response starts no activity; a non-null one is passed
                                    // whole to CreateOrderActivity under the "orderInfo" key.
                                    if (commodityBaseRsp != null){
                                        Intent intent = new Intent(mContext, CreateOrderActivity.class);
                                        intent.putExtra("orderInfo", commodityBaseRsp);
                                        mContext.startActivity(intent);
                                    }
                                }
                            });
                        }else {
                            // Coupons without a relateId go straight to the fee or meal screen,
                            // matching the icon choice made at bind time.
                            if (item.getGainType().equals("1")){
                                mContext.startActivity(new Intent(mContext, BuyInternetFeeActivity.class));
                            } else {
                                mContext.startActivity(new Intent(mContext, MealSelectActivity.class));
                            }
                        }
                    }
                });

            }
        };
    }
}
