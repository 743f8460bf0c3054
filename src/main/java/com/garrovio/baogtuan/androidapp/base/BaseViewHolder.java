/*
 * Row holder that inflates its own layout and offers chainable setters. Each setter finds a child
 * by id and sets its text, visibility, colors, images, click listener or alpha. Subclasses
 * override setData to fill the row from one item. Every setter returns this so calls can be
 * chained, and every one does a fresh findViewById. An id missing from the layout therefore ends
 * in a NullPointerException inside the setter.
 */
package com.garrovio.baogtuan.androidapp.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * 列表条目基类: 由布局创建, setData 填充数据
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    /**
     * Refers to the same object as this.
     */
    protected BaseViewHolder<T> holder = this;

    public BaseViewHolder(ViewGroup parent, int layoutId) {
        // Inflating against parent applies the parent's layout params, while attachToRoot false
        // leaves attaching the row to RecyclerView.
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    /**
     * Does nothing by default. BaseRecyclerViewAdapter calls it on every bind, after setting the
     * row click listener.
     */
    public void setData(T item, int position) {
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        // The cast is unchecked: the view's real class is not tested here, so a mismatch shows up
        // as a ClassCastException where the caller assigns the result.
        return (V) itemView.findViewById(viewId);
    }

    public View getItemView() {
        return itemView;
    }

    public BaseViewHolder<T> setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BaseViewHolder<T> setVisible(int viewId, boolean visible) {
        // false maps to GONE, not INVISIBLE, so a hidden view also gives up its space in the
        // layout.
        return setVisible(viewId, visible ? View.VISIBLE : View.GONE);
    }

    public BaseViewHolder<T> setVisible(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public BaseViewHolder<T> setTextColor(int viewId, @ColorInt int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    public BaseViewHolder<T> setTextColorRes(int viewId, @ColorRes int colorRes) {
        // Turns the color resource into a color int with the row's context, then delegates to
        // setTextColor.
        return setTextColor(viewId, ContextCompat.getColor(itemView.getContext(), colorRes));
    }

    /**
     * resId goes to setBackgroundResource, so any drawable or color resource id works here.
     */
    public BaseViewHolder<T> setBackgroundColorRes(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    public BaseViewHolder<T> setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public BaseViewHolder<T> setImageDrawableRes(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), resId));
        return this;
    }

    public BaseViewHolder<T> setImageUrl(int viewId, String url) {
        ImageView view = getView(viewId);
        // Glide loads asynchronously with the row's context, so the image appears after this
        // method returns.
        Glide.with(itemView.getContext()).load(url).into(view);
        return this;
    }

    public BaseViewHolder<T> setImageUrl(int viewId, String url, int placeholder) {
        ImageView view = getView(viewId);
        // The placeholder resource is shown until the load completes.
        Glide.with(itemView.getContext()).load(url).placeholder(placeholder).into(view);
        return this;
    }

    public BaseViewHolder<T> setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public BaseViewHolder<T> setAlpha(int viewId, float alpha) {
        getView(viewId).setAlpha(alpha);
        return this;
    }
}
