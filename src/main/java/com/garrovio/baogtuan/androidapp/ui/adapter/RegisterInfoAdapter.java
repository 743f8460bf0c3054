/*
 * Binds registration reward rows. Each row shows the coupon name and the price, passed through
 * Utils.normalizePrice and followed by a currency word chosen from the item's coin type.
 */
package com.garrovio.baogtuan.androidapp.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseRecyclerViewAdapter;
import com.garrovio.baogtuan.androidapp.base.BaseViewHolder;
import com.garrovio.baogtuan.androidapp.model.bean.RegisterInfoListRsp;
import com.garrovio.baogtuan.androidapp.util.Utils;

public class RegisterInfoAdapter extends BaseRecyclerViewAdapter<RegisterInfoListRsp.RegisterInfoBeanSubBean> {

    private Context mContext;

    public RegisterInfoAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<RegisterInfoListRsp.RegisterInfoBeanSubBean>(parent, R.layout.item_view_register_info_list) {

            @Override
            public void setData(RegisterInfoListRsp.RegisterInfoBeanSubBean data, int position) {
                super.setData(data, position);
                holder.setText(R.id.item_view_register_title_name,data.getCouponname());
                // A coin type of 3 gets the 积分 suffix. Every other value, including 0, gets 团币,
                // and the word is appended directly to the normalized price with no space.
                holder.setText(R.id.item_view_register_amount,Utils.normalizePrice(data.getPrice())+(data.getCoinType()==3?"积分":"团币"));
            }
        };
    }
}
