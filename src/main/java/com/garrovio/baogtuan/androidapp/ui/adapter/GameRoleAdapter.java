/*
 * Inflates one role-list layout per item. Its holder only calls the base setData, so no field of
 * the item is written to the row.
 */
package com.garrovio.baogtuan.androidapp.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseRecyclerViewAdapter;
import com.garrovio.baogtuan.androidapp.base.BaseViewHolder;

public class GameRoleAdapter extends BaseRecyclerViewAdapter<Object> {
    private Context context;

    public GameRoleAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Items are typed as Object because nothing in them is read.
        return new BaseViewHolder<Object>(parent, R.layout.item_role_list_layout) {
            @Override
            public void setData(Object item, int position) {
                super.setData(item, position);
            }
        };
    }
}
