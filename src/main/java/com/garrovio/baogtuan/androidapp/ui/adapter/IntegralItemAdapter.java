/*
 * Lists points detail entries in one layout, each showing a description, a creation time and an
 * amount signed by its change type.
 */
package com.garrovio.baogtuan.androidapp.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.model.bean.DetailListRsp;
import com.garrovio.baogtuan.androidapp.util.Utils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class IntegralItemAdapter extends BaseMultiItemQuickAdapter<DetailListRsp.DetailListInfoSubBean, BaseViewHolder> {

    public IntegralItemAdapter(Context context) {
        super(new ArrayList<>());
        // Only type 0 is registered, so every entry uses this layout.
        addItemType(0, R.layout.item_view_integral_detail_layout);
    }
    @Override
    protected void convert(BaseViewHolder holder, DetailListRsp.DetailListInfoSubBean item) {
        holder.setText(R.id.item_view_intagral_name,item.getDes());
        holder.setText(R.id.item_view_intagral_time,item.getCreateTime());
        // Change type 0 is shown as a gain, with a plus sign and the first color. Every other
        // value is shown as a deduction, with a minus sign and the second color. For example,
        // number 10 with change type 1 reads "-" followed by the normalized 10.
        if(item.getChangeType() == 0){
            holder.setText(R.id.item_view_intagral_amount, "+"+ Utils.normalizePrice(item.getNumber()));
            holder.setTextColor(R.id.item_view_intagral_amount, Color.parseColor("#FF0019"));
        }else{
            holder.setText(R.id.item_view_intagral_amount, "-"+Utils.normalizePrice(item.getNumber()));
            holder.setTextColor(R.id.item_view_intagral_amount,Color.parseColor("#554E49"));
        }
    }
}
