/*
 * Binds recommended products into rows. A row shows image, price, coin type and store price, and
 * forwards clicks to the add-to-cart listener, but only when the item links to a commodity.
 * Entries without one get a placeholder image, blank text and no click handler.
 */
package com.garrovio.baogtuan.androidapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseRecyclerViewAdapter;
import com.garrovio.baogtuan.androidapp.base.BaseViewHolder;
import com.garrovio.baogtuan.androidapp.model.bean.HomeRspBean;
import com.garrovio.baogtuan.androidapp.model.listener.HomeProductAddCartListener;
import com.garrovio.baogtuan.androidapp.model.listener.NoDoubleClickListener;
import com.garrovio.baogtuan.androidapp.util.Utils;

public class HomeProductAdapter extends BaseRecyclerViewAdapter<HomeRspBean.RecommendBean> {
    private HomeProductAddCartListener listener;
    private Context context;

    public HomeProductAdapter(Context context, HomeProductAddCartListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<HomeRspBean.RecommendBean>(parent, R.layout.item_home_product_list_layout) {
            @Override
            public void setData(HomeRspBean.RecommendBean item, int position) {
                super.setData(item, position);
                // A commodity counts as linked only when relationObj is non-null and its commodity
                // id is neither null nor empty; every other case falls to the placeholder branch.
                if (item.getRelationObj() != null && item.getRelationObj().getCommodityId() != null && !item.getRelationObj().getCommodityId().equals("")) {
                    holder.setImageUrl(R.id.iv_product_img, item.getImg().trim());
                    // The main price is the item's own price, while the store price line uses the
                    // linked object's real price.
                    holder.setText(R.id.tv_worth, Utils.normalizePrice(item.getPrice()));
                    holder.setText(R.id.tv_worth_coin_type, Utils.getPriceTypeText(item.getRelationObj().getCoinType()));
                    holder.setText(R.id.tv_worth_shop_price, "门店价 " + Utils.normalizePrice(item.getRelationObj().getRealPrice()));
                    holder.getItemView().setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            if (listener != null) {
                                // The whole recommendation item is passed, not only its commodity
                                // id.
                                listener.addCart(item);

                            }
                        }
                    });
                } else {
                    // Each field is reset here because a recycled row would otherwise keep the
                    // image, text and click handler of the item it showed before.
                    holder.setImageResource(R.id.iv_product_img, R.mipmap.bt_home_commodity_default_img);
                    holder.setText(R.id.tv_worth, "");
                    holder.setText(R.id.tv_worth_coin_type, "");
                    holder.setText(R.id.tv_worth_shop_price, "");
                    holder.getItemView().setOnClickListener(null);
                }
            }
        };
    }
}
