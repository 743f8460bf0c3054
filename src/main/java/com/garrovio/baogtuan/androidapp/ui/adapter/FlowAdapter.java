/*
 * Holds the items for a flow-style view and lets subclasses supply the layout and bind each item.
 * The host registers a FlowNotification to be told when to redraw, and an item-click listener.
 * setNewData rebuilds the list and then notifies. getView binds one position and wires its click
 * to the listener with that position.
 */
package com.garrovio.baogtuan.androidapp.ui.adapter;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class FlowAdapter<T> {
    private OnFLowItemClickListener mListener;
    private List<T> list = new ArrayList<>();
    /**
     * Caps how many items setNewData copies from the list it is given.
     */
    private int pageSize = 100;
    private FlowNotification flowNotification;

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setFlowNotification(FlowNotification flowNotification) {
        this.flowNotification = flowNotification;
    }

    public void setOnItemClickListener(OnFLowItemClickListener listener) {
        this.mListener = listener;
    }

    public void setNewData(List<T> list) {
        this.list.clear();
        // The getFirst item is added first, but addAll at index 0 puts the copied items in front
        // of it, so it ends up last; with pageSize 100 and 5 items passed in, getCount returns 6.
        this.list.add(getFirst());
        int num = Math.min(pageSize, list.size());
        List<T> temp = list.subList(0, num);
        this.list.addAll(0, temp);
        notifyDataChanged();
    }

    public int getCount() {
        return list.size();
    }

    protected abstract T getFirst();

    public T getItem(int index) {
        return list.get(index);
    }

    public abstract int generateLayout(int type);

    protected abstract void getView(T obj, View view, int type);

    public void getView(final int position, View view) {
        // The position is passed on as the type argument of the abstract getView.
        getView(list.get(position), view, position);
        if (view != null) {
            view.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.itemClick(position);
                }
            });
        }
    }

    public void notifyDataChanged() {
        if (flowNotification != null) {
            flowNotification.onChange();
        }
    }

    public void notifyDataChanged(int opt) {
        if (flowNotification != null) {
            flowNotification.onChange(opt);
        }
    }

    public interface FlowNotification {
        void onChange();

        void onChange(int opt);
    }

    public interface OnFLowItemClickListener {
        void itemClick(int position);
    }
}
