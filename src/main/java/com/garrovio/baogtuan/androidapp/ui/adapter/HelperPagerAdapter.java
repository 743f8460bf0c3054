/*
 * Pages through its own copy of the views given at construction. A view is added to the container
 * when its page is shown and removed when the page is destroyed. The page object is the view
 * itself, and isViewFromObject compares the two by identity.
 */
package com.garrovio.baogtuan.androidapp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HelperPagerAdapter extends PagerAdapter {
    List<View> views = new ArrayList<>();

    public HelperPagerAdapter(List<View> views) {
        // A null list leaves the pager with no pages.
        if (views != null) {
            this.views.addAll(views);
        }
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Reduces the position modulo the view count, so with 3 views position 4 shows view 1.
        position %= views.size();
        View view = views.get(position);
        // A view that is already a child of this container is removed first, so adding it again
        // does not fail on a view that still has a parent.
        if (container.equals(view.getParent()))
            container.removeView(view);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = views.get(position);
        container.removeView(view);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
