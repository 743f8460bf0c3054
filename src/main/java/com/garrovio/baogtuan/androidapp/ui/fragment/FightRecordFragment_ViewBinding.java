/*
 * Connects FightRecordFragment's three bound view fields to the views with matching IDs in the
 * inflated layout, and clears those fields again on unbind.
 */
package com.garrovio.baogtuan.androidapp.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseFragment_ViewBinding;
import com.garrovio.baogtuan.androidapp.widget.ViewPagerSwipeRefreshLayout;

public class FightRecordFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FightRecordFragment target;

  @UiThread
  public FightRecordFragment_ViewBinding(FightRecordFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if a view with this ID is missing or has another type, so the
    // layout must contain all three views.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", ViewPagerSwipeRefreshLayout.class);
    target.fightListRecycler = Utils.findRequiredViewAsType(source, R.id.fight_list_recycler, "field 'fightListRecycler'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FightRecordFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.fightListRecycler = null;
    target.emptyView = null;

    // This class's own fields are released before the base class releases its bindings.
    super.unbind();
  }
}
