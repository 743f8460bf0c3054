/*
 * One product is rendered per row inside a category's nested list. A row shows the image, title,
 * an optional tag, up to three corner labels, and the coin price with its currency suffix. A null
 * entry in the data shows the img_empty placeholder instead of the product layout. Tapping a row
 * passes the product to the ProductAddCartListener given at construction, through a
 * NoDoubleClickListener.
 */
package com.garrovio.baogtuan.androidapp.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseRecyclerViewAdapter;
import com.garrovio.baogtuan.androidapp.base.BaseViewHolder;
import com.garrovio.baogtuan.androidapp.model.bean.ProductBean;
import com.garrovio.baogtuan.androidapp.model.listener.NoDoubleClickListener;
import com.garrovio.baogtuan.androidapp.model.listener.ProductAddCartListener;
import com.garrovio.baogtuan.androidapp.util.Utils;

import java.util.List;

public class MealProductAdapter extends BaseRecyclerViewAdapter<ProductBean> {
    private Context context;
    private int mSelectedPosition;
    private ProductAddCartListener listener;

    public MealProductAdapter(Context context, ProductAddCartListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<ProductBean>(parent, R.layout.item_meal_product_layout) {
            @Override
            public void setData(final ProductBean item, int position) {
                super.setData(item, position);
                // Both visibility calls run in each branch, so a recycled row switches cleanly
                // between the product layout and the empty placeholder.
                if (item != null) {
                    holder.setVisible(R.id.img_empty, false);
                    holder.setVisible(R.id.cl_all, true);
                    holder.setImageUrl(R.id.iv_product_img, item.images.trim());
                    holder.setText(R.id.tv_product_name, item.title);
                    // The tag view is shown only for a non-empty tags string. Its text is set only
                    // in that case.
                    holder.setVisible(R.id.tv_product_tag, !TextUtils.isEmpty(item.tags));
                    if (!TextUtils.isEmpty(item.tags)) {
                        holder.setText(R.id.tv_product_tag, item.tags);
                    }
                    holder.setVisible(R.id.rl_special_label, !TextUtils.isEmpty(item.corners));
                    // All three label views are hidden first because the branches below only turn
                    // on the ones they fill. Without this reset, a recycled row could keep a third
                    // label from an earlier product.
                    holder.setVisible(R.id.tv_label1, false);
                    holder.setVisible(R.id.tv_label2, false);
                    holder.setVisible(R.id.tv_label3, false);
                    if (!TextUtils.isEmpty(item.corners)) {
                        // corners is a comma-separated string, and the number of pieces picks the
                        // background. For example, "a,b,c,d" gives four labels, so the first
                        // branch shows a, b and c over bg_special_label3 and d is not shown. "a,b"
                        // uses bg_special_label2, and "a" uses bg_special_label1.
                        List<String> labels = Utils.splitStr(item.corners, ",");
                        // If the split gives an empty list, the rl_special_label container stays
                        // visible, because its visibility was decided from the raw string, but no
                        // label text is shown.
                        if (Utils.listIsNotEmpty(labels)) {
                            if (labels.size() > 2) {
                                holder.setBackgroundColorRes(R.id.ll_special_label, R.mipmap.bg_special_label3);
                                holder.setText(R.id.tv_label1, labels.get(0));
                                holder.setText(R.id.tv_label2, labels.get(1));
                                holder.setText(R.id.tv_label3, labels.get(2));
                                holder.setVisible(R.id.tv_label1, true);
                                holder.setVisible(R.id.tv_label2, true);
                                holder.setVisible(R.id.tv_label3, true);
                            } else if (labels.size() > 1) {
                                holder.setBackgroundColorRes(R.id.ll_special_label, R.mipmap.bg_special_label2);
                                holder.setText(R.id.tv_label1, labels.get(0));
                                holder.setText(R.id.tv_label2, labels.get(1));
                                holder.setVisible(R.id.tv_label1, true);
                                holder.setVisible(R.id.tv_label2, true);
                            } else {
                                holder.setBackgroundColorRes(R.id.ll_special_label, R.mipmap.bg_special_label1);
                                holder.setText(R.id.tv_label1, labels.get(0));
                                holder.setVisible(R.id.tv_label1, true);
                            }
                        }
                    }
                    // The worth text is the normalized coinPrice followed by the suffix that
                    // Utils.getPriceTypeText returns for coinType.
                    holder.setText(R.id.tv_worth, Utils.normalizePrice(item.coinPrice) + Utils.getPriceTypeText(item.coinType));
                    // tv_worth_label is kept hidden, but its paint still gets the strike-through
                    // and anti-alias flags on every bind.
                    holder.setVisible(R.id.tv_worth_label, false);
                    TextView tvWorthLabel = holder.getView(R.id.tv_worth_label);
                    tvWorthLabel.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    // A new click listener is attached on each bind, and the final item captured
                    // here is what addCart receives. Nothing is sent when no listener was
                    // supplied.
                    holder.getItemView().setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            if (listener != null) {
                                listener.addCart(item);
                            }
                        }
                    });
                } else {
                    holder.setVisible(R.id.img_empty, true);
                    holder.setVisible(R.id.cl_all, false);
                }
            }
        };
    }
}
