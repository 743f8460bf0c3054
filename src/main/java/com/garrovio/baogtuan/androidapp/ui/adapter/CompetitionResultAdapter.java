/*
 * Supplies rows for an untyped list using item_competition_result_layout, binding no item fields,
 * so every row shows the layout as inflated.
 */
package com.garrovio.baogtuan.androidapp.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseRecyclerViewAdapter;
import com.garrovio.baogtuan.androidapp.base.BaseViewHolder;

public class CompetitionResultAdapter extends BaseRecyclerViewAdapter<Object> {

    private Context context;

    public CompetitionResultAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<Object>(parent, R.layout.item_competition_result_layout) {

            @Override
            public void setData(Object item, int position) {
                // Only the base binding runs; the item object itself is not read.
                super.setData(item, position);
            }
        };
    }

}
