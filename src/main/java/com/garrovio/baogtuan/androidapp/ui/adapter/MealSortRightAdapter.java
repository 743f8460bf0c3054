/*
 * Each category in the right-hand column is rendered as a header, with its name and image, above
 * its own vertical product list. Every bind builds a fresh MealProductAdapter and
 * LinearLayoutManager for the nested RecyclerView and fills it with item.list. The shared
 * ProductAddCartListener is passed down, so taps in any nested row reach the same callback.
 */
package com.garrovio.baogtuan.androidapp.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseRecyclerViewAdapter;
import com.garrovio.baogtuan.androidapp.base.BaseViewHolder;
import com.garrovio.baogtuan.androidapp.model.bean.CategoryBean;
import com.garrovio.baogtuan.androidapp.model.listener.ProductAddCartListener;

public class MealSortRightAdapter extends BaseRecyclerViewAdapter<CategoryBean> {
    private Context context;
    private int mSelectedPosition;
    private ProductAddCartListener listener;

    public MealSortRightAdapter(Context context, ProductAddCartListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<CategoryBean>(parent, R.layout.item_meal_select_right_layout) {
            @Override
            public void setData(CategoryBean item, int position) {
                super.setData(item, position);
                holder.setText(R.id.tv_category_name, item.typeName);
                holder.setImageUrl(R.id.iv_category_img, item.img);
                RecyclerView rvProductList = holder.getView(R.id.rv_product_list);
                // A new adapter is set on every bind, so a recycled row never shows products from
                // the category it held before.
                MealProductAdapter adapter = new MealProductAdapter(context, listener);
                rvProductList.setLayoutManager(new LinearLayoutManager(context));
                rvProductList.setAdapter(adapter);
                adapter.addAll(item.list);
            }
        };
    }
}
