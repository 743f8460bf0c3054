package com.garrovio.baogtuan.androidapp.widget;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages the task lists. The task centre sets a new adapter after dropping a tab from the list, so
 * each fragment is keyed by itself rather than by its position: otherwise the fragment manager
 * would hand back the fragment that used to be at that position.
 */
public class TaskFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public TaskFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }
}
