/*
 * Lists coupons a user can apply, showing each coupon's kind, amount with unit, expiry hint and a
 * selected or unselected mark. coupon_type picks among gain, reduction and discount presentations,
 * and the reduction unit comes from setUnit. expiringSoon turns the expiry timestamp into a day
 * count that switches the expiry line between a red countdown and a grey date. The selected mark
 * is read from the item itself, and no click handling is set here.
 */
package com.garrovio.baogtuan.androidapp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseRecyclerViewAdapter;
import com.garrovio.baogtuan.androidapp.base.BaseViewHolder;
import com.garrovio.baogtuan.androidapp.model.bean.CanUserCouponListRsp;
import com.garrovio.baogtuan.androidapp.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CouponSelectAdapter extends BaseRecyclerViewAdapter<CanUserCouponListRsp.CanUserCouponInfoSubBean> {

    private Context mContext;
    /**
     * Shown as the unit of reduction coupons; it stays null until setUnit is called, so it should
     * be set before rows bind.
     */
    private String unit;
    public void setUnit(String unit){
        this.unit = unit;
    }

    public CouponSelectAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<CanUserCouponListRsp.CanUserCouponInfoSubBean>(parent, R.layout.item_view_coupon_select_list) {


            @Override
            public void setData(CanUserCouponListRsp.CanUserCouponInfoSubBean item, int position) {

                super.setData(item, position);
                holder.setText(R.id.item_view_coupon_select_title, item.getCoupon_name());
                // A count below 3 (results 0, 1 or 2) gives the red countdown; expiringSoon runs
                // twice, once for the test and once for the text.
                if (expiringSoon(item.getExpiry_date()) < 3){
                    holder.setText(R.id.item_view_coupon_select_data, "将于"+expiringSoon(item.getExpiry_date())+"天后过期");
                    holder.setTextColor(R.id.item_view_coupon_select_data, Color.parseColor("#FF0019"));
                } else {
                    holder.setText(R.id.item_view_coupon_select_data, "有效期至："+item.getExpiry_date());
                    holder.setTextColor(R.id.item_view_coupon_select_data, Color.parseColor("#919191"));

                }
                // coupon_type "0" is a gain coupon, "1" a reduction coupon, and every other value
                // is treated as a discount coupon.
                if (item.getCoupon_type().equals("0")) {
                    holder.setText(R.id.item_view_coupon_select_type_name, "增益券");
                    // gain_type "0" shows the give value in points; any other gain_type shows
                    // achieve in yuan.
                    if (item.getGain_type().equals("0")) {
                        holder.setText(R.id.item_view_coupon_select_amount, Utils.normalizePrice(item.getGive()));
                        holder.setText(R.id.item_view_coupon_select_amount_unit, "积分");
                    } else {
                        holder.setText(R.id.item_view_coupon_select_amount, Utils.normalizePrice(item.getAchieve()));
                        holder.setText(R.id.item_view_coupon_select_amount_unit, "元");
                    }
                } else if (item.getCoupon_type().equals("1")) {
                    holder.setText(R.id.item_view_coupon_select_type_name, "满减券");
                    holder.setText(R.id.item_view_coupon_select_amount, Utils.normalizePrice(item.getReduction()));
                    holder.setText(R.id.item_view_coupon_select_amount_unit, unit);
                } else {
                    holder.setText(R.id.item_view_coupon_select_type_name, "折扣券");
                    // The amount is (1 - discount) * 10: a discount of 0.2 gives 8 before
                    // Utils.normalizePrice formats it, shown with the 折 unit.
                    holder.setText(R.id.item_view_coupon_select_amount, Utils.normalizePrice((1 - item.getDiscount()) * 10));
                    holder.setText(R.id.item_view_coupon_select_amount_unit, "折");
                }
                // The icon follows the item's own isSelect flag, so whoever toggles selection must
                // rebind the row for the icon to change.
                holder.setImageResource(R.id.item_view_coupon_select_img, item.isSelect() ? R.mipmap.bgt_coupon_select_adpter_select : R.mipmap.bgt_coupon_select_adpter_unselect);

            }

            // Returns whole days left plus one: seconds until expiry are integer-divided by 86400,
            // truncating toward zero. Expiry 36 hours ahead gives 129600 s, day 1, result 2; 36
            // hours past gives day -1, result 0. If the string does not match yyyy-MM-dd HH:mm:ss,
            // day stays 0 and the result is 1, so the row shows the red one-day countdown.
            private int expiringSoon(String expiringTime){
                long newTime = 0;
                int diff = 0;
                int day = 0;
                try {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    //获取当前时间
                    newTime = System.currentTimeMillis();
                    //过期时间
                    Date date ;
                    date = format.parse(expiringTime);
                    long time = date.getTime();
                    // Milliseconds are first divided down to seconds and then cast to int, and the
                    // remainder is dropped.
                    diff = (int) ((time - newTime) / 1000);
                    day = diff / (60 *60 *24);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return day + 1;
            }


        };
    }
}
