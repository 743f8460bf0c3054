/*
 * Generic RecyclerView adapter that owns its item list and leaves holder creation to subclasses
 * through OnCreateViewHolder. On every bind it installs a whole-row click listener, then calls the
 * holder's setData with the item and position. addAll and clear change the list and always refresh
 * everything with notifyDataSetChanged.
 */
package com.garrovio.baogtuan.androidapp.base;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类: 子类在 OnCreateViewHolder 中返回各自的 BaseViewHolder
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context mContext;
    /**
     * The only storage for items. getAllData returns this same list, so changes made through it
     * need a notify call before they show.
     */
    private final List<T> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public BaseRecyclerViewAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Capital O keeps this separate from the framework's onCreateViewHolder, which just forwards
     * here.
     */
    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return OnCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // 先设置条目点击, 子类可在 setData 中替换
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at click time, not captured when binding, so it stays
                // correct after items move; it can be -1 while the row is being removed.
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
        holder.setData(getItem(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public List<T> getAllData() {
        return data;
    }

    public void addAll(List<T> list) {
        // A null list adds nothing, but the refresh still runs.
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
