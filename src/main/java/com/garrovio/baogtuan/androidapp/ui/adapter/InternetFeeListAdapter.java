/*
 * Each top-up fee option is bound to a list row. The row's background, flag image and text colours
 * come from whether the option is selected and from its new flag. The price and bonus amounts are
 * filled in after that. The style block runs first and the bonus block runs last, so the bonus
 * colour always overrides the colour the style block gave the bonus text.
 */
package com.garrovio.baogtuan.androidapp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseRecyclerViewAdapter;
import com.garrovio.baogtuan.androidapp.base.BaseViewHolder;
import com.garrovio.baogtuan.androidapp.model.bean.InternetFeeListRsp;
import com.garrovio.baogtuan.androidapp.util.Utils;

public class InternetFeeListAdapter extends BaseRecyclerViewAdapter<InternetFeeListRsp.InternetFeeInfoSubBean> {
    private Context context;

    public InternetFeeListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<InternetFeeListRsp.InternetFeeInfoSubBean>(parent, R.layout.item_internet_fee_list_layout) {
            @Override
            public void setData(InternetFeeListRsp.InternetFeeInfoSubBean item, int position) {
                super.setData(item, position);
                // There are three styles. A selected option with newFlag 1 gets the highlighted
                // background, shows img_flag and uses the accent text colour. A selected option
                // with any other newFlag gets the second bordered background. An unselected option
                // gets the grey background. Every branch sets all four text colours and the flag
                // visibility, so a recycled row never keeps a previous item's style.
                if (item.isSelect()) {
                    if (item.getNewFlag() == 1) {
                        holder.setBackgroundColorRes(R.id.rl_all, R.drawable.bg_view_radius_ad7a07_6_fefbf5);
                        holder.setVisible(R.id.img_flag, true);
                        holder.setTextColor(R.id.tv_gift_title, Color.parseColor("#B97102"));
                        holder.setTextColor(R.id.tv_gift, Color.parseColor("#B97102"));
                        holder.setTextColor(R.id.tv_fee, Color.parseColor("#B97102"));
                        holder.setTextColor(R.id.tv_fee_title, Color.parseColor("#B97102"));
                    } else {
                        holder.setBackgroundColorRes(R.id.rl_all, R.drawable.bg_view_radius_07ad95_6_white);
                        holder.setVisible(R.id.img_flag, false);
                        holder.setTextColor(R.id.tv_gift_title, Color.parseColor("#303030"));
                        holder.setTextColor(R.id.tv_gift, Color.parseColor("#303030"));
                        holder.setTextColor(R.id.tv_fee, Color.parseColor("#303030"));
                        holder.setTextColor(R.id.tv_fee_title, Color.parseColor("#303030"));
                    }
                } else {
                    holder.setBackgroundColorRes(R.id.rl_all, R.drawable.bg_view_radius_6_d8d8d8);
                    holder.setVisible(R.id.img_flag, false);
                    holder.setTextColor(R.id.tv_gift_title, Color.parseColor("#303030"));
                    holder.setTextColor(R.id.tv_gift, Color.parseColor("#303030"));
                    holder.setTextColor(R.id.tv_fee, Color.parseColor("#303030"));
                    holder.setTextColor(R.id.tv_fee_title, Color.parseColor("#303030"));
                }
                // The price comes from coinPrice and goes through Utils.normalizePrice before it
                // is shown.
                holder.setText(R.id.tv_fee, Utils.normalizePrice(item.getCoinPrice()));
                // Only a positive give value counts as a bonus. Zero or a negative value shows the
                // "无" (none) text in grey instead of an amount.
                if (item.getGive() > 0) {
                    holder.setTextColor(R.id.tv_gift, Color.parseColor("#FF0019"));
                    holder.setText(R.id.tv_gift, Utils.normalizePrice(item.getGive()));
                } else {
                    holder.setText(R.id.tv_gift, "无");
                    holder.setTextColor(R.id.tv_gift, Color.parseColor("#919191"));
                }
            }
        };
    }
}
