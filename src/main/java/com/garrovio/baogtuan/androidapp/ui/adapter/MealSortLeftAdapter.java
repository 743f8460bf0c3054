/*
 * The category names of the left-hand column are shown here. The row at mSelectedPosition gets the
 * selected background and colour, and every other row gets a transparent background and the
 * default text colour. setSelectedPosition moves that highlight and the isSelected flags together.
 */
package com.garrovio.baogtuan.androidapp.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseRecyclerViewAdapter;
import com.garrovio.baogtuan.androidapp.base.BaseViewHolder;
import com.garrovio.baogtuan.androidapp.model.bean.CategoryBean;

public class MealSortLeftAdapter extends BaseRecyclerViewAdapter<CategoryBean> {
    private Context context;
    private int mSelectedPosition;

    public MealSortLeftAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<CategoryBean>(parent, R.layout.item_meal_select_left_layout) {
            @Override
            public void setData(final CategoryBean item, int position) {
                super.setData(item, position);
                holder.setText(R.id.tv_left, item.typeName);
                if (mSelectedPosition == position) {
                    holder.setBackgroundColorRes(R.id.tv_left, R.mipmap.bg_left_category_selected);
                    holder.setTextColorRes(R.id.tv_left, R.color.color_049f89);
                } else {
                    holder.setBackgroundColorRes(R.id.tv_left, R.color.transparent);
                    holder.setTextColorRes(R.id.tv_left, R.color.color_303030);
                }
            }
        };
    }

    /**
     * The old row's isSelected is cleared and the new row's is set, and each is notified so only
     * those two rows rebind. setData reads mSelectedPosition at rebind time, which comes after
     * this method has stored the new value. Both the stored and the new position must be valid
     * indexes into getAllData(), because mSelectedPosition starts at 0.
     */
    public void setSelectedPosition(int selectedPosition) {
        getAllData().get(mSelectedPosition).isSelected = false;
        notifyItemChanged(mSelectedPosition);
        getAllData().get(selectedPosition).isSelected = true;
        notifyItemChanged(selectedPosition);
        mSelectedPosition = selectedPosition;
    }
}
