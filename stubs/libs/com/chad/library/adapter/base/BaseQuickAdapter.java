// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): no registry here serves it.
// Written from the app's callers: only what they use. Load-more shows no footer row: the listener
// fires when the bottom of the list's last row comes into view.
package com.chad.library.adapter.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items, with item clicks and load-more.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private List<T> mData;
    private OnItemClickListener mOnItemClickListener;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mLoadMoreEnable;
    private boolean mLoading;

    public BaseQuickAdapter(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
    }

    protected abstract void convert(K helper, T item);

    protected abstract View createItemView(ViewGroup parent, int viewType);

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This is always a plain BaseViewHolder cast to K, whereas BRVAH 2.x builds the adapter's
        // own K subclass by reflection. An adapter whose K is a subclass therefore fails where it
        // uses the holder as K.
        K holder = (K) new BaseViewHolder(createItemView(parent, viewType));
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        convert(holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        // Unlike BRVAH 2.x, which also turns load-more back on here when a listener is set, this
        // stub only clears the loading flag, so load-more stays off after loadMoreEnd until
        // setEnableLoadMore(true).
        mLoading = false;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        int start = mData.size();
        mData.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * The listener fires when recyclerView shows the bottom of its last row while load-more is
     * enabled, and not again until loadMoreComplete, loadMoreEnd or setNewData.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = listener;
        mLoadMoreEnable = true;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (!mLoadMoreEnable || mLoading || mData.isEmpty()) {
                    return;
                }
                RecyclerView.LayoutManager manager = rv.getLayoutManager();
                View last = manager.findViewByPosition(getItemCount() - 1);
                if (last != null && manager.getDecoratedBottom(last) <= rv.getHeight() - rv.getPaddingBottom()) {
                    mLoading = true;
                    // Posted: onScrolled may come in the middle of a layout pass.
                    rv.post(mRequestLoadMoreListener::onLoadMoreRequested);
                }
            }
        });
    }

    public void setEnableLoadMore(boolean enable) {
        mLoadMoreEnable = enable;
    }

    /**
     * Ends one load.
     */
    public void loadMoreComplete() {
        mLoading = false;
    }

    /**
     * No more pages: load-more stays off until setEnableLoadMore(true). With no footer row,
     * gone changes nothing.
     */
    public void loadMoreEnd(boolean gone) {
        mLoading = false;
        mLoadMoreEnable = false;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
