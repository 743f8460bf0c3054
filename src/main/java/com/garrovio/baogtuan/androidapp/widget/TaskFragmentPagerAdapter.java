/*
 * Overrides only the item id; the fragments and the count still come from the list held by
 * BGTFragmentPagerAdapter.
 */
package com.garrovio.baogtuan.androidapp.widget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Pages the task lists. The task centre sets a new adapter after dropping a tab from the list, so
 * each fragment is keyed by itself rather than by its position: otherwise the fragment manager
 * would hand back the fragment that used to be at that position.
 */
public class TaskFragmentPagerAdapter extends BGTFragmentPagerAdapter {

    public TaskFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }

    @Override
    public long getItemId(int position) {
        // The id depends only on the fragment instance, so a fragment keeps its id when its
        // position shifts, e.g. from 2 to 1.
        return System.identityHashCode(getItem(position));
    }
}
