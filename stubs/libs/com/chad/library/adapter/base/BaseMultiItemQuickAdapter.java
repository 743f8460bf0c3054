// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): no registry here serves it.
// Written from the app's callers: only what they use.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A quick adapter whose rows use the layout registered for each item's type.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    public int getItemViewType(int position) {
        return getData().get(position).getItemType();
    }

    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
        int layoutResId = layouts.get(viewType);
        // A type with no registered layout gets an empty row.
        if (layoutResId == 0) {
            // BRVAH 2.x has no empty-row fallback: for a type with no layout, it inflates its
            // not-found marker as a layout id, and that throws.
            return new View(parent.getContext());
        }
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }
}
