/*
 * Subclasses supply only the count and each text; getItem does the inflating, styling and
 * recording. The highlighted index is fixed when the adapter is made, so rows built later keep
 * that choice whatever the wheel shows.
 */
package com.garrovio.baogtuan.androidapp.widget.wheelView.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Feeds a WheelView with text rows inflated from itemResource; the text goes into the TextView
 * itemTextResource. The row at currentItem starts at maxsize sp and dark, the others at minsize
 * sp and grey. Every text view handed out is kept in getTestViews, so callers can restyle them
 * when the selection moves.
 */
public abstract class AbstractWheelTextAdapter {

    private final LayoutInflater inflater;
    private final int itemResourceId;
    private final int itemTextResourceId;
    private final int currentItem;
    private final int maxsize;
    private final int minsize;
    /**
     * Grows with each new text view and is never cleared here.
     */
    private final ArrayList<View> arrayList = new ArrayList<>();

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource,
                                       int currentItem, int maxsize, int minsize) {
        this.inflater = LayoutInflater.from(context);
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.currentItem = currentItem;
        this.maxsize = maxsize;
        this.minsize = minsize;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    /**
     * Returns the row for index, reusing cachedView when given, or null for an index out of range.
     */
    public View getItem(int index, View cachedView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        View view = cachedView != null ? cachedView : inflater.inflate(itemResourceId, parent, false);
        // An id of 0 means the inflated row itself is the TextView; otherwise the row must hold a
        // TextView with that id.
        TextView textView = (TextView) (itemTextResourceId == 0 ? view : view.findViewById(itemTextResourceId));
        CharSequence text = getItemText(index);
        // A null text shows as empty.
        textView.setText(text == null ? "" : text);
        if (index == currentItem) {
            // The int goes to TextView.setTextSize, which reads it as sp.
            textView.setTextSize(maxsize);
            textView.setTextColor(Color.parseColor("#333333"));
        } else {
            textView.setTextSize(minsize);
            textView.setTextColor(Color.parseColor("#999999"));
        }
        // contains keeps a reused view from being listed twice.
        if (!arrayList.contains(textView)) {
            arrayList.add(textView);
        }
        return view;
    }

    public ArrayList<View> getTestViews() {
        // The live list, not a copy, so restyling through it reaches the rows on screen.
        return arrayList;
    }
}
