/*
 * Fills each cell of a recommended-group list from a RecommendGroupBean, using the base holder's
 * helpers to set text and images. A bean whose commodity id is null or empty is drawn as a
 * placeholder cell with blank text and a fixed empty-state image. Any other bean shows its title,
 * its coin price, a unit label chosen by coin type, and an image loaded from its image URL.
 */
package com.garrovio.baogtuan.androidapp.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseRecyclerViewAdapter;
import com.garrovio.baogtuan.androidapp.base.BaseViewHolder;
import com.garrovio.baogtuan.androidapp.model.bean.WelfareIndexRsp;

public class WealDiningAdapter extends BaseRecyclerViewAdapter<WelfareIndexRsp.RecommendGroupBean> {

    private Context context;

    public WealDiningAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Each call builds a new holder inflated from the dining item layout, and the anonymous
        // subclass supplies the per-row binding.
        return new BaseViewHolder<WelfareIndexRsp.RecommendGroupBean>(parent, R.layout.item_view_weal_dining_layout) {
            @Override
            public void setData(WelfareIndexRsp.RecommendGroupBean recommendGroupBean,int pos) {
                super.setData(recommendGroupBean,pos);

                // A missing or empty commodity id marks an empty slot: the name and the unit get a
                // single space, and the amount gets an empty string.
                if(recommendGroupBean != null && (recommendGroupBean.getCommodityId() == null || recommendGroupBean.getCommodityId().isEmpty())){
                    holder.setText(R.id.item_view_weal_name, " ");
                    holder.setText(R.id.item_view_weal_amount, "");
                    holder.setText(R.id.item_view_weal_amount_unit, " ");
                    holder.setImageResource(R.id.item_view_weal_img, R.mipmap.bgt_weal_food_empty_img);
                }else{
                    // A null title or coin price is shown as an empty string rather than passed to
                    // the text view.
                    holder.setText(R.id.item_view_weal_name, recommendGroupBean.getTitle() == null? "" :  recommendGroupBean.getTitle());
                    holder.setText(R.id.item_view_weal_amount, recommendGroupBean.getCoinPrice() != null ? recommendGroupBean.getCoinPrice() : "");

                    // Coin type 3 shows "积分" as the unit; every other coin type value shows "团币".
                    if(recommendGroupBean.getCoinType() == 3){
                        holder.setText(R.id.item_view_weal_amount_unit, "积分");
                    }else{
                        holder.setText(R.id.item_view_weal_amount_unit, "团币");
                    }

                    holder.setImageUrl(R.id.item_view_weal_img, recommendGroupBean.getImages());
                }
            }
        };
    }
}
