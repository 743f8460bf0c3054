/*
 * Binds MsgActivitiesFragment's swipe layout, list and empty view from the inflated root, and
 * clears them on unbind. The constructor runs the base binding first and throws if a required id
 * is missing. unbind may run only once, and it nulls the fields before the base unbind.
 */
package com.garrovio.baogtuan.androidapp.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseFragment_ViewBinding;
import com.garrovio.baogtuan.androidapp.widget.ViewPagerSwipeRefreshLayout;

public class MsgActivitiesFragment_ViewBinding extends BaseFragment_ViewBinding{
    private MsgActivitiesFragment target;

    @UiThread
    public MsgActivitiesFragment_ViewBinding(MsgActivitiesFragment target, View source) {
        super(target, source);
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", ViewPagerSwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_msg_sub_RecyclerView, "field 'recyclerView'", RecyclerView.class);
        // emptyView is typed as a plain View, so it is fetched without a type check.
        target.emptyView = Utils.findRequiredView(source, R.id.fragment_msg_empty_view, "field 'emptyView'");
    }

    @Override
    public void unbind() {
        MsgActivitiesFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.emptyView = null;

        super.unbind();
    }
}
